/*
 * Builds a group directly in the backend store: a group row owned by the logged-in user, plus two
 * member rows with roles 1 and 3. It then opens the member screen with the group id as its
 * targetId extra. Once the list holds both rows, it renders row 0 and checks the owner's name and
 * the owner mark, then renders row 1 and checks the other member's company.
 */
package net.calrolix.playticketbar.ui.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** A group's members: the owner is marked, every member is listed with name and company. */
@RunWith(RobolectricTestRunner.class)
public class TotalGroupMemberActivityTest {

    @Test
    public void membersOfAGroup() {
        Map<String, Object> me = loginAs(newUser("陈七", "戊物流"));
        Map<String, Object> other = newUser("褚八", "己物流");
        // The group's ownerId is the logged-in user's id, which is what makes that member the one
        // marked at row 0.
        Map<String, Object> group = BackendServer.store.add("groups", BackendServer.row("name", "车队群", "image", "", "ownerId", me.get("id")));
        // Each member row ties a user to the group with a role and ban fields that are all zero;
        // the owner's row has role 1, the other member's role 3.
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", group.get("id"), "userId", me.get("id"), "role", 1, "banTalkStatus", 0, "banTalkTime", 0));
        BackendServer.store.add("groupUsers", BackendServer.row("groupId", group.get("id"), "userId", other.get("id"), "role", 3, "banTalkStatus", 0, "banTalkTime", 0));

        // The id goes in as a String extra, since the backend ids are converted with
        // String.valueOf.
        Intent intent = new Intent().putExtra("targetId", String.valueOf(group.get("id")));
        TotalGroupMemberActivity screen = Robolectric.buildActivity(TotalGroupMemberActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.total_listview);
        // The adapter is checked for null before its count is read, because the list gets its
        // adapter only after the data loads.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // Rows are rendered with no convertView and a throwaway FrameLayout parent, so each row
        // view is built fresh from the adapter's data.
        View owner = list.getAdapter().getView(0, null, new FrameLayout(screen));
        assertEquals("陈七", ((TextView) owner.findViewById(R.id.share_name)).getText().toString());
        assertEquals("群主", ((TextView) owner.findViewById(R.id.group_manngerText)).getText().toString());
        View member = list.getAdapter().getView(1, null, new FrameLayout(screen));
        assertEquals("己物流", ((TextView) member.findViewById(R.id.share_company)).getText().toString());
    }
}
