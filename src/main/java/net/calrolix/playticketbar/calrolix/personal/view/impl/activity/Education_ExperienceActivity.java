/*
 * Form screen for adding or editing one education-experience record: school, major, degree level,
 * start and end month, and a description. If an `EducationExperience` arrives in the intent extra
 * `"bean"`, the form is prefilled, saving edits that record, and the cancel button deletes it.
 * Without one, saving adds a new record. Picking a degree sets `showTimeNumber`, which gates the
 * start-month picker. Choosing a start month rebuilds the end-month picker, offset by that many
 * years. Save validates the fields in a fixed order and then calls `NoMvpModel`. Add, edit and
 * delete each post an `EventMsg` on success and finish the activity.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import net.calrolix.playticketbar.calrolix.personal.bean.EducationExperience;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:教育经历
 */
public class Education_ExperienceActivity extends BaseActivity {
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.major)
    EditText major;
    @Bind(R.id.education)
    TextView education;
    @Bind(R.id.educationOnclic)
    RelativeLayout educationOnclic;
    @Bind(R.id.starTime)
    TextView starTime;
    @Bind(R.id.starTimeOnclic)
    RelativeLayout starTimeOnclic;
    @Bind(R.id.endTime)
    TextView endTime;
    @Bind(R.id.endTimeOnclic)
    RelativeLayout endTimeOnclic;
    @Bind(R.id.describe)
    EditText describe;
    @Bind(R.id.cancel)
    Button cancel;
    @Bind(R.id.save)
    Button save;
    /**
     * Created in `bindView`; the add, edit and delete requests all go through this instance.
     */
    private NoMvpModel model;
    /**
     * `pvTime1` is built once in `bindView`. `pvTime2` is rebuilt on every start-month selection,
     * so it stays null until the user picks a start month.
     */
    private TimePickerView pvTime1, pvTime2;
    /**
     * Set only by the start picker's callback, never by `getData`. When editing, the user must
     * pick a start month again before the end picker will open.
     */
    private String starTimeSelect;
    /**
     * Holds the label last tapped in the degree dialog. It reaches the `education` view only when
     * d6 is tapped.
     */
    private String educationSelect;
    /**
     * 0 means add and 1 means edit. `setRequest` uses it to choose the request.
     */
    private int add_Edit_type = 0;
    /**
     * -1 means no education level is known yet, and it blocks the start picker. selecteducation
     * stores 3, 3, 4, 2 or 5 here. shouname_number sets the same values from the shown label.
     */
    private int showTimeNumber = -1;
    /**
     * Non-null only when the activity was started with `"bean"`; the edit and delete requests read
     * its id.
     */
    private EducationExperience educationExperience;


    @Override
    public int getContentId() {
        return R.layout.activity_education_experience;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this, "教育经历", null, -1, null, 0);
        // Runs before `getData`, so the picker reads `starTime` before any record text has been
        // copied into it.
        addStartTime();
        model = new NoMvpModel();
        educationExperience = (EducationExperience) getIntent().getSerializableExtra("bean");
        // An existing record prefills the form, switches to edit mode and shows the cancel button.
        // A new record hides that button, so delete cannot be reached without a record to take an
        // id from.
        if (educationExperience != null) {
            getData(educationExperience);
            add_Edit_type = 1;
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        // The title bar's left image asks before leaving. Only the dialog's `cancel` callback
        // finishes the activity; `confirm` leaves the user on the form.
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.showCustomMessageTileEdit2(Education_ExperienceActivity.this, "提示",
                        "你编辑的信息还没保存，确定要放弃编辑吗？", "放弃", "继续编辑", new DialogOnclick() {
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity finishes only through the dialog's
        // `cancel` callback. Other keys fall through to `super`.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CustomDialog.showCustomMessageTileEdit2(Education_ExperienceActivity.this, "提示",
                    "你编辑的信息还没保存，确定要放弃编辑吗？", "放弃", "继续编辑", new DialogOnclick() {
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

    private void getData(EducationExperience bean) {
        name.setText(bean.getSchool());
        major.setText(bean.getMajor());
        education.setText(bean.getEducation());
        starTime.setText(bean.getStartDate());
        endTime.setText(bean.getFinishDate());
        describe.setText(bean.getDetail());
        // Setting the selection to the text length places each cursor after the prefilled text.
        name.setSelection(name.getText().length());
        major.setSelection(major.getText().length());
        describe.setSelection(describe.getText().length());
    }

    private void addEndTime() {
        pvTime2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        Date date = null;
        int d_year = 0;
        String time = starTimeSelect.toString().trim();
        // The first four characters are the year; for example, `"2010.09"` gives `"2010"`.
        String timeYmd = time.substring(0, 4);
        d_year = Integer.parseInt(timeYmd);
        // The end picker starts at the start year plus the typical length of the selected degree
        timeYmd = time.replace(timeYmd, "" + (d_year + showTimeNumber));
        // Worked example: start `"2010.09"` with a degree value of 4 becomes `"2014.09"`, which
        // opens the picker at September 2014.
        if (timeYmd != null && !timeYmd.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM", Locale.ENGLISH);
            try {
                date = sdf.parse(timeYmd);
                Calendar calendar = Calendar.getInstance();
                int y = calendar.get(Calendar.YEAR);
                // The range (start year to the current year) is applied only when the parse
                // succeeds. If it throws, `date` stays null and is still passed to `setTime`.
                pvTime2.setRange(d_year, y);
            } catch (Exception e) {

            }
            pvTime2.setTime(date);
        } else {
            date = new Date();
            pvTime2.setTime(date);
        }
        pvTime2.setCyclic(false);
        pvTime2.setCancelable(true);
        // Selection only writes `endTime`; whether it comes after the start month is checked later
        // in `setRequest`.
        pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                endTime.setText(getTime(date));
            }
        });
    }

    private void addStartTime() {
        pvTime1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        Date date = null;
        String time = starTime.getText().toString().trim();
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Start years run from 1900 to the current year, read from the device clock.
        pvTime1.setRange(1900, y);
        if (time != null && !time.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM", Locale.ENGLISH);
            try {
                // A parse failure leaves `date` null, and that null is still passed to `setTime`
                // below.
                date = sdf.parse(time);
            } catch (Exception e) {

            }
            pvTime1.setTime(date);
        } else {
            try {
                // With no start text, the picker opens at January 1990.
                pvTime1.setTime(new SimpleDateFormat("yyyy.MM", Locale.ENGLISH).parse("1990.1"));
            } catch (Exception e) {

            }
        }
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        // Writes the same `"yyyy.MM"` string to the view and to `starTimeSelect`. It then rebuilds
        // the end picker so it reflects this start month and the current `showTimeNumber`.
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                starTime.setText(getTime(date));
                starTimeSelect = getTime(date);
                addEndTime();
            }
        });
    }


    /**
     * Formats with the default locale, for example March 2012 as `"2012.03"`. This is the same
     * pattern that `dateToStamp` and `addEndTime` parse back.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
        return format.format(date);
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; this screen calls its model directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the `@Bind` fields and the `@OnClick` handler through the generated binder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.educationOnclic, R.id.starTimeOnclic, R.id.endTimeOnclic, R.id.cancel, R.id.save})
    public void onClick(View view) {
        // One handler serves all five bound views, distinguished by view id.
        switch (view.getId()) {
            case R.id.educationOnclic:
                showDialog5();
                break;
            case R.id.starTimeOnclic:
                // Re-derives `showTimeNumber` from the shown label, with spaces removed so it
                // matches the fixed labels. This lets a prefilled record, which never passes
                // through `selecteducation`, open the start picker.
                shouname_number(education.getText().toString().replace(" ", ""));
                if (showTimeNumber != -1) {
                    pvTime1.show();
                } else {
                    ToastUtils.showShort(this, "请选选择您的学历!");
                }
                break;
            case R.id.endTimeOnclic:
                // `pvTime2` exists only after a start month has been chosen, and this check
                // ensures `show()` is never reached before then.
                if (starTimeSelect != null && !starTimeSelect.equals("")) {
                    pvTime2.show();
                } else {
                    ToastUtils.showShort(this, "请先选择开始时间!");
                }
                break;
            case R.id.cancel:
                // In this dialog the `confirm` callback deletes the record and `cancel` does
                // nothing.
                CustomDialog.showCustomMessageTileEdit2(Education_ExperienceActivity.this, "提示",
                        "确定要删除教育经历吗？", "忽略", "删除", new DialogOnclick() {
                            @Override
                            public void confirm() {
                                deleteRquest();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
            case R.id.save:
                // `add_Edit_type` is set to 0 or 1 in this class, which routes to add or edit.
                setRequest(add_Edit_type);
                break;
        }
    }

    /**
     * Inflates a fresh view on every opening, so the highlight is not kept between openings.
     * `educationSelect` and `showTimeNumber` are fields, so they do persist.
     */
    private void showDialog5() {
        View myView = LayoutInflater.from(this).inflate(R.layout.myeducationselect, null);
        final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
        dialog1.setView(myView);
        dialog1.show();
        final TextView d1 = (TextView) myView.findViewById(R.id.d1);
        final TextView d2 = (TextView) myView.findViewById(R.id.d2);
        final TextView d3 = (TextView) myView.findViewById(R.id.d3);
        final TextView d4 = (TextView) myView.findViewById(R.id.d4);
        final TextView d5 = (TextView) myView.findViewById(R.id.d5);
        final TextView d6 = (TextView) myView.findViewById(R.id.d6);
        // d1 to d5 pass indexes 0 to 4 to `selecteducation`; d6 acts as the confirm button.
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecteducation(d1, d2, d3, d4, d5, d6, 0);
            }
        });
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecteducation(d1, d2, d3, d4, d5, d6, 1);
            }
        });
        d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecteducation(d1, d2, d3, d4, d5, d6, 2);
            }
        });
        d4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecteducation(d1, d2, d3, d4, d5, d6, 3);
            }
        });
        d5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecteducation(d1, d2, d3, d4, d5, d6, 4);
            }
        });
        d6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the last tapped label and closes the dialog. If nothing was tapped since
                // the activity started, `educationSelect` is still null here.
                education.setText(educationSelect);
                d6.setTextColor(getResources().getColor(R.color.black1));
                d6.setBackgroundResource(R.color.gray);
                dialog1.dismiss();
            }
        });


    }

    /**
     * Resets d1 to d5 to white, then highlights the tapped one; d6 is never touched here.
     * `showTimeNumber` and `educationSelect` change as soon as an option is tapped, before d6
     * confirms.
     */
    private void selecteducation(TextView d1, TextView d2, TextView d3, TextView d4, TextView d5, TextView d6, int type) {
        d1.setTextColor(getResources().getColor(R.color.black1));
        d1.setBackgroundResource(R.color.white);
        d2.setTextColor(getResources().getColor(R.color.black1));
        d2.setBackgroundResource(R.color.white);
        d3.setTextColor(getResources().getColor(R.color.black1));
        d3.setBackgroundResource(R.color.white);
        d4.setTextColor(getResources().getColor(R.color.black1));
        d4.setBackgroundResource(R.color.white);
        d5.setTextColor(getResources().getColor(R.color.black1));
        d5.setBackgroundResource(R.color.white);
        // Example: index 2 highlights d3, sets `showTimeNumber` to 4 and sets the label `"本科"`.
        switch (type) {
            case 0:
                d1.setTextColor(getResources().getColor(R.color.black));
                d1.setBackgroundResource(R.drawable.topbotom);
                showTimeNumber = 3;
                educationSelect = "高中";
                break;
            case 1:
                d2.setTextColor(getResources().getColor(R.color.black));
                d2.setBackgroundResource(R.drawable.topbotom);
                showTimeNumber = 3;
                educationSelect = "专科";
                break;
            case 2:
                d3.setTextColor(getResources().getColor(R.color.black));
                d3.setBackgroundResource(R.drawable.topbotom);
                showTimeNumber = 4;
                educationSelect = "本科";
                break;
            case 3:

                d4.setTextColor(getResources().getColor(R.color.black));
                d4.setBackgroundResource(R.drawable.topbotom);
                showTimeNumber = 2;
                educationSelect = "硕士";
                break;
            case 4:
                d5.setTextColor(getResources().getColor(R.color.black));
                // d5 alone uses the `topb` drawable rather than `topbotom`.
                d5.setBackgroundResource(R.drawable.topb);
                showTimeNumber = 5;
                educationSelect = "其他";
                break;
        }
    }


    private void setRequest(int type) {
        // All six values are trimmed, so whitespace-only input counts as empty in the checks
        // below.
        String schoolName = name.getText().toString().trim();
        String majorString = major.getText().toString().trim();
        String struts = education.getText().toString().trim();
        String startString = starTime.getText().toString().trim();
        String endString = endTime.getText().toString().trim();
        String describeStr = describe.getText().toString().trim();

        // Checks run in order: school, major, degree, start, end, then date order. The first
        // failure shows a toast and returns, so no request is sent.
        if (schoolName == null || schoolName.equals("")) {
            ToastUtils.showShort(this, "请填写学校");
            return;
        }
        if (majorString == null || majorString.equals("")) {
            ToastUtils.showShort(this, "请填写专业");
            return;
        }
        if (struts == null || struts.equals("")) {
            ToastUtils.showShort(this, "请选择学历");
            return;
        }
        if (startString == null || startString.equals("")) {
            ToastUtils.showShort(this, "请选择在校开始时间");
            return;
        }
        if (endString == null || endString.equals("")) {
            ToastUtils.showShort(this, "请选择在校结束时间");
            return;
        }
        // Compares epoch milliseconds. `"2010.09"` against `"2014.09"` passes, while an equal
        // month or an earlier end month is rejected. An unparseable string counts as 0.
        if (dateToStamp(startString) >= dateToStamp(endString)) {
            ToastUtils.showShort(this, "结束时间不能大于等于开始时间！");
            return;
        }
        // Case 2 would delete, but only 0 and 1 are ever assigned to `add_Edit_type` in this
        // class.
        switch (type) {
            case 0:
                addRquest(schoolName, majorString, struts, startString, endString, describeStr);
                break;
            case 1:
                editRquest(schoolName, majorString, struts, startString, endString, describeStr);
                break;
            case 2:
                deleteRquest();
                break;
        }

    }


    private void addRquest(String schoolName, String majorString, String struts,
                           String startString, String endString, String describeStr) {
        // The loader is shown before the network check, so the no-network branch must dismiss it
        // before returning.
        LoadManager.showLoad(this, "正在保存教育经历");
        Map<String, String> reqMap = new HashMap<>();
        // All three requests on this screen send `"type"` as `"2"`.
        reqMap.put("type", "2");
        reqMap.put("school", schoolName);
        reqMap.put("major", majorString);
        reqMap.put("education", struts);
        reqMap.put("startDate", startString);
        reqMap.put("finishDate", endString);
        reqMap.put("detail", describeStr);
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        // Of the three requests, only add also passes `Sign.headerMap` built from the same
        // parameters.
        model.edutionAddRequest(Sign.headerMap(reqMap), reqMap, new ApiCallBack<EducationExperience>() {
            @Override
            public void onMessage(int code, String message) {
                // `onMessage` and `onFail` only hide the loader. The form stays open with its
                // input, so the user can retry.
                LoadManager.dismissLoad();
            }

            @Override
            public void onSucc(EducationExperience resp) {
                ToastUtils.showShort(Education_ExperienceActivity.this, "保存工作经历成功！");
                LoadManager.dismissLoad();

                // Add, edit and delete all post an `EventMsg` with the same code before finishing.
                EventBus.getDefault().post(new EventMsg(1111987));
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }
        });
    }

    /**
     * Needs `educationExperience` to be non-null for its id. The cancel button that leads here is
     * visible only in edit mode.
     */
    private void deleteRquest() {
        LoadManager.showLoad(this, "正在删除当前工作经历");
        Map reqMap = new HashMap();
        reqMap.put("type", "2");
        reqMap.put("id", educationExperience.getId() + "");

        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        // Unlike add, the delete request passes no signed header map.
        model.edutionDeleteRequest(reqMap, new ApiCallBack<String>() {
            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }

            @Override
            public void onSucc(String resp) {
                ToastUtils.showShort(Education_ExperienceActivity.this, "删除教育经历成功！");
                LoadManager.dismissLoad();

                EventBus.getDefault().post(new EventMsg(1111987));
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }
        });
    }

    private void editRquest(String schoolName, String majorString, String struts,
                            String startString, String endString, String describeStr) {
        LoadManager.showLoad(this, "正在保存教育经历");
        // Sends the same fields as `addRquest` plus the id of the record loaded from the intent;
        // `add_Edit_type` is 1 only when that record exists.
        Map reqMap = new HashMap();
        reqMap.put("type", "2");
        reqMap.put("id", educationExperience.getId() + "");
        reqMap.put("school", schoolName);
        reqMap.put("major", majorString);
        reqMap.put("education", struts);
        reqMap.put("startDate", startString);
        reqMap.put("finishDate", endString);
        reqMap.put("detail", describeStr);
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        model.edutionEditRequest(reqMap, new ApiCallBack<EducationExperience>() {
            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }

            @Override
            public void onSucc(EducationExperience resp) {
                ToastUtils.showShort(Education_ExperienceActivity.this, "保存教育经历成功！");
                LoadManager.dismissLoad();

                EventBus.getDefault().post(new EventMsg(1111987));
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }


        });
    }

    /**
     * 将时间转换为时间戳
     */
    private long dateToStamp(String s) {
        // Example: `"2010.09"` becomes the milliseconds for 1 September 2010 at midnight in the
        // default time zone. Any parse failure returns 0.
        long res = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM");
            Date date = simpleDateFormat.parse(s);
            res = date.getTime();
        } catch (Exception e) {

        }
        return res;
    }

    /**
     * Maps the shown label to the same degree length selecteducation stores. Empty or
     * unrecognized text leaves showTimeNumber unchanged.
     */
    private void shouname_number(String educationTv) {
        if (!TextUtils.isEmpty(educationTv)) {
            if (educationTv.equals("高中")) {
                showTimeNumber = 3;
            } else if (educationTv.equals("专科")) {
                showTimeNumber = 3;
            } else if (educationTv.equals("本科")) {
                showTimeNumber = 4;
            } else if (educationTv.equals("硕士")) {
                showTimeNumber = 2;
            } else if (educationTv.equals("其他")) {
                showTimeNumber = 5;
            }
        }
    }

}
