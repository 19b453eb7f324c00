/*
 * Runs the empty-car jobs through Robolectric against the BackendServer store. fromMarket opens
 * the release screen the way the market list's header row does, and each test drives that screen's
 * EmptyCarFragment form. The first test releases a car, reopens the screen to list, view and
 * revise it, and checks the stored row. The second checks that a touch dragged off the calendar
 * keeps its default day.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.fragment;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.login;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.OrderActivity;
import net.calrolix.playticketbar.calrolix.order.fragment.EmptyCarFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.MarketFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.ReleaseSimpleOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job: release an empty car from the market, open its detail, revise it. */
@RunWith(RobolectricTestRunner.class)
public class EmptyCarJobTest {

    /** The empty-car screen as the market's header opens it. */
    private static ReleaseEmptyCarActivity fromMarket() {
        // Each call builds a fresh market, so its header row and its started-activity queue hold
        // nothing from an earlier call.
        OrderActivity market = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = (RecyclerView) fragment(market, MarketFragment.class).getView().findViewById(R.id.lv);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        // Row 0 of the market list is its header, which carries the release buttons.
        row(list, 0).findViewById(R.id.tv_release_empty_car).performClick();
        return Robolectric.buildActivity(ReleaseEmptyCarActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
    }

    @Test
    public void releaseEmptyCarThenOpenAndReviseIt() {
        Map<String, Object> me = login("韩三");
        ReleaseEmptyCarActivity release = fromMarket();
        View form = fragment(release, EmptyCarFragment.class).getView();
        ((EditText) form.findViewById(R.id.et_kongchechezhu)).setText("韩三车队");
        ((EditText) form.findViewById(R.id.et_beizhu)).setText("两台空车，明早可用");
        form.findViewById(R.id.tv_release).performClick();
        assertTrue(waitFor(release::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        ReleaseEmptyCarActivity again = fromMarket();
        // Switches the screen to the list of the user's own releases, which is awaited because it
        // fills only after loading.
        again.findViewById(R.id.rl_release_detailed).performClick();
        RecyclerView list = (RecyclerView) fragment(again, ReleaseSimpleOrderFragment.class).getView().findViewById(R.id.lv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        row(list, 0).findViewById(R.id.xiangqing).performClick();
        // Detail and revise are both started from the same screen; each getNextStartedActivity
        // takes the next one, in the order the taps started them.
        EmptyCarDetailActivity detail = Robolectric.buildActivity(EmptyCarDetailActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> "韩三车队".equals(((TextView) detail.findViewById(R.id.tv_kongchechezhu)).getText().toString())));
        assertEquals("两台空车，明早可用", ((TextView) detail.findViewById(R.id.tv_beizhu)).getText().toString());

        row(list, 0).findViewById(R.id.xiugai).performClick();
        ReviseEmptyCarActivity revise = Robolectric.buildActivity(ReviseEmptyCarActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        EditText owner = (EditText) revise.findViewById(R.id.et_kongchechezhu);
        // The revise form fills from the stored car after opening, so the owner field is awaited
        // before it is changed.
        assertTrue(waitFor(() -> "韩三车队".equals(owner.getText().toString())));
        owner.setText("韩三车队二组");
        revise.findViewById(R.id.tv_release).performClick();
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        List<Map<String, Object>> cars = BackendServer.store.where("marketOrders", "user_id", me.get("id"));
        // Revising changes the one stored row instead of adding a second; conpamy is the field
        // that holds the owner text.
        assertEquals(1, cars.size());
        assertEquals("韩三车队二组", cars.get(0).get("conpamy"));
    }

    @Test
    public void aFingerSlidOffTheCalendarPicksNoOtherDay() {
        login("韩四");
        View form = fragment(fromMarket(), EmptyCarFragment.class).getView();
        form.findViewById(R.id.im_time_select).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        // Running the main looper lets the dialog lay out, so the calendar has a real width and
        // height for the touch coordinates.
        ShadowLooper.idleMainLooper();
        View days = calendar.findViewById(R.id.calendarView);
        // One twelfth of the height is the y used for both touches; a 600-pixel view gives 50.
        float firstRow = days.getHeight() / 12f;
        // pressed on the first row's last day, slid off the right edge, lifted
        days.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, days.getWidth() - 5, firstRow, 0));
        // The lift lands past the right edge by a fourteenth of the width, for a 720-pixel view at
        // about 771, while the press sat 5 pixels inside that edge.
        days.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, days.getWidth() + days.getWidth() / 14f, firstRow, 0));
        calendar.findViewById(R.id.tv_sure).performClick();
        // Today's date in yyyy-MM-dd is what the field must still show after the confirm, so the
        // dragged touch picked no other day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, ((EditText) form.findViewById(R.id.et_free_time)).getText().toString());
    }
}
