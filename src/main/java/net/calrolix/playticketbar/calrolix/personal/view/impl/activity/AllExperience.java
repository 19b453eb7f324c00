/*
 * Shows a user's work and education history. When the shown user is the logged-in user, it adds
 * edit buttons that open the job and education editing screens. bindView sets the title, reads
 * userId from the intent and creates the NoMvpModel. Every onResume then calls requestGetData,
 * which checks the id and the network, requests the user details and passes them to getData on
 * success. getData picks the edit mode by comparing ids and shows each list only when it has
 * entries. Leaving through the title back button or the back key posts the same EventMsg before
 * finishing.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.EducationAllAdapter;
import net.calrolix.playticketbar.calrolix.personal.adapter.JobAllAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.UserDetailBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有个人经历
 */

public class AllExperience extends BaseActivity {

    private String userId;
    /**
     * True when userId is the logged-in user's id; both adapters receive it as their edit mode.
     */
    private boolean type;
    private JobAllAdapter jobAdapter;
    private EducationAllAdapter edAdapter;
    private NoMvpModel model;
    @Bind(R.id.jobEdit)
    TextView jobEdit;
    @Bind(R.id.listView1)
    MyListView listView1;
    @Bind(R.id.list1Lin)
    View list1Lin;
    @Bind(R.id.educationEdit)
    TextView educationEdit;
    @Bind(R.id.listView2)
    MyListView listView2;
    @Bind(R.id.list2Lin)
    View list2Lin;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_all_experience;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"背景经历");
        // The title's left image gets its own handler so this way out also posts the event; the
        // back key does the same in onKeyDown.
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回前发送事件
                EventBus.getDefault().post(new EventMsg(1111987));
                finish();
            }
        });
        // Read from the "userId" extra; when that extra is absent the value is null and
        // requestGetData stops with a toast.
        userId=getIntent().getStringExtra("userId");
        model=new NoMvpModel();
    }

    private void getData(UserDetailBean data) {
        // Compares the logged-in id with userId: for example both "42" makes the edit buttons
        // visible and type true, while a different id hides them and sets type false.
        if (UserManager.getInstance().getUserId().equals(userId)){//个人主页自己显示
            jobEdit.setVisibility(View.VISIBLE);
            educationEdit.setVisibility(View.VISIBLE);
            type=true;
        }else {//访问他人详情不显示编辑
            jobEdit.setVisibility(View.GONE);
            educationEdit.setVisibility(View.GONE);
            type=false;
        }
        // A null or empty work list hides both the list and its container; otherwise each load
        // builds a new adapter over the new data and replaces the old one.
        if(data.getWorkExp()!=null&&data.getWorkExp().size()>0){
            jobAdapter=new JobAllAdapter(this,data.getWorkExp());
            listView1.setAdapter(jobAdapter);
            listView1.setVisibility(View.VISIBLE);
            list1Lin.setVisibility(View.VISIBLE);
            jobAdapter.showEdit(type);
            jobAdapter.notifyDataSetChanged();
        }else {
            listView1.setVisibility(View.GONE);
            list1Lin.setVisibility(View.GONE);
        }
        if(data.getEduExp()!=null&&data.getEduExp().size()>0){
            edAdapter=new EducationAllAdapter(this,data.getEduExp());
            listView2.setAdapter(edAdapter);
            listView2.setVisibility(View.VISIBLE);
            list2Lin.setVisibility(View.VISIBLE);
            edAdapter.showEdit(type);
            edAdapter.notifyDataSetChanged();
        }else {
            listView2.setVisibility(View.GONE);
            list2Lin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.jobEdit, R.id.educationEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jobEdit:
                // Both editor screens are opened without extras.
                startActivity(new Intent(this, Job_ExperienceActivity.class));
                break;
            case R.id.educationEdit:
                startActivity(new Intent(this, Education_ExperienceActivity.class));
                break;
        }
    }

    /**
     * Retry action for the error and no-network pages: it returns to the loading page and requests
     * again.
     */
    private OnRetryListener mOnRetryListener=new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            requestGetData();
        }
    };
    /**获取数据**/
    public void requestGetData(){
        // A null or empty id shows a toast and returns before the loading page, so the page is
        // left as it was.
        if (TextUtils.isEmpty(userId)){
            ToastUtils.showShort(this,"上层界面传递过来的用户Id为空！");
            return;
        }
        showExceptionPage(LoadingState.STATE_LOADING);
        // Without a network connection no request is made, and the no-network page offers retry.
        if (!NetWorkUtil.isNetWorkConnected(this)){
            ToastUtils.showShort(this,getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId",userId);
        model.userDetailsDataRequest(params,new ApiCallBack<UserDetailBean>() {
            @Override
            public void onSucc(UserDetailBean data) {
                // getData runs before showContentPage so both lists are filled and shown or hidden
                // before the content appears.
                getData(data);
                showContentPage();
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            // A status message from the server is handled like a failure: the error page shows and
            // the message text is not displayed.
            @Override
            public void onMessage(int status, String message) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * Sends every exception page in this class through mOnRetryListener, so retrying always
     * reloads the data.
     */
    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on each resume reloads the lists after the user comes back from an editor
        // screen.
        requestGetData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the event, finishes and consumes the key; other keys return false and
        // are not handled here.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            EventBus.getDefault().post(new EventMsg(1111987));//返回前发送事件
            finish();
            return true;
        }
        return false;
    }
}
