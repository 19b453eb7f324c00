// Stand-in for the IM SDK's UIMessage: a message as a list row sees it (message, send progress, text), written from its callers.
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

public class UIMessage {
    private final Message message;
    private int progress;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() { return message; }
    public MessageContent getContent() { return message.getContent(); }
    public Conversation.ConversationType getConversationType() { return message.getConversationType(); }
    public String getTargetId() { return message.getTargetId(); }
    public String getSenderUserId() { return message.getSenderUserId(); }
    public int getMessageId() { return message.getMessageId(); }
    public String getUId() { return message.getUId(); }
    public String getObjectName() { return message.getObjectName(); }
    public long getSentTime() { return message.getSentTime(); }
    public String getExtra() { return message.getExtra(); }
    public Message.MessageDirection getMessageDirection() { return message.getMessageDirection(); }
    public Message.SentStatus getSentStatus() { return message.getSentStatus(); }
    public void setSentStatus(Message.SentStatus status) { message.setSentStatus(status); }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }

    /** The text of a text message (of a recalled one, the text it had), else null. */
    public SpannableStringBuilder getTextMessageContent() {
        if (message.getContent() instanceof TextMessage && ((TextMessage) message.getContent()).getContent() != null) {
            return new SpannableStringBuilder(((TextMessage) message.getContent()).getContent());
        }
        if (message.getContent() instanceof RecallNotificationMessage && ((RecallNotificationMessage) message.getContent()).getRecallContent() != null) {
            return new SpannableStringBuilder(((RecallNotificationMessage) message.getContent()).getRecallContent());
        }
        return null;
    }
}
