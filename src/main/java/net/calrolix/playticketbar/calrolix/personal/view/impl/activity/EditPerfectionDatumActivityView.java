/*
 * Edit-profile screen: it loads the current user's profile from the model, fills the form, lets
 * the user change fields through dialogs and pickers, uploads document photos as soon as they are
 * picked, and posts the whole form when the title bar's save button is tapped. bindView builds the
 * pickers, starts a background thread that parses the region data into three nested lists, and
 * then requests the profile; the Handler fields carry results back to the UI. Document uploads
 * return URLs that are kept in imageUrl1 to imageUrl4, while a new avatar path waits in upImag
 * until the save. setRequest validates the form, editRequest builds the request map, and mHandler
 * saves the returned user and closes the screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yongchun.library.view.ImageSelectorActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.FileUtil;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.MediaManager;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.PhotoScale;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect;
import net.calrolix.playticketbar.calrolix.order.bean.returnYGTCode;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.showimg.Imager_Show;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields annotated with Bind are assigned by ButterKnife.bind in onCreate and are null before that
 * call.
 */
public class EditPerfectionDatumActivityView extends BaseActivity {
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.image_indicator)
    SimpleDraweeView imageIndicator;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.birthday)
    TextView birthday;
    @Bind(R.id.trade)
    TextView trade;
    @Bind(R.id.fgfg)
    TextView fgfg;
    @Bind(R.id.company)
    EditText company;
    @Bind(R.id.dfdf)
    TextView dfdf;
    @Bind(R.id.zhiwei)
    EditText zhiwei;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.native1)
    TextView native1;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.eamin)
    EditText eamin;
    @Bind(R.id.tel)
    EditText tel;
    @Bind(R.id.rl_auth)
    RelativeLayout rl_auth;
    @Bind(R.id.headview)
    RelativeLayout headview;
    @Bind(R.id.carNo)
    EditText carNo;
    @Bind(R.id.image_yingyezhizhao)
    SimpleDraweeView image_yingyezhizhao;
    @Bind(R.id.image_yunyingxukezheng)
    SimpleDraweeView image_yunyingxukezheng;
    @Bind(R.id.image_congyezigezhengr)
    SimpleDraweeView image_congyezigezhengr;
    @Bind(R.id.image_mingpian)
    SimpleDraweeView image_mingpian;
    /**
     * Right-hand text of the title bar, looked up by the id txt_right after TitleManager has built
     * the title; tapping it starts setRequest.
     */
    private TextView save;
    /**
     * parentIndustry and industry are read back from the intent extras in onResume. Only industry,
     * the child, supplies the id that editRequest sends; parentIndustry contributes only its name
     * to the displayed text.
     */
    private IndustryBean parentIndustry;
    private IndustryBean industry;
    /**
     * pvOptions sets the current area and pvOptions1 sets the hometown; both are filled with the
     * same item1 to item3 lists.
     */
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptions1;
    /**
     * Passed to ImageSelectorActivity on every document pick; nothing in this class adds to it.
     */
    ArrayList<String> stringList1 = new ArrayList<>();
    /**
     * Server URLs of the four document images, keyed by request code: imageUrl1 for code 2,
     * imageUrl2 for 3, imageUrl3 for 4 and imageUrl4 for 5. They start empty, are filled from the
     * loaded profile in getData and are replaced by upload results in handler2. An empty value
     * means there is no image: the view-large action shows a toast instead, and editRequest sends
     * an empty string.
     */
    String imageUrl1 = "";
    String imageUrl2 = "";
    String imageUrl3 = "";
    String imageUrl4 = "";
    private String photoPath = null;//拍照图片的地址
    private String lookbBigImg = null;//头像图片查看大图
    /**
     * Set only by a fresh avatar pick. When it is non-empty, editRequest attaches it as the one
     * file of the save upload.
     */
    private String upImag;//待上传的头像路径
    private TimePickerView pvTime;
    /**
     * Region tree flattened for the three-level picker: item1 holds provinces, item2.get(i) holds
     * the cities of province i, and item3.get(i).get(j) holds the counties of city j in province
     * i. item1 stays null until the background thread in addCityAndTime has parsed the data.
     */
    private ArrayList<City> item1;
    private ArrayList<ArrayList<City>> item2 = new ArrayList<ArrayList<City>>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<ArrayList<ArrayList<City>>>();
    /**
     * Records the option last tapped inside the sex dialog; it is copied to the sex field only
     * when the dialog is confirmed.
     */
    private String sexSelect;
    private Uri photoUri;//拍照返回路径
    /**
     * Codes of the current area picked in pvOptions. editRequest sends them only when all three
     * are non-empty, and otherwise falls back to the codes of the loaded user.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Hometown codes from pvOptions1, sent by editRequest under the same all-three-or-fallback
     * rule as the current area.
     */
    private String homeTownProvinceCode;
    private String homeTownCityCode;
    private String hometownAreaCode;
    /**
     * Created without an explicit Looper, so it handles messages on the thread that constructs the
     * activity. The region-loading thread posts here so that both pickers are filled there once
     * item1 to item3 are complete. The message code is not inspected.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //初始化OptionsPickerView
            pvOptions.setPicker(item1, item2, item3, true, 4);
            pvOptions.setCyclic(false, false, false);
            // Moves the selection to the first province, city and county. This runs on every
            // message, including the ones the select listeners send right after a pick.
            pvOptions.setSelectOptions(0, 0, 0);

            pvOptions1.setPicker(item1, item2, item3, true, 4);
            pvOptions1.setCyclic(false, false, false);
            pvOptions1.setSelectOptions(0, 0, 0);
        }
    };

    /**
     * Created in bindView before requestData; the profile load and the save both go through it.
     */
    private NoMvpModel model;
    /**
     * Profile from the last successful load. editRequest falls back to its industry id and region
     * codes when nothing new was picked; it stays null if the load failed or has not yet returned.
     */
    private UserLoginBean user;

    @Override
    public int getContentId() {
        // Layout id this screen reports to BaseActivity.
        return R.layout.activity_perfection_datum_edit;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter: this screen calls NoMvpModel directly.
        return null;
    }



    /**
     * Sets up the title bar, save button, pickers and model, then starts the profile load. It
     * reads the bound headview and birthday fields, so the views must already be bound when it
     * runs. addCityAndTime reads the birthday text before requestData has filled it.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        // Blue title bar with a save label on the right; the right-hand text view is then fetched
        // by the id txt_right.
        TitleManager.showBlueTitle(this, "编辑个人信息", null, -1, "保存", 0);
        save = (TextView) findViewById(R.id.txt_right);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRequest();
            }
        });
        // From API level 29 the avatar row is hidden, so the avatar dialog cannot be opened,
        // upImag stays empty and the save is sent without a file.
        if (Build.VERSION.SDK_INT >= 29) {
            headview.setVisibility(View.GONE);
        } else {
            headview.setVisibility(View.VISIBLE);
        }

        //出生年月时间选择器
        addCityAndTime();

        // Must be assigned before requestData, which calls model straight away.
        model = new NoMvpModel();
        requestData();
    }

    /**
     * Single handler for every clickable id. The four document views pass the request codes 2 to
     * 5, which showDialog7, onActivityResult and handler2 all use to select the matching imageUrl
     * and view.
     */
    @OnClick({R.id.headview, R.id.sexSelect, R.id.birthdaySelect, R.id.induSelect, R.id.selectAre, R.id.homeSelectAre, R.id.rl_auth, R.id.image_yingyezhizhao, R.id.image_yunyingxukezheng, R.id.image_congyezigezhengr, R.id.image_mingpian})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.headview://头像
                showDialog6();

                break;
            case R.id.sexSelect://性别选择
                showDialog5();
                break;
            case R.id.birthdaySelect://出生年月选择
                pvTime.show();
                break;
            case R.id.induSelect://行业选择
                // No result is requested here. onResume instead reads the industry extras from the
                // current intent, which onNewIntent replaces when this activity is started again.
                intent = new Intent(EditPerfectionDatumActivityView.this, IndustrySelect.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.selectAre://选择所在地
                pvOptions.show();
                break;
            case R.id.homeSelectAre://选择家乡
                pvOptions1.show();
                break;
            case R.id.image_yingyezhizhao://营业执照
                showDialog7(2);
                break;
            case R.id.image_yunyingxukezheng://运营许可证
                showDialog7(3);
                break;
            case R.id.image_congyezigezhengr://从业资格证
                showDialog7(4);
                break;
            case R.id.image_mingpian://名片
                showDialog7(5);
                break;
        }
    }

    //性别
    private void showDialog5() {
        // Two-step sex pick: tapping an option only records it in sexSelect and highlights it, and
        // the confirm button copies it to the sex field. Cancel leaves the field unchanged,
        // although sexSelect keeps the last tap, which a later confirm in a new dialog would use.
        View layout;
        layout = LayoutInflater.from(EditPerfectionDatumActivityView.this).inflate(R.layout.mysexselect, null);
        final AlertDialog builder = new AlertDialog.Builder(EditPerfectionDatumActivityView.this).create();
        builder.setView(layout);
        builder.show();
        final TextView d1 = (TextView) layout.findViewById(R.id.d1);
        final TextView d2 = (TextView) layout.findViewById(R.id.d2);
        final Button qd = (Button) layout.findViewById(R.id.btnSubmit);
        final Button qx = (Button) layout.findViewById(R.id.btnCancel);
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the display text itself; editRequest later maps it to the server value 1
                // or 0.
                sexSelect = "男";
                d1.setTextColor(getResources().getColor(R.color.black));
                d2.setTextColor(getResources().getColor(R.color.black1));
            }
        });
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexSelect = "女";
                d2.setTextColor(getResources().getColor(R.color.black));
                d1.setTextColor(getResources().getColor(R.color.black1));
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes whatever sexSelect currently holds, which may be a choice made in an
                // earlier opening of this dialog.
                sex.setText(sexSelect);
                builder.dismiss();
            }
        });
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    //头像

    private void showDialog6() {
        // Avatar dialog with four rows: d0 shows the current avatar large, d1 takes a photo, d2
        // picks from the album and d3 closes. Camera and album results come back through
        // onActivityResult to MediaManager and then to mhandler.
        View layout;
        layout = LayoutInflater.from(EditPerfectionDatumActivityView.this).inflate(R.layout.mydialogphotolookbig, null);
        final AlertDialog builder = new AlertDialog.Builder(EditPerfectionDatumActivityView.this).create();
        builder.setView(layout);
        builder.show();

        TextView d0 = (TextView) layout.findViewById(R.id.d0);
        TextView d1 = (TextView) layout.findViewById(R.id.d1);
        TextView d2 = (TextView) layout.findViewById(R.id.d2);
        TextView d3 = (TextView) layout.findViewById(R.id.d3);
        d0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(lookbBigImg)) {
                    ToastUtils.showShort(EditPerfectionDatumActivityView.this, "您还未上传头像，请选择头像后再查看大图！");
                } else {
                    Imager_Show.startActivity(EditPerfectionDatumActivityView.this, lookbBigImg);
                }
                builder.dismiss();
            }
        });
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is launched only if the permission has already been granted. This
                // dialog does not request it; it shows a toast and closes.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    MediaManager.getPhotoFromCamera(EditPerfectionDatumActivityView.this);
                    LogUtil.i("调用系统相机");
                    builder.dismiss();
                } else {
                    Toast.makeText(mContext, "该功能需要拍照权限,您还没有给示例应用还没有拍照权限，请添加拍照权限!", Toast.LENGTH_LONG).show();
                    builder.dismiss();
                }
            }
        });
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album path has no permission check.
                MediaManager.getPhotoFromAlbum(EditPerfectionDatumActivityView.this);
                builder.dismiss();
                LogUtil.i("打开手机相册");
            }
        });
        d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * 查看或选择上传单张证件图片
     *
     * @param requestCode 图片类型对应的请求码
     */

    private void showDialog7(int requestCode) {

        // Reuses the avatar dialog layout for one document image: d0 is relabelled to view it
        // large, d1 to pick or shoot a new one, d2 to cancel, and d3 is hidden. requestCode, 2 to
        // 5, decides both which imageUrl the view action shows and which code the selector is
        // started with.
        View layout;
        layout = LayoutInflater.from(EditPerfectionDatumActivityView.this).inflate(R.layout.mydialogphotolookbig, null);
        final AlertDialog builder = new AlertDialog.Builder(EditPerfectionDatumActivityView.this).create();
        builder.setView(layout);
        builder.show();

        TextView d0 = (TextView) layout.findViewById(R.id.d0);
        TextView d1 = (TextView) layout.findViewById(R.id.d1);
        TextView d2 = (TextView) layout.findViewById(R.id.d2);
        TextView d3 = (TextView) layout.findViewById(R.id.d3);
        d0.setText("查看大图");
        d1.setText("选择图片/拍照");
        d0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a tap that came from image_mingpian passes 5, so this shows
                // imageUrl4, or a toast if imageUrl4 is still empty.
                switch (requestCode) {
                    case 2:
                        if (TextUtils.isEmpty(imageUrl1)) {
                            ToastUtils.showShort(EditPerfectionDatumActivityView.this, "您还未上传营业执照，请先上传营业执照后再查看大图！");
                        } else {
                            Imager_Show.startActivity(EditPerfectionDatumActivityView.this, imageUrl1);
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(imageUrl2)) {
                            ToastUtils.showShort(EditPerfectionDatumActivityView.this, "您还未上传运营许可证，请先上传运营许可证后再查看大图！");
                        } else {
                            Imager_Show.startActivity(EditPerfectionDatumActivityView.this, imageUrl2);
                        }
                        break;
                    case 4:
                        if (TextUtils.isEmpty(imageUrl3)) {
                            ToastUtils.showShort(EditPerfectionDatumActivityView.this, "您还未上传从业资格证，请先上传从业资格证后再查看大图！");
                        } else {
                            Imager_Show.startActivity(EditPerfectionDatumActivityView.this, imageUrl3);
                        }
                        break;
                    case 5:
                        if (TextUtils.isEmpty(imageUrl4)) {
                            ToastUtils.showShort(EditPerfectionDatumActivityView.this, "您还未上传名片图片，请先上传名片图片后再查看大图！");
                        } else {
                            Imager_Show.startActivity(EditPerfectionDatumActivityView.this, imageUrl4);
                        }
                        break;
                }
                builder.dismiss();
            }
        });
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image selector is also refused without the camera permission, even for
                // picking an existing image.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    switch (requestCode) {
                        case 2:
                            // Only the last argument differs between the four cases; it carries
                            // the request code 2 to 5.
                            ImageSelectorActivity.start(EditPerfectionDatumActivityView.this, stringList1, 1,
                                    1, true, true, true, 2);
                            break;
                        case 3:
                            ImageSelectorActivity.start(EditPerfectionDatumActivityView.this, stringList1, 1,
                                    1, true, true, true, 3);
                            break;
                        case 4:
                            ImageSelectorActivity.start(EditPerfectionDatumActivityView.this, stringList1, 1,
                                    1, true, true, true, 4);
                            break;
                        case 5:
                            ImageSelectorActivity.start(EditPerfectionDatumActivityView.this, stringList1, 1,
                                    1, true, true, true, 5);
                            break;
                    }
                    builder.dismiss();
                } else {
                    Toast.makeText(mContext, "该功能需要拍照权限,您还没有给示例应用还没有拍照权限，请添加拍照权限!", Toast.LENGTH_LONG).show();
                    builder.dismiss();
                }
            }
        });
        d2.setText("取消");
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        d3.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MediaManager.ALBUM || requestCode == MediaManager.CAMERA) {
            //相册、相机返回的头像
            MediaManager.onActivityResult(this, null
                    , mhandler, requestCode, resultCode, data, true);
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // handler2 closes this loading dialog when the upload reports back.
                    LoadManager.showLoad(this, "正在上传中");
                    // outputList is read as a list of local paths, and only index 0 is used for
                    // the preview and the empty check.
                    ArrayList<String> stringArrayListExtra = (ArrayList<String>) data.getSerializableExtra("outputList");
                    // The upload sends no extra form fields; the empty map is passed as it is.
                    HashMap<String, Object> maps = new HashMap<>();
                    if (!TextUtils.isEmpty(stringArrayListExtra.get(0))) {
                        Glide.with(EditPerfectionDatumActivityView.this).load(stringArrayListExtra.get(0)).into(image_yingyezhizhao);
                        // requestCode is passed along with the upload; handler2 switches on
                        // msg.arg1 over the same codes 2 to 5 to store the URL.
                        UpFilesUtil.uploadImage(EditPerfectionDatumActivityView.this, "https://im.upload-host.example/upload/uploadFileUcloud", maps, stringArrayListExtra, handler2, requestCode);
                    }
                    break;
                case 3:
                    LoadManager.showLoad(this, "正在上传中");
                    ArrayList<String> stringArrayListExtra1 = (ArrayList<String>) data.getSerializableExtra("outputList");
                    HashMap<String, Object> maps1 = new HashMap<>();
                    if (!TextUtils.isEmpty(stringArrayListExtra1.get(0))) {
                        Glide.with(EditPerfectionDatumActivityView.this).load(stringArrayListExtra1.get(0)).into(image_yunyingxukezheng);
                        UpFilesUtil.uploadImage(EditPerfectionDatumActivityView.this, "https://im.upload-host.example/upload/uploadFileUcloud", maps1, stringArrayListExtra1, handler2, requestCode);
                    }
                    break;
                case 4:
                    LoadManager.showLoad(EditPerfectionDatumActivityView.this, "正在上传中");
                    ArrayList<String> stringArrayListExtra2 = (ArrayList<String>) data.getSerializableExtra("outputList");
                    HashMap<String, Object> maps2 = new HashMap<>();
                    if (!TextUtils.isEmpty(stringArrayListExtra2.get(0))) {
                        Glide.with(EditPerfectionDatumActivityView.this).load(stringArrayListExtra2.get(0)).into(image_congyezigezhengr);
                        UpFilesUtil.uploadImage(EditPerfectionDatumActivityView.this, "https://im.upload-host.example/upload/uploadFileUcloud", maps2, stringArrayListExtra2, handler2, requestCode);
                    }
                    break;
                // Same steps as code 2, applied to image_mingpian and later imageUrl4.
                case 5:
                    LoadManager.showLoad(EditPerfectionDatumActivityView.this, "正在上传中");
                    ArrayList<String> stringArrayListExtra3 = (ArrayList<String>) data.getSerializableExtra("outputList");
                    HashMap<String, Object> maps3 = new HashMap<>();

                    if (!TextUtils.isEmpty(stringArrayListExtra3.get(0))) {
                        Glide.with(EditPerfectionDatumActivityView.this).load(stringArrayListExtra3.get(0)).into(image_mingpian);
                        UpFilesUtil.uploadImage(EditPerfectionDatumActivityView.this, "https://im.upload-host.example/upload/uploadFileUcloud", maps3, stringArrayListExtra3, handler2, requestCode);
                    }
                    break;
            }

        }

    }

    protected void letCamera(String tiao) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 下面这句指定调用相机拍照后的照片存储的路径
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = dateFormat.format(new Date()) + ".png";
        String path = FileUtil.filePath(1) + "/" + tiao;

        File fppp = new File(path);
        if (!fppp.exists()) {
            fppp.mkdirs();// 创建文件夹
        }

        File file = new File(path, fileName);
        photoPath = path + "/" + fileName;
        photoPath = file.getAbsolutePath();
        photoUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        intent.putExtra("android.intent.extra.videoQuality", 1);
        startActivityForResult(intent, 1);

    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    private void getPic(Intent data) {

        if (data != null) {
            try {
                Bundle extras = data.getExtras();
                Bitmap bitmap = extras.getParcelable("data");
                if (bitmap != null) {
                    photoPath = PhotoScale.getPath(bitmap);
                    upImag = photoPath;
                    lookbBigImg = "file://" + photoPath;
                    FrecsoUtils.loadFileImage(photoPath, imageIndicator);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the birthday picker and both region pickers. Birthday years run from 1600 to the
     * current year, and the picker starts at today unless the birthday field already holds a
     * yyyy.MM.dd date. The region lists are parsed on a separate thread, and the pickers receive
     * them only when handler gets that thread's message.
     */
    private void addCityAndTime() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        String startTime = birthday.getText().toString().trim();
        //控制时间范围
        if (startTime == null || startTime.equals("")) {
            pvTime.setRange(1600, Calendar.getInstance().get(Calendar.YEAR));
            pvTime.setTime(new Date());
        } else {
            // Same pattern that getTime writes, so a date chosen earlier in this picker parses
            // back into it.
            SimpleDateFormat existingSdf = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
            pvTime.setRange(1600, Calendar.getInstance().get(Calendar.YEAR));
            Date date = null;
            try {
                date = existingSdf.parse(startTime);
            } catch (Exception e) {

            }

            pvTime.setTime(date);
        }
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Formatted by getTime as yyyy.MM.dd, the same text that editRequest later sends
                // as the birthday.
                birthday.setText(getTime(date));
            }
        });
        pvOptions = new OptionsPickerView(this);
        pvOptions1 = new OptionsPickerView(this);


        //三级联动效果
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                // Builds the lists once per activity instance: item1 is null on the first run, and
                // item2 and item3 are never null because they are initialised at their
                // declarations. Either branch posts to handler so that the pickers get filled.
                if (item1 == null || item2 == null || item3 == null) {
                    item1 = new DataJson().jsonCity(mContext);
                    // Adds one child list per province, in item1's order, so index i lines up
                    // across all three levels.
                    for (City city : item1) {
                        item2.add(city.getChild());
                    }
                    // For each province's cities, collects each city's counties, so that
                    // item3.get(i).get(j) is the county list of city j in province i.
                    for (ArrayList<City> cs : item2) {
                        ArrayList<ArrayList<City>> b = new ArrayList<ArrayList<City>>();
                        for (City city : cs) {
                            b.add(city.getChild());
                        }
                        item3.add(b);
                    }
                    handler.sendEmptyMessage(0x123);
                } else {
                    handler.sendEmptyMessage(0x123);
                }
            }
        }).start();

        pvOptions.setTitle("选择城市");
        pvOptions1.setTitle("选择城市");


        // The three positions index item1, item2 and item3. For example, picks 0, 1, 2 give the
        // first province, its second city and that city's third county. Their names are joined
        // with three spaces for the area text, and their codes go to province, city and county.
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2,
                                        int options3) {
                //返回的分别是三个级别的选中位置
                String tx = item1.get(options1).getName() + "   " + item2.get(options1).get(options2).getName() + "   "
                        + item3.get(options1).get(options2).get(options3).getName();
                Log.i("abc", "选中的值：" + tx);
                area.setText(tx);
                Log.i("abc", "选中的值：" + tx);
                province = item1.get(options1).getCode();
                city = item2.get(options1).get(options2).getCode();
                county = item3.get(options1).get(options2).get(options3).getCode();


                handler.sendEmptyMessage(0x123);

            }
        });
        // Same lookup as pvOptions, but the text goes to native1 and the codes go to the three
        // hometown fields.
        pvOptions1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                String tx = item1.get(options1).getName() + "   " + item2.get(options1).get(options2).getName() + "   "
                        + item3.get(options1).get(options2).get(options3).getName();
                Log.i("abc", "选中的值：" + tx);
                native1.setText(tx);
                homeTownProvinceCode = item1.get(options1).getCode();
                homeTownCityCode = item2.get(options1).get(options2).getCode();
                hometownAreaCode = item3.get(options1).get(options2).get(options3).getCode();
                handler.sendEmptyMessage(0x123);
            }
        });

    }

    //完成行业
    @Override
    protected void onResume() {
        // Runs every time the screen returns to the front, so an industry chosen in IndustrySelect
        // appears as parent and child names separated by two spaces. Both extras come from the
        // current intent, and parentIndustry is read whenever industry is present.
        super.onResume();
        parentIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean1");
        industry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean2");
        if (industry != null) {
            trade.setText(parentIndustry.getName() + "  " + industry.getName());
        }
    }

    /**
     * Builds the form map and starts the save upload, whose result comes back to mHandler. The
     * industry and both regions are sent as ids and codes taken from the picker state or, failing
     * that, from user, rather than as the displayed text.
     */
    private void editRequest(String name, String sex, String birthday, String trade, String company, String zhiwei, String area, String native1, String phone, String email, String tel, String carNo) {
        // The loading dialog opens before the network check, so the no-network branch closes it
        // again before returning.
        LoadManager.showLoad(this, "正在提交用户资料中");
        if (!NetWorkUtil.isNetWorkConnected(EditPerfectionDatumActivityView.this)) {
            ToastUtils.showShort(EditPerfectionDatumActivityView.this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        String newSex = "";
        // Maps the display text to server values: 男 becomes 1, 女 becomes 0, and anything else,
        // such as an unset field, becomes an empty string.
        if (sex.equals("男")) {
            newSex = "1";
        } else if (sex.equals("女")) {
            newSex = "0";
        }
        maps.put("name", name);//用户真实姓名
        maps.put("sex", newSex);//用户性别：1男，0女
        if (!TextUtils.isEmpty(birthday)) {
            maps.put("birthday", birthday);//用户生日
        }
        //用户所在行业（传子集行业的id）
        if (industry != null) {
            maps.put("industryId", industry.getId() + "");
        } else if (user != null) {
            maps.put("industryId", user.getIndustryId() + "");
        }
        maps.put("company", company);//公司
        maps.put("job", zhiwei);//职位
        // All three codes must be non-empty for the new pick to be used. A partial pick falls back
        // to user for all three codes instead of mixing sources, and with user also null no region
        // keys are sent.
        if (province != null && !"".equals(province) && city != null && !"".equals(city) && county != null && !"".equals(county)) {
            maps.put("provinceCode", province);//当前的省code
            maps.put("cityCode", city);//当前的市code
            maps.put("areaCode", county);//当前的县code
        } else {
            if (user != null) {
                maps.put("provinceCode", user.getProvinceCode() + "");//当前的省code
                maps.put("cityCode", user.getCityCode() + "");//当前的市code
                maps.put("areaCode", user.getAreaCode() + "");//当前的县code
            }
        }
        //用户家乡
        if (homeTownProvinceCode != null && !"".equals(homeTownProvinceCode) && homeTownCityCode != null && !"".equals(homeTownCityCode) && hometownAreaCode != null && !"".equals(hometownAreaCode)) {
            maps.put("hometownProvinceCode", homeTownProvinceCode);//家乡的省code
            maps.put("hometownCityCode", homeTownCityCode);//家乡的市code
            maps.put("hometownAreaCode", hometownAreaCode);//家乡的县code
        } else {
            if (user != null) {
                maps.put("hometownProvinceCode", user.getHomeTownProvinceCode() + "");//家乡的省code
                maps.put("hometownCityCode", user.getHomeTownCityCode() + "");//家乡的市code
                maps.put("hometownAreaCode", user.getHometownAreaCode() + "");//家乡的县code
            }
        }
        maps.put("telePhone", tel);//座机
        maps.put("phone", phone);//电话
        maps.put("email", email);//邮箱
        // Empty values are normalised to empty strings, so these five keys are present on every
        // save.
        maps.put("carNumber", TextUtils.isEmpty(carNo) ? "" : carNo);//车牌号
        maps.put("businessLicense", TextUtils.isEmpty(imageUrl1) ? "" : imageUrl1);//营业执照
        maps.put("operationLicense", TextUtils.isEmpty(imageUrl2) ? "" : imageUrl2);//运营许可证
        maps.put("qualCertificate", TextUtils.isEmpty(imageUrl3) ? "" : imageUrl3);//从业资格证
        maps.put("businessCard", TextUtils.isEmpty(imageUrl4) ? "" : imageUrl4);//名片
        List<String> patlist = new ArrayList<>();
        // A new avatar is sent as the only file; otherwise the upload carries a null file list.
        if (!TextUtils.isEmpty(upImag)) {
            patlist.add(upImag);
            model.UpLoadFilesCompress("users/editSet", maps
                    , patlist, mHandler);
        } else {
            model.UpLoadFilesCompress("users/editSet", maps, null, mHandler);
        }

    }

    /**
     * Fills the form from the loaded profile. Region codes are turned back into names by walking
     * the whole region tree: each level appends the matching name, with provinces and cities
     * followed by one space, so a full match reads as province, city and county. Document previews
     * are loaded only for non-empty URLs.
     */
    private void getData(UserLoginBean data) {
        if (data != null) {
            this.lookbBigImg = data.getHeading();
            FrecsoUtils.loadImage(data.getHeading(), imageIndicator);
            this.name.setText(data.getTruename());//真实名字
            // For authentication status 1 or 3 the name field is disabled; the other fields remain
            // editable.
            if (data.getAuthenticationStatus() == 3 || data.getAuthenticationStatus() == 1) {
                this.name.setEnabled(false);
            }
            // Sex 1 shows 男 and 0 shows 女, matching editRequest's mapping; any other value leaves
            // the field as laid out.
            if (data.getSex() == 1) {
                sex.setText("男");
            } else if (data.getSex() == 0) {
                sex.setText("女");
            }
            if (!TextUtils.isEmpty(data.getBirthday())) {
                birthday.setText(data.getBirthday());
            }
            trade.setText(data.getIndustryName());//行业
            company.setText(data.getCompany());
            zhiwei.setText(data.getJob());
            StringBuffer buffer = new StringBuffer();
            StringBuffer bufferHome = new StringBuffer();
            // Parses the region data afresh instead of using item1, which the background thread
            // may not have filled yet.
            ArrayList<City> district = new DataJson().jsonCity(EditPerfectionDatumActivityView.this);
            for (City city1 : district) {
                // Each level is compared against both the current and the hometown codes in the
                // same pass.
                if (city1.getCode().equals(data.getProvinceCode())) {
                    buffer.append(city1.getName() + " ");
                }
                if (city1.getCode().equals(data.getHomeTownProvinceCode())) {
                    bufferHome.append(city1.getName() + " ");
                }
                for (City city2 : city1.getChild()) {
                    if (city2.getCode().equals(data.getCityCode())) {
                        buffer.append(city2.getName() + " ");
                    }
                    if (city2.getCode().equals(data.getHomeTownCityCode())) {
                        bufferHome.append(city2.getName() + " ");
                    }
                    for (City city3 : city2.getChild()) {
                        if (city3.getCode().equals(data.getAreaCode())) {
                            buffer.append(city3.getName());
                        }
                        if (city3.getCode().equals(data.getHometownAreaCode())) {
                            bufferHome.append(city3.getName());
                        }
                    }
                }
            }
            //区域
            area.setText(buffer.toString());//区域
            // The hometown keeps its layout text when no code matched, while area is overwritten
            // even with an empty string.
            if (!TextUtils.isEmpty(bufferHome.toString())) {
                native1.setText(bufferHome.toString());
            }

            tel.setText(data.getTelePhone());//座机
            carNo.setText(TextUtils.isEmpty(data.getCarNumber()) ? "" : data.getCarNumber());//车牌号码
            // These replace the empty defaults, so a later save resends the stored URLs unless a
            // new upload replaces them first.
            imageUrl1 = data.getBusinessLicense();
            if (!TextUtils.isEmpty(imageUrl1)) {
                Glide.with(EditPerfectionDatumActivityView.this).load(imageUrl1).into(image_yingyezhizhao);//营业执照
            }
            imageUrl2 = data.getOperationLicense();
            if (!TextUtils.isEmpty(imageUrl2)) {
                Glide.with(EditPerfectionDatumActivityView.this).load(imageUrl2).into(image_yunyingxukezheng);//运营许可证
            }
            imageUrl3 = data.getQualCertificate();
            if (!TextUtils.isEmpty(imageUrl3)) {
                Glide.with(EditPerfectionDatumActivityView.this).load(imageUrl3).into(image_congyezigezhengr);//从业资格证
            }
            imageUrl4 = data.getBusinessCard();
            if (!TextUtils.isEmpty(imageUrl4)) {
                Glide.with(EditPerfectionDatumActivityView.this).load(imageUrl4).into(image_mingpian);//名片
            }
            phone.setText(data.getMobile());
            if (!TextUtils.isEmpty(data.getEmail())) {
                eamin.setText(data.getEmail());//邮箱
            }
        }
        // Runs even when data is null, placing each cursor after whatever text the field already
        // holds.
        name.setSelection(name.getText().length());//设置光标到文本最后
        company.setSelection(company.getText().length());//设置光标到文本最后
        zhiwei.setSelection(zhiwei.getText().length());//设置光标到文本最后
        eamin.setSelection(eamin.getText().length());//设置光标到文本最后
    }

    /**
     * Reads and trims the form, then checks the required fields in this order: name, industry,
     * company, area, and finally the email format if one was typed. The first failure shows a
     * toast and stops. Placeholder texts are treated as empty; for example, a birthday still
     * showing its prompt is passed on as an empty string, and editRequest then leaves it out of
     * the map.
     */
    private void setRequest() {
        String name1 = name.getText().toString().trim();
        String sex1 = sex.getText().toString().trim();
        String birthday1 = birthday.getText().toString().trim();
        if (birthday1.equals("请选择出生年月")) {
            birthday1 = "";
        }
        String trade1 = trade.getText().toString().trim();
        String company1 = company.getText().toString().trim();
        String zhiwei1 = zhiwei.getText().toString().trim();
        String tel1 = tel.getText().toString().trim();
        String are1 = area.getText().toString().trim();
        String native1 = this.native1.getText().toString().trim();
        String phone1 = phone.getText().toString().trim();
        String email1 = eamin.getText().toString().trim();
        String carNo1 = carNo.getText().toString().trim();
        if (name1 == null || name1.equals("") || name1.equals("请输入真实姓名")) {
            ToastUtils.showShort(this, "请填写真实姓名");
            return;
        }
        if (trade1 == null || trade1.equals("") || trade1.equals("请选择行业")) {
            ToastUtils.showShort(this, "请选择行业");
            return;
        }
        if (company1 == null || company1.equals("") || company1.equals("请输入公司")) {
            ToastUtils.showShort(this, "请填写公司");
            return;
        }
        // Area is checked on its displayed text, so a region filled in from the loaded profile
        // passes even if nothing was picked.
        if (are1 == null || are1.equals("")) {
            ToastUtils.showShort(this, "请选择所在地");
            return;
        }
        // Email is optional: an empty value skips the format check.
        if (email1 != null && !email1.equals("")) {
            if (!isEmail(email1)) {
                ToastUtils.showShort(this, "请填写正确的邮箱地址");
                return;
            }
        }
        editRequest(name1, sex1, birthday1, trade1, company1, zhiwei1, are1, native1, phone1, email1, tel1, carNo1);
    }

    //判断邮箱
    public boolean isEmail(String str) {
        // Accepts a local part of letters, digits, underscores, hyphens and dots, then an @, then
        // either one or more dot-terminated labels or a numeric form of three dot-separated groups
        // of 1 to 3 digits with an optional opening bracket, and finally 2 to 4 letters or 1 to 3
        // digits with an optional closing bracket. A domain with no dot, or a last label of five
        // letters, fails.
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        return pattern.matcher(str).matches();
    }

    //根据固定时间获取对应的时间格式
    public String getTime(Date date) {
        // Produces the yyyy.MM.dd text that addCityAndTime parses back and editRequest sends as
        // the birthday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent lets onResume, which runs after this, read the extras of the
        // latest launch instead of those from the first one.
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, so the content view must already be set by
        // then for the required views to be found.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void requestData() {
        // Shows the loading page and asks the model for the profile. Success stores it in user,
        // fills the form and shows the content; both failure callbacks show the error page, whose
        // retry listener calls this method again. The no-network toast does not stop the request.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
        }
        model.getInformationRequest(new ApiCallBack<UserLoginBean>() {
            @Override
            public void onSucc(UserLoginBean data) {
                user = data;
                getData(data);
                showContentPage();
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {

                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    private void showExceptionPage(LoadingState state) {
        // Every exception page on this screen shares mOnRetryListener.
        showExceptionPage(mOnRetryListener, state);
    }

    //证件图片上传结果
    private Handler handler2 = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper explicitly, so upload results update the fields on the UI
        // thread whichever thread posts them. Every outcome closes the loading dialog. On success
        // msg.arg1, the request code 2 to 5, selects which imageUrl receives the returned file
        // URL; on either failure the preview already shown by onActivityResult stays while the
        // earlier URL is kept.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UpFilesUtil.ERROR:
                    LoadManager.dismissLoad();
                    ToastUtils.showLong(mContext, "图片上传失败");
                    break;
                case UpFilesUtil.MESSAGE:
                    LoadManager.dismissLoad();
                    ToastUtils.showLong(mContext, "图片上传出错了");
                    break;
                case UpFilesUtil.SUCCESS:
                    LoadManager.dismissLoad();
                    returnYGTCode obj = (returnYGTCode) msg.obj;
                    switch (msg.arg1) {
                        case 2:
                            imageUrl1 = obj.getFileUrl();
                            break;
                        case 3:
                            imageUrl2 = obj.getFileUrl();
                            break;
                        case 4:
                            imageUrl3 = obj.getFileUrl();
                            break;
                        case 5:
                            imageUrl4 = obj.getFileUrl();
                            break;
                    }
                    break;
            }
        }
    };

    //头像选取完成
    private Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constant.SHOW_PHOTO:
                    photoPath = (String) msg.obj;
                    upImag = photoPath;
                    lookbBigImg = "file://" + photoPath;
                    FrecsoUtils.loadFileImage(photoPath, imageIndicator);
                    break;
            }
        }
    };

    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // Shows the loading page before reloading the profile through requestData.
            showExceptionPage(LoadingState.STATE_LOADING);
            requestData();
        }
    };

    //提交用户资料结果
    private Handler mHandler = new Handler() {
        // Closes the loading dialog first, so every outcome clears it. On success the returned
        // user is saved through UserManager before the refresh event is posted and the chat user
        // cache is updated, and then the screen finishes. MESSAGE and ERROR only show a toast and
        // leave the form open for another attempt.
        public void handleMessage(Message msg) {
            LoadManager.dismissLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case NoMvpModel.SUCCESS:
                    ToastUtils.showShort(EditPerfectionDatumActivityView.this, "用户信息修改成功！");
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    UserLoginBean data = (UserLoginBean) baseEntity.getData();
                    // Must come before the cache refresh below, which reads the id, username and
                    // avatar back from UserManager.
                    UserManager.getInstance().saveUser(data);
                    //刷新个人信息
                    EventBus.getDefault().post(new EventMsg(1111987));
                    //刷新融云头像缓存
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(UserManager.getInstance().getUserId() + "", UserManager.getInstance().getUser().getUsername(), Uri.parse(UserManager.getInstance().getHeanding())));
                    finish();
                    LoadManager.dismissLoad();
                    break;
                case NoMvpModel.MESSAGE:
                    ToastUtils.showLong(EditPerfectionDatumActivityView.this, "用户信息修改失败！");
                    break;
                case NoMvpModel.ERROR:
                    ToastUtils.showLong(EditPerfectionDatumActivityView.this, "服务器故障！");
                    break;
            }
        }
    };

    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // 取消人脸识别
        intent.putExtra("noFaceDetection", true);
        System.out.println("22================");
        startActivityForResult(intent, 3);
    }
}
