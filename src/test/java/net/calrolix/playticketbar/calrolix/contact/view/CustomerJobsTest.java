/*
 * Robolectric tests for the customer screens: importing friends, the two customer tabs, editing
 * and deleting a hand-added customer, festival care, and the timer. Each test logs in with
 * chatLogin and seeds backend rows keyed on the returned id. It then drives the activities,
 * handing picker results back with receiveResult, and waits on toasts before reading what the
 * backend stored. The festival-care test first opens the customer list screen, because that screen
 * fills the local CustomerDbUtils table that the care screen reads its receivers from.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** My customers: import friends, the two tabs, a hand-added customer's details edited and deleted; festival care; timer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    @Test
    public void importFriendThenEditAndDeleteHandAddedCustomer() {
        // The friends row makes the friend importable. The customers row is a hand-added customer:
        // customerType 2 and userId 0, so it is tied to no account.
        Map<String, Object> me = chatLogin("韩一", "甲物流");
        Map<String, Object> friend = newUser("杨二", "乙物流");
        BackendServer.store.add("friends", BackendServer.row("userId", me.get("id"), "friendId", friend.get("id")));
        BackendServer.store.add("customers", BackendServer.row("ownerId", me.get("id"), "realName", "朱三", "customerType", 2,
                "mobile", "13600002222", "sex", 1, "industryId", 0, "userId", 0));

        CustomerImportActivity importing = Robolectric.buildActivity(CustomerImportActivity.class).setup().get();
        ListView friends = importing.findViewById(R.id.lv_importcustm);
        // A count of 2 is the search header plus the one friend, which is therefore at position 1.
        assertTrue(waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 2)); // the search header + one friend
        click(importing.findViewById(R.id.bt_sure));
        // Confirming with no friend ticked is refused before any import.
        assertEquals("请选择好友", ShadowToast.getTextOfLatestToast());
        friends.performItemClick(null, 1, 0);
        // The confirm button counts the ticked friends, so it reads 确定(1) after one tap.
        assertEquals("确定(1)", ((TextView) importing.findViewById(R.id.bt_sure)).getText().toString());
        click(importing.findViewById(R.id.bt_sure));
        assertTrue(waitFor(() -> "客户导入成功".equals(ShadowToast.getTextOfLatestToast())));
        // The import stores the friend as a customer keyed by the friend's userId, with
        // customerType 1, unlike the hand-added type 2.
        Map<String, Object> imported = BackendServer.store.one("customers", "userId", friend.get("id"));
        assertEquals(1, imported.get("customerType"));

        MyCustomerActivity mine = Robolectric.buildActivity(MyCustomerActivity.class).setup().get();
        // Running the main looper for 200 ms lets queued work finish, so both tab fragments have
        // views before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView all = mine.getAllCustFragment().getView().findViewById(R.id.all_lv);
        ListView added = mine.getAddCustFragment().getView().findViewById(R.id.all_lv);
        // The all tab lists both customers, imported and hand-added, while the added tab holds
        // only the hand-added one.
        assertTrue(waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2));
        assertEquals(1, added.getAdapter().getCount());

        // Row 0 of the added tab is the hand-added customer, and tapping it starts
        // HandAddCmDetailsActivity.
        added.performItemClick(null, 0, 0);
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(HandAddCmDetailsActivity.class.getName(), open.getComponent().getClassName());
        HandAddCmDetailsActivity details = Robolectric.buildActivity(HandAddCmDetailsActivity.class, open).setup().get();
        EditText name = details.findViewById(R.id.name);
        // sex 1 is shown as 男.
        assertTrue(waitFor(() -> "朱三".equals(name.getText().toString())));
        assertEquals("男", ((TextView) details.findViewById(R.id.sex)).getText().toString());
        // One button toggles between edit and save, and saving asks for a confirmation.
        details.findViewById(R.id.txt_right).performClick(); // 编辑
        name.setText("朱三丰");
        details.findViewById(R.id.txt_right).performClick(); // 保存
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The backend row is found by its unchanged mobile number, so the rename is checked on the
        // same customer.
        assertEquals("朱三丰", BackendServer.store.one("customers", "mobile", "13600002222").get("realName"));

        // The order of the all list is not fixed here, so the hand-added row is found by type: if
        // row 0 is customerType 2 it is deleted, otherwise row 1.
        int row = ((CustomerBean) all.getAdapter().getItem(0)).getCustomerType() == 2 ? 0 : 1;
        // The long-click listener is called directly with a null view, using only the position of
        // the row.
        all.getOnItemLongClickListener().onItemLongClick(all, null, row, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, BackendServer.store.one("customers", "mobile", "13600002222"));
        // After the delete, only the imported customer is left in the all tab.
        assertEquals(1, all.getAdapter().getCount());
    }

    @Test
    public void festivalCareToARegisteredCustomer() {
        Map<String, Object> me = chatLogin("秦四", "丙物流");
        Map<String, Object> friend = newUser("许五", "丁物流");
        // A registered customer (customerType 1) linked to the friend's account and mobile number.
        BackendServer.store.add("customers", BackendServer.row("ownerId", me.get("id"), "realName", "许五", "customerType", 1,
                "mobile", friend.get("mobile"), "userId", friend.get("id"), "birthday", ""));
        // My customers keeps its list in the local table that care reads.
        Robolectric.buildActivity(MyCustomerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Care reads its receivers from this local table, so it must hold the one customer before
        // the care screen opens.
        assertTrue(waitFor(() -> net.calrolix.playticketbar.calrolix.contact.utils.CustomerDbUtils.getInstance().queryAll().size() == 1));

        CustomerCareActivity care = Robolectric.buildActivity(CustomerCareActivity.class).setup().get();
        // Two fragments: the coupon tab at index 0 and the festival tab at index 1.
        assertTrue(waitFor(() -> care.getSupportFragmentManager().getFragments().size() == 2));
        FesCareFragment fes = (FesCareFragment) care.getSupportFragmentManager().getFragments().get(1);
        View page = fes.getView();
        click(page.findViewById(R.id.submit));
        // Missing content and missing receiver share one message.
        assertEquals("内容或接收人不可为空", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.rl_choosef));
        Intent choose = shadowOf(care).getNextStartedActivityForResult().intent;
        ChooseReceiverActivity chooser = Robolectric.buildActivity(ChooseReceiverActivity.class, choose).setup().get();
        ((ListView) chooser.findViewById(R.id.lv_importcustm)).performItemClick(null, 1, 0);
        click(chooser.findViewById(R.id.bt_sure));
        shadowOf(care).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("许五", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        ((EditText) page.findViewById(R.id.tv_bless)).setText("节日快乐");
        click(page.findViewById(R.id.submit));
        // With a receiver and text set, the missing festival is the next thing refused.
        assertEquals("请选择节日", ShadowToast.getTextOfLatestToast());
        // rl_time is shown only once the festival list has come from the backend.
        assertTrue(waitFor(() -> page.findViewById(R.id.rl_time).isShown())); // the page shows once the festivals have come
        page.findViewById(R.id.rl_time).performClick();
        // Confirming the picker without turning it takes its first festival, 春节.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("春节", ((TextView) page.findViewById(R.id.tv_time)).getText().toString());
        click(page.findViewById(R.id.submit));
        assertTrue(waitFor(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, Object> record = BackendServer.store.one("careRecords", "ownerId", me.get("id"));
        assertEquals(2, record.get("type"));
        assertEquals("许五", record.get("names"));
        // The record's start time is the chosen festival's date, not the time of sending.
        assertEquals("2027-02-06", record.get("startAtTime"));
    }

    @Test
    public void timerNeedsContentAndAFutureTime() {
        Map<String, Object> me = chatLogin("尤六", "戊物流");
        // TimerActivity is started with an empty customer list under "mAllCustomerList".
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class,
                new Intent().putExtra("mAllCustomerList", new ArrayList<CustomerBean>())).setup().get();
        click(timer.findViewById(R.id.submit));
        // The content is checked before the time.
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) timer.findViewById(R.id.tv_bless)).setText("明天送货");
        click(timer.findViewById(R.id.submit));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        timer.findViewById(R.id.rl_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        LoopView year = (LoopView) ((ViewGroup) picker.findViewById(R.id.picker_wheels)).getChildAt(0);
        year.setInitPosition(year.getSelectedItem() + 1); // the user turns the year wheel one on
        picker.findViewById(R.id.btnSubmit).performClick();
        // The expected prefix comes from the device clock: if the year is Y, tv_time must begin
        // with Y + 1.
        String next = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        assertTrue(((TextView) timer.findViewById(R.id.tv_time)).getText().toString().startsWith(next));
        click(timer.findViewById(R.id.submit));
        assertTrue(waitFor(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, Object> record = BackendServer.store.one("careRecords", "ownerId", me.get("id"));
        // The timer's record is stored as type 3.
        assertEquals(3, record.get("type"));
        assertTrue(String.valueOf(record.get("startAtTime")).startsWith(next));
    }

    @Test
    public void timerKeepsItsTimeAfterAPastPick() {
        Map<String, Object> me = chatLogin("金七", "己物流");
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class,
                new Intent().putExtra("mAllCustomerList", new ArrayList<CustomerBean>())).setup().get();
        ((EditText) timer.findViewById(R.id.tv_bless)).setText("后天提货");
        timer.findViewById(R.id.rl_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        LoopView year = (LoopView) ((ViewGroup) picker.findViewById(R.id.picker_wheels)).getChildAt(0);
        // One year on, as in the test above, so the first pick is valid.
        year.setInitPosition(year.getSelectedItem() + 1);
        picker.findViewById(R.id.btnSubmit).performClick();
        String next = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);

        // Reopened, a past year is refused and the time picked before stays, on screen and for sending.
        timer.findViewById(R.id.rl_time).performClick();
        // From one year ahead, two steps back lands on last year, which the picker refuses.
        year.setInitPosition(year.getSelectedItem() - 2);
        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals("时间必须大于当前时间", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the earlier time both on screen and in the record sent below.
        assertTrue(((TextView) timer.findViewById(R.id.tv_time)).getText().toString().startsWith(next));
        click(timer.findViewById(R.id.submit));
        assertTrue(waitFor(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(String.valueOf(BackendServer.store.one("careRecords", "ownerId", me.get("id")).get("startAtTime")).startsWith(next));
    }
}
