/*
 * Tests the rules Pay_Choice_Way_Activity applies when choosing a payment method. open builds a
 * PayListBean from JSON with two methods, Alipay first and balance second, and starts the screen
 * with it under paylist. selected reads the resource a row's tick was created from, so selecttrue
 * marks the preselected row. The first test varies the money against a charge of 30.00 and checks
 * the preselection and the balance method's refusals. The second runs a real SMS order through the
 * pay password screen and reads the order's status in BackendServer.
 */
package net.calrolix.playticketbar.calrolix.store.pay.view;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.find.FindTests.send;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.playpasword.PaymentCodeActivity;
import net.calrolix.playticketbar.calrolix.store.home.view.activity.SMS_To_Buy_Activity;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The pay choice's rules: the preselected method follows the balance, and the balance method keeps its checks. */
@RunWith(RobolectricTestRunner.class)
public class PayChoiceRulesTest {

    private static Pay_Choice_Way_Activity open(String money, String charge) {
        // Money and charge are pasted into the JSON as strings, so they must already be formatted
        // like 50.00. The order number is always NO1.
        PayListBean order = new Gson().fromJson("{\"orderNo\":\"NO1\",\"money\":\"" + money + "\",\"charge\":\"" + charge
                + "\",\"subject\":\"短信套餐\",\"payMethod\":[{\"code\":\"AlipaySDK\",\"name\":\"支付宝\"},{\"code\":\"Wqbpay\",\"name\":\"零钱支付\"}]}", PayListBean.class);
        return Robolectric.buildActivity(Pay_Choice_Way_Activity.class, new Intent().putExtra("paylist", order)).setup().get();
    }

    private static int selected(Pay_Choice_Way_Activity pay, int row) {
        ListView methods = (ListView) pay.findViewById(R.id.selePay);
        // getView with a null convertView inflates a fresh row from the adapter, so the list needs
        // no layout. getCreatedFromResId then gives the drawable resource the tick was loaded
        // from.
        ImageView tick = (ImageView) methods.getAdapter().getView(row, null, methods).findViewById(R.id.select0);
        return shadowOf(tick.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void balanceDecidesThePreselectionAndTheBalanceMethodsChecks() {
        loginAs(newUser("吴十", "辛物流"));

        // Above the balance: Alipay is preselected; choosing the balance is refused.
        Pay_Choice_Way_Activity over = open("50.00", "30.00");
        // With money 50.00 above the charge of 30.00, row 0 (Alipay) is expected ticked and row 1
        // (balance) not.
        assertEquals(R.drawable.selecttrue, selected(over, 0));
        assertEquals(R.drawable.selectfalse, selected(over, 1));
        ListView methods = (ListView) over.findViewById(R.id.selePay);
        // Choosing the balance row anyway and tapping recharge must be refused with the toast
        // about the amount exceeding the balance.
        methods.performItemClick(null, 1, 1);
        click(over.findViewById(R.id.recharge));
        assertEquals("您的支付金额大于零钱余额，请选择其他支付方式", ShadowToast.getTextOfLatestToast());

        // Within the balance: the balance is preselected, and without a pay password the user is told to bind a card.
        Pay_Choice_Way_Activity within = open("20.00", "30.00");
        // With 20.00 within 30.00, row 1 (balance) is expected ticked instead.
        assertEquals(R.drawable.selecttrue, selected(within, 1));
        click(within.findViewById(R.id.recharge));
        // This user set no pay password, so recharge must show a dialog rather than pay.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The toast check allows no toast at all, and only rules out a success message.
        assertTrue(ShadowToast.getTextOfLatestToast() == null || !ShadowToast.getTextOfLatestToast().contains("支付成功"));
    }

    @Test
    public void balanceAsksThePayPasswordAndTheBackendDecides() throws Exception {
        Map<String, Object> me = loginAs(newUser("冯十一", "壬物流"));
        // The balance of 100 and the pay password are set for this user before loginAs runs again.
        // Only after that is any screen built.
        me.put("balance", 100);
        send(me, "users/setUserSecretPwd", "pwd", "123456", "type", "1");
        loginAs(me);
        SMS_To_Buy_Activity sms = Robolectric.buildActivity(SMS_To_Buy_Activity.class).setup().get();
        ListView packages = (ListView) sms.findViewById(R.id.smslist);
        assertTrue(waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 3));
        // Position 1 picks the second package, as in the store test, so the order amount stays
        // within the balance of 100.
        packages.performItemClick(null, 1, 1);
        click(sms.findViewById(R.id.buy));
        assertTrue(waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null));
        Intent toPay = shadowOf(sms).getNextStartedActivity();
        PayListBean order = toPay.getParcelableExtra("paylist");

        // The balance is preselected; paying from it asks for the pay password, then the backend stand-in leaves it unpaid.
        Pay_Choice_Way_Activity pay = Robolectric.buildActivity(Pay_Choice_Way_Activity.class, toPay).setup().get();
        click(pay.findViewById(R.id.recharge));
        // Paying from the preselected balance must start PaymentCodeActivity for a result. Its
        // intent is kept so the result can be handed back later.
        Intent password = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(PaymentCodeActivity.class.getName(), password.getComponent().getClassName());
        PaymentCodeActivity code = Robolectric.buildActivity(PaymentCodeActivity.class, password).setup().get();
        GridView keys = code.findViewById(R.id.keyboadd);
        // The six taps on grid positions 0 to 5 must enter the password set earlier. The code
        // screen is expected to finish on its own after the sixth tap.
        for (int key = 0; key < 6; key++) keys.performItemClick(null, key, key); // 1 2 3 4 5 6
        assertTrue(waitFor(code::isFinishing));
        // Robolectric does not pass results between separately built activities, so the code
        // screen's result code and intent are given to pay through receiveResult.
        shadowOf(pay).receiveResult(password, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertTrue(waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast())));
        // Even with the right password, the order found by its orderNo must stay UNPAID.
        assertEquals("UNPAID", BackendServer.store.one("orders", "orderNo", order.getOrderNo()).get("status"));
    }
}
