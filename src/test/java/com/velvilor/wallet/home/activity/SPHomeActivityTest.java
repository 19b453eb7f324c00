/*
 * Robolectric tests of the wallet home screen, driven through WalletTestSupport: openWallet or
 * walletWithCard builds the home for a new member, tapEntry opens a grid entry's page, and leave
 * runs after each test. Checks on data that arrives asynchronously poll with HomeTests.waitFor
 * instead of checking once, because the title text, the grid, the advert dialog and the balance
 * are filled in after the screen starts.
 */
package com.velvilor.wallet.home.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.WalletTestSupport;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.velvilor.wallet.WalletTestSupport.openWallet;
import static com.velvilor.wallet.WalletTestSupport.tapEntry;
import static com.velvilor.wallet.WalletTestSupport.walletWithCard;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的钱包 opens the wallet home: its title, grid, the login name and the enter advert on the first open; the balance page. */
@RunWith(RobolectricTestRunner.class)
public class SPHomeActivityTest {

    /**
     * Runs after every test, pass or fail, so the wallet teardown in WalletTestSupport always
     * takes place.
     */
    @After
    public void leave() {
        WalletTestSupport.leave();
    }

    @Test
    public void firstOpenShowsTheGridAndTheLoginName() {
        SPHomeActivity home = openWallet("钱包甲");
        TextView loginName = home.findViewById(R.id.wifipay_home_title_back_text);
        // The expected name is read from the logged-in user's mobile, so the test does not depend
        // on which number openWallet registered.
        String mobile = UserManager.getInstance().getUser().getMobile();
        assertTrue(waitFor(() -> mobile.equals(loginName.getText().toString())));
        // the grid is laid out as it arrives (the screen is not measured again here)
        RecyclerView list = home.findViewById(R.id.wifipay_rv_home);
        // Requires more than one adapter item and a child view for every item, so the RecyclerView
        // must have laid out all of them without a new measure pass.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() == list.getAdapter().getItemCount()));
        assertEquals("钱包", ((TextView) home.findViewById(R.id.wifipay_home_title_name)).getText().toString());
        // the enter advert shows over the home with its picture
        assertTrue(waitFor(() -> {
            // Only the latest dialog is inspected; if another dialog opened after the advert, this
            // check would keep failing.
            Dialog advert = ShadowDialog.getLatestDialog();
            ImageView picture = advert == null ? null : advert.findViewById(R.id.wifipay_advert_dialog_img);
            // The picture must hold a BitmapDrawable, meaning an image was actually set on it, not
            // just that the view exists.
            return picture != null && advert.isShowing() && picture.getDrawable() instanceof BitmapDrawable;
        }));
    }

    @Test
    public void balancePageFromTheHead() {
        // walletWithCard sets the balance to 12.50, and the balance page must show it formatted as
        // "¥ 12.50".
        SPHomeActivity home = walletWithCard("钱包乙", "12.50");
        SPRemainActivity remain = tapEntry(home, "零钱", SPRemainActivity.class);
        TextView money = remain.findViewById(R.id.wifipay_remain_text_money);
        assertTrue(waitFor(() -> "¥ 12.50".equals(money.getText().toString())));
    }
}
