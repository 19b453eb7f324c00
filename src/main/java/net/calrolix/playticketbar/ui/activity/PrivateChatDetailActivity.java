/*
 * Shows the settings page of a one-to-one chat, reading the peer's id and name from the launching
 * intent. The id is kept in a field because both active controls need it: the first button opens
 * the peer's profile page, and any other click clears the local history of the private
 * conversation with that peer through RongIM, reporting the outcome with a toast.
 */
package net.calrolix.playticketbar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

/**
 * Settings of a one-to-one chat (the right button of the conversation): the friend's name, their
 * profile, and clearing the chat history.
 */
public class PrivateChatDetailActivity extends BaseActivity implements View.OnClickListener {

    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        setTitle("聊天详情");
        // Null when the launcher omits "TargetId"; both actions then pass that null on unchanged.
        targetId = getIntent().getStringExtra("TargetId");
        ((TextView) findViewById(R.id.chat_detail_name)).setText(getIntent().getStringExtra("friendName"));
        Button profile = (Button) findViewById(R.id.chat_detail_first);
        profile.setText("查看资料");
        profile.setOnClickListener(this);
        // This page uses only the first button and the clear row of the layout, so the two other
        // buttons are hidden.
        findViewById(R.id.chat_detail_second).setVisibility(View.GONE);
        findViewById(R.id.chat_detail_third).setVisibility(View.GONE);
        findViewById(R.id.chat_detail_clear).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_detail_first) {
            startActivity(new Intent(this, UserPersonDetailActivity.class).putExtra("userId", targetId));
            return;
        }
        // Only the profile button and the clear row get this listener, so any click that reaches
        // here came from the clear row.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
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
}
