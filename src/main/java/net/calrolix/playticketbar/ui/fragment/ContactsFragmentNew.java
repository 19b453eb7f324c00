/*
 * Shows the contacts tab: a friend list drawn from the local contact table and then replaced by
 * the server's list, a side bar that jumps by first letter, a search panel that lives in the host
 * activity, and a popup menu for starting chats or adding people. The shared contactBeanList feeds
 * both the main adapter and the search. getCache and getFriends refill it on the first bind, and
 * again on each resume after the fragment has been stopped. A background thread polls the OCR
 * service for business cards that are still pending, then pushes finished results to the server
 * and to the local card table. A new-friend badge is kept current by registering in
 * WebSocketWorker.smhList while the fragment is visible or resumed, and unregistering on pause.
 */
package net.calrolix.playticketbar.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calbetor.uploadSdk.OcrBackCards;
import cn.calbetor.uploadSdk.OcrCard;
import cn.calbetor.uploadSdk.OcrServer;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.SealAppContext;
import net.calrolix.playticketbar.SealUserInfoManager;
import net.calrolix.playticketbar.db.Friend;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.contact.adapter.ContactAdapter1;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CardEntity;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.CardDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactSearchUtils;
import net.calrolix.playticketbar.calrolix.contact.view.AddFriendsActivity;
import net.calrolix.playticketbar.calrolix.contact.view.CreateGroupChatActivity;
import net.calrolix.playticketbar.calrolix.contact.view.NewFriendActivity;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.message.chat.client.WebSocketWorker;
import net.calrolix.playticketbar.calrolix.message.chat.utils.SystemMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.util.SoftHideKeyBoardUtil;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.server.SealAction;
import net.calrolix.playticketbar.server.broadcast.BroadcastManager;
import net.calrolix.playticketbar.server.network.async.AsyncTaskManager;
import net.calrolix.playticketbar.server.network.async.OnDataListener;
import net.calrolix.playticketbar.server.network.http.HttpException;
import net.calrolix.playticketbar.server.pinyin.CharacterParser;
import net.calrolix.playticketbar.server.pinyin.PinyinComparator;
import net.calrolix.playticketbar.server.pinyin.SideBar;
import net.calrolix.playticketbar.server.response.DefaultConversationResponse;
import net.calrolix.playticketbar.server.utils.NToast;
import net.calrolix.playticketbar.server.widget.SelectableRoundedImageView;
import net.calrolix.playticketbar.ui.activity.GroupListActivity;
import net.calrolix.playticketbar.ui.activity.SelectFriendsActivity;
import net.calrolix.playticketbar.ui.adapter.FriendListAdapter;
import net.calrolix.playticketbar.ui.dialog.PermissionHintDialog;
import net.calrolix.playticketbar.ui.widget.DragPointView;

import org.jetbrains.annotations.NotNull;

/**
 * 通讯录Fragment
 */
public class ContactsFragmentNew extends BaseFragment implements View.OnClickListener, OnDataListener, AdapterView.OnItemClickListener, TextWatcher, WebSocketWorker.SystemMessageHandler {


    /**
     * Bottom tab bar of the host activity. It is hidden while the search panel is open and shown
     * again when search is cancelled.
     */
    LinearLayout tabBottom;


    /**
     * Request code handed to AsyncTaskManager in bindView. doInBackground and onSuccess receive it
     * but do not branch on it.
     */
    private static final int GETDEFCONVERSATION = 333;
    /**
     * These search views are found on the host activity rather than on this fragment's root.
     * llSearch and relativeLayout are always switched in opposite directions: one is shown while
     * the other is gone.
     */
    LinearLayout llSearch;
    ListView lvSearch;
    ClearEditText ctSeek;
    TextView tvCancle;
    FrameLayout relativeLayout;
    private static final int CLICK_CONTACT_FRAGMENT_FRIEND = 2;

    /**
     * Built lazily by the first showPopWindow call and then reused. isPopShow records whether it
     * is shown, and every path that shows or dismisses the popup flips it.
     */
    PopupWindow popupWindow = null;
    private boolean isPopShow = false;
    private EditText mSearchEditText;
    private ListView mListView;

    /**
     * Friend-based list used by filterData and updateFriendsList. The rows of the contact list
     * come from contactBeanList instead.
     */
    private List<Friend> mFriendList;
    private FriendListAdapter mFriendListAdapter;

    /**
     * Holds the result of the last filterData call.
     */
    private List<Friend> mFilteredFriendList;
    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;

    private SelectableRoundedImageView mSelectableRoundedImageView;
    private TextView mNameTextView;
    /**
     * mId and mCacheName are loaded from the "config" preferences in updatePersonalUI, with "" as
     * the default when a key is absent.
     */
    private String mCacheName;
    private String mId;
    private View mHeadView;
    private TextView mUnreadTextView;

    private SideBar mSidBar;
    private TextView mDialogTextView;
    /**
     * Badge on the new-friends header row. Only updateRedCircle writes it, and it stays null until
     * initView runs.
     */
    DragPointView tvRedcircle;
    TextView tvRedcircle2, tvRedcircle3;
    /**
     * Stays false until the first onStop. After that, onResume reloads contacts from the cache and
     * the server.
     */
    private boolean isFirst;
    /**
     * Replaced on every response with code 200 from the default-conversation request, and holds
     * that response's non-group entries.
     */
    private ArrayList<DefaultConversationResponse.ResultEntity> chatroomList;
    /**
     * Shared contact list. getCache and getFriends clear and refill it in place and never reassign
     * the field. The search and the side bar read the same object.
     */
    private ArrayList<SortContactBean> contactBeanList = new ArrayList<>();
    private ContactAdapter1 mContactAdapter;
    /**
     * Search results. search() may reassign it to the list returned by ContactSearchUtils, and
     * onItemClick indexes into it for lv_search clicks.
     */
    private ArrayList<SortContactBean> mSearchCmList = new ArrayList<>();
    private ContactAdapter1 adapter;
    RelativeLayout rl_search;
    /**
     * Runs the default-conversation request started in bindView and reports back through this
     * fragment's OnDataListener methods.
     */
    private AsyncTaskManager atm = AsyncTaskManager.getInstance(getActivity());
    private TextView mNoFriends;
    /**
     * Both helpers are assigned in initData. server must be set before getNoRecognizeCard starts
     * its thread, because that thread calls getCardFromMkx2, which uses server.
     */
    private ContactDbUtils contactDbUtils;
    private OcrServer server;

    /**
     * Order matters. initView must run first, because initData calls getCache, which reaches
     * setAdapter and mListView. initView also calls updatePersonalUI, which needs the header views
     * that initView creates. The conversation request is started last.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        SoftHideKeyBoardUtil.assistActivity(getActivity());
        initView(mRootView);
        initData();
        updateUI();
        atm.request(GETDEFCONVERSATION, this);
    }

    /**
     * Layout that BaseFragment inflates into mRootView before bindView is called.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_address;
    }

    /**
     * No presenter is used. Data goes straight through ContactModel and the database helpers.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Routes the four chat-room rows to onClick. onClick has no case for their ids, so their
     * clicks reach the default branch. It also installs the IM client's chat-room listener, where
     * only onError does anything.
     */
    private void initViews2(View view) {
        RelativeLayout mRlLiaotianshi1 = (RelativeLayout) view.findViewById(R.id.rl_liaotianshi1);
        RelativeLayout mRlLiaotianshi2 = (RelativeLayout) view.findViewById(R.id.rl_liaotianshi2);
        RelativeLayout mRlLiaotianshi3 = (RelativeLayout) view.findViewById(R.id.rl_liaotianshi3);
        RelativeLayout mRlLiaotianshi4 = (RelativeLayout) view.findViewById(R.id.rl_liaotianshi4);
        mRlLiaotianshi1.setOnClickListener(this);
        mRlLiaotianshi2.setOnClickListener(this);
        mRlLiaotianshi3.setOnClickListener(this);
        mRlLiaotianshi4.setOnClickListener(this);

        RongIMClient.getInstance().setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onJoining(String s) {

            }

            @Override
            public void onJoined(String s) {

            }

            @Override
            public void onQuited(String s) {

            }

            @Override
            public void onError(String s, RongIMClient.ErrorCode errorCode) {
                // The toast is posted to the UI thread, so the message can be shown whatever
                // thread the IM client calls back on.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both network-level codes show the network-unavailable message. Every
                        // other error code shows the generic join-failure message.
                        if (errorCode == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE
                                || errorCode == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID) {
                            NToast.shortToast(ContactsFragmentNew.this.getActivity(), ContactsFragmentNew.this.getString(R.string.network_not_available));
                        } else {
                            NToast.shortToast(ContactsFragmentNew.this.getActivity(), ContactsFragmentNew.this.getString(R.string.fr_chat_room_join_failure));
                        }
                    }
                });
            }
        });
    }


    /**
     * Opens the user detail screen with the id converted to a string and "resource" set to "2".
     * onItemClick sends the same extras.
     */
    private void startFriendDetailsPage(SortContactBean friend) {
        Intent intent = new Intent(getActivity(), UserPersonDetailActivity.class);
        intent.putExtra("userId", friend.getUserId() + "");
        intent.putExtra("resource", "2");
        startActivity(intent);
    }


    private void initView(View view) {
        tabBottom = (LinearLayout) getActivity().findViewById(R.id.tab_bottom);
        llSearch = (LinearLayout) getActivity().findViewById(R.id.ll_search);
        lvSearch = (ListView) getActivity().findViewById(R.id.lv_search);
        ctSeek = (ClearEditText) getActivity().findViewById(R.id.ct_seek);
        tvCancle = (TextView) getActivity().findViewById(R.id.tv_cancle);
        relativeLayout = (FrameLayout) getActivity().findViewById(R.id.relativeLayout_contacts);

        rl_search = (RelativeLayout) View.inflate(getActivity(), R.layout.layout_contact_listview, null).findViewById(R.id.rl_search);

        // This fragment handles lv_search item clicks through onItemClick, and ctSeek text changes
        // through onTextChanged, which calls search.
        lvSearch.setOnItemClickListener(this);
        ctSeek.addTextChangedListener(this);

        rl_search.setOnClickListener(this);
        tvCancle.setOnClickListener(this);


        mSearchEditText = (EditText) view.findViewById(R.id.search);
        mListView = (ListView) view.findViewById(R.id.listview);
        mSidBar = (SideBar) view.findViewById(R.id.sidrbar);
        mDialogTextView = (TextView) view.findViewById(R.id.group_dialog);
        // The side bar shows the touched letter in group_dialog. setUserVisibleHint hides that
        // view on every visibility change.
        mSidBar.setTextView(mDialogTextView);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // mHeadView is not added to the list here. The text watcher set up in updateFriendsList
        // removes it while text is typed and adds it back when the text is cleared.
        mHeadView = inflater.inflate(R.layout.item_contact_list_header, null);
        tvRedcircle2 = (TextView) mHeadView.findViewById(R.id.tv_redcircle2);
        tvRedcircle3 = (TextView) mHeadView.findViewById(R.id.tv_redcircle3);
        mSelectableRoundedImageView = (SelectableRoundedImageView) mHeadView.findViewById(R.id.contact_me_img);
        mNameTextView = (TextView) mHeadView.findViewById(R.id.contact_me_name);
        // Must come after mNameTextView and mSelectableRoundedImageView are found just above,
        // because updatePersonalUI writes to both.
        updatePersonalUI();

        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        View headView = inflater1.inflate(R.layout.lay_contact_header, null);
        RelativeLayout rl_newfriends = (RelativeLayout) headView.findViewById(R.id.rl_newfriends);
        RelativeLayout rl_groups = (RelativeLayout) headView.findViewById(R.id.rl_groups);
        RelativeLayout rl_public = (RelativeLayout) headView.findViewById(R.id.rl_public);
        tvRedcircle = (DragPointView) headView.findViewById(R.id.friend_num);
        // Adds the header that holds new friends, groups and public rows. From here on, list
        // positions are one ahead of contactBeanList indexes.
        mListView.addHeaderView(headView);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header row and opens nothing.
                if (position == 0) {
                    return;
                }
                // Removes the header offset. For example, with one header, tapping position 3
                // opens contactBeanList index 2.
                if (mListView.getHeaderViewsCount() > 0) {
                    startFriendDetailsPage(contactBeanList.get(position - 1));
                } else {
                    startFriendDetailsPage(contactBeanList.get(position));
                }
            }
        });
        rl_groups.setOnClickListener(this);
        rl_newfriends.setOnClickListener(this);
        rl_public.setOnClickListener(this);

        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scans linearly for the first contact whose first letter equals the touched
                // letter, then selects that row plus the header count. For example, if the first
                // "B" is at index 4 with one header, the selection is 5. When no contact matches,
                // the list does not move.
                for (int i = 0; i < contactBeanList.size(); i++) {
                    if (TextUtils.equals(s, contactBeanList.get(i).getFirstLetter())) {
                        mListView.setSelection(i + mListView.getHeaderViewsCount());
                        return;
                    }
                }
            }
        });
    }

    /**
     * Builds the popup on the first call, with three menu items in a RecyclerView, and anchors it
     * below img_right. Later calls only show the existing popup again. Callers flip isPopShow
     * themselves after calling this.
     */
    public void showPopWindow() {
        if (popupWindow == null) {
            View popView = LayoutInflater.from(mContext).inflate(R.layout.ly_popwindow, null);
            popView.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击背景关闭popwindow
                    popupWindow.dismiss();
                    // Tapping the background dismisses the popup and flips the flag here. Without
                    // this, the next toggle would try to dismiss a popup that is already closed.
                    isPopShow = !isPopShow;
                }
            });
            // The popup fills the screen, so its pop_bg background catches every tap outside the
            // menu rows.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            PopItem popchat = new PopItem(R.drawable.pop_chat, "发起聊天");
            PopItem popgroup = new PopItem(R.drawable.pop_group, "发起群聊");
            PopItem popadd = new PopItem(R.drawable.pop_add, "找人/找群");
            List<PopItem> popItems = new ArrayList<>();
            popItems.add(popchat);
            popItems.add(popgroup);
            popItems.add(popadd);
            RecyclerAdapter<PopItem> adapter = new RecyclerAdapter<PopItem>(mContext, R.layout.ly_popitem_view, popItems) {
                @Override
                protected void convert(BaseViewHolder helper, PopItem popItem) {
                    helper.setImageResource(R.id.pop_img, popItem.getImg());
                    helper.setText(R.id.pop_title, popItem.getTitle());
                    helper.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Positions follow the order in which popItems was filled: 0 is start
                            // chat, 1 is group chat, 2 is find people or groups. Reordering the
                            // list requires matching changes to these cases.
                            switch (helper.getLayoutPosition()) {
                                case 0:
                                    getActivity().startActivity(new Intent(getActivity(), SelectFriendsActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(getActivity(), CreateGroupChatActivity.class));
                                    break;
                                case 2:
                                    startActivity(new Intent(getActivity(), AddFriendsActivity.class));
                                    break;
                            }
                            // Every item tap closes the popup and keeps isPopShow in step,
                            // including taps on positions no case handles.
                            popupWindow.dismiss();
                            isPopShow = !isPopShow;
                        }
                    });
                }
            };

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

            LinearDivider linearDivider = new LinearDivider(mContext, 0, 0);
            RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.recycler);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(linearDivider);
            recyclerView.setAdapter(adapter);
            popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
        } else {
            popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
        }


    }

    /**
     * Sets up the helpers, then shows the cached contacts at once with getCache. getFriends then
     * replaces them when the server answers. The database singletons must be set before getCache
     * runs, and server must be set before getNoRecognizeCard starts.
     */
    private void initData() {
        mFriendList = new ArrayList<>();
        new FriendListAdapter(getActivity(), mFriendList);
        // On the first bind mContactAdapter is still null. setAdapter creates it once contacts are
        // available.
        mListView.setAdapter(mContactAdapter);


        mFilteredFriendList = new ArrayList<>();
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = PinyinComparator.getInstance();

        contactDbUtils = ContactDbUtils.getInstance();
        // Sets the static CardDbUtils.cardDbUtils field. The polling thread and the OCR and server
        // callbacks all read it through this field.
        CardDbUtils.cardDbUtils = CardDbUtils.getInstance();
        getCache();
        getFriends();
        server = OcrServer.getServer(getActivity().getApplication());
        getNoRecognizeCard();
    }

    /**
     * Rebuilds contactBeanList from the local contact table and skips any row without a true name.
     * If the query returns null or nothing, the list stays cleared and setAdapter is not called.
     * The constant 1 matches the value updateCache writes.
     */
    private void getCache() {
        contactBeanList.clear();
        List<ContactEntity> contactEntityList = contactDbUtils.queryAll();
        if (contactEntityList != null && contactEntityList.size() > 0) {
            for (ContactEntity contact : contactEntityList) {
                if (contact.getTrueName() != null) {
                    SortContactBean sortContactBean = new SortContactBean(contact.getUserId(), contact.getTrueName(),
                            contact.getCompany(),
                            contact.getHeading(),
                            contact.getAuthStatus(),
                            contact.getFirstLetter(),
                            1,
                            contact.getTableId(),
                            contact.getMobile());
                    contactBeanList.add(sortContactBean);
                }
            }
            setAdapter();
        }

    }

    /**
     * Reads every card off the main thread and collects those whose fields value is not "100" and
     * whose audit is at most 1. It then polls each one in turn. Because getCardFromMkx2 first
     * sleeps one second, three pending cards produce three requests spaced about a second apart on
     * this worker thread.
     */
    private void getNoRecognizeCard() {

        final List<CardEntity> audit0List = new ArrayList<>();

        new Thread(new Runnable() {
            @Override
            public void run() {

                List<CardEntity> cardEntities = CardDbUtils.cardDbUtils.queryAll();
                for (int i = 0; i < cardEntities.size(); i++) {
                    CardEntity cardEntity = cardEntities.get(i);
                    // Both conditions must hold. A card already at fields "100" is skipped even if
                    // its audit is still 0 or 1.
                    if (!cardEntity.getFields().equals("100") && cardEntity.getAudit() <= 1) {
                        audit0List.add(cardEntity);
                    }

                }

                if (audit0List.size() > 0) {
                    for (CardEntity cardEntity : audit0List) {
                        getCardFromMkx2(cardEntity);
                    }
                }


            }
        }).start();

    }

    /**
     * Sleeps one second on the calling thread, then asks the OCR server about this one card. In
     * the callback, audit above 1 copies the core fields and pushes the card. Audit of 1 or less
     * with fields "100" copies every field and pushes it. Any other result calls this method
     * again, so each retry also waits a second on the callback's thread.
     */
    private void getCardFromMkx2(final CardEntity cardEntity) {

        try {
            Thread.currentThread().sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The service takes an array of uuids. Exactly one is sent, and only cards[0] of the reply
        // is read.
        String[] uuids = new String[1];
        uuids[0] = cardEntity.getCarduuid();
        server.getDataWithUUID(uuids, new OcrBackCards() {
            @Override
            public void onBack(int code, String msg, OcrCard[] cards) {
                // Only code 0 is acted on. Any other code ends handling for this card with no
                // retry.
                if (code == 0) {
                    if (cards.length > 0) {
                        OcrCard ocrCard = cards[0];

                        if (ocrCard != null) {
                            // Only name, uuid, fields, company name, first letter and audit are
                            // copied here. Phone, email, address and the other details are left as
                            // they were.
                            if (ocrCard.audit > 1) {
                                cardEntity.setName(ocrCard.name);
                                cardEntity.setCarduuid(ocrCard.carduuid);
                                cardEntity.setFields(ocrCard.fields);
                                cardEntity.setCname(ocrCard.cname);
                                // The first letter is the initial of the name's spelling and is
                                // then checked against a single-letter pattern. Only an uppercase
                                // letter from A to Z keeps it. For example, "Ann" gives "A", while
                                // a name starting with a digit becomes "#".
                                cardEntity.setFirstLetter(firstLetterOf(ocrCard.name));
                                cardEntity.setAudit(ocrCard.audit);
                                if (!cardEntity.getFirstLetter().matches("^[A-Z]$")) {
                                    cardEntity.setFirstLetter("#");
                                }

                                // The card is pushed only if its id still exists in the local
                                // table, so a card deleted in the meantime is not sent.
                                CardEntity entity = CardDbUtils.cardDbUtils.queryById(cardEntity.getId() + "");
                                if (entity != null) {
                                    modifyCard(cardEntity);
                                }

                            } else {
                                // In this branch every detail field is copied, including logo,
                                // before the same existence check and push.
                                if (ocrCard.fields.equals("100")) {
                                    cardEntity.setName(ocrCard.name);
                                    cardEntity.setCarduuid(ocrCard.carduuid);
                                    cardEntity.setFields(ocrCard.fields);
                                    cardEntity.setFirstLetter(firstLetterOf(ocrCard.name));
                                    cardEntity.setAudit(ocrCard.audit);
                                    if (!cardEntity.getFirstLetter().matches("^[A-Z]$")) {
                                        cardEntity.setFirstLetter("#");
                                    }
                                    cardEntity.setCname(ocrCard.cname);
                                    cardEntity.setLogo(ocrCard.logo);
                                    cardEntity.setAddress(ocrCard.address);
                                    cardEntity.setCarduuid(ocrCard.carduuid);
                                    cardEntity.setDuty(ocrCard.duty);
                                    cardEntity.setEmail(ocrCard.email);
                                    cardEntity.setFax(ocrCard.fax);
                                    cardEntity.setWebsite(ocrCard.website);
                                    cardEntity.setMobile1(ocrCard.mobile1);
                                    cardEntity.setMobile2(ocrCard.mobile2);
                                    cardEntity.setTel1(ocrCard.tel1);
                                    cardEntity.setTel2(ocrCard.tel2);

                                    CardEntity entity = CardDbUtils.cardDbUtils.queryById(cardEntity.getId() + "");
                                    if (entity != null) {
                                        modifyCard(cardEntity);
                                    }

                                } else {

                                    // Audit 1 or less and fields not "100" means the result is
                                    // still pending, so the card is polled again.
                                    getCardFromMkx2(cardEntity);
                                }

                            }

                        }

                    } else {
                        // A successful reply with no cards is also retried.
                        getCardFromMkx2(cardEntity);
                    }

                }

            }

        });
    }

    /**
     * Sends every card field to the server. Null or empty text values become "", and audit is sent
     * as a string, with request headers signed over the same map. Only onSucc updates local state.
     * onMessage and onFail do nothing, so after a failure the local row is left as it was.
     */
    private void modifyCard(final CardEntity cardEntity) {
        Map<String, String> modifys = new HashMap<>();
        if (cardEntity != null) {
            modifys.put("id", cardEntity.getId() + "");
            modifys.put("name", TextUtils.isEmpty(cardEntity.getName()) ? "" : cardEntity.getName());
            modifys.put("duty", TextUtils.isEmpty(cardEntity.getDuty()) ? "" : cardEntity.getDuty());
            modifys.put("cname", TextUtils.isEmpty(cardEntity.getCname()) ? "" : cardEntity.getCname());
            modifys.put("mobile1", TextUtils.isEmpty(cardEntity.getMobile1()) ? "" : cardEntity.getMobile1());
            modifys.put("mobile2", TextUtils.isEmpty(cardEntity.getMobile2()) ? "" : cardEntity.getMobile2());
            modifys.put("tel1", TextUtils.isEmpty(cardEntity.getTel1()) ? "" : cardEntity.getTel1());
            modifys.put("tel2", TextUtils.isEmpty(cardEntity.getTel2()) ? "" : cardEntity.getTel2());
            modifys.put("fax", TextUtils.isEmpty(cardEntity.getFax()) ? "" : cardEntity.getFax());
            modifys.put("email", TextUtils.isEmpty(cardEntity.getEmail()) ? "" : cardEntity.getEmail());
            modifys.put("website", TextUtils.isEmpty(cardEntity.getWebsite()) ? "" : cardEntity.getWebsite());
            modifys.put("firstLetter", TextUtils.isEmpty(cardEntity.getFirstLetter()) ? "" : cardEntity.getFirstLetter());
            modifys.put("fields", TextUtils.isEmpty(cardEntity.getFields()) ? "" : cardEntity.getFields());
            modifys.put("address", TextUtils.isEmpty(cardEntity.getAddress()) ? "" : cardEntity.getAddress());
            modifys.put("audit", cardEntity.getAudit() + "");
            ContactModel.getInstance().modifyCard(Sign.headerMap(modifys), modifys, new ApiCallBack<String>() {
                @Override
                public void onMessage(int code, String desc) {

                }

                @Override
                public void onSucc(String result) {

                    // Checks the id again because the row may have been removed during the
                    // request. Deleting and then inserting writes all of the updated fields at
                    // once.
                    CardEntity entity = CardDbUtils.cardDbUtils.queryById(cardEntity.getId() + "");
                    if (entity != null) {
                        CardDbUtils.cardDbUtils.delete(entity);
                        CardDbUtils.cardDbUtils.insert(cardEntity);
                        ToastUtils.showShort(getActivity(), "名片识别完成");
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }

    }

    private void setAdapter() {
        Log.e("2018.5.9", "冯" + PinYinUtils.converterToSpell("冯").substring(0, 1).toUpperCase());

        if (contactBeanList == null) {
            mListView.setAdapter(null);
            return;
        }

        // The adapter is created once over contactBeanList. Later calls only notify it, which is
        // enough because the list is refilled in place.
        if (mContactAdapter == null) {
            mContactAdapter = new ContactAdapter1(mContext, contactBeanList);
            mListView.setAdapter(mContactAdapter);
        } else {
            mContactAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Signs an empty parameter map for the request headers. On success, contactBeanList is cleared
     * and refilled with the server contacts that have a non-null true name, the adapter is
     * refreshed, and the local cache is rewritten. onMessage and onFail do nothing, so the cached
     * list stays on screen.
     */
    private void getFriends() {
        HashMap<String, String> params = new HashMap<>();
        ContactModel.getInstance().getFriends(Sign.headerMap(params), new ApiCallBack<List<SortContactBean>>() {
            @Override
            public void onMessage(int code, String desc) {

            }

            @Override
            public void onSucc(List<SortContactBean> result) {
                contactBeanList.clear();
                for (SortContactBean contact : result) {
                    String firstLetter = contact.getTrueName();
                    if (firstLetter != null) {
                        // The value stored as the first letter is the contact's true name, which
                        // is also what the side bar later compares against the touched letter.
                        contact.setFirstLetter(firstLetter);
                        contactBeanList.add(contact);
                    }
                }
                setAdapter();
                updateCache(contactBeanList);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Hides the letter overlay on any visibility change. When the tab becomes visible, it shows
     * the new-friend count on the badge and registers for system messages. When hidden, it
     * unregisters. Registration here does not check whether the fragment is already listed, but
     * onPause removes every copy.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (this.mDialogTextView != null) {
            this.mDialogTextView.setVisibility(View.INVISIBLE);
        }

        if (isVisibleToUser) {

            if (SystemMessageDBUtil.getInstance() != null) {
                long friendNum = SystemMessageDBUtil.getInstance().getNewFriendNum();
                // A count of 0 becomes "", and updateRedCircle hides the badge for an empty
                // string. For example, 3 new friends shows "3".
                updateRedCircle(friendNum > 0 ? friendNum + "" : "", "", "");
                WebSocketWorker.smhList.add(this);
            }

        } else {
            // remove takes out a single occurrence only.
            WebSocketWorker.smhList.remove(this);
        }
    }

    /**
     * Copies the list before starting the thread, so clears and refills of contactBeanList on the
     * main thread do not change what is written. The thread deletes every cached row and then
     * inserts one per contact.
     */
    private void updateCache(final ArrayList<SortContactBean> contactBeanList) {
        final ArrayList<SortContactBean> snapshot = new ArrayList<>(contactBeanList);
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Any exception ends the loop silently. Rows after the contact that failed are not
                // written.
                try {
                    contactDbUtils.deleteAll();

                    for (SortContactBean bean : snapshot) {
                        contactDbUtils.insert(new ContactEntity(null, Long.valueOf(bean.getUserId()), bean.getId(), bean.getTrueName(), bean.getCompany(), bean.getHeading(), bean.getAuthStatus(), bean.getFirstLetter(), 1, bean.getMobile()));
                    }
                } catch (Exception e) {

                }

            }
        }).start();
    }

    /**
     * An empty filter uses mFriendList itself, so the sort below reorders that list in place.
     * Otherwise a friend matches when the name contains the text or its spelling starts with it,
     * and the display name is checked the same way when present. For example, "zh" matches names
     * whose spelling starts with "zh". startsWith is case-sensitive.
     */
    private void filterData(String filterStr) {
        List<Friend> friendList = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(filterStr)) {
                friendList = mFriendList;
            } else {
                friendList.clear();
                for (Friend friend : mFriendList) {
                    String name = friend.getName();
                    String displayName = friend.getDisplayName();
                    if (TextUtils.isEmpty(displayName)) {
                        if (name.contains(filterStr) || mCharacterParser.getSpelling(name).startsWith(filterStr)) {
                            friendList.add(friend);
                        }
                    } else {
                        if (name.contains(filterStr) || mCharacterParser.getSpelling(name).startsWith(filterStr)
                                || displayName.contains(filterStr) || mCharacterParser.getSpelling(displayName).startsWith(filterStr)) {
                            friendList.add(friend);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // An exception, such as one from a null name, stops the scan. Friends matched before
            // it are still sorted and shown.
            e.printStackTrace();
        }

        Collections.sort(friendList, mPinyinComparator);
        mFilteredFriendList = friendList;
        mFriendListAdapter.updateListView(friendList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the popup exactly as clickPopwindow does.
            case R.id.img_right: {
                if (isPopShow) {
                    popupWindow.dismiss();
                } else {
                    showPopWindow();
                }
                isPopShow = !isPopShow;
                break;
            }
            case R.id.rl_groups:
                startActivity(new Intent(getActivity(), GroupListActivity.class));
                break;
            case R.id.rl_newfriends:
                // The READ_CONTACTS permission must already be granted to open the new-friends
                // screen. When denied, a toast is shown if the system says a rationale is due, and
                // otherwise a permission hint dialog appears. onRequestPermissionsResult handles a
                // later grant for request code 200.
                String[] permissions0 = new String[]{Manifest.permission.READ_CONTACTS};
                if (PermissionCheckUtil.checkPermissions(requireContext(), permissions0)) {
                    startActivity(new Intent(getActivity(), NewFriendActivity.class));

                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions0[0])) {
                        ToastUtils.showLong(requireContext(), "没有读取手机联系人的权限");
                    } else {
                        new PermissionHintDialog(requireContext(), 4).show();

                    }

                }
                break;
            case R.id.rl_public:
                ToastUtils.showLong(mContext, "该功能尚处于开发中，敬请期待！");
                break;
            case R.id.rl_search://在搜索框中搜索
                // Shows the search panel in place of the contact list, brings up the keyboard,
                // focuses the input and hides the bottom tabs. The tv_cancle case reverses each
                // step.
                llSearch.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ctSeek.requestFocus();
                tabBottom.setVisibility(View.GONE);
                break;
            case R.id.tv_cancle:
                relativeLayout.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                if (mContactAdapter != null) {
                    mContactAdapter.notifyDataSetChanged();
                }
                ctSeek.clearFocus();
                // Clears old results, so reopening the panel does not start with stale matches.
                mSearchCmList.clear();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mRootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                tabBottom.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Registers three named broadcast actions. onDestroy unregisters by the same three names, so
     * any rename has to be made in both places. CHANGEINFO reloads the personal header from
     * preferences.
     */
    private void refreshUIListener() {
        BroadcastManager.getInstance(getActivity()).addAction("update_friend", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!TextUtils.isEmpty(intent.getAction())) {
                    updateUI();
                }
            }
        });
        BroadcastManager.getInstance(getActivity()).addAction("update_red_dot", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!TextUtils.isEmpty(intent.getAction())) {
                    // mUnreadTextView is only hidden here and never assigned in this class.
                    mUnreadTextView.setVisibility(View.INVISIBLE);
                }
            }
        });
        BroadcastManager.getInstance(getActivity()).addAction("CHANGEINFO", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                updatePersonalUI();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any IllegalArgumentException raised while unregistering is printed and ignored, so the
        // rest of destruction still runs.
        try {
            BroadcastManager.getInstance(getActivity()).destroy("update_friend");
            BroadcastManager.getInstance(getActivity()).destroy("update_red_dot");
            BroadcastManager.getInstance(getActivity()).destroy("CHANGEINFO");

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void updateUI() {
    }

    /**
     * hasFriends records whether a non-empty list was shown before. If so, the new list is only
     * sorted and pushed to the existing adapter. If not, the adapter, the long-click listener and
     * the search watcher are created. The old list is cleared before the reference is swapped, so
     * passing the current list itself would empty it.
     */
    private void updateFriendsList(List<Friend> friend) {

        boolean hasFriends = false;
        if (mFriendList != null && mFriendList.size() > 0) {
            mFriendList.clear();
            hasFriends = true;
        }

        mFriendList = friend;
        if (mFriendList != null && mFriendList.size() > 0) {
            // Letters are filled in only for a non-empty list. The sort below relies on them.
            handleFriendDataForSort();
        }

        Collections.sort(mFriendList, mPinyinComparator);


        if (hasFriends) {

            mSidBar.setVisibility(View.VISIBLE);
            mFriendListAdapter.updateListView(mFriendList);
        } else {

            mSidBar.setVisibility(View.VISIBLE);
            mFriendListAdapter = new FriendListAdapter(getActivity(), mFriendList);
            mListView.setAdapter(mFriendListAdapter);

            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    // Subtracts one for the header. Returning true consumes the long press, so no
                    // click follows it.
                    Friend friend = mFriendList.get(position - 1);
                    return true;
                }

            });

            mSearchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Re-filters the friend list on every keystroke.
                    filterData(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() != 0) {

                        // The header-count checks stop mHeadView from being removed when it is
                        // absent or added a second time.
                        if (mListView.getHeaderViewsCount() > 0) {
                            mListView.removeHeaderView(mHeadView);
                        }
                    } else {
                        if (mListView.getHeaderViewsCount() == 0) {
                            mListView.addHeaderView(mHeadView);

                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the login id, nickname and portrait from preferences, with "" as the default for each.
     * The name is always set. The portrait is loaded only for a non-empty id, and its URI is
     * resolved from a UserInfo built from those values.
     */
    private void updatePersonalUI() {
        SharedPreferences sharedPreferences = SealAppContext.getInstance().getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        mId = sharedPreferences.getString("loginid", "");
        mCacheName = sharedPreferences.getString("loginnickname", "");
        String portrait = sharedPreferences.getString("loginPortrait", "");

        mNameTextView.setText(mCacheName);
        if (!TextUtils.isEmpty(mId)) {
            UserInfo userInfo = new UserInfo(mId, mCacheName, Uri.parse(portrait));
            String img = SealUserInfoManager.getInstance().getPortraitUri(userInfo);
            ImageLoader.getInstance().displayImage(img, mSelectableRoundedImageView, App.getOptions());
        }

    }

    private void handleFriendDataForSort() {
        for (Friend friend : mFriendList) {
            // Friends with a display name are sorted by that name's spelling, and the rest by
            // their own name's spelling.
            if (!friend.isExitsDisplayName()) {

                String nameSpelling = friend.getNameSpelling();
                friend.setLetters(replaceFirstCharacterWithUppercase(nameSpelling));
            } else {
                String displayNameSpelling = friend.getDisplayNameSpelling();
                friend.setLetters(replaceFirstCharacterWithUppercase(displayNameSpelling));
            }
        }
    }

    /**
     * An empty or null name, or a name whose spelling comes back empty, yields "#". Otherwise the
     * first character of the spelling is uppercased, so a spelling of "li" gives "L".
     */
    private String firstLetterOf(String name) {
        String spell = TextUtils.isEmpty(name) ? "" : PinYinUtils.converterToSpell(name);
        return TextUtils.isEmpty(spell) ? "#" : spell.substring(0, 1).toUpperCase();
    }

    private String replaceFirstCharacterWithUppercase(String nameSpelling) {
        if (!TextUtils.isEmpty(nameSpelling)) {
            char firstCharacter = nameSpelling.charAt(0);
            // 97 to 122 is the ASCII range of 'a' to 'z'. Subtracting 32 gives the uppercase
            // letter, so 'w' (119) becomes 'W' (87) and "wang" becomes "Wang". Other first
            // characters are left unchanged, and an empty spelling returns "#".
            if (firstCharacter >= 97 && firstCharacter <= 122) {
                firstCharacter -= 32;
            }
            return nameSpelling.replaceFirst(String.valueOf(nameSpelling.charAt(0)), String.valueOf(firstCharacter));
        } else
            return "#";
    }

    /**
     * Ignores requestCode and id and always fetches the default conversation list.
     */
    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {

        SealAction action = new SealAction(getActivity());
        return action.getDefaultConversation();
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        DefaultConversationResponse daResponse = (DefaultConversationResponse) result;
        // Only code 200 is handled. Group entries go into a list local to this method, and every
        // other type goes into chatroomList. A non-200 response leaves the previous chatroomList
        // in place.
        if (daResponse.getCode() == 200) {
            List<DefaultConversationResponse.ResultEntity> conversationList = new ArrayList<>();
            chatroomList = new ArrayList<>();
            if (daResponse.getResult().size() > 0) {
                conversationList.clear();
                chatroomList.clear();
                for (DefaultConversationResponse.ResultEntity resultEntity : daResponse.getResult()) {
                    if (resultEntity.getType().equals("group")) {
                        conversationList.add(resultEntity);
                    } else {
                        chatroomList.add(resultEntity);
                    }
                }

            }
        }
    }

    /**
     * Failures are ignored, and chatroomList keeps its previous value.
     */
    @Override
    public void onFailure(int requestCode, int state, Object result) {

    }

    /**
     * Serves lv_search, which was registered in initView, and contact_lv. Each subtracts its own
     * list's header count, and a negative result means a header was tapped, which opens nothing.
     * For example, tapping position 2 in a search list with no headers opens mSearchCmList[2].
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortContactBean friend = null;
        if (parent.getId() == R.id.contact_lv) {
            position = position - mListView.getHeaderViewsCount();
            if (position >= 0) {
                friend = contactBeanList.get(position);
            }


        } else if (parent.getId() == R.id.lv_search) {

            position = position - lvSearch.getHeaderViewsCount();
            if (position >= 0) {
                friend = mSearchCmList.get(position);
            }
        }

        if (friend != null) {
            Intent intent = new Intent(getActivity(), UserPersonDetailActivity.class);
            intent.putExtra("userId", friend.getUserId() + "");
            intent.putExtra("resource", "2");
            startActivity(intent);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs a search on every text change of ctSeek.
        search(s);
    }


    /**
     * A non-empty query is matched against contactBeanList by ContactSearchUtils. The empty view
     * is set when nothing matches, and the search adapter is created on the first query and only
     * notified after that. An empty query clears the results and returns without touching the
     * adapter.
     */
    private void search(CharSequence s) {
        mSearchCmList.clear();
        if (!TextUtils.isEmpty(s)) {
            mSearchCmList = ContactSearchUtils.searchContact(s.toString(), contactBeanList, mSearchCmList);
        }
        if (mSearchCmList != null && !(TextUtils.isEmpty(s))) {
            if (mSearchCmList.size() == 0) {
                lvSearch.setEmptyView(getView().findViewById(android.R.id.empty));
            }

            if (adapter == null) {
                adapter = new ContactAdapter1(getActivity(), mSearchCmList);
                lvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Does nothing before initView has created the badge. Non-empty str1 shows the badge with that
     * text, and empty str1 hides it while keeping its space. tvRedcircle3 gets str2 only when both
     * str2 and str3 are non-empty. Every caller here passes "" for both.
     */
    public void updateRedCircle(String str1, String str2, String str3) {
        if (tvRedcircle != null) {
            if (!TextUtils.isEmpty(str1)) {
                tvRedcircle.setVisibility(View.VISIBLE);
                tvRedcircle.setText(str1);
            } else {
                tvRedcircle.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3))
                return;
            tvRedcircle3.setText(str2);
        }
    }

    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that builds the
     * fragment. Message 17 re-reads the new-friend count and refreshes the badge on that thread.
     */
    private Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 17:
                    long num = SystemMessageDBUtil.getInstance().getNewFriendNum();
                    updateRedCircle(num > 0 ? num + "" : "", "", "");
                    break;
            }
        }
    };

    @Override
    public void onSystemMessage(String message) {
        // Only "new_friend" triggers a refresh. Sending with zero delay still routes the update
        // through the handler's queue, so the badge changes on the handler's thread whatever
        // thread calls this method.
        if (message.equals("new_friend")) {
            msgHandler.sendEmptyMessageDelayed(17, 0);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge and registers for system messages only if not already present, so
        // resuming does not add a duplicate.
        long num = SystemMessageDBUtil.getInstance().getNewFriendNum();
        updateRedCircle(num > 0 ? num + "" : "", "", "");
        if (!WebSocketWorker.smhList.contains(this)) {
            WebSocketWorker.smhList.add(this);
        }
        // Reloads contacts only after a stop. For example, returning from a detail screen runs
        // onStop and then onResume, and that triggers both getCache and getFriends.
        if (isFirst) {
            getCache();
            getFriends();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // removeAll with a singleton removes every occurrence, including duplicates added by
        // setUserVisibleHint.
        WebSocketWorker.smhList.removeAll(Collections.singleton(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing shown here resets the flag, so every resume after the first stop reloads
        // contacts.
        isFirst = true;
    }

    /**
     * Public form of the img_right toggle in onClick: it dismisses when shown, otherwise shows,
     * then flips the flag.
     */
    public void clickPopwindow() {
        if (isPopShow) {
            popupWindow.dismiss();
        } else {
            showPopWindow();
        }
        isPopShow = !isPopShow;
    }

    /**
     * Public form of the rl_search case in onClick, with the same steps in the same order.
     */
    public void clickSearch() {
        llSearch.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        ctSeek.requestFocus();
        tabBottom.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles request code 200 only. Empty results or a first result that is not granted are
        // treated as denied and show the permission toast.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getActivity(), NewFriendActivity.class));
            } else {
                ToastUtils.showLong(requireContext(), "没有读取手机联系人的权限");
            }
        }
    }
}
