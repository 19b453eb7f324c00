/*
 * Shows a paged, pull-to-refresh list of FindBean items for one category and plays videos in it
 * automatically. bindView shows the loading page, installs the refresh and load-more callbacks,
 * requests page 1 and adds a scroll listener. Every request goes through getFindList, whose
 * callback appends to findBeanList and then either builds the adapter or hands it the grown list.
 * The fields pageX, isFirst and findBeanList carry paging state between calls and are reset in
 * onDestroyView. When scrolling stops on Wi-Fi, the first fully visible player is started;
 * pausing, stopping, detaching or becoming invisible releases all players.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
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
import net.calrolix.playticketbar.calrolix.home.adapter.VideoRecycleAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;

public class VideoFragment extends BaseFragment {


    @Bind(R.id.lv)
    PullableRecyclerView lv;
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;

    /**
     * bindView overwrites this from the "flag" argument. A null or empty value sends requests with
     * neither chosen nor cateId.
     */
    private String flag = "1";
    private VideoRecycleAdapter findAdapter;
    /**
     * Highest page asked for by load-more. It drops back by one when that page fails or comes back
     * empty, and a refresh resets it to 1.
     */
    private int pageX = 1;
    /**
     * Stays true until the adapter is built for the current view. While true, empty or failed results show the
     * full exception page instead of finishing a pull gesture.
     */
    private boolean isFirst = true;
    /**
     * The adapter is built over this same list, so each page is appended here before setAdpter
     * runs.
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
    public void bindView(Bundle bundle) {
        flag = getArguments().getString("flag");
        // The loading page stays until the first non-empty result builds the adapter, or until the
        // empty or error page replaces it.
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        // The refresh listener is installed while refrshLl is bound. Both pull directions start
        // disabled, and only setRefresh or setLoadMore turn them on.
        refrshLl.setDownPull(false);
        refrshLl.setUpPull(false);
        getFindList(1);
        initListener();
    }

    //刷新
    public void setRefresh(boolean yes) {
        // Does nothing while no view is bound, because unbind leaves refrshLl null.
        if (yes) {
            if (refrshLl != null) {
                refrshLl.setDownPull(true);
            }
        } else {
            if (refrshLl != null) {
                refrshLl.setDownPull(false);
            }
        }
    }
    //加载更多
    public void setLoadMore(boolean yes) {
        // Same null guard as setRefresh, for the upward load-more pull.
        if (yes) {
            if (refrshLl != null) {
                refrshLl.setUpPull(true);
            }
        } else {
            if (refrshLl != null) {
                refrshLl.setUpPull(false);
            }
        }
    }

    private void refreshOrLoadMore() {
        // onRefresh always asks for page 1. onLoadMore raises pageX before requesting, so the
        // callbacks undo the increase when that page fails or is empty.
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getFindList(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pageX++;
                getFindList(pageX);
            }
        });
    }

    private void setAdpter() {
        // Only the first result after a view is created builds the adapter, clears isFirst and
        // swaps the loading page for the content. Later results pass the grown list to the
        // existing adapter.
        if (findAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(layoutManager);
            findAdapter = new VideoRecycleAdapter(getActivity(), findBeanList);
            lv.setAdapter(findAdapter);
            isFirst = false;
            showContentPage();
        } else {
            findAdapter.onLoadSuccess(findBeanList, true, false);
        }
    }

    private void getFindList(final int page) {
        // cur_page is the page and limit is always 20. Flag "1" adds chosen=1, "2" to "21" add
        // cateId with the same value, and any other flag adds neither. Example: flag "7" and page
        // 3 give cur_page=3, limit=20, cateId=7. The same map is passed both raw and through
        // Sign.headerMap.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("cur_page", page + "");
        headerMap.put("limit", "20");
        if (!TextUtils.isEmpty(flag)) {
            switch (flag) {
                case "1":
                    headerMap.put("chosen", "1");
                    break;
                case "2":
                    headerMap.put("cateId", "2");
                    break;
                case "3":
                    headerMap.put("cateId", "3");
                    break;
                case "4":
                    headerMap.put("cateId", "4");
                    break;
                case "5":
                    headerMap.put("cateId", "5");
                    break;
                case "6":
                    headerMap.put("cateId", "6");
                    break;
                case "7":
                    headerMap.put("cateId", "7");
                    break;
                case "8":
                    headerMap.put("cateId", "8");
                    break;
                case "9":
                    headerMap.put("cateId", "9");
                    break;
                case "10":
                    headerMap.put("cateId", "10");
                    break;
                case "11":
                    headerMap.put("cateId", "11");
                    break;
                case "12":
                    headerMap.put("cateId", "12");
                    break;
                case "13":
                    headerMap.put("cateId", "13");
                    break;
                case "14":
                    headerMap.put("cateId", "14");
                    break;
                case "15":
                    headerMap.put("cateId", "15");
                    break;
                case "16":
                    headerMap.put("cateId", "16");
                    break;
                case "17":
                    headerMap.put("cateId", "17");
                    break;
                case "18":
                    headerMap.put("cateId", "18");
                    break;
                case "19":
                    headerMap.put("cateId", "19");
                    break;
                case "20":
                    headerMap.put("cateId", "20");
                    break;
                case "21":
                    headerMap.put("cateId", "21");
                    break;
            }
        }
        ContactModel.getInstance().getFindList(Sign.headerMap(headerMap), headerMap, new ApiCallBack<List<FindBean>>() {
            @Override
            public void onSucc(List<FindBean> findBeans) {
                // The response can arrive after the view is destroyed. Unbind leaves refrshLl
                // null, so the callback stops here.
                if (refrshLl == null) {
                    return;
                }
                if (findBeans != null) {
                    // An empty first page shows the empty page. A non-empty first page matches
                    // none of the branches below, since they all need isFirst false, so it goes
                    // straight to being appended.
                    if (isFirst && findBeans.size() <= 0) {
                        showExceptionPage(onRetryListener, LoadingState.STATE_EMPTY);
                        return;
                    }

                    if (page == 1 && !isFirst) {
                        // A refresh replaces the list instead of appending to it.
                        findBeanList.clear();
                        // This branch also handles the page-1 reload from onResume. Resetting
                        // pageX makes the next load-more ask for page 2.
                        pageX = 1;
                        refrshLl.refreshFinish(0);
                    } else if (page > 1 && !isFirst && findBeans.size() > 0) {
                        refrshLl.loadmoreFinish(0);
                    } else if (page > 1 && !isFirst && findBeans.size() == 0) {
                        refrshLl.loadmoreFinish(0);
                        pageX = page - 1;
                        ToastUtils.showShort(getActivity(), "没有更多数据啦");
                    }
                    findBeanList.addAll(findBeans);
                    setAdpter();
                }
            }

            @Override
            public void onFail() {
                if (refrshLl == null) {
                    return;
                }
                // Before the adapter exists, a failure shows the error page with retry. Afterwards
                // both gestures finish with 1 instead of the 0 used on success, and a failed
                // load-more gives back its page number.
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (page > 1) {
                        pageX = page - 1;
                    }
                }
            }

            @Override
            public void onMessage(int errorCode, String message) {
                if (refrshLl == null) {
                    return;
                }
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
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
     * Every exception page this fragment shows uses this listener. It restores the loading page
     * and requests page 1 again.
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
        // Unbinding nulls lv and refrshLl, and the callbacks' null checks detect that. The resets
        // below make the next view start at page 1, with a new adapter and full-page loading
        // states.
        ButterKnife.unbind(this);
        findAdapter = null;
        isFirst = true;
        findBeanList.clear();
        pageX = 1;
    }

    /**
     * False only until the first onResume of this instance, so the load already started in
     * bindView is not repeated then. It is never reset, so every later resume reloads page 1,
     * which takes the refresh branch once the adapter exists.
     */
    private boolean isUpdate;

    @Override
    public void onResume() {
        super.onResume();
        if (isUpdate) {
            getFindList(1);
        }
        isUpdate = true;
    }

    private int firstVisible;//第一个可见的Item的位置
    private int visibleCount;//可见的Item数量
    private JZVideoPlayerStandard currPlayer;
    private RecyclerView.OnScrollListener onScrollListener;

    private void initListener() {
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is handled. Autoplay is therefore checked once per scroll
                // that comes to rest, and only on Wi-Fi.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滚动
                        boolean wifi = isWifi(App.context);
                        if (wifi) {//wifi条件下自动播放
                            autoPlayVideo(recyclerView);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // visibleCount is last minus first plus one, the number of visible items.
                // Example: positions 3 to 6 give 4, so autoPlayVideo checks children 0 to 3.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisible + 1;
            }
        };
        lv.setOnScrollListener(onScrollListener);//给lv设置滑动监听器
    }

    /**
     * 自动播放视频
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        // Child indices count the attached views from the top, not adapter positions. While
        // visibleCount is still 0 the loop is skipped and all videos are released.
        for (int i = 0; i < visibleCount; i++) {
            if (recyclerView == null || recyclerView.getChildAt(i) == null
                    || recyclerView.getChildAt(i).findViewById(R.id.videoplayer) == null) {
                //jzvd为空说明这一项不是视频项
                continue;
            }
            // currPlayer is overwritten for each video child examined, so it holds the last one
            // checked.
            currPlayer = (JZVideoPlayerStandard) recyclerView.getChildAt(i).findViewById(R.id.videoplayer);

            Rect rect = new Rect();
            currPlayer.getLocalVisibleRect(rect);//可见的视频就是整个视频的大小，不可见就为空了
            int videoheight = currPlayer.getHeight();//整个视频的高度
            // Fully visible means the visible rectangle spans the whole player. Example: with
            // height 400, a rect from 0 to 400 qualifies, while 120 to 400, clipped at the top,
            // does not.
            if (rect.top == 0 && rect.bottom == videoheight) {
                //此项完整可见，处于普通状态(0)或错误状态(7)时开始播放
                if (currPlayer.currentState == 0 || currPlayer.currentState == 7) {
                    currPlayer.startButton.performClick();
                }
                // The first fully visible player wins even if it is already playing. It keeps
                // running and the release below is skipped.
                return;//跳出循环和方法
            }
        }
        JZVideoPlayer.releaseAllVideos();//若无可见项，说明正在播放的视频也不可见了，结束播放
    }

    /**
     * 判断wifi网络
     *
     * @param context
     * @return true:wifi已连接   false:wifi未连接
     */
    private static boolean isWifi(Context context) {
        // Only the active network is checked. With no active network the result is false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releasing here, in onStop and onDetach, and when the page becomes invisible to the user
        // stops playback whenever the fragment leaves the screen.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

}
