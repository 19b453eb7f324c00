/*
 * Shows one privacy list, chosen by the msgType extra, which sets both the title and the msgType
 * sent to the server. getRequest loads page 1 behind full-screen loading, empty and error states.
 * Pull-to-refresh and load-more go through getRequestRefresh, with the index field tracking the
 * last page asked for. All pages accumulate in l, and getData either creates the adapter over l or
 * notifies it. A long press asks for confirmation, then updatePrivacy removes the entry on the
 * server and from l.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.personal.adapter.PrivacyAdapter;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

public class Privacy_List_Activity extends BaseActivity {

    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.callerListView)
    PullableListView callerListView;
    /**
     * Holds every loaded entry; getData hands it to the adapter and later only calls
     * notifyDataSetChanged after l changes.
     */
    private List<SortContactBean> l;
    private PrivacyAdapter adapter;
    private NoMvpModel model;
    private String msgType;
    /**
     * The last page requested, starting at 1; load-more raises it before asking, and an empty page
     * lowers it again.
     */
    private int index = 1;

    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionView(LoadingState.STATE_LOADING);
            getRequest(msgType);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_privacy_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The caller must pass msgType; a missing extra makes the equals calls throw, and any
        // value other than "0", "1" or "2" gives a null title.
        msgType = getIntent().getStringExtra("msgType");
        TitleManager.showDefaultTitle(this, msgType.equals("0") ? "黑名单" :
                msgType.equals("1") ? "不让他看我的动态" : msgType.equals("2") ? "不看他动态" : null);
        l = new ArrayList<>();
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh starts again from page 1, and getRequestRefresh then clears l when
                // that page has entries.
                index = 1;
                getRequestRefresh(msgType, index);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The index goes up before the request; for example, at page 3 this asks for page
                // 4, and an empty reply sets it back to 3.
                getRequestRefresh(msgType, ++index);
            }
        });
        callerListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is captured here and used later by updatePrivacy, which sends that
                // row's id and then removes that row from l.
                CustomDialog.showCustomMessageNoTileEdit2(mContext, "确定要移除此用户？", "取消", "确定",
                        new DialogOnclick() {
                            @Override
                            public void confirm() {
                                updatePrivacy(position);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;

            }
        });
        model = new NoMvpModel();
        getRequest(msgType);
    }

    private void getRequest(String type) {
        showExceptionView(LoadingState.STATE_LOADING);
        // The initial load stops offline and shows the error page, whose retry calls getRequest
        // again.
        if (!NetWorkUtil.isNetWorkConnected(Privacy_List_Activity.this)) {
            ToastUtils.showShort(Privacy_List_Activity.this, getResources().getString(R.string.networkNo));
            showExceptionView(LoadingState.STATE_ERROR);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("msgType", type);
        model.queryPrivacy(params, new ApiCallBack<List<SortContactBean>>() {
            @Override
            public void onSucc(List<SortContactBean> list) {
                if (list != null && list.size() > 0) {
                    // Entries are appended rather than replacing l, and getData sets up the
                    // adapter before the content page is shown.
                    l.addAll(list);
                    getData();
                    showContentPage();
                } else {
                    showExceptionView(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                showExceptionView(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                showExceptionView(LoadingState.STATE_ERROR);
            }
        });
    }

    private void showExceptionView(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    private void getRequestRefresh(String type, final int index) {
        // Unlike getRequest, being offline here only shows a toast; the request is still sent.
        if (!NetWorkUtil.isNetWorkConnected(Privacy_List_Activity.this)) {
            ToastUtils.showShort(Privacy_List_Activity.this, getResources().getString(R.string.networkNo));
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + index);
        params.put("msgType", type);
        model.queryPrivacy(params, new ApiCallBack<List<SortContactBean>>() {
            @Override
            public void onSucc(List<SortContactBean> list) {
                if (list != null && list.size() > 0) {
                    // Page 1 replaces the list; later pages are appended to it.
                    if (index == 1) {
                        l.clear();
                    }
                    l.addAll(list);
                    getData();
                } else if (index != 1) {
                    ToastUtils.showShort(Privacy_List_Activity.this, getResources().getString(R.string.dataOver));
                    // The qualified name is needed because the parameter index hides the field;
                    // rolling the field back lets the next load-more ask for the same page again.
                    Privacy_List_Activity.this.index -= 1;
                    refreshView.loadmoreFinish(2);
                } else {
                    // An empty first page keeps the entries already shown and just ends the
                    // refresh.
                    refreshView.refreshFinish(0);
                }
            }

            @Override
            public void onFail() {
                // Both indicators are finished with state 1, because the same callback serves
                // refresh and load-more.
                refreshView.refreshFinish(1);
                refreshView.loadmoreFinish(1);
            }

            @Override
            public void onMessage(int code, String message) {
                refreshView.refreshFinish(1);
                refreshView.loadmoreFinish(1);
            }
        });
    }

    /**
     * The first non-empty load only creates the adapter and does not finish the indicators; later
     * loads notify the adapter and finish both with state 0.
     */
    private void getData() {
        if (l != null && l.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                refreshView.refreshFinish(0);
                refreshView.loadmoreFinish(0);
            } else {
                adapter = new PrivacyAdapter(this, l);
                callerListView.setAdapter(adapter);
            }
        }
    }

    private void updatePrivacy(final int position) {
        LoadManager.showLoad(this, "正在移除此用户");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        } else {
            Map<String, String> params = new HashMap<>();
            // The server identifies the entry by its id and the current list's msgType.
            params.put("id", l.get(position).getId() + "");
            params.put("msgType", msgType);
            model.updatePrivacy(params, new ApiCallBack<String>() {
                @Override
                public void onSucc(String result) {
                    // The row is removed locally only after the server confirms the removal.
                    l.remove(position);
                    if (l != null && l.size() > 0) {
                        adapter.notifyDataSetChanged();
                        // Makes the list visible again, since the list may have been hidden while
                        // an exception page was shown.
                        callerListView.setVisibility(View.VISIBLE);
                    } else {
                        // When the last entry is removed, the empty page replaces the list.
                        showExceptionView(LoadingState.STATE_EMPTY);
                    }
                    ToastUtils.showShort(Privacy_List_Activity.this, "用户移除成功");
                    LoadManager.dismissLoad();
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

    }
}
