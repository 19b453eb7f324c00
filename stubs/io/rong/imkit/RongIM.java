// Stand-in for the IM SDK's RongIM: the kit's entry point, delegating to the in-process store (RongIMClient) and holding the message view providers, written from its callers.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the kit: each message that reaches the user is posted as Event.OnReceiveMessageEvent. */
    public static void init(Context context) {
        // This init reads no app key, whereas the SDK's init(Context) takes the key from the
        // manifest's meta-data.
        RongIMClient.init(context);
        RongContext.init(context);
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                EventBus.getDefault().post(new Event.OnReceiveMessageEvent(message));
                return false;
            }
        });
    }

    /** Logs in the user the token names (see RongIMClient.connect). */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /** Registers the provider that draws the body type named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException("a message provider needs @ProviderTag");
        synchronized (templates) {
            templates.put(tag.messageContent(), provider);
        }
    }

    /** The provider for a body class, or for its nearest registered superclass; null when none. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> contentClass) {
        synchronized (templates) {
            for (Class<?> c = contentClass; c != null; c = c.getSuperclass()) {
                if (templates.containsKey(c)) return templates.get(c);
            }
        }
        return null;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        RongUserInfoManager.getInstance().setGroupUserInfoProvider(provider, isCacheGroupUserInfo);
    }

    /** Sends through the store; a stored message is posted on the event bus once attached and again once sent, for the screens that list it. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMediaMessageCallback() {
            public void onAttached(Message m) {
                if (RongIMClient.isPersisted(m.getContent())) EventBus.getDefault().post(m);
                if (callback != null) callback.onAttached(m);
            }

            public void onSuccess(Message m) {
                if (RongIMClient.isPersisted(m.getContent())) EventBus.getDefault().post(m);
                if (callback != null) callback.onSuccess(m);
            }

            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
            }

            public void onProgress(Message m, int progress) {
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(m, progress);
            }

            public void onCanceled(Message m) {
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) ((IRongCallback.ISendMediaMessageCallback) callback).onCanceled(m);
            }
        });
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    /** Opens rong://package/conversation/type?targetId=..&title=.. (the conversation screen's intent filter). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens rong://package/publicServiceProfile/type?targetId=.. when some screen handles it. */
    public void startPublicServiceProfile(Context context, Conversation.ConversationType type, String targetId) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("publicServiceProfile").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) != null) context.startActivity(intent);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(type, targetId, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    /** Recalls the message and tells open screens through Event.RemoteMessageRecallEvent. */
    public void recallMessage(final Message message, String pushContent, final RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        RongIMClient.getInstance().recallMessage(message, pushContent, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage notice) {
                EventBus.getDefault().post(new Event.RemoteMessageRecallEvent(message.getMessageId(), notice));
                if (callback != null) callback.onSuccess(notice);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(errorCode);
            }
        });
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, top, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(callback);
    }

    public void setMessageExtra(int messageId, String extra, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageExtra(messageId, extra, callback);
    }

    public void getDiscussion(String discussionId, RongIMClient.ResultCallback<Discussion> callback) {
        RongIMClient.getInstance().getDiscussion(discussionId, callback);
    }

    public void getPublicServiceProfile(Conversation.PublicServiceType type, String targetId,
                                        RongIMClient.ResultCallback<PublicServiceProfile> callback) {
        RongIMClient.getInstance().getPublicServiceProfile(type, targetId, callback);
    }

    public void cancelSendMediaMessage(Message message, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cancelSendMediaMessage(message, callback);
    }

    public void cancelDownloadMediaMessage(Message message, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cancelDownloadMediaMessage(message, callback);
    }

    public void downloadMedia(String url, RongIMClient.DownloadMediaCallback callback) {
        RongIMClient.getInstance().downloadMedia(url, callback);
    }

    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        RongIMClient.getInstance().downloadMediaMessage(message, callback);
    }
}
