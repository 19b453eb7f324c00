/*
 * Subclass of the io.rong imkit conversation list adapter that adds no behaviour: its constructor
 * and bindView override only forward to the superclass.
 */
package net.calrolix.playticketbar.calrolix.message.adapter;

import android.content.Context;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class MyConversationListAdapter extends ConversationListAdapter {
    public MyConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, final int position, UIConversation data) {
        super.bindView(v, position, data);
    }
}
