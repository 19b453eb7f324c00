package net.calrolix.playticketbar.calrolix.home.service;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.view.SendRoadInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The two road-condition services: LongRuningService arms its alarm (whose receiver restarts it), MyService polls the road info every 30 s. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void longRunningServiceArmsAlarmThatRestartsIt() {
        Map<String, Object> me = login("路况订阅者");
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("emotion_sp", Context.MODE_PRIVATE).edit().putBoolean(me.get("id") + "甬金路况群", true).commit();

        Robolectric.buildService(LongRuningService.class).create().startCommand(0, 1);
        pause(300);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        new AlarmReceiver().onReceive(app, fired);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LongRuningService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void myServiceKeepsPollingWhileTheServerAnswers() {
        Map<String, Object> me = login("轮询者");
        // Road info of three groups, sent as the road groups send it (the poll reads three entries).
        for (int g = 3; g <= 5; g++) {
            SendRoadInfoActivity send = Robolectric.buildActivity(SendRoadInfoActivity.class, new Intent().putExtra("groupid", "" + g)).setup().get();
            ((EditText) send.findViewById(R.id.et_content)).setText("路况" + g);
            send.findViewById(R.id.txt_right).performClick();
            int sent = g - 2;
            assertTrue(waitFor(() -> BackendServer.store.where("highwayConditions", "user_id", me.get("id")).size() == sent));
        }
        MyService service = Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();
        pause(300);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofSeconds(30));
        // The poll fetched the road info (one answered poll), and the next one is due 30 s later.
        assertTrue(waitFor(() -> service.i == 1));
        assertTrue(waitFor(() -> main.getNextScheduledTaskTime().toMillis() > 0
                && main.getNextScheduledTaskTime().minusMillis(android.os.SystemClock.uptimeMillis()).toMillis() > 20_000));
    }
}
