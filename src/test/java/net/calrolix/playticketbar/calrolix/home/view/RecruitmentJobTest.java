package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.view.fragment.JobFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Release a recruitment, see it in the job list and in My job releases, open it. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentJobTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void releaseRecruitmentThenListAndOpenIt() {
        Map<String, Object> me = login("招聘人");
        Activity release = Robolectric.buildActivity(ReleaseRecruitInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> release.findViewById(R.id.tv_recruit) != null));

        // The position is required: submitting without it is refused on the screen.
        release.findViewById(R.id.txt_right).performClick();
        assertEquals("职位不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store.where("jobs", "user_id", me.get("id")).isEmpty());

        release.findViewById(R.id.re_recruit_job).performClick();
        pick("调度");
        release.findViewById(R.id.salary1).performClick();
        pick("5000-8000");
        release.findViewById(R.id.re_recruit_job_benefits).performClick();
        pick("五险一金");
        pick("包住");
        ShadowDialog.getLatestDialog().findViewById(R.id.text_fringe_benefits).performClick();
        release.findViewById(R.id.re_recruit_job_education).performClick();
        pick("大专");
        release.findViewById(R.id.re_recruit_job_work_life).performClick();
        pick("3-5年");
        release.findViewById(R.id.recruit_location).performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        // the picker gets its wheels once the screen has read the city list (on a thread of its own)
        assertTrue(waitFor(() -> ((android.view.ViewGroup) cities.findViewById(R.id.picker_wheels)).getChildCount() == 3));
        cities.findViewById(R.id.btnSubmit).performClick();
        ((EditText) release.findViewById(R.id.et_self_evaluate)).setText("负责车队调度");
        release.findViewById(R.id.txt_right).performClick();

        assertTrue(waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(release.isFinishing());
        Map<String, Object> job = BackendServer.store.where("jobs", "user_id", me.get("id")).get(0);
        assertEquals("调度", job.get("job"));
        assertEquals("五险一金， 包住", job.get("welfare"));

        // The recruit page of the home tab lists it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JobFragment list = new JobFragment();
        Bundle args = new Bundle();
        args.putString("flag", "4");
        list.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        assertTrue(waitFor(() -> shows(host, "负责车队调度")));

        // My job releases lists it too, and a tap opens its detail.
        Activity mine = Robolectric.buildActivity(MyJobReleaseActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(mine, "调度")));
        tap(mine.getWindow().getDecorView(), "负责车队调度");
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(JobShowActivity.class.getName(), open.getComponent().getClassName());
        Activity show = Robolectric.buildActivity(JobShowActivity.class, open).setup().get();
        assertEquals("5000-8000", ((TextView) show.findViewById(R.id.jobshow_salary)).getText().toString());
        assertEquals("3-5年/大专", ((TextView) show.findViewById(R.id.jobshow_require)).getText().toString());
        // The poster sees no chat/phone block on the own posting.
        assertEquals(View.GONE, show.findViewById(R.id.ll_contact_tel).getVisibility());
    }

    /** Taps the row with that text in the bottom sheet that is open. */
    static void pick(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View row = viewWithText(dialog.getWindow().getDecorView(), item);
        assertNotNull("no " + item, row);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }
}
