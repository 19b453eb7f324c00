package net.calrolix.playticketbar.calrolix.personal.view;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.NewWalletActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet asks for a pay password before a withdrawal; it is set, then the withdrawal verifies it. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobTest {

    private static Intent next(Activity from) {
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null));
        return started[0];
    }

    @Test
    public void payPasswordIsSetAndVerifiedForAWithdrawal() {
        Map<String, Object> me = login("钱六", "壬癸物流");
        me.put("balance", 50);
        NewWalletActivity wallet = Robolectric.buildActivity(NewWalletActivity.class).setup().get();
        TextView wealth = (TextView) wallet.findViewById(R.id.tv_wealth);
        assertTrue(waitFor(() -> "50.00".equals(wealth.getText().toString())));
        click(wallet.findViewById(R.id.tv_tixian));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        InputPasswordActivity set = Robolectric.buildActivity(InputPasswordActivity.class, next(wallet)).setup().get();
        EditText digits = (EditText) ((GridPasswordView) set.findViewById(R.id.pswView)).getChildAt(1);
        digits.setText("123456");
        digits.setText("123456");
        assertEquals(AddBankCardOne.class.getName(), next(set).getComponent().getClassName());

        InputPasswordActivity verify = Robolectric.buildActivity(InputPasswordActivity.class).setup().get();
        EditText entry = (EditText) ((GridPasswordView) verify.findViewById(R.id.pswView)).getChildAt(1);
        entry.setText("111111");
        assertTrue(waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        entry.setText("123456");
        assertEquals(AddBankCardOne.class.getName(), next(verify).getComponent().getClassName());
    }
}
