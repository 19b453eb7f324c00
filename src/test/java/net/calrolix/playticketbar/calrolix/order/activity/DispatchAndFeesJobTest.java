/*
 * Drives the system-order detail screen end to end through Robolectric against the in-process
 * BackendServer store. Each test logs a user in, releases a system order through the shared
 * helpers, opens its detail from the system-order list and then works through child screens whose
 * results are handed back by hand. Assertions read both the views and the store's rows, so a check
 * passes only when the screen and the saved data agree. The helpers keep no state of their own.
 * Each test starts from its own login and its own released order, and opened() expects that user
 * to hold exactly one system order.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.fragment;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.login;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.picture;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.pick;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.releaseSystemOrder;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.row;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.shareSheet;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.systemList;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.systemOrders;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.view.ShareWqbActivivty;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;
import net.calrolix.playticketbar.calrolix.find.view.ImagePreviewActivity;
import net.calrolix.playticketbar.calrolix.message.bean.ChatShareBean;
import net.calrolix.playticketbar.calrolix.order.MyOrderActivity;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderCastFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderTickFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Jobs from a system order's detail: share it; dispatch it (driver from the box list), add a cost, write and delete a flow remark, finish a step; opened again, the page keeps the dispatch and the step. */
@RunWith(RobolectricTestRunner.class)
public class DispatchAndFeesJobTest {

    /**
     * Reads a TextView's current text on the given screen; an id that is missing or belongs to
     * another view type fails with an exception rather than an assertion.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Hands the finished screen's own result back to the screen that started it. */
    private static void back(Activity from, Activity finished) {
        // The result is read only after the screen has called finish, so a screen that never
        // finishes fails here instead of handing back an empty result.
        assertTrue(waitFor(finished::isFinishing));
        // The finished screen's own intent is passed as the request it answers, so the starting
        // screen receives the result under the request that opened it.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Releases the logged-in user's first system order and opens its detail from the system-order list. */
    private static OrderDetailMoreActivity released(String address) {
        // Every caller gets the same client and a 40HQ box; only the packing address differs
        // between tests.
        releaseSystemOrder("宁波远航物流", "40HQ", address);
        return opened();
    }

    /** Opens the logged-in user's system order from the system-order list. */
    private static OrderDetailMoreActivity opened() {
        MyOrderActivity orders = systemOrders();
        RecyclerView list = systemList(orders);
        // Two items are the header row at position 0 plus the one released order, which is why the
        // order is row 1; a second order for the same user would make this wait time out.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        row(list, 1).performClick();
        OrderDetailMoreActivity detail = next(orders, OrderDetailMoreActivity.class);
        // The client text fills in only once the detail has loaded, so waiting on it keeps later
        // taps from acting on an empty screen.
        assertTrue(waitFor(() -> "宁波远航物流".equals(text(detail, R.id.tv_client))));
        return detail;
    }

    /** The last picture on the first flow step, as its row lays it out (null before the row shows one). */
    private static View lastPicture(ListView flows) {
        // Uses the list's laid-out first child, not a fresh adapter view, so the pictures counted
        // are the ones on screen; h_list's first child is the container whose children are the
        // pictures.
        ViewGroup pictures = (ViewGroup) ((ViewGroup) flows.getChildAt(0).findViewById(R.id.h_list)).getChildAt(0);
        return pictures.getChildCount() == 0 ? null : pictures.getChildAt(pictures.getChildCount() - 1);
    }

    @Test
    public void aDetailRebuiltByTheSystemStillShowsItsOrderOnItsTabs() {
        login("韩六");
        releaseSystemOrder("宁波远航物流", "40HQ", "北仑区港城大道6号");
        MyOrderActivity orders = systemOrders();
        RecyclerView list = systemList(orders);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        row(list, 1).performClick();
        Intent open = next(orders);
        ActivityController<OrderDetailMoreActivity> screen;
        // Building inside a block synchronized on the store holds its monitor during setup, so any
        // code that locks the same store waits until setup returns.
        synchronized (BackendServer.store) {
            screen = Robolectric.buildActivity(OrderDetailMoreActivity.class, open).setup();
        }
        assertTrue(waitFor(() -> "宁波远航物流".equals(text(screen.get(), R.id.tv_client))));
        OrderDetailMoreActivity detail;
        synchronized (BackendServer.store) { // rebuilt as after a rotation or when the app comes back after the system stopped it
            detail = screen.recreate().get();
        }
        assertTrue(waitFor(() -> "宁波远航物流".equals(text(detail, R.id.tv_client))));
        // The tick page is looked up on the rebuilt activity, so the 40HQ box it must show comes
        // from the new instance's own fragment.
        detail.findViewById(R.id.tv_liucheng).performClick();
        assertEquals("40HQ", ((TextView) fragment(detail, OrderTickFragment.class).getView().findViewById(R.id.tv_xiangxing)).getText().toString());
    }

    @Test
    public void backingOutOfTheDispatchLeavesTheOrderUndispatched() {
        login("韩五");
        OrderDetailMoreActivity detail = released("北仑区港城大道5号");
        detail.findViewById(R.id.tv_liucheng).performClick();
        View tick = fragment(detail, OrderTickFragment.class).getView();
        tick.findViewById(R.id.tv_diaodu_bottom).performClick();
        DispatchOrderActivity dispatch = next(detail, DispatchOrderActivity.class);
        // The back key goes straight to onKeyDown with no save, and back() then delivers whatever
        // result the dispatch screen set on its way out.
        dispatch.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back(detail, dispatch);
        // The button keeps 调度, its label before any dispatch; a saved dispatch turns it into 取消.
        assertEquals("调度", ((TextView) tick.findViewById(R.id.tv_diaodu_bottom)).getText().toString());
    }

    @Test
    public void shareDispatchAddCostAndDeleteARemark() {
        Map<String, Object> me = login("韩四");
        OrderDetailMoreActivity detail = released("北仑区港城大道4号");
        // Read once before the jobs; the later sijiName check on this same map passes only if the
        // store's write reaches this map.
        Map<String, Object> order = BackendServer.store.one("systemOrders", "userId", me.get("id"));

        GridView entries = (GridView) shareSheet(detail.findViewById(R.id.img_right)).findViewById(R.id.gridView);
        entries.performItemClick(null, 1, 1); // 99路好友
        Intent friends = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareWqbActivivty.class.getName(), friends.getComponent().getClassName());
        // The shared title contains the client picked at release.
        assertEquals("订单:宁波远航物流,", ((ChatShareBean) friends.getParcelableExtra("share")).getTitle());

        detail.findViewById(R.id.tv_liucheng).performClick();
        View tick = fragment(detail, OrderTickFragment.class).getView();
        tick.findViewById(R.id.tv_diaodu_bottom).performClick();
        DispatchOrderActivity dispatch = next(detail, DispatchOrderActivity.class);
        assertEquals("宁波远航物流", text(dispatch, R.id.tv_weituofang));
        dispatch.findViewById(R.id.tv_baocun).performClick();
        // Saving with no driver picked is refused with a toast, which is why back() waits for the
        // second save.
        assertEquals("未选择做箱司机", ShadowToast.getTextOfLatestToast());
        // The box list is searched by the row text, here the client name, while the field then
        // shows that row's contact name, so the label picked and the label shown differ.
        pick(dispatch, dispatch.findViewById(R.id.tv_zuoxiangsiji), "宁波远航物流");
        assertEquals("王经理", text(dispatch, R.id.tv_zuoxiangsiji));
        dispatch.findViewById(R.id.tv_baocun).performClick();
        back(detail, dispatch);
        assertEquals("王经理", order.get("sijiName"));
        assertEquals("取消", ((TextView) tick.findViewById(R.id.tv_diaodu_bottom)).getText().toString());

        detail.findViewById(R.id.tv_feiyong).performClick();
        View cast = fragment(detail, OrderCastFragment.class).getView();
        cast.findViewById(R.id.tv_yingshou_add).performClick();
        AddCostActivity cost = next(detail, AddCostActivity.class);
        pick(cost, cost.findViewById(R.id.tv_xiangmu), "运费");
        ((EditText) cost.findViewById(R.id.et_danjia)).setText("450");
        ((EditText) cost.findViewById(R.id.et_shuliang)).setText("2");
        // 450 × 2 = 900, shown with two decimals before anything is saved, so the sum is worked
        // out on the form itself.
        assertEquals("900.00", text(cost, R.id.tv_heji));
        cost.findViewById(R.id.tv_baocun).performClick();
        back(detail, cost);
        TextView total = (TextView) cast.findViewById(R.id.tv_yingshouheji);
        // The fees page refreshes after the result is handed back, so the receivable total is
        // awaited rather than read at once.
        assertTrue(waitFor(() -> "900.00".equals(total.getText().toString())));
        // The first child of the receivable container holds the item name, two spaces and the
        // amount.
        assertEquals("运费  900.00", ((TextView) ((LinearLayout) cast.findViewById(R.id.ll_yingshou_parent)).getChildAt(0)).getText().toString());

        detail.findViewById(R.id.tv_liucheng).performClick();
        ListView flows = (ListView) tick.findViewById(R.id.lv_systemflow);
        assertTrue(waitFor(() -> flows.getAdapter() != null && flows.getCount() > 0));
        // A fresh adapter view carries the row's click handlers, so the remark dialog opens
        // without the list being laid out.
        flows.getAdapter().getView(0, null, flows).findViewById(R.id.tv_beizhu).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("司机已到厂");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Waiting on the toast keeps the remark list from being opened before the save has been
        // answered.
        assertTrue(waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        flows.getAdapter().getView(0, null, flows).findViewById(R.id.tv_showmore).performClick();
        OrderFlowRemakeActivity remarks = next(detail, OrderFlowRemakeActivity.class);
        ListView logs = (ListView) remarks.findViewById(R.id.lv_listview);
        // Exactly one log: the remark just written is the step's only log at this point.
        assertTrue(waitFor(() -> logs.getAdapter() != null && logs.getCount() == 1));
        View line = logs.getAdapter().getView(0, null, logs);
        assertEquals("司机已到厂", ((TextView) line.findViewById(R.id.tv_bottom)).getText().toString());
        line.findViewById(R.id.iv_delete).performClick();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        List<Map<String, Object>> steps = BackendServer.store.where("orderFlows", "ordersId", order.get("id"));
        // After the delete the first step has no logs left in the store; steps.get(0) is taken to
        // be the same step as the list's first row.
        assertTrue(BackendServer.store.where("flowLogs", "flowId", steps.get(0).get("flowId")).isEmpty());

        // A picture on the step: picked, uploaded, shown beside its small delete mark; a touch on it opens the viewer.
        flows.getChildAt(0).findViewById(R.id.iv_add).performClick();
        // No picker screen is built: the next started intent is answered directly with RESULT_OK
        // and an outputList holding one local picture path.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("outputList", new ArrayList<>(Arrays.asList(picture("step.png")))));
        // The thumbnail appears only after the upload and the image load, so both the child view
        // and its drawable are awaited.
        assertTrue(waitFor(() -> lastPicture(flows) != null && ((ImageView) lastPicture(flows).findViewById(R.id.imageview)).getDrawable() != null));
        ImageView shown = lastPicture(flows).findViewById(R.id.imageview);
        View mark = lastPicture(flows).findViewById(R.id.delete_imageview);
        assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        // The delete mark must be less than half the picture in each dimension; a 200-pixel
        // picture allows a mark of at most 99 pixels.
        assertTrue(mark.getWidth() * 2 < shown.getWidth() && mark.getHeight() * 2 < shown.getHeight());
        shown.performClick();
        Intent toViewer = shadowOf(detail).getNextStartedActivity();
        ViewPager pager = Robolectric.buildActivity(ImagePreviewActivity.class, toViewer).setup().get().findViewById(R.id.viewPager);
        // With the remark deleted, the step's single log is now the picture, so one() returns its
        // stored URL.
        Object url = BackendServer.store.one("flowLogs", "flowId", steps.get(0).get("flowId")).get("fileUrl");
        assertTrue(String.valueOf(url), String.valueOf(url).startsWith("http://media.example/"));
        // The page the viewer opens on must show that same URL as its large image.
        assertEquals(url, ((List<ImageInfo>) toViewer.getSerializableExtra("IMAGE_INFO")).get(pager.getCurrentItem()).bigImageUrl);

        flows.getChildAt(0).findViewById(R.id.tv_wancheng).performClick();
        // Finishing a step asks for confirmation; the positive button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(waitFor(() -> "流程结束成功".equals(ShadowToast.getTextOfLatestToast())));
        OrderDetailMoreActivity again = opened(); // the dispatch and the finished step are kept
        again.findViewById(R.id.tv_liucheng).performClick();
        View page = fragment(again, OrderTickFragment.class).getView();
        ListView kept = (ListView) page.findViewById(R.id.lv_systemflow);
        assertTrue(waitFor(() -> kept.getAdapter() != null && kept.getCount() > 0));
        assertEquals("取消", ((TextView) page.findViewById(R.id.tv_diaodu_bottom)).getText().toString());
        View first = kept.getAdapter().getView(0, null, kept);
        // After the reload the finished step hides its finish button and shows the yijiedan3 mark,
        // checked through the resource id its drawable was created from.
        assertEquals(View.GONE, first.findViewById(R.id.tv_wancheng).getVisibility());
        assertEquals(R.drawable.yijiedan3, shadowOf(((ImageView) first.findViewById(R.id.iv_indentif)).getDrawable()).getCreatedFromResId());
    }
}
