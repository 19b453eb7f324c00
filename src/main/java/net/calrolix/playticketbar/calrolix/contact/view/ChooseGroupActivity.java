/*
 * Screen that lists the user's chat groups, lets the user tick several of them and shares one item
 * to each ticked group. bindView shows cached groups at once, then loads the list from the server
 * and rewrites the cache. Taps on the main list or the search results toggle membership in
 * selectedRecent, which also drives the row icons and the horizontal avatar strip. The confirm
 * button runs shareOut on a background thread. For each selected group it stores a local message
 * and recent entry, then sends an IM message whose kind depends on the share type from the intent.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.rongcloud.contactcard.message.ContactMessage;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.SealAppContext;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.QuickIndexBar;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.contact.adapter.GroupAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactSearchUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.GroupDbUtils;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.message.bean.ChatShareBean;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupMessageItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupOtherUser;
import net.calrolix.playticketbar.calrolix.message.chat.bean.RecentItem;
import net.calrolix.playticketbar.calrolix.message.chat.utils.GroupMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.RecentDBUtil;
import net.calrolix.playticketbar.share.bean.ArticleShareMessage;
import net.calrolix.playticketbar.share.bean.DynamicShareMessage;
import net.calrolix.playticketbar.share.bean.JobCarShareMessage;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;

public class ChooseGroupActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {
    @Bind(R.id.qib)
    QuickIndexBar mQib;
    @Bind(R.id.ct_seek)
    ClearEditText ctSeek;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.contact_lv)
    ListView contactLv;
    @Bind(R.id.rv_improt)
    RecyclerView rv_improt;
    /**
     * Adapter for the search result list, created on the first non-empty query; groupAdapter below
     * serves the main list.
     */
    private GroupAdapter adapter;
    private GroupAdapter groupAdapter;
    /**
     * Backing list of the main adapter and the source that clicks and searches read from;
     * setAdapter refills it in place so the adapter keeps the same list object.
     */
    private ArrayList<GroupBean> contactBeanList = new ArrayList<>();
    /**
     * Result list for the current query, cleared on every text change; lvSearch positions index
     * straight into it.
     */
    private ArrayList<GroupBean> mSearchCmList = new ArrayList<>();
    @Bind(R.id.bt_sure)
    Button bt_sure;
    /**
     * Groups read from the local cache at start; if non-empty, failure callbacks leave the cached
     * list on screen instead of showing the error page.
     */
    private List<GroupBean> groupBeens;
    /**
     * Item to share, read from the "share" extra. shareOut reads its fields without a null check,
     * so the confirm button needs this extra present.
     */
    ChatShareBean shareBean;
    /**
     * Extra payload from the "parcel" extra, read only by the "2" and "5" share types.
     */
    Parcelable parcelable;
    private UserLoginBean myUser;

    @Override
    public int getContentId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "选择群");
        // The loading page stays until setAdapter calls showContentPage or a callback shows the
        // empty or error page.
        showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
        mQib.setVisibility(View.GONE);
        // The search entry row is added as a list header, so main list positions are offset by
        // one; onItemClick subtracts getHeaderViewsCount to map them back.
        View view = View.inflate(this, R.layout.searchevent, null);
        contactLv.addHeaderView(view);
        initSearch(view);
        // The header is added before any adapter is set, which older ListView versions require.
        contactLv.setAdapter(null);
        // show cached groups first, then refresh from the server
        groupBeens = GroupDbUtils.getInstance().queryAll();
        if (groupBeens != null && groupBeens.size() > 0) {
            contactBeanList.addAll(groupBeens);
            setAdapter(groupBeens);
        }
        // Asynchronous. The result arrives through the callback and may replace the cached rows
        // shown just above.
        getGroups();
        shareBean = getIntent().getParcelableExtra("share");
        parcelable = getIntent().getParcelableExtra("parcel");
        myUser = UserManager.getInstance().getUser();
        bt_sure.setOnClickListener(this);
        // Builds mRecycleAdapter here, after the list is set up. Clicks can only arrive once
        // bindView has returned, so onItemClick never sees it null.
        setRecycleViewAdapter();
    }

    private void setRecycleViewAdapter() {
        // Each strip item shows the selected group's portrait, looked up by id as a string (id 42
        // becomes "42"). When no group info is found, the image is left untouched.
        mRecycleAdapter = new RecyclerAdapter<GroupBean>(mContext, R.layout.item_recycleview) {
            @Override
            protected void convert(BaseViewHolder holder, final GroupBean item) {
                final Group user = SealAppContext.getInstance().getGroupInfo("" + item.getId());
                if (user!=null){
                    holder.setImageUrl(R.id.freco_ic,user.getPortraitUri().toString());
                }

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the selected groups out in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_improt.setLayoutManager(linearLayoutManager);
        rv_improt.setAdapter(mRecycleAdapter);
    }

    /**
     * Both lists share this activity as item listener; onItemClick tells them apart by the
     * parent's id.
     */
    private void initSearch(View view) {
        view.findViewById(R.id.rl_search).setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        ctSeek.addTextChangedListener(this);
        contactLv.setOnItemClickListener(this);
        lvSearch.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search row in the header swaps the main content for the search panel and toggles
            // the keyboard open.
            case R.id.rl_search:
                llSearch.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                InputMethodManager rl = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                rl.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // Cancel reverses the swap, drops focus from the search field and hides the keyboard.
            case R.id.tv_cancle:
                rlContent.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                ctSeek.clearFocus();
                InputMethodManager tv = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden using the window token of the search field.
                tv.hideSoftInputFromWindow(ctSeek
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // shareOut only starts a thread and returns, so finish runs at once; the database
            // writes and sends carry on after the screen closes.
            case R.id.bt_sure:
                shareOut();
                finish();
                break;
        }
    }

    /**
     * Passed to every showExceptionPage call. A retry shows the loading page again and repeats the
     * server request.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
            getGroups();
        }
    };

    /**
     * contactBeanList is the list that clicks and search read from, so it is refilled on every
     * call. The adapter is built once around contactBeanList; later calls only notify it.
     */
    private void setAdapter(List<GroupBean> data) {
        showContentPage();
        contactBeanList.clear();
        contactBeanList.addAll(data);
        // Once created, the adapter keeps a reference to contactBeanList, so a notify is enough on
        // later calls.
        if (groupAdapter == null) {
            groupAdapter = new GroupAdapter(contactBeanList, true) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A reused row takes the mark of the group it now shows.
                    View row = super.getView(position, convertView, parent);
                    ((ImageView) row.findViewById(R.id.iv_selected2)).setImageResource(selectedRecent.contains(getItem(position)) ? R.drawable.selected_frame : R.drawable.unselected_frame);
                    return row;
                }
            };
            contactLv.setAdapter(groupAdapter);
        } else {
            groupAdapter.notifyDataSetChanged();
        }
    }


    private void getGroups() {
        HashMap<String, String> params = new HashMap<>();
        // An empty parameter map goes through Sign.headerMap before the request is made.
        ContactModel.getInstance().getGroups(Sign.headerMap(params), new ApiCallBack<List<GroupBean>>() {
            @Override
            public void onSucc(List<GroupBean> data) {
                // Three outcomes. A non-null empty list shows the empty page even if cached rows
                // were visible. A non-empty list is shown and written to the cache. A null list
                // changes nothing, so the loading page stays if there was no cache.
                if (data != null && data.size() <= 0) {
                    showExceptionPage(mOnRetryListener, LoadingState.STATE_EMPTY, "暂无群");
                } else if (null != data && data.size() > 0) {
                    setAdapter(data);
                    updateGroupCache(data);
                }
            }

            @Override
            public void onFail() {
                // The error page appears only when nothing was loaded from the cache; otherwise
                // the cached rows stay visible.
                if (groupBeens == null || groupBeens.size() <= 0) {
                    showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                }
            }

            @Override
            public void onMessage(int code, String data) {
                // Handled exactly like onFail; code and data are not read.
                if (groupBeens == null || groupBeens.size() <= 0) {
                    showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupBean contactbean = null;
        switch (parent.getId()) {
            case R.id.contact_lv:
                if (position - contactLv.getHeaderViewsCount() >= 0 && contactBeanList.size() > 0) {
                    contactbean = contactBeanList.get(position - contactLv.getHeaderViewsCount());
                }
                break;
            case R.id.lv_search:
                // The search list has no header, so its count is 0 and the position is used as the
                // index directly.
                if (position - lvSearch.getHeaderViewsCount() >= 0) {
                    contactbean = mSearchCmList.get(position - lvSearch.getHeaderViewsCount());
                }
                break;
        }
        if (contactbean != null) {
            // Only the tapped row's icon is changed here. Rows of the main list redrawn later by
            // the adapter take their icon from selectedRecent.
            ImageView iv_selected = (ImageView) view.findViewById(R.id.iv_selected2);
            // Toggles the group in selectedRecent using GroupBean equality. After each change the
            // strip is reloaded with the whole current selection.
            if (selectedRecent.contains(contactbean)) {
                selectedRecent.remove(contactbean);
                mRecycleAdapter.onLoadSuccess(selectedRecent, true, false);
                iv_selected.setImageResource(R.drawable.unselected_frame);
            } else {
                selectedRecent.add(contactbean);
                mRecycleAdapter.onLoadSuccess(selectedRecent, true, false);
                iv_selected.setImageResource(R.drawable.selected_frame);

            }
        }
    }

    /**
     * Runs on its own thread. All rows are deleted first and the new list is then inserted one by
     * one, so groups missing from the server list leave the cache.
     */
    private void updateGroupCache(final List<GroupBean> data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GroupDbUtils.getInstance().deleteAll();
                if (null != data) {
                    for (GroupBean item : data) {
                        GroupDbUtils.getInstance().insert(item);
                    }
                }
            }
        }).start();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke; the previous results are dropped before a new search.
        mSearchCmList.clear();
        if (!TextUtils.isEmpty(s)) {
            // searchGroup receives the full list and the result list and returns the list to show.
            // The search runs only on non-empty text; an empty query clears the results and only
            // refreshes lvSearch.
            mSearchCmList = ContactSearchUtils.searchGroup(s.toString(), contactBeanList, mSearchCmList);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Results are shown only for a non-empty query. An empty query just clears the list and
        // refreshes an existing adapter.
        if (null != mSearchCmList && !TextUtils.isEmpty(s)) {
            // With no matches, the view with the platform id android.R.id.empty from this layout
            // is shown in place of the list.
            if (mSearchCmList.size() == 0) {
                lvSearch.setEmptyView(findViewById(android.R.id.empty));
            }
            // Created lazily around the current mSearchCmList; later queries only notify it.
            if (adapter == null) {
                //将搜索得到的结果传入adapter
                adapter = new GroupAdapter(mSearchCmList);
                lvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Created in setRecycleViewAdapter; it shows the avatars of the selected groups.
     */
    private RecyclerAdapter<GroupBean> mRecycleAdapter;
    /**
     * Current selection. It is written by onItemClick, read by the main adapter's getView, shown
     * in the strip and read by shareOut on its background thread.
     */
    private ArrayList<GroupBean> selectedRecent = new ArrayList<>();

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Builds one shared payload and then, on a background thread, records and sends it to each
     * selected group.
     */
    private void shareOut() {
        final Map<String, String> map = new HashMap<String, String>();
        // One random token is drawn here and used for every group's local message record.
        map.put("msg_token", Util.getRandomString());
        map.put("type", "share");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", shareBean.getId());
        hashMap.put("type", shareBean.getType());
        hashMap.put("imgUrl", shareBean.getImgUrl());
        hashMap.put("title", shareBean.getTitle());
        hashMap.put("content", shareBean.getContent());
        hashMap.put("company", shareBean.getCompany());
        hashMap.put("h5Url", shareBean.getH5Url());
        // The share fields are turned into one JSON object with the keys listed above, for example
        // {"id":"7","type":"11",...}, stored as the message text.
        map.put("message", App.getGson().toJson(hashMap));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Groups without cached info from RongUserInfoManager are skipped entirely: no
                // local record and no send.
                for (GroupBean item : selectedRecent) {
                    final Group user = RongUserInfoManager.getInstance().getGroupInfo("" + item.getId());
                    if (user != null) {
                        GroupOtherUser groupOtherUser = new GroupOtherUser("" + user.getId(), user.getName(), user.getPortraitUri().toString());
                        // The same map is reused for every group, so group_id and action are
                        // overwritten on each pass.
                        map.put("group_id", groupOtherUser.getGroupId());
                        map.put("action", "ws/group/chat");
                        // Both ids are parsed with Long.parseLong; a non-numeric id throws
                        // NumberFormatException, which ends the thread and skips the remaining
                        // groups.
                        GroupMessageItem item01 = new GroupMessageItem(null, map.get("msg_token"), System.currentTimeMillis(), Long.valueOf(Long.parseLong(myUser.getId() + "")), Long.parseLong(groupOtherUser.getGroupId()), map.get("message"), 1, "share", "", 1, "", "", 0, myUser.getHeading(), myUser.getTruename(), "");
                        // The local message and recent entry are written before any send, so they
                        // exist whether or not the send later succeeds.
                        GroupMessageDBUtil.getInstance().insert(item01);
                        RecentItem recentItem3 = new RecentItem(Long.parseLong(groupOtherUser.getGroupId()), groupOtherUser.getGroupHeading(), groupOtherUser.getGroupName(), "", 0, "[分享]", "ws/group/chat", 0, 0, System.currentTimeMillis());
                        RecentDBUtil.getInstance().insert(recentItem3);

                        // The share type picks the message kind: "4" card, "11" article, "1"
                        // dynamic, "2" job or car, "5" order, "66" article with another flag. Any
                        // other type gets only the local records.
                        if ("4".equals(shareBean.getType())) {
                            ContactMessage cardMessage = ContactMessage.obtain(shareBean.getId(), shareBean.getTitle(), shareBean.getImgUrl().toString(), UserManager.getInstance().getUserId(), UserManager.getInstance().getUser().getTruename(), "");
                            // Push text is the resource pattern filled with the user id and the
                            // card name.
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), cardMessage.getName());
                            RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, cardMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    // Callbacks come from the IM library; each send shows its own
                                    // toast, one per group.
                                    ToastUtils.showShort(mContext, "分享名片成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18", errorCode + "");
                                    ToastUtils.showShort(mContext, "分享名片失败");
                                }

                            });
                        } else if ("11".equals(shareBean.getType())) {
                            // The last argument is "1" here and "2" in the "66" branch; that flag
                            // is the only difference between the two article sends.
                            ArticleShareMessage shareMessage = ArticleShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(), shareBean.getImgUrl(), shareBean.getH5Url(), groupOtherUser.getGroupId(), UserManager.getInstance().getUserId(), "1");
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), shareMessage.getTitle());
                            RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, shareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享文章成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18", errorCode + "");
                                    ToastUtils.showShort(mContext, "分享文章失败");
                                }

                            });
                        } else if ("1".equals(shareBean.getType())) {

                            DynamicShareMessage shareMessage = DynamicShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(), shareBean.getImgUrl(), shareBean.getId());
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), shareMessage.getTitle());
                            RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, shareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享动态成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18", errorCode + "");
                                    ToastUtils.showShort(mContext, "分享动态失败");
                                }

                            });
                        } else if ("2".equals(shareBean.getType())) {
                            JobCarShareMessage sendMessage = null;
                            // The parcel type decides the payload. A car entry sends its first
                            // picture from the picture array; an employment entry sends the user's
                            // heading image.
                            if (parcelable instanceof CarTradingEntity) {
                                CarTradingEntity entity = (CarTradingEntity) parcelable;
                                sendMessage = JobCarShareMessage.obtain(String.valueOf(entity.getPublish_id()), 1, (entity.getHeadline()),
                                        "", entity.getCarpicture()[0], "",entity,null);
                            } else if (parcelable instanceof EmploymentEntity) {
                                EmploymentEntity entity = (EmploymentEntity) parcelable;
                                sendMessage = JobCarShareMessage.obtain(String.valueOf(entity.getJobInfoId()), 2, (entity.getExplanation()),
                                        "", entity.getUser_heading(), "",null,entity);
                            }
                            // Built only to supply the title for the push text; the message
                            // actually sent is sendMessage.
                            DynamicShareMessage shareMessage = DynamicShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(), shareBean.getImgUrl(), shareBean.getId());
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), shareMessage.getTitle());
                            RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, sendMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18", errorCode + "");
                                    ToastUtils.showShort(mContext, "分享失败");
                                }

                            });
                        } else if ("5".equals(shareBean.getType())) {
                            // The parcel is cast to BusinessOrder; any other parcel type throws
                            // ClassCastException on this thread.
                            OrderMarketMsg shareMessage = OrderMarketMsg.obtain((BusinessOrder) parcelable, "", "");
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), shareMessage.getContent());
                            RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, shareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18", errorCode + "");
                                    ToastUtils.showShort(mContext, "分享失败");
                                }

                            });
                        } else if ("66".equals(shareBean.getType())) {
                            ArticleShareMessage shareMessage = ArticleShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(), shareBean.getImgUrl(), shareBean.getH5Url(), groupOtherUser.getGroupId(), UserManager.getInstance().getUserId(), "2");
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), shareMessage.getTitle());
                            RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, shareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18", errorCode + "");
                                    ToastUtils.showShort(mContext, "分享失败");
                                }

                            });
                        }

                    }
                }
                // Waits half a second after the loop before the thread ends; an interruption is
                // ignored.
                try {
                    Thread.sleep(500);
                } catch (Exception ex) {

                }
            }
        }).start();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
