/*
 * Drives the group member management screen, reached from the group detail screen, against rows
 * written directly into the BackendServer store. One test seeds an owner with role 1 and a member
 * with role 3, then long-presses each row. It expects the owner's own row to be refused, the
 * dialog's first option to raise the member's stored role to 2 and relabel the row, and a second
 * promotion to be refused. The other test types a search, clears it and types another name before
 * the reload answers, and expects only the matching member to be listed. openManager and longPress
 * supply the navigation and a simulated long press.
 */
package net.calrolix.playticketbar.calrolix.message.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.answered;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;
import net.calrolix.playticketbar.ui.activity.GroupDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Group management: from the group's settings the owner makes a member a manager, and never himself. */
@RunWith(RobolectricTestRunner.class)
public class GroupManagerJobTest {

    @Test
    public void ownerMakesAMemberManager() {
        Map<String, Object> me = chatLogin("秦一", "甲物流");
        Map<String, Object> other = newUser("许二", "乙物流");
        // The group and both membership rows go straight into the store, and the screen loads them
        // through its normal requests; here role 1 is the owner and role 3 a plain member.
        Map<String, Object> group = BackendServer.store.add("groups", BackendServer.row("name", "港区群", "image", "", "ownerId", me.get("id")));
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", group.get("id"), "userId", me.get("id"), "role", 1, "banTalkStatus", 0, "banTalkTime", 0));
        // The returned row is kept and polled later, which relies on the store changing this same
        // map when the role is updated.
        Map<String, Object> member = BackendServer.store.add("groupUsers", BackendServer.row("groupId", group.get("id"), "userId", other.get("id"),
                "role", 3, "banTalkStatus", 0, "banTalkTime", 0));

        GroupManngerActivity manage = openManager(group.get("id"));
        ListView list = manage.findViewById(R.id.total_listview);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // The test does not fix the list order, so mine is the owner's index: 0 if the first
        // item's user id matches the owner, otherwise 1. The member is then always at 1 - mine.
        int mine = String.valueOf(me.get("id")).equals(String.valueOf(((GroupUserItem) list.getAdapter().getItem(0)).getUserId())) ? 0 : 1;

        // The owner cannot change his own role.
        longPress(list, mine);
        assertEquals("不可以对自己进行操作!", ShadowToast.getTextOfLatestToast());

        longPress(list, 1 - mine);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // d0 is the dialog's first option; the two waits that follow show that it sets role 2 both
        // in the store row and in the adapter's item.
        dialog.findViewById(R.id.d0).performClick();
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(member.get("role"))));
        assertTrue(waitFor(() -> ((GroupUserItem) list.getAdapter().getItem(1 - mine)).getRole() == 2));
        // A fresh getView call with a throwaway parent inflates the row as the adapter would now
        // draw it, so the label reflects the updated item.
        View row = list.getAdapter().getView(1 - mine, null, new FrameLayout(manage));
        assertEquals("管理员", ((TextView) row.findViewById(R.id.group_manngerText)).getText().toString());

        // A manager is not made manager again.
        longPress(list, 1 - mine);
        // The same option on a member who already has role 2 is refused with a toast, and no
        // request is waited for.
        ShadowDialog.getLatestDialog().findViewById(R.id.d0).performClick();
        assertEquals("该群员已经是管理员了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewNameTypedWhileTheClearedSearchReloadsListsOnlyThatMember() {
        Map<String, Object> me = chatLogin("秦三", "丙物流");
        Map<String, Object> other = newUser("许四", "丁物流");
        Map<String, Object> group = BackendServer.store.add("groups", BackendServer.row("name", "码头群", "image", "", "ownerId", me.get("id")));
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", group.get("id"), "userId", me.get("id"), "role", 1, "banTalkStatus", 0, "banTalkTime", 0));
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", group.get("id"), "userId", other.get("id"), "role", 3, "banTalkStatus", 0, "banTalkTime", 0));

        GroupManngerActivity manage = openManager(group.get("id"));
        ListView list = manage.findViewById(R.id.total_listview);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));

        // A search, cleared (which reloads the members) and another name typed before the reload comes back.
        EditText search = manage.findViewById(R.id.group_member_search);
        // Each setText fires the search field's watcher; the third name is typed before the reload
        // started by the empty text has been answered.
        search.setText("秦三");
        search.setText("");
        search.setText("许四");
        // answered() waits until pending backend replies, including that full reload, have been
        // handled. The list must still hold only the member matching the last search, which shows
        // the late reload did not overwrite the filtered result.
        assertTrue(answered());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(String.valueOf(other.get("id")), String.valueOf(((GroupUserItem) list.getAdapter().getItem(0)).getUserId()));
    }

    /** From the group's settings, taps 群管理. */
    private static GroupManngerActivity openManager(Object groupId) {
        // The detail screen receives the group id under TargetId, and clicking chat_detail_second
        // starts the manager screen.
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("TargetId", String.valueOf(groupId))).setup().get();
        detail.findViewById(R.id.chat_detail_second).performClick();
        // The intent the detail screen started is reused, so the manager screen gets exactly the
        // extras the detail screen passed.
        return Robolectric.buildActivity(GroupManngerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * Simulates a long press without touch events: the row view is inflated from the adapter, and
     * the list's long-click listener is called with the position as both the position and the id.
     */
    private static void longPress(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
    }
}
