/*
 * Shows a paged list of car trading entries under a header row of filter buttons, and auto-plays
 * the video in a fully visible row while on Wi-Fi. bindView starts loading page 1. getFindList
 * sends the current filter fields and page number through getCarInfo, whose callback merges the
 * result into findBeanList and hands that list to the adapter through setAdpter. Pull-to-refresh
 * reloads page 1, and load-more asks for pageX + 1, with pageX rolled back when that page comes
 * back empty or fails. Header clicks, the buy/sell dialog and activity results change the filters
 * and reload from page 1 with isFirst set, and the lifecycle hooks release all videos when the
 * fragment is paused, stopped, detached or hidden.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.home.adapter.SecondCarRecyclerAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingList;
import net.calrolix.playticketbar.calrolix.home.view.SecondCarBrandSelectActivity;
import net.calrolix.playticketbar.calrolix.home.view.SecondCarSelectActivity;
import net.calrolix.playticketbar.calrolix.home.view.SecondCarSelectTypeActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SecondCarFragment extends BaseFragment implements View.OnClickListener{
    @Bind(R.id.lv)
    PullableRecyclerView lv;
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;

    /**
     * Built on the first setAdpter call after each view creation and dropped in onDestroyView, so
     * a null value is what tells setAdpter to rebuild the header and attach the adapter.
     */
    private SecondCarRecyclerAdapter findAdapter;

    /**
     * Filter values sent with every list request, each an empty string while unset;
     * onActivityResult and the buy/sell dialog replace them, and the 'all' header button resets
     * every one.
     */
    private String minprice="" ;
    private String maxprice="" ;
    private String emission="";
    private String actuato="" ;
    private String horsepower="" ;
    private String type="" ;
    private String brand="" ;
    private String category="";
    /**
     * Header buttons, found in setAdpter when the header is inflated; they stay null until the
     * first page result builds it, and the click and result handlers write to them.
     */
    private TextView item_second_car_image_type,item_second_car_image_bradn,item_second_car_type,item_second_car_select,item_second_car_all;
    private List<TextView> textViewList = new ArrayList<>();
    @Override
    public int getContentId() {
        return R.layout.fragment_second_car_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Reads the flag argument, so the fragment must be created with an arguments bundle; with
        // none, getArguments() returns null and this line throws.
        flag = getArguments().getString("flag");
        // The full-page loading state stays until setAdpter calls showContentPage on the first
        // result, or until a failed first load swaps it for the error state.
        showExceptionPage(onRetryListener,LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        // Both pull directions start disabled; only setRefresh and setLoadMore turn them back on.
        refrshLl.setDownPull(false);
        refrshLl.setUpPull(false);
        getFindList(1);
        initListener();
    }
    /**
     * Toggles pull-to-refresh from outside the fragment; the null check covers calls made before
     * bindView or after onDestroyView, when unbinding has cleared refrshLl.
     */
    public  void setRefresh(boolean change){
        if(change){
            if(refrshLl!=null){
                refrshLl.setDownPull(true);
            }
        }else{
            if(refrshLl!=null){
                refrshLl.setDownPull(false);
            }
        }
    }
    /**
     * Same as setRefresh, but for the pull-up load-more gesture.
     */
    public void setLoadMore(boolean change){
        if(change){
            if(refrshLl!=null){
                refrshLl.setUpPull(true);
            }
        }else{
            if(refrshLl!=null){
                refrshLl.setUpPull(false);
            }
        }
    }
    /**
     * Last page number requested; load-more pre-increments it, and the success and failure
     * handlers roll it back when that page brings nothing.
     */
    private int pageX = 1;
    /**
     * True while the list is loaded fresh (first load, filter change, pull-to-refresh or recreated
     * view); it makes an empty page 1 show the no-data toast and a failed load show the full-page
     * error, and setAdpter clears it.
     */
    private boolean isFirst = true;
    private String flag = "1";
    private void refreshOrLoadMore(){
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh goes through the fresh-load path, so page 1 replaces the list instead of
                // being appended to it.
                isFirst = true;
                getFindList(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Example: with pages 1 and 2 shown, pageX becomes 3 before the request; if page 3
                // fails or is empty it is set back to 2, so the next pull asks for page 3 again.
                getFindList(++pageX);
            }
        });
    }

    /**
     * The first call for a view builds the adapter, the header and its click targets. Later calls
     * only hand the whole findBeanList to the adapter again. Both paths clear isFirst.
     */
    private void setAdpter(){
        if(findAdapter == null){
            lv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
            findAdapter = new SecondCarRecyclerAdapter(getActivity(),findBeanList,false);
            View headView = View.inflate(getActivity(), R.layout.lay_second_car_recycler_head,null);
            item_second_car_image_type = headView.findViewById(R.id.item_second_car_image_type);item_second_car_image_type.setOnClickListener(this);
            item_second_car_image_bradn = headView.findViewById(R.id.item_second_car_image_bradn);item_second_car_image_bradn.setOnClickListener(this);
            item_second_car_type = headView.findViewById(R.id.item_second_car_type);item_second_car_type.setOnClickListener(this);
            item_second_car_select = headView.findViewById(R.id.item_second_car_select);item_second_car_select.setOnClickListener(this);
            item_second_car_all = headView.findViewById(R.id.item_second_car_all);item_second_car_all.setOnClickListener(this);
            findAdapter.setTopView(headView);
            lv.setAdapter(findAdapter);
            isFirst = false;
            showContentPage();
        }else{
            isFirst = false;
            findAdapter.onLoadSuccess(findBeanList,true,false);
        }
    }

    /**
     * Backing list shared with the adapter: it is passed in when the adapter is built and handed
     * over again after each merge, so it holds every loaded page in order.
     */
    private List<CarTradingEntity> findBeanList = new ArrayList<>();

    /**
     * Requests one page of up to 10 entries, filtered by the current field values, and merges it
     * into findBeanList; page 1 replaces the list and later pages append.
     */
    private void getFindList(final int page) {
        Map<String,String > param = new HashMap<>();
        param.put("type",type);
        // The page number and page size go as strings, like every other parameter.
        param.put("pageNo",""+page);
        param.put("pageSize","10");
        param.put("brand",brand);
        param.put("horsepower",horsepower);
        param.put("actuator",actuato);
        param.put("emission",emission);
        param.put("maxprice",maxprice);
        param.put("minprice",minprice);
        param.put("category",category);
        getCarInfo(param, new ApiCallBack<List<CarTradingEntity>>() {
            @Override
            public void onSucc(List<CarTradingEntity>  data) {
                // A null item list is ignored, without touching the list or the refresh
                // indicators.
                if(data != null){
                    // Any page 1 result resets pageX, so the next load-more asks for page 2.
                    if(page == 1){
                        pageX = 1;
                    }
                    // A fresh load came back empty: the list is cleared, the adapter is still set
                    // up so the header filters stay usable, and a no-data toast is shown instead
                    // of appending.
                    if(isFirst == true && pageX==1 && data.size()<=0){
                        findBeanList.clear();
                        findBeanList.addAll(data);
                        setAdpter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(getActivity(),"暂无数据!");
                        return;
                    }
                    // The remaining branches only finish the matching indicator and clear the list
                    // for page 1; a case that matches none of them, such as an empty page 1 on a
                    // non-fresh load, falls through and re-hands the list unchanged.
                    if( page ==1 && isFirst == false && data.size()>0){
                        findBeanList.clear();
                        refrshLl.refreshFinish(0);
                    }else if(page >1 && isFirst == false && data.size()>0){
                        refrshLl.loadmoreFinish(0);
                    }else if(page>1 && isFirst == false && data.size()==0){
                        refrshLl.loadmoreFinish(0);
                        // An empty later page sends pageX back one, so the same page is asked for
                        // next time; for example, an empty page 4 leaves pageX at 3.
                        pageX = page-1;
                        ToastUtils.showShort(getActivity(),"没有更多数据啦");
                    }else if( page ==1 && isFirst == true && data.size()>0){
                        findBeanList.clear();
                        refrshLl.refreshFinish(0);
                    }
                    // Appends in every non-returning case; for page 1 with data the list was
                    // cleared just above, so it ends up replaced.
                    findBeanList.addAll(data);
                    setAdpter();
                }
            }

            @Override
            public void onFail() {
                // A failed fresh load replaces the screen with the error page, whose retry reloads
                // page 1; otherwise both indicators finish with a failure result and a failed
                // load-more gives back its page number.
                if (isFirst){
                    showExceptionPage(onRetryListener,LoadingState.STATE_ERROR);
                }else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if(pageX >1){
                        pageX = page -1;
                    }
                }
            }

            // A server response with any code other than SUCCESS or INVOIDTOKEN is handled exactly
            // like a network failure.
            @Override
            public void onMessage(int entity,String message) {
                if (isFirst){
                    showExceptionPage(onRetryListener,LoadingState.STATE_ERROR);
                }else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if(pageX >1){
                        pageX = page -1;
                    }
                }
            }
        });
    }


    /**
     * Runs the request on the IO scheduler and delivers on the main thread, then routes by
     * response code: SUCCESS passes the items to onSucc, INVOIDTOKEN goes to
     * AppManager.startLoninHome without calling the callback, any other code goes to onMessage,
     * and a thrown error goes to onFail.
     */
    public void getCarInfo( Map<String,String> params ,final ApiCallBack<List<CarTradingEntity>> callBack ){
        // carSubscription keeps only the latest request; that is the one onDestroyView
        // unsubscribes.
        carSubscription = ApiManager.getCarTrading(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<BaseEntity<CarTradingList>>() {
                    @Override
                    public void call(BaseEntity<CarTradingList> apiEntity) {
                        if(apiEntity.getCode() == Constant.SUCCESS){
                            callBack.onSucc(apiEntity.getData().getItems());
                        }else if(apiEntity.getCode()==Constant.INVOIDTOKEN){
                            AppManager.startLoninHome(apiEntity.getCode());
                        } else{
                            callBack.onMessage(apiEntity.getCode(),apiEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                }
        );
    }
    private Subscription carSubscription;
    private String selsectJob = "";
    /**
     * Retry from the error page shows the loading state again and reloads page 1; isFirst is still
     * true there, so another failure brings the error page back.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener,LoadingState.STATE_LOADING);
            getFindList(1);
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing keeps a pending response from reaching the callbacks after the views are
        // gone.
        if (carSubscription != null) {
            carSubscription.unsubscribe();
        }
        // Unbinding nulls lv and refrshLl; dropping the adapter and setting isFirst makes the next
        // bindView rebuild the header and treat its first load as fresh.
        ButterKnife.unbind(this);
        findAdapter = null;
        isFirst = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isUpdate = true;
    }
    private boolean isUpdate;
    private JZVideoPlayerStandard currPlayer;
    private int firstVisible;//目前可见的第一个条目
    private int visibleCount;//可见条目
    private RecyclerView.OnScrollListener onScrollListener;
    private void initListener() {
        // Scroll positions are recorded on every scroll, and autoplay is tried only once scrolling
        // settles while the device is on Wi-Fi.
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                // 当不滚动时
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isWifi(App.context)) {
                        // 停止滑动之后判断当前条目是否可见，如果可见就播放。
                        autoPlayVideo(recyclerView);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = linearManager.findFirstVisibleItemPosition();
                firstVisible = first;
                int last = linearManager.findLastVisibleItemPosition();
                // Example: first 2 and last 5 give visibleCount 3, so autoPlayVideo checks child
                // views 0 to 2.
                visibleCount = last - first;

            }
        };
        lv.setOnScrollListener(onScrollListener);
    }

    /**
     * Scans the first visibleCount child views for a video player and plays the first one shown at
     * full height, returning as soon as one is found; if none is fully visible, every video is
     * released so nothing keeps playing off screen.
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        for (int i = 0; i < visibleCount; i++) {
            if (recyclerView == null || recyclerView.getChildAt(i) == null || recyclerView.getChildAt(i).findViewById(R.id.videoplayer) == null) {
                continue;
            }
            currPlayer = (JZVideoPlayerStandard)recyclerView.getChildAt(i).findViewById(R.id.videoplayer);
            Rect rect = new Rect();
            currPlayer.getLocalVisibleRect(rect);
            int videoheight = currPlayer.getHeight();
            // The player's visible rect must span its whole height: for a 300 px player, top 0 and
            // bottom 300 pass, while top 40 means its top edge is scrolled off.
            if (rect.top == 0 && rect.bottom ==videoheight) {
                // The player is started only when its state is 0 or 7; in any other state it is
                // left alone, but the scan still stops here.
                if (currPlayer.currentState == 0 || currPlayer.currentState == 7) {
                    currPlayer.startButton.performClick();
                }
                return;
            }
        }
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 判断是否连接WiFi
     *
     * @return boolean
     */
    private static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Pause, stop, detach and becoming hidden all release every video, so playback stops once the
     * fragment leaves the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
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
        // Only the hide case acts; becoming visible doesn't restart playback, which waits for the
        // next idle scroll.
        if(!isVisibleToUser){
            JZVideoPlayer.releaseAllVideos();
        }
    }
    @Override
    public void onClick(View view) {
        // The buy/sell button opens a choice dialog; the brand, type and filter buttons open
        // pickers with request codes 5, 7 and 8, which onActivityResult matches; 'all' clears
        // every filter.
        switch (view.getId()){
            case R.id.item_second_car_image_type://buy or sold
                showDialog6();
                break;
            case R.id.item_second_car_image_bradn:
                Intent intent = new Intent(getActivity(), SecondCarBrandSelectActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.item_second_car_type:
                Intent carTypeIntent = new Intent(getActivity(), SecondCarSelectTypeActivity.class);
                startActivityForResult(carTypeIntent, 7);
                break;
            case R.id.item_second_car_select:
                Intent selectIntent = new Intent(getActivity(), SecondCarSelectActivity.class);
                startActivityForResult(selectIntent, 8);
                break;
            case R.id.item_second_car_all:
                // Resets all eight filter values and header labels, highlights only the 'all'
                // button, and reloads page 1 as a fresh load.
                minprice="" ;
                maxprice="" ;
                emission="";
                actuato="" ;
                horsepower="" ;
                type="" ;
                brand="" ;
                category="";
                item_second_car_image_type.setText("买/卖");
                item_second_car_image_type.setTextColor(getResources().getColor(R.color.black5));
                item_second_car_image_bradn.setText("品牌");
                item_second_car_image_bradn.setTextColor(getResources().getColor(R.color.black5));
                item_second_car_type.setText("车型");
                item_second_car_type.setTextColor(getResources().getColor(R.color.black5));
                item_second_car_select.setText("筛选");
                item_second_car_select.setTextColor(getResources().getColor(R.color.black5));
                item_second_car_all.setTextColor(getResources().getColor(R.color.color_main_blue));
                isFirst=true;
                getFindList(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is paired with one result code (5 with 4, 7 with 6, 8 with 9); any
        // other pair, such as a cancelled picker, is ignored and the filters stay as they were.
        if (resultCode == 4 && requestCode == 5) {
            brand = data.getStringExtra("selectbrand");
            item_second_car_image_bradn.setText(brand);
            item_second_car_image_bradn.setTextColor(getResources().getColor(R.color.color_main_blue));
            item_second_car_all.setTextColor(getResources().getColor(R.color.black5));
            isFirst=true;
            getFindList(1);
        }else if (requestCode == 7 && resultCode == 6) {
            type = data.getStringExtra("type");
            item_second_car_type.setText(type);
            item_second_car_type.setTextColor(getResources().getColor(R.color.color_main_blue));
            item_second_car_all.setTextColor(getResources().getColor(R.color.black5));
            isFirst=true;
            getFindList(1);
        }else if (requestCode == 8 && resultCode == 9) {
            // The filter screen returns five values at once and they replace the old ones, while
            // category, type and brand are kept; the button keeps its label and only changes
            // colour.
            minprice=data.getStringExtra("minprice");
            maxprice=data.getStringExtra("maxprice");
            emission=data.getStringExtra("emission");
            actuato=data.getStringExtra("actuato");
            horsepower=data.getStringExtra("horsepower");
            item_second_car_select.setTextColor(getResources().getColor(R.color.color_main_blue));
            item_second_car_all.setTextColor(getResources().getColor(R.color.black5));
            isFirst=true;
            getFindList(1);
        }
    }

    /**
     * Reuses a four-slot dialog layout with its fourth slot hidden; the three choices set category
     * to "1", "2" or empty, update the buy/sell label, and reload page 1 as a fresh load before
     * dismissing.
     */
    private void showDialog6() {
        LayoutInflater inflate = LayoutInflater.from(mContext);
        View layout = inflate.inflate(R.layout.mydialogphotolookbig, null);

        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();

        dialog.setView(layout);

        dialog.show();

        TextView camera = (TextView) layout.findViewById(R.id.d0);
        camera.setText("买车");
        TextView photo = (TextView) layout.findViewById(R.id.d1);
        photo.setText("卖车");
        TextView cancle = (TextView) layout.findViewById(R.id.d2);
        cancle.setText("全部");
        TextView tv_dia3 = (TextView) layout.findViewById(R.id.d3);
        tv_dia3.setVisibility(View.GONE);

        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                category="1";
                isFirst=true;
                item_second_car_image_type.setText("买车");
                item_second_car_image_type.setTextColor(getResources().getColor(R.color.color_main_blue));
                item_second_car_all.setTextColor(getResources().getColor(R.color.black5));
                getFindList(1);
                dialog.dismiss();
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                category="2";
                isFirst=true;
                item_second_car_image_type.setText("卖车");
                item_second_car_image_type.setTextColor(getResources().getColor(R.color.color_main_blue));
                item_second_car_all.setTextColor(getResources().getColor(R.color.black5));
                getFindList(1);
                dialog.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Choosing 'all' clears only category; the label goes back to its default text
                // but, as with the other two choices, is still highlighted.
                category="";
                isFirst=true;
                item_second_car_image_type.setText("买/卖");
                item_second_car_image_type.setTextColor(getResources().getColor(R.color.color_main_blue));
                item_second_car_all.setTextColor(getResources().getColor(R.color.black5));
                getFindList(1);
                dialog.dismiss();
            }
        });
    }




}
