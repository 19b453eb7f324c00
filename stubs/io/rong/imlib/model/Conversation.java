// Stand-in for the IM SDK's Conversation: one chat (type + target) as the in-process store lists it, written from its callers.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE(0, "none"), PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"),
        CHATROOM(4, "chatroom"), CUSTOMER_SERVICE(5, "customer_service"), SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"), PUBLIC_SERVICE(8, "public_service");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() { return value; }

        /** Lower-case name, the path segment of rong://package/conversation/name. */
        public String getName() { return name; }

        public static ConversationType setValue(int code) {
            for (ConversationType t : values()) {
                if (t.value == code) return t;
            }
            return PRIVATE;
        }
    }

    public enum PublicServiceType {
        APP_PUBLIC_SERVICE, PUBLIC_SERVICE
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private final ConversationType conversationType;
    private final String targetId;
    private String conversationTitle;
    private boolean top;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    private Message latest;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    /**
     * No setter for the title exists in this stub, so this always returns null; the SDK's
     * Conversation has a setter and can carry a title.
     */
    public String getConversationTitle() { return conversationTitle; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }
    public void setNotificationStatus(ConversationNotificationStatus status) { this.notificationStatus = status; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int count) { this.unreadMessageCount = count; }

    public void setLatestMessage(Message message) { this.latest = message; }
    public MessageContent getLatestMessageContent() { return latest == null ? null : latest.getContent(); }
    public long getSentTime() { return latest == null ? 0 : latest.getSentTime(); }
    public String getSenderUserId() { return latest == null ? null : latest.getSenderUserId(); }
    public String getObjectName() { return latest == null ? null : latest.getObjectName(); }
}
