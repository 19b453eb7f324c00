/*
 * Walks a group message through the customer screens and checks what the backend store keeps. It
 * seeds two customers for the logged-in user: one linked to a registered user and one with userId
 * 0. Robolectric starts no activity by itself, so each screen is built from the intent the
 * previous one started, and the chooser's result is handed back by hand. After submitting content,
 * one receiver, a picture and a time, it checks the stored care record and follows it through the
 * record list and details to the picture viewer.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.personal.view.showimg.Imager_Show;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** A group message to customers: chosen receivers (registered customers only), content and a later time. */
@RunWith(RobolectricTestRunner.class)
public class GroupMessageJobTest {

    @Test
    public void sendGroupMessageToChosenCustomers() {
        // The care records are looked up at the end by this user's id as ownerId.
        Map<String, Object> me = chatLogin("魏一", "甲物流");
        Map<String, Object> user = newUser("蒋二", "乙物流");
        // This customer is linked to the registered user by userId and mobile, and its id is what
        // customerIds must hold later.
        Map<String, Object> registered = BackendServer.store.add("customers", BackendServer.row("ownerId", me.get("id"), "realName", "蒋二",
                "customerType", 1, "mobile", user.get("mobile"), "userId", user.get("id"), "birthday", ""));
        // userId 0 means no linked user, so the chooser refuses this customer.
        BackendServer.store.add("customers", BackendServer.row("ownerId", me.get("id"), "realName", "沈三",
                "customerType", 2, "mobile", "13700002222", "userId", 0, "birthday", ""));

        // My customers, "群发消息" from the menu at the top right.
        MyCustomerActivity customers = Robolectric.buildActivity(MyCustomerActivity.class).setup().get();
        // The list is asked for 100 ms after the screen opens: the looper clock has to move on.
        ListView all = customers.findViewById(R.id.all_lv);
        // waitFor polls until the delayed request has filled the list; a count of 2 means both
        // seeded customers belong to this owner.
        assertTrue(HomeTests.waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2));
        // Opens the popup menu; tap finds its item by the text shown.
        customers.findViewById(R.id.img_right).performClick();
        HomeTests.tap(customers.popupWindow.getContentView(), "群发消息");
        // The started intent is taken and built into the send screen, so any extras it carries
        // reach that screen.
        Intent open = shadowOf(customers).getNextStartedActivity();
        SendGroupMessageActivity send = Robolectric.buildActivity(SendGroupMessageActivity.class, open).setup().get();

        // Submitting with neither content nor receivers must only give the toast.
        send.findViewById(R.id.submit).performClick();
        assertEquals("内容或接收人不可为空", ShadowToast.getTextOfLatestToast());

        // Receivers: the customer added by hand is not registered and cannot be chosen.
        HomeTests.freshTaps();
        // Opens the receiver chooser, which is built from the intent it was started with.
        send.findViewById(R.id.rl_choosef).performClick();
        // The same intent is passed back at receiveResult, so the send screen matches the result
        // to its request.
        Intent chooseIntent = shadowOf(send).getNextStartedActivity();
        ChooseReceiverActivity choose = Robolectric.buildActivity(ChooseReceiverActivity.class, chooseIntent).setup().get();
        ListView list = choose.findViewById(R.id.lv_importcustm);
        // The refused tap must leave the chosen count unchanged.
        HomeTests.tap(list, "沈三");
        assertEquals("该客户未注册99路", ShadowToast.getTextOfLatestToast());
        HomeTests.tap(list, "蒋二");
        // The button counts chosen receivers: the refused 沈三 adds nothing and 蒋二 adds one, giving
        // 确定(1).
        assertEquals("确定(1)", ((TextView) choose.findViewById(R.id.bt_sure)).getText().toString());
        HomeTests.freshTaps();
        choose.findViewById(R.id.bt_sure).performClick();
        assertTrue(choose.isFinishing());
        // Carries the chooser's result code and intent back into the send screen, as finishing an
        // activity would.
        shadowOf(send).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // The label is rebuilt from the returned receivers, one here.
        assertEquals("您将发消息给1位朋友", ((TextView) send.findViewById(R.id.tv_itemtype)).getText().toString());

        ((EditText) send.findViewById(R.id.tv_bless)).setText("国庆发车优惠");
        // One picture from the picker goes with it (compressed by the app) and is served back from the record.
        String picture = HomeTests.picture("care.png");
        HomeTests.freshTaps();
        send.findViewById(R.id.iv_addpic).performClick();
        // The picker answers with a one-path list under outputList.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("outputList", new ArrayList<>(Arrays.asList(picture))));
        // A time a year from now, picked on the wheels.
        send.findViewById(R.id.rl_time).performClick();
        // The latest dialog is the time picker opened by the click above.
        Dialog picker = ShadowDialog.getLatestDialog();
        LoopView year = (LoopView) ((LinearLayout) picker.findViewById(R.id.picker_wheels)).getChildAt(0);
        // Moves the first wheel, the year, one past its current selection, so the picked time lies
        // a year ahead.
        year.setInitPosition(year.getSelectedItem() + 1);
        picker.findViewById(R.id.btnSubmit).performClick();
        // Runs the work posted by the picker's submit before the form is sent.
        ShadowLooper.idleMainLooper();
        HomeTests.freshTaps();
        send.findViewById(R.id.submit).performClick();
        // Sending happens off the main path, so the success toast is polled for.
        assertTrue(waitFor(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast())));
        List<Map<String, Object>> records = BackendServer.store.where("careRecords", "ownerId", me.get("id"));
        assertEquals(1, records.size());
        assertEquals(4, records.get(0).get("type"));
        // customerIds is kept as text; with a single receiver it is just that customer's id.
        assertEquals(String.valueOf(registered.get("id")), records.get(0).get("customerIds"));
        assertEquals("国庆发车优惠", records.get(0).get("content"));

        // The record's picture shows on its details and opens in the picture viewer.
        MaintenceRecordActivity recordList = Robolectric.buildActivity(MaintenceRecordActivity.class).setup().get();
        ListView rows = recordList.findViewById(R.id.callerListView);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        // A null view is enough here: the list handles the click by position.
        rows.performItemClick(null, 0, 0);
        RecordDetailsActivity details = Robolectric.buildActivity(RecordDetailsActivity.class,
                shadowOf(recordList).getNextStartedActivity()).setup().get();
        View shown = details.findViewById(R.id.freco_1);
        // The image must be visible and laid out with real height, not collapsed.
        assertTrue(shown.isShown() && shown.getHeight() > 1);
        shown.performClick();
        Intent toViewer = shadowOf(details).getNextStartedActivity();
        Imager_Show viewer = Robolectric.buildActivity(Imager_Show.class, toViewer).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // The page the viewer opens on must show the URL stored as the record's image.
        assertEquals(records.get(0).get("image"), toViewer.getStringArrayListExtra("urls").get(pager.getCurrentItem()));
    }
}
