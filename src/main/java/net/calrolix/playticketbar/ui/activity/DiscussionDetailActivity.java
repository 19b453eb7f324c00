/*
 * Fills the shared chat-detail layout for a discussion. The three group rows are hidden, the name
 * is filled in asynchronously from the IM client, and the clear button wipes the conversation's
 * messages and reports the outcome in a toast.
 */
package net.calrolix.playticketbar.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;

/**
 * Settings of a discussion chat (the right button of the conversation): its name, and clearing the
 * chat history.
 */
public class DiscussionDetailActivity extends BaseActivity {

    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        setTitle("讨论组详情");
        // The key is "TargetId" with a capital T. If the extra is missing, targetId is null in
        // both calls below.
        targetId = getIntent().getStringExtra("TargetId");
        // These three rows hold the group actions in GroupDetailActivity; a discussion uses none
        // of them.
        findViewById(R.id.chat_detail_first).setVisibility(View.GONE);
        findViewById(R.id.chat_detail_second).setVisibility(View.GONE);
        findViewById(R.id.chat_detail_third).setVisibility(View.GONE);
        RongIM.getInstance().getDiscussion(targetId, new RongIMClient.ResultCallback<Discussion>() {
            @Override
            public void onSuccess(Discussion discussion) {
                if (discussion != null) {
                    ((TextView) findViewById(R.id.chat_detail_name)).setText(discussion.getName());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        findViewById(R.id.chat_detail_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this DISCUSSION conversation's messages are cleared; the toast reports
                // success or failure.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.DISCUSSION, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean done) {
                        ToastUtils.showShort(mContext, "已清空聊天记录");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showShort(mContext, "清空失败");
                    }
                });
            }
        });
    }
}
