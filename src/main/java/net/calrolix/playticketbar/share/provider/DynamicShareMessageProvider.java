/*
 * Renders a shared-post chat message as a card with an image and a title inside a left or right
 * file bubble, and supplies its conversation summary text. Taps go to the listener given to the
 * constructor and do nothing when that listener is null. The provider holds no state beyond that
 * listener.
 */
package net.calrolix.playticketbar.share.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.share.IDynamicShareMessageClickListener;
import net.calrolix.playticketbar.share.bean.DynamicShareMessage;

@ProviderTag(messageContent = DynamicShareMessage.class, showProgress = false, showReadState = true)
public class DynamicShareMessageProvider extends IContainerItemProvider.MessageProvider<DynamicShareMessage> {

    private static final String TAG = "DynamicShareMessageProvider";

    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mName;
        LinearLayout mLayout;
    }

    private IDynamicShareMessageClickListener iDynamicShareMessageClickListener;
    public DynamicShareMessageProvider(IDynamicShareMessageClickListener iDynamicShareMessageClickListener){
        this.iDynamicShareMessageClickListener = iDynamicShareMessageClickListener;
    }

    @Override
    public Spannable getContentSummary(DynamicShareMessage data) {
        // The single-argument summary returns null; the context overload below supplies the text.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_share_message, null);
        ViewHolder holder = new ViewHolder();
        holder.mImage = (AsyncImageView) view.findViewById(R.id.dynamic_img);
        holder.mName = (TextView) view.findViewById(R.id.dynamic_name);
        holder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);

        // bindView reads this holder back from the view tag.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, DynamicShareMessage dynamicshareMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder)view.getTag();

        // Image and title are set only when non-empty, so an empty value leaves that view as it
        // was; rc_default_portrait is passed as the image's default resource.
        if (!TextUtils.isEmpty(dynamicshareMessage.getUri())) {
            holder.mImage.setAvatar(dynamicshareMessage.getUri(), R.drawable.rc_default_portrait);
        }
        if (!TextUtils.isEmpty(dynamicshareMessage.getTitle())) {
            holder.mName.setText(dynamicshareMessage.getTitle());
        }

        // Received messages use the left file bubble, and everything else uses the right.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(Context context, DynamicShareMessage dynamicshareMessage) {
        // When activedId equals the current user's id, the to-others resource is formatted with
        // the phrase for one post; any other non-empty id gets fixed shared-a-post text. A null
        // message or empty id falls back to the contacts plugin label in brackets.
        if (dynamicshareMessage != null && !TextUtils.isEmpty(dynamicshareMessage.getactivedId())) {
            if (dynamicshareMessage.getactivedId().equals(RongIM.getInstance().getCurrentUserId())) {
                String s = context.getResources().getString(R.string.rc_recommend_clause_to_others);
                return new SpannableString(String.format(s, "一条动态"));
            } else {
                String s = context.getResources().getString(R.string.rc_recommend_clause_to_me);
                return new SpannableString("分享了一条动态");
            }
        }
        return new SpannableString("[" + context.getResources().getString(R.string.rc_plugins_contact) + "]");
    }

    @Override
    public void onItemClick(View view, int i, DynamicShareMessage dynamicshareMessage, UIMessage uiMessage) {
        if(iDynamicShareMessageClickListener !=null){
            iDynamicShareMessageClickListener.onDynamicShareMessageClick(view,dynamicshareMessage);
        }
    }
}
