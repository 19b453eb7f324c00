// Stand-in for the IM SDK's IMentionedInputListener: told when "@" is typed in a group chat's input, written from its callers.
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    /** True when the app shows its own member picker. */
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
