package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.login;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Another user's detail page, following them from its menu, their QR card; visiting counts as a visitor. */
@RunWith(RobolectricTestRunner.class)
public class UserPersonDetailActivityTest {

    @Test
    public void personDetailFollowAndQrCode() {
        Map<String, Object> me = login("王五", "丁物流");
        Map<String, Object> other = newUser("赵六", "戊物流");
        Intent open = new Intent().putExtra("userId", String.valueOf(other.get("id")));
        UserPersonDetailActivity detail = Robolectric.buildActivity(UserPersonDetailActivity.class, open).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.user_name);
        assertTrue(waitFor(() -> name.getText().toString().contains("赵六")));

        click(detail.findViewById(R.id.img_right));
        RecyclerView menu = (RecyclerView) detail.popupWindow.getContentView().findViewById(R.id.recycler);
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 800);
        assertEquals("加入关注列表", ((TextView) menu.getChildAt(0).findViewById(R.id.pop_title)).getText().toString());
        click(menu.getChildAt(0));
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, BackendServer.store.where("follows", f -> f.get("userId").equals(me.get("id"))
                && f.get("relationId").equals(other.get("id"))).size());
        assertEquals(1, BackendServer.store.where("visitors", "visitorId", me.get("id")).size());

        UserQrCodeActivity card = Robolectric.buildActivity(UserQrCodeActivity.class, open).setup().get();
        TextView cardName = (TextView) card.findViewById(R.id.name);
        assertTrue(waitFor(() -> "赵六".equals(cardName.getText().toString())));
        assertEquals("戊物流 调度", ((TextView) card.findViewById(R.id.profession)).getText().toString());
    }
}
