// Stand-in for the IM SDK's RongMentionManager: "@" in a group input asks the app's listener for a member, whose name is then inserted, written from its callers.
package io.rong.imkit.mention;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private IMentionedInputListener listener;
    private EditText input;
    private final List<UserInfo> mentioned = new ArrayList<>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.listener = listener;
    }

    /** The input box that "@" is typed in (the conversation's RongExtension). */
    public void setInputEditText(EditText input) {
        this.input = input;
        mentioned.clear();
    }

    /** Called when "@" is typed; true when the app's listener took it. */
    public boolean onMentionedInput(Conversation.ConversationType type, String targetId) {
        return type == Conversation.ConversationType.GROUP && listener != null && listener.onMentionedInput(type, targetId);
    }

    /** Puts the member's name after the "@" at the cursor and remembers the member. */
    public void mentionMember(UserInfo userInfo) {
        if (userInfo == null) return;
        mentioned.add(userInfo);
        if (input != null) {
            int at = Math.max(0, input.getSelectionStart());
            input.getText().insert(at, userInfo.getName() + " ");
        }
    }
}
