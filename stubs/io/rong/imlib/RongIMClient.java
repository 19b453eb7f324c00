// Stand-in for the IM SDK's RongIMClient: the in-process message store (login, send/deliver, conversations, unread, history, recall, settings), written from its callers.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.DestructionCmdMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(1, "parameter error"),
        RC_NET_CHANNEL_INVALID(2, "not connected"),
        RC_NET_UNAVAILABLE(3, "network unavailable"),
        NOT_IN_DISCUSSION(4, "not in discussion"),
        RC_MSG_NOT_FOUND(5, "message not found"),
        RC_MEDIA_EXCEPTION(6, "media download failed");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() { return code; }
        public String getMessage() { return msg; }
    }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, CONNECTING, UNCONNECTED }
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class DownloadMediaCallback {
        public abstract void onSuccess(String localPath);

        public abstract void onProgress(int progress);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    /** Told, when a user connects, of each message that reached them since (left: how many more follow). */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ChatRoomActionListener {
        void onJoining(String chatRoomId);

        void onJoined(String chatRoomId);

        void onQuited(String chatRoomId);

        void onError(String chatRoomId, ErrorCode errorCode);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static Context appContext;
    private static TypingStatusListener typingStatusListener;
    private static OnReceiveMessageListener receiveMessageListener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    /** owner user id -> "type:targetId" -> conversation, in insertion order. */
    private final Map<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<>();
    private final LinkedHashMap<Integer, Message> messages = new LinkedHashMap<>();
    private final Map<Integer, String> owners = new HashMap<>();
    private final Set<String> cancelledDownloads = new HashSet<>();
    /** receiver user id -> messages delivered to them that they have not been told of yet. */
    private final Map<String, List<Message>> untold = new HashMap<>();
    private int nextMessageId = 1;
    private String quietHoursStart;
    private int quietHoursSpanMinutes = -1;
    private ChatRoomActionListener chatRoomActionListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * This stub only stores the listener and never calls it, while the SDK reports other users'
     * typing status through it.
     */
    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /**
     * Logs in the user the token names: the token is "userId" or "userId:secret" as the backend
     * issues it. An empty token is refused.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    /**
     * In this stub the token is never checked with a server, unlike the SDK, so "alice:x" logs in
     * as alice and the part after the colon is ignored. Only an empty token fails.
     */
    private synchronized void doConnect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(new Runnable() {
                public void run() {
                    if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return;
        }
        final String userId = token.contains(":") ? token.substring(0, token.indexOf(':')) : token;
        currentUserId = userId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // A user gets the messages delivered to them only at their next connect, in arrival order,
        // with left counting down to 0. The SDK also gives this listener the messages that arrive
        // while the user is online.
        final List<Message> arrived = untold.containsKey(userId) ? untold.remove(userId) : new ArrayList<Message>();
        post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(userId);
                }
                for (int i = 0; i < arrived.size(); i++) {
                    if (receiveMessageListener != null) receiveMessageListener.onReceived(arrived.get(i), arrived.size() - 1 - i);
                }
            }
        });
    }

    public synchronized void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /**
     * This stub has no chat rooms, so it only stores the listener and never calls it. The SDK
     * reports joining, joined, quit and errors through it.
     */
    public void setChatRoomActionListener(ChatRoomActionListener listener) {
        chatRoomActionListener = listener;
    }

    // ---- sending and delivery ----

    /**
     * Stores the message in the sender's conversation (SENDING, then SENT), then delivers a copy
     * decoded from the encoded bytes to each receiver: the target user of a private chat, every other
     * member of a group (as the backend stand-in's groups hold them), or every other user who lists the
     * discussion; each receiver is told of it when they connect. Types whose @MessageTag flag is NONE
     * are delivered without being stored. Needs a logged-in user.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, whereas the SDK hands them to its push
        // service for offline receivers. Here delivery only writes into this process's store;
        // nothing goes over the network.
        final ErrorCode error;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.RC_NET_CHANNEL_INVALID;
            } else if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())
                    || message.getConversationType() == null) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                error = null;
                long now = System.currentTimeMillis();
                message.setSenderUserId(currentUserId);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentTime(now);
                message.setUId(UUID.randomUUID().toString());
                message.setSentStatus(Message.SentStatus.SENDING);
                if (isPersisted(message.getContent())) store(currentUserId, message.getTargetId(), message);
                for (String receiver : receiversOf(message)) {
                    if (message.getContent() instanceof DestructionCmdMessage) {
                        burn(receiver, ((DestructionCmdMessage) message.getContent()).getBurnMessageUIds());
                    }
                    Message copy = Message.obtain(message.getConversationType() == Conversation.ConversationType.PRIVATE
                            ? currentUserId : message.getTargetId(), message.getConversationType(), decode(message.getContent()));
                    copy.setSenderUserId(currentUserId);
                    copy.setMessageDirection(Message.MessageDirection.RECEIVE);
                    copy.setSentTime(now);
                    copy.setReceivedTime(now);
                    copy.setUId(message.getUId());
                    copy.setSentStatus(Message.SentStatus.RECEIVED);
                    if (isPersisted(copy.getContent())) {
                        store(receiver, copy.getTargetId(), copy);
                        if (!untold.containsKey(receiver)) untold.put(receiver, new ArrayList<Message>());
                        untold.get(receiver).add(copy);
                    }
                }
            }
        }
        if (message != null && error != null) message.setSentStatus(Message.SentStatus.FAILED);
        post(new Runnable() {
            public void run() {
                if (error != null) {
                    if (callback != null) callback.onError(message, error);
                    return;
                }
                if (callback != null) callback.onAttached(message);
                // Sent a moment later, as over the network: a screen that lists the message draws it SENDING first.
                post(new Runnable() {
                    public void run() {
                        message.setSentStatus(Message.SentStatus.SENT);
                        if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                            ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
                        }
                        if (callback != null) callback.onSuccess(message);
                    }
                });
            }
        });
    }

    /** Deletes the owner's copies of the burn-after-reading messages that were read. */
    private void burn(String owner, List<String> uIds) {
        for (Message m : new ArrayList<>(messages.values())) {
            if (owner.equals(owners.get(m.getMessageId())) && uIds.contains(m.getUId())) {
                messages.remove(m.getMessageId());
                owners.remove(m.getMessageId());
                refreshLatest(owner, m.getConversationType(), m.getTargetId());
            }
        }
    }

    public static boolean isPersisted(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null || (tag.flag() & MessageTag.ISPERSISTED) != 0;
    }

    private static boolean isCounted(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null || (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    private List<String> receiversOf(final Message message) {
        List<String> receivers = new ArrayList<>();
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            if (!message.getTargetId().equals(currentUserId)) receivers.add(message.getTargetId());
            return receivers;
        }
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            // The group's members, as the app's server (the backend stand-in) keeps them.
            for (Map<String, Object> member : server.BackendServer.store.where("groupUsers",
                    m -> server.BackendServer.Store.same(m.get("groupId"), message.getTargetId()))) {
                if (!server.BackendServer.Store.same(member.get("userId"), currentUserId)) receivers.add(String.valueOf(member.get("userId")));
            }
            return receivers;
        }
        String key = key(message.getConversationType(), message.getTargetId());
        for (Map.Entry<String, LinkedHashMap<String, Conversation>> e : conversations.entrySet()) {
            if (!e.getKey().equals(currentUserId) && e.getValue().containsKey(key)) receivers.add(e.getKey());
        }
        return receivers;
    }

    /** The receiver's copy of a body: rebuilt from its encoded bytes when the type can read them. */
    private static MessageContent decode(MessageContent content) {
        try {
            return content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (Exception e) {
            return content;
        }
    }

    private void store(String owner, String targetId, Message message) {
        message.setMessageId(nextMessageId++);
        messages.put(message.getMessageId(), message);
        owners.put(message.getMessageId(), owner);
        Conversation conversation = conversation(owner, message.getConversationType(), targetId, true);
        conversation.setLatestMessage(message);
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && isCounted(message.getContent())) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private Conversation conversation(String owner, Conversation.ConversationType type, String targetId, boolean create) {
        LinkedHashMap<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            if (!create) return null;
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        Conversation conversation = map.get(key(type, targetId));
        if (conversation == null && create) {
            conversation = new Conversation(type, targetId);
            map.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    private List<Message> messagesOf(String owner, Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages.values()) {
            if (owner != null && owner.equals(owners.get(m.getMessageId())) && m.getConversationType() == type
                    && m.getTargetId().equals(targetId)) {
                list.add(m);
            }
        }
        return list;
    }

    private void refreshLatest(String owner, Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversation(owner, type, targetId, false);
        if (conversation == null) return;
        List<Message> list = messagesOf(owner, type, targetId);
        conversation.setLatestMessage(list.isEmpty() ? null : list.get(list.size() - 1));
        int unread = 0;
        for (Message m : list) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.isRead() && isCounted(m.getContent())) unread++;
        }
        conversation.setUnreadMessageCount(unread);
    }

    // ---- conversations, history, unread ----

    /** The logged-in user's conversations, pinned ones first, then newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list;
        synchronized (this) {
            if (currentUserId == null) {
                fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            LinkedHashMap<String, Conversation> map = conversations.get(currentUserId);
            list = map == null ? new ArrayList<Conversation>() : new ArrayList<>(map.values());
        }
        Collections.sort(list, new Comparator<Conversation>() {
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        succeed(callback, list);
    }

    public synchronized void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        LinkedHashMap<String, Conversation> map = currentUserId == null ? null : conversations.get(currentUserId);
        succeed(callback, map != null && map.remove(key(type, targetId)) != null);
    }

    /** Up to count messages older than oldestMessageId (-1: the newest), newest first. */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                                int count, ResultCallback<List<Message>> callback) {
        List<Message> all = messagesOf(currentUserId, type, targetId);
        List<Message> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
            if (oldestMessageId < 0 || all.get(i).getMessageId() < oldestMessageId) page.add(all.get(i));
        }
        succeed(callback, page);
    }

    public synchronized void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Conversation conversation = conversation(currentUserId, type, targetId, false);
        succeed(callback, conversation == null ? 0 : conversation.getUnreadMessageCount());
    }

    public synchronized void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        LinkedHashMap<String, Conversation> map = currentUserId == null ? null : conversations.get(currentUserId);
        if (map != null) {
            for (Conversation c : map.values()) total += c.getUnreadMessageCount();
        }
        succeed(callback, total);
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        for (Message m : messagesOf(currentUserId, type, targetId)) m.setRead(true);
        refreshLatest(currentUserId, type, targetId);
        succeed(callback, true);
    }

    public synchronized void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean any = false;
        for (int id : messageIds) {
            Message m = messages.remove(id);
            String owner = owners.remove(id);
            if (m != null) {
                any = true;
                refreshLatest(owner, m.getConversationType(), m.getTargetId());
            }
        }
        succeed(callback, any);
    }

    public synchronized void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        for (Message m : messagesOf(currentUserId, type, targetId)) {
            messages.remove(m.getMessageId());
            owners.remove(m.getMessageId());
        }
        refreshLatest(currentUserId, type, targetId);
        succeed(callback, true);
    }

    /**
     * Replaces the body of every stored copy of the message (same UId) with a recall notice naming
     * the logged-in user as the one who recalled it.
     */
    public synchronized void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        if (currentUserId == null || message == null || message.getUId() == null) {
            fail(callback, currentUserId == null ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR);
            return;
        }
        RecallNotificationMessage notice = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(),
                message.getObjectName());
        if (message.getContent() instanceof TextMessage) notice.setRecallContent(((TextMessage) message.getContent()).getContent());
        for (Message m : messages.values()) {
            if (message.getUId().equals(m.getUId())) m.setContent(notice);
        }
        message.setContent(notice);
        succeed(callback, notice);
    }

    public synchronized void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top,
                                                  ResultCallback<Boolean> callback) {
        if (currentUserId == null) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        conversation(currentUserId, type, targetId, true).setTop(top);
        succeed(callback, true);
    }

    public synchronized void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                               Conversation.ConversationNotificationStatus notificationStatus,
                                                               ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (currentUserId == null) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        conversation(currentUserId, type, targetId, true).setNotificationStatus(notificationStatus);
        succeed(callback, notificationStatus);
    }

    public synchronized void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                               ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = conversation(currentUserId, type, targetId, false);
        succeed(callback, conversation == null ? Conversation.ConversationNotificationStatus.NOTIFY : conversation.getNotificationStatus());
    }

    /** Quiet hours start at startTime ("HH:mm:ss") and last spanMinutes. */
    public synchronized void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        // This stub only range-checks and stores the quiet hours and nothing here reads them,
        // while the SDK mutes notifications during them. For example, "22:00:00" with 480 minutes
        // passes, but a span of 0 or 1440 fails.
        if (startTime == null || !startTime.matches("\\d{2}:\\d{2}:\\d{2}") || spanMinutes <= 0 || spanMinutes >= 1440) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        quietHoursStart = startTime;
        quietHoursSpanMinutes = spanMinutes;
        succeed(callback);
    }

    public synchronized void removeNotificationQuietHours(OperationCallback callback) {
        quietHoursStart = null;
        quietHoursSpanMinutes = -1;
        succeed(callback);
    }

    public synchronized void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message m = messages.get(messageId);
        if (m == null) {
            fail(callback, ErrorCode.RC_MSG_NOT_FOUND);
            return;
        }
        m.setExtra(extra);
        succeed(callback, true);
    }

    public synchronized void setMessageReadTime(long messageId, long timestamp, OperationCallback callback) {
        Message m = messages.get((int) messageId);
        if (m == null) {
            fail(callback, ErrorCode.RC_MSG_NOT_FOUND);
            return;
        }
        m.setReadTime(timestamp);
        succeed(callback);
    }

    /** Sends finish at once, so only a message still SENDING can be cancelled. */
    public synchronized void cancelSendMediaMessage(Message message, OperationCallback callback) {
        if (message == null || message.getSentStatus() != Message.SentStatus.SENDING) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        message.setSentStatus(Message.SentStatus.CANCELED);
        succeed(callback);
    }

    public synchronized void cancelDownloadMediaMessage(Message message, OperationCallback callback) {
        if (message == null || message.getUId() == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        cancelledDownloads.add(message.getUId());
        succeed(callback);
    }

    /**
     * In the SDK this returns the discussion's details from the server.
     */
    public void getDiscussion(String discussionId, ResultCallback<Discussion> callback) {
        // The store creates no discussions, so the user is in none.
        fail(callback, ErrorCode.NOT_IN_DISCUSSION);
    }

    public void getPublicServiceProfile(Conversation.PublicServiceType type, String targetId,
                                        ResultCallback<PublicServiceProfile> callback) {
        // No public service accounts are registered in-process.
        fail(callback, ErrorCode.PARAMETER_ERROR);
    }

    // ---- media ----

    /** Copies the file or URL into the media folder on a worker thread. */
    public void downloadMedia(final String url, final DownloadMediaCallback callback) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    final File file = fetch(url, null, null);
                    post(new Runnable() {
                        public void run() { if (callback != null) callback.onSuccess(file.getAbsolutePath()); }
                    });
                } catch (Exception e) {
                    fail(callback, ErrorCode.RC_MEDIA_EXCEPTION);
                }
            }
        }).start();
    }

    /** Fetches the body's media into the media folder and sets its local path; a body without media is ready at once. */
    public void downloadMediaMessage(final Message message, final IRongCallback.IDownloadMediaMessageCallback callback) {
        synchronized (this) {
            cancelledDownloads.remove(message.getUId());
        }
        final MediaMessageContent media = message.getContent() instanceof MediaMessageContent
                ? (MediaMessageContent) message.getContent() : null;
        if (media == null || media.getMediaUrl() == null) {
            post(new Runnable() {
                public void run() { if (callback != null) callback.onSuccess(message); }
            });
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    final File file = fetch(media.getMediaUrl().toString(), message, callback);
                    media.setLocalPath(Uri.fromFile(file));
                    post(new Runnable() {
                        public void run() { if (callback != null) callback.onSuccess(message); }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        public void run() {
                            if (callback == null) return;
                            if (e instanceof InterruptedException) callback.onCanceled(message);
                            else callback.onError(message, ErrorCode.RC_MEDIA_EXCEPTION);
                        }
                    });
                }
            }
        }).start();
    }

    private File fetch(String url, final Message message, final IRongCallback.IDownloadMediaMessageCallback callback) throws Exception {
        File dir = new File(appContext != null ? appContext.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "RongCloud/Media");
        dir.mkdirs();
        String name = url.substring(url.lastIndexOf('/') + 1);
        File out = new File(dir, TextUtils.isEmpty(name) ? UUID.randomUUID().toString() : name);
        long length;
        InputStream in;
        if (url.startsWith("file://") || url.startsWith("/")) {
            File src = new File(url.startsWith("file://") ? url.substring(7) : url);
            length = src.length();
            in = new FileInputStream(src);
        } else {
            URLConnection connection = new URL(url).openConnection();
            length = connection.getContentLength();
            in = connection.getInputStream();
        }
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) > 0) {
                synchronized (this) {
                    if (message != null && cancelledDownloads.contains(message.getUId())) throw new InterruptedException();
                }
                os.write(buf, 0, n);
                done += n;
                if (callback != null && length > 0) {
                    final int progress = (int) (done * 100 / length);
                    post(new Runnable() {
                        public void run() { callback.onProgress(message, progress); }
                    });
                }
            }
        } finally {
            in.close();
            os.close();
        }
        return out;
    }

    // ---- callbacks ----

    void post(Runnable r) {
        main.post(r);
    }

    private <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback != null) post(new Runnable() {
            public void run() { callback.onSuccess(value); }
        });
    }

    private void succeed(final OperationCallback callback) {
        if (callback != null) post(new Runnable() {
            public void run() { callback.onSuccess(); }
        });
    }

    private void fail(final Object callback, final ErrorCode code) {
        if (callback == null) return;
        post(new Runnable() {
            public void run() {
                if (callback instanceof ResultCallback) ((ResultCallback<?>) callback).onError(code);
                else if (callback instanceof OperationCallback) ((OperationCallback) callback).onError(code);
                else if (callback instanceof DownloadMediaCallback) ((DownloadMediaCallback) callback).onError(code);
            }
        });
    }
}
