package net.calrolix.playticketbar.calrolix.personal.view;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jungly.gridpasswordview.GridPasswordView;

import java.util.Map;

import net.calrolix.playticketbar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Setting the pay password: the two entries must match, then the password is stored. */
@RunWith(RobolectricTestRunner.class)
public class InputPasswordActivityTest {

    @Test
    public void payPasswordIsSetWhenBothEntriesMatch() {
        Map<String, Object> me = loginAs(newUser("陈四", "丙丁物流"));
        InputPasswordActivity screen = Robolectric.buildActivity(InputPasswordActivity.class,
                new Intent().putExtra("isSetting", "1")).setup().get();
        EditText digits = (EditText) ((GridPasswordView) screen.findViewById(R.id.pswView)).getChildAt(1);
        digits.setText("123456");
        digits.setText("654321");
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        digits.setText("123456");
        digits.setText("123456");
        assertTrue(waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, me.get("secretPasswordStatus"));
    }
}
