/*
 * Collects a user's real-name details (name, sex, ID card number, region, job type and a head
 * photo) and submits them to the server. bindView pre-fills the form from an optional serialized
 * "userInfo" extra. onClick validates every field, then calls completeUserInfo when that extra was
 * present and setUserInfo otherwise, and opens a success screen. The photo must be picked and
 * uploaded first: onActivityResult starts the upload, and mHandler stores the server's reply in
 * upLoadImage, which submission requires. Region data is parsed on a worker thread and handed to
 * the picker through handler on the main thread.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.yongchun.library.view.ImageSelectorActivity;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.ocean.bean.UploadUserInfo;
import net.calrolix.playticketbar.calrolix.personal.view.BindCardSuccessActivity;
import net.calrolix.playticketbar.ui.dialog.PermissionHintDialog;
import net.calrolix.playticketbar.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the single click listener for the submit button, the photo button and the three selector
 * rows, and dispatches in onClick by view id.
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_take_photo)
    ImageView iv_take_photo;
    /**
     * Server-side reference of the head photo. Empty means none yet, which blocks submission. It
     * is set from the pre-fill data or from a successful upload reply.
     */
    private  String upLoadImage="";
    @Bind(R.id.iv_header)
    ImageView iv_header;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_sex)
    TextView et_sex;
    /**
     * Gender code sent as gender_lu: "1" for 男 (male), "0" for 女 (female), and empty until chosen
     * or pre-filled.
     */
    String sex="";
    @Bind(R.id.et_cardid)
    EditText et_cardid;
    @Bind(R.id.et_address)
    TextView et_address;
    @Bind(R.id.tv_job_type)
    TextView tv_job_type;
    /**
     * Local paths of the picked images. The list is passed to the image selector as the current
     * selection and refilled in place on each result.
     */
    private ArrayList<String> seletedList;
    @Bind(R.id.rl_sex)
    RelativeLayout rl_sex;
    @Bind(R.id.rl_job_type)
    RelativeLayout rl_job_type;
    @Bind(R.id.rl_address)
    RelativeLayout rl_address;
    /**
     * Non-null only when the screen was opened with a "userInfo" extra. This alone decides whether
     * submit goes through completeUserInfo with 修改 (modify) messages or through setUserInfo with
     * 上传 (upload) messages.
     */
    UploadUserInfo uploadUserInfo;

    @Override
    public int getContentId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"个人信息");
        // Created before initView, so the photo click path and onActivityResult never see it null.
        seletedList=new ArrayList<>();
        initView();
        uploadUserInfo= (UploadUserInfo) getIntent().getSerializableExtra("userInfo");
        // Pre-fill needs both the object and a non-empty image. With an empty image the form stays
        // blank, but submit still takes the completeUserInfo path because uploadUserInfo is
        // non-null.
        if(uploadUserInfo!=null&&!"".equals(uploadUserInfo.getImage_lu())){
            Glide.with(mContext).load(uploadUserInfo.getImage_lu()).into(iv_header);
            et_name.setText(uploadUserInfo.getName_lu());
            // Any gender_lu other than 1 is shown as female and stored as "0".
            if(uploadUserInfo.getGender_lu()==1){
                et_sex.setText("男");
                sex="1";
            }else{
                et_sex.setText("女");
                sex="0";
            }
            tv_job_type.setText(uploadUserInfo.getJob_type());
            et_cardid.setText(uploadUserInfo.getNumber_lu());
            et_address.setText(uploadUserInfo.getAddress());
            // Reuses the existing photo reference, so submit passes the image check without a new
            // upload.
            upLoadImage=uploadUserInfo.getImage_lu();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        next.setOnClickListener(this);
        iv_take_photo.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_job_type.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        // Creates pvOptions, so the rl_address click path relies on initView having run.
        addCity();

    }
    /**
     * 保存用户信息
     */
    public void setUserInfo(Map<String, String> maps, ApiCallBack<BaseEntity<UploadUserInfo>> callBack) {
        // Sends the form map through ApiManager.SAVEAUTHENTICATION on an IO thread and handles the
        // reply on the main thread. A code equal to Constant.SUCCESS goes to onSucc, any other
        // code goes with its message to onMessage, and a stream error goes to onFail. Exceptions
        // thrown inside onSucc or onMessage are caught and ignored.
        ApiManager.SAVEAUTHENTICATION(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UploadUserInfo>>() {
                    @Override
                    public void call(BaseEntity<UploadUserInfo> baseEntity) {
                        Log.e("2019.3.23", baseEntity.toString());
                        try {
                            if (Constant.SUCCESS == baseEntity.getCode()) {
                                callBack.onSucc(baseEntity);
                            } else {
                                callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("2019.3.23throwable", throwable.toString());
                        callBack.onFail();
                    }
                });
    }
    /**
     * 保存用户信息
     */
    public void completeUserInfo(Map<String, String> maps, ApiCallBack<BaseEntity<UploadUserInfo>> callBack) {
        // Same flow as setUserInfo, but through ApiManager.AUTHENTICATIONLU; onClick uses it when
        // the screen was opened with existing user info.
        ApiManager.AUTHENTICATIONLU(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UploadUserInfo>>() {
                    @Override
                    public void call(BaseEntity<UploadUserInfo> baseEntity) {
                        Log.e("2019.3.23", baseEntity.toString());
                        try {
                            if (Constant.SUCCESS == baseEntity.getCode()) {
                                callBack.onSucc(baseEntity);
                            } else {
                                callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("2019.3.23throwable", throwable.toString());
                        callBack.onFail();
                    }
                });
    }
    /**
     * Region picker created in addCity; its data arrives later through handler.
     */
    private OptionsPickerView pvOptions;
    private ArrayList<City> item1;//省
    /**
     * item2.get(p) holds the cities of province p, and item3.get(p).get(c) holds the districts of
     * city c in province p, so all three lists share the province order.
     */
    private ArrayList<ArrayList<City>> item2 = new ArrayList<>();//市
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<>();//区
    /**
     * Only areaCode starts as "". province, city and county start null until a region is picked,
     * and areaCode always ends up equal to county.
     */
    private String province, city, county,areaCode = "";
    /**
     * Created with the no-argument constructor during field initialisation, so it runs on the
     * thread that built the activity, the main thread. It ignores the message and reloads all
     * three levels plus the default selection into pvOptions on every message.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            //设置三级联动数据
            pvOptions.setPicker(item1, item2, item3, true, 4);
            pvOptions.setCyclic(false, false, false);
            pvOptions.setSelectOptions(10, 1, 3);
        }
    };
    /**
     * Builds the picker, starts a background thread that parses the region data, and registers the
     * listener that writes the chosen region into et_address and the code fields.
     */
    private  void  addCity(){

        pvOptions = new OptionsPickerView<>(this);

        //启动线程 解析数据
        new Thread(new Runnable() {

            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());

                // item2 and item3 start as empty lists, so this check depends on item1 alone; the
                // parse runs while item1 is still null.
                if (item1 == null || item2 == null || item3 == null) {
                    item1 = new DataJson().jsonCity(mContext);
                    // Each province adds exactly one entry to item2, so item2.size() equals
                    // item1.size() and the indexes line up.
                    for (City city : item1) {
                        ArrayList<City> cityList = city.getChild();//市
                        item2.add(cityList);

                    }

                    // Walks the cities in the same order to build, for each province, a list of
                    // every city's district list.
                    for (ArrayList<City> arrayList : item2) {
                        ArrayList<ArrayList<City>> wj = new ArrayList<ArrayList<City>>();
                        for (City child : arrayList) {
                            wj.add(child.getChild());
                        }
                        item3.add(wj);

                    }
                }

                // Hands the parsed lists to handler so the picker is updated on the main thread;
                // handleMessage does not read the message code.
                handler.sendEmptyMessage(291);

            }
        }).start();


        pvOptions.setTitle("选择城市");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {


            // Indexes p, c and d give the label "city name + three spaces + district name". For
            // example, choosing (0, 1, 2) reads item2[0][1] and item3[0][1][2]. The province name
            // is not shown; only its code is stored.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = item2.get(options1).get(options2).getName()
                        + "   " + item3.get(options1).get(options2).get(options3).getName();
                Log.i("abc", "选中的值：" + tx);
                et_address.setText(tx);
                Log.i("abc", "选中的值：" + tx);
                province = item1.get(options1).getCode();
                city = item2.get(options1).get(options2).getCode();
                county = item3.get(options1).get(options2).get(options3).getCode();
                areaCode = item3.get(options1).get(options2).get(options3).getCode();
                // Posts to handler again, which reloads the lists and reapplies the default
                // selection.
                handler.sendEmptyMessage(291);
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.next:
                // Fields are checked in a fixed order: name, sex, ID number, address, job type,
                // photo. The first empty or invalid one shows its toast and returns before any
                // request is sent.
                Map<String,String>maps=new HashMap<>();
                maps.put("userID", UserManager.getInstance().getUserId());
                // Spaces are removed before checking and sending, so " Li Ming " is sent as
                // "LiMing", and input made only of spaces counts as empty.
                if(!"".equals(et_name.getText().toString().replace(" ", ""))){
                    maps.put("name_lu",et_name.getText().toString().replace(" ", ""));
                }else {
                    ToastUtils.showLong(mContext,"名字不能为空");
                    return;
                }
                if(!"".equals(sex)){
                    maps.put("gender_lu",sex);
                }else {
                    ToastUtils.showLong(mContext,"性别不能为空");
                    return;
                }
                // A non-empty ID number must also pass CommonUtils.isIDCard before it is added.
                if(!"".equals(et_cardid.getText().toString().replace(" ", ""))){
                    if(CommonUtils.isIDCard(et_cardid.getText().toString().replace(" ", ""))){
                        maps.put("number_lu",et_cardid.getText().toString().replace(" ", ""));
                    }else {
                        ToastUtils.showLong(this,"输入的身份证号码格式不正确");
                        return;
                    }

                }else {
                    ToastUtils.showLong(mContext,"身份证号码不能为空");
                    return;
                }
                // Removing spaces here also removes the three-space separator the region picker
                // puts between city and district, so "A   B" is sent as "AB".
                if(!"".equals(et_address.getText().toString().replace(" ", ""))){
                    maps.put("address",et_address.getText().toString().replace(" ", ""));
                }else {
                    ToastUtils.showLong(mContext,"地址不能为空");
                    return;
                }
                // Job type comes only from the setDialog list, since tv_job_type is filled by a
                // tap on a row.
                if(!"".equals(tv_job_type.getText().toString().replace(" ", ""))){
                    maps.put("job_type",tv_job_type.getText().toString().replace(" ", ""));
                }else {
                    ToastUtils.showLong(mContext,"职业类型不能为空");
                    return;
                }
                if(!"".equals(upLoadImage)){
                    maps.put("image_lu",upLoadImage);
                }else {
                    ToastUtils.showLong(mContext,"未选择头像");
                    return;
                }
                // The document type is always sent as 身份证 (ID card).
                maps.put("papers_type","身份证");
                // On success, both branches open BindCardSuccessActivity with a cardname label and
                // finish this screen. Failures and non-success codes only show a toast, which
                // leaves the form filled for another try.
                if(uploadUserInfo!=null){
                    completeUserInfo(maps, new ApiCallBack<BaseEntity<UploadUserInfo>>() {
                        @Override
                        public void onSucc(BaseEntity<UploadUserInfo> data) {
                            Intent intent=new Intent(PersonalInfoActivity.this,BindCardSuccessActivity.class);
                            intent.putExtra("cardname","修改成功");
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.showLong(PersonalInfoActivity.this,"修改失败");
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            ToastUtils.showLong(PersonalInfoActivity.this,message);
                        }
                    });
                }else {
                    setUserInfo(maps, new ApiCallBack<BaseEntity<UploadUserInfo>>() {
                        @Override
                        public void onSucc(BaseEntity<UploadUserInfo> data) {
                            Intent intent=new Intent(PersonalInfoActivity.this,BindCardSuccessActivity.class);
                            intent.putExtra("cardname","上传成功");
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.showLong(PersonalInfoActivity.this,"上传失败");
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            ToastUtils.showLong(PersonalInfoActivity.this,message);
                        }
                    });
                }
                break;
            case R.id.iv_take_photo:
                // Both camera and storage permissions are required; when PermissionCheckUtil
                // reports them granted, the selector opens with the current selection.
                String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (PermissionCheckUtil.checkPermissions(PersonalInfoActivity.this, permissions)) {
                    ImageSelectorActivity.start(PersonalInfoActivity.this, seletedList,1, 1, true, true, true);
                } else {// 如果被拒绝权限
                    // If a rationale should be shown for either permission, only a toast appears;
                    // otherwise a PermissionHintDialog is shown instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(PersonalInfoActivity.this, permissions[0]) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(PersonalInfoActivity.this, permissions[1])) {
                        ToastUtils.showLong(PersonalInfoActivity.this, "没有权限");
                    } else {
                        PermissionHintDialog permissionHintDialog = new PermissionHintDialog(PersonalInfoActivity.this, 7);
                        permissionHintDialog.show();
                    }
                }
                break;
            case R.id.rl_address:
                pvOptions.show();
                break;
            case R.id.rl_job_type:
                // The job options are rebuilt on every tap; the chosen text goes straight into
                // tv_job_type and is later sent as job_type.
                List<String>seltListStrings=new ArrayList<>();
                seltListStrings.add("司机");
                seltListStrings.add("挂靠个体车");
                seltListStrings.add("调度");
                seltListStrings.add("机务");
                seltListStrings.add("财务");
                seltListStrings.add("车队操作");
                seltListStrings.add("车队客服");
                seltListStrings.add("主管");
                seltListStrings.add("经理");
                seltListStrings.add("总经理");
                seltListStrings.add("货代操作员");
                seltListStrings.add("货代操作");
                seltListStrings.add("货代客服");
                seltListStrings.add("卡口人员");
                seltListStrings.add("堆高机司机");
                seltListStrings.add("箱管");
                seltListStrings.add("修箱工人");
                seltListStrings.add("办公人员");
                seltListStrings.add("跑单");
                seltListStrings.add("其他");
                setDialog(tv_job_type,seltListStrings);
                break;
            case R.id.rl_sex:
                showDialog();
                break;
            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is handled here. When both permissions are granted, the selector
        // opens as in onClick; otherwise a toast is shown.
        if (requestCode == 200) {
            // 判断是否通过
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ImageSelectorActivity.start(PersonalInfoActivity.this, seletedList, 1, 1, true, true, true);
            } else {
                ToastUtils.showLong(PersonalInfoActivity.this, "没有权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful result from the image selector.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
            // The list is cleared and refilled rather than reassigned, so the same instance keeps
            // being passed to ImageSelectorActivity.start.
            seletedList.clear();
            seletedList.addAll(outputList);
            if (seletedList.size() <= 0) {
                ToastUtils.showLong(PersonalInfoActivity.this, "请选择图片");
            } else {
                // Shows the first picked image at once from its local path; upLoadImage changes
                // only when the upload reply reaches mHandler.
                Glide.with(App.context).load(seletedList.get(0)).into(iv_header);
                HashMap<String, Object> upLoadMap = new HashMap<>();
                LoadManager.showLoad(PersonalInfoActivity.this, "正在上传中");
                // Uploads with an empty parameter map; UpFilesUtil reports the outcome through
                // mHandler, which closes the loading dialog.
                UpFilesUtil.UpLoadFiles(mContext, "carTrading/insertCarPicture", upLoadMap, seletedList, mHandler);
            }
        }
    }
    /**
     * Runs on the main thread, and every message first closes the loading dialog opened in
     * onActivityResult.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            LoadManager.dismissLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case UpFilesUtil.SUCCESS:
                    ToastUtils.showShort(PersonalInfoActivity.this, "图片上传成功！");
                    Intent intent = new Intent();
                    // On success, msg.obj carries a BaseEntity whose data string becomes
                    // upLoadImage, the value later sent as image_lu.
                    String rows = (((BaseEntity<String>) msg.obj).getData());
                    intent.putExtra("upload", rows);
                    upLoadImage=rows;
                    intent.putStringArrayListExtra("selectImages", seletedList);
                    LoadManager.dismissLoad();
                    break;
                case UpFilesUtil.MESSAGE:
                    // A failed upload leaves upLoadImage unchanged, so submit still fails the
                    // photo check unless a reference was set before.
                    ToastUtils.showLong(PersonalInfoActivity.this, "图片上传失败！");
                    break;
                case UpFilesUtil.ERROR:
                    ToastUtils.showLong(PersonalInfoActivity.this, "服务器故障！");
                    break;
            }
        }
    };
    /**
     * Reuses a four-option dialog layout: the first two views become 男 and 女, and the last two are
     * hidden.
     */
    private void showDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mydialogphotolookbig, null);
        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(mContext).create();
        builder.setView(view);
        builder.show();
        TextView sure_button = (TextView) view.findViewById(R.id.d0);
        sure_button.setText("男");
        TextView cancl_button = (TextView) view.findViewById(R.id.d1);
        cancl_button.setText("女");
        TextView d2 = (TextView) view.findViewById(R.id.d2);
        d2.setVisibility(View.GONE);
        TextView d3 = (TextView) view.findViewById(R.id.d3);
        d3.setVisibility(View.GONE);
        sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_sex.setText("男");
                // Male maps to "1", which matches the gender_lu == 1 check in bindView.
                sex="1";
                builder.dismiss();
            }
        });
        cancl_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_sex.setText("女");
                // Female maps to "0", the same value bindView uses for any gender other than 1.
                sex="0";
                builder.dismiss();
            }
        });
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
    }
    /**
     * Shows a full-width dialog at the bottom of the screen listing seltListStrings; tapping a row
     * copies its text into v and closes the dialog.
     */
    private void setDialog(final TextView v, List<String>seltListStrings) {
        // Built from v's context, so the dialog belongs to the window that shows v.
        final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(
                v.getContext()).inflate(R.layout.lay_select_list_pop, null);
        ListView listView= (ListView) root.findViewById(R.id.select_list);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.lay_list_item, seltListStrings);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                v.setText(adapter.getItem(position).toString());
                mCameraDialog.dismiss();
            }
        });
        //将布局设置给Dialog
        mCameraDialog.setContentView(root);
        //获取当前Activity所在的窗体
        Window dialogWindow = mCameraDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The width is the full screen width in pixels, taken from the display metrics.
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, giving the layout's natural
        // size.
        root.measure(0, 0);
        // The window is eight times that measured height: a 60 px layout gives a 480 px dialog.
        lp.height = root.getMeasuredHeight()*8;
        lp.alpha = 9f; // 透明度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //显示对话框
        mCameraDialog.show();
    }
}
