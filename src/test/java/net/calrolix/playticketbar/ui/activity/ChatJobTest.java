package net.calrolix.playticketbar.ui.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.messages;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.messagesTab;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.open;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.privateChat;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.send;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.shareArticle;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.switchTo;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.contact.view.ShareWqbActivivty;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.message.bean.ChatShareBean;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.ui.fragment.ConversationFragmentEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Chat: a private conversation with text and a shared post, the receiver's list and unread count; the messages tab names
 * the senders, and a system notice's link opens it; a shared article opens its page; what the other side sends shows in
 * the open chat, where a private message offers no group recall; a text recalled in a group goes back into the box by its
 * link.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    /** Shares the item from the share screen to the one recent conversation; the name its row shows. */
    private static String share(ChatShareBean item, String done) {
        return share(Robolectric.buildActivity(ShareWqbActivivty.class, new Intent().putExtra("share", item)).setup().get(), done);
    }

    private static String share(ShareWqbActivivty share, String done) {
        RecyclerView recent = share.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> recent.getAdapter().getItemCount() == 1));
        recent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recent.layout(0, 0, 480, 800);
        String name = ((TextView) recent.getChildAt(0).findViewById(R.id.user_name)).getText().toString();
        recent.getChildAt(0).findViewById(R.id.item_view).performClick();
        share.findViewById(R.id.bt_sure).performClick();
        assertTrue(waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast())));
        return name;
    }

    @Test
    public void privateChatTextAndSharedPostReachTheOther() {
        Map<String, Object> me = chatLogin("钱一", "甲物流");
        Map<String, Object> other = newUser("孙二", "乙物流");
        String otherId = String.valueOf(other.get("id"));

        // The other's page: its "私信" opens the conversation.
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), otherId, "孙二");
        ConversationFragmentEx chat = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getFragment();
        send(chat, "");
        assertEquals(0, messages(chat).getAdapter().getCount());
        send(chat, "明天装货");
        assertTrue(waitFor(() -> messages(chat).getAdapter().getCount() == 1));
        assertEquals("", chat.getEditText().getInputEditText().getText().toString());

        // Sharing a post to that conversation from the share screen, whose list names the other.
        assertEquals("孙二", share(new ChatShareBean("31", "1", "", "港口今日排队", "排队两小时", "甲物流", ""), "分享行业圈成功"));

        // The other sees the conversation on the messages tab with two unread messages, the post last, and opens it.
        switchTo(other);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView conversations = messagesTab(main);
        assertTrue(waitFor(() -> conversations.getAdapter().getCount() == 1));
        String shown = ((TextView) row(conversations, 0)).getText().toString();
        assertTrue(shown, shown.startsWith("钱一 (2)") && shown.contains("分享了一条动态"));
        conversations.performItemClick(null, 0, 0);
        ConversationFragmentEx received = open(shadowOf(main).getNextStartedActivity()).getFragment();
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

    /** After a restart the chat is not connected; a chat opened then, whose stored token is refused, leads to the login screen. */
    @Test
    public void chatOpenedUnconnectedWithARefusedTokenLeadsToLogin() {
        chatLogin("韩一", "甲物流");
        Map<String, Object> other = newUser("杨二", "乙物流");
        RongIM.getInstance().logout();

        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), String.valueOf(other.get("id")), "杨二");
        ConversationActivityNew chat = Robolectric.buildActivity(ConversationActivityNew.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(chat::isFinishing));
        assertEquals(LoginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /** The road group "4" has its road page beside the chat: switching to it hides the road list. */
    @Test
    public void roadGroupSwitchesToItsSecondPage() {
        chatLogin("秦一", "甲物流");
        RongIM.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), "4", "甬台温路况");
        ConversationActivityNew chat = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((ViewPager) chat.findViewById(R.id.vp)).setCurrentItem(1);
        assertEquals(View.GONE, chat.findViewById(R.id.road_info_list).getVisibility());
    }

    @Test
    public void messagesTabNamesTheSenders() {
        Map<String, Object> me = chatLogin("郑一", "甲物流");
        for (Map<String, Object> sender : Arrays.asList(newUser("王二", "乙物流"), newUser("冯三", "丙物流"))) {
            switchTo(sender);
            // A chat opened by a link without a title: titled with my name, which nobody looked up before.
            ConversationActivityNew chat = open(privateChat(me));
            assertEquals("郑一", ((TextView) chat.findViewById(R.id.text_title)).getText().toString());
            send(chat.getFragment(), "在吗");
        }
        switchTo(me);
        // A system notice's link closes the conversation screen and opens the main screen on its messages tab.
        ConversationActivityNew notice = Robolectric.buildActivity(ConversationActivityNew.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://net.calrolix.playticketbar/conversation/system?targetId=1&title=系统消息&isFromPush=false"))).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(notice.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(notice).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        ListView conversations = messagesTab(main);
        assertTrue(waitFor(() -> conversations.getAdapter().getCount() == 2));
        assertEquals(new HashSet<>(Arrays.asList("王二 (1)\n在吗", "冯三 (1)\n在吗")), new HashSet<>(Arrays.asList(
                ((TextView) row(conversations, 0)).getText().toString(), ((TextView) row(conversations, 1)).getText().toString())));
    }

    @Test
    public void sharedArticleOpensItsPage() throws Exception {
        Map<String, Object> me = chatLogin("褚一", "甲物流");
        Map<String, Object> other = newUser("卫二", "乙物流");
        send(open(privateChat(other)).getFragment(), "看看这篇");
        share(shareArticle("http://a.example/p52", "http://a.example/cover.png", "运价上涨"), "分享文章成功");

        switchTo(other);
        ConversationActivityNew chat = open(privateChat(me));
        ListView list = messages(chat.getFragment());
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        ((ViewGroup) row(list, 1)).getChildAt(0).performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://a.example/p52", page.getStringExtra("WqbUrl"));
    }

    /** The other writes in their chat with me while mine stays open: it shows in my chat. */
    @Test
    public void whatTheOtherSendsShowsInTheOpenChat() {
        Map<String, Object> me = chatLogin("蒋一", "甲物流");
        Map<String, Object> other = newUser("沈二", "乙物流");
        ListView mine = messages(open(privateChat(other)).getFragment());

        switchTo(other);
        send(open(privateChat(me)).getFragment(), "船到了");

        switchTo(me);
        assertTrue(waitFor(() -> mine.getAdapter().getCount() == 1));
        assertEquals("船到了", ((TextMessage) ((UIMessage) mine.getAdapter().getItem(0)).getContent()).getContent());
        // Recalling a group member's message is not offered on a private one.
        assertFalse(mine.getOnItemLongClickListener().onItemLongClick(mine, row(mine, 0), 0, 0));
    }

    @Test
    public void groupOwnerRecallsAMessage() {
        Map<String, Object> me = chatLogin("李三", "丙物流");
        Object groupId = BackendServer.store.add("groups", BackendServer.row("name", "港口车队", "image", "", "ownerId", me.get("id"))).get("id");
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", groupId, "userId", me.get("id"), "role", 1, "banTalkStatus", 0, "banTalkTime", 0));

        Uri uri = Uri.parse("rong://net.calrolix.playticketbar/conversation/group?targetId=" + groupId);
        ConversationFragmentEx chat = open(new Intent(Intent.ACTION_VIEW, uri)).getFragment();
        send(chat, "发错了");
        ListView list = messages(chat);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));

        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, list.getAdapter().getItemId(0));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("撤回群成员消息", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        assertTrue(waitFor(() -> row(list, 0).findViewById(R.id.rc_msg) != null));
        assertEquals("你撤回了一条消息", ((TextView) row(list, 0).findViewById(R.id.rc_msg)).getText().toString());
        // Its link puts the text back into the box.
        HomeTests.tap(list, "重新编辑");
        assertEquals("发错了", chat.getEditText().getInputEditText().getText().toString());
    }
}
