/*
 * Shows a paged, searchable list of groups for the group class passed in the launching intent,
 * plus a popup menu that opens group creation or a group list screen. getGroupListData builds the
 * request map from the class id, any search name held in mResSort and the page number, and hands
 * it to HerdListPresent. The presenter reports back through getSearchHerdList or onException.
 * Pull-to-refresh, load-more, the search key and retry each reset or advance pageNo and isLoadMore
 * before calling getGroupListData, and getSearchHerdList reads those flags to decide whether to
 * replace or append the list. The popup is built once in InitWindow and toggled by the title's
 * right icon.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.utils.IconCenterEditText;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.contact.view.CreateGroupChatActivity;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.home.adapter.FindGroupListAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.presenter.HerdListPresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.IHerdListActivityView;
import net.calrolix.playticketbar.ui.activity.GroupListActivity;

/**
 * description: 群列表
 */

public class HerdListActivity extends BaseActivity implements IHerdListActivityView, View.OnClickListener,TextView.OnEditorActionListener{
    @Bind(R.id.find_herdtype_list)
    PullableListView mRecycleView;
    @Bind(R.id.find_grouplist_yrefresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.edit_Find_searchherd)
    IconCenterEditText searchView;
    @Bind(R.id.img_right)
    ImageView img_right;
    private String GroupName;
    private long GroupId;
    private HerdListPresent herdListPresent;
    private FindGroupListAdapter groupListAdapter;
    /**
     * True while a load-more page is pending; getSearchHerdList reads it to append rather than
     * replace the list.
     */
    private boolean isLoadMore;
    private Map<String, String> stringMap;
    PopupWindow popupWindow = null;
    /**
     * Whether the next tap on the right icon shows the popup; onClick flips it on each show or
     * dismiss.
     */
    private boolean isShowPop = true;
    /**
     * Extra query parameters merged into every request; the search action stores the name under
     * "name", and initParams clears it.
     */
    private HashMap<String, String> mResSort = new HashMap<>();
    private Map<String, String> map;
    /**
     * One-based page index sent as pageNo; onLoadMore increments it and initParams resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Set once the first request has shown the loading page, so later requests keep the current
     * list on screen.
     */
    private boolean isFirst=false;
    /**
     * True until the first result arrives; that result builds the adapter without finishing any
     * refresh or load-more animation.
     */
    private boolean invinidata = true;
    @Override
    public BasePresenter getPresenter() {
        // getGroupListData uses herdListPresent, so this must run before the first request.
        herdListPresent = new HerdListPresent(this);
        return herdListPresent;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        InitView();
    }

    public void InitView(){
        GroupName = getIntent().getStringExtra("GroupName");
        TitleManager.showBlueTitle(HerdListActivity.this, GroupName ,null,-1,null,R.drawable.ic_find_more);
        // The popup must exist before the right icon can be tapped, since onClick uses popupWindow
        // directly.
        InitWindow();
        getGroupListData();

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh drops the page number and search name and empties the search box, so the
                // reload shows the unfiltered first page.
                initParams();
                searchView.setText("");
                getGroupListData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The flag is set before the request so the result is appended; for example, after
                // two load-mores pageNo is 3.
                isLoadMore = true;
                pageNo ++;
                getGroupListData();
            }
        });
        searchView.setOnEditorActionListener(this);
    }

    public void initParams() {
        pageNo = 1;
        isLoadMore = false;
        mResSort.clear();
    }
    public void getGroupListData(){
        if (!isFirst){
            onException(LoadingState.STATE_LOADING);//加载第一次数据显示 加载页
            isFirst = true;
        }
        // GroupId is 0 when the intent carries no GroupId extra.
        GroupId = getIntent().getLongExtra("GroupId",0);
        map = new HashMap<>();
        map.put("groupClass",GroupId+"");
        // The search name is merged before pageNo and pageSize, so those two keys win if mResSort
        // ever holds them.
        map.putAll(mResSort);
        map.put("pageNo",pageNo+"");
        map.put("pageSize","20");
        herdListPresent.getSearchHerdList(map);
    }
    @OnClick({R.id.img_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_right:
                if (isShowPop){
                    popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
                    isShowPop = false;
                }else {
                    popupWindow.dismiss();
                    isShowPop = true;
                }
                break;
        }
    }
    public void InitWindow(){
        final View ContactPoplistView = LayoutInflater.from(this).inflate(R.layout.ly_popwindow,null);
        // Tapping the popup's backdrop dismisses it and flips isShowPop back so the next icon tap
        // shows it again.
        ContactPoplistView.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() { //空白页消失
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                isShowPop =! isShowPop;
            }
        });
        popupWindow = new PopupWindow(ContactPoplistView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background drawable for outside touches to dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        PopItem popItem1 = new PopItem(R.drawable.pop_create_hred,"创建群");
        PopItem popItem2 = new PopItem(R.drawable.pop_my_hred,"我的群");
        List<PopItem> LyPopItemList = new ArrayList<>();
        LyPopItemList.add(popItem1);
        LyPopItemList.add(popItem2);
        RecyclerAdapter adapter = new RecyclerAdapter<PopItem>(this,R.layout.ly_popitem_view,LyPopItemList) {
            @Override
            protected void convert(final BaseViewHolder helper, PopItem item) {
                helper.setImageResource(R.id.pop_img,item.getImg());
                helper.setText(R.id.pop_title,item.getTitle());
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Positions follow the list order: 0 is the create item and 1 the group
                        // list item.
                        switch (helper.getLayoutPosition()){
                            case 0:
                                //创建群聊
                                Util.startActivity(HerdListActivity.this, CreateGroupChatActivity.class, null);
                                break;
                            case 1:
                                //我的群聊
                                Util.startActivity(HerdListActivity.this, GroupListActivity.class, null);
                                break;
                        }
                        popupWindow.dismiss();
                        isShowPop = true;
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        LinearDivider decoration = new LinearDivider(this, 0,0);
        RecyclerView recyclerView = (RecyclerView) ContactPoplistView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void getSearchHerdList(FindSearchHerdResult findSearchHerdResult) { //搜索群
        // The first response always builds a fresh adapter, and no pull animation is running that
        // would need finishing.
        if (invinidata) { //第一次进入加载数据
            groupListAdapter = new FindGroupListAdapter(HerdListActivity.this, findSearchHerdResult.getItems());
            // 设置适配器
            mRecycleView.setAdapter(groupListAdapter);
            groupListAdapter.notifyDataSetChanged();
        } else if (!isLoadMore) { //正常进入加载数据
            groupListAdapter = new FindGroupListAdapter(HerdListActivity.this, findSearchHerdResult.getItems());
            mRecycleView.setAdapter(groupListAdapter);
            refreshView.refreshFinish(0);
        } else if (findSearchHerdResult.getItems() != null && findSearchHerdResult.getItems().length != 0) { //加载更多数据
            groupListAdapter.addData(findSearchHerdResult.getItems());
            groupListAdapter.notifyDataSetChanged();
            refreshView.loadmoreFinish(0);
        } else { //没有更多数据
            refreshView.loadmoreFinish(2);
        }
        invinidata = false; //第一次进入加载数据结束
        //listview的点击事件
        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(HerdListActivity.this, HerdDetailsActivity.class);
                intent.putExtra("GroupId", ((FindSearchHerdResult.items) parent.getItemAtPosition(position)).getId() + "");
                startActivity(intent);
            }
        });

        // Replaces the loading or error page with the list.
        showContentPage();
    }

    private boolean validateKeyword() {
        if (TextUtils.isEmpty(searchView.getText().toString())){
            ToastUtils.showLong(HerdListActivity.this,"请输入群名称");
            return false;
        }
        return true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for plain IME actions, so it is checked before its key code is read.
        if(actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Paging is reset before the name is stored, so the search starts at page 1 with
                // only the name as a filter.
                initParams();
                mResSort.put("name", searchView.getText().toString());
                getGroupListData();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            return true;
        }
        return false;
    }
    @Override
    public void onException(LoadingState state){
        showExceptionPage(new OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry restarts from page 1 with any search name cleared.
                initParams();
                getGroupListData();
            }
        },state);
    }
    @Override
    public int getContentId() {
        return R.layout.activity_herd_list;
    }
}
