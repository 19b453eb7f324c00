/*
 * Verifies that a notification-click intent that wraps a target screen starts no activity when no
 * user is logged in. The receiver's onReceive is called directly instead of through a broadcast.
 */
package net.calrolix.playticketbar.calrolix.message.chat.receiver;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.contact.view.NewFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A notification tapped after logging out opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class NotifyClickLoggedOutTest {

    @Test
    public void loggedOutTapOpensNothing() {
        UserManager.getInstance().logout();
        Intent real = new Intent(RuntimeEnvironment.getApplication(), NewFriendActivity.class);
        // Because onReceive runs synchronously here, any activity it started would already be
        // recorded on the application shadow when the next line checks it.
        new NotifyClickReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("msg_notification_click").putExtra("realIntent", real));
        // A null next started activity means the receiver launched nothing on the application
        // context.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
