package net.calrolix.playticketbar.calrolix.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;

import java.util.Map;
import java.util.function.BooleanSupplier;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;

import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.StartEndpoints;

/** What the order part's tests share: a logged-in user on the backend stand-in, a bounded wait, pages and rows. */
public final class OrderTests {
    private static int phones = 20_000_000 + new java.util.Random().nextInt(70_000_000);

    private OrderTests() {
    }

    /** Registers a user on the stand-in and logs the app in as that user. */
    public static Map<String, Object> login(String name) {
        BackendServer.start();
        Map<String, Object> user;
        synchronized (BackendServer.store) {
            user = StartEndpoints.addUser("137" + (phones++), "secret1");
            user.put("name", name);
            user.put("truename", name);
            user.put("trueName", name);
            user.put("registerStatus", 2);
        }
        UserManager.getInstance().saveUser(new Gson().fromJson(BackendServer.GSON.toJson(StartEndpoints.userView(user)), UserLoginBean.class));
        return user;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads); false after 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** The activity's fragment of that class (a pager page). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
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
