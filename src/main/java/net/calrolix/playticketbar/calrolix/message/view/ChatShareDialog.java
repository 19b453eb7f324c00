/*
 * Shows a confirm dialog for sharing one content item, described by a ChatShareBean, to a friend,
 * a group or a city channel, and then sends it. getInstance packs the target, the bean, a target
 * flag (0 friend, 1 group, 2 city) and an optional source object into the fragment arguments.
 * onViewCreated reads them back into fields and fills the preview. Pressing ok calls send, which
 * runs sendShare and then, if a note was typed, sendChat. Each stores the message and a
 * recent-conversation row in local databases, pushes it through RongIM for flags 0 and 1, and
 * posts a map to the app's WebSocket worker.
 */
package net.calrolix.playticketbar.calrolix.message.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.contactcard.message.ContactMessage;

import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.ContextUtils;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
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
import net.calrolix.playticketbar.share.bean.ArticleShareMessage;
import net.calrolix.playticketbar.share.bean.DynamicShareMessage;
import net.calrolix.playticketbar.share.bean.JobCarShareMessage;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;

public class ChatShareDialog extends DialogFragment  {


    /**
     * The generated view binder fills these four view fields during onCreateView, so they are null
     * before the layout is inflated.
     */
    @Bind(R.id.title)
    TextView title;
    /**
     * Because this is static, every instance shares it, and it holds the context from the latest
     * getInstance call. The send callbacks show their toasts with it, which can happen after this
     * dialog is gone.
     */
    static Context mContext;
    @Bind(R.id.img)
    SimpleDraweeView img;
    @Bind(R.id.content)
    TextView contentTv;
    @Bind(R.id.message)
    EditText messageEdt;


    /**
     * Read from the arguments in onViewCreated. For type "11" its image and page URLs are swapped
     * in place there, and every later read sees the swapped values.
     */
    ChatShareBean shareBean;
    /**
     * Only one of these is set, chosen by flag: chatOtherUser for 0 and groupOtherUser for 1 and
     * 2. Each send branch reads the field that matches its flag, so the two must agree.
     */
    ChatOtherUser chatOtherUser;
    GroupOtherUser groupOtherUser;

    /**
     * Target kind: 0 friend, 1 group, 2 city. Any other value sets neither user field, so the send
     * methods then post only a WebSocket map without action or target key.
     */
    int flag;

    /**
     * Source object needed by share types "2" and "5". It is null when the five-argument
     * getInstance was used, because the "parcel" key is then absent.
     */
    Parcelable parcelable;


    /**
     * Stores everything in the arguments Bundle, which the fragment keeps across recreation. The
     * keys written here must match those read in onViewCreated. Use this overload when the share
     * type needs no source object.
     */
    public static ChatShareDialog getInstance(Context context, Parcelable otherUser, Parcelable shareBean, int flag){
        mContext = context;
        ChatShareDialog shareDialog = new ChatShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatBean",otherUser);
        bundle.putParcelable("shareBean",shareBean);
        bundle.putInt("flag",flag);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    /**
     * Same as the overload above, but also stores parcelable under "parcel": a CarTradingEntity or
     * EmploymentEntity for type "2", or a BusinessOrder for type "5".
     */
    public static ChatShareDialog getInstance(Context context, Parcelable otherUser, Parcelable shareBean, int flag,Parcelable parcelable){
        mContext = context;
        ChatShareDialog shareDialog = new ChatShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatBean",otherUser);
        bundle.putParcelable("shareBean",shareBean);
        bundle.putInt("flag",flag);
        bundle.putParcelable("parcel",parcelable);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This must run before any content is attached, because Android rejects window feature
        // requests after that. It removes the dialog's own title bar, so the layout's title view
        // is the only title.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.ly_share_dialog,container);
        // Fills the @Bind fields and wires both buttons to OnClick. onViewCreated uses those
        // fields and relies on this having run.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here, after the views are bound. A missing shareBean would fail at the getType
        // check below with a NullPointerException.
        shareBean = getArguments().getParcelable("shareBean");
        parcelable =  getArguments().getParcelable("parcel");
        flag = getArguments().getInt("flag");
        // Hint for the optional note field. Text typed there is sent as a separate plain chat
        // message after the share.
        messageEdt.setHint("给朋友留言");
        // The swap runs only on first creation. With imgUrl "a.jpg" and h5Url "p.html", afterwards
        // imgUrl is "p.html" and h5Url is "a.jpg", so the image below is loaded from the original
        // h5Url value. The guard stops a recreated dialog, whose arguments carry the
        // already-swapped bean, from swapping the values back.
        if (savedInstanceState == null && shareBean.getType().equals("11")){//文章：交换图片与链接地址
            String url = shareBean.getH5Url();
            shareBean.setH5Url(shareBean.getImgUrl());
            shareBean.setImgUrl(url);
        }
        FrecsoUtils.loadImage(shareBean.getImgUrl(),img);
        contentTv.setText(shareBean.getTitle());

        // The flag is read from the arguments again rather than from the field set above, and the
        // two values match. Flags 1 and 2 read the same GroupOtherUser type from "chatBean".
        if (getArguments().getInt("flag") == 0){
            chatOtherUser = getArguments().getParcelable("chatBean");
            title.setText("分享到好友："+chatOtherUser.getUserName());
        }else if (getArguments().getInt("flag") == 1){
            groupOtherUser = getArguments().getParcelable("chatBean");
            title.setText("分享到群："+ groupOtherUser.getGroupName());
        }else if (getArguments().getInt("flag") == 2){
            groupOtherUser = getArguments().getParcelable("chatBean");
            title.setText("分享到群："+ groupOtherUser.getGroupName());
            // This runs after loadImage above, so for city targets the local drawable is what
            // remains shown.
            img.setImageResource(R.drawable.city_message);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Taps outside the box leave the dialog open. The transparent window background lets the
        // layout's own shape show at the edges.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = getDialog().getWindow();
        // Width is 90% of the screen, truncated to int: a 1080 px wide screen gives 972 px. Height
        // fits the content.
        dialogWindow.setLayout((int) (ContextUtils.getSreenWidth(getActivity())*0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * On ok, the method sends, closes the dialog and then finishes the hosting activity, so the
     * screen that opened the dialog closes as well. send runs first because it reads messageEdt
     * and the fields filled in onViewCreated. RongIM results come back later through callbacks,
     * which toast with the static mContext.
     */
    @OnClick({R.id.cancel, R.id.ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                send();
                dismiss();
                getActivity().finish();
                break;

        }
    }

    /**
     * The share goes first and the note second, so the share row and payload come before the typed
     * text. An empty field skips sendChat. TextUtils.isEmpty treats a field of only spaces as
     * non-empty, so that text is still sent.
     */
    private void send() {

        sendShare();
        if(!TextUtils.isEmpty(messageEdt.getText().toString())){
            sendChat(messageEdt.getText().toString());
        }

    }

    /**
     * Sends the typed note as a plain text message. It builds a WebSocket payload whose action and
     * target key depend on flag, then writes a message row and a recent-conversation row locally.
     * For flags 0 and 1 it also sends through RongIM. The map is posted last.
     */
    private void sendChat(String content){
        Map<String,Object> map = new HashMap<>();
        // A random token shared by the payload and the stored row. The constructors below read it
        // back from the map, so both carry the same value.
        map.put("msg_token", Util.getRandomString());
        map.put("message", content);
        map.put("type","text");

        UserLoginBean user = UserManager.getInstance().getUser();

        // For a friend, the payload becomes {msg_token, message, type "text", action
        // "ws/user/chat", receiver_id}.
        if (flag == 0){//人
            map.put("action","ws/user/chat");
            map.put("receiver_id", chatOtherUser.getUserId());


            // Local copy of the outgoing note. The friend id must be a numeric string, or
            // Long.parseLong throws NumberFormatException before anything is stored. Every row
            // built in this class uses the same fixed arguments except the type string.
            PersonMessageItem personMessageItem = new PersonMessageItem(null,
                    (String) map.get("msg_token"),
                    System.currentTimeMillis(),
                    user.getId(),
                    Long.parseLong(chatOtherUser.getUserId()),
                    content,
                    1,
                    "text",
                    "",
                    1,
                    "",
                    "",
                    0,
                    user.getHeading(),
                    user.getTruename(),
                    ""
            );

            PersonMessageDBUtil.getInstance().insert(personMessageItem);

            // Recent-conversation row keyed by the friend's numeric id. Its preview is the note
            // text, and its action string matches the payload's.
            RecentItem recentItem = new RecentItem(Long.parseLong(chatOtherUser.getUserId()),
                    chatOtherUser.getUserHeading(),chatOtherUser.getUserName(),
                    chatOtherUser.getTag(),chatOtherUser.getIsVertify(),
                    content, "ws/user/chat",
                    0, 0, System.currentTimeMillis());
            RecentDBUtil.getInstance().insert(recentItem);

            TextMessage myTextMessage = TextMessage.obtain(content);
            Message message = Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, myTextMessage);

            // None of these callbacks does anything, so the note gets no success or failure toast;
            // only the share branches toast.
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });


        }else if (flag == 1){//群聊


            // For a group, the target key is group_id instead of receiver_id, and the row goes to
            // the group message table.
            map.put("action", "ws/group/chat");
            map.put("group_id", groupOtherUser.getGroupId());

            // The current user id is turned into a string and parsed, and the group id must also
            // parse as a long.
            GroupMessageItem groupMessageItem = new GroupMessageItem(null,
                    (String) map.get("msg_token"),
                    System.currentTimeMillis(),
                    Long.parseLong(user.getId()+""),
                    Long.parseLong(groupOtherUser.getGroupId()),
                    content,
                    1,
                    "text",
                    "",
                    1,
                    "",
                    "",
                    0,
                    user.getHeading(),user.getTruename(),""
            );

            GroupMessageDBUtil.getInstance().insert(groupMessageItem);

            RecentItem recentItem = new RecentItem(Long.parseLong(groupOtherUser.getGroupId()),groupOtherUser.getGroupHeading(),
                    groupOtherUser.getGroupName(),"",0,
                    content, "ws/group/chat",
                    0, 0, System.currentTimeMillis());
            // The recent row for a group has an empty tag and 0 in the slot where a friend row
            // puts its verify value.
            RecentDBUtil.getInstance().insert(recentItem);

            TextMessage myTextMessage = TextMessage.obtain(content);
            Message message = Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, myTextMessage);

            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });




        }else if (flag == 2){//市
            // A city target uses the key "code" for its id and is stored in the group tables. No
            // RongIM message is built here, so the note travels only over the WebSocket.
            map.put("code", groupOtherUser.getGroupId());
            map.put("action", "ws/city/chat");

            GroupMessageItem groupMessageItem = new GroupMessageItem(null,
                    (String) map.get("msg_token"),
                    System.currentTimeMillis(),
                    Long.parseLong(user.getId()+""),
                    Long.parseLong(groupOtherUser.getGroupId()),
                    content,
                    1,
                    "text",
                    "",
                    1,
                    "",
                    "",
                    0,
                    user.getHeading(),user.getTruename(),""
            );
            GroupMessageDBUtil.getInstance().insert(groupMessageItem);


            RecentItem recentItem = new RecentItem(Long.parseLong(groupOtherUser.getGroupId()),groupOtherUser.getGroupHeading(),
                    groupOtherUser.getGroupName(),"",0,
                    content, "ws/city/chat",
                    0, 0, System.currentTimeMillis());
            RecentDBUtil.getInstance().insert(recentItem);
        }

        // The map is posted only when the worker exists and its connection is open. Otherwise the
        // app is asked to reconnect and this payload is not sent in this call, although the local
        // rows are already saved.
        if (App.mWebSocketWorker != null && App.mWebSocketWorker.getConnection() != null && App.mWebSocketWorker.getConnection().isOpen()) {
            App.mWebSocketWorker.send(map);
        } else {
            App.getInstance().connectChatServer();
        }

    }

    /**
     * Builds a share payload whose message field is the JSON of seven shareBean fields, e.g.
     * {"id":…,"type":"11",…,"h5Url":…}. It stores that payload locally for the target, sends a
     * type-specific RongIM message for flags 0 and 1, and posts the map the same way sendChat
     * does.
     */
    private void sendShare() {

        Map<String,Object> map = new HashMap<>();
        map.put("msg_token", Util.getRandomString());
        map.put("type","share");

        // For type "11", imgUrl and h5Url here hold the swapped values set in onViewCreated.
        Map<String,Object> map1 = new HashMap<>();
        map1.put("id",shareBean.getId());
        map1.put("type",shareBean.getType());
        map1.put("imgUrl",shareBean.getImgUrl());
        map1.put("title",shareBean.getTitle());
        map1.put("content",shareBean.getContent());
        map1.put("company",shareBean.getCompany());
        map1.put("h5Url",shareBean.getH5Url());

        // The JSON string, not the nested map, goes into the payload, and the stored rows below
        // use that same string as their content.
        String json = App.getGson().toJson(map1);
        map.put("message",json);

        UserLoginBean user = UserManager.getInstance().getUser();
        if (flag == 0){//人
            map.put("receiver_id", chatOtherUser.getUserId());

            map.put("action","ws/user/chat");

            // The stored content is the JSON text, and the row type is "share" instead of "text".
            PersonMessageItem personMessageItem = new PersonMessageItem(null,
                    (String) map.get("msg_token"),
                    System.currentTimeMillis(),
                    user.getId(),
                    Long.parseLong(chatOtherUser.getUserId()),
                    (String) map.get("message"),
                    1,
                    "share",
                    "",
                    1,
                    "",
                    "",
                    0,
                    user.getHeading(),
                    user.getTruename(),
                    ""
            );
            PersonMessageDBUtil.getInstance().insert(personMessageItem);

            // The recent row shows a fixed share label instead of the JSON.
            RecentItem recentItem = new RecentItem(
                    Long.parseLong(chatOtherUser.getUserId()),
                    chatOtherUser.getUserHeading(),
                    chatOtherUser.getUserName(),
                    chatOtherUser.getTag(),chatOtherUser.getIsVertify(),
                    "[分享]",
                    "ws/user/chat",
                    0,
                    0,
                    System.currentTimeMillis());
            RecentDBUtil.getInstance().insert(recentItem);

            // The share type picks the RongIM message class. A type not listed here gets only the
            // local rows and the WebSocket map.
            if ("4".equals(shareBean.getType())){//名片

                // The contact card is built from the shared item's id, title and image, plus the
                // current user's id and name.
                ContactMessage contactMessage = ContactMessage.obtain(shareBean.getId(),shareBean.getTitle(),shareBean.getImgUrl().toString(),UserManager.getInstance().getUserId(),UserManager.getInstance().getUser().getTruename(),"");
                // Push text is the rc_recommend_clause_to_me string formatted with the current
                // user id and the item's name. Each branch below repeats this pattern with its own
                // second value.
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), contactMessage.getName());
                RongIM.getInstance().sendMessage(Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, contactMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享名片成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享名片失败");
                    }
                });


            }else if ("11".equals(shareBean.getType())) {//文章


                // Because of the swap, getH5Url() here holds the original imgUrl and getImgUrl() the
                // original h5Url, so this sends the original imgUrl third and the original h5Url
                // fourth. Type "66" (no swap) sends them the other way round. The last argument is
                // "1" here and "2" for "66".
                ArticleShareMessage articleShareMessage = ArticleShareMessage.
                        obtain(shareBean.getTitle(),
                                shareBean.getContent(),
                                shareBean.getH5Url(),
                                shareBean.getImgUrl(),chatOtherUser.getUserId(),UserManager.getInstance().getUserId(),"1");
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), articleShareMessage.getTitle());
                RongIM.getInstance().sendMessage(Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, articleShareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享文章成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showShort(mContext,"分享文章失败");
                    }
                });

            } else if ("1".equals(shareBean.getType())){//动态


                // Built from the shared item's title, content, image URL and id.
                DynamicShareMessage dynamicShareMessage = DynamicShareMessage.obtain(shareBean.getTitle(),
                        shareBean.getContent(),
                        shareBean.getImgUrl(),
                        shareBean.getId());
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), dynamicShareMessage.getTitle());
                RongIM.getInstance().sendMessage(Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, dynamicShareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享行业圈成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享行业圈失败");
                    }
                });


            }else if ("2".equals(shareBean.getType())){

                // Stays null when parcelable is neither a car entity nor a job entity, for example
                // when the five-argument getInstance left it null.
                JobCarShareMessage jobCarShareMessage = null;
                if(parcelable instanceof CarTradingEntity){
                    CarTradingEntity carTradingEntity = (CarTradingEntity) parcelable;
                    // The car form uses kind 1, the headline and the first car picture, so
                    // getCarpicture() needs at least one element or this line throws.
                    jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(carTradingEntity.getPublish_id()),1,carTradingEntity.getHeadline(),"",carTradingEntity.getCarpicture()[0],"",carTradingEntity,null);
                }else if (parcelable instanceof EmploymentEntity) {
                    EmploymentEntity entity = (EmploymentEntity)parcelable;
                    // The job form uses kind 2, the explanation text and the poster's heading
                    // image, and passes the entity in the last slot.
                    jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(entity.getJobInfoId()),2,entity.getExplanation(),"",entity.getUser_heading(),"",null,entity);
                }

                // Built only to supply the title for the push text. The message actually sent is
                // jobCarShareMessage.
                DynamicShareMessage dynamicShareMessage = DynamicShareMessage.obtain(shareBean.getTitle(),
                        shareBean.getContent(),
                        shareBean.getImgUrl(),
                        shareBean.getId());
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), dynamicShareMessage.getTitle());
                RongIM.getInstance().sendMessage(Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, jobCarShareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享失败");
                    }
                });


            }else if ("5".equals(shareBean.getType())){//行情


                // parcelable must be a BusinessOrder or null. Any other object throws
                // ClassCastException here.
                OrderMarketMsg orderMarketMsg = OrderMarketMsg.obtain(((BusinessOrder)parcelable),"","");
                // The push text uses the order message's content instead of a title.
                String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), orderMarketMsg.getContent());
                RongIM.getInstance().sendMessage(Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, orderMarketMsg), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享失败");
                    }
                });


            } else if ("66".equals(shareBean.getType())) {


                // This type skips the swap, so it sends the original h5Url third and the original
                // imgUrl fourth, the reverse of type "11"; the last argument "2" marks this form.
                ArticleShareMessage articleShareMessage = ArticleShareMessage.
                        obtain(shareBean.getTitle(),
                                shareBean.getContent(),
                                shareBean.getH5Url(),
                                shareBean.getImgUrl(),chatOtherUser.getUserId(),UserManager.getInstance().getUserId(),"2");
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), articleShareMessage.getTitle());
                RongIM.getInstance().sendMessage(Message.obtain(chatOtherUser.getUserId(), Conversation.ConversationType.PRIVATE, articleShareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showShort(mContext,"分享失败");
                    }
                });

            }





        } else if (flag == 1){//群聊

            // The group branch follows the friend branch, but rows go to the group tables and
            // RongIM messages use the group id with the GROUP conversation type.
            map.put("group_id", groupOtherUser.getGroupId());
            map.put("action", "ws/group/chat");

            // The user id goes through a string and Long.parseLong, and the group id must parse as
            // a long.
            GroupMessageItem groupMessageItem = new GroupMessageItem(null,
                    (String) map.get("msg_token"),
                    System.currentTimeMillis(),
                    Long.parseLong(user.getId()+""),
                    Long.parseLong(groupOtherUser.getGroupId()),
                    (String) map.get("message"),
                    1,
                    "share",
                    "",
                    1,
                    "",
                    "",
                    0,
                    user.getHeading(),
                    user.getTruename(),
                    ""
            );

            GroupMessageDBUtil.getInstance().insert(groupMessageItem);

            RecentItem recentItem = new RecentItem(
                    Long.parseLong(groupOtherUser.getGroupId()),
                    groupOtherUser.getGroupHeading(),
                    groupOtherUser.getGroupName(),
                    "",
                    0,
                    "[分享]",
                    "ws/group/chat",
                    0,
                    0,
                    System.currentTimeMillis());
            RecentDBUtil.getInstance().insert(recentItem);

            if ("4".equals(shareBean.getType())){//名片

                // Same card fields as the friend branch, but sent to the group.
                ContactMessage contactMessage = ContactMessage.obtain(shareBean.getId(),shareBean.getTitle(),shareBean.getImgUrl().toString(),UserManager.getInstance().getUserId(),UserManager.getInstance().getUser().getTruename(),"");
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), contactMessage.getName());
                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, contactMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享名片成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享名片失败");
                    }
                });


            }else if ("11".equals(shareBean.getType())) {//文章


                // Same argument order as the friend branch, with the group id in the slot that
                // holds the friend's id there. The trailing "1" is the same as for friends.
                ArticleShareMessage articleShareMessage = ArticleShareMessage.
                        obtain(shareBean.getTitle(),
                                shareBean.getContent(),
                                shareBean.getH5Url(),
                                shareBean.getImgUrl(), groupOtherUser.getGroupId(),UserManager.getInstance().getUserId(),"1");
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), articleShareMessage.getTitle());
                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, articleShareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享文章成功");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享文章失败");
                    }
                });

            } else if ("1".equals(shareBean.getType())){//动态


                // Same content fields as the friend branch. Only the toast text differs.
                DynamicShareMessage dynamicShareMessage = DynamicShareMessage.obtain(shareBean.getTitle(),
                        shareBean.getContent(),
                        shareBean.getImgUrl(),
                        shareBean.getId());
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), dynamicShareMessage.getTitle());
                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, dynamicShareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享动态成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享动态失败");
                    }
                });


            }else if ("2".equals(shareBean.getType())){

                // Same car or job selection as the friend branch, with the same null and
                // first-picture conditions.
                JobCarShareMessage jobCarShareMessage = null;
                if(parcelable instanceof CarTradingEntity){
                    CarTradingEntity carTradingEntity = (CarTradingEntity) parcelable;
                    jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(carTradingEntity.getPublish_id()),1,carTradingEntity.getHeadline(),"",carTradingEntity.getCarpicture()[0],"",carTradingEntity,null);
                }else if (parcelable instanceof EmploymentEntity) {
                    EmploymentEntity entity = (EmploymentEntity)parcelable;
                    jobCarShareMessage = JobCarShareMessage.obtain(String.valueOf(entity.getJobInfoId()),2,entity.getExplanation(),"",entity.getUser_heading(),"",null,entity);
                }

                // As in the friend branch, only the title of this object is used.
                DynamicShareMessage dynamicShareMessage = DynamicShareMessage.obtain(shareBean.getTitle(),
                        shareBean.getContent(),
                        shareBean.getImgUrl(),
                        shareBean.getId());
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), dynamicShareMessage.getTitle());
                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, jobCarShareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享失败");
                    }
                });


            }else if ("5".equals(shareBean.getType())){//行情


                // Same BusinessOrder requirement as the friend branch.
                OrderMarketMsg orderMarketMsg = OrderMarketMsg.obtain(((BusinessOrder)parcelable),"","");
                String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), orderMarketMsg.getContent());
                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, orderMarketMsg), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享失败");
                    }
                });


            } else if ("66".equals(shareBean.getType())) {


                // The untouched h5Url and imgUrl are passed in this order, with "2" as the last
                // argument, as in the friend branch.
                ArticleShareMessage articleShareMessage = ArticleShareMessage.
                        obtain(shareBean.getTitle(),
                                shareBean.getContent(),
                                shareBean.getH5Url(),
                                shareBean.getImgUrl(),groupOtherUser.getGroupId(),UserManager.getInstance().getUserId(),"2");
                String pushContent = String.format(RongContext.getInstance().getResources().getString(net.calrolix.playticketbar.R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), articleShareMessage.getTitle());
                RongIM.getInstance().sendMessage(Message.obtain(groupOtherUser.getGroupId(), Conversation.ConversationType.GROUP, articleShareMessage), pushContent, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.showShort(mContext,"分享成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.e("2018.5.18",""+errorCode);
                        ToastUtils.showShort(mContext,"分享失败");
                    }
                });

            }





        } else if(flag == 2){//市

            // For a city target, the rows go into the group tables under the city code and the
            // payload is posted only over the WebSocket. No RongIM message is built for any share
            // type.
            map.put("code", groupOtherUser.getGroupId());

            map.put("action", "ws/city/chat");


            GroupMessageItem groupMessageItem = new GroupMessageItem(null,
                    (String) map.get("msg_token"),
                    System.currentTimeMillis(),
                    Long.parseLong(user.getId()+""),
                    Long.parseLong(groupOtherUser.getGroupId()),
                    (String) map.get("message"),
                    1,
                    "share",
                    "",
                    1,
                    "",
                    "",
                    0,
                    user.getHeading(),user.getTruename(),"");



            GroupMessageDBUtil.getInstance().insert(groupMessageItem);

            // The recent row for a city carries the same share label, and its action string
            // matches the city payload.
            RecentItem recentItem = new RecentItem(Long.parseLong(groupOtherUser.getGroupId()),groupOtherUser.getGroupHeading(),
                    groupOtherUser.getGroupName(),"",0,
                    "[分享]", "ws/city/chat",
                    0, 0, System.currentTimeMillis());
            RecentDBUtil.getInstance().insert(recentItem);
        }

        // Same connection check as in sendChat. When a note is also typed, two payloads go out in
        // this order: share first, then text.
        if (App.mWebSocketWorker != null && App.mWebSocketWorker.getConnection() != null && App.mWebSocketWorker.getConnection().isOpen()) {
            App.mWebSocketWorker.send(map);
        } else {
            App.getInstance().connectChatServer();
        }
    }
}
