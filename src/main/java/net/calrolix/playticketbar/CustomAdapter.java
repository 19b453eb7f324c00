/*
 * Extends the chat library's message list adapter. Both overrides pass their arguments straight to
 * the superclass, so views are created and bound exactly as in the base adapter.
 */
package net.calrolix.playticketbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class CustomAdapter extends MessageListAdapter {
    public CustomAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        super.bindView(v, position, data);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }
}
