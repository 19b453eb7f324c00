/*
 * Shows the user's group chats in two lists, one for groups they manage and one for groups they
 * joined. bindView runs initView, then initData. initData shows the loading page, fills both lists
 * from the local database cache, then starts the network request. A successful response redraws
 * both lists through the same setAdapter path and rewrites the cache on a background thread. The
 * cache read and that rewrite lock on the shared GroupDbUtils instance, and after the activity has
 * been stopped once, each onResume repeats the cache read and request.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.adapter.GroupAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.GroupDbUtils;

/**
 * @description class descript :我加入的群聊
 */
public class MyGroupActivty extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.lv_managergroup)
    MyListView mLvManagergroup;
    @Bind(R.id.lv_addgroup)
    MyListView mLvAddgroup;
    /*接口请求到数据集合*/
    private List<GroupBean> mGroupList = new ArrayList<>();
    private List<GroupBean> mGroupManageList = new ArrayList<>();//找到的管理的群
    private List<GroupBean> mGroupJionList = new ArrayList<>();//找到加入的群
    /**
     * Rows last read from the database by getGroupCache; the failure callbacks check it so an
     * error page never covers cached groups.
     */
    private List<GroupBean> groupBeens;//缓存的群
    private GroupAdapter mAdapter1, mAdapter2;

    private GroupDbUtils groupDbUtils;

    /**
     * Retry from the error page shows loading again and repeats only the network request, not the
     * cache read.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            getGroups();
        }
    };

    /**
     * Stays false until the first onStop, so onResume reloads only when the activity returns after
     * having been stopped.
     */
    private boolean isFirst;

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
        initData();
    }

    /*布局实例化*/
    private void initView() {
        TitleManager.showDefaultTitleRight(this, "我的群", "创建群");
        findViewById(R.id.txt_right).setVisibility(View.GONE);
        // Must be set before initData, because both getGroupCache and updateGroupCache lock on
        // this instance.
        groupDbUtils = GroupDbUtils.getInstance();
    }

    /**
     * 加载数据
     */
    private void initData() {
        showExceptionPage(LoadingState.STATE_LOADING);
        mLvAddgroup.setOnItemClickListener(this);
        mLvManagergroup.setOnItemClickListener(this);
        // Reading the cache first lets stored groups replace the loading page while the request is
        // still pending.
        getGroupCache();
        getGroups();
    }

    /**群列表*/
    private void getGroups(){
        HashMap<String,String> putMap=new HashMap<String, String>();
        ContactModel.getInstance().getGroups(Sign.headerMap(putMap), new ApiCallBack<List<GroupBean>>() {
            @Override
            public void onSucc(List<GroupBean> data) {
                List<GroupBean> tempList=new ArrayList<>();
                setAdapter(data);
                updateGroupCache(data);
            }

            @Override
            public void onFail() {
                // An error replaces the page only when no cached groups were loaded; otherwise the
                // cached lists stay visible.
                if (groupBeens==null||groupBeens.size()<=0){
                    showExceptionPage(LoadingState.STATE_ERROR);
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (groupBeens==null||groupBeens.size()<=0){
                    showExceptionPage(LoadingState.STATE_ERROR);
                }
            }
        });

    }

    /**
     * 数据适配
     */
    private void setAdapter(List<GroupBean> data) {
        // The content page is shown even for null data, in which case both lists end up empty.
        showContentPage();
        mGroupList.clear();
        mGroupManageList.clear();
        mGroupJionList.clear();
        if (data != null){
            mGroupList.addAll(data);
            // Role 1 or 2 goes to the managed list and 3 to the joined list; any other role
            // appears in neither. For example, roles 1, 3, 2, 4 give two managed groups, one
            // joined group and one left out.
            for (GroupBean groupBean :mGroupList){
                if (groupBean.getRole() == 1||groupBean.getRole() == 2){
                    mGroupManageList.add(groupBean);
                }else if (groupBean.getRole() == 3){
                    mGroupJionList.add(groupBean);
                }
            }
        }
        //群列表数据
        if (mAdapter1 == null){
            mAdapter1 = new GroupAdapter(mGroupManageList);
            mLvManagergroup.setAdapter(mAdapter1);
        }else {
            mAdapter1.notifyDataSetChanged();
        }
        //加入的群
        if (mAdapter2 == null){
            mAdapter2 = new GroupAdapter(mGroupJionList);
            mLvAddgroup.setAdapter(mAdapter2);
        }else {
            mAdapter2.notifyDataSetChanged();
        }
    }

    private void updateGroupCache(final List<GroupBean> data) {
        // The database rewrite runs off the UI thread. The lock on groupDbUtils keeps
        // getGroupCache from reading between deleteAll and the inserts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (groupDbUtils) {
                    // The delete comes before the null check, so a null response still empties the
                    // cache.
                    groupDbUtils.deleteAll();
                    if (data == null) {
                        return;
                    }
                    for (GroupBean groupBean : data) {
                        groupDbUtils.insert(groupBean);
                    }
                }
            }
        }).start();
    }
    /**得到群缓存信息*/
    private void getGroupCache(){
        // Runs on the calling thread and waits here while a background rewrite holds the lock.
        synchronized (groupDbUtils) {
            groupBeens=groupDbUtils.queryAll();
        }
        if (groupBeens != null&&groupBeens.size()>0) {
            setAdapter(groupBeens);
        }
    }

    /**
     * Shorthand that always attaches this activity's retry listener to the exception page.
     */
    public void showExceptionPage(LoadingState loadingState) {
        showExceptionPage( mOnRetryListener, loadingState);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new Bundle();
        if (parent.getId() == R.id.lv_managergroup
                && mGroupManageList.get(position).getId() != 1
                && mGroupManageList.get(position).getId() != 2
                && mGroupManageList.get(position).getId() != 3
                && mGroupManageList.get(position).getId() != 4
                && mGroupManageList.get(position).getId() != 5
                && mGroupManageList.get(position).getId() != 6){
            long groupId = mGroupManageList.get(position).getId();
            int comparedToSeven = groupId < 7 ? -1 : groupId == 7 ? 0 : 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 51){
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            getGroupCache();
            getGroups();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFirst = true;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_mygroup_activty;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

}
