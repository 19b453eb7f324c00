/*
 * Renders recall notifications as centred rows in a conversation. newView inflates a row holding a
 * text view and a hidden re-edit button. bindView picks the notice text from who recalled the
 * message and who sent it, and shows the button only when the current user recalled their own text
 * message less than two minutes ago. Clicking the button puts the recalled text back into the
 * input field of the hosting ConversationActivityNew. getContentSummary(Context, ...) builds the
 * operator-based text that bindView uses outside groups, for conversation summaries.
 */
package net.calrolix.playticketbar.share.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

import java.util.Calendar;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.ui.activity.ConversationActivityNew;

/**
 * @description: 撤回通知消息，自己撤回的文本消息在2分钟内可以重新编辑
 */
@ProviderTag(
        messageContent = RecallNotificationMessage.class,
        showProgress = false,
        showWarning = false,
        showSummaryWithName = false,
        centerInHorizontal = true,
        showPortrait = false)
public class NewRecallMessageProvider extends IContainerItemProvider.MessageProvider<RecallNotificationMessage> {

    /**
     * Stored on the inflated row through setTag so bindView can reach both text views without
     * calling findViewById again.
     */
    private static class ViewHolder {
        TextView contentTextView;
        TextView rebackTextView;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.lay_recallmessage, null);
        ViewHolder holder = new ViewHolder();
        holder.contentTextView = (TextView) view.findViewById(R.id.rc_msg);
        // LinkMovementMethod lets link spans in the notice text respond to taps.
        holder.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.rebackTextView = (TextView)view.findViewById(R.id.tv_reback);
        // Starts hidden; bindView decides on each bind whether to show it.
        holder.rebackTextView.setVisibility(View.GONE);
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, final RecallNotificationMessage content, final UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // With a null content or message nothing is set, so the row keeps the text and button
        // state it already had.
        if (content != null && message != null) {
            String str;
            // This default text is kept as is for non-group conversations. The current user gets
            // the "you recalled" string. Anyone else gets their cached name, or the raw operator
            // ID when no name is cached, followed by the "recalled a message" string.
            if (content.getOperatorId().equals(RongIM.getInstance()
                    .getCurrentUserId())) {
                str = RongContext.getInstance().getString(R.string.rc_you_recalled_a_message);
            } else {
                UserInfo user = RongUserInfoManager.getInstance()
                        .getUserInfo(content.getOperatorId());
                if (user != null && user.getName() != null) {
                    str = user.getName() + RongContext.getInstance().getString(R.string.rc_recalled_a_message);
                } else {
                    str = content.getOperatorId() + RongContext.getInstance().getString(R.string.rc_recalled_a_message);
                }
            }
            // Group chats replace the default using both the operator and the original sender. For
            // example, when the operator is another member and the sender matches UserManager's
            // ID, the result is the fixed admin-recalled-your-message line.
            if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                if (content.getOperatorId().equals(RongIM.getInstance()
                        .getCurrentUserId())) {
                    if (message.getMessage().getSenderUserId().equals(content.getOperatorId())) {
                        str = RongContext.getInstance().getString(R.string.rc_you_recalled_a_message);
                    } else {
                        // When the sender matches UserManager's ID, the operator is named as in
                        // the default text; otherwise a fixed line says the current user recalled
                        // a group member's message.
                        if(message.getMessage().getSenderUserId().equals(UserManager.getInstance().getUserId())){
                            UserInfo user = RongUserInfoManager.getInstance()
                                    .getUserInfo(content.getOperatorId());
                            if (user != null && user.getName() != null) {
                                str = user.getName() + RongContext.getInstance().getString(R.string.rc_recalled_a_message);
                            } else {
                                str = content.getOperatorId() + RongContext.getInstance().getString(R.string.rc_recalled_a_message);
                            }
                        }else{
                            str = "你撤回了一条群成员消息";
                        }
                    }
                } else {
                    if (message.getMessage().getSenderUserId().equals(content.getOperatorId())) {
                        UserInfo user = RongUserInfoManager.getInstance()
                                .getUserInfo(content.getOperatorId());
                        if (user != null && user.getName() != null) {
                            str = user.getName() + RongContext.getInstance().getString(R.string.rc_recalled_a_message);
                        } else {
                            str = content.getOperatorId() + RongContext.getInstance().getString(R.string.rc_recalled_a_message);
                        }
                        // An operator matching UserManager's ID replaces the name-based text with
                        // a fixed first-person line.
                        if (content.getOperatorId().equals(UserManager.getInstance().getUserId())) {
                            str = "你撤回了一条消息";
                        }
                    } else {
                        // The operator did not send the message, so the text depends only on
                        // whether the original sender matches UserManager's ID.
                        if(message.getMessage().getSenderUserId().equals(UserManager.getInstance().getUserId())){
                            str = "管理员撤回了一条你的消息";
                        }else {
                            str = "管理员撤回了一条群成员消息";
                        }
                    }
                }
            }

            holder.contentTextView.setText(str);
            // Milliseconds since the recall, taken from the device clock minus the recall
            // timestamp. A recall made 90000 ms ago gives 90000, which is under 120000, so
            // re-editing is still allowed.
            long time = Calendar.getInstance().getTimeInMillis()-content.getRecallTime();
            // 发起撤回通知的人，如果在2分钟内，则可以重新编辑
            boolean isNotTimeOut = time<120000?true:false;
            // The button needs all of these: the original was "RC:TxtMsg", the sender and the
            // operator both match UserManager's ID, and the window is still open. The GONE branch
            // is needed because a row bound earlier may still be VISIBLE.
            if("RC:TxtMsg".equals(content.getOriginalObjectName())
                    && message.getSenderUserId().equals(UserManager.getInstance().getUserId())&&isNotTimeOut
                    && content.getOperatorId().equals(UserManager.getInstance().getUserId())){
                holder.rebackTextView.setVisibility(View.VISIBLE);
            }else{
                holder.rebackTextView.setVisibility(View.GONE);
            }
            // The listener is set again on every bind so it captures this row's content and
            // message.
            holder.rebackTextView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    // The input is filled only when the stored text content is non-null and
                    // non-empty. The cast expects the view's context to be a
                    // ConversationActivityNew. The cursor is then placed after the last character.
                    if("RC:TxtMsg".equals(content.getOriginalObjectName())&&message.getTextMessageContent()!=null
                            &&!"".equals(message.getTextMessageContent())){
                        ((ConversationActivityNew)v.getContext()).getFragment().getEditText().getInputEditText().
                                setText(message.getTextMessageContent().toString());
                        ((ConversationActivityNew)v.getContext()).getFragment().getEditText().getInputEditText().
                                setSelection(message.getTextMessageContent().toString().length());
                    }


                }
            });

        }
    }


    /**
     * Returns null when data is null or has an empty operator ID. No group rules apply here, so
     * the operator is named whether or not they sent the message.
     */
    @Override
    public Spannable getContentSummary(Context context, RecallNotificationMessage data) {
        if (data != null && !TextUtils.isEmpty(data.getOperatorId())) {
            String str;
            if (data.getOperatorId().equals(RongIM.getInstance()
                    .getCurrentUserId())) {
                str = context.getString(R.string.rc_you_recalled_a_message);
            } else {
                UserInfo user = RongUserInfoManager.getInstance()
                        .getUserInfo(data.getOperatorId());
                if (user != null && user.getName() != null) {
                    str = user.getName() + context.getString(R.string.rc_recalled_a_message);
                } else {
                    str = data.getOperatorId() + context.getString(R.string.rc_recalled_a_message);
                }
            }
            return new SpannableString(str);
        }
        return null;
    }


    /**
     * The overload without a context gives no summary.
     */
    @Override
    public Spannable getContentSummary(RecallNotificationMessage data) {
        return null;
    }

    /**
     * Taps and long presses on the row do nothing; only the re-edit button reacts.
     */
    @Override
    public void onItemClick(View view, int position, RecallNotificationMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RecallNotificationMessage content, UIMessage message) {

    }


}
