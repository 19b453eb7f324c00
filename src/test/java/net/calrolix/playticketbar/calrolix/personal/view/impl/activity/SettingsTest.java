/*
 * Walks the settings pages. Setup opens about, about opens feedback, the feedback form is
 * validated and stored on the server, and the version introduction loads its text. At each step
 * the started intent's class name is checked, and the next screen is then built directly rather
 * than from that intent. A second test finds the clickable span over 《隐私政策》 in the setup text and
 * checks that it opens a web page with the matching title.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Settings: system setup leads to about, which leads to feedback (stored) and the version introduction. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void feedbackIsStoredAndTheVersionIntroShown() {
        Map<String, Object> me = loginAs(newUser("冯三", "乙丙物流"));
        System_StupActivity setup = Robolectric.buildActivity(System_StupActivity.class).setup().get();
        click(setup.findViewById(R.id.inRegardTo));
        assertEquals(AboutActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about.findViewById(R.id.suggestionFeedback));
        assertEquals(Feedback_Activity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        Feedback_Activity feedback = Robolectric.buildActivity(Feedback_Activity.class).setup().get();
        click(feedback.findViewById(R.id.submit));
        // An empty description is rejected first, before the phone is looked at.
        assertEquals("请填写你的投诉内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.describe)).setText("提现到账太慢");
        ((EditText) feedback.findViewById(R.id.phone)).setText("123");
        click(feedback.findViewById(R.id.submit));
        // With a description filled in, a three-digit phone still fails the number check.
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.phone)).setText("13912345678");
        click(feedback.findViewById(R.id.submit));
        // Feedback is saved asynchronously. The poll waits until a row for this user exists, then
        // its content is compared.
        assertTrue(waitFor(() -> !BackendServer.store.where("feedbacks", "userId", me.get("id")).isEmpty()));
        assertEquals("提现到账太慢", BackendServer.store.where("feedbacks", "userId", me.get("id")).get(0).get("content"));

        VersionIntruduceViewController intro = Robolectric.buildActivity(VersionIntruduceViewController.class).setup().get();
        TextView content = (TextView) intro.findViewById(R.id.content);
        // The intro text arrives after loading, and only its opening is compared.
        assertTrue(waitFor(() -> content.getText().toString().startsWith("1. 个人中心改版")));
    }

    @Test
    public void privacyPolicyLinkOpensAPageTitledAsIt() {
        loginAs(newUser("冯四", "乙丙物流"));
        System_StupActivity setup = Robolectric.buildActivity(System_StupActivity.class).setup().get();
        TextView content = (TextView) setup.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // at is where 《隐私政策》 starts in the text. Asking for spans over its first character finds
        // the clickable span covering the link, and calling onClick starts the web page.
        int at = text.toString().indexOf("《隐私政策》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        WebActivity web = next(setup, WebActivity.class);
        // The opened page must carry 隐私政策 as its title.
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
    }
}
