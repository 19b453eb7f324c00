/*
 * Search screen: the user types a term and presses the keyboard's search key, and one request
 * returns up to three hits in each of seven sections (people, groups, dynamics, events, articles,
 * cars, jobs). onEditorAction builds the request map and passes it to the presenter. The presenter
 * answers through SearchAll, or through onException on failure. SearchAll hides empty sections,
 * builds adapters for the rest and posts numbered messages. The handler then attaches each adapter
 * and decides whether the section's "more" link shows. Tapping a category row or a "more" link
 * opens SearchMoreActivity with the typed text and a numeric SearchType.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.find.view.DynamicDetailActivity;
import net.calrolix.playticketbar.calrolix.home.adapter.FindActiveAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.FindArticleAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.FindDemandAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.FindDynamicAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.SearchCarAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.SearchGroupListAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.SearchJobAdapter;
import net.calrolix.playticketbar.calrolix.home.adapter.SearchPeopleAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;
import net.calrolix.playticketbar.calrolix.home.bean.SearchAllResutl;
import net.calrolix.playticketbar.calrolix.home.presenter.SearchAllPresent;
import net.calrolix.playticketbar.calrolix.home.view.ActivityDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.HerdDetailsActivity;
import net.calrolix.playticketbar.calrolix.home.view.SearchMoreActivity;
import net.calrolix.playticketbar.calrolix.home.view.impl.ISearchAllActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

/**
 * 功能描述：搜索主页面
 */

public class SearchActivity extends BaseActivity implements ISearchAllActivityView, View.OnClickListener, TextView.OnEditorActionListener {
    @Bind(R.id.edit_Find_searchAll)
    ClearEditText edit_Find_searchAll;
    @Bind(R.id.mylist_people_list)
    MyListView mylist_people_list;
    @Bind(R.id.mylist_group_list)
    MyListView mylist_group_list;
    @Bind(R.id.mylist_dynamics_list)
    MyListView mylist_dynamics_list;
    @Bind(R.id.mylist_event_list)
    MyListView mylist_event_list;
    @Bind(R.id.txt_search_morepeople)
    TextView txt_search_morepeople;
    @Bind(R.id.txt_search_moregroup)
    TextView txt_search_moregroup;
    @Bind(R.id.txt_search_moredynamic)
    TextView txt_search_moredynamic;
    @Bind(R.id.txt_search_moreevent)
    TextView txt_search_moreevent;
    @Bind(R.id.ll_searchAll_findpeople)
    LinearLayout ll_searchAll_findpeople;
    @Bind(R.id.ll_searchAll_findgroup)
    LinearLayout ll_searchAll_findgroup;
    @Bind(R.id.ll_searchAll_finddynamic)
    LinearLayout ll_searchAll_finddynamic;
    @Bind(R.id.ll_searchAll_findevent)
    LinearLayout ll_searchAll_findevent;
    /**
     * The two top-level panes. activity_search holds the category rows shown before any search;
     * layout_search_result is shown after the first non-null result.
     */
    @Bind(R.id.layout_search_result)
    ScrollView layout_search_result;
    @Bind(R.id.activity_search)
    LinearLayout activity_search;
    @Bind(R.id.ll_search_car)
    LinearLayout ll_search_car;
    @Bind(R.id.ll_search_job)
    LinearLayout ll_search_job;
    @Bind(R.id.ll_searchAll_findarticle)
    LinearLayout ll_searchAll_findarticle;//文章
    @Bind(R.id.mylist_article_list)
    MyListView mylist_article_list; //文章列表
    @Bind(R.id.txt_article_morepeople)
    TextView txt_article_morepeople; //文章更多
    @Bind(R.id.ll_searchAll_findcar)
    LinearLayout ll_searchAll_findcar;//车辆
    @Bind(R.id.mylist_car_list)
    MyListView mylist_car_list;//车辆列表
    @Bind(R.id.txt_car_morepeople)
    TextView txt_car_morepeople;
    @Bind(R.id.ll_searchAll_findjob)
    LinearLayout ll_searchAll_findjob;//招聘
    @Bind(R.id.mylist_job_list)
    MyListView mylist_job_list;//招聘列表
    @Bind(R.id.txt_job_morepeople)
    TextView txt_job_morepeople;

    /**
     * Set only in getPresenter. onEditorAction and the retry path call it without a null check, so
     * getPresenter must have run before the user can search.
     */
    private SearchAllPresent searchAllPresent;
    /**
     * Rebuilt from scratch on each search or retry, so no key from an earlier request is carried
     * over.
     */
    private Map<String, String> stringMap;
    /**
     * Shared by the people, group and event item-click listeners. Each click overwrites it before
     * starting the next screen.
     */
    private Intent intent;
    private Bundle bundle;
    private SearchGroupListAdapter groupListAdapter;
    private SearchPeopleAdapter peopleAdapter;
    private FindDynamicAdapter dynamicAdapter;
    private FindActiveAdapter findActiveAdapter;
    private HashMap<String, String> mResSort = new HashMap<>();
    /**
     * Nothing in this class changes it, so every search and retry requests page 1.
     */
    private int pageNo = 1; //当前页
    private FindArticleAdapter findAdapter;
    private FindDemandAdapter demandAdapter;
    /**
     * Adapters are kept in fields because the handler attaches them later, after SearchAll has
     * returned.
     */
    SearchJobAdapter searchJobAdapter;
    SearchCarAdapter secondCarRecyclerAdapter;

    @Override
    protected int getTitleId() {
        return R.layout.layout_title_search;
    }
    /**
     * Each call builds a new presenter and stores it, so searchAllPresent always refers to the
     * instance most recently returned to the base class.
     */
    @Override
    public BasePresenter getPresenter() {
        searchAllPresent = new SearchAllPresent(this);
        return searchAllPresent;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        findViewById(R.id.img_left).setOnClickListener(this);
        edit_Find_searchAll.setHint("点击以下分类搜索");
        edit_Find_searchAll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This activity is the editor-action listener, so pressing the keyboard's search key or
        // Enter reaches onEditorAction below.
        edit_Find_searchAll.setOnEditorActionListener(this);
    }

    /**
     * Every case except img_left builds a fresh Bundle with SearchName (usually the current text
     * of the search box) and a SearchType number, then opens SearchMoreActivity. Category rows and
     * "more" links use the same numbers: people 1, groups 2, dynamics 3, events 4, cars 5, jobs 6.
     * Example: with "tea" typed, tapping txt_search_moregroup sends SearchName "tea" and
     * SearchType 2. The bundle field is replaced on every click.
     */
    @OnClick({R.id.ll_search_people, R.id.ll_search_group,
            R.id.ll_search_dynamics, R.id.ll_search_event, R.id.txt_search_morepeople,
            R.id.txt_search_moregroup, R.id.txt_search_moredynamic,
            R.id.txt_search_moreevent, R.id.ll_search_car, R.id.txt_article_morepeople,
            R.id.txt_car_morepeople, R.id.txt_job_morepeople, R.id.ll_search_job})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached only through the listener added in bindView; it closes the screen.
            case R.id.img_left:
                finish();
                break;
            case R.id.ll_search_people://用户查看全部
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 1);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.ll_search_group: //部落查看更多
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 2);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.ll_search_dynamics: //动态查看更多
                bundle = new Bundle();
                bundle.putString("SearchName", "");
                bundle.putInt("SearchType", 3);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.ll_search_event://活动查看更多
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 4);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.ll_search_job:
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 6);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.ll_search_car://车辆查看更多
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 5);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.txt_search_morepeople://用户更多
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 1);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.txt_search_moregroup://部落更多
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 2);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.txt_search_moredynamic://动态更多
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 3);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.txt_search_moreevent://活动更多
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 4);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.txt_article_morepeople://文章更多
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 4);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.txt_job_morepeople://招聘列表
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 6);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.txt_car_morepeople://车辆更多
                bundle = new Bundle();
                bundle.putString("SearchName", edit_Find_searchAll.getText().toString());
                bundle.putInt("SearchType", 5);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Empties mResSort. Both the search and the retry path call it before building a request.
     */
    public void initParams() {
        mResSort.clear();
    }

    /**
     * Reacts to the IME search action or an Enter key event. event is null when the action comes
     * from the soft keyboard's action button, hence the null check before getKeyCode. Returning
     * true consumes the action; false leaves other actions, such as Next, to the default handling.
     * Example: typing "tea" and pressing search sends {pageNo=1, pageSize=3, name=tea} to the
     * presenter, then hides the keyboard.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            initParams();
            stringMap = new HashMap<>();
            stringMap.put("pageNo", "" + pageNo);
            // Three per section. The handler compares each adapter's count against this same 3 to
            // decide on the "more" link.
            stringMap.put("pageSize", "3");
            stringMap.put("name", edit_Find_searchAll.getText().toString());
            searchAllPresent.SearchAll(stringMap);
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The edit box's window token tells the input method which window's keyboard to close;
            // flag 0 means no special hide behaviour.
            imm.hideSoftInputFromWindow(edit_Find_searchAll.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * Presenter callback with the combined result. A null result changes nothing on screen.
     * Otherwise the category pane is swapped for the result pane. Each section is then handled in
     * turn: a null or empty list hides it, and a non-empty one gets a new adapter stored in a
     * field plus a message 1 to 7 for the handler. The item-click listeners are set immediately,
     * before the adapters are attached.
     */
    @Override
    public void SearchAll(final SearchAllResutl searchAllResutl) {
        if (searchAllResutl != null) {
            activity_search.setVisibility(View.GONE);
            layout_search_result.setVisibility(View.VISIBLE);
            if (searchAllResutl.getuList() == null || searchAllResutl.getuList().length == 0) {
                ll_searchAll_findpeople.setVisibility(View.GONE);
            } else {
                peopleAdapter = new SearchPeopleAdapter(this, searchAllResutl.getuList());
                // sendEmptyMessage only queues the work on the handler's looper. The adapter is
                // attached and the section made visible after this method returns, in the order
                // the messages were sent.
                handler.sendEmptyMessage(1);
                mylist_people_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        intent = new Intent(SearchActivity.this, UserPersonDetailActivity.class);
                        // The row's item comes back from the adapter and is cast to
                        // PeopleDetailResult. The id is turned into text, parsed as an int and
                        // turned back into text. Integer.parseInt throws NumberFormatException if
                        // that text is not a plain integer, for example "null".
                        FindSearchPeopleResult.PeopleDetailResult detailResult = (FindSearchPeopleResult.PeopleDetailResult) parent.getItemAtPosition(position);
                        int userId = Integer.parseInt("" + detailResult.getUserId());
                        intent.putExtra("userId", userId + "");
                        intent.putExtra("resource", "2");
                        startActivity(intent);
                    }
                });
            }
            if (searchAllResutl.getgList() == null || searchAllResutl.getgList().length == 0) {
                ll_searchAll_findgroup.setVisibility(View.GONE);
            } else {
                groupListAdapter = new SearchGroupListAdapter(this, searchAllResutl.getgList());
                handler.sendEmptyMessage(2);
                mylist_group_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        intent = new Intent(SearchActivity.this, HerdDetailsActivity.class);
                        FindSearchHerdResult.items itemAtPosition = (FindSearchHerdResult.items) parent.getItemAtPosition(position);
                        // The group id is sent as a string extra under GroupId, with resource "2"
                        // as for people.
                        String id1 = itemAtPosition.getId() + "";//部落id
                        intent.putExtra("GroupId", id1);
                        intent.putExtra("resource", "2");
                        startActivity(intent);
                    }
                });
            }
            if (searchAllResutl.getDyList() == null || searchAllResutl.getDyList().length == 0) {
                ll_searchAll_finddynamic.setVisibility(View.GONE);
            } else {
                dynamicAdapter = new FindDynamicAdapter(this, searchAllResutl.getDyList());
                handler.sendEmptyMessage(3);
                mylist_dynamics_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Reads the result array captured by this callback, not the adapter, so
                        // the row position is taken as the index into getDyList().
                        bundle.putString("activeId", searchAllResutl.getDyList()[position].getTargetId() + "");
                        Util.startActivity(mContext, DynamicDetailActivity.class, bundle);
                    }
                });
            }
            if (searchAllResutl.getEvList() == null || searchAllResutl.getEvList().length == 0) {
                ll_searchAll_findevent.setVisibility(View.GONE);
            } else {
                findActiveAdapter = new FindActiveAdapter(this, searchAllResutl.getEvList());
                handler.sendEmptyMessage(4);
                mylist_event_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        intent = new Intent(SearchActivity.this, ActivityDetailsActivity.class);
                        FindActiveListResult itemAtPosition = (FindActiveListResult) parent.getItemAtPosition(position);
                        // ActiveId carries whatever type getTargetId returns, and the detail
                        // screen must read the extra with the matching type.
                        intent.putExtra("ActiveId", itemAtPosition.getTargetId());
                        startActivity(intent);
                    }
                });
            }
            if (searchAllResutl.getArticleModelList() == null || searchAllResutl.getArticleModelList().length == 0) {
                ll_searchAll_findarticle.setVisibility(View.GONE);
            } else {
                findAdapter = new FindArticleAdapter(searchAllResutl.getArticleModelList(), this);
                handler.sendEmptyMessage(5);
                mylist_article_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Uses a local Intent rather than the shared field. The article's type
                        // goes in as flag and its view URL as WqbUrl for the web view screen.
                        Intent intent = new Intent(mContext, MainWebViewActivity.class);
                        FindBean detailResult = (FindBean) parent.getItemAtPosition(position);
                        String type = detailResult.getType();
                        String view_url = detailResult.getView_url();
                        intent.putExtra("flag", type);
                        intent.putExtra("WqbUrl", view_url);
                        mContext.startActivity(intent);
                    }
                });
            }
            // Car and job results are collections, so emptiness is checked with size(). These two
            // lists get no item-click listener here.
            if (searchAllResutl.getCarTrading() == null || searchAllResutl.getCarTrading().size() == 0) {
                ll_searchAll_findcar.setVisibility(View.GONE);
            } else {
                secondCarRecyclerAdapter = new SearchCarAdapter(searchAllResutl.getCarTrading(), mContext);
                handler.sendEmptyMessage(6);
            }
            if (searchAllResutl.getEmployment() == null || searchAllResutl.getEmployment().size() == 0) {
                ll_searchAll_findjob.setVisibility(View.GONE);
            } else {
                searchJobAdapter = new SearchJobAdapter(searchAllResutl.getEmployment(), mContext);
                handler.sendEmptyMessage(7);
            }
            // Called once, after all seven sections have been handled for this result.
            showContentPage();
        }
    }

    /**
     * On failure, the base page's exception view is shown. Its retry builds the same three-key
     * request from whatever is in the search box at the moment retry is tapped, not the text of
     * the failed search.
     */
    @Override
    public void onException(LoadingState state) {
        showExceptionPage(new OnRetryListener() {
            @Override
            public void onRetry() {
                initParams();
                stringMap = new HashMap<>();
                stringMap.put("pageNo", "" + pageNo);
                stringMap.put("pageSize", "3");
                stringMap.put("name", edit_Find_searchAll.getText().toString());
                searchAllPresent.SearchAll(stringMap);
            }
        }, state);
    }

    /**
     * new Handler() binds to the looper of the thread that creates the activity, the main thread,
     * so every case below touches views on the UI thread. Each message number matches one section
     * sent from SearchAll. The adapter field it uses must already be set, which SearchAll does
     * just before sending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Makes the section visible again, since a previous search with no people may
                    // have hidden it. Example: two people returned gives a count of 2, so the list
                    // shows and the "more" link is hidden; three returned shows the link.
                    ll_searchAll_findpeople.setVisibility(View.VISIBLE);
                    mylist_people_list.setAdapter(peopleAdapter);
                    peopleAdapter.notifyDataSetChanged();
                    // The 3 mirrors the pageSize sent with the request. A full page means more
                    // results may exist, so the "more" link is shown. Otherwise it is hidden.
                    txt_search_morepeople.setVisibility(peopleAdapter.getCount() == 3 ? View.VISIBLE : View.GONE);
                    break;
                case 2:
                    // Cases 2 to 7 repeat case 1 for groups, dynamics, events, articles, cars and
                    // jobs, in the same order as the messages sent in SearchAll.
                    ll_searchAll_findgroup.setVisibility(View.VISIBLE);
                    mylist_group_list.setAdapter(groupListAdapter);
                    groupListAdapter.notifyDataSetChanged();
                    txt_search_moregroup.setVisibility(groupListAdapter.getCount() == 3 ? View.VISIBLE : View.GONE);
                    break;
                case 3:
                    ll_searchAll_finddynamic.setVisibility(View.VISIBLE);
                    mylist_dynamics_list.setAdapter(dynamicAdapter);
                    dynamicAdapter.notifyDataSetChanged();
                    txt_search_moredynamic.setVisibility(dynamicAdapter.getCount() == 3 ? View.VISIBLE : View.GONE);
                    break;
                case 4:
                    ll_searchAll_findevent.setVisibility(View.VISIBLE);
                    mylist_event_list.setAdapter(findActiveAdapter);
                    findActiveAdapter.notifyDataSetChanged();
                    txt_search_moreevent.setVisibility(findActiveAdapter.getCount() == 3 ? View.VISIBLE : View.GONE);
                    break;
                case 5:
                    ll_searchAll_findarticle.setVisibility(View.VISIBLE);
                    mylist_article_list.setAdapter(findAdapter);
                    findAdapter.notifyDataSetChanged();
                    txt_article_morepeople.setVisibility(findAdapter.getCount() == 3 ? View.VISIBLE : View.GONE);
                    break;
                case 6:
                    ll_searchAll_findcar.setVisibility(View.VISIBLE);
                    mylist_car_list.setAdapter(secondCarRecyclerAdapter);
                    secondCarRecyclerAdapter.notifyDataSetChanged();
                    txt_car_morepeople.setVisibility(secondCarRecyclerAdapter.getCount() == 3 ? View.VISIBLE : View.GONE);
                    break;
                case 7:
                    ll_searchAll_findjob.setVisibility(View.VISIBLE);
                    mylist_job_list.setAdapter(searchJobAdapter);
                    searchJobAdapter.notifyDataSetChanged();
                    // As in the other cases, a count below 3 hides the job "more" link, so only a
                    // full first page offers txt_job_morepeople.
                    txt_job_morepeople.setVisibility(searchJobAdapter.getCount() == 3 ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    };
}
