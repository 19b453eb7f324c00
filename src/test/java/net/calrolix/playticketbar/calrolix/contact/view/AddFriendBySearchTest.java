/*
 * Types part of a name into the search screen and fires the keyboard's search action, then taps
 * the single person found. The started intent must carry that person's id and is used to open
 * their page. From the page a friend request is sent and checked in the backend store. After the
 * other user accepts, the same intent reopens the page, which must now show the friend row and not
 * the stranger row.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.switchTo;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Find a person on the search screen, ask them to be a friend from their page; once they accept, the page shows a friend. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendBySearchTest {

    @Test
    public void searchPersonAndAskFriend() {
        Map<String, Object> me = chatLogin("冯十", "癸物流");
        Map<String, Object> other = newUser("褚思远", "子物流");

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText word = search.findViewById(R.id.edit_Find_searchAll);
        word.setText("思远");
        // IME_ACTION_SEARCH acts like pressing the keyboard's search key, which is what starts the
        // search.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView people = search.findViewById(R.id.mylist_people_list);
        // The partial word 思远 must match exactly one person.
        assertTrue(waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() == 1));
        HomeTests.tap(people, "褚思远");
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(UserPersonDetailActivity.class.getName(), open.getComponent().getClassName());
        // The user id travels as a string extra.
        assertEquals(String.valueOf(other.get("id")), open.getStringExtra("userId"));

        UserPersonDetailActivity page = Robolectric.buildActivity(UserPersonDetailActivity.class, open).setup().get();
        // Both rows show until the detail says which one applies.
        assertTrue(waitFor(() -> page.findViewById(R.id.lookFriend).getVisibility() == View.GONE));
        // With the detail loaded, only the stranger row, which holds the add button, stays
        // visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.stranger).getVisibility());
        click(page.findViewById(R.id.addFriend));
        assertTrue(waitFor(() -> "好友申请发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly one request is expected, and resource 2 marks one sent from a person's page.
        assertEquals(1, BackendServer.store.where("friendApplies", a -> BackendServer.Store.same(a.get("fromId"), me.get("id"))
                && BackendServer.Store.same(a.get("toId"), other.get("id")) && BackendServer.Store.same(a.get("resource"), 2)).size());

        // The other accepts on the new-friends screen (the helper files the same request itself).
        BackendServer.store.remove("friendApplies", a -> BackendServer.Store.same(a.get("toId"), other.get("id")));
        // The request is removed first because accept files its own, so exactly one request to
        // other remains.
        ContactJobsTest.accept(switchTo(other), me);

        switchTo(me);
        // A fresh page loads the relation again from the server, so the friend row must come from
        // the accepted friendship.
        UserPersonDetailActivity again = Robolectric.buildActivity(UserPersonDetailActivity.class, open).setup().get();
        assertTrue(waitFor(() -> again.findViewById(R.id.stranger).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, again.findViewById(R.id.lookFriend).getVisibility());
        assertEquals("褚思远", ((TextView) again.findViewById(R.id.user_name)).getText().toString());
    }
}
