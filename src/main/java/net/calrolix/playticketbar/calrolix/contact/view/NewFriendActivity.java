/*
 * Lists incoming friend requests, first from rows cached in the local database and then from the
 * server's list. The server's list is written back to the database on a background thread.
 * Long-pressing a row asks for confirmation, then deletes that request on the server and, once the
 * server confirms, from the list and database. Tapping a row opens the sender's profile.
 * newFriendBeanList is the one list the adapter wraps, so every load clears and refills it in
 * place, and a lazily built exception view covers the content for the loading, empty and error
 * states.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ExceptionView;
import net.calrolix.playticketbar.calrolix.contact.adapter.NewFriendAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.NewFriendBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.NewFriendEntity;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.NewFriendDbUtils;
import net.calrolix.playticketbar.calrolix.message.chat.utils.SystemMessageDBUtil;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

/**
 * @description class descript :新朋友
 */
public class NewFriendActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.newfriend_lv)
    ListView newfriendLv;

    /**
     * Backs friendAdapter; cache reads, network results and deletions all change this same
     * instance.
     */
    private List<NewFriendBean> newFriendBeanList=new ArrayList<>();
    private NewFriendAdapter friendAdapter;
    private NewFriendDbUtils newFriendDbUtils;
    /**
     * Rows from the last cache read; the failure callbacks use it to keep cached requests visible
     * instead of showing an error page.
     */
    private List<NewFriendEntity> newFriendEntities;
    /**
     * Stays false until the first onStop, so onResume reloads only after the activity has been
     * stopped.
     */
    private boolean isFirst;

    /**
     * Retry shows the loading state and repeats only the network request.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(mOnRetryListener,LoadingState.STATE_LOADING);
            getNewFriends();
        }
    };

    @Override
    public void bindView(Bundle savedInstanceState) {
        SystemMessageDBUtil.getInstance().setNewRead();
        initView();
        initData();
    }

    private void initView() {//初始化控件
        // The loading page covers the list until cached rows or a response reach setAdapter, which
        // shows the content page.
        showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
        TitleManager.showBlueTitle(this, "新的朋友", null, -1, "添加", 0);
        findViewById(R.id.txt_right).setVisibility(View.GONE);
        newfriendLv.setOnItemLongClickListener(this);
        newfriendLv.setOnItemClickListener(this);
        // Must be set before initData, since the cache read uses it.
        newFriendDbUtils=NewFriendDbUtils.getInstance();
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Reading the cache first lets stored requests appear while the network request is
        // pending.
        getNewFriendCache();
        getNewFriends();
    }

    /**请求新的朋友数据*/
    private void getNewFriends(){
        HashMap<String,String> putMap=new HashMap<>();
        ContactModel.getInstance().getNewFriend(Sign.headerMap(putMap), new ApiCallBack<List<NewFriendBean>>() {
            @Override
            public void onSucc(List<NewFriendBean> data) {
                // The list is cleared and the adapter notified before the response is checked, so
                // no stale rows are drawn. For null data the list stays empty and the page state
                // is left unchanged.
                newFriendBeanList.clear();
                if (friendAdapter != null) {
                    friendAdapter.notifyDataSetChanged();
                }
                if (data!=null){
                    // An empty response shows the empty page and leaves the database cache as it
                    // was.
                    if (data.size()<=0){
                        showExceptionPage(mOnRetryListener,LoadingState.STATE_EMPTY);
                    }else {
                        newFriendBeanList.addAll(data);
                        setAdapter();
                        updateNewFriendCache(newFriendBeanList);
                    }
                }
            }

            @Override
            public void onFail() {
                if (newFriendEntities==null||newFriendEntities.size()<=0){
                    showExceptionPage(mOnRetryListener,LoadingState.STATE_ERROR);
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (newFriendEntities==null||newFriendEntities.size()<=0){
                    showExceptionPage(mOnRetryListener,LoadingState.STATE_ERROR);
                }
            }
        });

    }

    /**
     * The adapter is created once around newFriendBeanList, and later calls only notify it of
     * in-place changes.
     */
    private void setAdapter() {
        showContentPage();
        if (friendAdapter == null) {
            friendAdapter = new NewFriendAdapter(newFriendBeanList);
            newfriendLv.setAdapter(friendAdapter);
        }else{
            friendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 将好友信息缓存到数据库
     * @param newFriendBeanList 好友列表
     */
    private void updateNewFriendCache(final List<NewFriendBean> newFriendBeanList){
        // The list is copied because the thread iterates it while the UI thread may clear and
        // refill the live list on the next load. The parameter shadows the field of the same name.
        final List<NewFriendBean> snapshot = newFriendBeanList == null ? null : new ArrayList<>(newFriendBeanList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // All stored rows are deleted first, so a null list just empties the cache.
                newFriendDbUtils.deleteAll();
                if (snapshot != null) {
                    for (int i = 0; i < snapshot.size(); i++) {
                        NewFriendBean newFriendBean=snapshot.get(i);
                        NewFriendEntity newFriendEntity = new NewFriendEntity(newFriendBean.getId(),newFriendBean.getUserId(),newFriendBean.getName(),newFriendBean.getGroupName(),newFriendBean.getCompany(),newFriendBean.getHeading(),newFriendBean.getStatus(),newFriendBean.getResource(),newFriendBean.getAuthStatus(),newFriendBean.getTrueName());
                        newFriendDbUtils.insert(newFriendEntity);
                    }
                }
            }
        }).start();
    }
    /**获取通讯录新的朋友缓存数据*/
    public void getNewFriendCache() {
        // Clearing first keeps rows from being appended twice when onResume repeats the cache
        // read.
        newFriendBeanList.clear();
        newFriendEntities = newFriendDbUtils.queryAll();
        // With no cached rows the list stays empty, the adapter is not notified and the page is
        // left as it was.
        if (newFriendEntities != null&&newFriendEntities.size()>0) {
            for (NewFriendEntity newFriendEntity:newFriendEntities){
                NewFriendBean newFriendBean=new NewFriendBean();
                newFriendBean.setAuthStatus(newFriendEntity.getAuthStatus());
                newFriendBean.setCompany(newFriendEntity.getCompany());
                newFriendBean.setGroupName(newFriendEntity.getGroupName());
                newFriendBean.setHeading(newFriendEntity.getHeading());
                // Entity ids are long and are narrowed to int for the bean.
                newFriendBean.setId((int)newFriendEntity.getId());
                newFriendBean.setResource(newFriendEntity.getResource());
                newFriendBean.setStatus(newFriendEntity.getStatus());
                newFriendBean.setUserId(newFriendEntity.getUserId());
                newFriendBean.setName(newFriendEntity.getName());
                newFriendBean.setTrueName(newFriendEntity.getTrueName());
                newFriendBeanList.add(newFriendBean);
            }
            setAdapter();
        }
    }

    @Override
    protected void showExceptionPage(OnRetryListener listener, LoadingState state) {

        try {
            // The view is inflated from the stub and configured only on the first call. The retry
            // listener and texts from that call stay in effect, and later calls only change the
            // state.
            if (null == mExceptionView) {
                mExceptionView = (ExceptionView) exceptionStub.inflate();
                mExceptionView.withLoadingIco()
                        .withLoadingText("")
                        .withLoadedEmptyText("暂无新的朋友")
                        .withEmptyIco(R.drawable.icon_empty)
                        .withLoadedErrorText("服务器错误")
                        .withErrorIco(R.drawable.icon_empty)
                        .withbtnNoNetText("没有网络")
                        .withNoNetIco(R.drawable.icon_nonet)
                        .withRetryListener(listener)
                        .bind();
            }
            mExceptionView.setState(state);
            // Content is hidden with INVISIBLE, which keeps its layout space, while the exception
            // view is shown over it.
            contentStub.setVisibility(View.INVISIBLE);
            exceptionStub.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            getNewFriendCache();
            getNewFriends();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFirst = true;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        final NewFriendBean pressedBean = newFriendBeanList.get(position);
        CustomDialog.showCustomMessageTile1(this, "提示", "确定删除?", new DialogOnclick() {
            @Override
            public void confirm() {
                // The entry is the one captured when the long press happened.
                if (pressedBean!=null){
                    deleteApply(pressedBean);
                }
            }

            @Override
            public void cancel() {

            }
        });
        // Returning true consumes the long press, so the row's click listener does not also open
        // the profile.
        return true;
    }

    /**删除申请*/
    private void deleteApply(final NewFriendBean newFriendBean){
        Map<String,String> putMap=new HashMap<>();
        // The request id is sent as its decimal string in both the signed header map and the body
        // map.
        putMap.put("id",newFriendBean.getId()+"");
        ContactModel.getInstance().deleteAppply(Sign.headerMap(putMap),  putMap, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                // The list, the empty-page check and the database row are updated only after the
                // server confirms. The row is looked up by the same id string before it is
                // deleted.
                newFriendBeanList.remove(newFriendBean);
                friendAdapter.notifyDataSetChanged();
                if (newFriendBeanList.size()<=0){
                    showExceptionPage(mOnRetryListener,LoadingState.STATE_EMPTY);
                }
                NewFriendEntity newFriendEntity=newFriendDbUtils.queryById(newFriendBean.getId()+"");
                if (newFriendEntity!=null){
                    newFriendDbUtils.delete(newFriendEntity);
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showShort(NewFriendActivity.this,"删除失败");
            }

            @Override
            public void onMessage(int code, String message) {
                // Server messages are shown as they arrive instead of the generic failure text.
                ToastUtils.showShort(NewFriendActivity.this,message);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The profile screen receives the user id as a string and a fixed resource value of 2.
        long userId = newFriendBeanList.get(position).getUserId();
        Intent intent = new Intent(NewFriendActivity.this, UserPersonDetailActivity.class);
        intent.putExtra("userId", userId + "");
        intent.putExtra("resource", "2");
        startActivity(intent);
    }


    @Override
    public int getContentId() {
        return R.layout.activity_new_friend;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
