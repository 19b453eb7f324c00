package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.view.fragment.JobFragment;
import net.calrolix.playticketbar.ui.activity.MainActivity;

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

/** Release a recruitment, see it in the job list and in My job releases, open it; filter the job list by area. */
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

        // Each pick opens from its row, tapped by the label it shows.
        View form = release.getWindow().getDecorView();
        tap(form, "招聘职位");
        pick("调度");
        tap(form, "月薪");
        pick("5000-8000");
        tap(form, "提供福利");
        pick("五险一金");
        pick("包住");
        ShadowDialog.getLatestDialog().findViewById(R.id.text_fringe_benefits).performClick();
        tap(form, "学历要求");
        pick("大专");
        tap(form, "工作年限");
        pick("3-5年");
        tap(form, "工作地点");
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

    @Test
    public void jobFilterHeaderPicksAnAreaTwice() {
        login("找工作的人");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.main_viewpager);
        Fragment home = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        ViewPager tabs = home.getView().findViewById(R.id.vp);
        assertTrue(waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3));
        tap(home.getView().findViewById(R.id.tab_layout), "招聘");
        View jobs = ((Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem())).getView();
        assertTrue(waitFor(() -> jobs.findViewById(R.id.item_job_select_all) != null));

        // The header shows its five filters in one row from the start.
        View header = (View) jobs.findViewById(R.id.item_job_select_all).getParent();
        for (String label : new String[]{"职位", "薪资", "地点", "全部", "类型"}) {
            View filter = viewWithText(header, label);
            assertNotNull("no " + label, filter);
            assertEquals(0, filter.getTop());
        }

        // An area picked, then the picker opened again: still the three wheels of province, city and district.
        tap(header, "地点");
        Dialog picker = ShadowDialog.getLatestDialog();
        android.view.ViewGroup wheels = picker.findViewById(R.id.picker_wheels);
        assertTrue(waitFor(() -> wheels.getChildCount() == 3));
        picker.findViewById(R.id.btnSubmit).performClick();
        TextView area = header.findViewById(R.id.item_job_select_select);
        assertNotEquals("地点", area.getText().toString());
        assertTrue(answered());
        tap(header, area.getText().toString());
        assertTrue(picker.isShowing());
        assertEquals(3, wheels.getChildCount());
    }

    @Test
    public void leavingTheJobPageWhileItLoads() {
        login("看招聘的人");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        JobFragment list = new JobFragment();
        Bundle args = new Bundle();
        args.putString("flag", "4");
        list.setArguments(args);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        host.pause().stop().destroy();
        assertTrue(crashesUntilAnswered().isEmpty());
    }

    @Test
    public void jobPageBuiltAgainWhenItsViewComesBack() {
        login("回看招聘的人");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JobFragment list = new JobFragment();
        Bundle args = new Bundle();
        args.putString("flag", "4");
        list.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        assertTrue(waitFor(() -> host.findViewById(R.id.item_job_select_all) != null));
        // A pager drops the view of a page it keeps and builds it again when the page comes back.
        host.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        assertTrue(waitFor(() -> host.findViewById(R.id.item_job_select_all) != null));
    }

    /** Lets the answers of the app's requests run; what they threw on the main thread (on a device the app stops). */
    static List<Throwable> crashesUntilAnswered() {
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            assertTrue(answered());
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        return crashes;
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
