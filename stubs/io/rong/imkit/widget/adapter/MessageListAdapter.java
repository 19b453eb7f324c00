// Stand-in for the IM SDK's MessageListAdapter: the message rows of a conversation, each drawn by the provider registered for its body type, written from its callers.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

public class MessageListAdapter extends BaseAdapter {
    protected final Context mContext;
    private final List<UIMessage> items = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void add(UIMessage message) { items.add(message); }
    public void add(UIMessage message, int position) { items.add(position, message); }
    public void addCollection(Collection<UIMessage> messages) { items.addAll(messages); }
    public void remove(int position) { items.remove(position); }
    public void clear() { items.clear(); }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public UIMessage getItem(int position) { return items.get(position); }

    /** The stored message id. */
    @Override
    public long getItemId(int position) { return items.get(position).getMessageId(); }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    /** A row frame; bindView puts the provider's view in it. */
    protected View newView(Context context, int position, ViewGroup group) {
        // The kit's own adapter also draws the sender's portrait, name, time and send status
        // around each message, but in this stub a row is a bare padded frame that holds only the
        // message body.
        FrameLayout row = new FrameLayout(context);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    /**
     * Draws the body with its provider (when none is registered: the kit's own picture or voice
     * length, else a text line): sent messages on the right, received on the left, centred when the
     * provider's tag says so. Taps go to the provider.
     */
    @SuppressWarnings("unchecked")
    protected void bindView(View v, final int position, final UIMessage data) {
        FrameLayout row = (FrameLayout) v;
        row.removeAllViews();
        final MessageContent content = data.getContent();
        final IContainerItemProvider.MessageProvider provider = content == null ? null
                : RongIM.getInstance().getMessageTemplate(content.getClass());
        final View item;
        boolean center = false;
        if (provider != null) {
            item = provider.newView(mContext, row);
            provider.bindView(item, position, content, data);
            ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
            center = tag != null && tag.centerInHorizontal();
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    provider.onItemClick(view, position, content, data);
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    provider.onItemLongClick(view, position, content, data);
                    return true;
                }
            });
        } else if (content instanceof ImageMessage) {
            AsyncImageView image = new AsyncImageView(mContext);
            image.setResource(((ImageMessage) content).getThumUri());
            item = image;
        } else if (content instanceof VoiceMessage) {
            TextView voice = new TextView(mContext);
            voice.setText(((VoiceMessage) content).getDuration() + "\u2033");
            item = voice;
        } else {
            TextView text = new TextView(mContext);
            text.setText(data.getTextMessageContent() != null ? data.getTextMessageContent() : String.valueOf(data.getObjectName()));
            item = text;
        }
        int gravity = center ? Gravity.CENTER_HORIZONTAL
                : data.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START;
        row.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }
}
