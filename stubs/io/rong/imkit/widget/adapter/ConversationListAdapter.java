// Stand-in for the IM SDK's ConversationListAdapter: conversation rows (title, unread, summary), written from its callers.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imkit.model.UIConversation;

public class ConversationListAdapter extends BaseAdapter {
    protected final Context mContext;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void add(UIConversation conversation) { items.add(conversation); }
    public void addCollection(Collection<UIConversation> conversations) { items.addAll(conversations); }
    public void remove(int position) { items.remove(position); }
    public void clear() { items.clear(); }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public UIConversation getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        TextView row = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    /** "Title (unread)" over the summary; REMIND_ONLY shows a dot instead of the count, NO_REMIND nothing. */
    protected void bindView(View v, int position, UIConversation data) {
        String unread = "";
        if (data.getUnReadMessageCount() > 0) {
            if (data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) unread = " (" + data.getUnReadMessageCount() + ")";
            else if (data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_ONLY) unread = " \u2022";
        }
        CharSequence summary = data.getConversationContent() == null ? "" : data.getConversationContent();
        ((TextView) v).setText(data.getUIConversationTitle() + unread + "\n" + summary);
    }
}
