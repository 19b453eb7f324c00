package com.velvilor.wallet.home.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.bizbase.ui.SPAuthBridgeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.velvilor.wallet.WalletTestSupport.appUser;
import static com.velvilor.wallet.WalletTestSupport.initWallet;
import static com.velvilor.wallet.WalletTestSupport.next;
import static com.velvilor.wallet.WalletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The host opens the wallet for its logged-in user: home with balance, entries and notice; the balance page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPHomeActivityTest {

    @Test
    public void walletHomeShowsBalanceEntriesAndNotice() {
        Map<String, Object> user = appUser();
        initWallet(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SPWalletApi.startWalletHomeForResult(host, 7);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SPHomeActivity.class.getName(), intent.getComponent().getClassName());
        SPHomeActivity home = Robolectric.buildActivity(SPHomeActivity.class, intent).setup().get();

        RecyclerView list = home.findViewById(R.id.wifipay_rv_home);
        assertTrue(waitFor(() -> "¥ 0.00".equals(text(list, R.id.wifipay_home_head_content_balance))));
        waitFor(() -> "账单".equals(text(list, R.id.wifipay_home_head_left_text)));
        assertEquals("账单", text(list, R.id.wifipay_home_head_left_text));
        assertEquals("零钱", text(list, R.id.wifipay_home_head_middle_text));
        assertEquals("银行卡", text(list, R.id.wifipay_home_head_right_text));
        assertTrue(waitFor(() -> "钱包新功能：转账实时到账".equals(text(list, R.id.wifipay_home_marqueeTextView))));
        assertEquals(user.get("mobile"), ((TextView) home.findViewById(R.id.wifipay_home_title_back_text)).getText().toString());
    }

    @Test
    public void balancePageThroughTheAuthBridge() {
        Map<String, Object> user = appUser();
        initWallet(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SPWalletApi.startRemain(host);
        SPAuthBridgeActivity bridge = next(host, SPAuthBridgeActivity.class);
        assertTrue(waitFor(() -> shadowOf(bridge).peekNextStartedActivity() != null));
        server.BackendServer.store.one("wallet_members", "uhid", user.get("id")).put("balance", "12.50");
        SPRemainActivity remain = next(bridge, SPRemainActivity.class);
        TextView money = remain.findViewById(R.id.wifipay_remain_text_money);
        assertTrue(waitFor(() -> "¥ 12.50".equals(money.getText().toString())));
    }

    private static String text(RecyclerView list, int id) {
        TextView view = list.getLayoutManager() == null || list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
