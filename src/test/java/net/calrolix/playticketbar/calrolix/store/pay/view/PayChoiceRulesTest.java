package net.calrolix.playticketbar.calrolix.store.pay.view;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pay choice's rules: the preselected method follows the balance, and the balance method keeps its checks. */
@RunWith(RobolectricTestRunner.class)
public class PayChoiceRulesTest {

    private static Pay_Choice_Way_Activity open(String money, String charge) {
        PayListBean order = new Gson().fromJson("{\"orderNo\":\"NO1\",\"money\":\"" + money + "\",\"charge\":\"" + charge
                + "\",\"subject\":\"短信套餐\",\"payMethod\":[{\"code\":\"AlipaySDK\",\"name\":\"支付宝\"},{\"code\":\"Wqbpay\",\"name\":\"零钱支付\"}]}", PayListBean.class);
        return Robolectric.buildActivity(Pay_Choice_Way_Activity.class, new Intent().putExtra("paylist", order)).setup().get();
    }

    private static int selected(Pay_Choice_Way_Activity pay, int row) {
        ListView methods = (ListView) pay.findViewById(R.id.selePay);
        ImageView tick = (ImageView) methods.getAdapter().getView(row, null, methods).findViewById(R.id.select0);
        return shadowOf(tick.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void balanceDecidesThePreselectionAndTheBalanceMethodsChecks() {
        loginAs(newUser("吴十", "辛物流"));

        // Above the balance: Alipay is preselected; choosing the balance is refused.
        Pay_Choice_Way_Activity over = open("50.00", "30.00");
        assertEquals(R.drawable.selecttrue, selected(over, 0));
        assertEquals(R.drawable.selectfalse, selected(over, 1));
        ListView methods = (ListView) over.findViewById(R.id.selePay);
        methods.performItemClick(null, 1, 1);
        click(over.findViewById(R.id.recharge));
        assertEquals("您的支付金额大于零钱余额，请选择其他支付方式", ShadowToast.getTextOfLatestToast());

        // Within the balance: the balance is preselected, and without a pay password the user is told to bind a card.
        Pay_Choice_Way_Activity within = open("20.00", "30.00");
        assertEquals(R.drawable.selecttrue, selected(within, 1));
        click(within.findViewById(R.id.recharge));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast() == null || !ShadowToast.getTextOfLatestToast().contains("支付成功"));
    }
}
