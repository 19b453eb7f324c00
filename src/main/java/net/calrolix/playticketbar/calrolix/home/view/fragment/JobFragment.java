/*
 * Shows a paged job list in a pull-to-refresh RecyclerView, with a header of filter views for
 * position, salary, area and type. Each filter change stores its value in a field, sets isFirst
 * and calls getFindList(1). getFindList sends every filter plus the page to getJobInfo, merges the
 * reply into findBeanList, and setAdpter then pushes that list to the adapter. Pull-down reloads
 * page 1, and pull-up asks for pageX + 1, moving pageX back when a later page is empty or fails. A
 * worker thread loads the city tree for the area picker, and a scroll listener starts a fully
 * visible video when scrolling stops on Wi-Fi.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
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
import net.calrolix.playticketbar.calrolix.home.adapter.JobRecycleAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.ListEmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.view.JobSelectPoistionActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements OnClickListener so the five header filter views built in setAdpter all route to the
 * single onClick switch.
 */
public class JobFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by JobFragment$$ViewBinder and set back to null by ButterKnife.unbind in onDestroyView.
     * Code that can run after that must null-check them, as setRefresh and setLoadMore do.
     */
    @Bind(R.id.lv)
    PullableRecyclerView lv;
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;
    /**
     * The header filter labels exist only after the first setAdpter call. The click handlers, the
     * picker listener and onActivityResult all assume the header has already been built.
     */
    private TextView item_job_select_image_bradn;
    private TextView item_job_select_type;
    private TextView item_job_select_select;
    private TextView item_job_select_all;
    private OptionsPickerView pvOptions;
    private List<TextView> textViewList = new ArrayList<>();
    private String selsectJob = "";
    private List<String> salaryList = new ArrayList<>();
    /**
     * Salary bounds sent with every request. setDialog fills them from the chosen range, and the
     * reset in onClick clears both to empty.
     */
    private String maxsalary = "";
    private String minsalary = "";
    /**
     * Position filter sent under the key job. It is set from the JobSelectPoistionActivity result
     * and cleared by the reset.
     */
    private String poistion = "";
    /**
     * Type filter. showDialog6 sets it to "2", "1" or empty, and the reset clears it.
     */
    private String type = "";
    private TextView item_job_select_image_all;
    /**
     * City tree for the picker. item1 is the top level, item2.get(i) holds the children of
     * item1.get(i), and item3.get(i).get(j) holds the children of item2.get(i).get(j), so one
     * index triple addresses the same path in all three lists.
     */
    private ArrayList<City> item1;
    private ArrayList<ArrayList<City>> item2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<>();
    /**
     * Codes of the last picked area levels. Of these, only areaCode is sent with requests, and it
     * equals the county code.
     */
    private String province;
    private String city;
    private String county;
    private String areaCode = "";
    // 城市数据就绪后设置三级联动选择器
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // handleMessage ignores the message contents and reapplies the three lists on every
            // message. pvOptions is assigned in addCity before the loader thread starts, so it is
            // set by the time a message arrives.
            pvOptions.setPicker(item1, item2, item3, true, 4);
            pvOptions.setCyclic(false, false, false);
            pvOptions.setSelectOptions(10, 1, 3);
        }
    };
    /**
     * Read from the fragment arguments in bindView.
     */
    private String flag = "1";
    private JobRecycleAdapter findAdapter;
    /**
     * Number of the last requested page. onLoadMore pre-increments it, and the callbacks move it
     * back by one when a later page comes back empty or fails.
     */
    private int pageX = 1;
    /**
     * While true, a failed load shows the full error page instead of finishing the pull gestures,
     * and a successful page 1 replaces the list. Every filter change and refresh sets it again.
     * setAdpter clears it, and onDestroyView resets it along with the adapter.
     */
    private boolean isFirst = true;
    /**
     * Backing list, handed to JobRecycleAdapter when the adapter is created and again on each
     * onLoadSuccess.
     */
    private List<EmploymentEntity> findBeanList = new ArrayList<>();

    /**
     * Retry from the error page shows the loading page and reloads page 1. isFirst is left
     * unchanged, so it is still true and a second failure shows the error page again.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            getFindList(1);
        }
    };

    /**
     * Creates the picker on the calling thread, parses the city data on a new thread, then posts
     * to handler so setPicker runs on the handler's thread. The parse runs only while item1 is
     * null, because item2 and item3 start as empty lists and are never set to null.
     */
    private void addCity() {

        pvOptions = new OptionsPickerView<City>(getActivity());
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                if (item1 != null && item2 != null && item3 != null) {
                    handler.sendEmptyMessage(291);
                    return;
                }
                DataJson json = new DataJson();
                item1 = json.jsonCity(mContext);
                // Fills item2 in item1's order, so item2.get(i) is always the child list of
                // item1.get(i).
                for (City city : item1) {
                    item2.add(city.getChild());
                }

                // Uses raw types: each element of item2 is a list of City, and each City's
                // children become one entry of the inner list added to item3.
                for (ArrayList arrayList : item2) {
                    ArrayList array = new ArrayList<>();
                    for (City city : (ArrayList<City>) arrayList) {
                        array.add(city.getChild());
                    }

                    item3.add(array);
                }

                handler.sendEmptyMessage(291);
            }
        }).start();

        //三级联动效果
        pvOptions.setTitle("选择城市");
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = item1.get(options1).getName()
                        + "   "
                        + item2.get(options1).get(options2).getName()
                        + "   "
                        + item3.get(options1).get(options2).get(options3).getName();

                Log.i("abc", "选中的值：" + tx);
                item_job_select_select.setText(tx);
                Log.i("abc", "选中的值：" + tx);
                province = item1.get(options1).getCode();
                city = item2.get(options1).get(options2).getCode();
                county = item3.get(options1).get(options2).get(options3).getCode();
                // The county code becomes the areacode filter used by the reload below.
                areaCode = item3.get(options1).get(options2).get(options3).getCode();
                item_job_select_select.setTextColor(getResources().getColor(R.color.color_main_blue));
                item_job_select_all.setTextColor(getResources().getColor(R.color.black5));
                // Setting isFirst makes the reply replace the list instead of being treated as a
                // pull refresh.
                isFirst = true;
                getFindList(1);
                // Reapplies the picker data through the same handler path used after loading.
                handler.sendEmptyMessage(291);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_job_select_image_bradn:
                Intent intent = new Intent(mContext, JobSelectPoistionActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.item_job_select_type:
                // The list is rebuilt on every click. Its order must match the position switch in
                // setDialog, where index 0 clears both bounds and index 10 sets only the lower
                // bound.
                salaryList.clear();
                salaryList.add("不限");
                salaryList.add("1000-3000");
                salaryList.add("3000-5000");
                salaryList.add("5000-8000");
                salaryList.add("8000-10000");

                salaryList.add("10000-12000");
                salaryList.add("12000-14000");
                salaryList.add("14000-16000");
                salaryList.add("16000-18000");
                salaryList.add("18000-20000");
                salaryList.add("20000以上");

                setDialog(item_job_select_type, salaryList);
                break;
            case R.id.item_job_select_select:
                // pvOptions is created by addCity during bindView, so it exists before any header
                // click. setPicker may not have run yet if the loader thread is still working.
                pvOptions.show();
                break;
            case R.id.item_job_select_all:
                // The reset clears all five sent filter values, restores the header labels and
                // colors, and reloads page 1 with no filters. province, city and county keep their
                // old codes but are not sent.
                item_job_select_all.setTextColor(getResources().getColor(R.color.color_main_blue));
                maxsalary = "";
                minsalary = "";
                poistion = "";
                areaCode = "";
                type = "";
                item_job_select_image_bradn.setTextColor(getResources().getColor(R.color.black5));
                item_job_select_image_bradn.setText("职位");
                item_job_select_select.setTextColor(getResources().getColor(R.color.black5));
                item_job_select_select.setText("地点");
                item_job_select_type.setTextColor(getResources().getColor(R.color.black5));
                item_job_select_type.setText("薪资");
                item_job_select_image_all.setTextColor(getResources().getColor(R.color.black5));
                item_job_select_image_all.setText("类型");
                isFirst = true;
                getFindList(1);

                break;
            case R.id.item_job_select_image_all:
                showDialog6();
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_job_list;
    }

    @Override
    public BasePresenter getPresenter() {
        // Has no presenter; requests go straight through getJobInfo.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // getArguments() must be non-null here. The loading page stays until the first setAdpter
        // call replaces it with content, or a failure replaces it with the error page.
        flag = getArguments().getString("flag");
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        // Both pull directions start enabled; setRefresh and setLoadMore can switch them later.
        refrshLl.setDownPull(true);
        refrshLl.setUpPull(true);
        getFindList(1);
        addCity();
        initListener();
    }


    /**
     * Public toggles for the two pull directions. The null checks cover calls made after
     * onDestroyView, when ButterKnife has cleared refrshLl.
     */
    public void setRefresh(boolean isRefresh) {
        if (isRefresh) {
            if (refrshLl != null) {
                refrshLl.setDownPull(true);
            }

        } else if (refrshLl != null) {
            refrshLl.setDownPull(false);
        }
    }

    public void setLoadMore(boolean isLoadMore) {
        if (isLoadMore) {
            if (refrshLl != null) {
                refrshLl.setUpPull(true);
            }

        } else {
            if (refrshLl != null) {
                refrshLl.setUpPull(false);
            }

        }
    }

    /**
     * Pull-down sets isFirst and reloads page 1. Pull-up pre-increments pageX, so from page 1 it
     * requests page 2, and pageX already reads 2 when the reply arrives.
     */
    private void refreshOrLoadMore() {
        // 上拉, 下拉刷新监听
        refrshLl
                .setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                        isFirst = true;
                        getFindList(1);

                    }

                    @Override
                    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                        getFindList(++pageX);
                    }
                });
    }

    /**
     * The first call for a view builds the layout manager, the adapter, and the header with its
     * five filter views, then swaps the loading page for the content. Later calls push
     * findBeanList to the existing adapter. Both paths clear isFirst.
     */
    private void setAdpter() {
        if (findAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(linearLayoutManager);
            findAdapter = new JobRecycleAdapter(getActivity(), findBeanList, false);
            View topView = View.inflate(getActivity(), R.layout.lay_job_select_head, null);
            item_job_select_image_bradn = (TextView) topView.findViewById(R.id.item_job_select_image_bradn);
            item_job_select_image_bradn.setOnClickListener(this);
            item_job_select_type = (TextView) topView.findViewById(R.id.item_job_select_type);
            item_job_select_type.setOnClickListener(this);
            item_job_select_select = (TextView) topView.findViewById(R.id.item_job_select_select);
            item_job_select_select.setOnClickListener(this);
            item_job_select_all = (TextView) topView.findViewById(R.id.item_job_select_all);
            item_job_select_all.setOnClickListener(this);
            item_job_select_image_all = (TextView) topView.findViewById(R.id.item_job_select_image_all);
            item_job_select_image_all.setOnClickListener(this);
            findAdapter.setTopView(topView);
            lv.setAdapter(findAdapter);
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            findAdapter.onLoadSuccess(findBeanList, true, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Result code 2 carries the chosen position in the poistion extra. This path
                // requires data to be non-null.
                if (resultCode == 2) {
                    poistion = data.getStringExtra("poistion");
                    item_job_select_image_bradn.setText(poistion);
                    item_job_select_image_bradn.setTextColor(getResources().getColor(R.color.color_main_blue));
                    item_job_select_all.setTextColor(getResources().getColor(R.color.black5));
                    isFirst = true;
                    getFindList(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current filters with page x and a page size of 10. The callbacks then change
     * findBeanList and pageX based on x, isFirst and the reply size. For example, after two pages
     * a pull-up sends page 3, and an empty reply with isFirst false finishes the load-more, sets
     * pageX back to 2 and adds nothing.
     */
    private void getFindList(int x) {
        Map<String, String> map = new HashMap<>();
        map.put("job", poistion);
        map.put("pageNo", x + "");
        map.put("pageSize", "10");
        map.put("maxsalary", maxsalary);
        map.put("minsalary", minsalary);
        map.put("areacode", areaCode);
        map.put("type", type);
        getJobInfo(map, new ApiCallBack<List<EmploymentEntity>>() {
            @Override
            public void onSucc(List<EmploymentEntity> data) {
                final int page = x;
                // A null list changes nothing.
                if (data != null) {
                    if (page == 1) {
                        // A page-1 reply resets pageX, so a refresh after paging starts load-more
                        // again at page 2.
                        pageX = 1;
                    }

                    // When the first load comes back empty, it still builds the adapter so the
                    // header filters appear, and then shows a toast.
                    if (isFirst && pageX == 1 && data.size() <= 0) {
                        refrshLl.refreshFinish(0);
                        findBeanList.clear();
                        findBeanList.addAll(data);
                        setAdpter();
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                    } else {
                        // Page 1 replaces the list. A later page with data is appended.
                        // A later page with no data only moves pageX back.
                        if (page == 1 && !isFirst) {
                            findBeanList.clear();
                            refrshLl.refreshFinish(0);


                        } else if (page > 1 && !isFirst && data.size() > 0) {
                            refrshLl.loadmoreFinish(0);
                        } else if (page > 1 && !isFirst && data.size() == 0) {
                            refrshLl.loadmoreFinish(0);
                            pageX = page - 1;
                            ToastUtils.showShort(getActivity(), "没有更多数据啦");
                        } else if (page == 1 && isFirst && data.size() > 0) {
                            findBeanList.clear();
                            refrshLl.refreshFinish(0);
                        }
                        findBeanList.addAll(data);
                        // setAdpter clears isFirst, so the next reply is handled as a refresh or a
                        // load-more.
                        setAdpter();
                    }
                }
            }

            @Override
            public void onFail() {
                // During a fresh load, a failure replaces the whole list with the retry error
                // page. Otherwise both pull gestures finish with result 1, and a failed later page
                // gives its number back; for example, failing page 4 sets pageX to 3.
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (x > 1) {
                        pageX = x - 1;
                    }

                }

            }

            @Override
            public void onMessage(int code, String msg) {
                // A code other than SUCCESS or INVOIDTOKEN is handled exactly like a network
                // failure, and msg is not shown.
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (x > 1) {
                        pageX = x - 1;
                    }

                }
            }
        });
    }

    /**
     * Holds only the most recent request. Each getJobInfo call overwrites it, and onDestroyView
     * unsubscribes that one.
     */
    private Subscription jobSubscription;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (jobSubscription != null) {
            jobSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
        // Nulling the adapter makes the next setAdpter call, after the view is recreated, rebuild
        // the layout manager, header and adapter for the new RecyclerView.
        findAdapter = null;
        isFirst = true;
    }

    /**
     * False until the first onResume, so the first resume skips a reload that bindView already
     * started. Every later resume reloads page 1 with isFirst unchanged.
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

    /*******************************视频声明区域*****************************************************/
    private int firstVisible;
    /**
     * Computed in onScrolled as last visible position minus first visible position. autoPlayVideo
     * uses it as the number of child views to check.
     */
    private int visibleCount;
    /**
     * The player last examined by autoPlayVideo.
     */
    private JZVideoPlayerStandard currPlayer;
    private RecyclerView.OnScrollListener onScrollListener;

    /**
     * 事件监听
     */
    private void initListener() {

        // Auto-play is tried only when scrolling becomes idle and the active network is Wi-Fi.
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //判断网络
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isWifi(App.context)) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // For example, first visible 2 and last visible 5 give visibleCount 3, so
                // autoPlayVideo checks children 0, 1 and 2.
                visibleCount = lastVisibleItem - firstVisible;
            }
        };
        lv.setOnScrollListener(onScrollListener);
    }

    /**
     * 自动播放视频
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        // Walks child views by index from the top of the visible area. The first child whose
        // player is fully visible, with a visible rect running from 0 to the player's full height,
        // ends the method; that player is started only if its currentState is 0 or 7. If no child
        // qualifies, every video is released.
        for (int i = 0; i < visibleCount; i++) {
            if (recyclerView != null && recyclerView.getChildAt(i) != null && recyclerView.getChildAt(i).findViewById(R.id.videoplayer) != null) {
                currPlayer = (JZVideoPlayerStandard) recyclerView
                        .getChildAt(i)
                        .findViewById(R.id.videoplayer);
                Rect rect = new Rect();
                currPlayer.getLocalVisibleRect(rect);
                int videoheight = currPlayer.getHeight();
                if (rect.top == 0 && rect.bottom == videoheight) {
                    //说明全部显示出来了，让该video开始播放
                    if (currPlayer.currentState == 0 || currPlayer.currentState == 7) {
                        currPlayer.startButton.performClick();
                    }
                    return;
                }
            }
        }
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 判断是否是wifi连接
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, this returns false, the same as a non-Wi-Fi connection.
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        return activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Videos are released on pause, stop and detach, and whenever setUserVisibleHint reports
        // the fragment hidden.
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


    /**
     * 获取首页招聘信息
     */
    public void getJobInfo(Map<String, String> map, final ApiCallBack<List<EmploymentEntity>> callBack) {
        // The request runs on the io scheduler, and the callbacks run on the main thread, so they
        // can touch views. SUCCESS passes the items to onSucc, INVOIDTOKEN hands the code to
        // AppManager.startLoninHome and calls no callback, any other code goes to onMessage, and a
        // thrown error goes to onFail.
        jobSubscription = ApiManager.getJobInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ListEmploymentEntity>>() {
                    @Override
                    public void call(BaseEntity<ListEmploymentEntity> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(entity.getData().getItems());
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            callBack.onMessage(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

    /**
     * Compares entries by text. The entry matching tv toggles, and all others are deactivated. It
     * returns the text only when the match becomes active; for example, clicking an already active
     * entry returns an empty string.
     */
    private String setActived(TextView tv) {
        String text = "";
        for (TextView item : textViewList) {
            if (tv.getText().equals(item.getText())) {
                if (!item.isActivated()) {
                    text = item.getText().toString();
                    item.setActivated(true);
                } else {
                    item.setActivated(false);
                }
            } else {
                item.setActivated(false);
            }
        }
        return text;
    }


    /**
     * Shows a bottom-anchored, full-width dialog listing items. A pick maps its position to a
     * salary range, shows the picked text on v, highlights the salary label, reloads page 1 and
     * dismisses the dialog. For example, position 3 is 5000-8000, which gives minsalary 5000 and
     * maxsalary 8000.
     */
    private void setDialog(final TextView v, List<String> items) {
        final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);

        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_select_list_pop, null);
        ListView selectList = (ListView) root.findViewById(R.id.select_list);
        final ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.lay_list_item, items);
        selectList.setAdapter(adapter);
        selectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View view, int position, long id) {
                switch (position) {
                    case 0:
                        minsalary = "";
                        maxsalary = "";
                        break;
                    case 1:
                        minsalary = "1000";
                        maxsalary = "3000";
                        break;
                    case 2:
                        minsalary = "3000";
                        maxsalary = "5000";
                        break;
                    case 3:
                        minsalary = "5000";
                        maxsalary = "8000";
                        break;
                    case 4:
                        minsalary = "8000";
                        maxsalary = "10000";
                        break;
                    case 5:
                        minsalary = "10000";
                        maxsalary = "12000";
                        break;
                    case 6:
                        minsalary = "12000";
                        maxsalary = "14000";
                        break;
                    case 7:
                        minsalary = "14000";
                        maxsalary = "16000";
                        break;
                    case 8:
                        minsalary = "16000";
                        maxsalary = "18000";
                        break;
                    case 9:
                        minsalary = "18000";
                        maxsalary = "20000";
                        break;
                    // The last entry has only a lower bound, so maxsalary stays empty.
                    case 10:
                        minsalary = "20000";
                        maxsalary = "";
                        break;
                    default:
                        break;
                }
                v.setText(((String) adapter.getItem(position)).toString());
                item_job_select_all.setTextColor(getResources().getColor(R.color.black5));
                item_job_select_type.setTextColor(getResources().getColor(R.color.color_main_blue));
                isFirst = true;
                getFindList(1);
                mCameraDialog.dismiss();
            }
        });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) uses unspecified specs, so the dialog height is eight times the list
        // layout's natural height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight() * 8;

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Reuses a dialog layout with four text views: the first three are relabeled and the fourth is
     * hidden. Each choice sets type to "2", "1" or empty, relabels the type header, removes the
     * highlight from the reset label and reloads page 1.
     */
    private void showDialog6() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mydialogphotolookbig, null);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(view);
        builder.show();

        TextView d0 = (TextView) view.findViewById(R.id.d0);
        d0.setText("招人");
        TextView d1 = (TextView) view.findViewById(R.id.d1);
        d1.setText("找工作");
        TextView d2 = (TextView) view.findViewById(R.id.d2);
        d2.setText("全部");
        TextView d3 = (TextView) view.findViewById(R.id.d3);
        d3.setVisibility(View.GONE);

        d0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                isFirst = true;
                item_job_select_image_all.setText("招人");
                item_job_select_image_all.setTextColor(getResources().getColor(R.color.color_main_blue));
                item_job_select_all.setTextColor(getResources().getColor(R.color.black5));
                getFindList(1);
                builder.dismiss();
            }
        });
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                isFirst = true;
                item_job_select_image_all.setText("找工作");
                item_job_select_image_all.setTextColor(getResources().getColor(R.color.color_main_blue));
                item_job_select_all.setTextColor(getResources().getColor(R.color.black5));
                getFindList(1);
                builder.dismiss();
            }
        });
        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "";
                isFirst = true;
                item_job_select_image_all.setText("全部");
                item_job_select_image_all.setTextColor(getResources().getColor(R.color.color_main_blue));
                item_job_select_all.setTextColor(getResources().getColor(R.color.black5));
                getFindList(1);
                builder.dismiss();
            }
        });
    }

}
