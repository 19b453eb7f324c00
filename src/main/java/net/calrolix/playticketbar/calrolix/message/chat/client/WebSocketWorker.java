/*
 * Keeps one chat WebSocket session running and turns each server frame into local database rows,
 * UI callbacks or a system notification. Opening the socket starts a repeating bind task, which
 * parseMessage stops when the bind reply arrives. Closing the socket cancels that task and asks
 * App to reconnect while a user is logged in. parseMessage switches on the frame's action, usually
 * acknowledging the frame first, then storing a message item and a recent-conversation row, then
 * calling the matching static handler list. When no handler of that kind is registered, showNotify
 * parses the same frame again to build the notification text and click intent, and the handler
 * lists are shared by every instance.
 */
package net.calrolix.playticketbar.calrolix.message.chat.client;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.HwUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.contact.bean.LocalBean;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.contact.view.NewFriendActivity;
import net.calrolix.playticketbar.calrolix.message.bean.OneCityArticleEntity;
import net.calrolix.playticketbar.calrolix.message.chat.bean.ChatOtherUser;
import net.calrolix.playticketbar.calrolix.message.chat.bean.CityMessage;
import net.calrolix.playticketbar.calrolix.message.chat.bean.FirstMessage;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupMessage;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupMessageItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.GroupOtherUser;
import net.calrolix.playticketbar.calrolix.message.chat.bean.Message;
import net.calrolix.playticketbar.calrolix.message.chat.bean.PersonMessageItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.RecentItem;
import net.calrolix.playticketbar.calrolix.message.chat.bean.SystemMessageEntity;
import net.calrolix.playticketbar.calrolix.message.chat.receiver.NotifyClickReceiver;
import net.calrolix.playticketbar.calrolix.message.chat.utils.GroupMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.PersonMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.RecentDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.SystemMessageDBUtil;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 聊天 WebSocket 客户端：连接后绑定 token，解析服务器推送的消息并存入本地数据库，
* 再分发给已注册的各类消息处理器，没有处理器时弹出通知。
*/
public class WebSocketWorker extends WebSocketClient {
    /**
     * Not final, so it can be reassigned before a connection is built. Nothing in this class reads
     * it, because the constructor takes its URI as an argument.
     */
    public static String URL = "ws://appws.service.example:8898/";

    /**
     * Actions of server frames that carry a batch of messages under messages, together with
     * last_message_id. parseMessage acknowledges each batch with the matching sync-success action
     * before it stores anything.
     */
    public static final String ACTION_PERSONAL_CHAT_SYNC = "ws/user/chat_sync";
    public static final String ACTION_GROUP_CHAT_SYNC = "ws/group/chat_sync";

    /**
     * Actions of live pushes. parseMessage and showNotify each branch on them with separate string
     * comparisons. A new action must therefore be added to both methods if it is to be stored and
     * also shown as a notification.
     */
    public static final String ACTION_USER_CHAT = "ws/user/chat";
    public static final String ACTION_GROUP_CHAT = "ws/group/chat";
    public static final String ACTION_SYSTEM_NOTIFY = "ws/system/notify";
    public static final String ACTION_USER_NOTIFY = "ws/user/notify";
    public static final String ACTION_GROUP_NOTIFY = "ws/group/notify";
    public static final String ACTION_CITY_NOTIFY = "ws/city/notify";//群通知
    public static final String ACTION_CITY_CHAT = "ws/city/chat";//城市聊天
    public static final String ACTION_CITY_PUSH = "ws/city/push";//城市文章推送
    public static final String ACTION_CITY_ONLINE = "ws/city/online";
    public static final String ACTION_CITY_ZHAOHUAN = "ws/city/zhaohuan";

    /**
     * Matched against the type of a synced personal message and of a system notice. In the sync
     * path such a message only reaches the system handlers and is not stored. showNotify turns it
     * into a new-friend notification.
     */
    public static final String SYS_NEWFRIEND = "new_friend";//有新的朋友

    /**
     * Besides naming the outgoing bind, an incoming frame with this action is taken as the bind
     * reply. parseMessage cancels the bind timer when it sees one.
     */
    public static final String ACTION_BIND_TKEN = "ws/auth/bind_token";//账户token绑定
    /**
     * Used as the acknowledgement action for personal chat, user notify and system notify frames,
     * each sent with a message_id field.
     */
    public static final String ACTION_USER_CHAT_RECEIVED = "ws/message/received";//个人消息收到反馈
    /**
     * Acknowledgement action shared by group chat and group notify frames.
     */
    public static final String ACTION_GROUP_CHAT_RECEIVED = "ws/group/received";//群消息收到反馈
    /**
     * Unlike its neighbours, this action arrives from the server. parseMessage reads the frame's
     * type field, one of the RECEIVED_* values, and its msg_token to mark a message this client
     * sent as delivered.
     */
    public static final String ACTION_MESSAGE_RECEIVED = "ws/server/received";//服务器推送消息反馈
    public static final String ACTION_GROUP_CHAT_SYNC_RECEIVED = "ws/group/chat_sync_success";//群消息同步反馈
    public static final String ACTION_CHAT_SYNC_RECEIVED = "ws/user/chat_sync_success";//个人消息同步反馈

    /**
     * Acknowledgement action shared by city chat and city notify frames.
     */
    public static final String ACTION_CITY_CHAT_RECEIVED = "ws/city/received";//城市聊天收到反馈

    /**
     * Values of the type field of an ACTION_MESSAGE_RECEIVED frame. RECEIVED_USER looks the token
     * up in the personal table. Every other value except zhaohuan looks it up in the group table,
     * and RECEIVED_CITY_FORBID is itself passed to handlers in place of the token.
     */
    public static final String RECEIVED_USER = "user";
    public static final String RECEIVED_GROUP = "group";
    public static final String RECEIVED_CITY = "city_chat";
    public static final String RECEIVED_CITY_FORBID = "city_forbid";
    public static final String RECEIVED_CITY_ONLINE = "city_online";
    public static final String RECEIVED_CITY_ZHAOHUAN = "city_zhaohuan";

    /**
     * Values of a message's type field. Text and system previews show the message body as is. Each
     * of the other listed types maps to a fixed bracketed placeholder in recent-list previews and
     * notifications; for example, an image becomes [图片].
     */
    public static final String MSG_TEXT = "text";
    public static final String MSG_IMAGE = "image";
    public static final String MSG_RED_PACKET = "red_packet";
    public static final String MSG_LOCATION = "location";
    public static final String MSG_SYSTEM = "system";
    public static final String MSG_SHARE = "share";
    public static final String MESSAGE_YUYIN = "yuyin";
    public static final String MESSAGE_SHIPIN = "shipin";


    /**
     * Types that appear only in notify frames. A red_packets body is itself a JSON object with
     * send_id, receiver_id, send_name and receive_name, which the code compares with the current
     * user id to word the preview. The forbid types compare the frame's user_id instead.
     */
    public static final String NOTIFY_RED_PACKETS = "red_packets";
    public static final String NOTIFY_FORBID_ADD = "forbid_add";
    public static final String NOTIFY_FORBID_DELETE = "forbid_delete";

    /**
     * Listener registries, static so that every instance dispatches to the same set. They are
     * plain ArrayLists iterated with for-each on whatever thread runs parseMessage. A handler must
     * not add or remove entries during its callback, or the loop throws
     * ConcurrentModificationException. An empty list for a kind is what makes parseMessage fall
     * back to a system notification.
     */
    public static ArrayList<PersonMessageHandler> pmhList = new ArrayList<>();
    public static ArrayList<GroupMessageHandler> gmhList = new ArrayList<>();
    public static ArrayList<MessageReceivedHandler> mrhList = new ArrayList<>();
    public static ArrayList<SystemMessageHandler> smhList = new ArrayList<>();
    public static ArrayList<CityMessageHandler> cmhList = new ArrayList<>();

    /**
     * Timer of the repeating bind task; null whenever no bind is pending. A cancelled
     * java.util.Timer cannot accept new tasks, so every cancel is paired with setting this field
     * to null, which lets bindToken create a fresh one.
     */
    private Timer mTimer;

    /**
     * Told that an outgoing message was confirmed. The argument is the confirmed msg_token, except
     * for forbid confirmations, which pass RECEIVED_CITY_FORBID instead.
     */
    public interface MessageReceivedHandler {
        void onReceivedMessage(String msgToken);
    }

    /**
     * Receives personal items after they are stored: synced personal messages, live personal chat,
     * and user notify items.
     */
    public interface PersonMessageHandler {
        void onPersonMessage(PersonMessageItem msg);
    }

    /**
     * Receives city chat, city notify, city push and zhaohuan items, all as GroupMessageItem rows
     * whose target is the city code.
     */
    public interface CityMessageHandler {
        void onCityMessage(GroupMessageItem msg);
    }

    /**
     * Receives group chat, group notify, synced group messages and city online items.
     */
    public interface GroupMessageHandler {
        void onGroupMessage(GroupMessageItem msg);
    }

    /**
     * Receives only the type string of a system notice, not its payload. For system notify frames
     * the payload is stored through SystemMessageDBUtil before handlers are called.
     */
    public interface SystemMessageHandler {
        void onSystemMessage(String type);
    }


    /**
     * Passes the URI and protocol draft straight to WebSocketClient; the socket is opened only
     * when the caller connects this client.
     */
    public WebSocketWorker(URI uri, Draft draft) {
        super(uri, draft);
    }

    /**
     * Stops bind retries first, so the timer does not keep sending on a closed socket. It then
     * asks App to reconnect, but only while a user is logged in, so after logout a closed socket
     * stays closed. The network check only changes what is printed, so a reconnect is requested
     * even when the device is offline.
     */
    @Override
    public void onClose(int code, String reason, boolean remoteclose) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        System.out.println("断开服务器连接【" + getURI() + "，状态码： " + code + "，断开原因：" + reason + "】");
        if (!NetWorkUtil.isNetWorkConnected(App.getInstance())) {
            System.out.println("网络断开");
        }
        if (UserManager.getInstance().isLogin()) {
            App.getInstance().connectChatServer();
        }
    }

    @Override
    public void onError(Exception ex) {
        System.out.println("连接发生了异常【异常原因：" + ex + "】");
    }

    @Override
    public void onMessage(String message) {
        System.out.println("获取到服务器信息【" + message + "】");
        parseMessage(message);
        Log.e("2018.4.26", "收到了信息" + message);
        HwUtil.updateHwBadge(App.getInstance());
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        System.out.println("已经连接到服务器【" + getURI() + "】");
        bindToken();
    }


    // 每3秒重发一次绑定消息，收到 bind_token 回执后在 parseMessage 中取消
    public void bindToken() {
        // Reuses an existing timer rather than replacing it. After a cancel the field is null, so
        // a new Timer is created here.
        if (mTimer == null) mTimer = new Timer();
        // A delay of 0 sends the first bind at once, then again every 3000 ms until parseMessage
        // or onClose cancels the timer. The task runs on the Timer's own background thread, not on
        // the thread that delivers socket frames.
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Checked on every tick, so after a logout the task keeps running but sends
                // nothing. The user id and token are read again on each tick.
                if (UserManager.getInstance().isLogin()) {
                    System.out.println("bind token");
                    FirstMessage firstMessage = new FirstMessage(UserManager.getInstance().getUserId(), UserManager.getInstance().getToken());
                    String json = new Gson().toJson(firstMessage);
                    // Calls the inherited send(String) on this client itself, not the Map overload
                    // below, which goes through App.
                    send(json);
                }
            }
        }, 0, 3000);
    }

    /**
     * Sends through the shared App.mWebSocketWorker rather than this instance, so acknowledgements
     * go to whichever connection App currently holds. When that connection is missing or not open,
     * the map is neither sent nor queued; the call only requests a reconnect. For example, an
     * acknowledgement built while the socket is closed triggers connectChatServer, and that
     * acknowledgement is not sent.
     */
    public void send(Map<String, ?> map) {
        if (App.mWebSocketWorker == null || App.mWebSocketWorker.getConnection() == null || !App.mWebSocketWorker.getConnection().isOpen()) {
            App.getInstance().connectChatServer();
        } else {
            App.mWebSocketWorker.send(App.getGson().toJson(map));
        }
    }

    public void getUserInfoById(String id, String user, boolean isShow, boolean isModifiedLocal) {

    }

    /**
     * Builds and posts one notification from the raw frame. It parses message again and branches
     * on action the same way parseMessage does, filling ticker, title and content and adding a
     * Parcelable conversation extra to the click intent. The id serves as both the PendingIntent
     * request code and the notification id, so a later frame with the same id replaces the earlier
     * notification. A JSONException leaves all three texts null, but the notification is still
     * posted.
     */
    private void showNotify(int id, String message) {
        // Default click target. Only a new-friend system notice replaces it with a different
        // activity.
        Intent intent = new Intent(App.getInstance(), MainActivity.class).putExtra("systemconversation", true);
        String content;
        String tiker;
        String title;
        try {
            JSONObject object = new JSONObject(message);
            // Personal chat: the title and ticker come from the sender's row in the local contact
            // table, not from the frame's nick_name.
            if (object.getString("action").equals(WebSocketWorker.ACTION_USER_CHAT)) {
                Message m = App.getGson().fromJson(message, Message.class);
                // The lookup happens before the preview text is built but is checked only after
                // it. With no local contact row, the method returns and no notification is shown
                // for this frame.
                ContactEntity sender = ContactDbUtils.getInstance().queryByUserId("" + m.getSender_id());

                String msgContent;
                // Preview text by message type: text and system show the raw body, the media types
                // show a bracketed placeholder, and an unknown type gives null.
                if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM)) {
                    msgContent = m.getMessage();
                } else if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    // The red packet body is a JSON object string, and three checks run in order,
                    // with the last match winning. With current user id 7: send_id 7 and
                    // receiver_id 9 gives receive_name plus the grabbed-your-packet text; send_id
                    // 9 and receiver_id 7 gives the you-grabbed text with send_name; both 7 gives
                    // the grabbed-your-own text; neither gives null. A missing send_id or
                    // receiver_id key makes equals throw NullPointerException, which the
                    // JSONException catch does not cover.
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = payload.get("receive_name") + "抢了你的红包";
                    } else {
                        msgContent = null;
                    }
                    if (payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了" + payload.get("send_name") + "的红包";
                    }

                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId()) && payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了你的红包";
                    }
                } else if (m.getType().equals(MSG_IMAGE)) {
                    msgContent = "[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    msgContent = "[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    msgContent = "[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    msgContent = "[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    msgContent = "[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    msgContent = "[视频]";
                } else {
                    msgContent = null;
                }

                if (sender == null) return;
                tiker = sender.getTrueName() + "：" + msgContent;
                title = sender.getTrueName();
                // parseMessage inserts the message before it calls showNotify, so the unread count
                // is read after this frame's row exists. For example, a count of 3 and the body hi
                // produce [3条]hi.
                content = "[" + PersonMessageDBUtil.getInstance().getNewCount("" + sender.getUserId()) + "条]" + msgContent;
                // The contact row is copied into a ChatOtherUser Parcelable carried under the
                // otherUser extra key.
                ChatOtherUser otherUser = new ChatOtherUser(sender.getAuthStatus(), sender.getUserId() + "", sender.getTrueName(), sender.getHeading(), sender.getCompany(), sender.getIsFriend());
                Bundle bundle = new Bundle();
                bundle.putParcelable("otherUser", otherUser);
                intent.putExtras(bundle);
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_GROUP_CHAT)) {
                GroupMessage m = App.getGson().fromJson(message, GroupMessage.class);
                String msgContent;
                if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM)) {
                    msgContent = m.getMessage();
                } else if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = payload.get("receive_name") + "抢了你的红包";
                    } else {
                        msgContent = null;
                    }
                    if (payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了" + payload.get("send_name") + "的红包";
                    }
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId()) && payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了你的红包";
                    }
                } else if (m.getType().equals(MSG_IMAGE)) {
                    msgContent = "[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    msgContent = "[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    msgContent = "[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    msgContent = "[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    msgContent = "[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    msgContent = "[视频]";
                } else {
                    msgContent = null;
                }

                tiker = m.getNick_name() + ":" + msgContent;
                title = m.getGroup_name();
                // Example: 5 unread rows for group 12 and an image from nickname B give
                // [5条]B:[图片].
                content = "[" + GroupMessageDBUtil.getInstance().getNewCount("" + m.getGroup_id()) + "条]" + m.getNick_name() + ":" + msgContent;
                GroupOtherUser otherUser = new GroupOtherUser(m.getGroup_id() + "", m.getGroup_name(), m.getGroup_avatar());
                Bundle bundle = new Bundle();
                bundle.putParcelable("groupUser", otherUser);
                intent.putExtras(bundle);
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_USER_NOTIFY)) {
                Message m = App.getGson().fromJson(message, Message.class);
                ContactEntity sender = ContactDbUtils.getInstance().queryByUserId("" + m.getSender_id());
                String msgContent;
                if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM)) {
                    msgContent = m.getMessage();
                } else if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = payload.get("receive_name") + "抢了你的红包";
                    } else {
                        msgContent = null;
                    }

                    if (payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了" + payload.get("send_name") + "的红包";
                    }

                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId()) && payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了你的红包";
                    }
                } else if (m.getType().equals(MSG_IMAGE)) {
                    msgContent = "[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    msgContent = "[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    msgContent = "[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    msgContent = "[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    msgContent = "[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    msgContent = "[视频]";
                } else {
                    msgContent = null;
                }
                if (sender == null) return;
                tiker = sender.getTrueName() + "：" + msgContent;
                title = sender.getTrueName();
                content = "[" + PersonMessageDBUtil.getInstance().getNewCount("" + sender.getUserId()) + "条]" + msgContent;
                ChatOtherUser otherUser = new ChatOtherUser(sender.getAuthStatus(), sender.getUserId() + "", sender.getTrueName(), sender.getHeading(), sender.getCompany(), sender.getIsFriend());
                Bundle bundle = new Bundle();
                bundle.putParcelable("otherUser", otherUser);
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_GROUP_NOTIFY)) {
                GroupMessage m = App.getGson().fromJson(message, GroupMessage.class);
                String msgContent;
                if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM)) {
                    msgContent = m.getMessage();

                } else if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = payload.get("receive_name") + "抢了你的红包";
                    } else {
                        msgContent = null;
                    }
                    if (payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了" + payload.get("send_name") + "的红包";
                    }
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId()) && payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了你的红包";
                    }
                } else if (m.getType().equals(MSG_IMAGE)) {
                    msgContent = "[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    msgContent = "[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    msgContent = "[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    msgContent = "[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    msgContent = "[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    msgContent = "[视频]";
                } else {
                    msgContent = null;
                }
                tiker = m.getGroup_name() + ":" + msgContent;
                title = m.getGroup_name();
                content = "[" + GroupMessageDBUtil.getInstance().getNewCount("" + m.getGroup_id()) + "条]" + "群通知:" + msgContent;
                GroupOtherUser groupOtherUser = new GroupOtherUser(m.getGroup_id() + "", m.getGroup_name(), m.getGroup_avatar());
                Bundle bundle = new Bundle();
                bundle.putParcelable("groupUser", groupOtherUser);
                intent.putExtras(bundle);
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_SYSTEM_NOTIFY)) {
                Map<String, String> map = App.getGson().fromJson(message, new TypeToken<Map<String, String>>() {
                }.getType());
                String type = map.get("type");
                if (type.equals(SYS_NEWFRIEND)) {
                    content = "系统消息：有新朋友申请，请及时查看";
                    tiker = "Acme：有新朋友申请，请及时查看";
                    title = "Acme";
                    // The replacement intent does not carry the systemconversation extra that the
                    // MainActivity target had.
                    intent = new Intent(App.getInstance(), NewFriendActivity.class);
                } else {
                    content = null;
                    tiker = null;
                    title = null;
                }
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_CITY_CHAT)) {
                CityMessage m = App.getGson().fromJson(message, CityMessage.class);
                String msgContent;
                if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM)) {
                    msgContent = m.getMessage();
                } else if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = payload.get("receive_name") + "抢了你的红包";
                    } else {
                        msgContent = null;
                    }

                    if (payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了" + payload.get("send_name") + "的红包";
                    }

                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId()) && payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了你的红包";
                    }
                } else if (m.getType().equals(MSG_IMAGE)) {
                    msgContent = "[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    msgContent = "[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    msgContent = "[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    msgContent = "[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    msgContent = "[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    msgContent = "[视频]";
                } else {
                    msgContent = null;
                }
                tiker = m.getNick_name() + ":" + msgContent;
                title = m.getCity_name();
                content = "[" + GroupMessageDBUtil.getInstance().getNewCount("" + m.getCode()) + "条]" + m.getNick_name() + ":" + msgContent;
                LocalBean localBean = new LocalBean(m.getCity_name(), "", m.getCity_avatar(), m.getCode(), m.getCode());
                Bundle bundle = new Bundle();
                bundle.putParcelable("city", localBean);
                intent.putExtras(bundle);
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_CITY_PUSH)) {
                Map<String, String> payload = App.getGson().fromJson(message, new TypeToken<Map<String, String>>() {
                }.getType());
                OneCityArticleEntity entity = App.getGson().fromJson(payload.get("message"), OneCityArticleEntity.class);
                title = entity.getSamecityName();
                content = null;
                String dialogKey = payload.get("code");
                tiker = "[文章]:" + entity.getTitle();
                content = "[" + GroupMessageDBUtil.getInstance().getNewCount(dialogKey) + "条]" + ":文章:" + entity.getTitle();

                LocalBean localBean = new LocalBean(entity.getSamecityName(), "", entity.getSamecityAvatar(), dialogKey, dialogKey);
                Bundle bundle = new Bundle();
                bundle.putParcelable("city", localBean);
                intent.putExtras(bundle);
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_CITY_NOTIFY)) {
                CityMessage m = App.getGson().fromJson(message, CityMessage.class);
                String msgContent;
                if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM)) {
                    msgContent = m.getMessage();
                } else if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = payload.get("receive_name") + "抢了你的红包";
                    } else {
                        msgContent = null;
                    }

                    if (payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了" + payload.get("send_name") + "的红包";
                    }

                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId()) && payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了你的红包";
                    }
                } else if (m.getType().equals(NOTIFY_FORBID_ADD)) {
                    if (m.getUser_id().equals(UserManager.getInstance().getUserId())) {
                        msgContent = "您已被禁言";
                    } else {
                        msgContent = m.getNick_name() + "已被禁言";
                    }
                } else if (m.getType().equals(NOTIFY_FORBID_DELETE)) {
                    if (m.getUser_id().equals(UserManager.getInstance().getUserId())) {
                        msgContent = "您已被解除禁言";
                    } else {
                        msgContent = m.getNick_name() + "已被解除禁言";
                    }
                } else if (m.getType().equals(MSG_IMAGE)) {
                    msgContent = "[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    msgContent = "[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    msgContent = "[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    msgContent = "[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    msgContent = "[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    msgContent = "[视频]";
                } else {
                    msgContent = null;
                }

                tiker = m.getNick_name() + ":" + msgContent;
                title = m.getCity_name();
                // Example: 2 unread rows for the city give [2条]群通知: followed by the preview.
                content = "[" + GroupMessageDBUtil.getInstance().getNewCount(m.getCode()) + "条]群通知:" + msgContent;
                LocalBean localBean = new LocalBean(m.getCity_name(), "", m.getCity_avatar(), m.getCode(), m.getCode());
                Bundle bundle = new Bundle();
                bundle.putParcelable("city", localBean);
                intent.putExtras(bundle);
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_CITY_ONLINE)) {
                GroupMessage m = App.getGson().fromJson(message, GroupMessage.class);
                String msgContent;
                if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM)) {
                    msgContent = m.getMessage();

                } else if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = payload.get("receive_name") + "抢了你的红包";
                    } else {
                        msgContent = null;
                    }
                    if (payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了" + payload.get("send_name") + "的红包";
                    }
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId()) && payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        msgContent = "你抢了你的红包";
                    }
                } else if (m.getType().equals(MSG_IMAGE)) {
                    msgContent = "[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    msgContent = "[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    msgContent = "[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    msgContent = "[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    msgContent = "[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    msgContent = "[视频]";
                } else {
                    msgContent = null;
                }
                tiker = m.getNick_name() + ":" + msgContent;
                title = m.getGroup_name();
                content = "[" + GroupMessageDBUtil.getInstance().getNewCount("" + m.getGroup_id()) + "条]" + m.getNick_name() + ":" + msgContent;
                GroupOtherUser groupOtherUser = new GroupOtherUser(m.getGroup_id() + "", m.getGroup_name(), m.getGroup_avatar());
                Bundle bundle = new Bundle();
                bundle.putParcelable("groupUser", groupOtherUser);
                intent.putExtras(bundle);
            } else {
                tiker = null;
                title = null;
                content = null;
            }


        } catch (JSONException e) {
            e.printStackTrace();
            content = null;
            tiker = null;
            title = null;
        }
        // The notification does not start the target directly. Its click sends a broadcast to
        // NotifyClickReceiver that carries the target under realIntent with the
        // msg_notification_click action, so every click passes through that receiver first.
        Intent real = new Intent(App.getInstance(), NotifyClickReceiver.class);
        real.putExtra("realIntent", intent);
        real.setAction("msg_notification_click");
        // Using the id as the request code keeps PendingIntents for different conversations apart.
        // FLAG_UPDATE_CURRENT makes a newer frame for the same id overwrite the stored realIntent
        // extra.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(App.getInstance(), id, real, PendingIntent.FLAG_UPDATE_CURRENT);
        // The ticker, title and text may be null when the frame matched no branch or failed to
        // parse.
        Notification notification = new Notification.Builder(App.getInstance()).setSmallIcon(R.drawable.ic_launcher).setTicker(tiker).setWhen(System.currentTimeMillis()).setContentTitle(title).setContentText(content).setContentIntent(pendingIntent).getNotification();
        // The flags are assigned rather than OR-ed, so any flags the builder set are replaced by
        // FLAG_AUTO_CANCEL alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL;//点击后自动清除通知
        // Runs for every posted notification. parseMessage makes the same call when handlers exist
        // and none of them suppresses the reminder.
        Util.messageToTemind();
        NotificationManager mNM = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with the same id replaces the previous notification from that sender, group or
        // city code. System notices always use 1000, so they replace one another.
        mNM.notify(id, notification);
    }

    /**
     * Dispatches one frame by its action, calling object.getString("action") again in each
     * comparison. A frame without action throws JSONException, which is caught at the end and only
     * printed. NumberFormatException from the many Long.parseLong and Integer.parseInt calls on
     * ids is not caught here and propagates to onMessage. A frame whose action matches no branch
     * is ignored.
     */
    private void parseMessage(String message) {
        JSONObject object;
        try {
            object = new JSONObject(message);
            // Bind reply: cancelling here ends the 3-second bind retries. No other field of the
            // reply is read.
            if (object.getString("action").equals(WebSocketWorker.ACTION_BIND_TKEN)) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_PERSONAL_CHAT_SYNC)) {
                // Personal sync: the acknowledgement with last_message_id is sent before the batch
                // is parsed or stored, so it goes out even if storing fails later in this frame.
                Map<String, String> send = new HashMap<>();
                send.put("last_message_id", object.getString("last_message_id"));
                send.put("action", ACTION_CHAT_SYNC_RECEIVED);
                send(send);

                // messages is a JSON array. It is serialised back to text and handed to Gson to
                // get typed Message objects.
                List<Message> list = App.getGson().fromJson(object.getJSONArray("messages").toString(), new TypeToken<List<Message>>() {
                }.getType());
                for (Message m : list) {
                    // A new-friend entry only informs the system handlers. Its SystemMessageEntity
                    // is built for the log line and is never inserted, and the sync path shows no
                    // notification.
                    if (m.getType().equals(SYS_NEWFRIEND)) {
                        Log.e("新的朋友", "+++"
                                + new SystemMessageEntity(null, m.getMessage(), 0, SYS_NEWFRIEND));
                        if (smhList.size() > 0) {
                            for (SystemMessageHandler hander : smhList) {
                                hander.onSystemMessage(SYS_NEWFRIEND);
                            }
                        }
                    } else {
                        // Every synced personal message has the current user as receiver, and its
                        // timestamp is the local clock at processing time. The sender id and the
                        // current user id must both parse as long.
                        PersonMessageItem messageItem = new PersonMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong(UserManager.getInstance().getUserId()), m.getMessage(), 0, m.getType(), "", 0, "", "", 1, m.getAvatar(), m.getNick_name(), "");
                        PersonMessageDBUtil.getInstance().insert(messageItem);
                        String rContent = null;
                        // Preview for the recent list: text, system and red_packets show the raw
                        // body, media types use placeholders, and any other type leaves it null.
                        if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM) || m.getType().equals(NOTIFY_RED_PACKETS)) {
                            rContent = m.getMessage();
                        } else if (m.getType().equals(MSG_IMAGE)) {
                            rContent = "[图片]";
                        } else if (m.getType().equals(MSG_RED_PACKET)) {
                            rContent = "[红包]";
                        } else if (m.getType().equals(MSG_LOCATION)) {
                            rContent = "[位置]";
                        } else if (m.getType().equals(MSG_SHARE)) {
                            rContent = "[分享]";
                        } else if (m.getType().equals(MESSAGE_YUYIN)) {
                            rContent = "[语音]";
                        } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                            rContent = "[视频]";
                        }
                        // auth_status must be numeric. Otherwise Integer.parseInt throws
                        // NumberFormatException and the rest of the batch is not processed.
                        RecentItem recentItem = new RecentItem(Long.parseLong("" + m.getSender_id()), m.getAvatar(), m.getNick_name(), m.getCompany(), Integer.parseInt(m.getAuth_status()), rContent, WebSocketWorker.ACTION_USER_CHAT, 0, 0, System.currentTimeMillis());
                        RecentDBUtil.getInstance().insert(recentItem);
                        // Synced items are dispatched one by one. Unlike live messages, they never
                        // produce a reminder or a notification.
                        if (pmhList.size() > 0) {
                            for (PersonMessageHandler hander : pmhList) {
                                hander.onPersonMessage(messageItem);
                            }
                        }
                    }
                }
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_GROUP_CHAT_SYNC)) {
                // Group sync: acknowledged with last_message_id before anything is stored, like
                // the personal batch.
                Map<String, String> send = new HashMap<>();
                send.put("last_message_id", object.getString("last_message_id"));
                send.put("action", WebSocketWorker.ACTION_GROUP_CHAT_SYNC_RECEIVED);
                send(send);

                List<GroupMessage> list = App.getGson().fromJson(object.getString("messages"), new TypeToken<List<GroupMessage>>() {
                }.getType());
                for (GroupMessage m : list) {
                    // Messages the current user sent are skipped entirely: they are not stored,
                    // not added to the recent list and not dispatched.
                    if (UserManager.getInstance().getUserId().equals("" + m.getSender_id())) continue;
                    GroupMessageItem messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong("" + m.getGroup_id()), m.getMessage(), 0, m.getType(), "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                    GroupMessageDBUtil.getInstance().insert(messageItem);
                    String rContent = null;
                    // Group previews are prefixed with the nickname, for example B:hello, while
                    // system and red packet entries use the 通知: prefix.
                    if (m.getType().equals(MSG_TEXT)) {
                        rContent = m.getNick_name() + ":" + m.getMessage();
                    } else if (m.getType().equals(MSG_SYSTEM) || m.getType().equals(NOTIFY_RED_PACKETS)) {
                        rContent = "通知:" + m.getMessage();
                    } else if (m.getType().equals(MSG_IMAGE)) {
                        rContent = m.getNick_name() + ":[图片]";
                    } else if (m.getType().equals(MSG_RED_PACKET)) {
                        rContent = m.getNick_name() + ":[红包]";
                    } else if (m.getType().equals(MSG_LOCATION)) {
                        rContent = m.getNick_name() + ":[位置]";
                    } else if (m.getType().equals(MSG_SHARE)) {
                        rContent = m.getNick_name() + ":[分享]";
                    } else if (m.getType().equals(MESSAGE_YUYIN)) {
                        rContent = m.getNick_name() + ":[语音]";
                    } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                        rContent = m.getNick_name() + ":[视频]";
                    }
                    // One recent row is inserted for each synced message, all keyed by the group
                    // id and typed ACTION_GROUP_CHAT.
                    RecentItem recentItem = new RecentItem(Long.parseLong("" + m.getGroup_id()), m.getGroup_avatar(), m.getGroup_name(), "", 0, rContent, WebSocketWorker.ACTION_GROUP_CHAT, 0, 0, System.currentTimeMillis());
                    RecentDBUtil.getInstance().insert(recentItem);
                    if (gmhList.size() > 0) {
                        for (GroupMessageHandler hander : gmhList) {
                            hander.onGroupMessage(messageItem);
                        }
                    }
                }
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_MESSAGE_RECEIVED)) {
                // Delivery confirmation: msg_token identifies a message this client sent. For the
                // user, group, city and city_online types the row must already exist locally, and
                // a token with no row is ignored without calling handlers.
                if (object.getString("type").equals(WebSocketWorker.RECEIVED_USER)) {
                    PersonMessageItem item = PersonMessageDBUtil.getInstance().queryByToken(object.getString("msg_token"));
                    if (item != null) {
                        PersonMessageDBUtil.getInstance().setReceived(object.getString("msg_token"));

                        if (mrhList.size() > 0) {
                            for (MessageReceivedHandler hander : mrhList) {
                                hander.onReceivedMessage(object.getString("msg_token"));
                            }
                        }
                    }
                } else if (object.getString("type").equals(WebSocketWorker.RECEIVED_GROUP)) {
                    GroupMessageItem item = GroupMessageDBUtil.getInstance().queryByToken(object.getString("msg_token"));
                    if (item != null) {
                        GroupMessageDBUtil.getInstance().setReceived(object.getString("msg_token"));

                        if (mrhList.size() > 0) {
                            for (MessageReceivedHandler hander : mrhList) {
                                hander.onReceivedMessage(object.getString("msg_token"));
                            }
                        }
                    }
                } else if (object.getString("type").equals(WebSocketWorker.RECEIVED_CITY)) {
                    GroupMessageItem item = GroupMessageDBUtil.getInstance().queryByToken(object.getString("msg_token"));
                    if (item != null) {
                        GroupMessageDBUtil.getInstance().setReceived(object.getString("msg_token"));

                        if (mrhList.size() > 0) {
                            for (MessageReceivedHandler hander : mrhList) {
                                hander.onReceivedMessage(object.getString("msg_token"));
                            }
                        }
                    }
                } else if (object.getString("type").equals(WebSocketWorker.RECEIVED_CITY_FORBID)) {
                    // Forbid confirmation: the row is looked up but not marked received, and
                    // handlers receive the RECEIVED_CITY_FORBID constant instead of the token.
                    GroupMessageItem item = GroupMessageDBUtil.getInstance().queryByToken(object.getString("msg_token"));
                    if (item != null) {
                        if (mrhList.size() > 0) {
                            for (MessageReceivedHandler hander : mrhList) {
                                hander.onReceivedMessage(RECEIVED_CITY_FORBID);
                            }
                        }
                    }
                } else if (object.getString("type").equals(WebSocketWorker.RECEIVED_CITY_ZHAOHUAN)) {
                    // Zhaohuan confirmation skips the database entirely: handlers get the token
                    // whether or not a local row has it.
                    if (mrhList.size() > 0) {
                        for (MessageReceivedHandler hander : mrhList) {
                            hander.onReceivedMessage(object.getString("msg_token"));
                        }
                    }
                } else if (object.getString("type").equals(WebSocketWorker.RECEIVED_CITY_ONLINE)) {
                    GroupMessageItem item = GroupMessageDBUtil.getInstance().queryByToken(object.getString("msg_token"));
                    if (item != null) {
                        GroupMessageDBUtil.getInstance().setReceived(object.getString("msg_token"));

                        if (mrhList.size() > 0) {
                            for (MessageReceivedHandler hander : mrhList) {
                                hander.onReceivedMessage(object.getString("msg_token"));
                            }
                        }
                    }
                }
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_USER_CHAT)) {//单独聊天
                // Live personal chat: acknowledged by message_id before any local work, so the
                // acknowledgement is sent even when the branch later returns early.
                Message m = App.getGson().fromJson(message, Message.class);
                Map<String, String> send = new HashMap<>();
                send.put("message_id", "" + m.getMessage_id());
                send.put("action", WebSocketWorker.ACTION_USER_CHAT_RECEIVED);
                WebSocketWorker.this.send(send);

                RecentItem recentItem;
                PersonMessageItem messageItem;
                // For a message the current user sent, the recent row must describe the other
                // party. The receiver's heading, true_name and company are therefore fetched over
                // HTTP before anything is stored.
                if (("" + m.getSender_id()).equals(UserManager.getInstance().getUserId())) {//给别人发消息
                    // 从服务器查询接收者资料，用于最近会话列表
                    try {
                        // A blocking POST made on the thread running parseMessage. The connect
                        // timeout is 5000 ms, and no read timeout is set here.
                        URL url = new URL("http://bs.service.example/findUserByUserID");
                        HttpURLConnection openConnection = (HttpURLConnection) url.openConnection();
                        openConnection.setConnectTimeout(5000);
                        openConnection.setRequestMethod("POST");

                        long receiverId = Long.parseLong(object.getString("receiver_id"));
                        // Form body example: receiver_id 42 gives id=42, which is 5 characters.
                        // The body is plain ASCII, so its character length equals the byte count
                        // sent as Content-Length.
                        String data = "id=" + receiverId;
                        openConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        openConnection.setRequestProperty("Content-Length", "" + data.length());
                        openConnection.setDoOutput(true);
                        OutputStream os = openConnection.getOutputStream();
                        os.write(data.getBytes());
                        os.close();
                        // Only a 200 response is used. Any other status, or any exception in this
                        // block, returns without storing, dispatching or notifying, although the
                        // acknowledgement has already been sent.
                        if (openConnection.getResponseCode() == 200) {
                            InputStream stream = openConnection.getInputStream();
                            // Reads the whole body in 1024-byte chunks until read returns -1, then
                            // decodes it with the platform default charset.
                            byte[] datas = new byte[1024];
                            int len;
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            while ((len = stream.read(datas)) != -1) {
                                bos.write(datas, 0, len);
                            }
                            String backData = bos.toString();
                            stream.close();
                            openConnection.disconnect();
                            // The response must be a JSON object with heading, true_name and
                            // company. A missing key throws JSONException, which the surrounding
                            // catch turns into a silent return.
                            JSONObject user = new JSONObject(backData);
                            // Same item shape as the received case below, except that the receiver
                            // is the frame's receiver_id and the tenth argument is 1 instead of 0.
                            messageItem = new PersonMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong(object.getString("receiver_id")), m.getMessage(), 0, m.getType(), "", 1, "", "", 1, m.getAvatar(), m.getNick_name(), "");
                            String rContent = null;
                            if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM) || m.getType().equals(NOTIFY_RED_PACKETS)) {
                                rContent = m.getMessage();
                            } else if (m.getType().equals(MSG_IMAGE)) {
                                rContent = "[图片]";
                            } else if (m.getType().equals(MSG_RED_PACKET)) {
                                rContent = "[红包]";
                            } else if (m.getType().equals(MSG_LOCATION)) {
                                rContent = "[位置]";
                            } else if (m.getType().equals(MSG_SHARE)) {
                                rContent = "[分享]";
                            } else if (m.getType().equals(MESSAGE_YUYIN)) {
                                rContent = "[语音]";
                            } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                                rContent = "[视频]";
                            }
                            // The recent row is keyed by the receiver's id and shows the fetched
                            // profile, while auth_status still comes from the frame.
                            recentItem = new RecentItem(Long.parseLong(object.getString("receiver_id")), user.getString("heading"), user.getString("true_name"), user.getString("company"), Integer.parseInt(m.getAuth_status()), rContent, WebSocketWorker.ACTION_USER_CHAT, 0, 0, System.currentTimeMillis());
                        } else {
                            openConnection.disconnect();
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    // Received message: the current user is the receiver, and the recent row is
                    // keyed by the sender, with avatar, nickname and company taken from the frame.
                    messageItem = new PersonMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong(UserManager.getInstance().getUserId()), m.getMessage(), 0, m.getType(), "", 0, "", "", 1, m.getAvatar(), m.getNick_name(), "");
                    String rContent = null;
                    if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM) || m.getType().equals(NOTIFY_RED_PACKETS)) {
                        rContent = m.getMessage();
                    } else if (m.getType().equals(MSG_IMAGE)) {
                        rContent = "[图片]";
                    } else if (m.getType().equals(MSG_RED_PACKET)) {
                        rContent = "[红包]";
                    } else if (m.getType().equals(MSG_LOCATION)) {
                        rContent = "[位置]";
                    } else if (m.getType().equals(MSG_SHARE)) {
                        rContent = "[分享]";
                    } else if (m.getType().equals(MESSAGE_YUYIN)) {
                        rContent = "[语音]";
                    } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                        rContent = "[视频]";
                    }
                    recentItem = new RecentItem(Long.parseLong(m.getSender_id()), m.getAvatar(), m.getNick_name(), m.getCompany(), Integer.parseInt(m.getAuth_status()), rContent, WebSocketWorker.ACTION_USER_CHAT, 0, 0, System.currentTimeMillis());
                }
                // Both branches reach this point with messageItem and recentItem set. The message
                // row is inserted before the recent row and before any handler runs.
                PersonMessageDBUtil.getInstance().insert(messageItem);
                RecentDBUtil.getInstance().insert(recentItem);
                // With handlers registered, the UI is told first. A reminder then fires unless a
                // registered handler's simple class name is PersonalChatActivity or the frame's
                // sender_id is the current user. Because the check compares class names as
                // strings, renaming that class changes whether reminders are suppressed.
                if (pmhList.size() > 0) {
                    for (PersonMessageHandler hander : pmhList) {
                        hander.onPersonMessage(messageItem);
                    }
                    if (recentItem.getNotify() == 0) {
                        boolean showNotify = true;
                        for (PersonMessageHandler hander : pmhList) {
                            if (hander.getClass().getSimpleName().equals("PersonalChatActivity") || object.getString("sender_id").equals(UserManager.getInstance().getUserId())) {
                                showNotify = false;
                                break;
                            }
                        }
                        if (showNotify) {
                            Util.messageToTemind();
                        }
                    }
                } else {
                    // With no handlers, the sender id becomes the notification id, so each sender
                    // keeps one notification. Integer.parseInt throws for ids outside the int
                    // range, such as 3000000000.
                    if (recentItem.getNotify() == 0) {
                        showNotify(Integer.parseInt(m.getSender_id()), message);
                    }
                }


            } else if (object.getString("action").equals(WebSocketWorker.ACTION_GROUP_CHAT)) {
                // Live group chat: acknowledged first, then stored even when the current user is
                // the sender. Those own messages differ in the seventh and tenth constructor
                // arguments, which are 1 instead of 0.
                GroupMessage m = App.getGson().fromJson(message, GroupMessage.class);
                Map<String, String> send = new HashMap<>();
                send.put("message_id", "" + m.getMessage_id());
                send.put("action", WebSocketWorker.ACTION_GROUP_CHAT_RECEIVED);
                WebSocketWorker.this.send(send);

                GroupMessageItem messageItem;
                if (UserManager.getInstance().getUserId().equals("" + m.getSender_id())) {
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong("" + m.getGroup_id()), m.getMessage(), 1, m.getType(), "", 1, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                } else {
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong("" + m.getGroup_id()), m.getMessage(), 0, m.getType(), "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                }
                GroupMessageDBUtil.getInstance().insert(messageItem);

                String rContent = null;
                // Voice and video previews here are the bare placeholder, while the other media
                // types are prefixed with the nickname.
                if (m.getType().equals(MSG_TEXT)) {
                    rContent = m.getNick_name() + ":" + m.getMessage();
                } else if (m.getType().equals(MSG_SYSTEM) || m.getType().equals(NOTIFY_RED_PACKETS)) {
                    rContent = "通知:" + m.getMessage();
                } else if (m.getType().equals(MSG_IMAGE)) {
                    rContent = m.getNick_name() + ":[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    rContent = m.getNick_name() + ":[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    rContent = m.getNick_name() + ":[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    rContent = m.getNick_name() + ":[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    rContent = "[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    rContent = "[视频]";
                }
                // The recent row's type is the frame's own action string, which in this branch is
                // ws/group/chat.
                RecentItem recentItem = new RecentItem(Long.parseLong("" + m.getGroup_id()), m.getGroup_avatar(), m.getGroup_name(), "", 0, rContent, m.getAction(), 0, 0, System.currentTimeMillis());
                RecentDBUtil.getInstance().insert(recentItem);

                if (gmhList.size() > 0) {
                    for (GroupMessageHandler hander : gmhList) {
                        hander.onGroupMessage(messageItem);
                    }
                    // The reminder is suppressed when a GroupChatFragment is registered or the
                    // current user sent the message. With no handlers, a notification is posted
                    // under the group id instead.
                    if (recentItem.getNotify() == 0) {
                        boolean showNotify = true;
                        for (GroupMessageHandler hander : gmhList) {
                            if (hander.getClass().getSimpleName().equals("GroupChatFragment") || object.getString("sender_id").equals(UserManager.getInstance().getUserId())) {
                                showNotify = false;
                                break;
                            }
                        }
                        if (showNotify) {
                            Util.messageToTemind();
                        }
                    }
                } else {
                    if (recentItem.getNotify() == 0) {
                        showNotify(Integer.parseInt(m.getGroup_id()), message);
                    }
                }


            } else if (object.getString("action").equals(WebSocketWorker.ACTION_CITY_ONLINE)) {
                // City online: a frame from the current user returns before anything else, and
                // this action sends no acknowledgement. The recent row uses a fixed display name
                // instead of the group name.
                GroupMessage m = App.getGson().fromJson(message, GroupMessage.class);
                if (UserManager.getInstance().getUserId().equals("" + m.getSender_id())) return;
                GroupMessageItem messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong("" + m.getGroup_id()), m.getMessage(), 0, m.getType(), "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                GroupMessageDBUtil.getInstance().insert(messageItem);

                String rContent = null;
                if (m.getType().equals(MSG_TEXT)) {
                    rContent = m.getNick_name() + ":" + m.getMessage();
                } else if (m.getType().equals(MSG_SYSTEM) || m.getType().equals(NOTIFY_RED_PACKETS)) {
                    rContent = "通知:" + m.getMessage();
                } else if (m.getType().equals(MSG_IMAGE)) {
                    rContent = m.getNick_name() + ":[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    rContent = m.getNick_name() + ":[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    rContent = m.getNick_name() + ":[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    rContent = m.getNick_name() + ":[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    rContent = m.getNick_name() + ":[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    rContent = m.getNick_name() + ":[视频]";
                }
                RecentItem recentItem = new RecentItem(Long.parseLong("" + m.getGroup_id()), m.getGroup_avatar(), "Acme消息", "", 0, rContent, m.getAction(), 0, 0, System.currentTimeMillis());
                RecentDBUtil.getInstance().insert(recentItem);

                if (gmhList.size() > 0) {
                    for (GroupMessageHandler hander : gmhList) {
                        hander.onGroupMessage(messageItem);
                    }
                    if (recentItem.getNotify() == 0) {
                        boolean showNotify = true;
                        for (GroupMessageHandler hander : gmhList) {
                            // Only a registered handler whose simple class name is
                            // OneCityMesssageActivity, spelled as here, suppresses the reminder.
                            if (hander.getClass().getSimpleName().equals("OneCityMesssageActivity")) {
                                showNotify = false;
                                break;
                            }
                        }
                        if (showNotify) {
                            Util.messageToTemind();
                        }
                    }
                } else {
                    if (recentItem.getNotify() == 0) {
                        showNotify(Integer.parseInt(m.getGroup_id()), message);
                    }
                }
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_CITY_CHAT)) {
                // City chat: acknowledged before the own-message check, so the current user's own
                // frames are acknowledged but never stored.
                CityMessage m = App.getGson().fromJson(message, CityMessage.class);
                Map<String, String> send = new HashMap<>();
                send.put("message_id", "" + m.getMessage_id());
                send.put("action", WebSocketWorker.ACTION_CITY_CHAT_RECEIVED);
                WebSocketWorker.this.send(send);
                if (UserManager.getInstance().getUserId().equals("" + m.getSender_id())) return;

                GroupMessageItem messageItem;
                // The city code must parse as a long. It is both the item's target and the id of
                // the recent row.
                messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong(m.getCode()), m.getMessage(), 0, m.getType(), "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");

                GroupMessageDBUtil.getInstance().insert(messageItem);

                String rContent = null;
                if (m.getType().equals(MSG_TEXT)) {
                    rContent = m.getNick_name() + ":" + m.getMessage();
                } else if (m.getType().equals(MSG_SYSTEM) || m.getType().equals(NOTIFY_RED_PACKETS)) {
                    rContent = "通知:" + m.getMessage();
                } else if (m.getType().equals(MSG_IMAGE)) {
                    rContent = m.getNick_name() + ":[图片]";
                } else if (m.getType().equals(MSG_RED_PACKET)) {
                    rContent = m.getNick_name() + ":[红包]";
                } else if (m.getType().equals(MSG_LOCATION)) {
                    rContent = m.getNick_name() + ":[位置]";
                } else if (m.getType().equals(MSG_SHARE)) {
                    rContent = m.getNick_name() + ":[分享]";
                } else if (m.getType().equals(MESSAGE_YUYIN)) {
                    rContent = m.getNick_name() + ":[语音]";
                } else if (m.getType().equals(MESSAGE_SHIPIN)) {
                    rContent = m.getNick_name() + ":[视频]";
                }
                RecentItem recentItem = new RecentItem(Long.parseLong(m.getCode()), m.getCity_avatar(), m.getCity_name(), "", 0, rContent, m.getAction(), 0, 0, System.currentTimeMillis());
                RecentDBUtil.getInstance().insert(recentItem);

                if (cmhList.size() > 0) {
                    for (CityMessageHandler hander : cmhList) {
                        hander.onCityMessage(messageItem);
                    }
                    // Only a registered OneCityActivity suppresses the reminder. There is no
                    // own-sender check, because own frames have already returned above.
                    if (recentItem.getNotify() == 0) {
                        boolean showNotify = true;
                        for (CityMessageHandler hander : cmhList) {
                            if (hander.getClass().getSimpleName().equals("OneCityActivity")) {
                                showNotify = false;
                                break;
                            }
                        }
                        if (showNotify) {
                            Util.messageToTemind();
                        }
                    }
                } else {
                    if (recentItem.getNotify() == 0) {
                        // The notification id is the city code parsed as an int, so each city
                        // keeps one notification.
                        showNotify(Integer.parseInt(m.getCode()), message);
                    }
                }


            } else if (object.getString("action").equals(WebSocketWorker.ACTION_USER_NOTIFY)) {//好友请求添加，删除以及其他单独选项
                // User notify: acknowledged with the personal-chat acknowledgement action. The
                // item is always stored as MSG_SYSTEM whatever the frame's type, and the raw
                // message becomes the recent-list text.
                Message m = App.getGson().fromJson(message, Message.class);
                Map<String, String> send = new HashMap<>();
                send.put("message_id", "" + m.getMessage_id());
                send.put("action", WebSocketWorker.ACTION_USER_CHAT_RECEIVED);
                WebSocketWorker.this.send(send);
                // The sender id must parse as a long; the current user is the receiver, as for
                // received personal chat.
                PersonMessageItem messageItem = new PersonMessageItem(null, "", System.currentTimeMillis(), Long.parseLong(m.getSender_id()), Long.parseLong(UserManager.getInstance().getUserId()), m.getMessage(), 0, MSG_SYSTEM, "", 0, "", "", 1, m.getAvatar(), m.getNick_name(), "");
                PersonMessageDBUtil.getInstance().insert(messageItem);

                RecentItem recentItem = new RecentItem(Long.parseLong(m.getSender_id()), m.getAvatar(), m.getNick_name(), m.getCompany(), Integer.parseInt(m.getAuth_status()), m.getMessage(), m.getAction(), 0, 0, System.currentTimeMillis());
                RecentDBUtil.getInstance().insert(recentItem);

                // Friend add and delete notices rebuild the local contact table through the
                // friends API before dispatching. All three callback outcomes end in the same
                // handler or notification logic.
                if (m.getType().equals("AddFriends") || m.getType().equals("DeleteFriends")) {
                    // Copied because the onMessage callback below has its own parameter named
                    // message, which shadows the frame inside that method.
                    String socketMessage = message;
                    // 好友关系变化后重新拉取好友列表并刷新本地通讯录
                    ContactModel.getInstance().getFriends(Sign.headerMap(null), new ApiCallBack<List<SortContactBean>>() {
                        @Override
                        public void onSucc(List<SortContactBean> data) {
                            // The whole contact table is cleared before it is refilled. If the
                            // loop throws partway, the table holds only the users inserted so far.
                            ContactDbUtils.contactDbUtils.deleteAll();
                            // Counts users with a null true name. They are not inserted, and the
                            // completion check below needs this count.
                            int skipped = 0;
                            for (SortContactBean user : data
                            ) {
                                String letter = user.getTrueName();
                                if (letter != null) {
                                    // The true name is passed to setFirstLetter, and the stored
                                    // value must be exactly one capital letter A to Z; otherwise
                                    // the index letter becomes #. For example, a stored W stays W,
                                    // while a lowercase w or a non-Latin character becomes #.
                                    user.setFirstLetter(letter);
                                    if (!user.getFirstLetter().matches("^[A-Z]$")) {
                                        user.setFirstLetter("#");
                                    }
                                    ContactDbUtils.contactDbUtils.insert(new ContactEntity(null,
                                            Long.valueOf(user.getUserId()),
                                            user.getId(),
                                            user.getTrueName(),
                                            user.getCompany(),
                                            user.getHeading(),
                                            user.getAuthStatus(),
                                            user.getFirstLetter(),
                                            1,
                                            user.getMobile()));
                                } else {
                                    skipped++;
                                }
                                // Runs after every element. Once the rows in the table plus the
                                // skipped users equal the list size, the dispatch below fires.
                                // With 3 users where the second has no name, the sums are 1, 2 and
                                // 3, so it fires after the third. An empty list never enters the
                                // loop, so nothing is dispatched.
                                List<ContactEntity> contactEntities = ContactDbUtils.contactDbUtils.queryAll();
                                if (contactEntities.size() + skipped == data.size()) {
                                    if (pmhList.size() > 0) {
                                        for (PersonMessageHandler hander : pmhList) {
                                            hander.onPersonMessage(messageItem);
                                        }
                                        if (recentItem.getNotify() == 0) {
                                            boolean showNotify = true;
                                            for (PersonMessageHandler hander : pmhList) {
                                                if (hander.getClass().getSimpleName().equals("PersonalChatActivity")) {
                                                    showNotify = false;
                                                    break;
                                                }
                                            }
                                            if (showNotify) {
                                                Util.messageToTemind();
                                            }
                                        }
                                    } else {
                                        if (recentItem.getNotify() == 0) {
                                            showNotify(Integer.parseInt(m.getSender_id()), message);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail() {
                            if (pmhList.size() > 0) {
                                for (PersonMessageHandler hander : pmhList) {
                                    hander.onPersonMessage(messageItem);
                                }
                                if (recentItem.getNotify() == 0) {
                                    boolean showNotify = true;
                                    for (PersonMessageHandler hander : pmhList) {
                                        if (hander.getClass().getSimpleName().equals("PersonalChatActivity")) {
                                            showNotify = false;
                                            break;
                                        }
                                    }
                                    if (showNotify) {
                                        Util.messageToTemind();
                                    }
                                }
                            } else {
                                if (recentItem.getNotify() == 0) {
                                    showNotify(Integer.parseInt(m.getSender_id()), message);
                                }
                            }
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            if (pmhList.size() > 0) {
                                for (PersonMessageHandler hander : pmhList) {
                                    hander.onPersonMessage(messageItem);
                                }
                                if (recentItem.getNotify() == 0) {
                                    boolean showNotify = true;
                                    for (PersonMessageHandler hander : pmhList) {
                                        if (hander.getClass().getSimpleName().equals("PersonalChatActivity")) {
                                            showNotify = false;
                                            break;
                                        }
                                    }
                                    if (showNotify) {
                                        Util.messageToTemind();
                                    }
                                }
                            } else {
                                if (recentItem.getNotify() == 0) {
                                    showNotify(Integer.parseInt(m.getSender_id()), socketMessage);
                                }
                            }
                        }
                    });
                } else {
                    // Other user notify types dispatch at once: a reminder unless a
                    // PersonalChatActivity is registered, or a notification under the sender id
                    // when no handler exists.
                    if (pmhList.size() > 0) {
                        for (PersonMessageHandler hander : pmhList) {
                            hander.onPersonMessage(messageItem);
                        }
                        if (recentItem.getNotify() == 0) {
                            boolean showNotify = true;
                            for (PersonMessageHandler hander : pmhList) {
                                if (hander.getClass().getSimpleName().equals("PersonalChatActivity")) {
                                    showNotify = false;
                                    break;
                                }
                            }
                            if (showNotify) {
                                Util.messageToTemind();
                            }
                        }
                    } else {
                        if (recentItem.getNotify() == 0) {
                            showNotify(Integer.parseInt(m.getSender_id()), message);
                        }
                    }
                }


            } else if (object.getString("action").equals(WebSocketWorker.ACTION_GROUP_NOTIFY)) {
                // Group notify: acknowledged, then stored with its type normalised to MSG_SYSTEM,
                // except for red packets.
                GroupMessage m = App.getGson().fromJson(message, GroupMessage.class);
                Map<String, String> send = new HashMap<>();
                send.put("message_id", "" + m.getMessage_id());
                send.put("action", WebSocketWorker.ACTION_GROUP_CHAT_RECEIVED);
                WebSocketWorker.this.send(send);
                GroupMessageItem messageItem;
                if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM)) {
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong("" + m.getGroup_id()), m.getMessage(), 0, MSG_SYSTEM, "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                } else if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    // A red packet that the current user neither sent nor grabbed returns after
                    // the acknowledgement, so it is not stored, not added to the recent list and
                    // not shown.
                    if (!payload.get("send_id").equals(UserManager.getInstance().getUserId()) && !payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        return;
                    }
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong("" + m.getGroup_id()), m.getMessage(), 0, NOTIFY_RED_PACKETS, "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                } else {
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong("" + m.getGroup_id()), m.getMessage(), 0, MSG_SYSTEM, "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                }
                GroupMessageDBUtil.getInstance().insert(messageItem);

                // The recent text defaults to the raw body. Red packets get the same three-step
                // rewording as in showNotify, and the earlier return ensures at least one of the
                // checks matches.
                String rContent = m.getMessage();
                if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId())) {
                        rContent = payload.get("receive_name") + "抢了你的红包";
                    }
                    if (payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        rContent = "你抢了" + payload.get("send_name") + "的红包";
                    }
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId()) && payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        rContent = "你抢了你的红包";
                    }
                }
                // Recent rows for group notices carry the group-notice label in front of the text
                // and use the frame's action as their type.
                RecentItem recentItem = new RecentItem(Long.parseLong("" + m.getGroup_id()), m.getGroup_avatar(), m.getGroup_name(), "", 0, "群通知：" + rContent, m.getAction(), 0, 0, System.currentTimeMillis());
                RecentDBUtil.getInstance().insert(recentItem);
                if (gmhList.size() > 0) {
                    for (GroupMessageHandler hander : gmhList) {
                        hander.onGroupMessage(messageItem);
                    }
                    if (recentItem.getNotify() == 0) {
                        boolean showNotify = true;
                        for (GroupMessageHandler hander : gmhList) {
                            // Unlike live group chat, only a GroupChatFragment suppresses the
                            // reminder; there is no own-sender check.
                            if (hander.getClass().getSimpleName().equals("GroupChatFragment")) {
                                showNotify = false;
                                break;
                            }
                        }
                        if (showNotify) {
                            Util.messageToTemind();
                        }
                    }
                } else {
                    if (recentItem.getNotify() == 0) {
                        showNotify(Integer.parseInt(m.getGroup_id()), message);
                    }
                }


            } else if (object.getString("action").equals(WebSocketWorker.ACTION_CITY_NOTIFY)) {
                // City notify: acknowledged with the city acknowledgement action, then keyed by
                // city code like city chat.
                CityMessage m = App.getGson().fromJson(message, CityMessage.class);
                Map<String, String> send = new HashMap<>();
                send.put("message_id", "" + m.getMessage_id());
                send.put("action", WebSocketWorker.ACTION_CITY_CHAT_RECEIVED);
                WebSocketWorker.this.send(send);
                // 通知消息没有发送者时以被操作的用户作为发送者
                if (TextUtils.isEmpty(m.getSender_id())) {
                    m.setSender_id(m.getUser_id());
                }
                GroupMessageItem messageItem;
                // Stored types: text and system become MSG_SYSTEM, the two forbid types keep their
                // own type, red packets are kept only when the current user sent or grabbed them,
                // and anything else becomes MSG_SYSTEM.
                if (m.getType().equals(MSG_TEXT) || m.getType().equals(MSG_SYSTEM)) {
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong(m.getCode()), m.getMessage(), 0, MSG_SYSTEM, "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                } else if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (!payload.get("send_id").equals(UserManager.getInstance().getUserId()) && !payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        return;
                    }
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong(m.getCode()), m.getMessage(), 0, NOTIFY_RED_PACKETS, "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                } else if (m.getType().equals(NOTIFY_FORBID_ADD)) {
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong(m.getCode()), m.getMessage(), 0, NOTIFY_FORBID_ADD, "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                } else if (m.getType().equals(NOTIFY_FORBID_DELETE)) {
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong(m.getCode()), m.getMessage(), 0, NOTIFY_FORBID_DELETE, "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                } else {
                    messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), Long.parseLong("" + m.getSender_id()), Long.parseLong(m.getCode()), m.getMessage(), 0, MSG_SYSTEM, "", 0, m.getVideoLength(), "", 1, m.getAvatar(), m.getNick_name(), "");
                }
                GroupMessageDBUtil.getInstance().insert(messageItem);

                // Recent text for red packets is reworded as in group notify. Forbid notices tell
                // the current user they were muted or unmuted, or name the affected user by
                // nick_name when it is someone else.
                String rContent = m.getMessage();
                if (m.getType().equals(NOTIFY_RED_PACKETS)) {
                    Map<String, String> payload = App.getGson().fromJson(m.getMessage(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId())) {
                        rContent = payload.get("receive_name") + "抢了你的红包";
                    }
                    if (payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        rContent = "你抢了" + payload.get("send_name") + "的红包";
                    }
                    if (payload.get("send_id").equals(UserManager.getInstance().getUserId()) && payload.get("receiver_id").equals(UserManager.getInstance().getUserId())) {
                        rContent = "你抢了你的红包";
                    }
                } else if (m.getType().equals(NOTIFY_FORBID_ADD)) {
                    if (m.getUser_id().equals(UserManager.getInstance().getUserId())) {
                        rContent = "您已被禁言";
                    } else {
                        rContent = m.getNick_name() + "已被禁言";
                    }
                } else if (m.getType().equals(NOTIFY_FORBID_DELETE)) {
                    if (m.getUser_id().equals(UserManager.getInstance().getUserId())) {
                        rContent = "您已被解除禁言";
                    } else {
                        rContent = m.getNick_name() + "已被解除禁言";
                    }
                }
                RecentItem recentItem = new RecentItem(Long.parseLong(m.getCode()), m.getCity_avatar(), m.getCity_name(), "", 0, "群通知：" + rContent, m.getAction(), 0, 0, System.currentTimeMillis());
                RecentDBUtil.getInstance().insert(recentItem);
                if (cmhList.size() > 0) {
                    for (CityMessageHandler hander : cmhList) {
                        hander.onCityMessage(messageItem);
                    }
                    if (recentItem.getNotify() == 0) {
                        boolean showNotify = true;
                        for (CityMessageHandler hander : cmhList) {
                            if (hander.getClass().getSimpleName().equals("OneCityActivity")) {
                                showNotify = false;
                                break;
                            }
                        }
                        if (showNotify) {
                            Util.messageToTemind();
                        }
                    }
                } else {
                    if (recentItem.getNotify() == 0) {
                        showNotify(Integer.parseInt(m.getCode()), message);
                    }
                }
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_SYSTEM_NOTIFY)) {
                // System notice: the frame is read into a string map, so payload and type are each
                // taken as one string value.
                Map<String, String> m = App.getGson().fromJson(message, new TypeToken<Map<String, String>>() {
                }.getType());
                SystemMessageEntity entity = new SystemMessageEntity(null, m.get("payload"), 0, m.get("type"));
                Map<String, String> send = new HashMap<>();
                // The acknowledgement is built from the sys id of the entity just constructed and
                // is sent before the entity is inserted.
                send.put("message_id", "" + entity.getSys_id());
                send.put("action", WebSocketWorker.ACTION_USER_CHAT_RECEIVED);
                WebSocketWorker.this.send(send);
                SystemMessageDBUtil.getInstance().insert(entity);
                // Handlers receive only the type, followed by a reminder. With no handlers, the
                // fixed notification id 1000 is used.
                if (smhList.size() > 0) {
                    for (SystemMessageHandler hander : smhList) {
                        hander.onSystemMessage(m.get("type"));
                    }
                    Util.messageToTemind();
                } else {
                    showNotify(1000, message);
                }
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_CITY_PUSH)) {
                // City push: stored as a group item from the fixed sender id 10000L to the city
                // code, with the raw article JSON as content and ws/city/push as its type.
                Map<String, String> payload = App.getGson().fromJson(message, new TypeToken<Map<String, String>>() {
                }.getType());
                GroupMessageItem messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), 10000L, Long.parseLong(payload.get("code")), payload.get("message"), 0, "ws/city/push", "", 0, "", "", 1, "", "", "");
                GroupMessageDBUtil.getInstance().insert(messageItem);

                // The article is parsed back from the stored content to fill the recent row's
                // avatar, name and title. The row's id and type come from the item just built, so
                // they match the stored row.
                OneCityArticleEntity one = App.getGson().fromJson(messageItem.getMsg_content(), OneCityArticleEntity.class);
                RecentItem recentItem = new RecentItem(messageItem.getMsg_to(), one.getSamecityAvatar(), one.getSamecityName(), "", 0, one.getTitle(), messageItem.getMsg_type(), 0, 0, System.currentTimeMillis());
                RecentDBUtil.getInstance().insert(recentItem);
                if (cmhList.size() > 0) {
                    for (CityMessageHandler hander : cmhList) {
                        hander.onCityMessage(messageItem);
                    }
                    if (recentItem.getNotify() == 0) {
                        boolean showNotify = true;
                        for (CityMessageHandler hander : cmhList) {
                            if (hander.getClass().getSimpleName().equals("OneCityActivity")) {
                                showNotify = false;
                                break;
                            }
                        }
                        if (showNotify) {
                            Util.messageToTemind();
                        }
                    }
                } else {
                    if (recentItem.getNotify() == 0) {
                        // The notification id is the city code converted through a string. Codes
                        // above the int range make parseInt throw.
                        showNotify(Integer.parseInt("" + messageItem.getMsg_to()), message);
                    }
                }
            } else if (object.getString("action").equals(WebSocketWorker.ACTION_CITY_ZHAOHUAN)) {
                // Zhaohuan: stored with 1 as the seventh argument and its own type. It gets no
                // acknowledgement, no recent row, no reminder and no notification; only registered
                // city handlers hear of it.
                Map<String, String> payload = App.getGson().fromJson(message, new TypeToken<Map<String, String>>() {
                }.getType());
                GroupMessageItem messageItem = new GroupMessageItem(null, "", System.currentTimeMillis(), 10000L, Long.parseLong(payload.get("code")), payload.get("message"), 1, "ws/city/zhaohuan", "", 0, "", "", 1, "", "", "");
                GroupMessageDBUtil.getInstance().insert(messageItem);

                if (cmhList.size() > 0) {
                    for (CityMessageHandler hander : cmhList) {
                        hander.onCityMessage(messageItem);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
