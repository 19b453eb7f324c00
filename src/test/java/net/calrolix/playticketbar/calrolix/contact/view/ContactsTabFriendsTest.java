/*
 * Seeds five friends for a logged-in user in both directions, then opens the contacts tab of the
 * main screen. It finds the friends list inside the ContactsFragment's child fragments. The test
 * checks pinyin order and the letter header shown on the first row of each letter. A touch on the
 * index bar must select 李娜 and show L in the letter dialog. It then follows "新的朋友" and the add
 * menu's "找人/找群" to their screens.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.server.pinyin.SideBar;
import net.calrolix.playticketbar.ui.activity.MainActivity;
import net.calrolix.playticketbar.ui.fragment.ContactsFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** The contacts tab: the user's friends sorted by pinyin under letter headers, the index bar, new friends and the add menu. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabFriendsTest {

    @Test
    public void friendsSortedByPinyinWithIndexBar() {
        Map<String, Object> me = chatLogin("周一", "甲物流");
        for (String name : new String[]{"张伟", "李娜", "陈静", "王芳", "刘洋"}) {
            Map<String, Object> other = newUser(name, "乙物流");
            // Friendship is stored as two rows, one for each direction.
            BackendServer.store.add("friends", BackendServer.row("userId", me.get("id"), "friendId", other.get("id")));
            BackendServer.store.add("friends", BackendServer.row("userId", other.get("id"), "friendId", me.get("id")));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_contacts));
        ContactsFragmentNew friends = null;
        // The friends list lives in a child fragment of the ContactsFragment, so each top-level
        // fragment is searched for it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ContactsFragment)) continue;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof ContactsFragmentNew) friends = (ContactsFragmentNew) child;
            }
        }
        View page = friends.getView();
        ListView list = page.findViewById(R.id.listview);
        // Six entries are the header row plus the five friends.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6));

        List<String> names = new ArrayList<>(), letters = new ArrayList<>();
        // Starting at 1 skips the header row.
        for (int i = 1; i < 6; i++) {
            View row = list.getAdapter().getView(i, null, new FrameLayout(main));
            names.add(((TextView) row.findViewById(R.id.tv_contact)).getText().toString());
            // The letter header shows only on the first row of a letter, so 李娜 and 刘洋 give a
            // single L.
            if (row.findViewById(R.id.ll_firstle).getVisibility() == View.VISIBLE) {
                letters.add(((TextView) row.findViewById(R.id.tv_firstle)).getText().toString());
            }
        }
        // Pinyin order: Chen, Li, Liu, Wang, Zhang.
        assertEquals(Arrays.asList("陈静", "李娜", "刘洋", "王芳", "张伟"), names);
        assertEquals(Arrays.asList("C", "L", "W", "Z"), letters);

        // Touching "L" on the index bar jumps to 李娜 (after the header row).
        SideBar bar = page.findViewById(R.id.sidrbar);
        HomeTests.texts(page);
        long now = SystemClock.uptimeMillis();
        // A y of 11.5 slot heights lands in the middle of the twelfth letter slot, which the
        // assertion below expects to be L.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 11.5f / SideBar.LETTERS.length, 0));
        // 李娜 is adapter position 1, offset by the list's header views.
        assertEquals(1 + list.getHeaderViewsCount(), list.getSelectedItemPosition());
        assertEquals("L", ((TextView) page.findViewById(R.id.group_dialog)).getText().toString());

        // New friends and the add menu's "找人/找群" lead to their screens.
        HomeTests.tap(page, "新的朋友");
        assertEquals(NewFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The add button opens a popup menu, whose content view is searched for the entry text.
        click(main.findViewById(R.id.contacts_add));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        HomeTests.tap(menu, "找人/找群");
        assertEquals(AddFriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
