/*
 * Renders the custom money-transfer message in the Rong IM chat list. newView inflates the layout
 * and caches its views in a ViewHolder tag. bindView shows the amount with a yuan suffix, colours
 * the top part by claim state, and picks a status line from the message extra, the accept flag,
 * lastMessageId, remarks and the send time. getContentSummary produces the list preview, and taps
 * go to the listener given to the constructor, which may be null.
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

import java.util.Calendar;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.share.ITransferAccountMessageClickLister;
import net.calrolix.playticketbar.share.bean.TransferAccountMessage;

/**
 * Read state is shown for this message type, and upload progress is not.
 */
@ProviderTag(messageContent = TransferAccountMessage.class, showReadState = true, showProgress = false)
/**
 * 自定义转账信息消息展示器
 */
public class TransferAccountMessageProvider extends IContainerItemProvider.MessageProvider<TransferAccountMessage> {
    private static final String TAG = TransferAccountMessageProvider.class.getSimpleName();
    /**
     * Receives taps in onItemClick, which skips the call when this is null.
     */
    private ITransferAccountMessageClickLister iJobCarShareMessageClickLister;

    public TransferAccountMessageProvider(ITransferAccountMessageClickLister clickLister){
        iJobCarShareMessageClickLister = clickLister;
    }

    private static class ViewHolder {
        TextView tv_account;
        LinearLayout mLayout;
        TextView tv_acceptName;
        TextView tv_status;
        LinearLayout ll_top;
        RelativeLayout ll_bottom;
    }

    /**
     * 展示自定义消息的布局
     * @param v
     * @param position
     * @param transferAccountMessage
     * @param message
     */
    @Override
    public void bindView(View v, int position, TransferAccountMessage transferAccountMessage, UIMessage message) {
        // The cast relies on the view having been created by newView, which sets this tag.
        ViewHolder holder = (ViewHolder) v.getTag();

        holder.tv_account.setText(transferAccountMessage.getAccount()+"元");
        // The first background is used only when the extra is empty and the transfer is not
        // accepted. Any extra, or the accept flag, switches to the clicked background.
        if(TextUtils.isEmpty(message.getMessage().getExtra())&&!transferAccountMessage.isAccept()){
            holder.ll_top.setBackgroundResource(R.drawable.shape_radius10_organe);
        }else {
            holder.ll_top.setBackgroundResource(R.drawable.shape_clicked_transfer);
        }
        holder.ll_bottom.setBackgroundResource(R.drawable.shape_radius10_below);
        // Two parallel trees follow. Without remarks the status shows who the transfer is to, and
        // with remarks the remark text takes that place.
        if(TextUtils.isEmpty(transferAccountMessage.getRemarks())){
            // The status line follows the tree below when the extra is empty, or when the transfer is
            // neither accepted nor carries a lastMessageId. Otherwise tv_acceptName shows it as
            // received.
            if(TextUtils.isEmpty(message.getMessage().getExtra())||
                    (!transferAccountMessage.isAccept()&&TextUtils.isEmpty(transferAccountMessage.getLastMessageId()))){
                // Inside this branch the condition holds only when the extra is empty but the
                // transfer is accepted or has a lastMessageId.
                if(transferAccountMessage.isAccept()||!TextUtils.isEmpty(transferAccountMessage.getLastMessageId())){
                    holder.tv_acceptName.setText("已收款");
                } else {
                    if(TextUtils.isEmpty(message.getMessage().getExtra())){
                        // Compares the viewer with the sender of the underlying IM message, not
                        // with the sender id in the transfer payload.
                        if(UserManager.getInstance().getUserId().equals(message.getMessage().getSenderUserId())){
                            holder.tv_acceptName.setText("转账给"+transferAccountMessage.getTargetName());
                        }else {
                            holder.tv_acceptName.setText("转账给你");
                        }
                    }else if("领取成功".equals(message.getMessage().getExtra())){
                        // The extra "领取成功" (claimed) marks the transfer as already collected.
                        holder.tv_acceptName.setText("已被领取");
                    }else {
                        // sendTime is a millisecond timestamp string, and a non-numeric value
                        // throws NumberFormatException. 24*60*60*1000 is 86,400,000 ms, one day,
                        // which fits in an int. When the transfer is less than a day old, the
                        // pending wording is shown.
                        long sendTime=Long.valueOf(transferAccountMessage.getSendTime());
                        // Example: sendTime "1000" and a current time of 86,401,000 give a
                        // difference of 86,400,000, which reaches the limit, so "已过期" (expired) is
                        // shown. At 86,400,999 ms the difference is still under a day.
                        if(Calendar.getInstance().getTimeInMillis()-sendTime>=24*60*60*1000){
                            holder.tv_acceptName.setText("已过期");
                        }else if(UserManager.getInstance().getUserId().equals(message.getMessage().getSenderUserId())){
                            holder.tv_acceptName.setText("转账给"+transferAccountMessage.getTargetName());
                        }else {
                            holder.tv_acceptName.setText("转账给你");
                        }
                    }
                }

            }else {
                // Reached when the extra is non-empty and the transfer is accepted or has a
                // lastMessageId.
                holder.tv_acceptName.setText("已收款");
            }
        }else {
            // Same conditions as above, but the remark stands in for the who-to wording.
            if(TextUtils.isEmpty(message.getMessage().getExtra())||
                    (!transferAccountMessage.isAccept()&&TextUtils.isEmpty(transferAccountMessage.getLastMessageId()))){
                if(transferAccountMessage.isAccept()||!TextUtils.isEmpty(transferAccountMessage.getLastMessageId())){
                    holder.tv_acceptName.setText("已收款");
                }else {
                    if(TextUtils.isEmpty(message.getMessage().getExtra())){
                        holder.tv_acceptName.setText(transferAccountMessage.getRemarks());
                    }else if("领取成功".equals(message.getMessage().getExtra())){
                        // The claimed prefix is joined to the remark with a hyphen.
                        holder.tv_acceptName.setText("已被领取-"+transferAccountMessage.getRemarks());
                    }else {
                        // As above, a non-numeric sendTime throws NumberFormatException.
                        long sendTime=Long.valueOf(transferAccountMessage.getSendTime());
                        if(Calendar.getInstance().getTimeInMillis()-sendTime>=24*60*60*1000){
                            holder.tv_acceptName.setText("已过期");
                        }else {
                            holder.tv_acceptName.setText(transferAccountMessage.getRemarks());
                        }
                    }
                }
            }else {
                holder.tv_acceptName.setText("已收款");
            }
        }

        // The text is chosen by comparing the viewer with the payload's sender and target ids. The
        // next step hides the view on every bind, so this text is not displayed.
        if(UserManager.getInstance().getUserId().equals(transferAccountMessage.getSenderUserId())){
            holder.tv_status.setText("对方已收账");
        }else if(UserManager.getInstance().getUserId().equals(transferAccountMessage.getTargetUserId())){
            holder.tv_status.setText("已收账");
        }
        holder.tv_status.setVisibility(View.GONE);

        // Received messages use the left bubble, and sent ones use the right bubble.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    /**
     * 消息列表里所展示的内容
     * @param groupMessageReceiveChat
     * @return
     */
    @Override
    public Spannable getContentSummary(TransferAccountMessage groupMessageReceiveChat) {
        // The summary counts a transfer as confirmed only when it is accepted and lastMessageId is
        // non-empty. bindView accepts either one: an accepted transfer without a lastMessageId
        // shows "已收款" in the row but still previews as a pending amount here.
        if(UserManager.getInstance().getUserId().equals(groupMessageReceiveChat.getSenderUserId())){
            if(groupMessageReceiveChat.isAccept()&& !TextUtils.isEmpty(groupMessageReceiveChat.getLastMessageId())){
                return new SpannableString("[转账]朋友已确认收款");
            }else {
                return new SpannableString("[转账]转账"+groupMessageReceiveChat.getAccount()+"元");
            }
        }else {
            if(groupMessageReceiveChat.isAccept()&& !TextUtils.isEmpty(groupMessageReceiveChat.getLastMessageId())){
                return new SpannableString("[转账]你已确认收款");
            }else {
                return new SpannableString("[转账]向你转账"+groupMessageReceiveChat.getAccount()+"元");
            }
        }
    }

    /**
     * 点击事件
     * @param view
     * @param i
     * @param transferAccountMessage
     * @param message
     */
    @Override
    public void onItemClick(View view, int i, TransferAccountMessage transferAccountMessage, UIMessage message) {
        // Does nothing when the provider was built with a null listener.
        if(iJobCarShareMessageClickLister!=null){
            iJobCarShareMessageClickLister.onJobCarShareMessageClickLister(view,transferAccountMessage,message);
        }
    }

    /**
     * 创建ViewHolder需要bindView里面使用
     * @param context
     * @param viewGroup
     * @return
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // A null root returns the inflated layout root itself, unattached to viewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.lay_transferaccount_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_account = view.findViewById(R.id.tv_account);
        holder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        holder.tv_acceptName = view.findViewById(R.id.tv_acceptName);
        holder.ll_bottom = view.findViewById(R.id.ll_bottom);
        holder.ll_top = view.findViewById(R.id.ll_top);
        holder.tv_status = view.findViewById(R.id.tv_status);
        // bindView later retrieves this holder through getTag.
        view.setTag(holder);
        return view;
    }
}
