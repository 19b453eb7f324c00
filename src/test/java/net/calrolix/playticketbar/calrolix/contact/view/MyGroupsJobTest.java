/*
 * Seeds three groups, each with two members in set roles. It then checks that the group screen
 * puts groups where the user is owner or manager in one list and member-only groups in another,
 * each in seeding order. name renders a row through the list's adapter to read the group name
 * shown.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** My groups: the groups the user owns or manages apart from those the user only joined. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupsJobTest {

    @Test
    public void managedAndJoinedGroupsListedApart() {
        Map<String, Object> me = chatLogin("韩一", "甲物流");
        Map<String, Object> other = newUser("杨二", "乙物流");
        // This user is owner (role 1), so the group is listed as managed.
        group("我的车队", me, 1, other);
        // The other user owns it and this user is a member (role 3), so it is listed as joined.
        group("杨二的货主群", other, 3, me);
        // This user is manager (role 2) without owning it, and it still counts as managed.
        group("我管的群", other, 2, me);

        MyGroupActivty screen = Robolectric.buildActivity(MyGroupActivty.class).setup().get();
        ListView managed = screen.findViewById(R.id.lv_managergroup);
        ListView joined = screen.findViewById(R.id.lv_addgroup);
        // Both lists fill in the background, so the poll waits until both have their counts.
        assertTrue(waitFor(() -> managed.getAdapter() != null && managed.getAdapter().getCount() == 2
                && joined.getAdapter() != null && joined.getAdapter().getCount() == 1));
        assertEquals("我的车队", name(managed, 0));
        assertEquals("我管的群", name(managed, 1));
        assertEquals("杨二的货主群", name(joined, 0));
    }

    /** A group of the owner, with the user in the given role (1 owner, 2 manager, 3 member); its id. */
    static Object group(String name, Map<String, Object> owner, int role, Map<String, Object> second) {
        Map<String, Object> g = BackendServer.store.add("groups", BackendServer.row("name", name, "image", "", "ownerId", owner.get("id")));
        // With role 1 the owner takes that role and the second user becomes a member (3).
        // Otherwise the second user takes the role and the owner gets 1. Example: group("我管的群",
        // other, 2, me) gives other role 1 and me role 2.
        Map<String, Object> user = role == 1 ? owner : second;
        Map<String, Object> rest = role == 1 ? second : owner;
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", g.get("id"), "userId", user.get("id"), "role", role, "banTalkStatus", 0, "banTalkTime", 0));
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", g.get("id"), "userId", rest.get("id"), "role", role == 1 ? 3 : 1, "banTalkStatus", 0, "banTalkTime", 0));
        // Callers here ignore the returned id.
        return g.get("id");
    }

    private static String name(ListView list, int row) {
        // A null convertView makes the adapter build a fresh row; the FrameLayout parent gives
        // inflation layout params without adding the row to the list.
        View view = list.getAdapter().getView(row, null, new FrameLayout(list.getContext()));
        return ((TextView) view.findViewById(R.id.tv_groupname)).getText().toString();
    }
}
