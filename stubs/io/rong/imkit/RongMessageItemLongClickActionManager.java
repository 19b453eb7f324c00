// Stand-in for the IM SDK's RongMessageItemLongClickActionManager: the list of actions offered on a long-pressed message, written from its callers.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;

public class RongMessageItemLongClickActionManager {
    private static final RongMessageItemLongClickActionManager INSTANCE = new RongMessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new ArrayList<>();

    public static RongMessageItemLongClickActionManager getInstance() {
        return INSTANCE;
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return new ArrayList<>(actions);
    }

    /** The actions offered on this message. */
    public List<MessageItemLongClickAction> getMessageItemLongClickActions(UIMessage message) {
        List<MessageItemLongClickAction> offered = new ArrayList<>();
        for (MessageItemLongClickAction action : actions) {
            if (action.filter(message)) offered.add(action);
        }
        return offered;
    }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action) {
        if (!actions.contains(action)) actions.add(action);
    }

    public void removeMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.remove(action);
    }
}
