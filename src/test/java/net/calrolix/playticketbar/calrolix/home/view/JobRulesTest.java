/*
 * Tests check how a job posting's status and owner change what screens show. The job helper writes
 * a posting with status 1 straight into the store, using one new id for both id and jobInfoId. A
 * posting map becomes an EmploymentEntity by a GSON round trip and reaches JobShowActivity as the
 * "item" extra. Cancelling goes through the long-press menu on MyJobReleaseActivity.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.row;

/** What a job posting's status and owner change: cancelling, the public list, the detail's share and contact rows. */
@RunWith(RobolectricTestRunner.class)
public class JobRulesTest {

    @BeforeClass
    public static void server() {
        // Runs once for the whole class.
        BackendServer.start();
    }

    @Test
    public void cancelledPostingLeavesTheListButStaysInMine() {
        Map<String, Object> me = login("老板");
        Map<String, Object> job = job(me, "叉车司机");
        // The controller is kept so the screen can be paused and resumed later in this test.
        ActivityController<MyJobReleaseActivity> screen = Robolectric.buildActivity(MyJobReleaseActivity.class).setup();
        Activity mine = screen.get();
        assertTrue(waitFor(() -> shows(mine, "叉车司机")));
        // The row is found by its explanation text, the job name plus "岗位".
        longTap(mine.getWindow().getDecorView(), "叉车司机岗位");
        ShadowDialog.getLatestDialog().findViewById(R.id.d0).performClick();
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // Read from the map store.add returned: the menu action turned status 1 into 0.
        assertEquals(0, job.get("status"));
        // The screen asks for its list twice as it opens (bindView, onResume): when the second answer lands after the
        // long press, its rows replace the one the menu marked. Back on the screen, the list is read again.
        screen.pause().resume();
        assertTrue(answered());
        // After the resume and its answers, im_invalid is visible, marking the cancelled posting.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.im_invalid).getVisibility());

        // Someone else no longer finds it; the owner's detail of it offers no sharing.
        login("求职者");
        // String.valueOf matches status stored as number 1 or string "1"; no active posting of
        // this name may remain.
        assertTrue(BackendServer.store.where("jobs", j -> "叉车司机".equals(j.get("job")) && "1".equals(String.valueOf(j.get("status")))).isEmpty());
        // The GSON round trip maps the store row onto EmploymentEntity's fields, now with status
        // 0.
        EmploymentEntity cancelled = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(job), EmploymentEntity.class);
        Activity show = Robolectric.buildActivity(JobShowActivity.class, new Intent().putExtra("item", cancelled)).setup().get();
        assertEquals(View.GONE, show.findViewById(R.id.txt_right).getVisibility());
    }

    @Test
    public void someoneElsesRecruitmentShowsCompanyAndContact() {
        Map<String, Object> boss = login("车队长");
        // The posting is built while the boss is logged in; the detail is then opened as another
        // user.
        EmploymentEntity posting = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(job(boss, "调度员")), EmploymentEntity.class);
        login("应聘者");
        Activity show = Robolectric.buildActivity(JobShowActivity.class, new Intent().putExtra("item", posting)).setup().get();
        assertEquals(View.VISIBLE, show.findViewById(R.id.ll_contact_tel).getVisibility());
        assertEquals(View.VISIBLE, show.findViewById(R.id.rl_release_person_company).getVisibility());
        // The expected company comes from userCompany, copied from the boss's row by job.
        assertTrue(shows(show, "车队长物流"));
        // Only real benefits become tags; "无" hides the benefits row.
        assertTrue(shows(show, "包吃"));
        show.findViewById(R.id.rl_job_show_tel).performClick();
        // The phone row starts an intent whose data is a tel: uri of the posting's tele field.
        assertEquals("tel:13900002222", shadowOf(show).getNextStartedActivity().getData().toString());
    }

    private static Map<String, Object> job(Map<String, Object> user, String name) {
        // nextId and add run while holding the store's monitor, as one step against other code
        // that locks the store.
        synchronized (BackendServer.store) {
            // The same id fills both id and jobInfoId.
            long id = BackendServer.store.nextId();
            return BackendServer.store.add("jobs", row("id", id, "jobInfoId", id, "user_id", String.valueOf(user.get("id")),
                    "user_truename", user.get("truename"), "user_heading", "", "userCompany", user.get("company"), "job", name,
                    "salary", "5000-8000", "welfare", "五险一金，包吃", "education", "不限", "years", "不限", "location", "宁波 北仑",
                    "areacode", "330206", "tele", "13900002222", "explanation", name + "岗位", "type", "1", "status", 1,
                    "jobInfoClick", 0, "time", String.valueOf(System.currentTimeMillis()), "url", ""));
        }
    }
}
