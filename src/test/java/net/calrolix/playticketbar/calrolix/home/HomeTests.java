package net.calrolix.playticketbar.calrolix.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.StartEndpoints;

/** What the home part's tests share: a logged-in user on the backend stand-in, a bounded wait, the texts on screen, a picture file. */
public final class HomeTests {
    private static int phones = 30_000_000 + new java.util.Random().nextInt(60_000_000);

    private HomeTests() {
    }

    /** Registers a user (11-digit mobile, profile done) on the stand-in and logs the app in as that user. */
    public static Map<String, Object> login(String name) {
        BackendServer.start();
        Map<String, Object> user;
        synchronized (BackendServer.store) {
            user = StartEndpoints.addUser("139" + (phones++), "secret1");
            user.put("name", name);
            user.put("truename", name);
            user.put("company", name + "物流");
            user.put("registerStatus", 2);
            user.put("industryId", 2);
            user.put("cityCode", "330200");
            user.put("provinceCode", "330000");
        }
        return loginAs(user);
    }

    /** Logs the app in as a user of the stand-in. */
    public static Map<String, Object> loginAs(Map<String, Object> user) {
        UserManager.getInstance().saveUser(new Gson().fromJson(BackendServer.GSON.toJson(StartEndpoints.userView(user)), UserLoginBean.class));
        freshTaps();
        return user;
    }

    /**
     * ButterKnife's click debouncing is one static switch that the tap turns off until a post on the main
     * thread turns it on again; a test that ends before that post runs would leave every later test's taps
     * ignored, so each test starts with it on.
     */
    public static void freshTaps() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores an event (targetType 2) or demand (3) of the user, as trends/addActive stores a published one. */
    public static Map<String, Object> trend(Map<String, Object> user, int targetType, String title, String content) {
        synchronized (BackendServer.store) {
            long id = BackendServer.store.nextId(), now = System.currentTimeMillis() / 1000;
            return BackendServer.store.add("trends", BackendServer.row("id", id, "targetId", id, "publishId", id,
                    "targetType", targetType, "status", 1, "userId", user.get("id"), "trueName", user.get("truename"),
                    "heading", "", "company", user.get("company"), "authStatus", 0, "createdAt", now, "eventTime", now + 86400,
                    "isTop", 0, "joinedCount", 0, "goodCount", 0, "forwardCount", 0, "commentCount", 0, "viewCount", 0,
                    "minPicture", "", "maxPicture", "", "title", title, "activityName", title, "content", content,
                    "address", "宁波北仑港", "predictCount", 30, "chargeType", 0, "categoryId", 0));
        }
    }

    /** A small PNG on disk, as the picture picker hands over. */
    public static String picture(String name) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f.getAbsolutePath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads), letting the
     * looper's clock move on 50 ms a round so delayed posts run too; false after 10 s.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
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

    /** Runs the main looper until every request the app sent is answered and the answers have run; false after 10 s. */
    public static boolean answered() {
        if (!waitFor(net.calrolix.playticketbar.BetweenTests::requestsAnswered)) return false;
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** Runs the main looper for a while (for work that gives no sign when it is done). */
    public static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Every text shown under the view (lists laid out first, so their rows exist). */
    public static List<String> texts(View view) {
        layout(view);
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** True once some text on the activity's screen contains the part. */
    public static boolean shows(Activity activity, String part) {
        for (String t : texts(activity)) if (t.contains(part)) return true;
        return false;
    }

    /** The first view under root whose text contains the part. */
    public static View viewWithText(View root, String part) {
        layout(root);
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), part);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the text as a user taps it: the row of a list it sits in, or the nearest view that reacts to clicks. */
    public static void tap(View root, String text) {
        View v = viewWithText(root, text);
        if (v == null) throw new AssertionError("no " + text);
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return;
            }
            if (at.hasOnClickListeners()) {
                at.performClick();
                return;
            }
        }
        throw new AssertionError(text + " reacts to no tap");
    }

    /** Long-presses the nearest view around the text that reacts to a long press. */
    public static void longTap(View root, String text) {
        for (View at = viewWithText(root, text); at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isLongClickable()) {
                at.performLongClick();
                return;
            }
        }
        throw new AssertionError(text + " reacts to no long press");
    }

    private static void layout(View view) {
        View top = view.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 6000);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
