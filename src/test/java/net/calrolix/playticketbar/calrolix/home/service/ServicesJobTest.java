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
import net.calrolix.playticketbar.ui.activity.ConversationActivityNew;
import net.calrolix.playticketbar.ui.activity.GroupListActivity;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.row;

/** The two road-condition services: LongRuningService arms its alarm (whose receiver restarts it), MyService polls the road info every 30 s. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobTest {

    /**
     * Runs once before any test, so requests sent from the first onCreate already find a server to
     * answer them.
     */
    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void longRunningServiceArmsAlarmThatRestartsIt() {
        Map<String, Object> me = login("路况订阅者");
        Application app = RuntimeEnvironment.getApplication();
        // The key is the user's id followed by the group name, for example id 42 gives "42甬金路况群".
        // commit() writes synchronously, so the flag is in place before the service is created.
        app.getSharedPreferences("emotion_sp", Context.MODE_PRIVATE).edit().putBoolean(me.get("id") + "甬金路况群", true).commit();

        // Flags 0 and start id 1: a single ordinary start, run through onCreate and then
        // onStartCommand.
        Robolectric.buildService(LongRuningService.class).create().startCommand(0, 1);
        pause(300);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Null when nothing was scheduled, so the assertNotNull below is the check that the
        // service armed an alarm at all.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        // The intent saved in the PendingIntent is what the alarm would deliver, and its component
        // names the receiver that will get it.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // Calling the receiver by hand stands in for the alarm firing. Robolectric records the
        // startService call it makes instead of running the service, so the recorded intent can be
        // read back.
        new AlarmReceiver().onReceive(app, fired);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LongRuningService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void myServiceKeepsPollingWhileTheServerAnswers() {
        Map<String, Object> me = chatLogin("轮询者", "甲物流");
        // Road group 3 (甬金路况) as the backend is set up with it (the app knows road groups by their ids only), the user its owner.
        BackendServer.store.add("groups", row("id", 3, "name", "甬金路况群", "image", "", "ownerId", me.get("id")));
        BackendServer.store.add("groupUsers", row("groupId", 3, "userId", me.get("id"), "role", 1, "banTalkStatus", 0, "banTalkTime", 0));
        // The group's chat, opened from the contacts tab's 群组; three road reports by its 上报路况 (the poll reads three entries).
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.tab_contacts));
        tap(home.findViewById(R.id.main_viewpager), "群组");
        GroupListActivity groups = next(home, GroupListActivity.class);
        assertTrue(waitFor(() -> shows(groups, "甬金路况群")));
        tap(groups.findViewById(R.id.group_listview), "甬金路况群");
        // The controller is kept so the chat can be paused, stopped and destroyed before the poll
        // runs, leaving MyService as the only thing fetching road info.
        ActivityController<ConversationActivityNew> chat = Robolectric.buildActivity(ConversationActivityNew.class, next(groups)).setup();
        // "(1)" is the member count, which is one because the owner is the group's only member.
        assertTrue(waitFor(() -> shows(chat.get(), "甬金路况群(1)")));
        for (int sent = 1; sent <= 3; sent++) {
            click(chat.get().findViewById(R.id.tv_xiangyuanxinxi));
            SendRoadInfoActivity send = next(chat.get(), SendRoadInfoActivity.class);
            ((EditText) send.findViewById(R.id.et_content)).setText("路况" + sent);
            send.findViewById(R.id.txt_right).performClick();
            // The loop variable changes on each pass, so it is copied into an effectively final
            // local that the lambda can capture.
            int reports = sent;
            // Waiting for the user's row count to reach the pass number makes each report land
            // before the next one is sent.
            assertTrue(waitFor(() -> BackendServer.store.where("highwayConditions", "user_id", me.get("id")).size() == reports));
        }
        chat.pause().stop().destroy(); // its road info refresh ends with it
        // get() keeps the service instance so its counter can be read after the poll.
        MyService service = Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();
        pause(300);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Moves the looper clock forward by 30 s, which runs the poll that the service scheduled
        // that far ahead.
        main.idleFor(Duration.ofSeconds(30));
        // The poll fetched the road info (one answered poll), and the next one is due 30 s later.
        assertTrue(waitFor(() -> service.i == 1));
        // The next task's time is an uptime, and zero means nothing is queued. A gap above 20 000
        // ms fits a 30 s interval: now at 30 300 ms with the next task at 60 300 ms gives a gap of
        // 30 000 ms.
        assertTrue(waitFor(() -> main.getNextScheduledTaskTime().toMillis() > 0
                && main.getNextScheduledTaskTime().minusMillis(android.os.SystemClock.uptimeMillis()).toMillis() > 20_000));
    }

    @Test
    public void myServiceEndsItsPollWhenItEnds() {
        login("路况订阅者");
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        pause(300);
        // Destroyed before the 30 s delay runs out, so any scheduled poll must be cancelled by the
        // service's own teardown.
        service.destroy(); // as the system ends it once its intent is handled
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofSeconds(30));
        assertTrue(answered());
        // Duration.ZERO means the main looper has nothing left queued, so no poll was rescheduled
        // after the service ended.
        assertEquals(Duration.ZERO, main.getNextScheduledTaskTime());
    }
}
