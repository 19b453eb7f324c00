/*
 * Renders a red packet message bubble. newView inflates the layout and stores a ViewHolder in the
 * view's tag, bindView fills it for each message, and taps go to the listener given to the
 * constructor. The underlying message's extra field acts as the claimed flag, and any non-empty
 * extra shows the claimed label. getContentSummary builds the conversation preview and adds the
 * sender's name only when the message was not sent by the current user.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.share.IredPacketMessageLister;
import net.calrolix.playticketbar.share.bean.RedPacketMessage;

@ProviderTag(messageContent = RedPacketMessage.class, showProgress = false, showReadState = true)
public class RedPacketMessageProvider extends IContainerItemProvider.MessageProvider<RedPacketMessage> {
    public static final String TAG = "RedPacketMessageProvider";
    /**
     * Receives taps from onItemClick; when it is null, taps are ignored.
     */
    private IredPacketMessageLister iredPacketMessageLister;

    public RedPacketMessageProvider(IredPacketMessageLister iredPacketMessageLister) {
        this.iredPacketMessageLister = iredPacketMessageLister;
    }

    @Override
    public void bindView(View view, int i, RedPacketMessage redPacketMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Shows the remarks as the greeting, or a fixed default greeting when they are empty.
        if (!TextUtils.isEmpty(redPacketMessage.getRemarks())) {
            holder.tv_account.setText(redPacketMessage.getRemarks());
        } else {
            holder.tv_account.setText("恭喜发财，大吉大利");
        }
        // Any non-empty extra on the message counts as claimed; the label is hidden otherwise, so
        // a reused view does not keep it.
        if (!TextUtils.isEmpty(uiMessage.getMessage().getExtra())) {
            holder.tv_acceptName.setText("已领取");
            holder.tv_acceptName.setVisibility(View.VISIBLE);
        } else {
            holder.tv_acceptName.setVisibility(View.GONE);
        }
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(RedPacketMessage redPacketMessage) {
        // getSenderUserId must not be null here, since equals is called on it. A null remark is
        // appended as the text "null".
        if (redPacketMessage.getSenderUserId().equals(UserManager.getInstance().getUserId())) {
            return new SpannableString("[示例红包]" + redPacketMessage.getRemarks());
        } else {
            return new SpannableString(redPacketMessage.getSenderName() + ":[示例红包]" + redPacketMessage.getRemarks());
        }
    }

    @Override
    public void onItemClick(View view, int i, RedPacketMessage redPacketMessage, final UIMessage uiMessage) {
        // The UIMessage is passed along with the content; bindView's claimed label depends on that
        // message's extra.
        if (iredPacketMessageLister != null) {
            iredPacketMessageLister.onRedpacketListen(view, redPacketMessage, uiMessage);
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.lay_redpacket_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_account = v.findViewById(R.id.tv_account);
        holder.mLayout = v.findViewById(R.id.rc_layout);
        holder.tv_acceptName = v.findViewById(R.id.tv_acceptName);
        holder.ll_bottom = v.findViewById(R.id.ll_bottom);
        holder.ll_top = v.findViewById(R.id.ll_top);
        // bindView casts this tag back to ViewHolder, so it must be set here.
        v.setTag(holder);
        return v;
    }

    /**
     * Caches the bubble's child views so that bindView avoids repeated findViewById calls.
     */
    private static class ViewHolder {
        TextView tv_account;
        LinearLayout mLayout;
        TextView tv_acceptName;
        LinearLayout ll_top;
        RelativeLayout ll_bottom;
    }

}
