/*
 * Runs a people-search screen. A two-tab drop-down menu picks a hometown area and an industry, and
 * those choices are kept as request parameters in mResSort. getPeopleListData copies them, adds a
 * page number and sends the request through the presenter. The presenter answers through
 * GetSearchUser, which replaces the list adapter or appends a page, depending on the invinidata
 * and isLoadMore flags set by the filter, refresh and load-more handlers. A title-bar button
 * toggles a full-screen popup with two shortcuts, tracked by isShowPop. The first load and any
 * error show the base class's exception page, whose retry reloads page one.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.base.zxing.qr_codescan.MipcaActivityCapture;
import net.calrolix.playticketbar.calrolix.contact.view.AddFriendsActivity;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.home.DownMenu.ExpandTabView;
import net.calrolix.playticketbar.calrolix.home.DownMenu.ViewLeft;
import net.calrolix.playticketbar.calrolix.home.DownMenu.ViewRight;
import net.calrolix.playticketbar.calrolix.home.adapter.FindPeopleAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;
import net.calrolix.playticketbar.calrolix.home.presenter.FindPeoplePresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.IFindPeopelActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

public class FindPeopleActivity extends BaseActivity implements IFindPeopelActivityView {


    @Bind(R.id.expandtab_view)
    ExpandTabView ExpandTabView;
    @Bind(R.id.find_people_refresh_view)
    PullToRefreshLayout mFindPeopelrefreshView;
    @Bind(R.id.find_recommend_list)
    PullableListView mRecycleView;
    private boolean isLoadMore;
    private List<FindSearchPeopleResult.PeopleDetailResult> mPeopleList;


    private FindPeoplePresent peoplePresent;
    private Map<String, String> stringMap;
    private FindPeopleAdapter findPeopleAdapter;

    /**
     * Also stores the presenter in peoplePresent, which getPeopleListData calls. The first request
     * is sent from bindView, so this must have run before then.
     */
    @Override
    public BasePresenter getPresenter() {
        peoplePresent = new FindPeoplePresent(this);
        return peoplePresent;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_find_people;
    }

    /**
     * InitView sends the first request, and InitWindow builds the popup that onClick later shows.
     * popupWindow stays null until InitWindow runs.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        InitView();
        InitWindow();
    }


    private ArrayList<View> mViewArray = new ArrayList<>();
    private ViewLeft viewLeft;
    private ViewRight viewRight;
    private PopupWindow popupWindow = null;
    private boolean isShowPop = true;
    private String mLocationCity = "";
    private String mIndustryName = "";
    private String mCityCode = "";
    private String mIndustryCode = "";
    private int mCitylevel = 0;
    private int mIndustryLive = 2;
    /**
     * Holds the filter parameters reused by every request. getPeopleListData adds the page fields
     * to a copy, so this map never holds pageNo or pageSize.
     */
    private HashMap<String, String> mResSort = new HashMap<>();
    private int pageNo = 1;
    /**
     * Guards the loading page so that only the first request shows it.
     */
    private boolean isFirst = false;

    public void InitView() {

        TitleManager.showBlueTitle(this, "找人", null, -1, null, R.drawable.add);

        // The search starts from the signed-in user's industry and city code, with level 2.
        // mCitylevel stays 0, which the right tab's handler reads as no area chosen yet.
        mIndustryCode = "" + UserManager.getInstance().getUser().getIndustryId();
        mCityCode = UserManager.getInstance().getUser().getCityCode();

        mResSort.put("industryId", mIndustryCode);
        mResSort.put("hometownCityCode", mCityCode);
        mResSort.put("level", "" + mIndustryLive);

        getPeopleListData();
        viewLeft = new ViewLeft(this);
        viewRight = new ViewRight(this);
        // When the city name matches the string compared below, the left tab shows the province's
        // name instead.
        mLocationCity = Util.getCityName(UserManager.getInstance().getUser().getCityCode());
        if (mLocationCity.equals("市辖区")) {
            mLocationCity  = Util.getCityName(UserManager.getInstance().getUser().getProvinceCode());
        }
        ArrayList<String> mTextArray = new ArrayList<>();
        mTextArray.add(mLocationCity);
        // mIndustryName is still empty at this point; the right tab's title is set afterwards from
        // the stored value, or from the literal default below.
        mTextArray.add(mIndustryName);
        mViewArray.add(viewLeft);
        mViewArray.add(viewRight);
        ExpandTabView.setValue(mTextArray, mViewArray);
        ExpandTabView.setTitle(viewLeft.getShowText(mLocationCity), 0);
        mIndustryName = SharedPreferencesUtils.getString(mContext,
                "IndustryName", "所在行业");
        ExpandTabView.setTitle(viewRight.getShowText(mIndustryName), 1);
        initListener();

    }

    /**
     * Each call builds a fresh map, so page fields from an earlier call never carry over. With
     * pageNo 3, for example, the request holds the filter keys plus pageNo "3" and pageSize "20".
     */
    public void getPeopleListData(){

        if (!isFirst){
            // Only the first call shows the loading state through onException; later calls skip
            // it.
            onException(LoadingState.STATE_LOADING);
            isFirst = true;
        }
        stringMap = new HashMap<>();
        stringMap.putAll(mResSort);
        stringMap.put("pageNo", "" + pageNo);
        stringMap.put("pageSize", "20");
        peoplePresent.getSearchUser(stringMap);
    }


    private void initListener() {
        viewLeft.setOnSelectListener(new ViewLeft.OnSelectListener() {

            @Override
            public void getValue(String title, String id, int citylevel) {
                // Clearing drops any earlier area key, so switching from a province (level 1) to a
                // city (level 2) leaves only hometownCityCode. A level outside 1 to 3 adds no area
                // key at all.
                mResSort.clear();
                mCitylevel = citylevel;
                mCityCode = id;
                // A null id becomes empty, so the area key is never stored with a null value.
                if (mCityCode == null) {
                    mCityCode = "";
                }
                if (mCitylevel == 1) {
                    mResSort.put("hometownProvinceCode", mCityCode);
                }
                if (mCitylevel == 2) {
                    mResSort.put("hometownCityCode", mCityCode);
                }
                if (mCitylevel == 3) {
                    mResSort.put("hometownAreaCode", mCityCode);
                }
                mResSort.put("level", "" + mIndustryLive);
                mResSort.put("industryId", mIndustryCode);
                // A filter change restarts at page one and marks the next response to replace the
                // list outright.
                invinidata = true;
                initParams();
                getPeopleListData();
                onRefresh(viewLeft, title);
            }
        });

        viewRight.setOnSelectListener(new ViewRight.OnSelectListener() {
            @Override
            public void getValue(String title, String id, int level) {
                mIndustryLive = level;
                mIndustryCode = id;
                if (mCitylevel != 0) {
                    if (mCitylevel == 1) {
                        mResSort.put("hometownProvinceCode", mCityCode);
                    }
                    if (mCitylevel == 2) {
                        mResSort.put("hometownCityCode", mCityCode);
                    }
                    if (mCitylevel == 3) {
                        mResSort.put("hometownAreaCode", mCityCode);
                    }
                }
                mResSort.put("industryId", mIndustryCode);
                mResSort.put("level", "" + mIndustryLive);
                invinidata = true;
                initParams();
                getPeopleListData();
                onRefresh(viewRight, title);
            }
        });

        // Pull-down resets to page one and reloads. Pull-up sets isLoadMore and asks for the next
        // page, so pageNo 1 becomes 2, for example.
        mFindPeopelrefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                initParams();
                getPeopleListData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isLoadMore = true;
                pageNo++;
                getPeopleListData();
            }
        });

    }

    /**
     * True when the next response should replace the adapter without finishing a pull gesture. It
     * is set at start and on each filter choice, and GetSearchUser clears it.
     */
    private boolean invinidata = true;

    public void initParams() {
        pageNo = 1;
        isLoadMore = false;
    }


    /**
     * Closes the open drop-down, then updates the matching tab's title only if it differs. A
     * position of -1 from getPositon skips the update.
     */
    private void onRefresh(View view, String title) {
        ExpandTabView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !ExpandTabView.getTitle(position).equals(title)) {
            ExpandTabView.setTitle(title, position);
        }
    }

    /**
     * Compares by reference, so it returns 0 for viewLeft, 1 for viewRight and -1 for any other
     * view.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the tab menu first; the activity finishes only when onPressBack
        // returns false.
        if (!ExpandTabView.onPressBack()) {
            finish();
        }
    }

    @OnClick({R.id.search_findpeople, R.id.img_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_findpeople:
                //找人搜索
                Bundle bundle = new Bundle();
                // Opens the search screen with an empty query and search type 1.
                bundle.putString("SearchName","");
                bundle.putInt("SearchType",1);
                Util.startActivity(mContext, SearchMoreActivity.class,bundle);
                break;
            case R.id.img_right:
                // isShowPop says whether the next tap shows the popup (true) or dismisses it
                // (false).
                ExpandTabView.onPressBack();
                if (isShowPop) {
                    popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
                    isShowPop = false;
                } else {
                    popupWindow.dismiss();
                    isShowPop = true;
                }
                break;
        }
    }


    public void InitWindow() {
        LayoutInflater popinflater = LayoutInflater.from(this);
        View view = popinflater.inflate(R.layout.ly_popwindow, null);
        // -1 is MATCH_PARENT for both sizes, so the popup covers the window and its background
        // view catches taps outside the item list.
        popupWindow = new PopupWindow(view, -1, -1);
        view.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Showing the popup from img_right sets the flag to false, so flipping it here
                // returns it to true for the next show.
                isShowPop = !isShowPop;
            }
        });

        PopItem popItem1 = new PopItem(R.drawable.pop_friend, "添加好友");
        PopItem popItem2 = new PopItem(R.drawable.pop_scan, "扫一扫");

        List<PopItem> list = new ArrayList<>();
        list.add(popItem1);
        list.add(popItem2);

        RecyclerAdapter recyclerAdapter = new RecyclerAdapter<PopItem>(this, R.layout.ly_popitem_view, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final PopItem item) {
                helper.setImageResource(R.id.pop_img, item.getImg());
                helper.setText(R.id.pop_title, item.getTitle());

                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action follows the row position, and so the order the items were
                        // added: 0 opens AddFriendsActivity and 1 opens the scanner.
                        switch (helper.getLayoutPosition()) {
                            case 0:
                                Util.startActivity(FindPeopleActivity.this, AddFriendsActivity.class, null);
                                break;
                            case 1:
                                Util.startActivity(FindPeopleActivity.this, MipcaActivityCapture.class, null);
                                break;
                            default:
                                break;
                        }
                        // Every row tap closes the popup and resets the flag, so the next
                        // img_right tap shows it again.
                        popupWindow.dismiss();
                        isShowPop = true;
                    }
                });
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearDivider divider = new LinearDivider(this, 0, 0);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void GetSearchUser(FindSearchPeopleResult findSearchPeopleResult) {
        // There are three cases. A first or filtered load swaps in a new adapter without finishing
        // any gesture. A pull-down swaps the adapter and finishes the refresh with 0. A load-more
        // appends a non-empty page and finishes with 0, or finishes with 2 when the page is null
        // or empty.
        if (invinidata) {
            findPeopleAdapter = new FindPeopleAdapter(this, findSearchPeopleResult.getItems());
            mRecycleView.setAdapter(findPeopleAdapter);
            findPeopleAdapter.notifyDataSetChanged();
        }else {
            if (!isLoadMore){
                findPeopleAdapter = new FindPeopleAdapter(this, findSearchPeopleResult.getItems());
                mRecycleView.setAdapter(findPeopleAdapter);
                mFindPeopelrefreshView.refreshFinish(0);
            }else {
                if (findSearchPeopleResult.getItems() != null && findSearchPeopleResult.getItems().length != 0){
                    findPeopleAdapter.addData(findSearchPeopleResult.getItems());
                    findPeopleAdapter.notifyDataSetChanged();
                    mFindPeopelrefreshView.loadmoreFinish(0);
                }else
                    mFindPeopelrefreshView.loadmoreFinish(2);
            }
        }
        invinidata = false;

        // This listener is set again on every response. It reads the tapped item's user id and
        // opens the detail screen with that id as a string and resource "2".
        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FindPeopleActivity.this,UserPersonDetailActivity.class);
                int  userId = ((FindSearchPeopleResult.PeopleDetailResult) parent.getItemAtPosition(position)).getUserId();
                intent.putExtra("userId",""+userId);
                intent.putExtra("resource","2");
                FindPeopleActivity.this.startActivity(intent);
            }
        });

        showContentPage();
    }

    /**
     * Also used to show the initial loading state. Retry resets to page one and reloads; unless
     * invinidata is still true, the reply then takes the pull-down branch of GetSearchUser.
     */
    @Override
    public void onException(LoadingState loadingState) {
        showExceptionPage(new OnRetryListener() {
            @Override
            public void onRetry() {
                initParams();
                getPeopleListData();
            }
        },loadingState);
    }
}
