/*
 * Searches the user's orders as the search text changes and shows the results in a paged list.
 * Each text change stores the text in keyString, clears findBeanList and asks for page 1.
 * getFindList sends the text, with fixed types and a page size of 10, through getCarInfo.
 * getCarInfo's callback replaces or appends to findBeanList and hands it to the adapter via
 * setAdpter. pageX holds the last requested page and is shared by load-more and the reply
 * handlers. bindView wires the views, creates the adapter and leaves both pull gestures off.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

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
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.adapter.BusinessOrderAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchOrderActivity extends BaseActivity implements View.OnClickListener {
    private EditText mSearchEditText;
    private ImageView back;
    private String type;
    /**
     * The list given to BusinessOrderAdapter when it is created and passed again to each
     * onLoadSuccess. The text watcher, the clear icon and getFindList all change it.
     */
    private List<BusinessOrder> findBeanList = new ArrayList<>();
    @Bind(R.id.refresh_view)//加载更多刷新
            PullToRefreshLayout refrshLl;//加载更多刷新
    @Bind(R.id.recycler)
    PullableRecyclerView lv;

    /**
     * Current search text. It is updated on every text change and compared with the filter
     * captured for each reply.
     */
    String keyString = "";
    private BusinessOrderAdapter findAdapter;
    private int itemType;

    /**
     * Shows the loading page and asks for page 1 again, which also resets pageX.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            getFindList(1);
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected int getTitleId() {
        return R.layout.lay_search_order_title;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        mSearchEditText = (EditText) mRootView.findViewById(R.id.ac_et_search);
        back = (ImageView) mRootView.findViewById(R.id.ac_iv_press_back);
        back.setOnClickListener(this);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new page-1 request. The list is cleared at once, before
                // any reply comes.
                keyString = s.toString();
                findBeanList.clear();
                getFindList(1);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Compound drawable index 2 is the right-hand one. A release counts as a tap
                    // on it when its raw x is at least the edit text's right edge minus twice that
                    // drawable's width; for example, right 1000 and width 40 give 920. Setting
                    // empty text fires onTextChanged, which then requests page 1 for the empty
                    // text. Returning true consumes the release.
                    if (event.getRawX() >= (mSearchEditText.getRight() - mSearchEditText.getCompoundDrawables()[2].getBounds().width() * 2)) {
                        mSearchEditText.setText("");
                        mSearchEditText.clearFocus();
                        findBeanList.clear();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void refreshOrLoadMore() {
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getFindList(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The pre-increment stores the next page in pageX before the request. For example,
                // pageX 2 sends page 3.
                getFindList(++pageX);
            }
        });
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
        setAdpter();
        refreshOrLoadMore();
        // setAdpter has already shown the content page. Both pull gestures are set off here, and
        // this class never turns them on.
        refrshLl.setDownPull(false);
        refrshLl.setUpPull(false);
    }


    /**
     * Last requested page. Any page-1 request sets it to 1, and it moves back by one after an
     * empty or failed later page.
     */
    private int pageX = 1;
    private boolean isFirst = true;

    private void setAdpter() {
        // The first call creates the layout manager and an adapter over findBeanList and shows the
        // content page. Each later call passes the changed list to onLoadSuccess. Both paths set
        // isFirst to false.
        if (findAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(layoutManager);
            findAdapter = new BusinessOrderAdapter(this, findBeanList);
            lv.setAdapter(findAdapter);
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            findAdapter.onLoadSuccess(findBeanList, true, false);
        }
    }

    /**
     * filter carries the current keyString. The page number and page size are sent as strings. An
     * answer for a text that has changed since is dropped.
     */
    private void getFindList(final int page) {
        if (page == 1) {
            pageX = 1;
        }
        // Captured now so the reply can be matched with the text it was sent for. For example, a
        // reply for "a" that lands after the text has become "ab" fails the equals check in
        // onSucc.
        final String filter = keyString;
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        params.put("pageNo", page + "");
        params.put("pageSize", "10");
        params.put("userId", UserManager.getInstance().getUserId());//用户id
        params.put("filter", keyString);
        params.put("itemType", "1");

        getCarInfo(params, new ApiCallBack<List<BusinessOrder>>() {
            @Override
            public void onSucc(List<BusinessOrder> data) {
                if (data != null && filter.equals(keyString)) {
                    // With isFirst true, a page-1 reply with no rows fills the empty list, ends
                    // the refresh and shows a toast, skipping the code below.
                    if (isFirst && pageX == 1 && data.size() <= 0) {//首次进入
                        findBeanList.clear();
                        findBeanList.addAll(data);
                        setAdpter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(SearchOrderActivity.this, "暂无数据!");
                        return;
                    }
                    // Page 1 replaces the list, even when empty. Later pages are not cleared, so
                    // they append at addAll below.
                    if (page == 1 && !isFirst) {//后面主动刷新
                        findBeanList.clear();
                        refrshLl.refreshFinish(0);
                    } else if (page > 1 && !isFirst && data.size() > 0) {//上拉加载更多
                        refrshLl.loadmoreFinish(0);
                    } else if (page > 1 && !isFirst && data.size() == 0) {
                        refrshLl.loadmoreFinish(0);
                        pageX = page - 1;
                        ToastUtils.showShort(SearchOrderActivity.this, "没有更多数据啦");
                    } else if (page == 1 && isFirst && data.size() > 0) {
                        findBeanList.clear();
                        refrshLl.refreshFinish(0);
                    }
                    findBeanList.addAll(data);
                    setAdpter();
                }
            }

            @Override
            public void onFail() {
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    // The callback cannot tell a refresh from a load-more, so both are ended with
                    // state 1.
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    // Example: a load-more for page 3 fails and pageX goes from 3 to 2. At pageX 1
                    // it stays 1.
                    if (pageX > 1) {
                        pageX = page - 1;
                    }
                }
            }

            @Override
            public void onMessage(int code, String messag) {
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (pageX > 1) {
                        pageX = page - 1;
                    }
                }
            }
        });
    }

    /**
     * Runs the order-list request on an io thread and reports back on the main thread. SUCCESS
     * passes the data, which may be null, to onSucc. INVOIDTOKEN calls AppManager.startLoninHome
     * with the code and no callback runs. Any other code goes to onMessage, and a thrown error
     * goes to onFail.
     */
    public void getCarInfo(Map<String, String> params, final ApiCallBack<List<BusinessOrder>> callback) {

        ApiManager.GETMYORDERLIST(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<BusinessOrder>>>() {
                    @Override
                    public void call(BaseEntity<List<BusinessOrder>> methodInfoBase) {
                        if (methodInfoBase.getCode() == Constant.SUCCESS) {
                            callback.onSucc(methodInfoBase.getData());
                        } else {
                            if (methodInfoBase.getCode() == Constant.INVOIDTOKEN) {
                                //重新登陆
                                AppManager.startLoninHome(methodInfoBase.getCode());
                            } else {
                                callback.onMessage(methodInfoBase.getCode(), methodInfoBase.getMessage());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.onFail();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, and tapping it closes the activity.
        if (v.getId() == R.id.ac_iv_press_back) {
            finish();
        }
    }
}
