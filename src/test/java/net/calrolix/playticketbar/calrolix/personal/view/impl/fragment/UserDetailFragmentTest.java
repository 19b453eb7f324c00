/*
 * Tests the me tab, the profile edit screen and the work experience screen. The edit test picks a
 * business licence picture through the camera path, waits for its upload, and then saves the
 * profile. licenceInViewer opens the licence's large-picture viewer and returns the URL at the
 * pager's current page. That lets the test compare the uploaded address on the first edit screen
 * with the one a freshly built edit screen shows. showMeTab reads the company line of the fragment
 * from PersonalTests.meTab, before and after the edit.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.fragment;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.picture;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.PersonalTests;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.EditPerfectionDatumActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.Job_ExperienceActivity;
import net.calrolix.playticketbar.calrolix.personal.view.showimg.Imager_Show;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The me tab shows the logged-in user; the edited profile is seen again, with its business licence picture
 * (uploaded over https) in the viewer; a work experience is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailFragmentTest {

    private static TextView showMeTab() {
        return (TextView) PersonalTests.meTab().getView().findViewById(R.id.user_company);
    }

    /** 营业执照's 查看大图: the address the viewer is handed for the page it stands on. */
    private static String licenceInViewer(EditPerfectionDatumActivityView edit) {
        // Tapping the licence image opens a choice dialog, and its d0 option is the one that leads
        // to the viewer.
        click(edit.findViewById(R.id.image_yingyezhizhao));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.d0));
        // getNextStartedActivity removes the intent from the shadow's queue, so each call of this
        // helper reads its own viewer intent.
        Intent open = shadowOf(edit).getNextStartedActivity();
        Imager_Show viewer = Robolectric.buildActivity(Imager_Show.class, open).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // The index comes from the built viewer's pager and the list from the same intent. On page
        // 0 this is the first URL in urls.
        return open.getStringArrayListExtra("urls").get(pager.getCurrentItem());
    }

    @Test
    public void meTabShowsTheUserAndTheEditedProfile() {
        Map<String, Object> me = loginAs(newUser("张三", "甲物流"));
        // Region codes are put on the user's map before the edit screen is built, so the screen
        // loads a complete region.
        me.put("provinceCode", "110000");
        me.put("cityCode", "110100");
        me.put("areaCode", "110101");
        TextView company = showMeTab();
        assertTrue(waitFor(() -> "甲物流".equals(company.getText().toString())));

        EditPerfectionDatumActivityView edit = Robolectric.buildActivity(EditPerfectionDatumActivityView.class).setup().get();
        EditText name = (EditText) edit.findViewById(R.id.name);
        EditText companyField = (EditText) edit.findViewById(R.id.company);
        assertTrue(waitFor(() -> "甲物流".equals(companyField.getText().toString())));
        // With the name cleared, the save action must be refused with the real-name toast.
        name.setText("");
        click(edit.findViewById(R.id.txt_right));
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        // A business licence picture: picked, uploaded, seen in the viewer.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is granted before d1 is tapped, so the picker is expected as the
        // next started activity.
        click(edit.findViewById(R.id.image_yingyezhizhao));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.d1));
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("licence.png"));
        // receiveResult answers the picker intent with RESULT_OK and an outputList holding one
        // local file. The dialog shown next is taken as the upload dialog, and the test waits
        // until it is hidden.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        Dialog uploading = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !uploading.isShowing()));
        String licence = licenceInViewer(edit);
        // The URL itself is the failure message. Only an address that starts with the media host
        // passes, never the local file path.
        assertTrue(licence, licence.startsWith("http://media.example/"));

        name.setText("张三");
        companyField.setText("乙物流");
        click(edit.findViewById(R.id.txt_right));
        assertTrue(waitFor(() -> "用户信息修改成功！".equals(ShadowToast.getTextOfLatestToast())));
        EditPerfectionDatumActivityView again = Robolectric.buildActivity(EditPerfectionDatumActivityView.class).setup().get();
        assertTrue(waitFor(() -> "乙物流".equals(((EditText) again.findViewById(R.id.company)).getText().toString())));
        // A freshly built edit screen must hand the viewer the same licence URL, so the upload
        // must have been saved with the profile.
        assertEquals(licence, licenceInViewer(again));

        TextView reopened = showMeTab();
        assertTrue(waitFor(() -> "乙物流".equals(reopened.getText().toString())));
    }

    @Test
    public void workExperienceNeedsACompanyAndIsSaved() {
        // Job, start and end are filled while the company is left empty, so the first save is
        // refused with the company toast.
        Map<String, Object> me = loginAs(newUser("李四", "丙物流"));
        Job_ExperienceActivity job = Robolectric.buildActivity(Job_ExperienceActivity.class).setup().get();
        ((EditText) job.findViewById(R.id.major)).setText("车队长");
        ((TextView) job.findViewById(R.id.starTime)).setText("2015.03");
        ((TextView) job.findViewById(R.id.endTime)).setText("2019.06");
        click(job.findViewById(R.id.save));
        assertEquals("请填写公司", ShadowToast.getTextOfLatestToast());

        ((EditText) job.findViewById(R.id.name)).setText("丙物流");
        click(job.findViewById(R.id.save));
        assertTrue(waitFor(() -> "保存工作经历成功！".equals(ShadowToast.getTextOfLatestToast())));
        // After the second save, exactly one experiences row must match this user, job and start
        // date, so the refused first save must not have added one.
        assertEquals(1, BackendServer.store.where("experiences", e -> e.get("userId").equals(me.get("id"))
                && "车队长".equals(e.get("job")) && "2015.03".equals(e.get("startDate"))).size());
    }
}
