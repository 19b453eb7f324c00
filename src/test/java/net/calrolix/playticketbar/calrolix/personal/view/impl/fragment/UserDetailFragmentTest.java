package net.calrolix.playticketbar.calrolix.personal.view.impl.fragment;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.PersonalTests;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.EditPerfectionDatumActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.Job_ExperienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The me tab shows the logged-in user; the edited profile is seen again; a work experience is saved. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailFragmentTest {

    private static TextView showMeTab() {
        return (TextView) PersonalTests.meTab().getView().findViewById(R.id.user_company);
    }

    @Test
    public void meTabShowsTheUserAndTheEditedProfile() {
        Map<String, Object> me = loginAs(newUser("张三", "甲物流"));
        me.put("provinceCode", "110000");
        me.put("cityCode", "110100");
        me.put("areaCode", "110101");
        TextView company = showMeTab();
        assertTrue(waitFor(() -> "甲物流".equals(company.getText().toString())));

        EditPerfectionDatumActivityView edit = Robolectric.buildActivity(EditPerfectionDatumActivityView.class).setup().get();
        EditText name = (EditText) edit.findViewById(R.id.name);
        EditText companyField = (EditText) edit.findViewById(R.id.company);
        assertTrue(waitFor(() -> "甲物流".equals(companyField.getText().toString())));
        name.setText("");
        click(edit.findViewById(R.id.txt_right));
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        name.setText("张三");
        companyField.setText("乙物流");
        click(edit.findViewById(R.id.txt_right));
        assertTrue(waitFor(() -> "用户信息修改成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("乙物流", me.get("company"));

        TextView reopened = showMeTab();
        assertTrue(waitFor(() -> "乙物流".equals(reopened.getText().toString())));
    }

    @Test
    public void workExperienceNeedsACompanyAndIsSaved() {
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
        assertEquals(1, BackendServer.store.where("experiences", e -> e.get("userId").equals(me.get("id"))
                && "车队长".equals(e.get("job")) && "2015.03".equals(e.get("startDate"))).size());
    }
}
