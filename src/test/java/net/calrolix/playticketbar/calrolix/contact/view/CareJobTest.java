/*
 * Tests customer care against the test backend. One test seeds a customer with a birthday, waits
 * for the care screen to name them and checks that an empty blessing is refused. It then sends a
 * blessing, opens the maintenance records to find one birthday-care record naming that customer,
 * and opens its details. The other test seeds a second, hand-added customer and checks the care
 * screen still names only the first.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Customer care: a birthday blessing to the customers, then its maintenance record and the record's details. */
@RunWith(RobolectricTestRunner.class)
public class CareJobTest {

    @Test
    public void birthdayCareShowsInMaintenanceRecords() {
        Map<String, Object> me = chatLogin("蒋一", "甲物流");
        // Customer type 1 is the kind the care screen includes; type 2 below is left out.
        BackendServer.store.add("customers", BackendServer.row("ownerId", me.get("id"), "realName", "沈二", "customerType", 1,
                "mobile", "13700001111", "birthday", "1990-05-01", "userId", 0));

        CustomerCareActivity care = Robolectric.buildActivity(CustomerCareActivity.class).setup().get();
        // tv_name can be absent until the customer list has loaded, hence the null check inside
        // the wait.
        assertTrue(waitFor(() -> care.findViewById(R.id.tv_name) != null
                && "沈二".equals(((TextView) care.findViewById(R.id.tv_name)).getText().toString())));
        care.findViewById(R.id.submit).performClick();
        // With no blessing text the submit is refused with a toast.
        assertEquals("内容或接收人不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) care.findViewById(R.id.tv_bless)).setText("生日快乐");
        // Runs the tasks queued on the main looper so the typed text is taken in before the second
        // submit.
        ShadowLooper.idleMainLooper();
        care.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast())));

        MaintenceRecordActivity records = Robolectric.buildActivity(MaintenceRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.callerListView);
        // The one blessing sent gives one record.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, new FrameLayout(records));
        assertEquals("生日关怀", ((TextView) row.findViewById(R.id.tv_rctype)).getText().toString());
        assertEquals("沈二", ((TextView) row.findViewById(R.id.tv_receivers)).getText().toString());
        list.performItemClick(row, 0, 0);
        RecordDetailsActivity details = Robolectric.buildActivity(RecordDetailsActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("生日快乐", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The count reads "1位收件人:" because one customer received it.
        assertEquals("1位收件人:", ((TextView) details.findViewById(R.id.tv_rvsize)).getText().toString());
    }

    @Test
    public void birthdayCareNamesOnlyTheCaredCustomers() {
        Map<String, Object> me = chatLogin("韦一", "甲物流");
        BackendServer.store.add("customers", BackendServer.row("ownerId", me.get("id"), "realName", "昌二", "customerType", 1,
                "mobile", "13700002222", "birthday", "1990-05-01", "userId", 0));
        // A hand-added customer (type 2) comes last and is left out of the care.
        BackendServer.store.add("customers", BackendServer.row("ownerId", me.get("id"), "realName", "马三", "customerType", 2,
                "mobile", "13700003333", "birthday", "1991-06-02", "userId", 0));

        CustomerCareActivity care = Robolectric.buildActivity(CustomerCareActivity.class).setup().get();
        assertTrue(waitFor(() -> care.findViewById(R.id.tv_name) != null
                && !((TextView) care.findViewById(R.id.tv_name)).getText().toString().isEmpty()));
        // Only the type 1 customer is named.
        assertEquals("昌二", ((TextView) care.findViewById(R.id.tv_name)).getText().toString());
    }
}
