/*
 * Fills one list that the adapter shares by reference. Rows from GroupDbUtils go in first; a
 * successful server reply then replaces them in place and notifies the adapter. onItemClick reads
 * the tapped row from that same list. It then either forwards the message from the intent or opens
 * the group's chat.
 */
package net.calrolix.playticketbar.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.contact.adapter.GroupAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.GroupBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.GroupDbUtils;

/**
 * The user's groups (cached rows first, then the server's list). Tapping a group opens its chat;
 * when started with "isFroward" = "1", the "message" extra is forwarded to the tapped group instead.
 */
public class GroupListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private final List<GroupBean> groups = new ArrayList<>();
    private GroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("群组");
        ListView listView = (ListView) findViewById(R.id.group_listview);
        adapter = new GroupAdapter(groups);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        List<GroupBean> cached = GroupDbUtils.getInstance().queryAll();
        // A null cache is skipped, leaving the list empty until the server replies.
        if (cached != null) {
            groups.addAll(cached);
        }
        ContactModel.getInstance().getGroups(Sign.headerMap(new HashMap<String, String>()), new ApiCallBack<List<GroupBean>>() {
            @Override
            public void onSucc(List<GroupBean> data) {
                // Clearing first replaces the cached rows instead of adding duplicates; a null
                // reply leaves the list empty.
                groups.clear();
                if (data != null) {
                    groups.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                // On failure, or on a server message, the cached rows stay as they were.
                ToastUtils.showShort(mContext, "服务器错误！");
            }

            @Override
            public void onMessage(int code, String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupBean group = groups.get(position);
        Parcelable message = getIntent().getParcelableExtra("message");
        // Forwarding needs both the flag equal to exactly "1" and a Message in the "message"
        // extra. If either is missing, the tap opens the chat, even with the flag set.
        if ("1".equals(getIntent().getStringExtra("isFroward")) && message instanceof Message) {
            // The new message reuses the original's content and targets the group, whose numeric
            // id becomes the string target id; for example, id 42 gives "42".
            Message forward = Message.obtain(String.valueOf(group.getId()), Conversation.ConversationType.GROUP, ((Message) message).getContent());
            RongIM.getInstance().sendMessage(forward, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    ToastUtils.showShort(mContext, "转发成功");
                    finish();
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    // The screen stays open after a failure, so another group can be tapped.
                    ToastUtils.showShort(mContext, "转发失败");
                }
            });
        } else {
            // Opens the group's chat, with its name passed as the title.
            RongIM.getInstance().startGroupChat(mContext, String.valueOf(group.getId()), group.getName());
        }
    }
}
