/*
 * Screen for adding a new work-experience entry or editing or deleting an existing one, chosen by
 * whether the intent carries a "bean" extra. bindView builds the start-month picker and fills the
 * form in edit mode. Picking a start month rebuilds the end-month picker so that its earliest year
 * follows the start. Save runs setRequest, which checks the form and then sends an add or edit
 * call through NoMvpModel. Delete sends a delete call instead. On success, each call posts the
 * same EventMsg code to EventBus and closes the screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.personal.bean.WorkExperience;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

import org.greenrobot.eventbus.EventBus;

public class Job_ExperienceActivity extends BaseActivity
{
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.major)
    EditText major;
    @Bind(R.id.starTime)
    TextView starTime;
    @Bind(R.id.endTime)
    TextView endTime;
    @Bind(R.id.describe)
    EditText describe;
    @Bind(R.id.cancel)
    Button cancel;
    @Bind(R.id.save)
    Button save;
    //添加新的工作经历，编辑工作经历页面
    private int add_Edit_type = 0;
    /**
     * pvTime1 is built once in bindView. pvTime2 stays null until the first start pick and is
     * rebuilt after every start pick.
     */
    private TimePickerView pvTime1;
    private TimePickerView pvTime2;
    /**
     * Set only by the start picker's callback, and used to decide whether the end picker may open.
     * Start text filled in from the bean in edit mode does not set it, so the user must pick a
     * start month before picking an end month.
     */
    private String starTimeSelect;//开始时间 选中的yyyy.MM
    private Date starTimeOne;//开始时间 选中的date格式
    /**
     * Non-null only in edit mode. Its id is sent by both the edit and the delete requests.
     */
    private WorkExperience workExperience;
    private NoMvpModel model;

    @Override
    public int getContentId() {
        return R.layout.activity_job_experience;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this, "工作经历", null, -1, null, 0);
        addStartTime();
        model = new NoMvpModel();
        // A present "bean" extra switches to edit mode (add_Edit_type 1) and shows the delete
        // button. Without it, add_Edit_type stays 0 and the button is hidden.
        workExperience = (WorkExperience) getIntent().getSerializableExtra("bean");
        if (workExperience != null) {
            getData(workExperience);
            add_Edit_type = 1;//编辑
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        // The title bar's back image and the hardware back key both show the same discard prompt.
        // Only the dialog's cancel callback finishes the activity; confirm does nothing.
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.showCustomMessageTileEdit2(Job_ExperienceActivity.this, "提示", "你编辑的信息还没保存，确定要放弃编辑吗？", "放弃", "继续编辑", new DialogOnclick() {
                    @Override
                    public void confirm() {
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen closes only through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CustomDialog.showCustomMessageTileEdit2(Job_ExperienceActivity.this, "提示", "你编辑的信息还没保存，确定要放弃编辑吗？", "放弃", "继续编辑", new DialogOnclick() {
                @Override
                public void confirm() {
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addEndTime() {
        pvTime2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        // The earliest selectable year is the first four characters of the chosen start. For
        // example, a start of "2015.03" gives 2015 as the earliest year and the current year as
        // the latest.
        int min = Integer.parseInt(starTimeSelect.toString().trim().substring(0, 4));
        Calendar calendar = Calendar.getInstance();
        int max = calendar.get(Calendar.YEAR);
        pvTime2.setRange(min, max);
        Date currentDate = new Date();
        // The end picker always opens on today, whatever start was chosen.
        pvTime2.setTime(currentDate);
        pvTime2.setCyclic(false);
        pvTime2.setCancelable(true);
        pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                endTime.setText(getTime(date));
            }
        });
    }

    private void addStartTime() {
        pvTime1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        String currentDate = starTime.getText().toString().trim();//获取已显示的开始时间
        //设置可以选择的年月范围
        Calendar calendar = Calendar.getInstance();
        int min = 1900;
        int max = calendar.get(Calendar.YEAR);
        pvTime1.setRange(min, max);
        // Text already shown in the start row is parsed with the pattern yyyy.MM.dd. If parsing
        // fails, date stays null and that null is passed to setTime. With no text, the picker
        // starts at 1 January 1990. The selectable years are 1900 to the current year.
        if (currentDate != null && !currentDate.equals("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
            Date date = null;
            try {
                date = formatter.parse(currentDate);
            } catch (Exception ex) {

            }
            pvTime1.setTime(date);
        } else {
            try {
                pvTime1.setTime((new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)).parse("1990.1.1"));
            } catch (Exception ex) {

            }
        }
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                starTime.setText(getTime(date));
                // The chosen month is stored as a yyyy.MM string, and the end picker is then
                // rebuilt so its year range matches this start.
                starTimeSelect = getTime(date);
                starTimeOne = date;
                addEndTime();
            }
        });
    }

    private String getTime(Date date) {
        // Formats only year and month; for example, any day in March 2015 gives "2015.03". This
        // same format is shown in the rows, sent as startDate and finishDate, and parsed back by
        // dateToStamp.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM");
        return formatter.format(date);
    }

    @OnClick({R.id.cancel, R.id.starTimeOnclic, R.id.endTimeOnclic, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel://删除
                // Deletes only after the user answers the prompt. The confirm callback sends the
                // delete request, and cancel leaves the entry as it is.
                CustomDialog.showCustomMessageTileEdit2(Job_ExperienceActivity.this, "提示", "确定要删除工作经历吗？", "忽略", "删除", new DialogOnclick() {
                    @Override
                    public void confirm() {
                        deleteRquest();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.starTimeOnclic://开始时间
                pvTime1.show();
                break;
            case R.id.endTimeOnclic://结束时间
                // pvTime2 exists only after a start pick, so this check also keeps the show call
                // from reaching a picker that was never built.
                if (starTimeSelect != null && !starTimeSelect.equals("")) {
                    pvTime2.show();
                } else {
                    ToastUtils.showShort(this, "请先选择开始时间!");
                }
                break;
            case R.id.save://保存
                // Sends 0 to add or 1 to edit, depending on the mode set in bindView.
                setRequest(add_Edit_type);
                break;
        }
    }

    private void getData(final WorkExperience workExperience) {
        name.setText(workExperience.getCompany());
        major.setText(workExperience.getJob());
        starTime.setText(workExperience.getStartDate());
        endTime.setText(workExperience.getFinishDate());
        describe.setText(workExperience.getDetail());
        //重新调整光标位置
        name.setSelection(name.getText().length());
        major.setSelection(major.getText().length());
        describe.setSelection(describe.getText().length());
    }

    /**
     * 保存
     *
     * @param add_Edit_type 添加0    编辑1   删除2
     */
    private void setRequest(int add_Edit_type) {
        // Checks run in order: company, position, start, end, then start before end. The first
        // failure shows a toast and stops, so only one message appears at a time.
        String nameStr = name.getText().toString().trim();
        String majorStr = major.getText().toString().trim();
        String starTimeStr = starTime.getText().toString().trim();
        String endTimeStr = endTime.getText().toString().trim();
        String describeStr = describe.getText().toString().trim();
        if (nameStr != null && !nameStr.equals("")) {
            if (majorStr != null && !majorStr.equals("")) {
                if (starTimeStr != null && !starTimeStr.equals("")) {
                    if (endTimeStr != null && !endTimeStr.equals("")) {
                        //判断开始时间是否比结束时间小
                        if (dateToStamp(starTimeStr) < dateToStamp(endTimeStr)) {
                            // The order test is strict. For example, "2015.03" to "2015.03" gives
                            // equal stamps and is rejected, while "2015.03" to "2016.01" passes.
                            switch (add_Edit_type) {
                                case 0:
                                    addRquest(nameStr, majorStr, starTimeStr, endTimeStr, describeStr);
                                    break;
                                case 1:
                                    editRquest(nameStr, majorStr, starTimeStr, endTimeStr, describeStr);
                                    break;
                                case 2:
                                    deleteRquest();
                                    break;
                            }
                        } else {
                            ToastUtils.showShort(this, "结束时间不能小于等于开始时间！");
                        }
                    } else {
                        ToastUtils.showShort(this, "请选择结束时间");
                    }
                } else {
                    ToastUtils.showShort(this, "请选择开始时间");
                }
            } else {
                ToastUtils.showShort(this, "请填写职位");
            }
        } else {
            ToastUtils.showShort(this, "请填写公司");
        }
    }

    private void addRquest(String nameStr, String majorStr, String starTimeStr, String endTimeStr, String describeStr) {
        // The loading view is shown before the network check, so the disconnected path must
        // dismiss it before returning without sending anything.
        LoadManager.showLoad(this, "正在保存工作经历");
        Map<String, String> maps= new HashMap<>();
        // All three requests send "type" as "1". Add sends no "id", while edit and delete send the
        // bean's id.
        maps.put("type", "1");
        maps.put("company", nameStr);
        maps.put("job", majorStr);
        maps.put("startDate", starTimeStr);
        maps.put("finishDate", endTimeStr);
        maps.put("detail", describeStr);
        if(!NetWorkUtil.isNetWorkConnected(App.context)){
            ToastUtils.showShort(App.context,App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        // A header map built by Sign from the same parameters goes with the body. On success the
        // screen shows a toast, hides the loading view, posts the refresh event and closes. On
        // failure or a server message it only hides the loading view, so the form stays open for
        // another try.
        model.jobAddRequest(Sign.headerMap(maps),maps, new ApiCallBack<WorkExperience>() {
            @Override
            public void onSucc(WorkExperience data) {
                ToastUtils.showShort(Job_ExperienceActivity.this, "保存工作经历成功！");
                LoadManager.dismissLoad();
                EventBus.getDefault().post(new EventMsg(1111987));
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }
        });

    }

    private void deleteRquest() {
        LoadManager.showLoad(this, "正在删除工作经历");
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "1");
        // workExperience is non-null here because the delete button is visible only in edit mode.
        maps.put("id", workExperience.getId() + "");//工作经历id
        if(!NetWorkUtil.isNetWorkConnected(App.context)){
            ToastUtils.showShort(App.context,App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        // Unlike add and edit, delete passes only the parameter map, with no Sign header map.
        model.jobDeleteRequest(maps, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                ToastUtils.showShort(Job_ExperienceActivity.this, "删除工作经历成功！");
                LoadManager.dismissLoad();
                EventBus.getDefault().post(new EventMsg(1111987));
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }
        });
    }

    private void editRquest(String nameStr, String majorStr, String starTimeStr, String endTimeStr, String describeStr) {
        LoadManager.showLoad(this, "正在保存工作经历");
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "1");
        maps.put("id", workExperience.getId() + "");//获取工作经历id
        maps.put("company", nameStr);
        maps.put("job", majorStr);
        maps.put("startDate", starTimeStr);
        maps.put("finishDate", endTimeStr);
        maps.put("detail", describeStr);
        if(!NetWorkUtil.isNetWorkConnected(App.context)){
            ToastUtils.showShort(App.context,App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        // Success and failure work the same way as in addRquest, including the EventMsg code
        // posted before the screen closes.
        model.jobEditRequest(Sign.headerMap(maps),maps, new ApiCallBack<WorkExperience>() {
            @Override
            public void onSucc(WorkExperience data) {
                ToastUtils.showShort(Job_ExperienceActivity.this, "保存工作经历成功！");
                LoadManager.dismissLoad();
                EventBus.getDefault().post(new EventMsg(1111987));
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter; every network call goes straight through NoMvpModel.
        return null;
    }

    /*
  * 将时间转换为时间戳
  */
    private long dateToStamp(String time) {
        // Parses a yyyy.MM string to epoch milliseconds at the start of that month. If parsing
        // fails, ts stays 0, which sorts before any valid month after 1970.
        long ts = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM");
        try {
            Date date = simpleDateFormat.parse(time);
            ts = date.getTime();
        } catch (Exception e) {

        }
        return ts;
    }
}
