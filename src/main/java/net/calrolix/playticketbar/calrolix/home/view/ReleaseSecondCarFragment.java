/*
 * Lets a user fill in a used-truck listing form and post it to the server. bindView registers the
 * click and check listeners and builds the year picker, so it must run before any click reaches
 * onClick. Selector rows open a bottom list dialog that writes the chosen text into a TextView.
 * Other rows open the year picker or separate screens, whose results come back through
 * onActivityResult: request 1 is images, request 3 is brand. releaseInfo reads every field and
 * checkbox into a string map, and postSecondCarInfo sends that map off the main thread and routes
 * the reply to an ApiCallBack; the request's subscription is kept so onDestroy can cancel it.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.ui.dialog.PermissionHintDialog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReleaseSecondCarFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    @Bind(R.id.re_second_car_type)
    RelativeLayout re_second_car_type;
    @Bind(R.id.re_second_car_year)
    RelativeLayout re_second_car_year;
    @Bind(R.id.re_second_car_brand)
    RelativeLayout re_second_car_brand;
    @Bind(R.id.re_second_car_horsepower)
    RelativeLayout re_second_car_horsepower;
    @Bind(R.id.re_second_car_emission_standard)
    RelativeLayout re_second_car_emission_standard;
    @Bind(R.id.re_second_car_drive_type)
    RelativeLayout re_second_car_drive_type;
    @Bind(R.id.tv_second_car_mileage)
    EditText tv_second_car_mileage;
    @Bind(R.id.tv_second_car_price)
    EditText tv_second_car_price;
    @Bind(R.id.tv_second_car_title)
    EditText tv_second_car_title;
    @Bind(R.id.tv_second_car_contact)
    EditText tv_second_car_contact;
    @Bind(R.id.et_second_car_des)
    EditText et_second_car_des;
    @Bind(R.id.second_car_select_image)
    ImageView second_car_select_image;
    @Bind(R.id.im_second_car_show_image)
    ImageView im_second_car_show_image;

    @Bind(R.id.tv_second_car_type)
    TextView tv_second_car_type;
    @Bind(R.id.tv_second_car_year)
    TextView tv_second_car_year;
    @Bind(R.id.tv_second_car_word)
    TextView tv_second_car_word;
    @Bind(R.id.tv_second_car_horsepower)
    TextView tv_second_car_horsepower;
    @Bind(R.id.tv_second_car_emission_standard)
    TextView tv_second_car_emission_standard;
    @Bind(R.id.tv_second_car_drive_type)
    TextView tv_second_car_drive_type;
    @Bind(R.id.tv_second_car_brand)
    TextView tv_second_car_brand;

    @Bind(R.id.cb_second_car_isattach_yes)
    CheckBox cb_second_car_isattach_yes;
    @Bind(R.id.cb_second_car_isattach_no)
    CheckBox cb_second_car_isattach_no;
    @Bind(R.id.cb_second_car_istransfer_yes)
    CheckBox cb_second_car_istransfer_yes;
    @Bind(R.id.cb_second_car_istransfer_no)
    CheckBox cb_second_car_istransfer_no;

    @Bind(R.id.cb_second_car_isperiod_yes)
    CheckBox cb_second_car_isperiod_yes;
    @Bind(R.id.cb_second_car_isperiod_no)
    CheckBox cb_second_car_isperiod_no;


    /**
     * Set only from the "upload" extra returned by the image screen. It stays empty if that screen
     * never returns, and it is sent as the "carpicture" value.
     */
    private String uploadImageUri = "";//上传后的图片网址
    /**
     * One list is shared by every selector row. onClick clears and refills it before each
     * setDialog call, and the dialog's adapter is built over this same list object.
     */
    private List<String> selectList = new ArrayList<>();


    /**
     * Created in addCityAndTime. The year row's click calls show on it, so it is null until
     * bindView has run.
     */
    private TimePickerView pvTime;

    /**
     * Replaced wholesale by the list the image screen returns. On the next open it is handed back
     * to that screen under "images".
     */
    private ArrayList<String> imageList = new ArrayList<>();//选中的图片路径

    /**
     * Holds the most recent post request so onDestroy can cancel it. Each new post overwrites the
     * reference.
     */
    private Subscription postSubscription;


    /**
     * Builds a year-and-month picker limited to the range 1600 through the current year. It starts
     * from the date already shown in the year field, or from now when that field is empty. A
     * selection is written back through getTime.
     */
    private void addCityAndTime() {
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);
        //控制时间范围
        String str = tv_second_car_year.getText().toString().trim();
        String format = "yyyy.MM.dd";

        if (null != str && !str.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            pvTime.setRange(1600, Calendar.getInstance().get(Calendar.YEAR));
            Date date = null;
            try {
                // A parse failure is swallowed and date stays null, so setTime receives that null.
                date = sdf.parse(str);
            } catch (Exception e) {
            }
            pvTime.setTime(date);
        } else {
            pvTime.setRange(1600, Calendar.getInstance().get(Calendar.YEAR));
            pvTime.setTime(new Date());
        }
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
//time选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Fires only when the user confirms a choice in the picker, not while scrolling,
                // and replaces whatever year text was there.
                tv_second_car_year.setText(getTime(date));
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_second_car_isperiod_yes:

                // Example: with "no" checked, tapping "yes" lands here and unchecks "no". That
                // fires the "no" case, which takes its else-if branch. There, both calls set
                // states the boxes already have, so nothing more fires.
                if (cb_second_car_isperiod_yes.isChecked()) {
                    cb_second_car_isperiod_yes.setChecked(true);
                    cb_second_car_isperiod_no.setChecked(false);
                } else if (cb_second_car_isperiod_no.isChecked()) {
                    cb_second_car_isperiod_yes.setChecked(false);
                    cb_second_car_isperiod_no.setChecked(true);
                } else {
                    cb_second_car_isperiod_yes.setChecked(false);
                    cb_second_car_isperiod_no.setChecked(false);
                }

                break;

            case R.id.cb_second_car_isperiod_no:

                if (cb_second_car_isperiod_no.isChecked()) {
                    cb_second_car_isperiod_no.setChecked(true);
                    cb_second_car_isperiod_yes.setChecked(false);
                } else if (cb_second_car_isperiod_yes.isChecked()) {
                    cb_second_car_isperiod_no.setChecked(false);
                    cb_second_car_isperiod_yes.setChecked(true);
                } else {
                    cb_second_car_isperiod_no.setChecked(false);
                    cb_second_car_isperiod_yes.setChecked(false);
                }
                break;

            case R.id.cb_second_car_isattach_yes:

                if (cb_second_car_isattach_yes.isChecked()) {
                    cb_second_car_isattach_yes.setChecked(true);
                    cb_second_car_isattach_no.setChecked(false);
                } else if (cb_second_car_isattach_no.isChecked()) {
                    cb_second_car_isattach_yes.setChecked(false);
                    cb_second_car_isattach_no.setChecked(true);
                } else {
                    cb_second_car_isattach_yes.setChecked(false);
                    cb_second_car_isattach_no.setChecked(false);
                }

                break;
            case R.id.cb_second_car_isattach_no:

                if (cb_second_car_isattach_no.isChecked()) {
                    cb_second_car_isattach_no.setChecked(true);
                    cb_second_car_isattach_yes.setChecked(false);
                } else if (cb_second_car_isattach_yes.isChecked()) {
                    cb_second_car_isattach_no.setChecked(false);
                    cb_second_car_isattach_yes.setChecked(true);
                } else {
                    cb_second_car_isattach_no.setChecked(false);
                    cb_second_car_isattach_yes.setChecked(false);
                }
                break;
            case R.id.cb_second_car_istransfer_yes:

                if (cb_second_car_istransfer_yes.isChecked()) {
                    cb_second_car_istransfer_yes.setChecked(true);
                    cb_second_car_istransfer_no.setChecked(false);
                } else if (cb_second_car_istransfer_no.isChecked()) {
                    cb_second_car_istransfer_yes.setChecked(false);
                    cb_second_car_istransfer_no.setChecked(true);
                } else {
                    cb_second_car_istransfer_yes.setChecked(false);
                    cb_second_car_istransfer_no.setChecked(false);
                }

                break;

            case R.id.cb_second_car_istransfer_no:

                if (cb_second_car_istransfer_no.isChecked()) {
                    cb_second_car_istransfer_no.setChecked(true);
                    cb_second_car_istransfer_yes.setChecked(false);
                } else if (cb_second_car_istransfer_yes.isChecked()) {
                    cb_second_car_istransfer_no.setChecked(false);
                    cb_second_car_istransfer_yes.setChecked(true);
                } else {
                    cb_second_car_istransfer_no.setChecked(false);
                    cb_second_car_istransfer_yes.setChecked(false);
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Each selector row refills selectList with its fixed choices and opens setDialog. The
        // dialog writes the tapped choice into the paired TextView. The year, brand and image rows
        // take other paths.
        switch (v.getId()) {
            case R.id.re_second_car_type:
                selectList.clear();
                selectList.add("牵引车");
                selectList.add("载货车");
                selectList.add("自卸车");
                selectList.add("轻卡");
                selectList.add("搅拌车");
                selectList.add("油罐车");
                selectList.add("客车");
                selectList.add("专用车");
                selectList.add("微卡");
                selectList.add("其他车型");
                setDialog(tv_second_car_type, selectList);

                break;

            case R.id.re_second_car_year:
                // Relies on pvTime having been built by addCityAndTime during bindView.
                pvTime.show();
                break;

            case R.id.re_second_car_brand:
                Intent intent = new Intent(getActivity(), SecondCarBrandSelectActivity.class);
                // Request code 3 pairs with the result-code-4 branch in onActivityResult, which
                // reads the "selectbrand" extra.
                startActivityForResult(intent, 3);
                break;

            case R.id.re_second_car_horsepower:
                selectList.clear();
                selectList.add("0-150");
                selectList.add("151-200");
                selectList.add("201-300");
                selectList.add("301-400");
                selectList.add("400-460");
                selectList.add("461-650");
                setDialog(tv_second_car_horsepower, selectList);

                break;

            case R.id.re_second_car_emission_standard:

                selectList.clear();
                selectList.add("国二");
                selectList.add("国三");
                selectList.add("国四");
                selectList.add("国五");
                selectList.add("国六");
                setDialog(tv_second_car_emission_standard, selectList);

                break;
            case R.id.re_second_car_drive_type:

                selectList.clear();
                selectList.add("6x4");
                selectList.add("6x2");
                selectList.add("4x2");
                selectList.add("8x4");
                selectList.add("8x2");
                selectList.add("6x6");
                selectList.add("8x6");
                selectList.add("8x8");
                selectList.add("4x4");
                setDialog(tv_second_car_drive_type, selectList);

                break;

            case R.id.second_car_select_image:
                String[] permissions = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Both permissions must already be granted to open the image screen. This method
                // does not request them; it only reacts to their current state.
                if (PermissionCheckUtil.checkPermissions(requireContext(), permissions)) {
                    // Request code 1 pairs with result code 2 in onActivityResult. A non-empty
                    // imageList is passed along under "images"; an empty one is not sent at all.
                    if (imageList.size() > 0) {
                        Intent selectImage = new Intent(getActivity(), SecondCarSelectImages.class);
                        selectImage.putStringArrayListExtra("images", imageList);
                        startActivityForResult(selectImage, 1);
                    } else {
                        Intent selectImage = new Intent(getActivity(), SecondCarSelectImages.class);
                        startActivityForResult(selectImage, 1);
                    }

                } else if (!(ActivityCompat.
                        shouldShowRequestPermissionRationale(getActivity(), permissions[0]))
                        && !(ActivityCompat.
                        shouldShowRequestPermissionRationale(getActivity(), permissions[1]))) {
                    // 用户选择了"不再提醒"的场景
                    PermissionHintDialog hintDialog = new PermissionHintDialog(getActivity(), 7);
                    hintDialog.show();

                } else {
                    // Reached when a permission is missing but the system would still show a
                    // rationale for at least one of the two.
                    ToastUtils.showLong(getActivity(), "没有权限");
                }
                break;

        }

    }

    /**
     * Registers this fragment as the click listener on the six selector rows and the image button,
     * and as the check listener on all six checkboxes; the text fields get no listeners. It also
     * prefills the contact field by calling getMobile on the current user, so a user must already
     * be set in UserManager.
     */
    private void initViewListener() {
        re_second_car_type.setOnClickListener(this);
        second_car_select_image.setOnClickListener(this);
        re_second_car_year.setOnClickListener(this);

        cb_second_car_isattach_yes.setOnCheckedChangeListener(this);
        cb_second_car_isattach_no.setOnCheckedChangeListener(this);

        cb_second_car_istransfer_yes.setOnCheckedChangeListener(this);
        cb_second_car_istransfer_no.setOnCheckedChangeListener(this);

        cb_second_car_isperiod_yes.setOnCheckedChangeListener(this);
        cb_second_car_isperiod_no.setOnCheckedChangeListener(this);

        re_second_car_brand.setOnClickListener(this);

        re_second_car_horsepower.setOnClickListener(this);

        re_second_car_emission_standard.setOnClickListener(this);

        re_second_car_drive_type.setOnClickListener(this);

        tv_second_car_contact.setText(UserManager.getInstance().getUser().getMobile());

    }

    @Override
    public void bindView(Bundle savedBundle) {
        // Listeners are registered first and the picker is built second. Both must finish before
        // the first click, because the year row uses pvTime.
        initViewListener();
        addCityAndTime();

    }

    /**
     * 弹出对话框
     */
    private void setDialog(final TextView textView, List<String> selectList) {
        // Builds a new dialog on every call; nothing is reused between selector rows. A tap on a
        // list item copies that string into textView and dismisses the dialog.
        final Dialog mCameraDialog = new Dialog(textView.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(textView.getContext()).inflate(
                R.layout.lay_select_list_pop, null);
        final ListView listView = (ListView) root.findViewById(R.id.select_list);
        // The adapter wraps the caller's list directly, so that list must already hold the choices
        // when this runs.
        final ArrayAdapter<String> adapter = new ArrayAdapter(getActivity(), R.layout.lay_list_item, selectList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(adapter.getItem(position).toString());
                mCameraDialog.dismiss();
            }
        });
        // 设置布局
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = textView.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so the root reports its
        // natural height. The window is eight times that height: for example, a 60 px root gives a
        // 480 px window, while the width spans the full display.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight() * 8;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            imageList = data.getStringArrayListExtra("selectImages");
            uploadImageUri = data.getStringExtra("upload");
            // With an empty list, the preview and count label keep their old state. With three
            // paths, the first is shown and the label reads 已经选择了3张图片.
            if (imageList.size() > 0) {
                Glide.with(App.context).load(imageList.get(0)).into(im_second_car_show_image);
                tv_second_car_word.setText("已经选择了" + imageList.size() + "张图片");
                tv_second_car_word.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 3 && resultCode == 4) {
            tv_second_car_brand.setText(data.getStringExtra("selectbrand"));

        }
    }

    /**
     * Formats in the default locale as year and month only; for example, a date in March 2019
     * gives "2019.03".
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
        return format.format(date);

    }

    /**
     * Collects the form into a string map with no validation, so empty inputs are sent as empty
     * strings. Each yes/no pair becomes "1" only when its yes box is checked, which means "no" and
     * neither-checked both send "0". status and category are always "1", and the publish_ fields
     * come from UserManager.
     */
    public void releaseInfo() {
        String trim = tv_second_car_type.getText().toString().trim();
        String trim1 = tv_second_car_year.getText().toString().trim();
        Map<String, String> infoText = new HashMap<>();
        if (cb_second_car_isattach_yes.isChecked()) {
            infoText.put("attached", "1");
        } else {
            infoText.put("attached", "0");
        }


        if (cb_second_car_istransfer_yes.isChecked()) {
            infoText.put("transfer", "1");
        } else {
            infoText.put("transfer", "0");
        }

        if (cb_second_car_isperiod_yes.isChecked()) {
            infoText.put("installment", "1");
        } else {
            infoText.put("installment", "0");
        }

        infoText.put("publish_id", UserManager.getInstance().getUserId());
        infoText.put("publish_truename", UserManager.getInstance().getUser().getTruename());
        infoText.put("publish_heading", UserManager.getInstance().getHeanding());
        infoText.put("type", trim);
        infoText.put("years", trim1);
        infoText.put("mileage", tv_second_car_mileage.getText().toString().trim());
        infoText.put("price", tv_second_car_price.getText().toString().trim());
        infoText.put("headline", tv_second_car_title.getText().toString().trim());
        infoText.put("tele", tv_second_car_contact.getText().toString().trim());

        infoText.put("introduction", et_second_car_des.getText().toString().trim());
        infoText.put("carpicture", uploadImageUri);

        infoText.put("horsepower", tv_second_car_horsepower.getText().toString().trim());
        infoText.put("emission", tv_second_car_emission_standard.getText().toString().trim());
        infoText.put("actuator", tv_second_car_drive_type.getText().toString().trim());

        infoText.put("brand", tv_second_car_brand.getText().toString().trim());
        infoText.put("status", "1");
        infoText.put("category", "1");

        postSecondCarInfo(infoText, new ApiCallBack<String>() {


            @Override
            public void onSucc(String data) {
                ToastUtils.showLong(getActivity(), "发布成功");
                // On success the host activity is finished, which closes the form. Failure or an
                // error code only shows a toast and leaves the form filled.
                getActivity().finish();
            }

            @Override
            public void onFail() {
                ToastUtils.showLong(getActivity(), "发布失败");
            }

            @Override
            public void onMessage(int code, String msg) {
                ToastUtils.showLong(getActivity(), "服务器错误");


            }

        });

    }

    public void postSecondCarInfo(Map<String, String> map, ApiCallBack<String> callBack) {
        // Runs the request on the io scheduler and delivers the reply on the main thread, so the
        // callbacks can touch views. Constant.SUCCESS passes the data to onSucc.
        // Constant.INVOIDTOKEN starts the login flow and calls no callback. Any other code goes to
        // onMessage with its code and message, and a thrown error goes to onFail.
        postSubscription = ApiManager.postSecondCarInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> booleanBaseEntity) {
                        if (booleanBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(booleanBaseEntity.getData());
                        } else if (booleanBaseEntity.getCode() == Constant.INVOIDTOKEN) {//重新登陆
                            AppManager.startLoninHome(booleanBaseEntity.getCode());
                            return;
                        } else {
                            callBack.onMessage(booleanBaseEntity.getCode(), booleanBaseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        callBack.onFail();

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Null until the first post. Unsubscribing before super stops a late reply from calling
        // into a fragment whose activity is being torn down.
        if (postSubscription != null) {
            postSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        // The layout for this fragment. Every id bound above must exist in it.
        return R.layout.activity_release_secondcar;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; all logic lives in this fragment.
        return null;
    }


}
