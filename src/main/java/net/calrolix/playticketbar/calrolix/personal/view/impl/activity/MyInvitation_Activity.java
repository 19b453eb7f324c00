/*
 * Shows the current user's invitations: a header with daily and total counts above a list that
 * grows only through load-more, since pull-down refresh is switched off. bindView resets a
 * per-user preference flag, wires load-more and the right title button, then loads page 1 with
 * getDataRequest. Later pages come from getDataRequestIndex, driven by index. Both paths pass a
 * successful response to getData, which rewrites the header and appends to the invitations list
 * shared with the adapter.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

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
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.MyInvitationAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.InvitationVO;
import net.calrolix.playticketbar.calrolix.personal.model.FriendModel;

/**
 * 我的分享
 */
public class MyInvitation_Activity extends BaseActivity {
    @Bind(R.id.titleText)
    TextView titleText;
    @Bind(R.id.textLeft)
    TextView textLeft;
    @Bind(R.id.callerListView)
    PullableListView callerListView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    /**
     * This is the list backing the adapter. Items are appended to it and never removed, so pages
     * accumulate.
     */
    private List<InvitationVO.Invitation> invitations;
    private FriendModel model;
    private MyInvitationAdapter adapter;
    /**
     * The page most recently requested. It is incremented before a load-more and decremented when
     * that page comes back empty or fails, so the next load-more asks for the same page again.
     */
    private int index = 1;

    @Override
    public int getContentId() {
        return R.layout.activity_my_invitation;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitleRight(this, "我的分享", "分享奖励");
        // The preference key combines the user id with "ONECTIONNUMBER", so each user has a
        // separate flag; opening this screen sets that flag to false.
        SharedPreferencesUtils.setBoolean(MyInvitation_Activity.this, UserManager.getInstance().getUserId() + "ONECTIONNUMBER", false);
        // Pull-down is disabled, which is why onRefresh below has an empty body.
        refreshView.setDownPull(false);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Pre-increment: the first load-more requests page 2, because page 1 came from
                // getDataRequest.
                getDataRequestIndex(++index);
            }
        });

        this.findViewById(R.id.txt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyInvitation_Activity.this, InviteFriends_Activity.class));
            }
        });

        // Both must exist before getDataRequest runs: it calls model at once, and its success path
        // appends to invitations.
        model = new FriendModel();
        invitations = new ArrayList<>();
        getDataRequest();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * 获取邀请
     */
    private void getDataRequest() {
        // The initial load always asks for page 1 with pageSize 20. When offline it shows the
        // no-network page and sends nothing, unlike load-more.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(MyInvitation_Activity.this)) {
            ToastUtils.showShort(MyInvitation_Activity.this, MyInvitation_Activity.this.getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("pageNo", "1");
        parms.put("pageSize", "20");
        model.retrieveMyInvitationListRequest(parms, new ApiCallBack<InvitationVO>() {
            @Override
            public void onSucc(InvitationVO data) {
                // Non-null data counts as success even if its list is empty. The header is still
                // filled and the content page is shown.
                if (data != null) {
                    getData(data);
                    showContentPage();
                } else {
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }

            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            getDataRequest();
        }
    };

    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }
    /**
     * 获取邀请
     */
    private void getDataRequestIndex(int pageIndex) {
        // Being offline only shows a toast here. The request still runs and ends in one of the
        // callbacks below.
        if (!NetWorkUtil.isNetWorkConnected(MyInvitation_Activity.this)) {
            ToastUtils.showShort(MyInvitation_Activity.this, MyInvitation_Activity.this.getResources().getString(R.string.networkNo));
        }
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("pageNo", pageIndex + "");
        parms.put("pageSize", "20");
        model.retrieveMyInvitationListRequest(parms, new ApiCallBack<InvitationVO>() {
            @Override
            public void onSucc(InvitationVO data) {
                // Traced: a load-more raises index to 3, and page 3 comes back empty. index drops
                // to 2, the "data over" toast shows, and the next load-more asks for page 3 again.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    getData(data);
                    refreshView.loadmoreFinish(0);
                }
                else {
                    index--;
                    ToastUtils.showShort(MyInvitation_Activity.this, MyInvitation_Activity.this.getResources().getString(R.string.dataOver));
                    refreshView.loadmoreFinish(2);
                }
            }

            @Override
            public void onFail() {
                // Stepping index back lets the next load-more retry the page that failed.
                // loadmoreFinish is called only inside this check.
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
            }
        });
    }

    private void getData(InvitationVO data) {
        // Html.fromHtml renders the font tags, so the labels appear grey and the two daily counts
        // orange, each count in full-width parentheses.
        titleText.setText(Html.fromHtml("<font color='#7A7E83'>" + "今日新增" + "</font>" + "<font color='#ff7d27'>" + "（" + data.getAuthedCntOfToday() + "）" + "</font>" + "<font color='#7A7E83'>" + "认证用户，奖励零钱" + "</font>" + "<font color='#ff7d27'>" + "（" + data.getRewardsOfAuthToday() + "）" + "</font>"));
        // Shows authed over registered, for example "我邀请的已认证5/12".
        textLeft.setText("我邀请的已认证" + data.getAuthed() + "/" + data.getRegisted());
        if (data.getList() != null && data.getList().size() > 0) {
            invitations.addAll(data.getList());
            // The existing adapter wraps the same invitations list, so notifying it is enough to
            // show the appended items. A new adapter is created only if none exists yet or it has
            // no items.
            if (adapter != null && adapter.getCount() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new MyInvitationAdapter(MyInvitation_Activity.this, invitations);
                callerListView.setAdapter(adapter);
            }
            callerListView.setFocusable(false);
        }
    }
}
