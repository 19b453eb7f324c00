/*
 * Lets the user pick recent chat conversations and share one item with them through RongCloud
 * messaging. The item arrives in the launching intent as a ChatShareBean under "share" and an
 * optional Parcelable under "parcel". bindView reads both extras, wires the click handlers and
 * loads the conversation list into a vertical list. Tapping a row toggles it in selectedRecent,
 * which also feeds a horizontal strip of chosen avatars. The confirm button calls shareOut, which
 * on a worker thread stores a local message row and a recent-chat row for each chosen
 * conversation, then sends a message whose class is picked by the bean's type; the activity then
 * finishes. The other rows open friend, group or stranger pickers and forward the same extras.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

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
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.SealAppContext;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.message.bean.ChatShareBean;
import net.calrolix.playticketbar.calrolix.message.chat.bean.ChatOtherUser;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupMessageItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupOtherUser;
import net.calrolix.playticketbar.calrolix.message.chat.bean.PersonMessageItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.RecentItem;
import net.calrolix.playticketbar.calrolix.message.chat.utils.GroupMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.PersonMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.RecentDBUtil;
import net.calrolix.playticketbar.calrolix.store.pay.view.SearchPeopleTransfer;
import net.calrolix.playticketbar.share.bean.ArticleShareMessage;
import net.calrolix.playticketbar.share.bean.DynamicShareMessage;
import net.calrolix.playticketbar.share.bean.JobCarShareMessage;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;

/**
 * The activity is its own click listener, so one onClick switch serves the four clickable views
 * bound below.
 */
public class ShareWqbActivivty extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by the generated ShareWqbActivivty$$ViewBinder. choose and choosegroup open the
     * friend and group pickers, choosestranger opens the stranger search, and bt_sure starts the
     * share.
     */
    @Bind(R.id.choose)
    RelativeLayout choose;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.choosegroup)
    RelativeLayout choosegroup;

    @Bind(R.id.choosestranger)
    RelativeLayout choosestranger;

    @Bind(R.id.bt_sure)
    Button bt_sure;

    /**
     * Horizontal strip showing avatars of the conversations currently in selectedRecent; its
     * adapter is created in setRecycleViewAdapter.
     */
    @Bind(R.id.rv_improt)
    RecyclerView rv_improt;

    /**
     * Adapter for rv_improt. The row click handler in bindView reloads it with the whole
     * selectedRecent list after every toggle, so it must exist before any conversation row can be
     * tapped.
     */
    private RecyclerAdapter<Conversation> mRecycleAdapter;

    Dialog dialog2;
    /**
     * Adapter for the vertical conversation list in recyclerView; its data comes only from the
     * getConversationList callback in bindView.
     */
    RecyclerAdapter<Conversation> adp;
    LinearLayoutManager llm;
    /**
     * Conversations the user has ticked, in tap order. Membership is tested with contains and
     * remove, so it depends on Conversation equality. shareOut walks this list, so an empty
     * selection stores and sends nothing.
     */
    private ArrayList<Conversation> selectedRecent = new ArrayList<>();
    private ArrayList<RecentItem> recentItemList = new ArrayList<>();
    /**
     * Logged-in user, read once in bindView. shareOut uses its id, heading and truename for every
     * locally stored message row.
     */
    private UserLoginBean myUser;
    /**
     * Share payload from the "share" extra. shareOut copies its fields into the JSON body and
     * branches on its type string.
     */
    ChatShareBean shareBean;

    /**
     * Builds the horizontal avatar strip. Each item shows only a portrait: group portraits come
     * from SealAppContext and private ones from the RongCloud user-info cache. Other conversation
     * types, and info that is not cached yet (null), leave the image unset.
     */
    private void setRecycleViewAdapter(){
        mRecycleAdapter = new RecyclerAdapter<Conversation>(ShareWqbActivivty.this,R.layout.item_recycleview) {
            @Override
            protected void convert(BaseViewHolder helper,  final Conversation item) {
                if (item.getConversationType() == Conversation.ConversationType.GROUP){
                    Group groupInfo = SealAppContext.getInstance().getGroupInfo(item.getTargetId());
                    if(groupInfo !=null){
                        helper.setImageUrl(R.id.freco_ic,groupInfo.getPortraitUri().toString());
                    }
                }else if (item.getConversationType() == Conversation.ConversationType.PRIVATE){
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(item.getTargetId());
                    if(userInfo !=null) {
                        helper.setImageUrl(R.id.freco_ic, userInfo.getPortraitUri().toString());
                    }
                }
            }
        };

        // Horizontal orientation lays the chosen avatars out in a single row beneath the list.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_improt.setLayoutManager(manager);
        rv_improt.setAdapter(mRecycleAdapter);
    }

    /**
     * Layout inflated for this screen; it must contain every id that the view binder requires.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_sharewqb;
    }


    /**
     * 分享时传过来的实体类
     */
    Parcelable parcelable;
    /**
     * Reads the extras, attaches listeners and adapters, then starts the asynchronous conversation
     * load. setRecycleViewAdapter runs before the load is started, so mRecycleAdapter exists by
     * the time any list row can appear and be tapped.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {

        // Sets the default title bar with this screen's fixed heading text.
        TitleManager.showDefaultTitle(ShareWqbActivivty.this,"分享给99路好友");
        // Required later by shareOut, which reads its fields without a null check; every path
        // through bt_sure depends on it.
        shareBean = getIntent().getParcelableExtra("share");

        // Optional entity behind the share. Its runtime class decides whether the stranger row is
        // shown here, and it also supplies the message body for types "2" and "5" in shareOut.
        parcelable = getIntent().getParcelableExtra("parcel");
        // The stranger row is made visible and clickable only for a BusinessOrder. For any other
        // parcelable, or none, it keeps its layout visibility and gets no listener.
        if (parcelable != null && parcelable instanceof BusinessOrder){
            choosestranger.setVisibility(View.VISIBLE);
            choosestranger.setOnClickListener(this);
        }

        recentItemList.clear();
        choose.setOnClickListener(this);
        choosegroup.setOnClickListener(this);
        myUser = UserManager.getInstance().getUser();

        // Vertical, non-reversed list holding every conversation returned by the SDK.
        llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adp = new RecyclerAdapter<Conversation>(this,R.layout.list_convercation_item_) {
            @Override
            protected void convert(final BaseViewHolder helper, final Conversation item) {
                // Group rows take their name and portrait from the RongCloud group cache, and
                // private rows from the user cache. When the cache returns null, the row's avatar
                // and name are not set on this bind.
                if(item.getConversationType() == Conversation.ConversationType.GROUP){
                    Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(item.getTargetId());
                    if(groupInfo != null) {
                        helper.setImageUrl(R.id.user_avator,groupInfo.getPortraitUri().toString());
                        helper.setText(R.id.user_name,groupInfo.getName());
                    }
                }else if (item.getConversationType() == Conversation.ConversationType.PRIVATE){
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(item.getTargetId());
                    if(userInfo != null){
                        helper.setImageUrl(R.id.user_avator,userInfo.getPortraitUri().toString());
                        helper.setText(R.id.user_name,userInfo.getName());
                    }
                }
                // The tick icon is recomputed from selectedRecent on every bind, so a recycled row
                // shows the state of its current conversation rather than the one it held before.
                helper.setImageResource(R.id.iv_selected1, selectedRecent.contains(item) ? R.drawable.selected_frame : R.drawable.unselected_frame);
                // A tap removes the conversation if it is already selected and adds it otherwise.
                // It then reloads the strip with the full list and updates this row's icon
                // directly, without rebinding. For example, tapping A, B, then A again leaves
                // selectedRecent as [B], and the strip shows only B.
                helper.setOnClickListener(R.id.item_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedRecent.contains(item)){
                            selectedRecent.remove(item);
                            mRecycleAdapter.onLoadSuccess(selectedRecent,true,false);
                            helper.setImageResource(R.id.iv_selected1,R.drawable.unselected_frame);

                        }else {
                            selectedRecent.add(item);
                            mRecycleAdapter.onLoadSuccess(selectedRecent,true,false);
                            helper.setImageResource(R.id.iv_selected1,R.drawable.selected_frame);
                        }
                    }
                });
            }
        };
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adp);
        setRecycleViewAdapter();

        bt_sure.setOnClickListener(this);

        recentItemList.addAll(RecentDBUtil.getInstance().queryAllFriendMsg());


        // The list handed to adp; it is final so the callback can refill it in place.
        final List<Conversation>conversations = new ArrayList<>();
        // The list arrives asynchronously, so the vertical list stays empty until onSuccess runs.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                // A null or empty result leaves the adapter untouched, and onError does nothing,
                // so in both cases the screen shows no conversations. A non-empty result replaces
                // any earlier contents.
                if(conversationList != null && conversationList.size() > 0){
                    conversations.clear();
                    conversations.addAll(conversationList);
                    //调用会话列表adapter更新本地加载好的会话列表数据
                    adp.onLoadSuccess(conversations,true,false);
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void onClick(View v) {
      // Dispatches on the clicked view's id. The two picker rows forward both extras under the
      // same keys this screen read them from, so the next screen receives the same share payload.
      switch (v.getId()){
          case R.id.choose:
              Bundle bundle = new Bundle();
              bundle.putParcelable("share",shareBean);
              bundle.putParcelable("parcel",parcelable);
              Util.startActivity(ShareWqbActivivty.this,ChooseFriendActivity.class,bundle);
              break;
          case R.id.choosegroup:
              Bundle bundle1 = new Bundle();
              bundle1.putParcelable("share",shareBean);
              bundle1.putParcelable("parcel",parcelable);
              Util.startActivity(ShareWqbActivivty.this,ChooseGroupActivity.class,bundle1);
              break;
          // The stranger path forwards only the parcelable, under "order". It can only be reached
          // when bindView saw a BusinessOrder and attached the listener.
          case R.id.choosestranger:
              Intent intentSh = new Intent(this, SearchPeopleTransfer.class);
              intentSh.putExtra("order", parcelable);
              startActivity(intentSh);
          break;
          // shareOut returns as soon as its worker thread starts, so finish() runs while messages
          // are still being stored and sent.
          case R.id.bt_sure:
              shareOut();
              finish();
              break;
      }
    }

    /**
     * 数据拼接, 分享发送
     */
    private void shareOut(){
        // map is the outer envelope: a random msg_token, type "share" and, under "message", the
        // JSON text of seven bean fields. The same map and token are reused for every selected
        // conversation, so all rows stored in one share carry the same msg_token.
        final Map<String,Object> map = new HashMap<>();
        map.put("msg_token",Util.getRandomString());
        map.put("type","share");

        // Example: a bean of type "11" becomes a JSON object with keys id, type, imgUrl, title,
        // content, company and h5Url. Because map2 is a HashMap, the key order in the text is not
        // fixed.
        Map<String,Object> map2 = new HashMap<>();
        map2.put("id",shareBean.getId());
        map2.put("type",shareBean.getType());
        map2.put("imgUrl",shareBean.getImgUrl());
        map2.put("title",shareBean.getTitle());
        map2.put("content",shareBean.getContent());
        map2.put("company",shareBean.getCompany());
        map2.put("h5Url",shareBean.getH5Url());
        String gson = App.getGson().toJson(map2);
        map.put("message",gson);
        // Local database writes and SDK sends run on a new thread, one conversation after another
        // in selectedRecent order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Conversation conversation : selectedRecent){
                    // Only GROUP and PRIVATE conversations are handled; a conversation of any
                    // other type is passed over without storing or sending anything.
                    if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)){
                        Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                        // A group that is missing from the cache is skipped entirely: nothing is
                        // stored or sent for it.
                        if (groupInfo != null){
                            GroupOtherUser groupOtherUser = new GroupOtherUser("" + groupInfo.getId(), groupInfo.getName(), groupInfo.getPortraitUri().toString());
                            // group_id and action are written into the shared map and remain there
                            // for later iterations. Only msg_token and message are read back from
                            // the map below.
                            map.put("group_id", groupOtherUser.getGroupId());
                            map.put("action", "ws/group/chat");
                            // The stored group row holds the JSON body, the shared token and the
                            // current time. The group id must parse as a long; otherwise
                            // Long.valueOf throws NumberFormatException, which ends the thread and
                            // skips the conversations left in the list.
                            GroupMessageItem pushgroupMessage = new GroupMessageItem(null, (String) map.get("msg_token"), System.currentTimeMillis(), Long.valueOf("" + myUser.getId()), Long.valueOf(groupOtherUser.getGroupId()), (String) map.get("message"), 1, "share", "", 1,
                                    "", "", 0, myUser.getHeading(), myUser.getTruename(), "");
                    GroupMessageDBUtil.getInstance().insert(pushgroupMessage);
                    // Writes a recent-chat entry for the group, with the fixed share preview text
                    // and the current time, so the share also appears in the local recent list.
                    RecentItem recentgroupPush = new RecentItem(Long.valueOf(groupOtherUser.getGroupId()), groupOtherUser.getGroupHeading(), groupOtherUser.getGroupName(),
                            "",0, "[分享]",
                            "ws/group/chat",0,0, System.currentTimeMillis());
                    RecentDBUtil.getInstance().insert(recentgroupPush);
                            // The bean's type string picks the message class: "4" ContactMessage,
                            // "11" and "66" ArticleShareMessage, "1" DynamicShareMessage, "2"
                            // JobCarShareMessage and "5" OrderMarketMsg. Any other type still
                            // keeps the local rows written above but sends nothing.
                            if ("4".equals(shareBean.getType())){
                                // Type "4" builds the card from the bean's id, title and image
                                // URL, plus the current user's id and true name.
                                ContactMessage groupContactMessage = ContactMessage.obtain(shareBean.getId(),shareBean.getTitle(),shareBean.getImgUrl().toString(),
                                        UserManager.getInstance().getUserId(),UserManager.getInstance().getUser().getTruename(),"");
                                // The push text fills the rc_recommend_clause_to_me format with
                                // the current user id and the card's name. It is passed as
                                // sendMessage's push content, with no push data.
                                String groupNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), groupContactMessage.getName());
                                // The callbacks only show a toast: failures are also logged with
                                // the error code, and nothing is retried or rolled back in the
                                // local database.
                                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, groupContactMessage), groupNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享名片成功");
                                    }

                                    @Override
                                    public void onError(Message message,final RongIMClient.ErrorCode errorCode) {
                                        Log.e("2018.5.18",""+errorCode);
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享名片失败");
                                    }
                                });
                            }else if ("11".equals(shareBean.getType())){
                                // Types "11" and "66" both send ArticleShareMessage. They pass "1"
                                // and "2" as the last argument, and give the image URL and h5 URL
                                // in the same positions.
                                ArticleShareMessage messag2 = ArticleShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(), shareBean.getImgUrl(),
                                        shareBean.getH5Url(), groupOtherUser.getGroupId(), UserManager.getInstance().getUserId(),"1");
                                // As in the card branch, the push text pairs the current user id
                                // with the article title.
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), messag2.getTitle());
                                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, messag2), strNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享文章成功");
                                    }

                                    @Override
                                    public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                        Log.e("2018.5.18",""+errorCode);
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享文章失败");
                                    }
                                });
                            }else if ("1".equals(shareBean.getType())){
                                // Type "1" sends a DynamicShareMessage made from the bean's title,
                                // content, image URL and id.
                                DynamicShareMessage dynamicShareMessage = DynamicShareMessage.obtain(shareBean.getTitle(),shareBean.getContent(),
                                        shareBean.getImgUrl(),shareBean.getId());
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), dynamicShareMessage.getTitle());
                                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, dynamicShareMessage), strNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享动态成功");
                                    }

                                    @Override
                                    public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                        Log.e("2018.5.18",""+errorCode);
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享动态失败");
                                    }
                                });
                            }else if ("2".equals(shareBean.getType())){
                                // Type "2" takes the sent message from parcelable. A
                                // CarTradingEntity gives kind 1 with its publish id, headline and
                                // first car picture. An EmploymentEntity gives kind 2 with its job
                                // id, explanation and user heading.
                                JobCarShareMessage jobCarShareMessage = null;
                                if (parcelable instanceof CarTradingEntity){
                                    CarTradingEntity carTradingEntity = (CarTradingEntity)parcelable;
                                    // getCarpicture()[0] needs at least one picture. An empty
                                    // array throws ArrayIndexOutOfBoundsException, which ends the
                                    // worker thread.
                                    jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(carTradingEntity.getPublish_id()),1,carTradingEntity.getHeadline(),"",
                                            carTradingEntity.getCarpicture()[0],"",carTradingEntity,null);

                                }else if (parcelable instanceof EmploymentEntity){
                                    EmploymentEntity employmentEntity = (EmploymentEntity)parcelable;
                                    jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(employmentEntity.getJobInfoId()),2,
                                            employmentEntity.getExplanation(),"",employmentEntity.getUser_heading(),"",null,employmentEntity);
                                }
                                // This DynamicShareMessage is never sent; it only supplies the
                                // title used in the push text.
                                DynamicShareMessage dynamicSh = DynamicShareMessage.obtain(shareBean.getTitle(),shareBean.getContent(),
                                        shareBean.getImgUrl(),shareBean.getId());
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), dynamicSh.getTitle());
                                // The message sent to the group here is jobCarShareMessage, not
                                // dynamicSh.
                                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, jobCarShareMessage), strNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享成功");
                                    }

                                    @Override
                                    public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                        Log.e("2018.5.18",""+errorCode);
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享失败");
                                    }
                                });
                            }else if ("5".equals(shareBean.getType())){
                                // Type "5" casts parcelable to BusinessOrder, so the launcher must
                                // have passed an order; any other class throws ClassCastException
                                // here. The push text uses the order message's content instead of
                                // a title.
                                OrderMarketMsg orderMarketMsg = OrderMarketMsg.obtain((BusinessOrder)parcelable,"","");
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), orderMarketMsg.getContent());
                                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(),
                                        Conversation.ConversationType.GROUP, orderMarketMsg), strNickName, null,
                                        new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享成功");
                                    }

                                    @Override
                                    public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                        Log.e("2018.5.18",""+errorCode);
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享失败");
                                    }
                                });
                            }else if ("66".equals(shareBean.getType())){
                                // The group id is passed as the article's target, in the same
                                // position as in the "11" branch.
                                ArticleShareMessage articleShareMessage = ArticleShareMessage.obtain(shareBean.getTitle(),shareBean.getContent(),
                                        shareBean.getImgUrl(),shareBean.getH5Url(),
                                        groupOtherUser.getGroupId(),UserManager.getInstance().getUserId(),"2");
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), articleShareMessage.getTitle());
                                // Success and failure show the generic share toasts rather than
                                // the article-specific texts used for type "11".
                                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, articleShareMessage),
                                        strNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享成功");
                                    }

                                    @Override
                                    public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                        Log.e("2018.5.18",""+errorCode);
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享失败");
                                    }
                                });
                            }
                        }
                    }else if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)){
                        // Private conversations go through the same steps using the user cache; a
                        // user missing from the cache skips the conversation.
                        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                        if (userInfo != null){
                            // other's user id is the RongCloud user id as a string. It becomes
                            // receiver_id in the map and, parsed as a long, the receiver of the
                            // stored row.
                            ChatOtherUser other = new ChatOtherUser(1, "" + userInfo.getUserId(), userInfo.getName(), userInfo.getPortraitUri().toString(), "", 2);
                            map.put("receiver_id", other.getUserId());
                            map.put("action", "ws/user/chat");
                            // Unlike the group row, the sender id is passed as it is. The receiver
                            // id must parse as a long, or NumberFormatException ends the thread.
                            PersonMessageItem pushppMessage = new PersonMessageItem(null, (String) map.get("msg_token"), System.currentTimeMillis(),myUser.getId(), Long.valueOf(other.getUserId()), (String) map.get("message"), 1, "share", "", 1,
                                    "", "", 0, myUser.getHeading(), myUser.getTruename(), "");
                            PersonMessageDBUtil.getInstance().insert(pushppMessage);
                            // The recent entry for a person also carries the tag and isVertify
                            // values held in ChatOtherUser.
                            RecentItem recentppPush = new RecentItem(Long.valueOf(other.getUserId()), other.getUserHeading(), other.getUserName(), other.getTag(),
                                    other.getIsVertify(), "[分享]",
                                    "ws/user/chat",0,0, System.currentTimeMillis());
                            RecentDBUtil.getInstance().insert(recentppPush);
                            // The branches below repeat the group ones but address Message.obtain
                            // to the user id with the PRIVATE type. Type "1" uses its own toast
                            // texts here, and the "11" and "66" failure callbacks show a toast
                            // without logging.
                            if ("4".equals(shareBean.getType())){
                                ContactMessage groupContactMessage = ContactMessage.obtain(shareBean.getId(),shareBean.getTitle(),shareBean.getImgUrl().toString(),
                                        UserManager.getInstance().getUserId(),UserManager.getInstance().getUser().getTruename(),"");
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), groupContactMessage.getName());
                                RongIM.getInstance().sendMessage(Message.obtain(other.getUserId(), Conversation.ConversationType.PRIVATE, groupContactMessage), strNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享名片成功");

                                    }

                                    @Override
                                    public void onError(Message message,final RongIMClient.ErrorCode errorCode) {
                                        Log.e("2018.5.18",""+errorCode);
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享名片失败");

                                    }
                                });
                            }else if ("11".equals(shareBean.getType())){
                                // For an article the user id takes the place that the group id had
                                // in the group branch.
                                ArticleShareMessage messag2 = ArticleShareMessage.obtain(shareBean.getTitle(), shareBean.getContent(), shareBean.getImgUrl(),
                                        shareBean.getH5Url(), other.getUserId(), UserManager.getInstance().getUserId(),"1");
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), messag2.getTitle());
                                RongIM.getInstance().sendMessage(Message.obtain(other.getUserId(), Conversation.ConversationType.PRIVATE, messag2), strNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享文章成功");
                                    }

                                    @Override
                                    public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享文章失败");
                                    }
                                });
                            }else if ("1".equals(shareBean.getType())){
                                DynamicShareMessage dynamicShareMessage = DynamicShareMessage.obtain(shareBean.getTitle(),shareBean.getContent(),
                                        shareBean.getImgUrl(),shareBean.getId());
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), dynamicShareMessage.getTitle());
                                RongIM.getInstance().sendMessage(Message.obtain(other.getUserId(), Conversation.ConversationType.PRIVATE, dynamicShareMessage), strNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享行业圈成功");
                                    }

                                    @Override
                                    public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                        Log.e("2018.5.18",""+errorCode);
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享行业圈失败");
                                    }
                                });
                            }else if ("2".equals(shareBean.getType())){
                                // The parcelable chooses the message exactly as in the group
                                // branch, with the same need for at least one car picture.
                                JobCarShareMessage jobCarShareMessage = null;
                                if (parcelable instanceof CarTradingEntity){
                                    CarTradingEntity carTradingEntity = (CarTradingEntity)parcelable;
                                    jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(carTradingEntity.getPublish_id()),1,carTradingEntity.getHeadline(),"",
                                            carTradingEntity.getCarpicture()[0],"",carTradingEntity,null);
                                }else if (parcelable instanceof EmploymentEntity){
                                    EmploymentEntity employmentEntity = (EmploymentEntity)parcelable;
                                    jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(employmentEntity.getJobInfoId()),2,
                                            employmentEntity.getExplanation(),"",employmentEntity.getUser_heading(),"",null,employmentEntity);
                                }
                                // dynamicMsg is built only to supply the title for the push text;
                                // jobCarShareMessage is what is sent.
                                DynamicShareMessage dynamicMsg = DynamicShareMessage.obtain(shareBean.getTitle(),shareBean.getContent(),
                                        shareBean.getImgUrl(),shareBean.getId());
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), dynamicMsg.getTitle());
                                RongIM.getInstance().sendMessage(Message.obtain(other.getUserId(), Conversation.ConversationType.PRIVATE, jobCarShareMessage), strNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享成功");
                                    }

                                    @Override
                                    public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                        Log.e("2018.5.18",""+errorCode);
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享失败");
                                    }
                                });
                            }else if ("5".equals(shareBean.getType())){
                                // As in the group branch, the parcelable must be a BusinessOrder,
                                // and the push text uses the order's content.
                                OrderMarketMsg orderMarketMsg = OrderMarketMsg.obtain((BusinessOrder)parcelable,"",
                                        "");
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), orderMarketMsg.getContent());
                                RongIM.getInstance().sendMessage(Message.obtain(other.getUserId(),
                                        Conversation.ConversationType.PRIVATE, orderMarketMsg), strNickName, null,
                                        new IRongCallback.ISendMessageCallback() {
                                            @Override
                                            public void onAttached(Message message) {
                                            }

                                            @Override
                                            public void onSuccess(Message message) {
                                                ToastUtils.showShort(ShareWqbActivivty.this,"分享成功");
                                            }

                                            @Override
                                            public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                                Log.e("2018.5.18",""+errorCode);
                                                ToastUtils.showShort(ShareWqbActivivty.this,"分享失败");
                                            }
                                        });
                            }else if ("66".equals(shareBean.getType())){
                                // The receiving user's id is passed as the article's target, with
                                // "2" as the last argument, as in the group case.
                                ArticleShareMessage articleShareMessage = ArticleShareMessage.obtain(shareBean.getTitle(),shareBean.getContent(),
                                        shareBean.getImgUrl(),shareBean.getH5Url(),
                                        other.getUserId(),UserManager.getInstance().getUserId(),"2");
                                String strNickName = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), articleShareMessage.getTitle());
                                RongIM.getInstance().sendMessage(Message.obtain(other.getUserId(), Conversation.ConversationType.PRIVATE, articleShareMessage),
                                        strNickName, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享成功");
                                    }

                                    @Override
                                    public void onError(Message message, final RongIMClient.ErrorCode errorCode) {
                                        ToastUtils.showShort(ShareWqbActivivty.this,"分享失败");
                                    }
                                });
                            }
                        }
                    }
                }
                // After every selected conversation has been handled, the worker sleeps 500 ms and
                // ignores any interruption. Nothing else runs on this thread afterwards.
                try {
                    Thread.sleep(500);
                }catch (Exception e){

                }
            }
        }).start();


    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is supplied; loading and sharing are done directly in this activity.
        return null;
    }
}
