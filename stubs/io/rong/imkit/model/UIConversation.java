// Stand-in for the IM SDK's UIConversation: a conversation as a list row sees it (title, portrait, summary, unread), written from its callers.
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class UIConversation {

    public enum UnreadRemindType { NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING }

    private final Conversation conversation;
    private String title;
    private Uri portrait;
    private Spannable content;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    private UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    /** Title and portrait from the user/group info caches, summary from the body's provider. */
    @SuppressWarnings("unchecked")
    public static UIConversation obtain(Context context, Conversation conversation) {
        UIConversation ui = new UIConversation(conversation);
        String id = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(id);
            if (user != null) {
                ui.title = user.getName();
                ui.portrait = user.getPortraitUri();
            }
        } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(id);
            if (group != null) {
                ui.title = group.getName();
                ui.portrait = group.getPortraitUri();
            }
        }
        if (ui.title == null) ui.title = conversation.getConversationTitle() != null ? conversation.getConversationTitle() : id;
        MessageContent body = conversation.getLatestMessageContent();
        if (body != null) {
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(body.getClass());
            if (provider != null) ui.content = provider.getContentSummary(context, body);
            if (ui.content == null) ui.content = new SpannableString(body instanceof TextMessage
                    ? String.valueOf(((TextMessage) body).getContent()) : String.valueOf(conversation.getObjectName()));
        }
        return ui;
    }

    public Conversation.ConversationType getConversationType() { return conversation.getConversationType(); }
    public String getConversationTargetId() { return conversation.getTargetId(); }
    public String getUIConversationTitle() { return title; }
    public Spannable getConversationContent() { return content; }
    public int getUnReadMessageCount() { return conversation.getUnreadMessageCount(); }
    public boolean isTop() { return conversation.isTop(); }
    public UnreadRemindType getUnReadType() { return unreadType; }
    public void setUnreadType(UnreadRemindType type) { this.unreadType = type; }
}
