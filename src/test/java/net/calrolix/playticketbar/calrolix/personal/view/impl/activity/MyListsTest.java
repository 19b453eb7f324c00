/*
 * Covers the personal-center lists: demands, collections, visitors, invitation codes and
 * invitations, posts written and joined, likes on those posts, the me tab's authentication prompt,
 * and events. Each test seeds the server store, either directly or through FindTests.send as a
 * given user, logs in, then builds a screen and reads its rendered rows. ListView rows are read
 * through rowText, which asks the adapter for a fresh row view. RecyclerView rows are read through
 * shown, which lays the list out and joins its texts. Several tests change the server state, the
 * network or the binding between two reads to see how the screen reacts.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.answered;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.FindTests;
import net.calrolix.playticketbar.calrolix.find.view.HairActivityActivity;
import net.calrolix.playticketbar.calrolix.personal.PersonalTests;
import net.calrolix.playticketbar.calrolix.personal.view.impl.fragment.UserDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** My posts and the posts I joined, my events (one published from 我的活动's 发活动 for 1-10 people and kept by the server), my authentication on the me tab, my demands, my collections, my visitors, filling an invitation code and the inviter's list of invitations. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /**
     * Builds the row at position straight from the adapter, with a throwaway FrameLayout as
     * parent, so its text can be read even when the ListView has not laid out any children. The
     * list must already have an adapter, which is why callers first wait for one.
     */
    private static String rowText(BaseActivity screen, int listId, int position, int textId) {
        ListAdapter adapter = ((ListView) screen.findViewById(listId)).getAdapter();
        View row = adapter.getView(position, null, new FrameLayout(screen));
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void collectionsVisitorsAndInvitations() {
        // The inviter is created without being logged in. It serves as the collected user, the
        // visitor and, later, the owner of the invitation code.
        Map<String, Object> inviter = newUser("钱一", "癸物流");
        Map<String, Object> me = loginAs(newUser("孙二", "甲乙物流"));
        // Rows are written straight into the store for the logged-in user, so each list has
        // content before its screen opens.
        BackendServer.store.add("collections", BackendServer.row("userId", me.get("id"), "type", 1, "collectId", inviter.get("id"),
                "targetId", inviter.get("id"), "name", "钱一", "company", "癸物流", "words", "调度", "time", 1500000000));
        BackendServer.store.add("visitors", BackendServer.row("userId", me.get("id"), "visitorId", inviter.get("id"), "time", 1500000000));

        // This trend row, owned by the user, is what the demands screen is expected to list first.
        BackendServer.store.add("trends", BackendServer.row("userId", me.get("id"), "targetType", 3, "targetId", 90001,
                "title", "求购二手挂车", "content", "九成新", "status", 0, "time", 1500000000));
        MyDemandActivity demands = Robolectric.buildActivity(MyDemandActivity.class).setup().get();
        // The adapter is set only after the asynchronous load, so its presence is the sign that
        // the data has arrived.
        assertTrue(waitFor(() -> ((ListView) demands.findViewById(R.id.listview_myDemand)).getAdapter() != null));
        assertEquals("求购二手挂车", rowText(demands, R.id.listview_myDemand, 0, R.id.txt_demand_title));

        MyCollection_Activity collections = Robolectric.buildActivity(MyCollection_Activity.class).setup().get();
        assertTrue(waitFor(() -> ((ListView) collections.findViewById(R.id.myCollectionListView)).getAdapter() != null));
        assertEquals("钱一", rowText(collections, R.id.myCollectionListView, 0, R.id.name));

        MyCallerActivity callers = Robolectric.buildActivity(MyCallerActivity.class).setup().get();
        assertTrue(waitFor(() -> ((ListView) callers.findViewById(R.id.callerListView)).getAdapter() != null));
        ListAdapter visitors = ((ListView) callers.findViewById(R.id.callerListView)).getAdapter();
        // The visitor is read at the last position, so any earlier entries in the visitor list do
        // not affect the check.
        assertEquals("钱一", rowText(callers, R.id.callerListView, visitors.getCount() - 1, R.id.name));

        Invitation_CodeActivity code = Robolectric.buildActivity(Invitation_CodeActivity.class).setup().get();
        click(code.findViewById(R.id.next));
        // An empty code is rejected locally, without waiting.
        assertEquals("邀请码不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.text_Code)).setText("NOSUCHCODE");
        click(code.findViewById(R.id.next));
        assertTrue(waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast())));
        // The inviter is given its code only now, after the unknown-code attempt, by writing into
        // its stored user map.
        inviter.put("invitedCode", "YQ777");
        ((EditText) code.findViewById(R.id.text_Code)).setText("YQ777");
        click(code.findViewById(R.id.next));
        assertTrue(waitFor(() -> "您的邀请码已提交成功!".equals(ShadowToast.getTextOfLatestToast())));
        // Accepting the code records the inviter's id as invitedBy on this user.
        assertEquals(inviter.get("id"), me.get("invitedBy"));

        // Logging in as the inviter shows the invitation list from its side, where the invited
        // user must appear first.
        loginAs(inviter);
        MyInvitation_Activity invitations = Robolectric.buildActivity(MyInvitation_Activity.class).setup().get();
        assertTrue(waitFor(() -> ((ListView) invitations.findViewById(R.id.callerListView)).getAdapter() != null));
        assertEquals("孙二", rowText(invitations, R.id.callerListView, 0, R.id.name));
    }

    @Test
    public void aCollectionRemovedOfflineIsListedOnceAfterRetry() throws Exception {
        Map<String, Object> other = newUser("蒋三", "寅物流");
        Map<String, Object> me = loginAs(newUser("沈四", "巳物流"));
        // The collection goes through the app's API as this user, so the list starts with exactly
        // one entry.
        FindTests.send(me, "mine/collection/add", "collectionId", String.valueOf(other.get("id")), "type", "USER_PROFILE");
        UserDetailFragment tab = PersonalTests.meTab();
        click(tab.getView().findViewById(R.id.myCollections));
        // The collections screen is reached through the me tab's entry, as a user would reach it.
        MyCollection_Activity collections = next(tab.getActivity(), MyCollection_Activity.class);
        ListView list = (ListView) collections.findViewById(R.id.myCollectionListView);
        assertTrue(waitFor(() -> list.getAdapter() != null));

        // The active network info is saved so that it can be restored after the removal has been
        // tried with no active network.
        ConnectivityManager network = (ConnectivityManager) collections.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        // The removal is attempted with no network: a long press on the first row, then confirming
        // the dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        // With the network back, retry reloads the list. One entry named as the collected user
        // shows the collection is listed once.
        click(collections.findViewById(R.id.exception_retry));
        assertTrue(answered());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("蒋三", rowText(collections, R.id.myCollectionListView, 0, R.id.name));
    }

    /**
     * Waits until the recycler list has at least one item, then lays it out so its children exist.
     * It joins all their texts with "|" so tests can check presence and absence with contains. The
     * joined string also serves as the assertion message.
     */
    private static String shown(BaseActivity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        FindTests.layout(list);
        return String.join("|", FindTests.texts(list));
    }

    @Test
    public void myPostsAndJoinedPosts() throws Exception {
        Map<String, Object> other = newUser("郑十", "壬物流");
        Map<String, Object> me = loginAs(newUser("吴九", "辛物流"));
        // There are three posts, one by this user and two by the other. The user then likes only
        // the hiring post, which makes it a joined post.
        FindTests.send(me, "trends/addActive", "targetType", "1", "content", "今天到港三车");
        FindTests.send(other, "trends/addActive", "targetType", "1", "content", "招聘司机两名");
        FindTests.send(other, "trends/addActive", "targetType", "1", "content", "北仑有空车");
        // The hiring post's targetId is looked up in the store so that exactly that post gets the
        // like.
        Object hiring = BackendServer.store.one("trends", "content", "招聘司机两名").get("targetId");
        FindTests.send(me, "trends/praise", "targetId", String.valueOf(hiring));

        UserDetailFragment tab = PersonalTests.meTab();
        click(tab.getView().findViewById(R.id.myDynamicCondition));
        // My posts is opened with the intent the me tab started, so any extras the tab adds reach
        // the screen.
        Intent opened = Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        String mine = shown(Robolectric.buildActivity(MyHairDynamicActivity.class, opened).setup().get());
        // The user's own post is listed, but the other user's post the user liked is not.
        assertTrue(mine, mine.contains("今天到港三车") && !mine.contains("招聘司机两名"));

        String joined = shown(Robolectric.buildActivity(MyJoinDynamicActivity.class).setup().get());
        // Joined posts must hold the liked post only. The other user's unliked post and the user's
        // own post must be absent, and no 置顶 label may appear.
        assertTrue(joined, joined.contains("招聘司机两名") && !joined.contains("北仑有空车") && !joined.contains("今天到港三车")
                && !joined.contains("置顶"));
    }

    @Test
    public void aLikeOnAJoinedPostStaysWhenItsRowIsBoundAgain() throws Exception {
        Map<String, Object> other = newUser("秦五", "午物流");
        Map<String, Object> me = loginAs(newUser("许六", "未物流"));
        FindTests.send(other, "trends/addActive", "targetType", "1", "content", "镇海缺车两台");
        Object post = BackendServer.store.one("trends", "content", "镇海缺车两台").get("targetId");
        // A comment makes the other user's post a joined one without liking it, so the count shown
        // later must be exactly 1 from this single like.
        FindTests.send(me, "trends/addComment", "targetId", String.valueOf(post), "content", "有车");

        MyJoinDynamicActivity joined = Robolectric.buildActivity(MyJoinDynamicActivity.class).setup().get();
        shown(joined);
        RecyclerView list = (RecyclerView) joined.findViewById(R.id.recycler);
        // The tap sends the like, and answered() must confirm the reply before the row is rebound.
        click(list.getChildAt(0).findViewById(R.id.praise_layout));
        assertTrue(answered());
        // The row scrolled off and back is bound again from its post.
        list.getAdapter().notifyDataSetChanged();
        FindTests.layout(list);
        assertTrue(list.getChildAt(0).findViewById(R.id.praise).isActivated());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.praiseNum)).getText().toString());
    }

    @Test
    public void aLikeOnMyPostStaysWhenItsRowIsBoundAgain() throws Exception {
        // This is the same check on the user's own post. Here the like button is im_praise and the
        // count reads "+1点赞".
        Map<String, Object> me = loginAs(newUser("何七", "申物流"));
        FindTests.send(me, "trends/addActive", "targetType", "1", "content", "梅山港今晚有船");

        UserDetailFragment tab = PersonalTests.meTab();
        click(tab.getView().findViewById(R.id.myDynamicCondition));
        MyHairDynamicActivity mine = Robolectric.buildActivity(MyHairDynamicActivity.class,
                Shadows.shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        shown(mine);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycler);
        // The tap sends the like, and answered() must report the reply before the rebinding below.
        click(list.getChildAt(0).findViewById(R.id.im_praise));
        assertTrue(answered());
        // The row scrolled off and back is bound again from its post.
        list.getAdapter().notifyDataSetChanged();
        FindTests.layout(list);
        assertTrue(list.getChildAt(0).findViewById(R.id.im_praise).isActivated());
        assertEquals("+1点赞", ((TextView) list.getChildAt(0).findViewById(R.id.tv_praise_num)).getText().toString());
    }

    @Test
    public void meTabShowsTheAuthenticationByUid() {
        Map<String, Object> me = loginAs(newUser("冯七", "己物流"));
        UserDetailFragment tab = PersonalTests.meTab();
        TextView prompt = (TextView) tab.getView().findViewById(R.id.authentication1);
        assertTrue(waitFor(() -> "立即认证".equals(prompt.getText().toString())));
        assertTrue(answered()); // the tab asks twice as it opens (bind, resume): both answers are in before the change

        // The stored user gains a first image, a type and status 1. onResume then makes the tab
        // ask again, and the prompt must change from 立即认证 to 完善认证.
        me.put("authImageOne", "http://static.service.example/auth/" + me.get("id") + "-1.jpg");
        me.put("authType", "ID_CARD");
        me.put("authenticationStatus", 1);
        tab.onResume();
        assertTrue(waitFor(() -> "完善认证".equals(prompt.getText().toString())));
    }

    @Test
    public void myEventsListThePublishedAndTheJoinedOne() throws Exception {
        Map<String, Object> other = newUser("褚四", "卯物流");
        Map<String, Object> me = loginAs(newUser("卫五", "辰物流"));
        // The event time is in seconds: the current epoch milliseconds divided by 1000, plus 86400
        // for one day ahead.
        long tomorrow = System.currentTimeMillis() / 1000 + 86400;
        FindTests.send(other, "trends/addActive", "targetType", "2", "activityName", "港区安全培训", "content", "必到",
                "eventTime", String.valueOf(tomorrow), "address", "宁波镇海", "predictCount", "30");
        // Applying to the other user's event, found by name in the store, makes it this user's
        // joined event.
        FindTests.send(me, "trends/addEventApply", "activityId", String.valueOf(BackendServer.store.one("trends", "activityName", "港区安全培训").get("targetId")));
        // 我的活动 (which nothing in the app opens): its 发活动 publishes the user's own event.
        MyActiveActivity before = Robolectric.buildActivity(MyActiveActivity.class).setup().get();
        // txt_right is the 发活动 action, and it opens the event publishing screen.
        click(before.findViewById(R.id.txt_right));
        HairActivityActivity event = next(before, HairActivityActivity.class);
        FindTests.publishEvent(event, "北仑车队茶话会", "欢迎参加", "北仑");
        // publishEvent is given no people count, yet the field must read 1-10人.
        assertEquals("1-10人", ((EditText) event.findViewById(R.id.edit_activity_peoplenum)).getText().toString());
        // Exactly one trend row belongs to this user after publishing, and its address ends with
        // the entered 北仑.
        List<Map<String, Object>> kept = BackendServer.store.where("trends", "userId", me.get("id"));
        assertEquals(1, kept.size());
        assertTrue(String.valueOf(kept.get(0).get("address")).endsWith("北仑"));

        // A fresh 我的活动 must list the published event on one list and the joined event on the
        // other.
        MyActiveActivity events = Robolectric.buildActivity(MyActiveActivity.class).setup().get();
        assertTrue(waitFor(() -> ((ListView) events.findViewById(R.id.listview_myactive)).getAdapter() != null));
        assertEquals("北仑车队茶话会", rowText(events, R.id.listview_myactive, 0, R.id.txt_find_activity_title));
        assertEquals("港区安全培训", rowText(events, R.id.listview_myjoinactive, 0, R.id.txt_find_activity_title));
        String when = rowText(events, R.id.listview_myjoinactive, 0, R.id.txt_activity_date);
        // The joined event's date must show as a four-digit year, two-digit month and day, then
        // hour and minute.
        assertTrue(when, when.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }
}
