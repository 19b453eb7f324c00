/*
 * Checks the phone-change screen's rules in the order it applies them. Both fields must be filled,
 * the number must differ from the current one, and the code must match the one stored for the new
 * number. After that, the change is saved both in the server's user row and in the user cached by
 * UserManager.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Account and security: the phone number is changed with the code sent to the new number. */
@RunWith(RobolectricTestRunner.class)
public class Edit_Phone_ActivityTest {

    @Test
    public void phoneIsChangedWithTheNewNumbersCode() {
        Map<String, Object> me = loginAs(newUser("郑十", "壬物流"));
        Edit_Phone_Activity edit = Robolectric.buildActivity(Edit_Phone_Activity.class).setup().get();
        EditText phone = (EditText) edit.findViewById(R.id.wq_phone);
        EditText code = (EditText) edit.findViewById(R.id.wq_authcode);
        click(edit.findViewById(R.id.registerOK));
        // This check runs synchronously, so the toast is read without waitFor.
        assertEquals("手机号码和验证码不能为空！", ShadowToast.getTextOfLatestToast());

        phone.setText(String.valueOf(me.get("mobile")));
        code.setText("123456");
        click(edit.findViewById(R.id.registerOK));
        // When the number equals the current mobile the code is never weighed, because the
        // sameness check comes first.
        assertEquals("当前手机号码与您的手机号码一致不需要修改！", ShadowToast.getTextOfLatestToast());

        // The current mobile's characters from index 7 onward are placed after the seven-digit
        // prefix 1380013. For an eleven-digit mobile such as 13912345678 this gives 13800135678, a
        // different number of the same length.
        String newPhone = "1380013" + String.valueOf(me.get("mobile")).substring(7);
        // A code of type "3" is seeded for the new number, giving the server something to compare
        // the entered code against.
        BackendServer.store.add("smsCodes", BackendServer.row("phone", newPhone, "type", "3", "code", "654321"));
        phone.setText(newPhone);
        code.setText("111111");
        click(edit.findViewById(R.id.registerOK));
        // A wrong code is rejected by the server and not locally, hence the polling.
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        code.setText("654321");
        click(edit.findViewById(R.id.registerOK));
        assertTrue(waitFor(() -> "手机号码修改成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(newPhone, me.get("mobile"));
        // The new number must reach both the stored user and the locally cached user.
        assertEquals(newPhone, UserManager.getInstance().getUser().getMobile());
    }
}
