/*
 * Shows a paged list of FindBean items in a pull-to-refresh recycler view, either chosen items or
 * one category, depending on the fragment arguments. Binding, becoming visible, resuming, retrying
 * and pulling all call getFindList. Its callback either replaces or appends to the shared list,
 * finishes the pull, or shows an empty or error page. isFirst chooses between whole-page states
 * and pull feedback. pageX is rolled back when a later page fails or comes back empty.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.home.adapter.FindRecycleAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;

public class FeaturedFragment extends BaseFragment {
    @Bind(R.id.lv)
    PullableRecyclerView lv;
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;
    /**
     * Stays false until the first onResume, so only later resumes reload.
     */
    private boolean isUpdate;
    private String flag = "1";
    private String cateId = "";

    private int pageX = 1;//页码索引

    /**
     * While true, results and failures drive the whole-page loading, empty and error states
     * instead of pull feedback.
     */
    private boolean isFirst = true;//第一次进入界面

    private FindRecycleAdapter findAdapter;

    /**
     * The adapter receives this same list object, so it is cleared and appended in place, never
     * reassigned.
     */
    private List<FindBean> findBeanList = new ArrayList<>();
    @Override
    public int getContentId() {
        return R.layout.layout_fragment_featured;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // A null getArguments() would throw here, so the fragment must be created with a bundle.
        flag = getArguments().getString("flag");
        cateId = getArguments().getString("cateId");

        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        {
            //下拉刷新设置
            refreshOrLoadMore();
            refrshLl.setDownPull(false);
            refrshLl.setUpPull(false);
        }
        if (getUserVisibleHint()) {
            isFirst = true;
            getFindList(1);
        }
    }

    /**
     * 是否允许刷新
     * @param isRefresh
     */
    public void setRefresh(boolean isRefresh) {
        // The null checks let these setters run before the view is bound or after onDestroyView
        // unbinds it.
        if (isRefresh){
            if (null != refrshLl){
                refrshLl.setDownPull(true);
            }
        }else {
            if (null != refrshLl){
                refrshLl.setDownPull(false);
            }
        }
    }


    /**
     * 是否允许加载更多
     * @param isLoadMore
     */
    public void setLoadMore(boolean isLoadMore) {
        if (isLoadMore){
            if (null != refrshLl){
                refrshLl.setUpPull(true);
            }
        }else {
            if (null != refrshLl){
                refrshLl.setUpPull(false);
            }
        }
    }

    /**
     * 刷新或者加载更多
     */
    private void refreshOrLoadMore() {
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getFindList(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                    // Pre-increment requests the next page: with pageX at 2, page 3 is requested.
                    // The callback moves pageX back if that page fails or is empty.
                    getFindList(++pageX);
            }
        });
    }

    /**
     * 设置适配器
     */
    private void setAdpter() {
        // onDestroyView nulls the adapter, so a recreated view builds a new one. Only this branch
        // clears isFirst, so a reload after the adapter exists keeps isFirst true.
        if (findAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(linearLayoutManager);
            findAdapter = new FindRecycleAdapter(getActivity(), findBeanList);
            lv.setAdapter(findAdapter);
            isFirst = false;
            showContentPage();
        } else {
            findAdapter.onLoadSuccess(findBeanList, true, false);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, it reloads page 1 as a first load.
        if (isVisibleToUser) {
            isFirst = true;
            getFindList(1);
        }
    }

    /**
     * 发现首页
     *
     */
    private void getFindList(final int page) {
        // The page size is fixed at 20. Flag "1" asks for chosen items, any other non-empty flag
        // filters by cateId, and an empty or null flag adds neither.
        Map<String, String> map = new HashMap<>();
        map.put("cur_page", "" + page);
        map.put("limit", "20");
        if (!TextUtils.isEmpty(flag)) {
            if ("1".equals(flag)) {
                map.put("chosen", "1");
            } else {
                map.put("cateId", cateId);
            }
        }


        ContactModel.getInstance().getFindList(Sign.headerMap(map), map, new ApiCallBack<List<FindBean>>() {
            @Override
            public void onSucc(List<FindBean> findBeanList) {
                // The view was unbound while the request was in flight, so the result is dropped.
                if (null == refrshLl) {
                    return;
                }


                if (findBeanList != null) {
                    // The parameter shadows the field, hence the qualified
                    // FeaturedFragment.this.findBeanList below.
                    if (isFirst && findBeanList.size() <= 0) {
                        showExceptionPage(onRetryListener, LoadingState.STATE_EMPTY);
                    } else {
                        // A page-1 refresh replaces the list. The finish calls get 0 on success
                        // and 1 on failure. With isFirst still true, page 1 replaces the list
                        // without finishing a pull.
                        if (page == 1 && !isFirst) {
                            FeaturedFragment.this.findBeanList.clear();
                            pageX = 1;
                            refrshLl.refreshFinish(0);
                        } else if (page == 1) {
                            FeaturedFragment.this.findBeanList.clear();
                            pageX = 1;
                        } else if (page > 1 && !isFirst &&  findBeanList.size() > 0) {
                            refrshLl.loadmoreFinish(0);
                        } else if (page > 1 && !isFirst  &&  findBeanList.size() == 0) {
                            refrshLl.loadmoreFinish(0);
                            // An empty later page is the end of the data. If page 4 returns
                            // nothing, pageX goes back to 3, so the next pull asks for 4 again.
                            pageX = page - 1;
                            ToastUtils.showShort(getActivity(), "没有更多数据啦");
                        }
                        // A later page that arrives while isFirst is still true is appended
                        // without finishing a pull.
                        FeaturedFragment.this.findBeanList.addAll(findBeanList);
                        setAdpter();
                    }

                }

            }

            @Override
            public void onFail() {
                // Either gesture may have started this request, so both indicators are closed with
                // the failure code and pageX steps back one page.
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    if (null != refrshLl){
                        refrshLl.refreshFinish(1);
                        refrshLl.loadmoreFinish(1);
                        if (page > 1) {
                            pageX = page - 1;
                        }
                    }
                }
            }

            @Override
            public void onMessage(int code,String message) {
                // A server message is handled the same way as a failure.
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else if (null != refrshLl) {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (page > 1) {
                        pageX = page - 1;
                    }

                }
            }
        });

    }


    /**
     * Retry is shown only while isFirst is true, so the reload is again treated as a first load.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            getFindList(1);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        findAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume does nothing. Each later resume reloads page 1 and keeps the current
        // isFirst.
        if (isUpdate) {
            getFindList(1);
        }
        isUpdate = true;
    }


}
