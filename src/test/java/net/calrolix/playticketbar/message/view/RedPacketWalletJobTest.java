package net.calrolix.playticketbar.message.view;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.home.activity.SPHomeActivity;

import net.calrolix.playticketbar.calrolix.home.HomeTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Red packets: the balance entry of the send screen opens the wallet home of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketWalletJobTest {

    @Before
    public void taps() {
        HomeTests.freshTaps();
    }

    @Test
    public void balanceOpensTheWallet() {
        loginAs(newUser("郑七", "己物流"));
        Intent intent = new Intent().putExtra("type", 1).putExtra("groupId", "7");
        SendRedPacketAc screen = Robolectric.buildActivity(SendRedPacketAc.class, intent).setup().get();
        click(screen.findViewById(net.calrolix.playticketbar.R.id.balance));

        Intent wallet = shadowOf(screen).getNextStartedActivity();
        assertEquals(SPHomeActivity.class.getName(), wallet.getComponent().getClassName());
        SPHomeActivity home = Robolectric.buildActivity(SPHomeActivity.class, wallet).setup().get();
        RecyclerView list = home.findViewById(R.id.wifipay_rv_home);
        assertTrue(waitFor(() -> list.getChildCount() > 0
                && "¥ 0.00".equals(((TextView) list.getChildAt(0).findViewById(R.id.wifipay_home_head_content_balance)).getText().toString())));
    }
}
