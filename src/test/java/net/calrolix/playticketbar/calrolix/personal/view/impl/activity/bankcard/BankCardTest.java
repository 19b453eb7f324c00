package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.codeSent;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.bean.CardNo;
import net.calrolix.playticketbar.calrolix.personal.view.BindCardSuccessActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.NewWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.StartEndpoints;

/** The wallet shows the balance; a bank card is checked, verified with the SMS code the screen asks for, and bound. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Test
    public void walletShowsTheBalanceAndABankCardIsBound() {
        Map<String, Object> me = loginAs(newUser("吴九", "辛物流"));
        me.put("balance", 100.5);
        NewWalletActivity wallet = Robolectric.buildActivity(NewWalletActivity.class).setup().get();
        TextView wealth = (TextView) wallet.findViewById(R.id.tv_wealth);
        assertTrue(waitFor(() -> "100.50".equals(wealth.getText().toString())));

        AddBankCardOne one = Robolectric.buildActivity(AddBankCardOne.class).setup().get();
        click(one.findViewById(R.id.submit));
        assertEquals("请输入银行卡号和持卡人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.name)).setText("吴九");
        EditText number = (EditText) one.findViewById(R.id.cardNumber);
        for (char digit : "6222021234567890".toCharArray()) {
            number.getText().insert(number.getSelectionEnd(), String.valueOf(digit));
        }
        assertEquals("622 2021 2345 6789 0", number.getText().toString());
        click(one.findViewById(R.id.submit));
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(one).getNextStartedActivity()) != null));
        CardNo card = (CardNo) next[0].getSerializableExtra("CardNo");
        assertEquals("工商银行", card.getBankname());

        String phone = String.valueOf(me.get("mobile"));
        Intent verify = new Intent().putExtra("card", card).putExtra("phone", phone).putExtra("idCard", "110101199001011234");
        ActivityController<VerifyPhoneBank> bankScreen = Robolectric.buildActivity(VerifyPhoneBank.class, verify).setup();
        VerifyPhoneBank bank = bankScreen.get();
        codeSent();
        ((EditText) bank.findViewById(R.id.wq_authcode)).setText(StartEndpoints.lastSmsCode(phone));
        click(bank.findViewById(R.id.submit));
        Intent[] done = new Intent[1];
        assertTrue(waitFor(() -> (done[0] = shadowOf(bank).getNextStartedActivity()) != null));
        assertEquals(BindCardSuccessActivity.class.getName(), done[0].getComponent().getClassName());
        Map<String, Object> bound = BackendServer.store.one("bankCards", "userId", me.get("id"));
        assertNotNull(bound);
        assertEquals("6222021234567890", bound.get("cardNo"));
        assertTrue(bank.isFinishing());
        bankScreen.close();
    }
}
