/*
 * Checks that, once the main screen is set up after a chat login, a connectivity broadcast sent
 * while the connectivity manager reports no active network and no networks at all produces the
 * no-network toast.
 */
package net.calrolix.playticketbar.calrolix.message.chat.receiver;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The network-change broadcast, heard while the main screen is open. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

    @Test
    public void noNetworkWarns() {
        chatLogin("秦一", "甲物流");
        Robolectric.buildActivity(MainActivity.class).setup();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network info and the network list are emptied, so neither way of asking
        // the connectivity manager reports a connection when the broadcast is handled.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Shadows.shadowOf(cm).clearAllNetworks();
        // Toasts are reset first so that the final assertion can only see a toast raised by this
        // broadcast.
        ShadowToast.reset();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper runs the queued broadcast delivery before the latest toast is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("网络连接不可用，请检查是否开启网络连接！", ShadowToast.getTextOfLatestToast());
    }
}
