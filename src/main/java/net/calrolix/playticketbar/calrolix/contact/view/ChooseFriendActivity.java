/*
 * Shows the saved contacts as a list the user can pick from, then sends one shared item to each
 * picked contact. bindView loads the contact table into contactBeanList, reads the share data from
 * the intent, and wires up the list, the search panel, the letter index bar and the confirm
 * button. A tap on the full list or on the search results toggles a contact in selectedRecent, and
 * a horizontal strip shows the portraits of the picked contacts. The confirm button runs shareOut
 * over selectedRecent. On a background thread it stores a chat record and a recent-chat entry for
 * each contact, then sends an IM message whose kind depends on the share type.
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
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.QuickIndexBar;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.contact.adapter.ContactAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactSearchUtils;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.message.bean.ChatShareBean;
import net.calrolix.playticketbar.calrolix.message.chat.bean.ChatOtherUser;
import net.calrolix.playticketbar.calrolix.message.chat.bean.PersonMessageItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.RecentItem;
import net.calrolix.playticketbar.calrolix.message.chat.utils.PersonMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.RecentDBUtil;
import net.calrolix.playticketbar.share.bean.ArticleShareMessage;
import net.calrolix.playticketbar.share.bean.DynamicShareMessage;
import net.calrolix.playticketbar.share.bean.JobCarShareMessage;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;

/**
 * 选择好友分享页面
 */
public class ChooseFriendActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, QuickIndexBar.OnTouchLetterChangeListenner, TextWatcher {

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
    @Bind(R.id.bt_sure)
    Button bt_sure;
    @Bind(R.id.rv_improt)
    RecyclerView rv_improt;
    @Bind(R.id.rl)
    RelativeLayout rl;
    //用来存放联系人数据
    private ArrayList<SortContactBean> contactBeanList = new ArrayList<>();
    /**
     * Holds the results of the current query. onTextChanged clears it on each change, then
     * replaces it with what searchContact returns, and taps on search rows index into it.
     */
    private ArrayList<SortContactBean> mSearchCmList = new ArrayList<>();
    /**
     * Adapter for lvSearch. It is created on the first non-empty query and only notified after
     * that.
     */
    private ContactAdapter adapter;
    private ContactAdapter contactAdapter;

    /**
     * Drives the horizontal strip that shows one portrait for each contact in selectedRecent.
     */
    private RecyclerAdapter<SortContactBean> mRecycleAdapter;
    /**
     * Share payload from the intent extra "share". shareOut builds every stored and sent message
     * from it, and its type picks which IM message is sent.
     */
    ChatShareBean shareBean;
    private UserLoginBean myUser;
    /**
     * Item from the intent extra "parcel". shareOut reads it only for share types "2" and "5".
     */
    Parcelable parcelable;
    /**
     * Contacts picked so far, in tap order. A tap on a contact already in the list removes it, so
     * each contact is added at most once, and shareOut sends to them in this order.
     */
    private ArrayList<SortContactBean> selectedRecent =new ArrayList<>();


    @Override
    public int getContentId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(ChooseFriendActivity.this,"选择好友");
        //触摸监听事件
        mQib.setOnTouchLetterChangeListenner(this);
        // The search header becomes the first row of contactLv, so each position in contactLv is
        // one higher than its index in contactBeanList. onItemClick subtracts getHeaderViewsCount
        // to undo this, and onTouchLetterChange adds it.
        View head = View.inflate(this, R.layout.searchevent, null);
        //添加头
        contactLv.addHeaderView(head);
        //搜索
        head.findViewById(R.id.rl_search).setOnClickListener(this);
        //取消
        tvCancle.setOnClickListener(this);
        //输入事件监听
        ctSeek.addTextChangedListener(this);
        contactLv.setAdapter(null);

        // The list is cleared before loading, so running bindView again does not add the contacts
        // a second time.
        contactBeanList.clear();
        List<ContactEntity> list = ContactDbUtils.getInstance().queryAll();
        if (list != null && list.size() > 0) {
            for (ContactEntity entity : list) {
                // Contacts without a true name, and the contact whose user id is 10000, are left
                // out of the list.
                if (entity.getTrueName() != null && entity.getUserId() != 10000) {
                    SortContactBean sortContactBean = new SortContactBean(entity.getUserId(), entity.getTrueName(), entity.getCompany(), entity.getHeading(), entity.getAuthStatus(), entity.getFirstLetter(), 0, entity.getTableId(), entity.getMobile());
                    contactBeanList.add(sortContactBean);
                }
            }
        }
        // Both extras are read here, before any click can reach shareOut. A missing extra leaves
        // its field null.
        shareBean=getIntent().getParcelableExtra("share");
        parcelable=getIntent().getParcelableExtra("parcel");
        myUser= UserManager.getInstance().getUser();
        bt_sure.setOnClickListener(this);
        // The strip is set up before the list can be tapped, because onItemClick uses
        // mRecycleAdapter directly.
        setRecycleViewAdapter();
        contactAdapter = new ContactAdapter(this, contactBeanList,true);
        contactLv.setAdapter(contactAdapter);
        // Both lists share this activity as their item listener, and onItemClick tells them apart
        // by the parent's id.
        contactLv.setOnItemClickListener(this);
        lvSearch.setOnItemClickListener(this);
    }

    private void setRecycleViewAdapter(){
       // Each strip item looks up the contact's Rong user info by the user id as a string. When
       // none is cached, the image is not set.
       mRecycleAdapter=new RecyclerAdapter<SortContactBean>(mContext, R.layout.item_recycleview) {
            @Override
            protected void convert(BaseViewHolder holder, SortContactBean data) {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(data.getUserId()+"");
                if(userInfo!=null)
                holder.setImageUrl(R.id.freco_ic, userInfo.getPortraitUri().toString());
            }
        };
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        // The horizontal orientation puts the selected portraits in one row that scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_improt.setLayoutManager(linearLayoutManager);
        rv_improt.setAdapter(mRecycleAdapter);
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used. This screen reads the local database and calls the IM client
        // itself.
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening search swaps the contact panel for the search panel, then toggles the soft
            // keyboard so the user can type at once.
            case R.id.rl_search:
                llSearch.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // Cancel brings back the contact panel and hides the keyboard. contactAdapter is
            // notified so its rows are redrawn from the current contact data.
            case R.id.tv_cancle:
                rlContent.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                contactAdapter.notifyDataSetChanged();
                ctSeek.clearFocus();
                InputMethodManager mInputM = (InputMethodManager) this.getSystemService(
                        INPUT_METHOD_SERVICE);
                // This uses the search field's window token, which stays valid after focus is cleared.
                mInputM.hideSoftInputFromWindow(ctSeek.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // shareOut only starts a background thread, so finish runs right away and the sends go
            // on after the screen closes.
            case R.id.bt_sure:
                shareOut();
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change starts from an empty result list. searchContact gets contactBeanList as the
        // source and mSearchCmList as the list to fill, and its return value replaces the field.
        mSearchCmList.clear();
        if (!TextUtils.isEmpty(s)) {
            mSearchCmList = ContactSearchUtils.searchContact(s.toString(), contactBeanList, mSearchCmList);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // An empty query clears the results and only refreshes lvSearch.
        if (mSearchCmList != null && !TextUtils.isEmpty(s)) {
            // When nothing matches, lvSearch is given the layout's android.R.id.empty view to show
            // instead of rows.
            if (mSearchCmList.size() == 0) {
                lvSearch.setEmptyView(this.findViewById(android.R.id.empty));
            }
            // The search adapter is built once, around the result list at the time of the first
            // non-empty query. Later queries only notify it.
            if (adapter == null) {
                adapter = new ContactAdapter(ChooseFriendActivity.this, mSearchCmList);
                lvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortContactBean contactBean = null;
        switch (parent.getId()) {
            case R.id.contact_lv: //联系人
                // With the one header row, a tap at position 3 picks contactBeanList index 2. A
                // tap on the header gives -1, so contactBean stays null and nothing changes.
                if (position - contactLv.getHeaderViewsCount() >= 0) {
                    contactBean = contactBeanList.get(position - contactLv.getHeaderViewsCount());
                }
                break;
            case R.id.lv_search://搜索
                // Search rows are mapped the same way, but into mSearchCmList, the list the search
                // adapter was built on.
                if (position - lvSearch.getHeaderViewsCount() >= 0) {
                    contactBean = mSearchCmList.get(position - lvSearch.getHeaderViewsCount());
                }
                break;
        }
        if (contactBean != null) {
            // This only updates the tapped row's mark; the adapters are not notified here. The
            // contact keeps the mark, which the list draws again on a reused row.
            ImageView selected=(ImageView)view.findViewById(R.id.iv_selected2);
            // A second tap on a picked contact deselects it: it leaves selectedRecent, its
            // selected flag is cleared, and the strip is reloaded with the shorter list. Otherwise
            // the contact is appended, so the strip keeps tap order.
            if (selectedRecent.contains(contactBean)) {
                selectedRecent.remove(contactBean);
                contactBean.setSelected(false);
                mRecycleAdapter.onLoadSuccess(selectedRecent,true,false);
                selected.setImageResource(R.drawable.unselected_frame);
            }else{
                selectedRecent.add(contactBean);
                contactBean.setSelected(true);
                mRecycleAdapter.onLoadSuccess(selectedRecent,true,false);
                selected.setImageResource(R.drawable.selected_frame);
            }
        }
    }



    //实现QuickIndexBar接口
    @Override
    public void onTouchLetterChange(boolean isTouch, String letter) {
        // A call with isTouch false does nothing.
        if (isTouch) {
            // Scans contactBeanList in order and jumps to the first contact whose first letter
            // equals the touched letter, shifted past the header row. A first match at index 4
            // selects position 5. With no match the list stays where it is.
            for (int i = 0; i < contactBeanList.size(); i++) {
                SortContactBean contactBean = contactBeanList.get(i);
                if (TextUtils.equals(letter, contactBean.getFirstLetter())) {
                    //选择到相应的条目
                    contactLv.setSelection(contactLv.getHeaderViewsCount() + i);
                    break;
                }
            }
        }
    }
    private void shareOut() {
        // map is the chat payload stored for each recipient. The single random msg_token made here
        // is reused for every recipient, and "message" holds the share fields as one JSON string
        // from the app's Gson.
        final Map<String, Object> map = new HashMap<>();
        map.put("msg_token", Util.getRandomString());
        map.put("type", "share");
        Map<String, Object> shareMap = new HashMap<>();
        shareMap.put("id", shareBean.getId());
        shareMap.put("type", shareBean.getType());
        shareMap.put("imgUrl", shareBean.getImgUrl());
        shareMap.put("title", shareBean.getTitle());
        shareMap.put("content", shareBean.getContent());
        shareMap.put("company", shareBean.getCompany());
        shareMap.put("h5Url", shareBean.getH5Url());
        map.put("message", App.getGson().toJson(shareMap));
        // All recipients are handled one after another on a single new thread, so the database
        // inserts and send calls stay off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for(SortContactBean cui:selectedRecent){
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(cui.getUserId()+"");
                    // A contact whose Rong user info is not cached is skipped entirely: no record
                    // is stored and nothing is sent.
                    if(userInfo!=null){
                        ChatOtherUser chatOtherUser=new ChatOtherUser(1, userInfo.getUserId() + "", userInfo.getName(), userInfo.getPortraitUri().toString(), "", 2);
                        // receiver_id and action overwrite the same map on each pass, so it always
                        // holds the current recipient's values. Only msg_token and message are
                        // read back from it below.
                        map.put("receiver_id", chatOtherUser.getUserId());
                        map.put("action", "ws/user/chat");
                        // The stored chat record takes the sender's id, heading and name from
                        // myUser, takes the recipient's id parsed from the Rong user id, and uses
                        // the JSON share as its content.
                        final PersonMessageItem personMessageItem = new PersonMessageItem(
                                null,
                                (String) map.get("msg_token"),
                                System.currentTimeMillis(),
                                myUser.getId(),
                                Long.parseLong(chatOtherUser.getUserId()),
                                (String) map.get("message"),
                                1,
                                "share",
                                "",
                                1,
                                "",
                                "",
                                0,
                                myUser.getHeading(),
                                myUser.getTruename(),"");
                        PersonMessageDBUtil.getInstance().insert(personMessageItem);
                        // Each recipient also gets a recent-chat entry with the preview text [分享]
                        // and the current time.
                        RecentItem recentItem = new RecentItem(Long.parseLong(chatOtherUser.getUserId()), chatOtherUser.getUserHeading(), chatOtherUser.getUserName(), chatOtherUser.getTag(), chatOtherUser.getIsVertify(), "[分享]", "ws/user/chat", 0, 0, System.currentTimeMillis());
                        RecentDBUtil.getInstance().insert(recentItem);
                        // The share type picks what is sent over Rong IM. "4" sends a contact
                        // card, "11" and "66" an article message flagged "1" and "2", "1" a
                        // dynamic message, "2" a job or car message, and "5" an order message. Any
                        // other type gets only the two local records.
                        if("4".equals(shareBean.getType())){
                            final ContactMessage contactMessage = ContactMessage.obtain(shareBean.getId(), shareBean.getTitle(), shareBean.getImgUrl().toString(), UserManager.getInstance().getUserId(), UserManager.getInstance().getUser().getTruename(), "");
                            // Every branch fills pushContent from the same string resource, using
                            // the current user's id and the item's name, title or content.
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), contactMessage.getName());
                            Message message = Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, contactMessage);
                            // The callbacks run once per recipient, so a share to three contacts
                            // can show three toasts.
                            RongIM.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享名片成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18",errorCode+"");
                                    ToastUtils.showShort(mContext, "分享名片失败");
                                }
                            });
                        }else if("11".equals(shareBean.getType())){//文章
                            ArticleShareMessage mesage=ArticleShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(), shareBean.getImgUrl(),shareBean.getH5Url(),chatOtherUser.getUserId(),UserManager.getInstance().getUserId(),"1");
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), mesage.getTitle());
                            Message message = Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, mesage);
                            RongIM.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享文章成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort(mContext, "分享文章失败");
                                }
                            });
                        }else if("1".equals(shareBean.getType())){
                            DynamicShareMessage message = DynamicShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(), shareBean.getImgUrl(),shareBean.getId());
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), message.getTitle());
                            Message message2 = Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, message);
                            RongIM.getInstance().sendMessage(message2, pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享行业圈成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18",errorCode+"");
                                    ToastUtils.showShort(mContext, "分享行业圈失败");
                                }
                            });
                        }else if("2".equals(shareBean.getType())){
                            JobCarShareMessage jobCarShareMessage = null;
                            // The payload depends on what was passed as "parcel". A car item gives
                            // kind 1 with its first car picture, and an employment item gives kind
                            // 2 with the user's heading.
                            if (parcelable instanceof CarTradingEntity) {
                                CarTradingEntity carTradingEntity = (CarTradingEntity) parcelable;
                                jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(carTradingEntity.getPublish_id()), 1, carTradingEntity.getHeadline(), "",
                                        carTradingEntity.getCarpicture()[0], "", carTradingEntity, null);
                            } else if (parcelable instanceof EmploymentEntity) {
                                EmploymentEntity employmentEntity = (EmploymentEntity) parcelable;
                                jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(employmentEntity.getJobInfoId()), 2, employmentEntity.getExplanation(), "",
                                        employmentEntity.getUser_heading(), "", null, employmentEntity);
                            }
                            // shareMessage1 only supplies the title for pushContent; the message
                            // actually sent carries jobCarShareMessage.
                            DynamicShareMessage shareMessage1 = DynamicShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(), shareBean.getImgUrl(),shareBean.getId());
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), shareMessage1.getTitle());
                            Message msg2 = Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, jobCarShareMessage);
                            RongIM.getInstance().sendMessage(msg2, pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18",errorCode+"");
                                    ToastUtils.showShort(mContext, "分享失败");
                                }
                            });
                        }else if("5".equals(shareBean.getType())){
                            // Type "5" casts the "parcel" extra to BusinessOrder, so this share
                            // must be started with an order as that extra.
                            OrderMarketMsg orderMarketMsg = OrderMarketMsg.obtain((BusinessOrder)parcelable, "", "");
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), orderMarketMsg.getContent());
                            Message msg = Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, orderMarketMsg);
                            RongIM.getInstance().sendMessage(msg, pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("2018.5.18",errorCode+"");
                                    ToastUtils.showShort(mContext, "分享失败");
                                }
                            });
                        }else if("66".equals(shareBean.getType())){
                            // Same as type "11", except the last argument is "2" instead of "1".
                            ArticleShareMessage mesage=ArticleShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(),shareBean.getImgUrl(),shareBean.getH5Url(), chatOtherUser.getUserId(),UserManager.getInstance().getUserId(),"2");
                            String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), mesage.getTitle());
                            Message message = Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, mesage);
                            RongIM.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort(mContext, "分享成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort(mContext, "分享失败");
                                }
                            });
                        }
                    }
                }
                // After the last recipient the thread sleeps 500 ms before it ends, and an
                // interruption during the sleep is ignored.
                try {
                    Thread.sleep(500);
                } catch (Exception ex) {
                }
            }
        }).start();
    }
}
