package net.calrolix.playticketbar.ui.activity;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.switchTo;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.picture;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

import net.calrolix.playticketbar.ui.fragment.ConversationFragmentEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat: a picture and a held voice clip sent in a private conversation reach the other. */
@RunWith(RobolectricTestRunner.class)
public class ConversationMediaJobTest {

    /**
     * Builds the activity through setup, then waits until the fragment's input bar exists, because
     * button() calls getChildCount on it and would fail on null.
     */
    private static ConversationActivityNew open(Intent chat) {
        ConversationActivityNew screen = Robolectric.buildActivity(ConversationActivityNew.class, chat).setup().get();
        assertTrue(waitFor(() -> screen.getFragment().getEditText() != null));
        return screen;
    }

    /**
     * Looks only at the direct children of the bar, matching the whole text exactly (the space in
     * "按住 说话" included); a missing button fails the test with an AssertionError that names the
     * title.
     */
    private static Button button(ConversationFragmentEx chat, String title) {
        ViewGroup bar = chat.getEditText();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof Button && title.equals(((Button) v).getText().toString())) return (Button) v;
        }
        throw new AssertionError("no " + title);
    }

    /**
     * Relies on the list being child 0 of the fragment's root view; any other first child gives a
     * ClassCastException here.
     */
    private static ListView messages(ConversationFragmentEx chat) {
        return (ListView) ((ViewGroup) chat.getView()).getChildAt(0);
    }

    /**
     * Renders the row fresh, with no convertView and a throwaway FrameLayout parent, and returns
     * its first child: an ImageView is expected for the picture and a TextView holding the
     * duration for the clip.
     */
    private static View body(ListView list, int position) {
        return ((ViewGroup) list.getAdapter().getView(position, null, new FrameLayout(list.getContext()))).getChildAt(0);
    }

    @Test
    public void pictureAndVoiceReachTheOther() throws Exception {
        Map<String, Object> me = chatLogin("周五", "丁物流");
        Map<String, Object> other = newUser("吴六", "戊物流");
        String otherId = String.valueOf(other.get("id"));
        // The permission is granted before the talk button is held, which records audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), otherId, "吴六");
        // The test picks up the intent that startPrivateChat started on the application and builds
        // the screen from it, so the screen gets exactly what the IM kit sent.
        ConversationActivityNew screen = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ConversationFragmentEx chat = screen.getFragment();

        // "图片" opens the picker; the picked picture is sent.
        button(chat, "图片").performClick();
        // The picker launch is caught as a start-for-result; receiveResult then returns RESULT_OK
        // with the file's URI as data, as a picker would.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(picture("goods.png"));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(waitFor(() -> messages(chat).getAdapter().getCount() == 1));
        assertTrue(body(messages(chat), 0) instanceof ImageView);

        // Holding "按住 说话" for three seconds sends a three-second clip.
        Button talk = button(chat, "按住 说话");
        long down = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Both events share one down time and the up event is stamped 3000 ms later, with no clock
        // advance in between; that gap is where the expected 3 comes from, shown as "3″" (a double
        // prime).
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(waitFor(() -> messages(chat).getAdapter().getCount() == 2));
        assertEquals("3\u2033", ((TextView) body(messages(chat), 1)).getText().toString());

        switchTo(other);
        // The link targets the sender's id with the sender's name as title, so the recipient opens
        // the same private conversation from the other side.
        Uri uri = Uri.parse("rong://net.calrolix.playticketbar/conversation/private?targetId=" + me.get("id") + "&title=周五");
        ConversationFragmentEx received = open(new Intent(Intent.ACTION_VIEW, uri)).getFragment();
        assertTrue(waitFor(() -> messages(received).getAdapter().getCount() == 2));
        ListView list = messages(received);
        ImageMessage image = (ImageMessage) ((UIMessage) list.getAdapter().getItem(0)).getContent();
        // The received picture's thumbnail URI is compared with the sender's local file URI.
        assertEquals(Uri.fromFile(picture), image.getThumUri());
        VoiceMessage voice = (VoiceMessage) ((UIMessage) list.getAdapter().getItem(1)).getContent();
        assertEquals(3, voice.getDuration());
    }
}
