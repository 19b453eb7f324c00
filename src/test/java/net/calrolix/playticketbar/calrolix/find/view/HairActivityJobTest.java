package net.calrolix.playticketbar.calrolix.find.view;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.find.FindTests.publishEvent;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.MyActiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job: publish an event for 1-10 people from 我的活动's 发活动; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class HairActivityJobTest {

    @Test
    public void eventForOneToTenPeopleIsStored() throws Exception {
        Map<String, Object> me = loginAs(newUser("吴十", "辛物流"));
        MyActiveActivity mine = Robolectric.buildActivity(MyActiveActivity.class).setup().get(); // nothing in the app opens it
        click(mine.findViewById(R.id.txt_right));
        HairActivityActivity event = next(mine, HairActivityActivity.class);
        publishEvent(event, "北仑港司机茶话会", "周日下午三点", "三号门");
        assertEquals("1-10人", ((EditText) event.findViewById(R.id.edit_activity_peoplenum)).getText().toString());
        List<Map<String, Object>> kept = BackendServer.store.where("trends", "userId", me.get("id"));
        assertEquals(1, kept.size());
        assertEquals("北仑港司机茶话会", kept.get(0).get("activityName"));
        assertTrue(String.valueOf(kept.get(0).get("address")).endsWith("三号门"));
    }
}
