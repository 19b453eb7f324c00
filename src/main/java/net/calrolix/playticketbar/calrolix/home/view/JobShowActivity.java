/*
 * Shows one job posting passed in the launching Intent under "item". bindView reads the entity and
 * the "isDelete" flag and adjusts the title bar, then initView looks up every widget before
 * initData fills them, so that order must be kept. Clicks on the title's share text, the contact
 * row and the phone row all go through onClick; sharing and chatting need a logged-in user.
 * updatejobinfostatus wraps a status-update API call and reports its outcome through an
 * ApiCallBack on the main thread.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Uses no presenter. employmentEntity is the single source for every shown value and every click
 * action.
 */
public class JobShowActivity extends BaseActivity implements View.OnClickListener {

    private TextView iob_show_job, jobshow_salary, jobshow_time, jobshow_position, jobshow_require, jobshow_location, jobshow_des;
    private LinearLayout jobshow_benefits, jobshow_benefits1;
    /**
     * Holds the welfare entries from the most recent split; initData reassigns it.
     */
    private String[] strings = {};
    EmploymentEntity employmentEntity;
    private TextView releasse_person_name, releasse_person_company;
    Dialog dialog;
    private RelativeLayout rl_job_show_contact, rl_job_show_tel;
    private LinearLayout ll_contact_tel, ll__job_release_benefits;
    private RelativeLayout rl_release_person_company;
    private String isShowDelete;

    @Override
    public void bindView(Bundle saveInstanceState) {
        // The right-hand title text acts as the share button; its clicks are handled in onClick.
        TitleManager.showDefaultTitleRight(this, "详情", "分享");
        findViewById(R.id.txt_right).setOnClickListener(this);
        // getParcelableExtra returns null when the "item" extra is absent, and every later step
        // dereferences the entity, so callers must always pass it.
        employmentEntity = getIntent().getParcelableExtra("item");
        //1表示有删除按钮
        isShowDelete = getIntent().getStringExtra("isDelete");
        // Any value other than "1", including a missing extra (null), hides the right-hand image.
        if (!"1".equals(isShowDelete)){
            findViewById(R.id.img_right).setVisibility(View.GONE);
        }
        //状态（0：取消发布，1：发布中）
        if (employmentEntity.getStatus() == 0 ){
            // A posting with status 0 cannot be shared, so the share text is hidden.
            findViewById(R.id.txt_right).setVisibility(View.GONE);
        }
        // initView must run first, because initData writes into the fields it assigns.
        initView();
        initData();
    }
    private void initView() {
        iob_show_job = (TextView) findViewById(R.id.iob_show_job);
        //薪资
        jobshow_salary = (TextView) findViewById(R.id.jobshow_salary);
        //更新时间
        jobshow_time = (TextView) findViewById(R.id.jobshow_time);
        //工作职位
        jobshow_position = (TextView) findViewById(R.id.jobshow_position);
        //要求：工作经验/学历
        jobshow_require = (TextView) findViewById(R.id.jobshow_require);
        //福利
        jobshow_benefits = (LinearLayout) findViewById(R.id.jobshow_benefits);
        jobshow_benefits1 = (LinearLayout) findViewById(R.id.jobshow_benefits1);
        //工作地点
        jobshow_location = (TextView) findViewById(R.id.jobshow_location);
        //岗位描述
        jobshow_des = (TextView) findViewById(R.id.jobshow_des);
        //联系人
        releasse_person_name = (TextView) findViewById(R.id.releasse_person_name);
        rl_job_show_contact = (RelativeLayout) findViewById(R.id.rl_job_show_contact);
        rl_job_show_contact.setOnClickListener(this);
        rl_job_show_tel = (RelativeLayout) findViewById(R.id.rl_job_show_tel);
        rl_job_show_tel.setOnClickListener(this);
        ll_contact_tel = (LinearLayout) findViewById(R.id.ll_contact_tel);
        ll__job_release_benefits = (LinearLayout) findViewById(R.id.ll__job_release_benefits);
        releasse_person_company = (TextView) findViewById(R.id.releasse_person_company);
        rl_release_person_company = (RelativeLayout) findViewById(R.id.rl_release_person_company);
    }
    private void initData() {
        iob_show_job.setText(employmentEntity.getJob());
        jobshow_salary.setText(employmentEntity.getSalary());
        // time must be a decimal string that fits in a long. Long.valueOf throws
        // NumberFormatException otherwise, and also for null.
        jobshow_time.setText(TimeUtil.timeLogicNew(Long.valueOf(employmentEntity.getTime())));
        jobshow_position.setText(employmentEntity.getJob());
        // Joined with a slash; for example, years "3" and education "Bachelor" give "3/Bachelor".
        jobshow_require.setText(employmentEntity.getYears() + "/" + employmentEntity.getEducation());

        // A user viewing their own posting gets no contact or phone row. getUser_id() must not be
        // null at this point.
        if (employmentEntity.getUser_id().equals(UserManager.getInstance().getUserId())) {
            ll_contact_tel.setVisibility(View.GONE);
        }
        // Type 1 postings show the company row, while for other types the row keeps its layout
        // visibility. An empty company string leaves the text as it is.
        if (employmentEntity.getType() == 1){
            rl_release_person_company.setVisibility(View.VISIBLE);
            if (!"".equals(employmentEntity.getUserCompany()))
            releasse_person_company.setText(employmentEntity.getUserCompany());
        }
        // Resets the first tag row to wrap its content with no margins before any tags are added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,0,0);
        jobshow_benefits.setLayoutParams(params);
        // Entries are split on the full-width comma "，", not ",". "A，B，C" gives three tags, while
        // an empty welfare string splits into one empty entry, which hides the benefits section. A
        // null welfare throws here.
        strings = employmentEntity.getWelfare().split("，");
        for (int i = 0; i < strings.length; i++) {
            // Indices 0 to 5, the first six entries, go into the first row; index 6 and later go
            // into jobshow_benefits1.
            if (i <= 5) {
                TextView textView = new TextView(mContext);
                // Weight 1 shares the row width evenly between the tags.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                params1.gravity = Gravity.CENTER_VERTICAL;
                // The first tag gets no left margin, so it lines up with the start of the row.
                if (i == 0){

                    params1.setMargins(0,0,10,0);
                }else {
                    params1.setMargins(10,0,10,0);

                }
                textView.setLayoutParams(params1);
                textView.setTextSize(12);
                textView.setMaxLines(1);
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_border));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_main_blue));
                textView.setText(strings[i]);
                // An entry of "无" or an empty entry is not added and instead hides
                // ll__job_release_benefits. Tags added before it are not removed.
                if (!"无".equals(strings[i]) && !"".equals(strings[i]))
                jobshow_benefits.addView(textView);
                else ll__job_release_benefits.setVisibility(View.GONE);
            } else {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                params1.gravity = Gravity.CENTER_VERTICAL;
                if (i == 0){

                    params1.setMargins(0,0,10,0);
                }else {
                    params1.setMargins(10,0,10,0);

                }
                textView.setLayoutParams(params1);
                textView.setTextSize(12);
                textView.setMaxLines(1);
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_border));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_main_blue));
                textView.setText(strings[i]);
                // Entries after the sixth are added without the "无"/empty check applied to the
                // first row.
                jobshow_benefits1.addView(textView);
            }

        }
        jobshow_location.setText(employmentEntity.getLocation());
        jobshow_des.setText(employmentEntity.getExplanation());
        releasse_person_name.setText(employmentEntity.getUser_truename());
    }

    /**
     * Passed to ShareDiogView. handleMessage only defers to the base Handler, so messages sent to
     * it have no effect in this class.
     */
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_job_show_tel:
                // Opens the dialer with the poster's number through diallPhone.
                diallPhone(employmentEntity.getTele());
                break;
            case R.id.txt_right:
                if (UserManager.getInstance().isLogin()) {
                    // The ShareDiogView is built from the entity, the handler and 3; this activity
                    // keeps no reference to it.
                    ShareDiogView shareDiogView = new ShareDiogView(this, employmentEntity, shareHandler, 3);
                } else {
                    // Guests are sent to the login screen and told the feature is unavailable; the
                    // share is not resumed after they log in.
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showLong(this, "您未登录，暂时无法使用");
                }
                break;
            case R.id.rl_job_show_contact:

                if (UserManager.getInstance().isLogin()) {
                    if (ContactDbUtils.getInstance().queryByUserId("" + employmentEntity.getUser_id()) == null) {
                        final Uri uri = Uri.parse("rong://" + getApplicationInfo().processName).buildUpon()
                                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                                .appendQueryParameter("targetId", employmentEntity.getUser_id() + "").appendQueryParameter("title", employmentEntity.getUser_truename())
                                .build();
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                uri);
                        intent.putExtra("userId", employmentEntity.getUser_id() + "");
                        intent.putExtra("userUri", employmentEntity.getUser_heading());
                        intent.putExtra("userName", employmentEntity.getUser_truename());
                        startActivity(intent);
                        finish();
                    } else {
                        RongIM.getInstance().startPrivateChat(this, employmentEntity.getUser_id() + "", employmentEntity.getUser_truename());
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showLong(this, "您未登录，暂时无法使用");
                }
                break;
        }
    }

    public void diallPhone(String phoneNum) {
        // ACTION_DIAL only pre-fills the dialer and places no call. A null number becomes
        // "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Sends the parameters on an io thread and calls back on the main thread. SUCCESS calls onSucc
     * with a fixed message. INVOIDTOKEN hands off to AppManager.startLoninHome without calling
     * back. Any other code goes to onMessage, and a thrown error goes to onFail.
     */
    public void updatejobinfostatus(Map<String, String> hashMap, final ApiCallBack<String> callBack) {
        ApiManager.updatejobinfostatus(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc("提交成功");
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            callBack.onMessage(entity.getCode(), entity.getMessage());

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
    public int getContentId() {
        return R.layout.activity_job_show;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter; network calls are made directly from the activity.
        return null;
    }
}
