package net.calrolix.playticketbar.calrolix.order.activity;

import static net.calrolix.playticketbar.calrolix.order.OrderTests.fragment;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.login;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.row;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.fragment.EmptyCarFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.ReleaseSimpleOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job: release an empty car, open its detail, revise it. */
@RunWith(RobolectricTestRunner.class)
public class EmptyCarJobTest {

    @Test
    public void releaseEmptyCarThenOpenAndReviseIt() {
        Map<String, Object> me = login("韩三");
        ReleaseEmptyCarActivity release = Robolectric.buildActivity(ReleaseEmptyCarActivity.class).setup().get();
        View form = fragment(release, EmptyCarFragment.class).getView();
        ((EditText) form.findViewById(R.id.et_kongchechezhu)).setText("韩三车队");
        ((EditText) form.findViewById(R.id.et_beizhu)).setText("两台空车，明早可用");
        form.findViewById(R.id.tv_release).performClick();
        assertTrue(waitFor(release::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> car = BackendServer.store.one("marketOrders", "conpamy", "韩三车队");
        assertEquals("1", car.get("remark_2"));
        assertEquals(String.valueOf(me.get("id")), String.valueOf(car.get("user_id")));

        ReleaseEmptyCarActivity again = Robolectric.buildActivity(ReleaseEmptyCarActivity.class).setup().get();
        again.findViewById(R.id.rl_release_detailed).performClick();
        RecyclerView list = (RecyclerView) fragment(again, ReleaseSimpleOrderFragment.class).getView().findViewById(R.id.lv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        row(list, 0).performClick();
        EmptyCarDetailActivity detail = Robolectric.buildActivity(EmptyCarDetailActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> "韩三车队".equals(((TextView) detail.findViewById(R.id.tv_kongchechezhu)).getText().toString())));
        assertEquals("两台空车，明早可用", ((TextView) detail.findViewById(R.id.tv_beizhu)).getText().toString());

        row(list, 0).findViewById(R.id.xiugai).performClick();
        Intent reviseIntent = shadowOf(again).getNextStartedActivity();
        ReviseEmptyCarActivity revise = Robolectric.buildActivity(ReviseEmptyCarActivity.class, reviseIntent).setup().get();
        EditText owner = (EditText) revise.findViewById(R.id.et_kongchechezhu);
        assertTrue(waitFor(() -> "韩三车队".equals(owner.getText().toString())));
        owner.setText("韩三车队二组");
        revise.findViewById(R.id.tv_release).performClick();
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // The revise form sends an empty orderId, so the revised car is released anew.
        assertEquals("1", BackendServer.store.one("marketOrders", "conpamy", "韩三车队二组").get("remark_2"));
    }
}
