/*
 * Runs a paged keyword search over one of several content types and shows the results in a single
 * pull-to-load list. The type and first keyword arrive as intent extras. Every request goes
 * through the handler: it takes the type as its message code, builds a query map from the edit box
 * text and pageNo, and calls the matching SearchMorePresent method. The presenter answers through
 * the view callbacks, which install a new adapter for page one or append to the existing adapter
 * while isLoadMore is set.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.home.adapter.FindActiveAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.FindArticleAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.FindDynamicAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.SearchCarAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.SearchGroupListAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.SearchJobAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.SearchPeopleAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;
import net.calrolix.playticketbar.calrolix.home.presenter.SearchMorePresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.ISearchMoreActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

/**
 * 搜索更多界面
 */

public class SearchMoreActivity extends BaseActivity implements ISearchMoreActivityView, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Filled in by the generated view binder: the search box, the pull-to-load container, its
     * list, the row that echoes the typed text, and that row's label.
     */
    @Bind(R.id.edit_Find_searchAll)
    ClearEditText clearEditText;
    @Bind(R.id.find_searchAll_refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.find_searchAll_refresh_list)
    PullableListView mRecycleView;
    @Bind(R.id.search_line)
    LinearLayout linearLayout;
    @Bind(R.id.search_content)
    TextView searchContent;
    /**
     * Page to request next. A new search resets it to 1 and each load-more adds one, so three
     * load-mores after a search ask for page 4.
     */
    private int pageNo = 1;
    /**
     * Decides how a result is applied. false replaces the list with a new adapter; true appends to
     * the current adapter and ends refreshView's load-more state.
     */
    private boolean isLoadMore = false;
    /**
     * Keyword from the SearchName extra. Requests read the edit box text instead; this value gates
     * the automatic first search in bindView and the retry in onException.
     */
    private String mSearchName;
    /**
     * Value of the SearchType extra, used both as the handler message code and to pick the hint;
     * it is 0 when the extra is missing, which matches no handler case.
     */
    private int mSearchType;
    /**
     * Rebuilt for every request, so parameters from an earlier page or type are not carried into
     * the next one.
     */
    private Map<String, String> stringMap;
    private SearchMorePresent morePresent;
    /**
     * Per-type adapters. Each first-page callback replaces its own adapter, or sets it to null on
     * an empty result, and load-more pages are appended only when it is non-null.
     */
    private SearchPeopleAdapter peopleAdapter;
    private SearchGroupListAdapter groupListAdapter;
    private FindDynamicAdapter dynamicAdapter;
    private FindActiveAdapter findActiveAdapter;
    private FindArticleAdapter findAdapter;
    private SearchCarAdapter secondCarRecyclerAdapter;
    private SearchJobAdapter jobRecycleAdapter;

    @Override
    protected int getTitleId() {
        return R.layout.layout_title_search;
    }

    /**
     * Keeps the new presenter in morePresent as well as returning it, because the handler calls it
     * directly.
     */
    @Override
    public BasePresenter getPresenter() {
        return morePresent = new SearchMorePresent(SearchMoreActivity.this);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        mSearchName = getIntent().getStringExtra("SearchName");
        mSearchType = getIntent().getIntExtra("SearchType", 0);

        // sendEmptyMessage only queues the request, so handleMessage runs after bindView returns
        // and reads the edit box after the keyword below has been put into it.
        if (mSearchType != 0 && !"".equals(mSearchName) && mSearchName != null) {
            handler.sendEmptyMessage(mSearchType);
        }

        // With no keyword the empty-state page is shown; its retry listener does nothing, so a
        // search has to be started from the edit box.
        if (TextUtils.isEmpty(mSearchName)) {
            showExceptionPage(new OnRetryListener() {
                @Override
                public void onRetry() {
                }
            }, LoadingState.STATE_EMPTY, "");
        }

        // Types 3 to 6 get a type-specific hint; other types keep the hint the edit box already
        // has, apart from the case below.
        switch (mSearchType) {
            case 3:
                clearEditText.setHint("搜索行业圈动态");
                break;
            case 4:
                clearEditText.setHint("搜索首页文章");
                break;
            case 5:
                clearEditText.setHint("搜索二手车");
                break;
            case 6:
                clearEditText.setHint("搜索招聘");
                break;
        }

        // A type-1 search with an empty keyword only gets its own hint; in every other case the
        // keyword goes into the box. This runs before the TextWatcher below is added, so filling
        // the box here does not switch to the search row.
        if (mSearchType == 1 && "".equals(mSearchName)) {
            clearEditText.setHint("名字/公司/手机号");
        } else {
            clearEditText.setFocusable(true);
            clearEditText.setText(mSearchName);
        }

        // Pull-down refresh is switched off and onRefresh is empty; only pulling up at the end of
        // the list triggers anything.
        refreshView.setDownPull(false);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // isLoadMore is set before the message is sent so the callback appends instead of
                // replacing; the same mSearchType is sent with the next page number.
                isLoadMore = true;
                pageNo++;
                handler.sendEmptyMessage(mSearchType);
            }
        });

        clearEditText.setOnEditorActionListener(this);

        // Tapping the row that echoes the typed text starts a fresh page-1 search, hides the
        // keyboard and swaps the row back for the result list.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo = 1;
                isLoadMore = false;
                handler.sendEmptyMessage(mSearchType);
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(clearEditText.getWindowToken(), 0); //强制隐藏键盘
                refreshView.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            }
        });

        // 监听输入框里面的内容
        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // While the box holds text, the list is hidden behind a row that shows the text
                // and can be tapped to search; clearing the box brings the list back.
                if (charSequence.length() == 0) {
                    linearLayout.setVisibility(View.GONE);
                    refreshView.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    searchContent.setText(charSequence.toString());
                    refreshView.setVisibility(View.GONE);
                    showContentPage();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Created as a field, so it exists before bindView sends to it; the no-argument constructor
     * ties it to the looper of the thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is the search type; each case calls a different presenter method and asks
            // for 20 items per page.
            switch (msg.what) {
                case 1:
                    stringMap = new HashMap<>();
                    stringMap.put("pageNo", pageNo + "");
                    stringMap.put("pageSize", "20");
                    stringMap.put("name", clearEditText.getText().toString());
                    morePresent.getSearchMorePeople(stringMap);

                    // Within the handler the blocking loading dialog is shown only for a
                    // first-page type-1 search; the result callbacks dismiss it on both the data
                    // and the empty path.
                    if (!isLoadMore) {
                        LoadManager.showLoad(SearchMoreActivity.this, "正在加载中....");
                    }
                    break;
                case 2:
                    stringMap = new HashMap<>();
                    stringMap.put("pageNo", pageNo + "");
                    stringMap.put("pageSize", "20");
                    stringMap.put("name", clearEditText.getText().toString());

                    morePresent.getSearchMoreGroup(stringMap);

                    break;
                case 3:
                    if (mSearchName == null && "".equals(mSearchName)) {
                        break;
                    }

                    stringMap = new HashMap<>();
                    stringMap.put("pageNo", pageNo + "");
                    stringMap.put("pageSize", "20");
                    stringMap.put("name", clearEditText.getText().toString());
                    morePresent.getSearchMoreDynamic(stringMap);

                    break;
                case 4:
                    // Article search uses other parameter names: cur_page and limit for paging and
                    // searchKey for the text, so page 2 sends cur_page=2 and limit=20.
                    stringMap = new HashMap<>();
                    stringMap.put("cur_page", pageNo + "");
                    stringMap.put("limit", "20");
                    stringMap.put("searchKey", clearEditText.getText().toString());
                    morePresent.getSearchMoreArticle(stringMap);
                    break;
                case 5:
                    // Types 5 and 6 send the text under content rather than name.
                    stringMap = new HashMap<>();
                    stringMap.put("pageNo", pageNo + "");
                    stringMap.put("pageSize", "20");
                    stringMap.put("content", clearEditText.getText().toString());
                    morePresent.getSearchSecondCar(stringMap);
                    break;
                case 6:
                    stringMap = new HashMap<>();
                    stringMap.put("pageNo", pageNo + "");
                    stringMap.put("pageSize", "20");
                    stringMap.put("content", clearEditText.getText().toString());
                    morePresent.getSearchJob(stringMap);
                    break;
            }
        }
    };

    /**
     * On the first page, a non-empty items array becomes a new adapter, while an empty or missing
     * one clears the list and shows a toast. On load-more, items are appended and refreshView is
     * finished with 2 when none came back, 0 otherwise. The item click listener is set again on
     * every call, so taps open the screen for the results now shown.
     */
    @Override
    public void SearchMorePeople(FindSearchPeopleResult people) {

        if (!isLoadMore) {
            if (people.getItems() != null && people.getItems().length != 0) {
                peopleAdapter = new SearchPeopleAdapter(mContext, people.getItems());
                mRecycleView.setAdapter(peopleAdapter);
                LoadManager.dismissLoad();
            } else {
                peopleAdapter = null;
                mRecycleView.setAdapter(null);
                LoadManager.dismissLoad();
                ToastUtils.showShort(this, "没有找到相关数据");
            }
        } else {
            // If the first page was empty the adapter is null and this page's items are dropped,
            // but loadmoreFinish below still ends the gesture.
            if (peopleAdapter != null && people.getItems() != null) {
                peopleAdapter.addData(people.getItems());
                peopleAdapter.notifyDataSetChanged();
            }
            if (people.getItems() == null || people.getItems().length == 0) {
                refreshView.loadmoreFinish(2);
            } else {
                refreshView.loadmoreFinish(0);
            }
        }

        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SearchMoreActivity.this, UserPersonDetailActivity.class);
                // The tapped item is cast to PeopleDetailResult, so the list must hold people
                // results at that moment; the user id is sent as a string together with resource
                // 2.
                intent.putExtra("userId", "" + ((FindSearchPeopleResult.PeopleDetailResult) adapterView.getItemAtPosition(i)).getUserId());
                intent.putExtra("resource", "2");
                startActivity(intent);
            }
        });

        showContentPage();
    }

    /**
     * Same first-page and load-more handling as SearchMorePeople, here also treating a null group
     * as empty; a tap opens HerdDetailsActivity with the item's id as the GroupId string.
     */
    @Override
    public void SearchMoreGroup(FindSearchHerdResult group) {
        if (!isLoadMore) {
            if (group != null && group.getItems() != null && group.getItems().length != 0) {
                groupListAdapter = new SearchGroupListAdapter(this, group.getItems());
                mRecycleView.setAdapter(groupListAdapter);
                LoadManager.dismissLoad();
            } else {
                groupListAdapter = null;
                mRecycleView.setAdapter(null);
                LoadManager.dismissLoad();
                ToastUtils.showShort(this, "没有找到相关数据");
            }
        } else {
            if (groupListAdapter != null && group != null && group.getItems() != null) {
                groupListAdapter.addData(group.getItems());
                groupListAdapter.notifyDataSetChanged();
            }
            if (group == null || group.getItems() == null || group.getItems().length == 0) {
                refreshView.loadmoreFinish(2);
            } else {
                refreshView.loadmoreFinish(0);
            }
        }

        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SearchMoreActivity.this, HerdDetailsActivity.class);
                intent.putExtra("GroupId", "" + ((FindSearchHerdResult.items) adapterView.getItemAtPosition(i)).getId());
                startActivity(intent);
            }
        });

        showContentPage();
    }

    /**
     * Same handling for a dynamics array; a tap opens DynamicDetailActivity through
     * Util.startActivity, passing the item's target id as the activeId string in a bundle.
     */
    @Override
    public void SearchMoreDynamic(DynamicEntity[] myDynamicEntity) {
        if (!isLoadMore) {
            if (myDynamicEntity != null && myDynamicEntity.length != 0) {
                dynamicAdapter = new FindDynamicAdapter(this, myDynamicEntity);
                mRecycleView.setAdapter(dynamicAdapter);
                LoadManager.dismissLoad();
            } else {
                dynamicAdapter = null;
                mRecycleView.setAdapter(null);
                LoadManager.dismissLoad();
                ToastUtils.showShort(this, "没有找到相关数据");
            }
        } else {
            if (dynamicAdapter != null && myDynamicEntity != null) {
                dynamicAdapter.addData(myDynamicEntity);
                dynamicAdapter.notifyDataSetChanged();
            }
            if (myDynamicEntity == null || myDynamicEntity.length == 0) {
                refreshView.loadmoreFinish(2);
            } else {
                refreshView.loadmoreFinish(0);
            }
        }

        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("activeId", "" + ((DynamicEntity) adapterView.getItemAtPosition(i)).getTargetId());
                Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
            }
        });

        showContentPage();
    }

    /**
     * Same handling for an event array; a tap opens ActivityDetailsActivity with the item's target
     * id as the ActiveId extra, passed without converting it to a string.
     */
    @Override
    public void SearchMoreEvent(FindActiveListResult[] event) {

        if (!isLoadMore) {
            if (event != null && event.length != 0) {
                findActiveAdapter = new FindActiveAdapter(this, event);
                mRecycleView.setAdapter(findActiveAdapter);
                LoadManager.dismissLoad();
            } else {
                findActiveAdapter = null;
                mRecycleView.setAdapter(null);
                LoadManager.dismissLoad();
                ToastUtils.showShort(this, "没有找到相关数据");
            }
        } else {
            if (findActiveAdapter != null && event != null) {
                findActiveAdapter.addData(event);
                findActiveAdapter.notifyDataSetChanged();
            }
            if (event == null || event.length == 0) {
                refreshView.loadmoreFinish(2);
            } else {
                refreshView.loadmoreFinish(0);
            }
        }

        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SearchMoreActivity.this, ActivityDetailsActivity.class);
                intent.putExtra("ActiveId", ((FindActiveListResult) adapterView.getItemAtPosition(i)).getTargetId());
                startActivity(intent);
            }
        });

        showContentPage();
    }

    /**
     * Same handling for an article array; a tap opens MainWebViewActivity with the article's type
     * as flag and its view_url as WqbUrl, started from mContext.
     */
    @Override
    public void SearchMoreArticle(FindBean[] article) {

        if (!isLoadMore) {
            if (article != null && article.length != 0) {
                findAdapter = new FindArticleAdapter(article, this);
                mRecycleView.setAdapter(findAdapter);
                LoadManager.dismissLoad();
            } else {
                findAdapter = null;
                mRecycleView.setAdapter(null);
                LoadManager.dismissLoad();
                ToastUtils.showShort(this, "没有找到相关数据");
            }
        } else {
            if (findAdapter != null && article != null) {
                findAdapter.addData(article);
                findAdapter.notifyDataSetChanged();
            }
            if (article == null || article.length == 0) {
                refreshView.loadmoreFinish(2);
            } else {
                refreshView.loadmoreFinish(0);
            }
        }

        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                FindBean findBean = (FindBean) adapterView.getItemAtPosition(i);
                intent.putExtra("flag", findBean.getType());
                intent.putExtra("WqbUrl", findBean.getView_url());
                mContext.startActivity(intent);
            }
        });

        showContentPage();

    }

    /**
     * Shows the error page for the given state. Retry repeats the request under the same condition
     * bindView uses and keeps the current pageNo and isLoadMore, so a failed load-more is retried
     * as a load-more.
     */
    @Override
    public void onException(LoadingState state) {
        showExceptionPage(new OnRetryListener() {
            @Override
            public void onRetry() {

                if (mSearchType != 0 && !"".equals(mSearchName) && mSearchName != null) {
                    handler.sendEmptyMessage(mSearchType);
                }
            }
        }, state);
    }

    /**
     * Reached through the view binder's debounced listener on img_left; any other view id passed
     * in is ignored.
     */
    @OnClick(R.id.img_left)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_left) {
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to IME action 3 or to an Enter key event; event can be null for IME actions,
        // hence the null check. A new search resets to page 1 and replace mode before queuing, and
        // returning true consumes the action.
        if (actionId == 3 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 请求相关数据
            pageNo = 1;
            isLoadMore = false;
            handler.sendEmptyMessage(mSearchType);
            //关闭软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(clearEditText.getWindowToken(), 0); //强制隐藏键盘
            return true;
        }
        return false;
    }

    /**
     * Same handling with a list of cars: a new SearchCarAdapter on page one; on later pages the
     * entries go to the existing adapter and the list size picks loadmoreFinish 2 when empty or 0
     * otherwise. Taps only show a toast.
     */
    @Override
    public void SearchMoreSecondCar(List<CarTradingEntity> secondCarEntities) {

        if (!isLoadMore) {
            if (secondCarEntities != null && secondCarEntities.size() != 0) {
                secondCarRecyclerAdapter = new SearchCarAdapter(secondCarEntities, this);
                mRecycleView.setAdapter(secondCarRecyclerAdapter);
                LoadManager.dismissLoad();
            } else {
                secondCarRecyclerAdapter = null;
                mRecycleView.setAdapter(null);
                LoadManager.dismissLoad();
                ToastUtils.showShort(this, "没有找到相关数据");
            }
        } else {
            if (secondCarRecyclerAdapter != null) {
                secondCarRecyclerAdapter.addData(secondCarEntities);
                secondCarRecyclerAdapter.notifyDataSetChanged();
            }
            if (secondCarEntities.size() == 0) {
                refreshView.loadmoreFinish(2);
            } else {
                refreshView.loadmoreFinish(0);
            }
        }

        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ToastUtils.showLong(SearchMoreActivity.this, "点击了搜索");
            }
        });

        showContentPage();
    }

    /**
     * Job results follow the same path as SearchMoreSecondCar: a new SearchJobAdapter on page one,
     * appended lists on later pages, and a toast on tap.
     */
    @Override
    public void SearchMoreJob(List<EmploymentEntity> list) {

        if (!isLoadMore) {
            if (list != null && list.size() != 0) {
                jobRecycleAdapter = new SearchJobAdapter(list, this);
                mRecycleView.setAdapter(jobRecycleAdapter);
                LoadManager.dismissLoad();
            } else {
                jobRecycleAdapter = null;
                mRecycleView.setAdapter(null);
                LoadManager.dismissLoad();
                ToastUtils.showShort(this, "没有找到相关数据");
            }
        } else {
            if (jobRecycleAdapter != null) {
                jobRecycleAdapter.addData(list);
                jobRecycleAdapter.notifyDataSetChanged();
            }
            if (list.size() == 0) {
                refreshView.loadmoreFinish(2);
            } else {
                refreshView.loadmoreFinish(0);
            }
        }

        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ToastUtils.showLong(SearchMoreActivity.this, "点击了搜索");
            }
        });

        showContentPage();
    }

    /**
     * Layout inflated for the body of the screen; getTitleId supplies the separate title layout.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_search_more;
    }

}
