package net.calrolix.playticketbar.calrolix.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;



import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.order.activity.BoxListActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReleaseOrderActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReleaseSystemOrderActivity;
import net.calrolix.playticketbar.calrolix.order.fragment.MarketFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderSystemFarment;
import net.calrolix.playticketbar.calrolix.order.fragment.ReleaseDetailedOrderFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** What the order part's tests share: pages and rows, the pickers, orders released as the user releases them, the share sheet. */
public final class OrderTests {
    private OrderTests() {
    }

    /** The activity's fragment of that class (a pager page). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the field that opens a bottom list and picks the option with that text. */
    public static void choose(View field, String option) {
        field.performClick();
        ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        for (int i = 0; i < options.getCount(); i++) {
            if (option.equals(options.getItemAtPosition(i))) {
                options.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Opens the BoxListActivity picker that the tap started, picks the row with that text and hands the pick back. */
    public static void pick(Activity screen, View picker, String choice) {
        picker.performClick();
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        BoxListActivity box = Robolectric.buildActivity(BoxListActivity.class, open).setup().get();
        ListView rows = (ListView) box.findViewById(R.id.total_listview);
        assertTrue(HomeTests.waitFor(() -> rows.getAdapter() != null && rows.getCount() > 0));
        for (int i = 0; i < rows.getCount(); i++) {
            TextView label = (TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.textview);
            if (choice.equals(label.getText().toString())) {
                rows.performItemClick(null, i, i);
                shadowOf(screen).receiveResult(open, shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
                return;
            }
        }
        throw new AssertionError("no row " + choice);
    }

    /**
     * Releases a market order of the logged-in user the way the market's header leads to the form: the
     * details, the sender, the business type, taken directly in the app, packing today (the date picker's own
     * day) and the freight.
     */
    public static void releaseOrder(String content, String sender, String type, String freight) {
        OrderActivity market = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = (RecyclerView) fragment(market, MarketFragment.class).getView().findViewById(R.id.lv);
        assertTrue(HomeTests.waitFor(() -> list.getAdapter() != null));
        row(list, 0).findViewById(R.id.tv_release_order).performClick();
        ReleaseOrderActivity release = Robolectric.buildActivity(ReleaseOrderActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
        View form = fragment(release, ReleaseDetailedOrderFragment.class).getView();
        ((EditText) form.findViewById(R.id.et_xiangqing)).setText(content);
        ((EditText) form.findViewById(R.id.et_fadanren)).setText(sender);
        ((EditText) form.findViewById(R.id.et_yunfei)).setText(freight);
        choose(form.findViewById(R.id.tv_yewuleixing), type);
        choose(form.findViewById(R.id.tv_jiedanfangshi), "直接系统接单");
        form.findViewById(R.id.tv_zuoxiangshijian).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        form.findViewById(R.id.tv_release).performClick();
        assertTrue(HomeTests.waitFor(release::isFinishing));
        assertTrue("发布成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** MyOrderActivity (which nothing in the app opens) on its system-order tab, the list loaded. */
    public static MyOrderActivity systemOrders() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        orders.findViewById(R.id.order_system).performClick();
        assertTrue(HomeTests.waitFor(() -> systemList(orders).getAdapter() != null));
        return orders;
    }

    /** The system-order list of MyOrderActivity. */
    public static RecyclerView systemList(MyOrderActivity orders) {
        return (RecyclerView) fragment(orders, OrderSystemFarment.class).getView().findViewById(R.id.lv);
    }

    /** Releases a system order from the system-order list's header: the client and box picked, the packing address typed. */
    public static void releaseSystemOrder(String client, String box, String address) {
        MyOrderActivity orders = systemOrders();
        row(systemList(orders), 0).findViewById(R.id.tv_release).performClick();
        ReleaseSystemOrderActivity release = Robolectric.buildActivity(ReleaseSystemOrderActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        pick(release, release.findViewById(R.id.tv_client), client);
        pick(release, release.findViewById(R.id.tv_xianggui), box);
        ((EditText) release.findViewById(R.id.et_zuoxiangdizhi)).setText(address);
        release.findViewById(R.id.tv_baocun).performClick();
        assertTrue(HomeTests.waitFor(release::isFinishing));
    }

    /** Taps the view and gives the share sheet that the app opens for it, once its entries are listed. */
    public static Dialog shareSheet(View tap) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap.performClick();
        assertTrue(HomeTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        GridView entries = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        assertTrue(HomeTests.waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getCount() > 1));
        return ShadowDialog.getLatestDialog();
    }

    /** Lays the list out and gives the row view at the adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }
}
