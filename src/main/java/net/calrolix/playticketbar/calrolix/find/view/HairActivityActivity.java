/*
 * Lets the user compose an event (title, region, detailed address, time, head count, fee type,
 * pinning and photos) and publishes it through a multipart upload. bindView sets up the title bar,
 * the fee segment and the photo grid, then AddTimeSelector builds the time, three-level region and
 * head-count pickers. The region tree is parsed on a background thread, and the empty message to
 * handler then loads it into the region picker on the main thread. onClick opens pickers, the
 * pinning screen or a leave confirmation, or calls commitSendEvent. That method checks the form
 * with VilidatePostFrom, fills params and passes them with seletedList to UpFilesUtil, whose
 * outcome arrives on sendEventHandler. onActivityResult replaces seletedList from the image
 * screens and fills in the pinning text.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.yongchun.library.view.ImageSelectorActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.city.view.UserCountPickerView;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SegmentView;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.GridDivider;
import net.calrolix.playticketbar.calrolix.find.adapter.SelectedImgAdapter;
import net.calrolix.playticketbar.calrolix.find.presenter.HairDynamicPresenter;
import net.calrolix.playticketbar.calrolix.home.view.StickSetingActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布活动
 *
 */
public class HairActivityActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_commt_hairactivity)
    Button btn_commt_hairactivity;
    @Bind(R.id.activity_theme)
    EditText mEditText_activityName;
    @Bind(R.id.edit_activity_locationDetail)
    EditText mEditText_locationDetail;
    @Bind(R.id.edit_activity_time)
    EditText mEditText_time;
    @Bind(R.id.edit_activity_district)
    EditText mEditText_district;
    @Bind(R.id.edit_activity_content)
    EditText mEditText_content;
    @Bind(R.id.edit_activity_money)
    EditText mEditText_money;
    @Bind(R.id.edit_activity_peoplenum)
    EditText mEditText_peopleNum;
    @Bind(R.id.sb_custom)
    SegmentView switchButton;
    @Bind(R.id.edit_activity_stick_setting)
    EditText edit_activity_stick_setting;
    @Bind(R.id.send_active_photo)
    RecyclerView recyclerView;
    @Bind(R.id.ll_eventapply)
    LinearLayout ll_eventapply;
    @Bind(R.id.view_money)
    View view_money;

    private static final int REQUEST_IMAGE = 0x11;
    private static final int PREVIEW_IMAGE = 0x22;

    /**
     * Request code for StickSetingActivity; onActivityResult expects that screen to return this
     * same value as its resultCode.
     */
    private final int REQUSET_TOSTICK = 0x1011;
    private CustomDialog mAlertDialog;
    //时间选择框
    private TimePickerView pvTime;
    //城市选择器
    private OptionsPickerView pvOptions;
    /**
     * Three-level region tree: item1 holds provinces, item2[i] the cities of province i, and
     * item3[i][j] the areas of city j in province i. The indices match the picker's three wheel
     * positions.
     */
    private ArrayList<City> item1;
    private ArrayList<ArrayList<City>> item2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<>();
    /**
     * Sent as chargeType: segment 0 sets it to 1 and segment 1 sets it to 2, and it starts at 2.
     */
    private int mSwitchText = 2;
    //人数选择框
    private UserCountPickerView userCountPickerView;
    /**
     * Head-count labels in picker order; the server gets the chosen label with 人 removed, so
     * "1-10人" becomes "1-10".
     */
    private ArrayList<String> mUserCount;
    //数据
    private Map<String, Object> params;
    /**
     * Written by both commitSendEvent and VilidatePostFrom whenever they parse the time field.
     */
    private Date date;
    private HairDynamicPresenter dynamicPresenter;
    /**
     * mProvinceCode, mCityCode, mAreaCode and mLocation are set only by the region picker's
     * callback and stay null until a region is chosen.
     */
    private String mProvinceCode;
    private String mCityCode;
    private String mAreaCode;
    private String mLocation;
    private InputMethodManager imm;

    private SelectedImgAdapter adapter;
    /**
     * The adapter is built over this same list instance, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> seletedList = new ArrayList<>();

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created here and kept in dynamicPresenter.
        dynamicPresenter = new HairDynamicPresenter();
        return dynamicPresenter;
    }


    @Override
    public void bindView(Bundle savedInstanceState) {
        // The screen is registered with AppManager here; a successful publish later calls
        // AppManager.exitLogin.
        AppManager.addActivityLogin(this);
        TitleManager.showTitle(HairActivityActivity.this, "发布活动", null, R.drawable.back, null,
                0, 0xFF00A9F2,
                Color.WHITE);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        switchButton.setSegmentText("AA制", 0);
        switchButton.setSegmentText("免费", 1);
        // The adapter shares seletedList instead of a copy, so edits made in onActivityResult show
        // up after a refresh.
        adapter = new SelectedImgAdapter(HairActivityActivity.this, seletedList);
        adapter.setmOnItemClickListener(new RecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position one past the last selected path is treated as the add action. With
                // three photos, positions 0 to 2 open the preview and position 3 opens the
                // selector.
                if (position == seletedList.size()) {
                    ImageSelectorActivity.start(HairActivityActivity.this, seletedList,
                            9, 1,
                            true, true, true);
                } else {
                    // Opens a preview starting at the tapped index; the list the gallery returns
                    // comes back under PREVIEW_IMAGE.
                    Intent intent = new Intent(HairActivityActivity.this, GalleryActivity.class);
                    intent.putStringArrayListExtra("select_result", seletedList);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, PREVIEW_IMAGE);
                }
            }
        });
        // Shows the selected images in four vertical columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridDivider(mContext));
        recyclerView.setAdapter(adapter);

        switchButton.setOnSegmentViewClickListener(new SegmentView.onSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                // Segment 0 shows the fee-related views and segment 1 hides them. Either way,
                // charge is still sent with whatever the money field holds.
                if (position == 0) {
                    mSwitchText = 1;
                    ll_eventapply.setVisibility(View.VISIBLE);
                    view_money.setVisibility(View.VISIBLE);
                } else {
                    mSwitchText = 2;
                    ll_eventapply.setVisibility(View.GONE);
                    view_money.setVisibility(View.GONE);
                }

            }
        });
        // This list must be filled before AddTimeSelector runs, because the head-count picker
        // takes it there.
        mUserCount = new ArrayList<>();
        mUserCount.add("1-10人");
        mUserCount.add("11-20人");
        mUserCount.add("21-50人");
        mUserCount.add("51-100人");
        mUserCount.add("101-200人");
        mUserCount.add("200-500人");

        // Builds all three pickers only after the views are bound, since they read and write those
        // fields.
        AddTimeSelector();
    }

    public void AddTimeSelector() {
        //时间选择器 ，自定义布局
        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);

        // A non-empty time field is parsed with the pattern yyyy-MM-dd-HH-mm. If parsing fails,
        // date stays null and is still passed to setTime.
        String time = mEditText_time.getText().toString().trim();
        if (time != null && !time.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.ENGLISH);
            Date date = null;
            try {
                date = sdf.parse(time);
            } catch (Exception e) {

            }
            pvTime.setTime(date);
        } else {
            pvTime.setTime(new Date());
        }

        pvTime.setCyclic(true);//循环
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getTime writes yyyy.MM.dd HH:mm, which is the pattern commitSendEvent and
                // VilidatePostFrom parse back.
                mEditText_time.setText(getTime(date));
            }
        });

        //========================选择器===============================
        //选项选择器
        pvOptions = new OptionsPickerView(this);
        // The region data is parsed off the main thread and handed to the picker only through
        // handler, which was created on the main thread. item2 and item3 start out non-null, so
        // the early return depends on item1 already being loaded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                if (item1 != null && item2 != null && item3 != null) {
                    // handler ignores the message contents; the message only signals that the
                    // region lists are ready.
                    handler.sendEmptyMessage(291);
                    return;
                }
                //城市数据
                item1 = new DataJson().jsonCity(mContext);
                // Flattens the tree level by level. A province with three cities adds one item2
                // entry of size three, and later one item3 entry holding three area lists.
                for (City city : item1) {
                    item2.add(city.getChild());
                }
                for (ArrayList<City> card : item2) {
                    ArrayList<ArrayList<City>> trains = new ArrayList<>();
                    for (City city : card) {
                        trains.add(city.getChild());
                    }
                    item3.add(trains);
                }
                handler.sendEmptyMessage(291);
            }
        }).start();
        pvOptions.setTitle("选择城市");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = item1.get(options1).getName()
                        + "   " + item2.get(options1).get(option2).getName()
                        + "   " + item3.get(options1).get(option2).get(options3).getName();

                // The three codes are taken from the same index path as the names, so they always
                // describe the selection the user made.
                mProvinceCode = item1.get(options1).getCode();
                mCityCode = item2.get(options1).get(option2).getCode();
                mAreaCode = item3.get(options1).get(option2).get(options3).getCode();
                // When the city-level name contains 市辖区 or 县, the city is left out of the
                // location. Province "北京市", city "市辖区" and area "东城区" become "北京市东城区".
                if (item2.get(options1).get(option2).getName().contains("市辖区")
                        || item2.get(options1).get(option2).getName().contains("县")
                        || item2.get(options1).get(option2).getName().contains("县")) {
                    mLocation = item1.get(options1).getName()
                            + "   " + item3.get(options1).get(option2).get(options3).getName();
                } else {
                    mLocation = item1.get(options1).getName()
                            + "   " + item2.get(options1).get(option2).getName()
                            + "   " + item3.get(options1).get(option2).get(options3).getName();
                }
                // Removes the triple-space separators, so mLocation is the names joined with no
                // gaps.
                mLocation = mLocation.replace("   ", "");
                LogUtil.d("选择省code：" + mProvinceCode + "选择市code: " + mCityCode + "选择区code：" + mAreaCode);
                mEditText_district.setText(mLocation);
            }
        });


        //人数******************************************************************************
        userCountPickerView = new UserCountPickerView<String>(this);
        //设置数据
        userCountPickerView.setPicker(mUserCount);
        // The head-count wheel stops at both ends instead of wrapping.
        userCountPickerView.setCyclic(false);
        //设置标题
        userCountPickerView.setTitle("活动人数");
        userCountPickerView.setOnoptionsSelectListener(new UserCountPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option) {
                LogUtil.d("人数：" + mUserCount.get(option));
                // The field receives the label itself, including 人, which commitSendEvent strips
                // later.
                mEditText_peopleNum.setText(mUserCount.get(option));
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.ly_hair_activity;
    }

    @OnClick({R.id.edit_activity_time, R.id.edit_activity_district,
            R.id.img_left, R.id.edit_activity_peoplenum,
            R.id.btn_commt_hairactivity, R.id.edit_activity_stick_setting})
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, which covers the views the binder wired for clicks.
        switch (v.getId()) {

            // Passes the current pinning text so the pinning screen can start from it; the reply
            // is handled under REQUSET_TOSTICK.
            case R.id.edit_activity_stick_setting:
                Intent setTick = new Intent(this, StickSetingActivity.class);
                setTick.putExtra("type", "event");
                setTick.putExtra("stickName", edit_activity_stick_setting.getText().toString());
                startActivityForResult(setTick, REQUSET_TOSTICK);
                break;
            case R.id.activity_theme:
                Editable editable = mEditText_activityName.getText();
                Selection.setSelection(editable, editable.length());
                break;

            case R.id.edit_activity_time:
                // Hides the soft keyboard before showing a picker so it does not cover the wheels.
                imm.hideSoftInputFromWindow(mEditText_time.getWindowToken(), 0);
                pvTime.show();

                break;

            case R.id.edit_activity_district:
                imm.hideSoftInputFromWindow(mEditText_district.getWindowToken(), 0);
                pvOptions.show();
                // Right after the picker opens, this writes the last chosen location back into the
                // field; the picker callback overwrites it again when a new region is picked.
                mEditText_district.setText(mLocation);

                break;
            case R.id.edit_activity_peoplenum:
                imm.hideSoftInputFromWindow(mEditText_district.getWindowToken(), 0);
                userCountPickerView.show();
                break;

            // Publishing goes through commitSendEvent, which does its own network check and
            // validation.
            case R.id.btn_commt_hairactivity:
                commitSendEvent();
                break;

            case R.id.img_left:
                // Because && binds tighter than ||, the dialog appears if any of title, content,
                // detailed address or the photo list is non-empty; otherwise the screen closes at
                // once.
                if (mEditText_activityName.getText().toString() != null && !mEditText_activityName.getText().toString().equals("") || mEditText_content.getText().toString() != null
                        && !mEditText_content.getText().toString().equals("")
                            || mEditText_locationDetail.getText().toString() != null && !mEditText_locationDetail.getText().toString().equals("") || seletedList != null && !seletedList.isEmpty()) {
                    mAlertDialog.showCustomMessage(mContext, true, "温馨提示", "内容处于编辑状态，确认退出吗？", "取消", "退出",
                            new DialogOnclick() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void confirm() {
                                    finish();
                                }
                            }, true, true, false);
                } else {
                    finish();
                }

                break;
        }
    }


    //发布活动
    public void commitSendEvent() {

        // Without a network connection it shows a toast and does nothing else, leaving the button
        // enabled.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, "暂无网络连接！");
        } else {
            params = new HashMap<>();
            String wholedate = "";
            try {
                // Converts the shown time to whole Unix seconds; integer division drops the
                // milliseconds. If parsing fails, wholedate stays empty and VilidatePostFrom
                // rejects the form.
                date = new SimpleDateFormat("yyyy.MM.dd HH:mm").parse(mEditText_time.getText().toString());
                wholedate = Long.toString(date.getTime() / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtil.d(e.toString());
            }

            // Validation runs after params is created, so a rejected form leaves an empty map
            // behind.
            if (VilidatePostFrom()) {
                params.put("targetType", "2");
                params.put("activityName", mEditText_activityName.getText().toString());
                params.put("eventTime", "" + wholedate);
                params.put("content", mEditText_content.getText().toString());
                params.put("address", mLocation+" "+mEditText_locationDetail.getText().toString());
                params.put("predictCount", mEditText_peopleNum.getText().toString().replace("人", ""));
                params.put("provinceCode", mProvinceCode);
                params.put("cityCode", mCityCode);
                params.put("areaCode", mAreaCode);
                params.put("chargeType", mSwitchText + "");
                // isTop is 1 only when the pinning field reads exactly 置顶; any other text,
                // including empty, sends 0.
                if (edit_activity_stick_setting.getText().toString().equals("置顶")) {
                    params.put("isTop", 1);
                } else {
                    params.put("isTop", 0);
                }
                params.put("mark", "");
                params.put("charge", mEditText_money.getText().toString());
                // At least one photo is required here, even though VilidatePostFrom accepts text
                // content without photos.
                if (seletedList.size() == 0) {
                    ToastUtils.showShort(mContext, "请至少选择一张活动图片");
                } else {
                    LoadManager.showLoad(mContext, "正在发布活动");
                    // Disabling the button blocks repeat submissions. It is enabled again on ERROR
                    // or MESSAGE, but not on SUCCESS.
                    btn_commt_hairactivity.setEnabled(false);
                    UpFilesUtil.UpLoadFiles(HairActivityActivity.this, "trends/addActive", params, seletedList, sendEventHandler);
                }
            }

        }
    }

    /**
     * This handler is created on the main thread, so upload results update the UI there. All three
     * result codes expect a BaseEntity in msg.obj.
     */
    private Handler sendEventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                BaseEntity baseEntity = (BaseEntity) msg.obj;
                if (msg.what == UpFilesUtil.SUCCESS) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(HairActivityActivity.this.mContext, baseEntity.getMessage());
                    // On success, the screen posts an EventBus message, calls AppManager.exitLogin
                    // and sends the "refresh" broadcast.
                    EventBus.getDefault().post(new EventMsg(291));//发送事件
                    AppManager.exitLogin();
                    // 通知刷新
                    sendBroadcast(new Intent("refresh"));
                } else if (msg.what == UpFilesUtil.ERROR) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(HairActivityActivity.this.mContext, baseEntity.getMessage());
                    btn_commt_hairactivity.setEnabled(true);
                } else if (msg.what == UpFilesUtil.MESSAGE) {
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(HairActivityActivity.this.mContext, baseEntity.getMessage());
                    btn_commt_hairactivity.setEnabled(true);
                }
            }

        }
    };

    /**
     * Runs the checks in order and stops at the first failure, with a toast and false. Title must
     * be 1 to 20 characters, a district chosen, the detailed address 1 to 50 characters, a head
     * count chosen, content at most 500 characters, content or photos present, and the time later
     * than now.
     */
    public boolean VilidatePostFrom() {
        if (mEditText_activityName.getText().toString().length() == 0) {
            ToastUtils.showShort(mContext, "活动标题不能为空");
            return false;
        }
        if (mEditText_activityName.getText().toString().length() > 20) {
            ToastUtils.showShort(mContext, "活动标题请控制在20字以内");
            return false;
        }
        if (mEditText_district.getText().length() == 0) {
            ToastUtils.showShort(mContext, "请选择活动地点");
            return false;
        }
        // The over-length check comes before the empty check, but each failure shows only its own
        // toast.
        if (mEditText_locationDetail.getText().toString().length() > 50) {
            ToastUtils.showShort(mContext, "活动详细地点请控制在50字以内");
            return false;
        }
        if (mEditText_locationDetail.getText().toString().length() == 0) {
            ToastUtils.showShort(mContext, "请填写活动详细地点");
            return false;
        }
        if (mEditText_peopleNum.getText().toString().length() == 0) {
            ToastUtils.showShort(mContext, "请选择活动人数");
            return false;
        }
        if (mEditText_content.getText().toString().length() > 500) {
            ToastUtils.showShort(mContext, "活动内容请控制在500字以内");
            return false;
        }
        // This fires only when content is empty and no images are selected.
        if ("".equals(mEditText_content.getText().toString()) && seletedList.isEmpty()) {
            ToastUtils.showShort(mContext, "请填写活动内容或者选择活动图片");
            return false;
        }

        String wholedate = "";
        try {
            date = new SimpleDateFormat("yyyy.MM.dd HH:mm").parse(mEditText_time.getText().toString());
            wholedate = Long.toString(date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.d(e.toString());
        }
        // Both times are compared in whole seconds, and the check is strict. A chosen minute that
        // starts within the current second passes, while one a second earlier fails.
        String currentTime = Long.toString(System.currentTimeMillis() / 1000);
        // an unparsable or empty time counts as not later than now
        if (wholedate.isEmpty() || Long.parseLong(wholedate) < Long.parseLong(currentTime)) {
            ToastUtils.showShort(mContext, "活动时间必需大于当前时间");
            return false;
        }
        return true;
    }

    /**
     * Produces the text format that the time field holds and that commitSendEvent and
     * VilidatePostFrom parse.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }


    /**
     * Loads the finished region lists into the picker, with no wrapping on any level and the first
     * entry preselected on all three.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // 设置三级联动效果
            pvOptions.setPicker(item1, item2, item3, true, 4);
            pvOptions.setCyclic(false, false, false);
            //设置默认选中的三级项目
            pvOptions.setSelectOptions(0, 0, 0);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picker results are matched on the picker's REQUEST_IMAGE, not this screen's own
        // REQUEST_IMAGE. The selection list is replaced, not appended to.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
            seletedList.clear();
            seletedList.addAll(outputList);
            adapter.notifyDataSetChanged();
        }
        // The gallery returns the full list to keep, for example after photos are removed, so it
        // replaces seletedList.
        if (requestCode == PREVIEW_IMAGE && resultCode == RESULT_OK) {
            seletedList.clear();
            seletedList.addAll(data.getStringArrayListExtra("select_result"));
            adapter.notifyDataSetChanged();
        }
        // Refreshes the grid after every result, including ones that did not change the list.
        adapter.notifyDataSetChanged();

        // The pinning screen reports back with REQUSET_TOSTICK as its resultCode. Its isStick text
        // goes into the field, which commitSendEvent later compares with 置顶.
        if(requestCode == REQUSET_TOSTICK&&resultCode==REQUSET_TOSTICK){
           String isStick=data.getStringExtra("isStick");
            edit_activity_stick_setting.setText(isStick);
        }
    }
}
