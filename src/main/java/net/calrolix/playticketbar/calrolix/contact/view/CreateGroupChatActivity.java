/*
 * Lets the user pick contacts from the local contact database in one of three modes chosen by
 * intent extras. isAddGroupMember "0" invites them into an existing group, IsForward "1" forwards
 * a chat message to each of them, and otherwise a new group is created. initView reads the mode
 * and sets the title, list headers and listeners; initData fills mContactList and its adapter.
 * Taps on the main list or the search list toggle a bean's selected flag and keep mselectedList,
 * the horizontal avatar strip and the confirm label in step. The confirm button then sends
 * mselectedList to the server or to the chat library according to the mode.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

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
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.contact.adapter.ImportCustAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.CreateGroupEntity;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupMemberBean;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.GroupDbUtils;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.TrueNameAuthentication;
import net.calrolix.playticketbar.share.bean.AlbumVideoMessage;
import net.calrolix.playticketbar.share.bean.CustomVoiceMessage;
import net.calrolix.playticketbar.share.bean.JobCarShareMessage;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;
import net.calrolix.playticketbar.ui.activity.GroupListActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 选择好友，发起群聊
 */

public class CreateGroupChatActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher {

    @Bind(R.id.lv_importcustm)
    ListView mLvImportcustm;
    @Bind(R.id.rv_improt)
    RecyclerView mRvImprot;
    @Bind(R.id.bt_sure)
    Button mBtSure;
    @Bind(R.id.ct_seek)
    ClearEditText ctSeek;
    @Bind(R.id.searchevent2)
    LinearLayout searchevent2;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;

    @Bind(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Beans the user has ticked, in tap order. They are the same objects shown in mContactList or
     * mSearchCmList, so a bean's selected flag and its membership here must be changed together,
     * as onItemClick does.
     */
    private List<SortContactBean> mselectedList = new ArrayList<>();
    /**
     * Scratch list of user ids as strings, cleared and rebuilt from mselectedList on every confirm
     * so repeated taps do not pile up ids.
     */
    private List<String> mselectedIDList = new ArrayList<>();
    /**
     * Backs mImportCustAdapter directly, so changing a bean in place only needs
     * notifyDataSetChanged, never a new adapter.
     */
    private ArrayList<SortContactBean> mContactList = new ArrayList<>();  // 联系人集合

    private ImportCustAdapter mImportCustAdapter;
    private RecyclerAdapter<SortContactBean> mRecycleAdapter;
    /**
     * Current search results. onTextChanged clears and refills this same list object, which the
     * search adapter keeps reading.
     */
    private ArrayList<SortContactBean> mSearchCmList = new ArrayList<>();
    /**
     * Adapter of the search list, created on the first text change and reused after that.
     */
    private ImportCustAdapter adapter;


    private String isForward; //是否转发...... 0 or null 不是转发， 1：转发
    private String isAddGroupMember;//是否是更新群成员 是 0 否 1
    private GroupDbUtils groupDbUtils; //数据库操作
    private String isGroupMannger;//是否成为群多管理员 0 是  1 否
    private int currentGroupPeople;//当前群人数
    private int maxGroupPeople;//群最大人数

    @Override
    public int getContentId() {
        return R.layout.activity_customerimport;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void bindView(Bundle savedInstanceState) {

        // initView adds the list headers before initData sets the adapter; on older Android
        // releases ListView refuses addHeaderView once an adapter is set.
        initView();

        initData();

    }

    private void initView() {
        isForward = getIntent().getStringExtra("IsForward");//是否转发......
        isAddGroupMember = getIntent().getStringExtra("isAddGroupMember");//是否是更新群成员


        // When both extras are set, the invite mode wins here and again on confirm, so the title
        // and the action always agree.
        if ("0".equals(isAddGroupMember)) {//如果是群成员添加更新...
            isGroupMannger = getIntent().getStringExtra("isGroupMannger");
            TitleManager.showDefaultTitle(this, "邀请好友进群");
            // The member request starts now, but its result marks beans in mContactList, which
            // initData fills after initView returns; the marks only land on beans that exist when
            // the callback runs.
            getGroupMemberId(getIntent().getStringExtra("groupId"));//获取这个群聊id

        } else if ("1".equals(isForward)) {
            TitleManager.showDefaultTitle(this, "转发消息");
        } else {
            TitleManager.showDefaultTitle(this, "发起群聊");
        }
        groupDbUtils = GroupDbUtils.getInstance();
        // Loading state is shown only briefly, since initData reads the database on this thread
        // and then calls showContentPage.
        showExceptionPage(LoadingState.STATE_LOADING);

        // The search row becomes header 0 of the main list; in forward mode a second header
        // follows it. Both shift list positions, which onItemClick corrects for.
        View view = View.inflate(this, R.layout.searchevent, null);
        view.findViewById(R.id.rl_search).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_seek)).setText("搜索");
        mLvImportcustm.addHeaderView(view);
        if ("1".equals(isForward)) { //转发
            View view1 = View.inflate(this, R.layout.lay_forwardgroup, null);
            view1.findViewById(R.id.forward).setOnClickListener(this);
            mLvImportcustm.addHeaderView(view1);
        }
        tvCancle.setOnClickListener(this);
        ctSeek.addTextChangedListener(this);
    }


    private void initData() {

        // An empty or null result leaves mContactList empty and the list shows only its headers.
        List<ContactEntity> list = ContactDbUtils.getInstance().queryAll();

        if (list != null && list.size() > 0) {
            for (ContactEntity entity : list) {
                // Rows with no true name are skipped, and so is the row whose userId is 10000; the
                // search in onTextChanged applies only the name test.
                if (entity.getTrueName() != null && entity.getUserId() != 10000) {
                    mContactList.add(new SortContactBean(entity.getUserId(), entity.getTrueName(),
                            entity.getCompany(), entity.getHeading(), entity.getAuthStatus(),
                            entity.getFirstLetter(), 0, entity.getTableId(), entity.getMobile()));
                }
            }
        }

        // Both screens share this activity as their click listener, and onItemClick tells the
        // lists apart by the parent's id.
        mImportCustAdapter = new ImportCustAdapter(this, mContactList);
        mLvImportcustm.setAdapter(mImportCustAdapter);
        setRecycleViewAdapter();

        showContentPage();

        mLvImportcustm.setOnItemClickListener(this);//条目点击监听
        lvSearch.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the tapped row to a bean. For example, in forward mode the main list has two
        // headers, so position 2 becomes index 0 of mContactList, while a tap on a header turns
        // negative and is ignored.
        int viewId = -1;
        SortContactBean sortContactBean = null;
        if (parent.getId() == R.id.lv_importcustm) {
            viewId = R.id.lv_importcustm;
            position = position - mLvImportcustm.getHeaderViewsCount();
        } else if (parent.getId() == R.id.lv_search) {
            viewId = R.id.lv_search;
            position = position - lvSearch.getHeaderViewsCount();
        } else {
            // Any other parent gives -1, so nothing below runs.
            position = -1;
        }
        if (position >= 0) {
            if (viewId != -1 && viewId == R.id.lv_importcustm) {  //通信录页面的list
                sortContactBean = mContactList.get(position);
            } else if (viewId != -1 && viewId == R.id.lv_search) {//搜索页面的list
                sortContactBean = mSearchCmList.get(position);
            }
            // Beans marked as existing members by getGroupMemberId show as ticked but can never be
            // toggled off or added again.
            if (sortContactBean != null && sortContactBean.getIsCustomer() == 1) {
                ToastUtils.showShort(this, "已经是群成员");
                return;
            }

            // Selecting appends the bean and pushes the whole list to the avatar strip. Clearing
            // ctSeek fires onTextChanged with empty text, which empties the search results.
            if ( sortContactBean != null && !sortContactBean.isSelected()) { //判断是否被选中
                sortContactBean.setSelected(true);
                mselectedList.add(sortContactBean);//将该联系人添加到已选中的集合中
                mRecycleAdapter.onLoadSuccess(mselectedList, true, false);//编辑已选联系人列表xx
                ctSeek.setText("");//置空

            } else if (sortContactBean != null && sortContactBean.isSelected()) {//已被勾选，在列表中去除

                sortContactBean.setSelected(false);
                // A bean is removed only if it is present, so the strip is redrawn only when the
                // list really changed.
                if (mselectedList.contains(sortContactBean)) {
                    mselectedList.remove(sortContactBean);
                    mRecycleAdapter.onLoadSuccess(mselectedList, true, false);
                }

            }
            // Only the tapped list is refreshed; the main list catches up with changes made in
            // search when cancel is pressed.
            if (parent.getId() == R.id.lv_importcustm) {
                mImportCustAdapter.notifyDataSetChanged();
            } else if (parent.getId() == R.id.lv_search) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // The label carries the count, e.g. three ticked contacts give "确定(3)" and none gives
            // plain "确定".
            if (mselectedList != null) {
                if (mselectedList.size() == 0) {
                    mBtSure.setText("确定");
                } else {
                    mBtSure.setText("确定" + "(" + mselectedList.size() + ")");
                }
            }
        }
    }

    /****************************************************************************
     * 添加已选联系人联系人列表
     ******************************************************************************/
    private void setRecycleViewAdapter() {
        // Each cell of the strip shows only the selected contact's avatar.
        mRecycleAdapter = new RecyclerAdapter<SortContactBean>(mContext, R.layout.item_recycleview) {

            @Override
            protected void convert(BaseViewHolder holder, SortContactBean item) {
                holder.setImageUrl(R.id.freco_ic, item.getHeading()); //显示头像
            }

        };
        // A horizontal layout makes the selected contacts read as one scrolling row of avatars.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平
        mRvImprot.setLayoutManager(manager);
        mRvImprot.setAdapter(mRecycleAdapter);
    }

    /**
     * Retry only switches the page back to the loading state; it starts no new query.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {

            showExceptionPage(LoadingState.STATE_LOADING);//显示加载页面

        }
    };

    /**
     * Routes every exception page shown by this activity through mOnRetryListener.
     */
    public void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    /**
     * bt_sure reaches this method through the generated binder. The search header, forward header
     * and cancel text reach it through setOnClickListener(this) in initView.
     */
    @Override
    @OnClick(R.id.bt_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel leaves search: it shows the main content again, refreshes it so picks made in
            // search appear there, empties the results and hides the keyboard.
            case R.id.tv_cancle:
                llContent.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                mImportCustAdapter.notifyDataSetChanged();
                ctSeek.clearFocus();

                mSearchCmList.clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the window token of ctSeek, which stays attached after giving up focus.
                imm.hideSoftInputFromWindow(ctSeek.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                break;
            case R.id.rl_search://搜索
                // The search row hides the main content and shows the search pane. toggleSoftInput
                // flips the keyboard, which opens it when it was closed.
                llContent.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                ctSeek.requestFocus();//编辑框获取焦点

                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                break;

            case R.id.forward:
                // Passes the original message on to the group list unchanged, flagged with the key
                // "isFroward"; this screen stays open behind it.
                Intent intent = new Intent(this, GroupListActivity.class);

                intent.putExtra("message", (Parcelable) getIntent().getParcelableExtra("message"));
                intent.putExtra("isFroward", "1");
                startActivity(intent);
                break;
            case R.id.bt_sure: //点击确定

                // Same order of checks as initView: invite first, then forward, else create.
                if ("0".equals(isAddGroupMember)) {
                    addGroupMember();//新增成员
                } else if ("1".equals(isForward)) {
                    forwardMessage();//转发消息
                } else {
                    createGChat();//创建新群聊
                }

                break;

        }
    }

    /****************************************************************************
     * 根据已选联系人创建群聊
     ******************************************************************************/

    private void createGChat() {

        // The id list is rebuilt on each tap so a second confirm sends no duplicates.
        mselectedIDList.clear();
        if (mselectedList.size() == 0 || mselectedList == null) {
            ToastUtils.showShort(mContext, "请选择好友");
            return;
        }
        LoadManager.showLoad(this, "正在创建群聊...");
        // Builds the id string. For example, ids 12 and 34 plus an adduserid of "56" give "[12,
        // 34, 56]"; stripping the brackets and spaces gives "12,34,56", and the trailing comma
        // makes "12,34,56,".
        for (SortContactBean sortContactBean : mselectedList) {
            if (sortContactBean != null) {
                mselectedIDList.add("" + sortContactBean.getUserId());
            }
        }

        if (getIntent().getStringExtra("adduserid") != null && !"".equals(getIntent().getStringExtra("adduserid"))) {//如果adduserid不为空
            mselectedIDList.add(getIntent().getStringExtra("adduserid"));
        }

        String strings = mselectedIDList.toString().replace("[", "");
        String replace = strings.replace("]", "");
        String replace1 = replace.replace(" ", "");
        String mUserIDs = replace1 + ",";

        Map<String, String> topicsMap = new HashMap<>();
        topicsMap.put("userIds", mUserIDs);
        // The signed headers are derived from the same parameter map that is sent as the body, so
        // both must hold identical keys and values.
        Map<String, String> headerMap = Sign.headerMap(topicsMap);
        ContactModel contactModel = ContactModel.getInstance();
        contactModel.createGChat(headerMap, topicsMap, new ApiCallBack<CreateGroupEntity>() {
            @Override
            public void onSucc(@Nullable final CreateGroupEntity createGroupEntity) {
                LoadManager.dismissLoad();
                // A null entity only dismisses the loading dialog, leaving the user on this screen
                // with the selection intact.
                if (createGroupEntity != null) {
                    // 打开新建群聊的会话页面
                    Uri uri = Uri.parse("rong://" + getApplicationInfo().processName).buildUpon()
                            .appendPath("conversation")
                            .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                            .appendQueryParameter("targetId", String.valueOf(createGroupEntity.getGroup().getId()))
                            .appendQueryParameter("title", createGroupEntity.getGroup().getName()).build();
                    // A VIEW intent on the RongIM conversation URI for the new group, carrying the
                    // group id and name, plus extras with its image and its name followed by the
                    // current head count.
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.putExtra("disscusion", "0"); //群聊标识
                    intent.putExtra("disscusionUri", createGroupEntity.getGroup().getImage());//头像地址
                    intent.putExtra("disscusionName", createGroupEntity.getGroup().getName() + "(" + createGroupEntity.getGroup().getCurrentGroupPeople() + ")");//群聊名称
                    intent.putExtra("disscusionId", "" + createGroupEntity.getGroup().getId());

                    // The new group is written to the local group table on a background thread, so
                    // the database write stays off the main thread while this screen closes and
                    // the chat opens.
                    final GroupBean groupBean = new GroupBean(createGroupEntity.getGroup().getId(), createGroupEntity.getGroup().getName(), createGroupEntity.getGroup().getImage(), createGroupEntity.getGroup().getFlagStatus(), false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (groupBean != null) {
                                groupDbUtils.insert(groupBean);// 插入群聊信息到数据库
                            }
                        }
                    }).start();

                    finish();
                    startActivity(intent);
                }

            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showShort(mContext, "发起群聊失败");
            }

            // Shows the server's message. A code equal to Constant.ISAUTHENTICATION also opens the
            // real-name authentication screen.
            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(mContext, message);
                if (code == Constant.ISAUTHENTICATION) {
                    Intent mIntent = new Intent(CreateGroupChatActivity.this, TrueNameAuthentication.class);
                    startActivity(mIntent);
                }
            }
        });

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every keystroke reads all contacts from the database and keeps those whose true name
     * contains the text; String.contains is case-sensitive. No userId filter is applied here; a
     * contact that is also in the main list reuses that bean, so its selection and member marks
     * are shared, and any other result is a new bean, unselected with isCustomer 0.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing first means empty text always ends with an empty result list.
        mSearchCmList.clear();
        if (!TextUtils.isEmpty(s)) {
            List<ContactEntity> list = ContactDbUtils.getInstance().queryAll();
            for (ContactEntity entity : list) {
                if (entity.getTrueName() != null && entity.getTrueName().contains(s)) {
                    SortContactBean listed = null;
                    // Linear scan of mContactList for each matching contact, comparing userIds as
                    // strings.
                    for (SortContactBean contact : mContactList) {
                        if (String.valueOf(contact.getUserId()).equals(String.valueOf(entity.getUserId()))) {
                            listed = contact;
                            break;
                        }
                    }
                    mSearchCmList.add(listed != null ? listed : new SortContactBean(entity.getUserId(), entity.getTrueName(),
                            entity.getCompany(), entity.getHeading(), entity.getAuthStatus(),
                            entity.getFirstLetter(), 0, entity.getTableId(), entity.getMobile()));
                }
            }
        }
        System.out.println("mSearchCmList:" + mSearchCmList.toString());
        if (mSearchCmList != null) {

            //没有搜索结果时显示空视图
            if (mSearchCmList.size() == 0 && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(ctSeek.getHint())) {
                // The empty view is set only when there is text and the field has a hint; once set
                // it stays set on the list.
                lvSearch.setEmptyView(findViewById(android.R.id.empty));
            }
            // Later keystrokes reuse the adapter, since it already holds mSearchCmList.
            if (adapter == null) {
                adapter = new ImportCustAdapter(this, mSearchCmList);
                lvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 将选择好的好友加入到对应的群
     */
    private void addGroupMember() {
        // Builds the same comma-ended id string as createGChat, but without the adduserid extra.
        mselectedIDList.clear();
        if (mselectedList.size() == 0 || mselectedList == null) {
            ToastUtils.showShort(mContext, "请选择好友");
            return;
        }
        LoadManager.showLoad(mContext, "正在提交...");
        for (SortContactBean sortContactBean : mselectedList) {
            if (sortContactBean != null) {
                mselectedIDList.add("" + sortContactBean.getUserId());
            }
        }
        String strings = mselectedIDList.toString().replace("[", "");
        String replace = strings.replace("]", "");
        String replace1 = replace.replace(" ", "");
        String mUserIDs = replace1 + ",";

        Map<String, String> topicsMap = new HashMap<>();
        topicsMap.put("groupId", getIntent().getStringExtra("groupId"));//群ID
        topicsMap.put("userIds", mUserIDs);//好友id
        // Sends "0" only when the extra was exactly "0"; a missing or any other value is sent as
        // "1".
        if (isGroupMannger != null && "0".equals(isGroupMannger)) {//如果管理员为0
            topicsMap.put("isGroupMannger", isGroupMannger);
        } else {
            topicsMap.put("isGroupMannger", "1");
        }

        // The request runs on an IO thread and its result arrives on the main thread, where the
        // callback can dismiss the dialog, finish and toast.
        ApiManager.addGroupMember(topicsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
                        Log.e("2018.4.28", stringBaseEntity.getData() + "");
                        LoadManager.dismissLoad();
                        // On success the screen finishes and the server message is still toasted.
                        // An invalid token hands off to AppManager.startLoninHome with no toast.
                        // Any other code toasts and keeps the screen open.
                        if (stringBaseEntity.getCode() == Constant.SUCCESS) { //只有在成功之后，才退出
                            finish();
                        } else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(stringBaseEntity.getCode());
                            return;
                        }
                        ToastUtils.showShort(mContext, stringBaseEntity.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request only dismisses the dialog and shows no message.
                        LoadManager.dismissLoad();
                    }
                });
    }

    /**
     * Replaces the whole local group table on a background thread: every row is deleted, then each
     * bean in data is inserted, so null data leaves the table empty.
     */
    private void updateGroupCache(@Nullable final List<GroupBean> data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                groupDbUtils.deleteAll();

                if (data != null) {
                    for (GroupBean groupBean : data) {
                        groupDbUtils.insert(groupBean);
                    }
                }

            }
        }).start();
    }


    /**
     * 获取当前群聊的所有成员id
     */

    private void getGroupMemberId(String groupId) {
        // Fetches the group's member ids and head counts. Each contact that is already a member is
        // marked as a customer and as selected, so it shows ticked and onItemClick refuses it.
        // These beans are not added to mselectedList, so they are never sent again.
        Map<String, String> topicsMap = new HashMap<>();
        topicsMap.put("groupId", groupId);

        ContactModel.getInstance().getGroupMember(Sign.headerMap(topicsMap), topicsMap, new ApiCallBack<GroupMemberBean>() {
            @Override
            public void onSucc(@Nullable GroupMemberBean content) {
                if (content != null) {
                    currentGroupPeople = content.getCurrentGroupPeople();
                    maxGroupPeople = content.getMaxGroupPeople();
                    for (Integer i : content.getUsers()) {//判断好友是否已存在群聊
                        for (SortContactBean userBean : mContactList) {
                            if (i.intValue() == userBean.getUserId()) {
                                userBean.setIsCustomer(1);
                                userBean.setSelected(true);//标记为已选中
                            }
                        }
                    }
                    // Refreshes the list so the new marks appear.
                    setAdapter();
                }
            }

            // Failure and server messages are ignored here, so no members are marked and every
            // contact stays selectable.
            @Override
            public void onFail() {

            }

            @Override
            public void onMessage(int code, String message) {

            }
        });

    }

    /**
     * Shows the content page, then reuses the list adapter when it exists and builds one over
     * mContactList otherwise.
     */
    private void setAdapter() {
        showContentPage();
        if (mImportCustAdapter == null) {
            mImportCustAdapter = new ImportCustAdapter(CreateGroupChatActivity.this, mContactList);
            mLvImportcustm.setAdapter(mImportCustAdapter);
        } else {
            mImportCustAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 转发消息
     */
    private void forwardMessage() {

        // Needs the "message" extra; its content object is sent to every chosen contact.
        final MessageContent messageContent = ((Message) getIntent().getParcelableExtra("message")).getContent();

        mselectedIDList.clear();
        if (mselectedList.size() == 0 || mselectedList == null) {
            ToastUtils.showShort(mContext, "请选择好友");
            return;
        }
        // The copy fixes the set being sent even if the selection changes later. Disabling the
        // button stops a second tap from starting another send.
        final List<SortContactBean> forwardList = new ArrayList<>(mselectedList);
        mBtSure.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each selected contact gets the content as a private message addressed by userId.
                // Sends are spaced 500 ms apart on this background thread.
                for (SortContactBean sortContactBean : forwardList) {

                    // Every branch below differs only in the content type it casts to; content of
                    // any other type is not sent, but the pause still follows.
                    if (messageContent instanceof ImageMessage) {

                        ImageMessage imageMessage = (ImageMessage) messageContent;

                        if (sortContactBean != null) {
                            // The target id is the userId as a string, and the same content
                            // instance is reused for every recipient.
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, imageMessage);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    // The first send to report success or failure shows its toast
                                    // and finishes the screen; later callbacks show their own
                                    // toasts and call finish again.
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }
                    } else if (messageContent instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) messageContent;

                        if (sortContactBean != null) {
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, textMessage);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }
                    } else if (messageContent instanceof LocationMessage) {
                        LocationMessage locationMessage = (LocationMessage) messageContent;

                        if (sortContactBean != null) {
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, locationMessage);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }
                    } else if (messageContent instanceof VoiceMessage) {
                        VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                        // Voice content is tagged with the extra "转发" before sending; the tag
                        // stays on the shared instance for every later recipient.
                        voiceMessage.setExtra("转发");

                        if (sortContactBean != null) {
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, voiceMessage);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }
                    } else if (messageContent instanceof SightMessage) {
                        SightMessage sightMessage = (SightMessage) messageContent;
                        if (sortContactBean != null) {
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, sightMessage);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }

                    } else if (messageContent instanceof AlbumVideoMessage) {
                        AlbumVideoMessage albumVideoMessage = (AlbumVideoMessage) messageContent;
                        if (sortContactBean != null) {
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, albumVideoMessage);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }

                    } else if (messageContent instanceof FileMessage) {
                        FileMessage fileMessage = (FileMessage) messageContent;
                        if (sortContactBean != null) {
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, fileMessage);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }
                    } else if (messageContent instanceof JobCarShareMessage) {
                        JobCarShareMessage jobCarShareMessage = (JobCarShareMessage) messageContent;
                        if (sortContactBean != null) {
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, jobCarShareMessage);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }
                    } else if (messageContent instanceof OrderMarketMsg) {
                        OrderMarketMsg orderMarketMsg = (OrderMarketMsg) messageContent;
                        if (sortContactBean != null) {
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, orderMarketMsg);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }
                    } else if (messageContent instanceof CustomVoiceMessage) {
                        // Last type checked; content matching none of these branches reaches only
                        // the pause below.
                        CustomVoiceMessage customVoiceMessage = (CustomVoiceMessage) messageContent;

                        if (sortContactBean != null) {
                            Message myMessage = Message.obtain(String.valueOf(sortContactBean.getUserId()), Conversation.ConversationType.PRIVATE, customVoiceMessage);
                            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发成功");
                                    finish();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort(CreateGroupChatActivity.this, "转发失败");
                                    finish();
                                }
                            });
                        }

                    }
                    // An interrupted sleep just moves on to the next contact.
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                        continue;
                    }

                }
            }
        }).start();

    }

}
