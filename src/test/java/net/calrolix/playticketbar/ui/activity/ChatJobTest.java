package net.calrolix.playticketbar.ui.activity;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.switchTo;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.view.ShareWqbActivivty;
import net.calrolix.playticketbar.calrolix.message.bean.ChatShareBean;
import net.calrolix.playticketbar.ui.fragment.ConversationFragmentEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Chat: a private conversation with text and a shared post, the receiver's list and unread count; recalling in a group. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    private static ConversationFragmentEx open(Intent chat) {
        ConversationActivityNew screen = Robolectric.buildActivity(ConversationActivityNew.class, chat).setup().get();
        assertTrue(waitFor(() -> screen.getFragment().getEditText() != null));
        return screen.getFragment();
    }

    private static void send(ConversationFragmentEx chat, String text) {
        chat.getEditText().getInputEditText().setText(text);
        ViewGroup bar = chat.getEditText();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof Button && "发送".equals(((Button) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    private static ListView messages(ConversationFragmentEx chat) {
        return (ListView) ((ViewGroup) chat.getView()).getChildAt(0);
    }

    @Test
    public void privateChatTextAndSharedPostReachTheOther() {
        Map<String, Object> me = chatLogin("钱一", "甲物流");
        Map<String, Object> other = newUser("孙二", "乙物流");
        String otherId = String.valueOf(other.get("id"));

        // The other's page caches their name for the chat and its "私信" opens the conversation.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(otherId, "孙二", Uri.parse("")));
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), otherId, "孙二");
        ConversationFragmentEx chat = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        send(chat, "");
        assertEquals(0, messages(chat).getAdapter().getCount());
        send(chat, "明天装货");
        assertTrue(waitFor(() -> messages(chat).getAdapter().getCount() == 1));
        assertEquals("", chat.getEditText().getInputEditText().getText().toString());

        // Sharing a post to that conversation from the share screen.
        ChatShareBean post = new ChatShareBean("31", "1", "", "港口今日排队", "排队两小时", "甲物流", "");
        ShareWqbActivivty share = Robolectric.buildActivity(ShareWqbActivivty.class, new Intent().putExtra("share", post)).setup().get();
        RecyclerView recent = share.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> recent.getAdapter().getItemCount() == 1));
        recent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recent.layout(0, 0, 480, 800);
        assertEquals("孙二", ((TextView) recent.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
        recent.getChildAt(0).findViewById(R.id.item_view).performClick();
        share.findViewById(R.id.bt_sure).performClick();
        assertTrue(waitFor(() -> "分享行业圈成功".equals(ShadowToast.getTextOfLatestToast())));

        // The other sees the conversation on the messages tab with two unread messages, the post last, and opens it.
        switchTo(other);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_messages).performClick();
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.main_viewpager);
        ListView conversations = (ListView) ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        assertTrue(waitFor(() -> conversations.getAdapter().getCount() == 1));
        String shown = ((TextView) row(conversations, 0)).getText().toString();
        assertTrue(shown, shown.contains(" (2)") && shown.contains("分享了一条动态"));
        conversations.performItemClick(null, 0, 0);
        ConversationFragmentEx received = open(shadowOf(main).getNextStartedActivity());
        assertTrue(waitFor(() -> messages(received).getAdapter().getCount() == 2));
        assertEquals("港口今日排队", ((TextView) row(messages(received), 1).findViewById(R.id.dynamic_name)).getText().toString());
        int[] unread = {-1};
        RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, String.valueOf(me.get("id")),
                new RongIMClient.ResultCallback<Integer>() {
                    public void onSuccess(Integer n) { unread[0] = n; }
                    public void onError(RongIMClient.ErrorCode e) { }
                });
        assertTrue(waitFor(() -> unread[0] == 0));
    }

    @Test
    public void groupOwnerRecallsAMessage() {
        Map<String, Object> me = chatLogin("李三", "丙物流");
        Object groupId = BackendServer.store.nextId() + 100;
        BackendServer.store.add("groups", BackendServer.row("id", groupId, "name", "港口车队", "image", "", "ownerId", me.get("id")));
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", groupId, "userId", me.get("id"), "role", 1, "banTalkStatus", 0, "banTalkTime", 0));

        Uri uri = Uri.parse("rong://net.calrolix.playticketbar/conversation/group?targetId=" + groupId);
        ConversationFragmentEx chat = open(new Intent(Intent.ACTION_VIEW, uri));
        send(chat, "发错了");
        ListView list = messages(chat);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));

        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, list.getAdapter().getItemId(0));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("撤回群成员消息", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        assertTrue(waitFor(() -> row(list, 0).findViewById(R.id.rc_msg) != null));
        assertEquals("你撤回了一条消息", ((TextView) row(list, 0).findViewById(R.id.rc_msg)).getText().toString());
    }
}
