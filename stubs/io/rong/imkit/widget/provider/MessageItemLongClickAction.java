// Stand-in for the IM SDK's MessageItemLongClickAction: a titled action run on a long-pressed message, written from its callers.
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.model.UIMessage;

public class MessageItemLongClickAction {

    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UIMessage message);
    }

    /** Which messages the action is offered on (the SDK's show filter). */
    public interface Filter {
        boolean filter(UIMessage message);
    }

    private final String title;
    private final MessageItemLongClickListener listener;
    private final Filter showFilter;

    public MessageItemLongClickAction(String title, MessageItemLongClickListener listener, Filter showFilter) {
        this.title = title;
        this.listener = listener;
        this.showFilter = showFilter;
    }

    /** True when the action is offered on the message. */
    public boolean filter(UIMessage message) {
        return showFilter.filter(message);
    }

    public String getTitle(Context context) {
        return title;
    }

    /** Runs the action on the message; true when it handled it. */
    public boolean onClick(Context context, UIMessage message) {
        return listener != null && listener.onMessageItemLongClick(context, message);
    }
}
