/*
 * Robolectric tests for the store's customer-care screens. They run against the in-process
 * BackendServer store. Each test seeds rows with BackendServer.store.add, keyed on the id that
 * chatLogin returns, so login has to come first. Child pickers are driven by hand: the test takes
 * the intent the screen started for a result, builds the child activity from it, and passes the
 * child's result code and intent back with receiveResult. Every check that depends on a backend
 * answer goes through waitFor. The tests end by reading toasts, view text or the rows the backend
 * recorded.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.contact.bean.CouponBean;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.store.search.view.Select_My_Privilege_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Coupon care of a store owner: a member, a coupon, the channel and a time; by SMS it needs SMS left; then the local subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class CouponCareJobTest {

    @Test
    public void couponCareToAStoreMember() {
        // The store id is "S" plus the owner's id, so every seeded row for the store links back to
        // this logged-in user.
        Map<String, Object> me = chatLogin("魏一", "甲物流");
        Map<String, Object> member = newUser("蒋二", "乙物流");
        String storeId = "S" + me.get("id");
        // sms_num 0 gives the store no SMS credit, which is what later makes the SMS channel offer
        // a purchase instead of sending.
        BackendServer.store.add("stores", BackendServer.row("store_id", storeId, "userId", me.get("id"), "store_name", "魏记", "sms_num", 0));
        // One coupon with status "1"; its title and its value "5.00" both show up later on the
        // form.
        BackendServer.store.add("coupons", BackendServer.row("coupon_id", "C" + storeId, "store_id", storeId, "title", "满50减5",
                "coupon_value", "5.00", "status", "1"));
        // Linking the member to the store is what lets the receiver chooser list it.
        BackendServer.store.add("storeMembers", BackendServer.row("store_id", storeId, "userId", member.get("id")));

        CustomerCareActivity care = Robolectric.buildActivity(CustomerCareActivity.class).setup().get();
        // Fragments attach after setup, so the test waits for at least one before reading index 0.
        assertTrue(waitFor(() -> !care.getSupportFragmentManager().getFragments().isEmpty()));
        View page = care.getSupportFragmentManager().getFragments().get(0).getView(); // 优惠关怀, the store's tab
        // An empty form is refused on the missing member before anything else is checked.
        click(page.findViewById(R.id.submit));
        assertEquals("请选择会员", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.rl_choosef));
        // Robolectric has no real task stack, so the started intent is captured here and the
        // chooser's result is handed back by hand below.
        Intent choose = shadowOf(care).getNextStartedActivityForResult().intent;
        ChooseReceiverActivity chooser = Robolectric.buildActivity(ChooseReceiverActivity.class, choose).setup().get();
        ListView members = chooser.findViewById(R.id.lv_importcustm);
        // A count of 2 means the search header is at position 0 and the member is at position 1,
        // the position clicked next.
        assertTrue(waitFor(() -> members.getAdapter().getCount() == 2)); // the search header + the member
        members.performItemClick(null, 1, 0);
        click(chooser.findViewById(R.id.bt_sure));
        shadowOf(care).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("蒋二", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        click(page.findViewById(R.id.rl_choosefav));
        Intent pick = shadowOf(care).getNextStartedActivityForResult().intent;
        Select_My_Privilege_Activity coupons = Robolectric.buildActivity(Select_My_Privilege_Activity.class, pick).setup().get();
        ListView list = coupons.findViewById(R.id.lv);
        // Rows start after the list headers, so the first coupon sits at position
        // getHeaderViewsCount().
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount()));
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // txt_right confirms the pick and sets the result that is fed back to the care screen.
        coupons.findViewById(R.id.txt_right).performClick();
        shadowOf(care).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("满50减5", ((TextView) page.findViewById(R.id.name_favorable)).getText().toString());

        // Choosing SMS rebuilds the message from the store name and the coupon value, 魏记 and
        // ￥5.00.
        click(page.findViewById(R.id.rl_message)); // by SMS: the text is the coupon's
        assertEquals("魏记送您一张￥5.00的优惠券,点击领取", ((EditText) page.findViewById(R.id.tv_bless)).getText().toString());
        page.findViewById(R.id.rl_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first child of picker_wheels is taken as the year wheel; moving it one step on gives
        // a time a year ahead, so the future-time check passes.
        LoopView year = (LoopView) ((ViewGroup) picker.findViewById(R.id.picker_wheels)).getChildAt(0);
        year.setInitPosition(year.getSelectedItem() + 1);
        picker.findViewById(R.id.btnSubmit).performClick();
        click(page.findViewById(R.id.submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The store has no SMS left: the app offers to buy some, nothing is recorded.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null
                && "购买短信".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok)).getText().toString())));
        // Declining the purchase offer must leave no care record for the owner, because the send
        // stopped on the missing credit.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(null, BackendServer.store.one("careRecords", "ownerId", me.get("id")));

        // The in-app channel needs no SMS credit, so the same submit and confirm now succeed.
        click(page.findViewById(R.id.rl_wqb)); // in the app instead
        click(page.findViewById(R.id.submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, Object> record = BackendServer.store.one("careRecords", "ownerId", me.get("id"));
        // This tab's record is stored as type 5, with the picked member's name in names.
        assertEquals(5, record.get("type"));
        assertEquals("蒋二", record.get("names"));
    }

    @Test
    public void couponOfPageTwoPickedThenListRefreshed() {
        Map<String, Object> me = chatLogin("韩四", "丁物流");
        String storeId = "S" + me.get("id");
        BackendServer.store.add("stores", BackendServer.row("store_id", storeId, "userId", me.get("id"), "store_name", "韩记", "sms_num", 0));
        // 21 coupons make a first page of 20 plus a second page holding only coupon 21, so page
        // loads and refreshes can be told apart by count.
        for (int i = 1; i <= 21; i++) {
            BackendServer.store.add("coupons", BackendServer.row("coupon_id", "C" + storeId + "-" + i, "store_id", storeId,
                    "title", "满50减" + i, "coupon_value", i + ".00", "status", "1"));
        }
        CustomerCareActivity care = Robolectric.buildActivity(CustomerCareActivity.class).setup().get();
        assertTrue(waitFor(() -> !care.getSupportFragmentManager().getFragments().isEmpty()));
        click(care.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_choosefav));
        Intent pick = shadowOf(care).getNextStartedActivityForResult().intent;
        Select_My_Privilege_Activity coupons = Robolectric.buildActivity(Select_My_Privilege_Activity.class, pick).setup().get();
        ListView list = coupons.findViewById(R.id.lv);
        int first = list.getHeaderViewsCount();
        // Headers, then 20 coupons, then one footer row for loading more: for example, with 1
        // header the count is 22 and the footer is at position 21.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == first + 20 + 1));
        // The user taps the footer for page two, picks its coupon, then pulls the list down to refresh it.
        click(list.getAdapter().getView(first + 20, null, list));
        // Page two adds one coupon, so the footer moves one row down.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == first + 21 + 1));
        // Position first + 20 is coupon 21, which only page two holds.
        list.performItemClick(null, first + 20, 0);
        // All three events share one timestamp: down at y 0, then move and up at y 1000, which
        // makes a drag down from the top that starts the pull-to-refresh.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        // The refresh reloads page one only, so the count falls back to 20 coupons plus the
        // footer.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == first + 20 + 1));
        // The returned "coupon" must be the row tapped after the refresh, not the page-two coupon
        // picked before it.
        list.performItemClick(null, first, 0);
        coupons.findViewById(R.id.txt_right).performClick();
        assertEquals(((CouponBean) list.getAdapter().getItem(first)).getCoupon_id(),
                ((CouponBean) shadowOf(coupons).getResultIntent().getSerializableExtra("coupon")).getCoupon_id());
    }

    @Test
    public void localSubscriptions() {
        Map<String, Object> me = chatLogin("沈三", "丙物流");
        // The controller is kept so the screen can be paused and resumed later to load again.
        org.robolectric.android.controller.ActivityController<LocalActivity> controller =
                Robolectric.buildActivity(LocalActivity.class).setup();
        LocalActivity local = controller.get();
        // The list hides once the (empty) answer has come; the empty view shows from the start.
        assertTrue(waitFor(() -> local.findViewById(R.id.rc).getVisibility() == View.GONE));
        // The empty view is visible even though the backend has no rows for this user.
        assertEquals(View.VISIBLE, local.findViewById(R.id.ll_empty).getVisibility());

        // Both subscriptions are added after the first load, so only a reload can show them.
        BackendServer.store.add("citySubscriptions", BackendServer.row("userId", me.get("id"), "name", "上海港",
                "descr", "港口动态", "head_pic", "", "city_id", "310100", "code", "SH"));
        BackendServer.store.add("citySubscriptions", BackendServer.row("userId", me.get("id"), "name", "宁波港",
                "descr", "码头排队", "head_pic", "", "city_id", "330200", "code", "NB"));
        // Pausing and resuming makes the screen ask the backend again, and the list then turns
        // visible.
        controller.pause().resume();
        assertTrue(waitFor(() -> local.findViewById(R.id.rc).getVisibility() == View.VISIBLE));
        // Both cities on the page, one under the other.
        assertTrue(HomeTests.texts(local).containsAll(java.util.Arrays.asList("上海港", "宁波港")));
        // The subscribe button opens the city search screen, compared here by class name.
        click(local.findViewById(R.id.subscribe));
        assertEquals("net.calrolix.playticketbar.calrolix.home.view.TongCitySearchActivity",
                shadowOf(local).getNextStartedActivity().getComponent().getClassName());
    }
}
