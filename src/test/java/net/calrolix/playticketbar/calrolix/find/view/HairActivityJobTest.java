package net.calrolix.playticketbar.calrolix.find.view;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.find.FindTests.layout;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Job: publish an event for 1-10 people; the stand-in keeps a size taken from that range. */
@RunWith(RobolectricTestRunner.class)
public class HairActivityJobTest {

    @Test
    public void eventForOneToTenPeopleIsStoredWithItsSize() throws Exception {
        Map<String, Object> me = loginAs(newUser("吴十", "辛物流"));
        HairActivityActivity event = Robolectric.buildActivity(HairActivityActivity.class).setup().get();
        ((EditText) event.findViewById(R.id.activity_theme)).setText("北仑港司机茶话会");
        ((EditText) event.findViewById(R.id.edit_activity_content)).setText("周日下午三点");
        ((EditText) event.findViewById(R.id.edit_activity_locationDetail)).setText("三号门");

        // A time a year from now, a district and the people count, each picked on its wheels.
        click(event.findViewById(R.id.edit_activity_time));
        Dialog time = ShadowDialog.getLatestDialog();
        LoopView year = (LoopView) ((ViewGroup) time.findViewById(R.id.picker_wheels)).getChildAt(0);
        year.setInitPosition(year.getSelectedItem() + 1);
        time.findViewById(R.id.btnSubmit).performClick();
        click(event.findViewById(R.id.edit_activity_district));
        Dialog district = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> ((ViewGroup) district.findViewById(R.id.picker_wheels)).getChildCount() == 3));
        district.findViewById(R.id.btnSubmit).performClick();
        click(event.findViewById(R.id.edit_activity_peoplenum));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("1-10人", ((EditText) event.findViewById(R.id.edit_activity_peoplenum)).getText().toString());

        // A picture from the picker.
        File picture = File.createTempFile("meeting", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        RecyclerView photos = (RecyclerView) event.findViewById(R.id.send_active_photo);
        layout(photos);
        click(photos.getChildAt(0));
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getAbsolutePath());
        shadowOf(event).receiveResult(shadowOf(event).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("outputList", chosen));

        click(event.findViewById(R.id.btn_commt_hairactivity));
        assertTrue(waitFor(() -> !BackendServer.store.where("trends", "userId", me.get("id")).isEmpty()));
        List<Map<String, Object>> kept = BackendServer.store.where("trends", "userId", me.get("id"));
        assertEquals("北仑港司机茶话会", kept.get(0).get("activityName"));
        assertEquals(10, kept.get(0).get("predictCount"));
    }
}
