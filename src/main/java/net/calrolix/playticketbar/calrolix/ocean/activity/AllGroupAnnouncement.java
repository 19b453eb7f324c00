/*
 * Shows one group's announcements in a pull-to-refresh list, 20 per page. bindView reads the group
 * detail and target id from the intent, shows the loading page, wires the pull gestures and asks
 * for page 1. getCarInfo runs the request on an io thread and delivers the reply to an ApiCallBack
 * on the main thread. The callback then uses pageNo, pageX and isFirst to decide whether to
 * replace or extend findBeanList before setAdpter shows it. pageX is shared between the gesture
 * listener and the callbacks, and it is rolled back when a load-more fails or comes back empty.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.message.bean.GroupChatDetailEntity;
import net.calrolix.playticketbar.calrolix.ocean.adapter.AnnoucenmentRecyclerAdapter;
import net.calrolix.playticketbar.calrolix.ocean.bean.AnnouncementVo;
import net.calrolix.playticketbar.ui.activity.GroupNoticeActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AllGroupAnnouncement extends BaseActivity {

    @Bind(R.id.recycler)
    PullableRecyclerView lv;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refrshLl;
    private AnnoucenmentRecyclerAdapter annoucenmentRecyclerAdapter;
    /**
     * The same list instance goes to the adapter constructor and to onLoadSuccess, and it is
     * cleared and filled in place.
     */
    private List<AnnouncementVo> findBeanList = new ArrayList<>();
    /**
     * Highest page requested so far. It is raised before each load-more request and set back to 1
     * when a refresh succeeds.
     */
    private int pageX = 1;
    /**
     * Stays true until setAdpter first runs; while it is true, failures show the full-screen error
     * page instead of finishing the pull gestures.
     */
    private boolean isFirst = true;
    private GroupChatDetailEntity groupChatDetailEntity;
    private String groupUserid;

    OnRetryListener onRetryListener = new OnRetryListener() {

        @Override
        public void onRetry() {
            // A retry shows the loading state again and starts over from page 1.
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            queryGroupAnnouncement(1,groupUserid);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_allgroupannouncement;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    /**
     * The first call sets the layout manager, creates the adapter and switches to the content
     * page; later calls only pass the list to onLoadSuccess.
     */
    private void setAdpter() {
        if (annoucenmentRecyclerAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(layoutManager);
            annoucenmentRecyclerAdapter = new AnnoucenmentRecyclerAdapter(this, findBeanList,groupChatDetailEntity);
            lv.setAdapter(annoucenmentRecyclerAdapter);
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            annoucenmentRecyclerAdapter.onLoadSuccess(findBeanList, true, false);
        }
    }

    private void refreshOrLoadMore() {
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                queryGroupAnnouncement(1,groupUserid);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // pageX goes up before the request so that the callbacks can roll it back to
                // pageNo - 1 if the page fails or is empty.
                pageX++;
                queryGroupAnnouncement(pageX,groupUserid);

            }
        });
    }

    @Override
    public void bindView(Bundle saveInstanceState) {
        TitleManager.showDefaultTitleRight(AllGroupAnnouncement.this, "群公告", "发布新公告");
        groupChatDetailEntity= (GroupChatDetailEntity) getIntent().getParcelableExtra("groupDetail");
        groupUserid=getIntent().getStringExtra("targetId");
        showExceptionPage(onRetryListener,LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        refrshLl.setDownPull(true);
        refrshLl.setUpPull(true);
        queryGroupAnnouncement(1, groupUserid);

        // txt_right is the title bar's right-hand text set just above.
        mRootView.findViewById(R.id.txt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Publishing opens only for a loaded group detail whose manage flag is 1 or 2;
              // otherwise a no-permission toast is shown.
              if (groupChatDetailEntity!=null&&(groupChatDetailEntity.getGroupPurview().getIsManageGroup() ==1 || groupChatDetailEntity.getGroupPurview().getIsManageGroup()==2)) {
                  Intent intent = new Intent(mContext, GroupNoticeActivity.class);
                  intent.putExtra("conversationType", Conversation.ConversationType.GROUP.getValue());
                  intent.putExtra("targetId", groupUserid);
                  startActivity(intent);
              } else {
                  ToastUtils.showLong(AllGroupAnnouncement.this,"您没有权限，发布群公告!");
              }
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example after publishing a notice, reloads from page 1
        // so the list shows fresh data.
        queryGroupAnnouncement(1, groupUserid);
    }

    /**
     * pageNo is final so the anonymous callbacks can compare it, and the groupUserid parameter
     * shadows the field of the same name.
     */
    private void queryGroupAnnouncement(final int pageNo, String groupUserid) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id",groupUserid);
        map.put("pageNo", pageNo+"");
        map.put("pageSize", 20 + "");
        getCarInfo(map, new ApiCallBack<List<AnnouncementVo>>() {
            @Override
            public void onSucc(List<AnnouncementVo> dataBeans) {
                // A null list skips every update below.
                if (dataBeans != null) {
                    // The first load returned nothing, so the adapter is created with an empty
                    // list and a no-data toast is shown. The early return skips the append below.
                    if (isFirst && pageX == 1 && dataBeans.size() <= 0) {
                        findBeanList.clear();
                        findBeanList.addAll(dataBeans);
                        setAdpter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(AllGroupAnnouncement.this, "暂无数据!");
                        return;
                    } else if (pageNo == 1 && !isFirst) {
                        findBeanList.clear();
                        pageX = 1;
                        refrshLl.refreshFinish(0);
                    } else if (pageNo > 1 && !isFirst && dataBeans.size() > 0) {
                        refrshLl.loadmoreFinish(0);
                    } else if (pageNo > 1 && !isFirst && dataBeans.size() == 0) {
                        refrshLl.loadmoreFinish(0);
                        pageX = pageNo - 1;
                        ToastUtils.showShort(AllGroupAnnouncement.this, "没有更多数据啦");
                    } else if (pageNo == 1 && isFirst && dataBeans.size() > 0) {
                        findBeanList.clear();
                        refrshLl.refreshFinish(0);
                    }
                    // Every branch except the empty first load ends here, appending the page and
                    // redrawing.
                    findBeanList.addAll(dataBeans);
                    setAdpter();
                }
            }

            @Override
            public void onFail() {
                // Before the first load the error page with retry is shown. After it, both
                // gestures finish with status 1 and pageX rolls back; if page 4 fails, pageX
                // becomes 3.
                if (isFirst) {
                    showExceptionPage(onRetryListener,LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (pageNo > 1) {
                        pageX = pageNo - 1;
                    }
                }
            }

            @Override
            public void onMessage(int code, String msg) {
                // A server message is handled the same way as a transport failure.
                if (isFirst) {
                    showExceptionPage(onRetryListener,LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (pageNo > 1) {
                        pageX = pageNo - 1;
                    }
                }
            }
        });
    }

    /**
     * 查询群公告
     */
    public void getCarInfo(Map<String, String> param, final ApiCallBack<List<AnnouncementVo>> myApiCallBack) {
        // The work runs on an io thread and results arrive on the main thread, so the callbacks
        // can touch views. A success code passes the data to onSucc, an invalid-token code hands
        // off to AppManager.startLoninHome without calling back, any other code goes to onMessage,
        // and an error goes to onFail.
        ApiManager.QUERYANNOUNCEMENT(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe
                        (new Action1<BaseEntity<List<AnnouncementVo>>>() {
                            @Override
                            public void call(BaseEntity<List<AnnouncementVo>> apiMyinfo) {
                                if (apiMyinfo.getCode() == Constant.SUCCESS) {
                                    myApiCallBack.onSucc(apiMyinfo.getData());
                                } else if(apiMyinfo.getCode()== Constant.INVOIDTOKEN){
                                    AppManager.startLoninHome(apiMyinfo.getCode());
                                    return;
                                } else  {
                                    myApiCallBack.onMessage(apiMyinfo.getCode(),apiMyinfo.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                myApiCallBack.onFail();
                            }
                        });
    }

}
