/*
 * Serves a fake phone book through a content provider and walks the add-by-phone screen against
 * the test backend. The main test sends a friend request from a row and checks the row keeps that
 * state when rebuilt. It then has the other user accept and reopens the screen to find the contact
 * marked as added. The other two tests check that a sent invitation survives a rebuilt row and
 * that a duplicated phone-book entry is listed once. Each test sets the static book before the
 * screen queries the provider, because the provider reads it at query time.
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

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** Add a friend from the phone book: the request reaches the other user, and once accepted the contact shows as added. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendByPhoneTest {

    /** The phone book: a registered user (number written with dashes), an unregistered number, and an entry without a number. */
    static String[][] book;

    /**
     * Stands in for the contacts provider. query ignores the uri, selection, arguments and sort
     * order and returns one row per book entry. MatrixCursor.addRow rejects a row whose length
     * differs from the column count, so the screen's projection must ask for exactly four columns.
     * Those columns are filled with the name, the number, 0 and 1.
     */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] entry : book) cursor.addRow(new Object[]{entry[0], entry[1], 0, 1});
            return cursor;
        }

        /**
         * The screen only reads the phone book, so type lookup, insert, delete and update return
         * null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addByPhoneReachesTheOtherAndShowsAddedOnceAccepted() {
        Map<String, Object> me = chatLogin("孙七", "辛物流");
        Map<String, Object> other = newUser("钱八", "壬物流");
        String mobile = String.valueOf(other.get("mobile"));
        // The registered user's number is written with a dash after its third digit, e.g.
        // 13800001111 becomes 138-00001111. The row must still be matched to that user, which is
        // why it later offers the add button.
        book = new String[][]{{"钱八", mobile.substring(0, 3) + "-" + mobile.substring(3)}, {"韩九", "13000000001"}, {"无号码", ""}};
        // Registering under the contacts authority routes the screen's content-resolver queries to
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        // Without this grant the screen has no right to read the contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        click(add.findViewById(R.id.addfriend_ll_phone));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(AddFdByPhoneActivity.class.getName(), next.getComponent().getClassName());

        AddFdByPhoneActivity phone = Robolectric.buildActivity(AddFdByPhoneActivity.class, next).setup().get();
        ListView list = phone.findViewById(R.id.importcontact_lv);
        // The entry without a number is left out; the others come sorted by letter: 韩九 (H), 钱八 (Q).
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        // Position 0 is the search header, so 韩九 is at 1 and 钱八 at 2. A null convertView makes the
        // adapter build a fresh row, which stands for a row scrolled back in.
        View unregistered = list.getAdapter().getView(1, null, new FrameLayout(phone));
        assertEquals("韩九", ((TextView) unregistered.findViewById(R.id.import_tv_name)).getText().toString());
        // 韩九's number belongs to no registered user.
        assertEquals("未注册", ((TextView) unregistered.findViewById(R.id.tv_wqbname)).getText().toString());
        View row = list.getAdapter().getView(2, null, new FrameLayout(phone));
        assertEquals("钱八", ((TextView) row.findViewById(R.id.import_tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.import_bt_add).getVisibility());
        click(row.findViewById(R.id.import_bt_add));
        // The clicked row itself is updated at once.
        assertEquals("等待验证...", ((TextView) row.findViewById(R.id.import_tv_added)).getText().toString());
        // Scrolled off and back, the row still shows the request as sent.
        View back = list.getAdapter().getView(2, null, new FrameLayout(phone));
        // This row is built anew, so the sent state must come from the adapter's data and not from
        // the clicked view.
        assertEquals(View.GONE, back.findViewById(R.id.import_bt_add).getVisibility());
        assertEquals("等待验证...", ((TextView) back.findViewById(R.id.import_tv_added)).getText().toString());
        // Resource 1 is what a request from this screen carries; the search path sends 2.
        assertTrue(waitFor(() -> !BackendServer.store.where("friendApplies", a -> BackendServer.Store.same(a.get("fromId"), me.get("id"))
                && BackendServer.Store.same(a.get("toId"), other.get("id")) && BackendServer.Store.same(a.get("resource"), 1)).isEmpty()));

        // The other accepts on the new-friends screen (the helper files the same request itself).
        BackendServer.store.remove("friendApplies", a -> BackendServer.Store.same(a.get("toId"), other.get("id")));
        // switchTo(other) makes other the accepting user and me the requester. The removal above
        // leaves only the request that accept files itself.
        ContactJobsTest.accept(switchTo(other), me);

        switchTo(me);
        // Built again from the same intent, the screen loads its list afresh, so the 已添加 state
        // must come from the server's friend data.
        AddFdByPhoneActivity again = Robolectric.buildActivity(AddFdByPhoneActivity.class, next).setup().get();
        ListView list2 = again.findViewById(R.id.importcontact_lv);
        assertTrue(waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 3));
        View added = list2.getAdapter().getView(2, null, new FrameLayout(again));
        assertEquals(View.GONE, added.findViewById(R.id.import_bt_add).getVisibility());
        assertEquals("已添加", ((TextView) added.findViewById(R.id.import_tv_added)).getText().toString());
    }

    @Test
    public void anInvitedContactStaysInvitedWhenItsRowComesBack() {
        chatLogin("褚二", "乙物流");
        book = new String[][]{{"韩九", "13000000001"}};
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        AddFdByPhoneActivity phone = Robolectric.buildActivity(AddFdByPhoneActivity.class).setup().get();
        ListView list = phone.findViewById(R.id.importcontact_lv);
        // Count 2 here is the search header plus the single unregistered entry.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // An unregistered entry offers an invite button instead of an add button.
        click(list.getAdapter().getView(1, null, new FrameLayout(phone)).findViewById(R.id.import_bt_invite));
        // Scrolled off and back, the row shows the invitation as sent and offers no second one.
        View back = list.getAdapter().getView(1, null, new FrameLayout(phone));
        assertEquals(View.GONE, back.findViewById(R.id.import_bt_invite).getVisibility());
        assertEquals("已邀请", ((TextView) back.findViewById(R.id.import_tv_added)).getText().toString());
    }

    @Test
    public void aPhoneEntryStoredTwiceIsListedOnce() {
        chatLogin("卫一", "甲物流");
        book = new String[][]{{"韩九", "13000000001"}, {"韩九", "13000000001"}, {"蒋十", "13000000002"}};
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        AddFdByPhoneActivity phone = Robolectric.buildActivity(AddFdByPhoneActivity.class).setup().get();
        ListView list = phone.findViewById(R.id.importcontact_lv);
        // Waiting for more than one row, not exactly three, lets a duplicated entry show as a
        // count of 4 at the assertion below instead of a timeout.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1));
        // The search header and one row for each person.
        assertEquals(3, list.getAdapter().getCount());
    }
}
