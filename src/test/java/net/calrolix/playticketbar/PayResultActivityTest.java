/*
 * Checks that PayResultActivity, started with a pay result in its extras, posts the data extra as
 * a MessageEvent on the default EventBus and finishes. The test registers itself as a subscriber
 * before building the activity, so events is filled during setup, since a default @Subscribe
 * method is called on the posting thread.
 */
package net.calrolix.playticketbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.calrolix.playticketbar.calrolix.message.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getMessage());
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from receiving events in later tests on the shared
        // default bus.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void payResultIsPassedOnAndScreenCloses() {
        EventBus.getDefault().register(this);
        Intent intent = new Intent().putExtra("what", "0").putExtra("retmsg", "ok").putExtra("data", "order-1");
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        // The first event must carry the data extra, order-1, not retmsg.
        assertEquals("order-1", events.get(0));
        assertTrue(activity.isFinishing());
    }
}
