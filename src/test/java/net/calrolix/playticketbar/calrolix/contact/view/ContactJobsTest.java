/*
 * Tests the new-friends screen and the hand-added customer screen against the test backend. accept
 * is shared with the add-friend tests. It files a request from other to me, finds other's row on
 * the new-friends screen and taps agree. It then waits both for the server's friendship row and
 * for the local contact table. The hand-add test checks the name and phone rules in that order and
 * the stored customer's owner.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** New friends (accepting a request) and adding a customer by hand. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {

    @Test
    public void acceptFriendRequest() {
        accept(chatLogin("周一", "甲物流"), newUser("吴二", "乙物流"));
    }

    /** The other's friend request, accepted on the new-friends screen. */
    static void accept(Map<String, Object> me, Map<String, Object> other) {
        // status 0 and resource 1 make a pending request of the phone kind; updatedAt is a fixed
        // epoch-seconds value.
        BackendServer.store.add("friendApplies", BackendServer.row("fromId", other.get("id"), "toId", me.get("id"),
                "status", 0, "resource", 1, "updatedAt", 1500000000));

        NewFriendActivity screen = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.newfriend_lv);
        // All requests to me are counted, including ones filed earlier, so the wait matches the
        // list however many there are.
        int requests = BackendServer.store.where("friendApplies", "toId", me.get("id")).size();
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == requests));
        View row = null;
        // The row is picked by other's name. At least one row must carry it, or row stays null and
        // the click below fails.
        for (int i = 0; i < requests; i++) {
            View shown = list.getAdapter().getView(i, null, new FrameLayout(screen));
            if (other.get("name").equals(((TextView) shown.findViewById(R.id.newf_tv_name)).getText().toString())) row = shown;
        }
        row.findViewById(R.id.newf_bt_agree).performClick();
        // Waits for the server's friendship row from me to other, which agreeing creates.
        assertTrue(waitFor(() -> !BackendServer.store.where("friends", f -> BackendServer.Store.same(f.get("userId"), me.get("id"))
                && BackendServer.Store.same(f.get("friendId"), other.get("id"))).isEmpty()));
        // The app writes the new contact to its local table once the answer arrives, after the server stored it.
        assertTrue(waitFor(() -> ContactDbUtils.getInstance().queryByUserId(String.valueOf(other.get("id"))) != null));
    }

    @Test
    public void addCustomerByHandNeedsNameAndPhone() {
        Map<String, Object> me = loginAs(newUser("郑三", "丙物流"));
        HandAddCmActivity screen = Robolectric.buildActivity(HandAddCmActivity.class).setup().get();
        View save = screen.findViewById(R.id.txt_right);
        save.performClick();
        // The name rule is checked before the phone rule.
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.name)).setText("王五");
        save.performClick();
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.phone)).setText("13900001111");
        save.performClick();
        assertTrue(waitFor(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The customer is looked up by the phone typed above.
        Map<String, Object> customer = BackendServer.store.one("customers", "mobile", "13900001111");
        assertEquals("王五", customer.get("realName"));
        assertEquals(me.get("id"), customer.get("ownerId"));
    }
}
