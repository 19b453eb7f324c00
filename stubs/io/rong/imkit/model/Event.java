// Stand-in for the IM SDK's Event: the kit's event-bus events (a message received, a message recalled, a conversation removed), written from its callers.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

public class Event {

    /** A message reached the logged-in user. */
    public static class OnReceiveMessageEvent {
        private final Message message;

        public OnReceiveMessageEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() { return message; }
    }

    public static class RemoteMessageRecallEvent {
        private final int messageId;
        private final RecallNotificationMessage recallNotificationMessage;

        public RemoteMessageRecallEvent(int messageId, RecallNotificationMessage recallNotificationMessage) {
            this.messageId = messageId;
            this.recallNotificationMessage = recallNotificationMessage;
        }

        public int getMessageId() { return messageId; }
    }

    public static class ConversationRemoveEvent {
        private final Conversation.ConversationType type;
        private final String targetId;

        public ConversationRemoveEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() { return type; }
        public String getTargetId() { return targetId; }
    }
}
