/*
 * Renders the chat-row notice that a red packet was claimed, centered and without portrait,
 * progress or warning, for the Rong IM kit's conversation list. newView inflates the layout and
 * stores its looked-up views in a ViewHolder tag, which bindView reads back, so a view must come
 * from newView before it is bound. bindView builds the sentence from the conversation type and
 * from whether the current user, taken from UserManager, is the sender and/or the acceptor.
 * getContentSummary builds a similar line for list previews, and both click handlers do nothing.
 */
package net.calrolix.playticketbar.share.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.share.bean.RedpacketNoticeMessage;

/**
 * 自定义红包领取信息消息展示器
 */
@ProviderTag(messageContent = RedpacketNoticeMessage.class
        , showPortrait = false, showProgress = false, centerInHorizontal = true, showSummaryWithName = false, showWarning = false)
public class RedpacketNoticeMessageProvider extends IContainerItemProvider.MessageProvider<RedpacketNoticeMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // A null root returns the inflated layout root itself, not attached to group.
        View view = LayoutInflater.from(context).inflate(R.layout.lay_redpacket_notice, null);
        ViewHolder holder = new ViewHolder();
        holder.contentTextView = view.findViewById(R.id.rc_msg);
        holder.redPacket = view.findViewById(R.id.tv_redpacket);
        holder.redpacketIcon = view.findViewById(R.id.redpacket_icon);
        holder.tv_all = view.findViewById(R.id.tv_all);
        // Keeping the holder in the tag lets bindView reuse these lookups instead of searching the
        // tree on every bind.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, RedpacketNoticeMessage info, UIMessage message) {
        // The cast relies on the view having been created by newView.
        ViewHolder holder = (ViewHolder) view.getTag();
        // Hidden first on every bind, so a reused view does not keep tv_all visible from an
        // earlier message.
        holder.tv_all.setVisibility(View.GONE);
        // In groups, four wordings come from two checks: for sender A, acceptor B and viewer C the
        // text is B's name, "领取了", A's name, "的". A null sender or acceptor id throws
        // NullPointerException at equals.
        if(message.getConversationType() == Conversation.ConversationType.GROUP){
            if(info.getSenderUserId().equals(UserManager.getInstance().getUserId())){
                if(info.getAcceptUserId().equals(UserManager.getInstance().getUserId())){
                    holder.contentTextView.setText("你领取了自己的");
                }else {
                    holder.contentTextView.setText(info.getAcceptName()+"领取了你的");
                }
            }else {
                if(info.getAcceptUserId().equals(UserManager.getInstance().getUserId())){
                    holder.contentTextView.setText("你领取了"+info.getSenderName()+"的");
                }else {
                    holder.contentTextView.setText(info.getAcceptName()+"领取了"+info.getSenderName()+"的");
                }
            }
            // tv_all is shown only in groups, only to the sender, and only when the packet has
            // been fully claimed.
            if(info.isReceiveAll()&& info.getSenderUserId().equals(UserManager.getInstance().getUserId())){
                holder.tv_all.setVisibility(View.VISIBLE);
            }
        }else if(message.getConversationType() == Conversation.ConversationType.PRIVATE){
            if(info.getAcceptUserId().equals(UserManager.getInstance().getUserId())){
                holder.contentTextView.setText("你领取了"+info.getSenderName()+"的");
            }else {
                holder.contentTextView.setText(info.getAcceptName()+"领取了你的");
            }
        }
    }

    @Override
    public Spannable getContentSummary(RedpacketNoticeMessage redpacketNoticeMessage) {
        // Unlike bindView, the summary ignores the conversation type and always ends with the
        // red-packet word. When the viewer both sent and accepted, both isReceiveAll branches
        // return the same text.
        if(redpacketNoticeMessage.getSenderUserId().equals(UserManager.getInstance().getUserId())){
            if(redpacketNoticeMessage.isReceiveAll()){
                if(redpacketNoticeMessage.getAcceptUserId().equals(UserManager.getInstance().getUserId())){
                    return new SpannableString("你领取了自己的红包,你的红包已被领取完");
                }else {
                    return new SpannableString(redpacketNoticeMessage.getAcceptName()+"领取了你发的红包");
                }
            }else {
                if(redpacketNoticeMessage.getAcceptUserId().equals(UserManager.getInstance().getUserId())){
                    return new SpannableString("你领取了自己的红包,你的红包已被领取完");
                }else {
                    return new SpannableString(redpacketNoticeMessage.getAcceptName()+"领取了你的红包");
                }
            }
        }else {
            if(redpacketNoticeMessage.getAcceptUserId().equals(UserManager.getInstance().getUserId())){
                return new SpannableString("你领取了"+redpacketNoticeMessage.getSenderName()+"的红包");
            }else {
                return new SpannableString(redpacketNoticeMessage.getAcceptName()+"领取了"+redpacketNoticeMessage.getSenderName()+"的红包");
            }
        }
    }

    /**
     * Tapping a notice has no effect.
     */
    @Override
    public void onItemClick(View view, int i, RedpacketNoticeMessage myMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, RedpacketNoticeMessage encryptMessage, UIMessage uiMessage) {}
    /**
     * Views looked up once in newView and reused by bindView.
     */
    private static class ViewHolder {
        TextView contentTextView;
        TextView redPacket;
        ImageView redpacketIcon;
        TextView tv_all;
    }
}
