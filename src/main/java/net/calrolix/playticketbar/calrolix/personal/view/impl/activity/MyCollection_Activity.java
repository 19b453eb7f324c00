/*
 * Lists the user's saved collection items with pull-to-refresh paging of 20 per page, and lets a
 * long press remove one after a confirmation dialog. bindView registers the listeners and runs
 * callerRequest, which uses the full-screen loading, no-network, empty and error pages for the
 * first page. Later pulls go through callerRequestPul, which shares the index page counter and
 * collectionList with geaData. Deletion sends the item's id, then removes the row locally and
 * switches to the empty page once nothing remains. The empty page's retry closes the activity,
 * while the retry for every other state reloads page 1.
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
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.MyCollectionAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.MyCollectionBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

public class MyCollection_Activity extends BaseActivity {
    @Bind(R.id.myCollectionListView)
    PullableListView myCollectionListView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private int index = 1;//当前页码
    private List<MyCollectionBean> collectionList = new ArrayList<>();//收藏列表
    private MyCollectionAdapter adapter;
    private NoMvpModel model;

    @Override
    public int getContentId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "收藏");
        model=new NoMvpModel();
        //长按删除收藏
        myCollectionListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d( "-----------------------------------------1-------------------");
                CustomDialog.showCustomMessageNoTileEdit2(MyCollection_Activity.this, "确定要移除此收藏？", "取消", "确定", new DialogOnclick() {
                    @Override
                    public void confirm() {
                        // position comes from the long press, and deleteCollextion reads
                        // collectionList at that index once the dialog is confirmed.
                        deleteCollextion(position);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                LogUtil.d( "-----------------------------------------1-------------------");
                // Returning true reports the long press as consumed.
                return true;
            }
        });
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A fresh list is created when page 1 arrives. geaData attaches a new adapter to
                // it, because index is reset to 1 before the request.
                index = 1;
                callerRequestPul(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The pre-increment requests the next page, and callerRequestPul steps index back
                // if that page fails or comes back empty; for example, a failed page 4 leaves
                // index at 3.
                callerRequestPul(++index);
            }
        });


        callerRequest();
    }


    /**
     * Initial load fills collectionList with page 1. An empty result shows the empty page instead
     * of an empty list.
     */
    private void callerRequest() {
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        model.retrieveMyCollectionList(map, new ApiCallBack<List<MyCollectionBean>>() {
            @Override
            public void onSucc(List<MyCollectionBean> data) {
                // Logs each returned item; a null result iterates an empty list instead of
                // throwing.
                for (MyCollectionBean my: data != null ? data : new ArrayList<MyCollectionBean>()) {
                    LogUtil.i( "传过来的只：" +my.toString());
                    LogUtil.i( "传过来的只：" +my.getCompany());
                    LogUtil.i( "传过来的只：" +my.getCompany());
                }
                // Only a non-empty first page replaces the list; an empty or null one shows the
                // empty page instead.
                if (data != null && data.size() > 0) {
                    collectionList.clear();
                    collectionList.addAll(data);
                    geaData();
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
            public void onMessage(int errCode, String msg) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * Pairs the base page display with a retry for this state. The empty page's retry finishes the
     * activity, and any other state shows loading and repeats the first-page request. Each call
     * captures its own state in a new listener.
     */
    private void showExceptionPage(LoadingState state) {
        showExceptionPage(new OnRetryListener() {
            @Override
            public void onRetry() {
                if (state.equals(LoadingState.STATE_EMPTY)) {
                    finish();
                } else {
                    showExceptionPage(LoadingState.STATE_LOADING);
                    //重新加载数据
                    callerRequest();
                }
            }
        }, state);
    }


    /**
     * Pull-driven load of page p_index that never shows the full-screen loading page. Gestures end
     * with code 0 after success, 1 after failure and 2 when a later page is empty.
     */
    private void callerRequestPul(final int p_index) {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + p_index);
        map.put("pageSize", "20");
        model.retrieveMyCollectionList(map, new ApiCallBack<List<MyCollectionBean>>() {
            @Override
            public void onSucc(List<MyCollectionBean> data) {
                if (data != null) {
                    // index, not p_index, picks the branch; onRefresh sets it to 1 and onLoadMore
                    // sets it to the requested page before calling.
                    if (index > 1) {
                        if (data != null && data.size() > 0) {
                            collectionList.addAll(data);
                            geaData();
                            refreshView.loadmoreFinish(0);
                        } else {
                            // An empty later page ends paging with a toast and code 2, and index
                            // steps back to the last page that had rows.
                            index --;
                            ToastUtils.showShort(MyCollection_Activity.this, getResources().getString(R.string.dataOver));
                            refreshView.loadmoreFinish(2);
                        }
                    } else {
                        if (data != null && data.size() > 0) {
                            collectionList = new ArrayList<>();
                            collectionList.addAll(data);
                            geaData();
                            refreshView.refreshFinish(0);
                        } else {
                            // Refreshing to an empty collection replaces the list with the
                            // full-screen empty page and ends the gesture with code 1.
                            showExceptionPage(LoadingState.STATE_EMPTY);
                            refreshView.refreshFinish(1);
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                refreshView.refreshFinish(1);
                // Only a load-more rolls index back; a failed refresh leaves it at 1.
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
            }

            @Override
            public void onMessage(int errCode, String msg) {
                refreshView.refreshFinish(1);
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
            }
        });
    }


    /**
     * An index above 1 means rows were appended, so the existing adapter is only notified.
     * Otherwise a new MyCollectionAdapter is set. An empty list hides the list view.
     */
    private void geaData() {
        if (collectionList != null && collectionList.size() > 0) {
            if (index > 1) {
                adapter.notifyDataSetChanged();
            } else {
                myCollectionListView.setVisibility(View.VISIBLE);
                adapter = new MyCollectionAdapter(this, collectionList);
                myCollectionListView.setAdapter(adapter);
            }
        } else {
            myCollectionListView.setVisibility(View.GONE);
        }
    }


    /**
     * Deletes the row at position. It shows the loading dialog, sends that item's id under ids,
     * and dismisses the dialog on every outcome, including when offline.
     */
    private void deleteCollextion(final int position) {
        LoadManager.showLoad(this, "正在删除中");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
           LoadManager.dismissLoad();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("ids", "" + collectionList.get(position).getId());
        model.deleteMyCollectionList(map, new ApiCallBack<Object>() {
            @Override
            public void onSucc(Object data) {
                // The row is removed locally only after the server accepts the delete, so a failed
                // request leaves the list unchanged.
                collectionList.remove(position);
                adapter.notifyDataSetChanged();
                ToastUtils.showLong(MyCollection_Activity.this, "清除成功");
                LoadManager.dismissLoad();
                // When the last item is removed, the empty page takes over.
                if (collectionList == null || collectionList.size() <= 0) {
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int errCode, String msg) {
                LoadManager.dismissLoad();
            }
        });
    }
}
