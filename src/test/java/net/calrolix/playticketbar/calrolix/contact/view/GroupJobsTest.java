/*
 * Robolectric tests for groups and for sharing articles to groups and friends. Friendships come
 * from ContactJobsTest.accept and ready-made groups from MyGroupsJobTest.group. Both seed the
 * backend for the user logged in by chatLogin. Screens are driven through their list adapters and
 * started intents. Checks read the backend store, toasts, and the conversation lists of the IM SDK
 * after switchTo signs in as each receiver. Two tests feed a row back to its adapter as a recycled
 * convertView to check that a pick stays with its item rather than its view.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.messagesTab;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.send;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.switchTo;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.utils.GroupDbUtils;
import net.calrolix.playticketbar.ui.activity.ConversationActivityNew;
import net.calrolix.playticketbar.ui.activity.GroupDetailActivity;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.message.MessageTests;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;
import net.calrolix.playticketbar.calrolix.message.view.GroupBanChatActivity;
import net.calrolix.playticketbar.calrolix.message.view.GroupBanTimeSettingActivity;
import net.calrolix.playticketbar.share.bean.ArticleShareMessage;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Groups: creating one with two friends opens its chat, whose message reaches every member; the owner bans a member for
 * an hour; an article shared to two groups and to two friends reaches each friend in the group and from the sender.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @Test
    public void createGroupMessageItThenBanAMember() {
        Map<String, Object> me = chatLogin("冯一", "甲物流");
        List<Map<String, Object>> members = Arrays.asList(newUser("陈二", "乙物流"), newUser("朱三", "丙物流"));
        // Each friend must be accepted first, or the create-group list would not show them.
        for (Map<String, Object> member : members) ContactJobsTest.accept(me, member);
        // The first friend is the member banned later in the test.
        Map<String, Object> other = members.get(0);

        // Without a friend picked nothing is created; a group of the two friends opens its chat.
        CreateGroupChatActivity create = Robolectric.buildActivity(CreateGroupChatActivity.class).setup().get();
        ListView friends = create.findViewById(R.id.lv_importcustm);
        // The list holds its header rows plus the two friends.
        assertTrue(waitFor(() -> friends.getAdapter().getCount() == friends.getHeaderViewsCount() + 2));
        create.findViewById(R.id.bt_sure).performClick();
        assertEquals("请选择好友", ShadowToast.getTextOfLatestToast());
        // Every row after the headers is ticked, each given a freshly made row view instead of
        // null.
        for (int row = friends.getHeaderViewsCount(); row < friends.getAdapter().getCount(); row++) {
            friends.performItemClick(friends.getAdapter().getView(row, null, friends), row, row);
        }
        // Running the main looper lets the queued updates from the ticks finish before confirming.
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.bt_sure).performClick();
        // A one-slot array, so the waitFor lambda can store the intent it finds.
        Intent[] chat = new Intent[1];
        assertTrue(waitFor(() -> (chat[0] = shadowOf(create).getNextStartedActivity()) != null));
        List<Map<String, Object>> groups = BackendServer.store.where("groups", "ownerId", me.get("id"));
        assertEquals(1, groups.size());
        Object groupId = groups.get(0).get("id");
        // Three group users: the owner plus the two friends.
        assertEquals(3, BackendServer.store.where("groupUsers", "groupId", groupId).size());
        // The chat is opened by URI; its path names a group conversation and targetId carries the
        // new group's id.
        assertEquals("/conversation/group", chat[0].getData().getPath());
        assertEquals(String.valueOf(groupId), chat[0].getData().getQueryParameter("targetId"));

        // The first message goes to the group.
        ActivityController<ConversationActivityNew> sent = Robolectric.buildActivity(ConversationActivityNew.class, chat[0]).setup();
        // Sending has to wait until the conversation fragment has its input box.
        assertTrue(waitFor(() -> sent.get().getFragment().getEditText() != null));
        send(sent.get().getFragment(), "明早七点装车");
        sent.pause().stop().destroy(); // logging out closes every screen

        // The owner bans a member: no time chosen is refused, then one hour.
        GroupBanChatActivity ban = Robolectric.buildActivity(GroupBanChatActivity.class,
                new Intent().putExtra("targetId", String.valueOf(groupId))).setup().get();
        ListView people = ban.findViewById(R.id.total_listview);
        // Four rows for three people: the search starts at row 1, so row 0 is never matched.
        assertTrue(waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() == 4));
        int memberRow = -1;
        for (int i = 1; i < people.getAdapter().getCount(); i++) {
            // Both ids go through String.valueOf, so a number and a string holding the same id
            // compare equal.
            if (String.valueOf(other.get("id")).equals(String.valueOf(((GroupUserItem) people.getAdapter().getItem(i)).getUserId()))) {
                memberRow = i;
            }
        }
        people.performItemClick(null, memberRow, memberRow);
        GroupBanTimeSettingActivity time = Robolectric.buildActivity(GroupBanTimeSettingActivity.class,
                shadowOf(ban).getNextStartedActivity()).setup().get();
        time.findViewById(R.id.sure_textview).performClick();
        // Confirming with no duration chosen is refused.
        assertEquals("请选择禁言时间!", ShadowToast.getTextOfLatestToast());
        time.findViewById(R.id.onehour).performClick();
        time.findViewById(R.id.sure_textview).performClick();
        // The result of waitFor is not asserted here; the next line checks the toast itself.
        waitFor(() -> "禁言成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("禁言成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> banned = BackendServer.store.where("groupUsers", g -> BackendServer.Store.same(g.get("groupId"), groupId)
                && BackendServer.Store.same(g.get("userId"), other.get("id"))).get(0);
        assertEquals(1, banned.get("banTalkStatus"));
        // One hour is stored as 60, and banTalkStatus 1 marks the member as banned.
        assertEquals(60, banned.get("banTalkTime"));

        // Each member's messages tab shows the group with the message unread.
        for (Map<String, Object> member : members) {
            // switchTo signs in as the member, and a new MainActivity's messages tab lists that
            // member's conversations.
            switchTo(member);
            ListView conversations = messagesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
            assertTrue(waitFor(() -> conversations.getAdapter().getCount() == 1));
            String shown = ((TextView) conversations.getAdapter().getView(0, null, conversations)).getText().toString();
            // The row must end with " (1)" and the message on the next line: one unread message,
            // the one the owner sent. The row text is the assertion message, so a failure shows
            // it.
            assertTrue(shown, shown.endsWith(" (1)\n明早七点装车"));
        }
    }

    @Test
    public void aCustomBanOfMoreThanThirtyDaysIsRefused() {
        Map<String, Object> me = chatLogin("韩一", "甲物流");
        Map<String, Object> other = newUser("杨二", "乙物流");
        Object groupId = MyGroupsJobTest.group("韩一、杨二", me, 1, other);

        // From the group's settings, 群禁言, the member, then 40 custom days.
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("TargetId", String.valueOf(groupId))).setup().get();
        // chat_detail_third on the group's settings opens the ban screen.
        detail.findViewById(R.id.chat_detail_third).performClick();
        GroupBanChatActivity ban = Robolectric.buildActivity(GroupBanChatActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView people = ban.findViewById(R.id.total_listview);
        // Three rows for two people, the owner and the other member.
        assertTrue(waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() == 3));
        HomeTests.tap(people, "杨二");
        GroupBanTimeSettingActivity time = Robolectric.buildActivity(GroupBanTimeSettingActivity.class,
                shadowOf(ban).getNextStartedActivity()).setup().get();
        ((EditText) time.findViewById(R.id.DIYday)).setText("40");
        // A custom day count of 40 with a preset also tapped is still refused, because it is over
        // 30.
        time.findViewById(R.id.oneday).performClick();
        time.findViewById(R.id.sure_textview).performClick();
        assertEquals("禁言时间不能大于30天!", ShadowToast.getTextOfLatestToast());
        assertTrue(HomeTests.answered());
        Map<String, Object> member = BackendServer.store.where("groupUsers", g -> BackendServer.Store.same(g.get("groupId"), groupId)
                && BackendServer.Store.same(g.get("userId"), other.get("id"))).get(0);
        // banTalkStatus 0: the refused ban left the member free to talk.
        assertEquals(0, member.get("banTalkStatus"));
    }

    @Test
    public void articleSharedToTwoGroupsAndTwoFriendsReachesEach() throws Exception {
        Map<String, Object> me = chatLogin("秦一", "甲物流");
        List<Map<String, Object>> members = Arrays.asList(newUser("尤二", "乙物流"), newUser("许三", "丙物流"));
        for (Map<String, Object> member : members) ContactJobsTest.accept(me, member);
        // A group with each friend, as the backend is set up with them.
        List<Object> groupIds = new ArrayList<>();
        // groupIds.get(i) is the group of members.get(i) with me, and the final check relies on
        // this pairing.
        for (Map<String, Object> member : members) groupIds.add(MyGroupsJobTest.group("秦一、" + member.get("name"), me, 1, member));

        // An article shared from its page to both groups.
        ShareWqbActivivty share = MessageTests.shareArticle("http://a.example/p61", "http://a.example/cover61.png", "港口限行");
        share.findViewById(R.id.choosegroup).performClick();
        ChooseGroupActivity choose = Robolectric.buildActivity(ChooseGroupActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        ListView groups = choose.findViewById(R.id.contact_lv);
        // Both groups with me are listed after the headers.
        assertTrue(waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == groups.getHeaderViewsCount() + 2));
        HomeTests.tap(groups, "秦一、尤二");
        HomeTests.tap(groups, "秦一、许三");
        // Toasts are cleared so the count shows one toast per group shared to: 2 for two groups.
        ShadowToast.reset();
        choose.findViewById(R.id.bt_sure).performClick();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertEquals("分享文章成功", ShadowToast.getTextOfLatestToast());

        // And to both friends on 选择好友, whose list shows them above its 确定.
        assertTrue(share.findViewById(R.id.choose).getHeight() > 0);
        // The height check above shows the 选择好友 button was laid out before it is clicked.
        share.findViewById(R.id.choose).performClick();
        ChooseFriendActivity pick = Robolectric.buildActivity(ChooseFriendActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        // Running the main looper lets the friend list fill before the taps.
        ShadowLooper.idleMainLooper();
        for (Map<String, Object> member : members) HomeTests.tap(pick.findViewById(R.id.contact_lv), (String) member.get("name"));
        // A non-zero height shows 确定 is laid out below the friends.
        assertTrue(pick.findViewById(R.id.bt_sure).getHeight() > 0);
        ShadowToast.reset();
        pick.findViewById(R.id.bt_sure).performClick();
        // One toast per friend shared to gives two.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));

        // Each friend holds the article in the group with me and from me.
        for (int i = 0; i < members.size(); i++) {
            switchTo(members.get(i));
            Set<String> received = new HashSet<>();
            // Each conversation is keyed as "targetId title", and each one's latest message is
            // read as an ArticleShareMessage.
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                public void onSuccess(List<Conversation> list) {
                    for (Conversation c : list) received.add(c.getTargetId() + " " + ((ArticleShareMessage) c.getLatestMessageContent()).getTitle());
                }
                public void onError(RongIMClient.ErrorCode e) { }
            });
            assertTrue(waitFor(() -> received.size() == 2));
            // One entry comes from the group, keyed by its group id, and one from the private
            // chat, keyed by my user id.
            assertEquals(new HashSet<>(Arrays.asList(groupIds.get(i) + " 港口限行", me.get("id") + " 港口限行")), received);
        }
    }

    @Test
    public void aFriendPickedToShareToKeepsItsMarkWhenTheRowsAreReused() throws Exception {
        Map<String, Object> me = chatLogin("严一", "甲物流");
        for (Map<String, Object> friend : Arrays.asList(newUser("华二", "乙物流"), newUser("金三", "丙物流"))) ContactJobsTest.accept(me, friend);
        ShareWqbActivivty share = MessageTests.shareArticle("http://a.example/p81", "http://a.example/cover81.png", "堆场开放");
        share.findViewById(R.id.choose).performClick();
        ChooseFriendActivity pick = Robolectric.buildActivity(ChooseFriendActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ListView friends = pick.findViewById(R.id.contact_lv);
        // The tap marks 华二 as picked.
        HomeTests.tap(friends, "华二");

        // Scrolling hands the picked row to the other friend, then a row back to the picked one.
        View row = HomeTests.viewWithText(friends, "华二");
        while (row.getParent() != friends) row = (View) row.getParent();
        // The neighbour is the next row when the pick is the first data row, otherwise the
        // previous one. For example, with 1 header and the pick at 1, the other row is 2.
        int picked = friends.getPositionForView(row), other = picked == friends.getHeaderViewsCount() ? picked + 1 : picked - 1;
        // Passing the picked row's view as convertView acts out recycling, and the other friend
        // must get the unselected frame.
        View reused = friends.getAdapter().getView(other, row, friends);
        assertEquals(R.drawable.unselected_frame, shadowOf(((ImageView) reused.findViewById(R.id.iv_selected2)).getDrawable()).getCreatedFromResId());
        // Binding the same view back to the picked position must bring the selected frame back, so
        // the mark belongs to the item, not the view.
        View back = friends.getAdapter().getView(picked, reused, friends);
        assertEquals(R.drawable.selected_frame, shadowOf(((ImageView) back.findViewById(R.id.iv_selected2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aGroupPickedToShareToKeepsItsMarkWhenTheRowsAreReused() throws Exception {
        Map<String, Object> me = chatLogin("云一", "甲物流");
        for (Map<String, Object> member : Arrays.asList(newUser("苏二", "乙物流"), newUser("潘三", "丙物流"))) {
            ContactJobsTest.accept(me, member);
            MyGroupsJobTest.group("云一、" + member.get("name"), me, 1, member);
        }
        ShareWqbActivivty share = MessageTests.shareArticle("http://a.example/p82", "http://a.example/cover82.png", "闸口畅通");
        share.findViewById(R.id.choosegroup).performClick();
        ChooseGroupActivity choose = Robolectric.buildActivity(ChooseGroupActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        ListView groups = choose.findViewById(R.id.contact_lv);
        // Both groups with me are listed after the headers.
        assertTrue(waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == groups.getHeaderViewsCount() + 2));
        assertTrue(HomeTests.answered());
        // The tap marks 云一、苏二 as picked.
        HomeTests.tap(groups, "云一、苏二");

        // Scrolling hands the picked row to the other group, then a row back to the picked one.
        View row = HomeTests.viewWithText(groups, "云一、苏二");
        while (row.getParent() != groups) row = (View) row.getParent();
        // Same neighbour rule as in the friend test: the next row for the first data row, the
        // previous one otherwise.
        int picked = groups.getPositionForView(row), other = picked == groups.getHeaderViewsCount() ? picked + 1 : picked - 1;
        // The reused view bound to the other group must show unselected.
        View reused = groups.getAdapter().getView(other, row, groups);
        assertEquals(R.drawable.unselected_frame, shadowOf(((ImageView) reused.findViewById(R.id.iv_selected2)).getDrawable()).getCreatedFromResId());
        View back = groups.getAdapter().getView(picked, reused, groups);
        // Bound back to the picked group, it must show selected again.
        assertEquals(R.drawable.selected_frame, shadowOf(((ImageView) back.findViewById(R.id.iv_selected2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void friendSearchClearedThenCancelledKeepsThePicker() {
        Map<String, Object> me = chatLogin("吕一", "甲物流");
        Map<String, Object> friend = newUser("施二", "乙物流");
        ContactJobsTest.accept(me, friend);

        // On 选择好友 a search for the friend finds it; clearing the text leaves no stale row, and cancel goes back.
        ChooseFriendActivity pick = Robolectric.buildActivity(ChooseFriendActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView results = pick.findViewById(R.id.lv_search);
        // Tapping rl_search opens the search box.
        pick.findViewById(R.id.rl_search).performClick();
        EditText query = pick.findViewById(R.id.ct_seek);
        query.requestFocus();
        query.setText("施二");
        ShadowLooper.idleMainLooper();
        // The search for the friend's name finds one row.
        assertEquals(1, results.getAdapter().getCount());
        query.setText("");
        ShadowLooper.idleMainLooper();
        // With the text cleared, the results list draws no rows.
        assertEquals(0, results.getChildCount());
        // Cancel leaves the search and shows rl_content again.
        pick.findViewById(R.id.tv_cancle).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, pick.findViewById(R.id.rl_content).getVisibility());
    }

    @Test
    public void articleSharedToAGroupMadeSinceTheLastVisitReachesIt() throws Exception {
        Map<String, Object> me = chatLogin("吕一", "甲物流");
        List<Map<String, Object>> members = Arrays.asList(newUser("施二", "乙物流"), newUser("张三", "丙物流"));
        for (Map<String, Object> member : members) ContactJobsTest.accept(me, member);
        // At first only the group with 施二 exists.
        MyGroupsJobTest.group("吕一、施二", me, 1, members.get(0));

        // The first visit to 选择群 keeps the one group for the next.
        ShareWqbActivivty share = MessageTests.shareArticle("http://a.example/p71", "http://a.example/cover71.png", "码头开放");
        share.findViewById(R.id.choosegroup).performClick();
        // The first visit to 选择群 saves the groups it loads into the local GroupDbUtils table.
        Robolectric.buildActivity(ChooseGroupActivity.class, shadowOf(share).getNextStartedActivity()).setup();
        // The local table holds the one group before the second group is made.
        assertTrue(waitFor(() -> GroupDbUtils.getInstance().queryAll().size() == 1));

        // A group made since then is listed too, and the article goes to it when it is tapped.
        Object made = MyGroupsJobTest.group("吕一、张三", me, 1, members.get(1));
        share.findViewById(R.id.choosegroup).performClick();
        ChooseGroupActivity choose = Robolectric.buildActivity(ChooseGroupActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        ListView groups = choose.findViewById(R.id.contact_lv);
        // The second visit lists both groups, so the saved local copy does not hide the group made
        // since then.
        assertTrue(waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == groups.getHeaderViewsCount() + 2));
        HomeTests.tap(groups, "吕一、张三");
        ShadowToast.reset();
        choose.findViewById(R.id.bt_sure).performClick();
        // Sharing to one group gives one toast.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1));
        assertEquals("分享文章成功", ShadowToast.getTextOfLatestToast());

        switchTo(members.get(1));
        Set<String> received = new HashSet<>();
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            public void onSuccess(List<Conversation> list) {
                for (Conversation c : list) received.add(c.getTargetId() + " " + ((ArticleShareMessage) c.getLatestMessageContent()).getTitle());
            }
            public void onError(RongIMClient.ErrorCode e) { }
        });
        assertTrue(waitFor(() -> received.size() == 1));
        // 张三 was not in the first group, so the only conversation is the article in the new group.
        assertEquals(new HashSet<>(Arrays.asList(made + " 码头开放")), received);
    }
}
