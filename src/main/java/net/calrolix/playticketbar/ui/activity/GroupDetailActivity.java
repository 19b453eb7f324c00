/*
 * Builds the group settings screen from the shared chat-detail layout. bind gives each of the
 * three rows its label and makes this activity its listener, and onClick routes every tap by view
 * id. The group name comes straight from the "disscusionName" extra, not from a lookup. The id
 * read from "TargetId" is passed on to sub-screens under "targetId".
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
import net.calrolix.playticketbar.calrolix.message.view.GroupBanChatActivity;
import net.calrolix.playticketbar.calrolix.message.view.GroupManngerActivity;

/**
 * Settings of a group chat (the right button of the conversation): the group's name, its members,
 * group management, banning members from talking, and clearing the chat history.
 */
public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {

    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        setTitle("群组信息");
        targetId = getIntent().getStringExtra("TargetId");
        ((TextView) findViewById(R.id.chat_detail_name)).setText(getIntent().getStringExtra("disscusionName"));
        bind(R.id.chat_detail_first, "全部群成员");
        bind(R.id.chat_detail_second, "群管理");
        bind(R.id.chat_detail_third, "群禁言");
        findViewById(R.id.chat_detail_clear).setOnClickListener(this);
    }

    /**
     * Sets the label and the listener together, so every bound row reports to onClick.
     */
    private void bind(int id, String text) {
        Button button = (Button) findViewById(id);
        button.setText(text);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        // Each row maps to one screen. For example, tapping chat_detail_second opens
        // GroupManngerActivity with this group's id.
        if (v.getId() == R.id.chat_detail_first) {
            screen = TotalGroupMemberActivity.class;
        } else if (v.getId() == R.id.chat_detail_second) {
            screen = GroupManngerActivity.class;
        } else if (v.getId() == R.id.chat_detail_third) {
            screen = GroupBanChatActivity.class;
        } else {
            RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean done) {
                    ToastUtils.showShort(mContext, "已清空聊天记录");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.showShort(mContext, "清空失败");
                }
            });
            // Returns so that no screen is started after a clear.
            return;
        }
        // The extra key is lower-case "targetId", unlike the "TargetId" read in onCreate.
        startActivity(new Intent(this, screen).putExtra("targetId", targetId));
    }
}
