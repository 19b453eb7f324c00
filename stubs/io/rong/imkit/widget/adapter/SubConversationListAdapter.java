// Stand-in for the IM SDK's SubConversationListAdapter: the rows of one conversation type's sub-list, drawn like the conversation list, written from its callers.
package io.rong.imkit.widget.adapter;

import android.content.Context;

public class SubConversationListAdapter extends ConversationListAdapter {

    public SubConversationListAdapter(Context context) {
        super(context);
    }
}
