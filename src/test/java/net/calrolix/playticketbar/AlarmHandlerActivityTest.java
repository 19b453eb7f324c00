/*
 * Checks that AlarmHandlerActivity lists each alarm it is handed, both the one in the intent that
 * starts it and one delivered later through newIntent, and that its bukan button closes the
 * screen.
 */
package net.calrolix.playticketbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlarmHandlerActivityTest {
    @Test
    public void showsEachAlarmMessageAndCloses() {
        Intent first = new Intent().putExtra("name", "张三").putExtra("msg", "到货了").putExtra("id", "u1").putExtra("type", "1");
        ActivityController<AlarmHandlerActivity> controller = Robolectric.buildActivity(AlarmHandlerActivity.class, first).setup();
        AlarmHandlerActivity screen = controller.get();
        // A second intent to the running screen must add a row, not replace the first: the list
        // then holds 2 items, with the group alarm at position 1.
        controller.newIntent(new Intent().putExtra("name", "车队群").putExtra("msg", "发车").putExtra("id", "g1").putExtra("type", "0"));
        ListView list = screen.findViewById(R.id.mylist);
        assertEquals(2, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.item_name);
        assertEquals("车队群", name.getText().toString());
        screen.findViewById(R.id.bukan).performClick();
        assertTrue(screen.isFinishing());
    }
}
