/*
 * Shows the user's friends as a letter-sorted list under a header of shortcut rows, with a letter
 * index bar, an in-place search and a popup of add and scan actions. The list is filled first from
 * the local contact table and then replaced by the server's friend list. That list is sorted,
 * shown, re-applied to any active search and written back to the table on a worker thread.
 * contactBeanList is shared by the adapter, the index jump, item clicks and search. A background
 * pass polls the OCR server for unfinished business cards and saves finished ones. The new-friend
 * badge follows resume, visibility and system messages.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.calbetor.uploadSdk.OcrBackCards;
import cn.calbetor.uploadSdk.OcrCard;
import cn.calbetor.uploadSdk.OcrServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.PinyinComparator;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.QuickIndexBar;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.base.zxing.qr_codescan.MipcaActivityCapture;
import net.calrolix.playticketbar.calrolix.contact.adapter.ContactAdapter1;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CardEntity;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.CardDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactSearchUtils;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.home.view.FindHerdActivity;
import net.calrolix.playticketbar.calrolix.home.view.FindPeopleActivity;
import net.calrolix.playticketbar.calrolix.message.chat.client.WebSocketWorker;
import net.calrolix.playticketbar.calrolix.message.chat.utils.SystemMessageDBUtil;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

public class ContactFragment extends BaseFragment implements AdapterView.OnItemClickListener,QuickIndexBar.OnTouchLetterChangeListenner,View.OnClickListener, TextWatcher, WebSocketWorker.SystemMessageHandler{

    /**
     * Bound by ContactFragment$$ViewBinder from the content layout. These fields are null until
     * bind runs and again after unbind.
     */
    @Bind(R.id.contact_lv)
    ListView contactLv;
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
    private CardDbUtils cardDbUtils;
    /**
     * Badge and label views from the list header, assigned in initView. updateRedCircle writes to
     * them, so it needs initView to have run first.
     */
    TextView tvRedcircle;
    TextView tvRedcircle2;
    TextView tvDescri;
    TextView tvRedcircle3;
    TextView tvMygroup;
    private ContactAdapter1 mContactAdapter;
    /**
     * Backing list of mContactAdapter. The adapter wraps this same instance, so loads clear and
     * refill it in place and then notify the adapter instead of assigning a new list.
     */
    private ArrayList<SortContactBean> contactBeanList = new ArrayList<>();
    /**
     * Hits for the current search text, shown by adapter in lvSearch. Cancelling the search
     * empties it.
     */
    private ArrayList<SortContactBean> mSearchCmList = new ArrayList<>();
    RelativeLayout rl_search;
    /**
     * Built on the first showPopWindow call and reused afterwards. isPopShow records whether it is
     * open and is flipped on every open or close.
     */
    PopupWindow popupWindow = null;
    private ContactDbUtils contactDbUtils;
    private boolean isPopShow = false;
    /**
     * Adapter for lvSearch, created by search on the first non-empty query.
     */
    private ContactAdapter1 adapter;
    private OcrServer server;
    /**
     * Starts false and is set only in onStop. onResume therefore reloads only after the fragment
     * has been stopped once, not on its first resume, where initData has just loaded.
     */
    private boolean isFirst;
    LinearLayout tabBottom;

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Views must be wired before data loads, because getCache and getFriends call setAdapter
        // on contactLv and the badge code uses the header views.
        initView();
        initData();
    }

    private void initView() {
        tabBottom = (LinearLayout) getActivity().findViewById(R.id.tab_bottom);
        mRootView.findViewById(R.id.img_right).setOnClickListener(this);
        TextView title = (TextView) mRootView.findViewById(R.id.txt_title);
        title.setText("通讯录");

        mQib.setOnTouchLetterChangeListenner(this);

        // The header holds the search row and the shortcut rows and scrolls as part of contactLv.
        // This is why list positions are offset by getHeaderViewsCount in onTouchLetterChange and
        // onItemClick.
        View headerView = View.inflate(getActivity(), R.layout.layout_contact_listview, null);
        rl_search = (RelativeLayout) headerView.findViewById(R.id.rl_search);
        tvDescri = (TextView) headerView.findViewById(R.id.tv_descri);
        tvRedcircle = (TextView) headerView.findViewById(R.id.tv_redcircle);
        tvRedcircle2 = (TextView) headerView.findViewById(R.id.tv_redcircle2);
        tvRedcircle3 = (TextView) headerView.findViewById(R.id.tv_redcircle3);
        tvMygroup = (TextView) headerView.findViewById(R.id.tv_mygroup);

        headerView.findViewById(R.id.rl_search).setOnClickListener(this);
        headerView.findViewById(R.id.contact_ll_newfriend).setOnClickListener(this);
        headerView.findViewById(R.id.contact_ll_mycustomer).setOnClickListener(this);
        headerView.findViewById(R.id.contact_ll_mygroup).setOnClickListener(this);
        headerView.findViewById(R.id.contact_ll_card).setOnClickListener(this);
        headerView.findViewById(R.id.contact_ll_tc).setOnClickListener(this);

        contactLv.addHeaderView(headerView);
        // The header is added before any adapter is set. A null adapter shows only the header
        // until setAdapter installs mContactAdapter.
        contactLv.setAdapter(null);
        contactLv.setOnItemClickListener(this);

        // Both lists share onItemClick, which tells them apart by the parent's id.
        lvSearch.setOnItemClickListener(this);
        ctSeek.addTextChangedListener(this);
        rl_search.setOnClickListener(this);
        tvCancle.setOnClickListener(this);

    }

    private void initData() {
        contactDbUtils = ContactDbUtils.getInstance();
        cardDbUtils = CardDbUtils.getInstance();

        // Cached rows appear at once, and getFriends later replaces them with the server's list
        // when it answers.
        getCache();
        getFriends();
        // server must be assigned before getNoRecognizeCard starts, because its worker thread uses
        // it through getCardFromMkx2.
        server = OcrServer.getServer(getActivity().getApplication());
        getNoRecognizeCard();
    }

    /**
     * On a new thread, collects stored cards whose fields value is not "100" and whose audit is at
     * most 1, then polls each one in turn. getCardFromMkx2 sleeps one second on this thread before
     * each request, so three such cards take at least three seconds to dispatch.
     */
    private void getNoRecognizeCard() {
        final List<CardEntity> fieldsList = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CardEntity> cardEntities = cardDbUtils.queryAll();
                for (CardEntity cardEntity : cardEntities) {
                    if (!cardEntity.getFields().equals("100")&&cardEntity.getAudit()<=1){
                        fieldsList.add(cardEntity);
                    }
                }
                if (fieldsList.size()>0){
                    for (CardEntity cardEntity : fieldsList) {
                        getCardFromMkx2(cardEntity);
                    }
                }
            }
        }).start();
    }

    private void getFriends() {
        HashMap<String,String> map = new HashMap<>();
        // Signed request for the friend list. onFail and onMessage do nothing, so on any error the
        // cached list stays on screen.
        ContactModel.getInstance().getFriends(Sign.headerMap(map), new ApiCallBack<List<SortContactBean>>() {

            @Override
            public void onSucc(List<SortContactBean> list) {
                // Cleared and refilled rather than reassigned, since mContactAdapter wraps this
                // exact list.
                contactBeanList.clear();
                for (SortContactBean sortContactBean : list) {
                    String userName = sortContactBean.getTrueName();
                    // Friends without a real name are dropped. getCache skips unnamed rows the
                    // same way.
                    if (userName==null){
                        continue;
                    }
                    sortContactBean.setFirstLetter(userName);
                    // Only a first letter that is exactly one capital A to Z is kept. For example,
                    // "K" stays, while "k" or "3" becomes "#".
                    if (!sortContactBean.getFirstLetter().matches("^[A-Z]$")) {
                        sortContactBean.setFirstLetter("#");
                    }
                    contactBeanList.add(sortContactBean);
                }
                // The order is required: setAdapter sorts the list, updateSearch re-runs the query
                // on the sorted list, and updateCache then copies that sorted result to the table.
                setAdapter();
                updateSearch();
                updateCache(contactBeanList);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onMessage(int code, String str) {
            }
        });
    }

    /**
     * Re-runs the query against the refreshed list, but only while the earlier search still has at
     * least one hit.
     */
    private void updateSearch() {
        if(mSearchCmList!=null&&mSearchCmList.size()>0&&ctSeek.getText()!=null){
            search(ctSeek.getText().toString());
        }
    }

    private void updateCache(final ArrayList<SortContactBean> contactBeanList) {
        // The list is copied before the thread starts, so the worker writes a fixed snapshot even
        // if the main thread clears and refills contactBeanList in the meantime.
        final ArrayList<SortContactBean> snapshot = new ArrayList<>(contactBeanList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The table is wiped and then rewritten row by row. Any exception ends the rewrite
                // at that row and is caught without further action.
                try {
                    contactDbUtils.deleteAll();
                    for (SortContactBean sortContactBean : snapshot) {
                        // A null row id lets the table assign one. The constant 1 is the same
                        // value getCache passes into SortContactBean.
                        contactDbUtils.insert(new ContactEntity(null,sortContactBean.getUserId(),
                                sortContactBean.getId(),
                                sortContactBean.getTrueName(), sortContactBean.getCompany(),
                                sortContactBean.getHeading(), sortContactBean.getAuthStatus(),
                                sortContactBean.getFirstLetter(), 1, sortContactBean.getMobile()));
                    }
                } catch (Exception ex) {
                }
            }
        }).start();
    }

    private void setAdapter() {
        // Sorting in place reorders the list the adapter already wraps, so the adapter is created
        // only on the first call and is just notified after that.
        Collections.sort(contactBeanList, new PinyinComparator());
        if (contactBeanList == null) {
            contactLv.setAdapter(null);
        } else if (mContactAdapter == null) {
            mContactAdapter = new ContactAdapter1(mContext, contactBeanList);
            contactLv.setAdapter(mContactAdapter);
        } else {
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTouchLetterChange(boolean isTouched, String s) {
        // Jumps to the first contact whose letter equals the touched one. With one header and the
        // first "C" at index 4, it selects row 5. A letter with no contacts, or a release
        // (isTouched false), leaves the list where it is.
        if (isTouched) {
            for (int i = 0; i < contactBeanList.size(); i++) {
                String firstName = contactBeanList.get(i).getFirstLetter();
                if (TextUtils.equals(s, firstName)) {
                    contactLv.setSelection(i + contactLv.getHeaderViewsCount());
                    break;
                }
            }
        }
    }


    public void showPopWindow() {
        // Inflates and configures the full-screen popup only on the first call. Later calls just
        // show the same window again under img_right.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.ly_popwindow, null);
            // Tapping the backdrop closes the popup and flips isPopShow, so the next img_right
            // click opens it again.
            contentView.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    isPopShow = !isPopShow;
                }
            });
            popupWindow = new PopupWindow(contentView,
                    WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
            PopItem scan = new PopItem(R.drawable.pop_scan, "扫一扫");
            PopItem addfriend = new PopItem(R.drawable.pop_friend, "添加好友");
            PopItem creategroup = new PopItem(R.drawable.pop_creategroup, "发起群聊");
            PopItem addfri_fast = new PopItem(R.drawable.addfri_fast, "找人");
            PopItem findgroup = new PopItem(R.drawable.findgroup, "找群");
            List<PopItem> mdata = new ArrayList<>();
            mdata.add(scan);
            mdata.add(addfriend);
            mdata.add(creategroup);
            mdata.add(addfri_fast);
            mdata.add(findgroup);
            RecyclerAdapter<PopItem> mAdapter = new RecyclerAdapter<PopItem>(mContext, R.layout.ly_popitem_view, mdata) {
                @Override
                protected void convert(final BaseViewHolder helper, PopItem item) {
                    helper.setImageResource(R.id.pop_img, item.getImg());
                    helper.setText(R.id.pop_title, item.getTitle());
                    helper.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row's adapter position selects the action, so the cases must
                            // follow the order in which items are added to mdata.
                            switch (helper.getLayoutPosition()) {
                                case 0:

                                    // The scanner opens only if the camera check passes. Otherwise
                                    // a toast asks the user to grant the camera permission.
                                    if (Util.cameraIsCanUse()) {
                                        startActivity(new Intent(mContext, MipcaActivityCapture.class));
                                    } else {
                                        ToastUtils.showShort(getActivity(), "没有摄像头权限,请到应用管理授予权限");
                                    }

                                    break;
                                case 1:
                                    startActivity(new Intent(mContext, AddFriendsActivity.class));
                                    break;
                                case 2:
                                    startActivity(new Intent(mContext, CreateGroupChatActivity.class));
                                    break;
                                case 3:
                                    startActivity(new Intent(App.context, FindPeopleActivity.class));
                                    break;
                                case 4:
                                    startActivity(new Intent(mContext, FindHerdActivity.class));
                                    break;
                                default:
                                    break;
                            }
                            // Every choice, including an unmatched position, closes the popup and
                            // flips isPopShow to match.
                            popupWindow.dismiss();
                            isPopShow = !isPopShow;
                        }
                    });
                }
            };
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            LinearDivider divider =new LinearDivider(mContext,LinearLayoutManager.HORIZONTAL,0);
            RecyclerView mRecycler = (RecyclerView) contentView.findViewById(R.id.recycler);
            mRecycler.setLayoutManager(mLayoutManager);
            mRecycler.addItemDecoration(divider);
            mRecycler.setAdapter(mAdapter);
            popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
        } else {
            popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_right:
                // isPopShow is flipped after either branch, so it stays in step with whether the
                // popup is open.
                if (isPopShow) {
                    popupWindow.dismiss();
                } else {
                    showPopWindow();
                }
                isPopShow = !isPopShow;
                break;
            case R.id.rl_search:
                // Entering search hides the content area, shows the search panel, toggles the soft
                // keyboard open and focuses the query box.
                llSearch.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);

                //切换软键盘显示
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ctSeek.requestFocus();
                break;
            // Cancel shows the list again, clears the search hits, drops focus and hides the
            // keyboard from the root view's window.
            case R.id.tv_cancle:
                rlContent.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                if (mContactAdapter != null) {
                    mContactAdapter.notifyDataSetChanged();
                }
                ctSeek.clearFocus();

                mSearchCmList.clear();
                InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mRootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;

            case R.id.contact_ll_newfriend:  //新的朋友
                startActivity(new Intent(mContext, NewFriendActivity.class));
                break;
            case R.id.contact_ll_mycustomer:  //我的客户
                startActivity(new Intent(mContext, MyCustomerActivity.class));
                break;
            case R.id.contact_ll_mygroup:  //我的群组
                startActivity(new Intent(mContext, MyGroupActivty.class));
                break;
            case R.id.contact_ll_card:  //我的名片夹
                startActivity(new Intent(mContext, CardActivity.class));
                break;
            case R.id.contact_ll_tc:    //本地通讯录
                startActivity(new Intent(mContext, LocalActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        // Each resume re-reads the new-friend count, updates the badge and registers for system
        // messages. onPause unregisters again.
        super.onResume();
        long num = SystemMessageDBUtil.getInstance().getNewFriendNum();
        String sNew = num > 0 ? "" + num : "";
        updateRedCircle(sNew, "", "");

        WebSocketWorker.smhList.add(this);

        // Reloads the cache and then the server list only after onStop has run at least once.
        if (isFirst) {
            getCache();
            getFriends();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {  //可见
            if (SystemMessageDBUtil.getInstance() != null && tvRedcircle != null) {
                long num = SystemMessageDBUtil.getInstance().getNewFriendNum();
                String sNew = num > 0 ? "" + num : "";
                updateRedCircle(sNew, "", "");

                WebSocketWorker.smhList.add(this);
            }
        } else {
            WebSocketWorker.smhList.remove(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        WebSocketWorker.smhList.remove(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks that the fragment has been stopped, so the next onResume reloads the contact list.
        isFirst=true;
    }

    /**
     * Rebuilds contactBeanList from the local table, skipping rows without a name. The list is
     * always cleared first, but setAdapter runs only when the table returned rows.
     */
    private void getCache() {
        contactBeanList.clear();
        List<ContactEntity> contacts = contactDbUtils.queryAll();
        if (contacts != null && contacts.size() > 0) {
            for (ContactEntity contact : contacts) {
                if(contact.getTrueName()!=null){
                    contactBeanList.add(new SortContactBean(contact.getUserId(),
                            contact.getTrueName(), contact.getCompany(),
                            contact.getHeading(), contact.getAuthStatus(),
                            contact.getFirstLetter(), 1, contact.getTableId(),
                            contact.getMobile()));
                }

            }
            setAdapter();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortContactBean bean = null;
        if(parent.getId()== R.id.contact_lv){
            position = position - contactLv.getHeaderViewsCount();
            if (position >= 0) {
                bean = contactBeanList.get(position);
            }
        }else if(parent.getId()== R.id.lv_search){
            position = position - lvSearch.getHeaderViewsCount();
            if (position >= 0) {
                bean = mSearchCmList.get(position);
            }
        }
        if (bean != null) {
            Intent intent = new Intent(getActivity(), UserPersonDetailActivity.class);
            // userId is sent as a string, and the resource value "2" is passed through unchanged.
            intent.putExtra("userId", bean.getUserId() + "");
            intent.putExtra("resource", "2");
            startActivity(intent);
        }
    }

    /**
     * Returns the live list, not a copy, so it reflects the latest cache or server load.
     */
    public List<SortContactBean> getContactList(){
        return contactBeanList;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        search(s);
    }

    /**
     * Empty text clears the results and refreshes the search adapter. With no matches, the
     * empty view is attached.
     */
    private void search(CharSequence s) {
        mSearchCmList.clear();
        if (!TextUtils.isEmpty(s)) {
            // The cleared list is passed in, and whatever ContactSearchUtils returns becomes
            // mSearchCmList.
            mSearchCmList = ContactSearchUtils.searchContact(s.toString(), contactBeanList, mSearchCmList);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (mSearchCmList != null && !TextUtils.isEmpty(s)) {
            if (mSearchCmList.size() == 0) {
                // The empty view is looked up in the fragment's root view, and lvSearch shows it
                // while its adapter has no rows.
                lvSearch.setEmptyView(getView().findViewById(android.R.id.empty));
            }
            // The search adapter is created with the hit list that exists at that moment and is
            // only notified on later queries.
            if (adapter == null) {
                adapter = new ContactAdapter1(getActivity(), mSearchCmList);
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
     * Sleeps one second on the calling thread, then asks the OCR server for the card by its uuid.
     * A nonzero code ends polling, and an empty result polls again. A card with audit above 1
     * takes the name fields. Otherwise the card takes every contact field, but only once fields is
     * "100", and polls again while it is not. Either update goes to modifyCard only if the card is
     * still in the local table.
     */
    private void getCardFromMkx2(final CardEntity cardEntity) {
        try {
            Thread.currentThread().sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        server.getDataWithUUID(new String[]{cardEntity.getCarduuid()}, new OcrBackCards() {
            @Override
            public void onBack(int code, String msg, OcrCard[] cardList) {
                if (code==0){
                    if (cardList.length>0){
                        OcrCard ocrCard = cardList[0];
                        if (ocrCard!=null){
                            if (ocrCard.audit>1) {
                                cardEntity.setName(ocrCard.name);
                                cardEntity.setCarduuid(ocrCard.carduuid);
                                cardEntity.setFields(ocrCard.fields);
                                cardEntity.setCname(ocrCard.cname);
                                cardEntity.setFirstLetter(ocrCard.name);
                                cardEntity.setAudit(ocrCard.audit);
                                // The card's first letter follows the same rule as contacts: only
                                // one capital A to Z is kept, and anything else becomes "#".
                                if (!cardEntity.getFirstLetter().matches("^[A-Z]$")) {
                                    cardEntity.setFirstLetter("#");
                                }
                                CardEntity entity = cardDbUtils.queryById("" + cardEntity.getId());
                                if (entity != null) {
                                    modifyCard(cardEntity);
                                }
                            }else {
                                if(ocrCard.fields.equals("100")){
                                    cardEntity.setName(ocrCard.name);
                                    cardEntity.setCarduuid(ocrCard.carduuid);
                                    cardEntity.setFields(ocrCard.fields);
                                    cardEntity.setFirstLetter(ocrCard.name);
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
                                    CardEntity entity = cardDbUtils.queryById("" + cardEntity.getId());
                                    if (entity != null) {
                                        modifyCard(cardEntity);
                                    }
                                }else {
                                    // Each retry issues a new request after another one-second
                                    // wait. This repeats until the server returns a finished card,
                                    // an error code, or a null first entry.
                                    getCardFromMkx2(cardEntity);
                                }

                            }
                        }
                    }else {
                        getCardFromMkx2(cardEntity);
                    }
                }
            }
        });
    }


    /**
     * Sends every card field, with an empty string in place of each null or empty value, so the
     * request always carries every key. Only after the server succeeds is the local row replaced,
     * by delete then insert, and only if it still exists. On failure the table keeps the old card,
     * so the next getNoRecognizeCard pass picks it up again.
     */
    private void modifyCard(final CardEntity cardEntity) {
        Map<String,String> map = new HashMap<>();
        if (cardEntity != null) {

            map.put("id",cardEntity.getId()+"");
            map.put("name", TextUtils.isEmpty(cardEntity.getName()) ? "" : cardEntity.getName());
            map.put("duty", TextUtils.isEmpty(cardEntity.getDuty()) ? "" : cardEntity.getDuty());
            map.put("cname", TextUtils.isEmpty(cardEntity.getCname()) ? "" : cardEntity.getCname());
            map.put("mobile1", TextUtils.isEmpty(cardEntity.getMobile1()) ? "" : cardEntity.getMobile1());
            map.put("mobile2",TextUtils.isEmpty(cardEntity.getMobile2()) ? "" : cardEntity.getMobile2());
            map.put("tel1", TextUtils.isEmpty(cardEntity.getTel1()) ? "" : cardEntity.getTel1());
            map.put("tel2", TextUtils.isEmpty(cardEntity.getTel2()) ? "" : cardEntity.getTel2());
            map.put("fax", TextUtils.isEmpty(cardEntity.getFax()) ? "" : cardEntity.getFax());
            map.put("email", TextUtils.isEmpty(cardEntity.getEmail()) ? "" : cardEntity.getEmail());
            map.put("website", TextUtils.isEmpty(cardEntity.getWebsite()) ? "" : cardEntity.getWebsite());
            map.put("firstLetter", TextUtils.isEmpty(cardEntity.getFirstLetter()) ? "" : cardEntity.getFirstLetter());
            map.put("fields", TextUtils.isEmpty(cardEntity.getFields()) ? "" : cardEntity.getFields());
            map.put("address",TextUtils.isEmpty(cardEntity.getAddress()) ? "" : cardEntity.getAddress());
            map.put("audit", cardEntity.getAudit()+"");

            ContactModel.getInstance().modifyCard(Sign.headerMap(map),map, new ApiCallBack<String>() {
                @Override
                public void onSucc(String s) {
                    CardEntity entity = cardDbUtils.queryById("" +cardEntity.getId());
                    if (entity != null) {
                        cardDbUtils.delete(entity);
                        cardDbUtils.insert(cardEntity);
                        ToastUtils.showShort(getActivity(),"名片识别完成");
                    }
                }

                @Override
                public void onFail() {

                }

                @Override
                public void onMessage(int code, String str) {

                }
            });
        }
    }

    /**
     * Shows the new-friend count on tvRedcircle, or hides it while keeping its space when the text
     * is empty. The group and customer texts apply only when both are non-empty. Every caller here
     * passes two empty strings, so only the friend badge changes.
     */
    public void updateRedCircle(String firends, String groups, String customers) {
        if (!TextUtils.isEmpty(firends)) {
            tvRedcircle.setVisibility(View.VISIBLE);
            tvRedcircle.setText(firends);
        } else {
            tvRedcircle.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(groups) && !TextUtils.isEmpty(customers)) {
            tvDescri.setVisibility(View.VISIBLE);
            tvDescri.setText(customers);
            tvRedcircle3.setText(groups);
        }
    }

    @Override
    protected int getTitleId() {
        // Title bar layout that provides txt_title and img_right, which initView wires up.
        return R.layout.ly_home_title;
    }

    @Override
    public int getContentId() {
        // Content layout that holds the views bound by ContactFragment$$ViewBinder.
        return R.layout.fragment_contacts;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void onSystemMessage(String type) {
        if(type.equals("new_friend")){
            // The code 17 must match the check in msgHandler. A delay of 0 posts the message at
            // once.
            msgHandler.sendEmptyMessageDelayed(17,0);
        }
    }

    /**
     * Created with the fragment and bound to the looper of the thread that constructs it. It
     * re-reads the new-friend count from the database instead of taking it from the message.
     */
    private Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 17) {
                long num = SystemMessageDBUtil.getInstance().getNewFriendNum();
                String sNew = num > 0 ? "" + num : "";
                updateRedCircle(sNew, "", "");
            }
        }
    };
}
