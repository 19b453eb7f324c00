package net.calrolix.playticketbar.calrolix.find;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.picture;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.find.view.HairActivityActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.StartEndpoints;

/**
 * What the find and store tests share: users on the backend stand-in, posts sent as the app sends them, an event
 * published on its form, a tap, the texts shown, a laid-out list.
 */
public final class FindTests {
    private static int phones = 20_000_000 + new java.util.Random().nextInt(70_000_000);

    private FindTests() {
    }

    /** A user with a profile on the stand-in. */
    public static Map<String, Object> newUser(String name, String company) {
        BackendServer.start();
        synchronized (BackendServer.store) {
            Map<String, Object> user = StartEndpoints.addUser("138" + (phones++), "secret1");
            user.put("name", name);
            user.put("truename", name);
            user.put("company", company);
            user.put("job", "调度");
            user.put("industryId", BackendServer.store.all("industries").get(0).get("id"));
            user.put("registerStatus", 2);
            return user;
        }
    }

    /** Sends a form to the stand-in (api host) as the user, as the app's publish screens do; returns the answer. */
    public static String send(Map<String, Object> user, String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.service.example:8080/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", String.valueOf(user.get("token")));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        java.io.ByteArrayOutputStream answer = new java.io.ByteArrayOutputStream();
        try (java.io.InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) answer.write(buf, 0, n);
        }
        return new String(answer.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Publishes an event on the form as the user fills it: theme, content, place, a time a year from now, a district
     * and the people count each picked on its wheels (the first count, 1-10人), a picture from the picker; the form
     * closes once the server has it.
     */
    public static void publishEvent(HairActivityActivity event, String theme, String content, String place) throws Exception {
        ((EditText) event.findViewById(R.id.activity_theme)).setText(theme);
        ((EditText) event.findViewById(R.id.edit_activity_content)).setText(content);
        ((EditText) event.findViewById(R.id.edit_activity_locationDetail)).setText(place);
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

        RecyclerView photos = (RecyclerView) event.findViewById(R.id.send_active_photo);
        layout(photos);
        click(photos.getChildAt(0));
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("event.png"));
        shadowOf(event).receiveResult(shadowOf(event).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("outputList", chosen));

        click(event.findViewById(R.id.btn_commt_hairactivity));
        assertTrue(waitFor(event::isFinishing));
    }

    /**
     * A tap. ButterKnife ignores a tap until the frame of the previous one has run; a test that ended right
     * after a tap leaves that flag (a static) off for the next test, so it is set back first.
     */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** The texts a view tree shows, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Lays a list out on a phone-sized area so that it creates its rows. */
    public static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
    }
}
