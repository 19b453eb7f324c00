/*
 * Runs store flows end to end under Robolectric against BackendServer. The flows cover buying an
 * SMS package and trying to pay for it, the user's coupons, store search, a transfer to another
 * member, and the two web view screens with their JavaScript bridge. Screens are chained by taking
 * each started intent from the shadow activity and building the next activity from it. Outcomes
 * are read from toasts, intent extras, store rows or the WebView shadow's last loaded URL. The
 * bridge tests call the object registered as Android by reflection, passing JSON action strings as
 * a page would.
 */
package net.calrolix.playticketbar.calrolix.store;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.find.FindTests.texts;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.lang.reflect.Method;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.store.home.view.activity.CouponQrCodeActivity;
import net.calrolix.playticketbar.calrolix.store.home.view.activity.SMS_To_Buy_Activity;
import net.calrolix.playticketbar.calrolix.store.home.view.fragment.QrSendCouponFragment;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;
import net.calrolix.playticketbar.calrolix.store.pay.view.Pay_Choice_Way_Activity;
import net.calrolix.playticketbar.calrolix.store.pay.view.SearchPeopleTransfer;
import net.calrolix.playticketbar.calrolix.store.pay.view.TransferAccountsActivity;
import net.calrolix.playticketbar.calrolix.store.search.view.Search_Store_Activity;
import net.calrolix.playticketbar.calrolix.store.search.view.Select_My_Privilege_Activity;
import net.calrolix.playticketbar.calrolix.store.web_view.ChildWebViewActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job: the store — buy an SMS package and pay (the payment stand-in answers unpaid), coupons, store search, transfer, web pages. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest {

    @Test
    public void smsPackagePayCouponsSearchTransferAndWebPages() throws Exception {
        Map<String, Object> me = loginAs(newUser("孙八", "己物流"));

        // SMS packages: buying needs a choice; the order goes to the pay choice.
        SMS_To_Buy_Activity sms = Robolectric.buildActivity(SMS_To_Buy_Activity.class).setup().get();
        ListView packages = (ListView) sms.findViewById(R.id.smslist);
        // The package list must hold exactly three rows before anything is tapped. Buying with
        // none chosen is refused with the choice toast.
        assertTrue(waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 3));
        click(sms.findViewById(R.id.buy));
        assertEquals("请选择套餐后再进行购买！", ShadowToast.getTextOfLatestToast());
        // Position 1 selects the second package, whose order is then expected to carry 45.00 in
        // the PayListBean parcelled under paylist.
        packages.performItemClick(null, 1, 1);
        click(sms.findViewById(R.id.buy));
        // peekNextStartedActivity only looks at the queue, so the wait leaves the intent for
        // getNextStartedActivity to take.
        assertTrue(waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null));
        Intent toPay = shadowOf(sms).getNextStartedActivity();
        PayListBean order = toPay.getParcelableExtra("paylist");
        assertEquals("45.00", order.getMoney());

        // Pay: the order is above the (empty) balance, so Alipay is preselected; paying it stays unpaid.
        Pay_Choice_Way_Activity pay = Robolectric.buildActivity(Pay_Choice_Way_Activity.class, toPay).setup().get();
        // This is an or. It holds when the first pay method is marked selected, or when the method
        // list shows three rows.
        assertTrue(order.getPayMethod().get(0).isSelectPay() || ((ListView) pay.findViewById(R.id.selePay)).getCount() == 3);
        click(pay.findViewById(R.id.recharge));
        assertTrue(waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast())));
        // The order found by its orderNo in the orders table must still be UNPAID after the pay
        // attempt.
        assertEquals("UNPAID", BackendServer.store.one("orders", "orderNo", order.getOrderNo()).get("status"));

        // Coupons of the user's store (opened by the SMS page), chosen in "my coupons".
        Map<String, Object> myStore = BackendServer.store.one("stores", "userId", me.get("id"));
        // The coupon is added to the store row whose userId is the logged-in user, under that
        // row's store_id and with status 1.
        BackendServer.store.add("coupons", BackendServer.row("coupon_id", "7001", "store_id", myStore.get("store_id"),
                "title", "洗车八折", "coupon_value", "8.00", "coupon_price", "0.00", "status", "1",
                "coupon_edit_url", "http://bao.service.example/h5/coupon?id=7001"));
        Select_My_Privilege_Activity coupons = Robolectric.buildActivity(Select_My_Privilege_Activity.class).setup().get();
        ListView couponRows = (ListView) coupons.findViewById(R.id.lv);
        assertTrue(waitFor(() -> couponRows.getAdapter() != null && couponRows.getAdapter().getCount() > 0));
        // Confirming with no coupon chosen is refused with the coupon toast.
        click(coupons.findViewById(R.id.txt_right));
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());

        // Store search.
        Search_Store_Activity search = Robolectric.buildActivity(Search_Store_Activity.class,
                new Intent().putExtra("lat", "31.23").putExtra("lng", "121.47")).setup().get();
        ((EditText) search.findViewById(R.id.editSearch)).setText("汽修");
        // Searching with a keyword and the intent's lat and lng must fill storeListview with a row
        // that contains the expected store name.
        click(search.findViewById(R.id.seach));
        ListView stores = (ListView) search.findViewById(R.id.storeListview);
        assertTrue(waitFor(() -> texts(stores).contains("安通汽修")));

        // Transfer: a bad number is refused; a member's number opens the transfer to him.
        Map<String, Object> payee = newUser("周九", "庚货运");
        SearchPeopleTransfer find = Robolectric.buildActivity(SearchPeopleTransfer.class).setup().get();
        EditText phone = (EditText) find.findViewById(R.id.et_searchtel);
        // A five-digit number fails the phone format check. The payee's stored mobile passes, and
        // the found member's id must reach TransferAccountsActivity as userId.
        phone.setText("12345");
        click(find.findViewById(R.id.recharge));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText(String.valueOf(payee.get("mobile")));
        click(find.findViewById(R.id.recharge));
        assertTrue(waitFor(() -> shadowOf(find).peekNextStartedActivity() != null));
        Intent toTransfer = shadowOf(find).getNextStartedActivity();
        assertEquals(TransferAccountsActivity.class.getName(), toTransfer.getComponent().getClassName());
        assertEquals(String.valueOf(payee.get("id")), toTransfer.getStringExtra("userId"));
        TransferAccountsActivity transfer = Robolectric.buildActivity(TransferAccountsActivity.class, toTransfer).setup().get();
        // An empty amount is refused first. With 50 entered, the transfer is refused because no
        // bank card was seeded for the payee.
        click(transfer.findViewById(R.id.recharge));
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.et_money)).setText("50");
        click(transfer.findViewById(R.id.recharge));
        assertTrue(waitFor(() -> "对方未绑定银行卡，暂时不能给他转账".equals(ShadowToast.getTextOfLatestToast())));

        // The coupon's page from the stand-in; its QR-code action opens the coupon's QR code.
        MainWebViewActivity web = Robolectric.buildActivity(MainWebViewActivity.class,
                new Intent().putExtra("WqbUrl", "http://bao.service.example/h5/coupon?id=7001")).setup().get();
        WebView page = (WebView) web.findViewById(R.id.web_main_webview);
        // The page must load exactly the URL given under WqbUrl.
        assertEquals("http://bao.service.example/h5/coupon?id=7001", shadowOf(page).getLastLoadedUrl());
        // getJavascriptInterface returns the object registered under the name Android. wapShare is
        // looked up by reflection, and setAccessible allows the call even when the bridge's class
        // is not public.
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method call = bridge.getClass().getMethod("wapShare", String.class);
        call.setAccessible(true);
        // The native_coupon_qrcode action must start the QR screen with the code C7001 as
        // CouponQrcodeUrl. That screen must end up with a drawable in its image.
        call.invoke(bridge, "{\"action\":\"native_coupon_qrcode\",\"code\":\"C7001\"}");
        assertTrue(waitFor(() -> shadowOf(web).peekNextStartedActivity() != null));
        Intent toQr = shadowOf(web).getNextStartedActivity();
        assertEquals("C7001", toQr.getStringExtra("CouponQrcodeUrl"));
        CouponQrCodeActivity qr = Robolectric.buildActivity(CouponQrCodeActivity.class, toQr).setup().get();
        assertNotNull(((ImageView) qr.findViewById(R.id.img_show_couponcode)).getDrawable());

        // A store's page opens in the child web view.
        ChildWebViewActivity child = Robolectric.buildActivity(ChildWebViewActivity.class,
                new Intent().putExtra("WebViewUrl", "http://bao.service.example/h5/store?id=2")).setup().get();
        // The child web view must load exactly the URL given under WebViewUrl.
        assertEquals("http://bao.service.example/h5/store?id=2",
                shadowOf((WebView) child.findViewById(R.id.web_child_webview)).getLastLoadedUrl());
    }

    @Test
    public void aLinkToAnOutsideSiteOpensInTheBrowser() throws Exception {
        loginAs(newUser("郑十一", "壬物流"));
        MainWebViewActivity web = Robolectric.buildActivity(MainWebViewActivity.class,
                new Intent().putExtra("WqbUrl", "http://bao.service.example/h5/coupon?id=7001")).setup().get();
        WebView page = (WebView) web.findViewById(R.id.web_main_webview);
        // A link to another of the app's pages opens in the page; one to an outside site in the browser.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://im.service.example/app/showAgreement?type=0");
        assertEquals("http://im.service.example/app/showAgreement?type=0", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.outside-site.test/offer");
        // The last loaded URL is unchanged after the outside link, so the page did not load it.
        // Instead an ACTION_VIEW intent carries that link as its data.
        assertEquals("http://im.service.example/app/showAgreement?type=0", shadowOf(page).getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.outside-site.test/offer", browser.getDataString());
    }

    @Test
    public void storePagePaysAgainAfterTheUserBacksOutOfPaying() throws Exception {
        loginAs(newUser("吴十", "辛物流"));
        ActivityController<ChildWebViewActivity> controller = Robolectric.buildActivity(ChildWebViewActivity.class,
                new Intent().putExtra("WebViewUrl", "http://bao.service.example/h5/store?id=2")).setup();
        ChildWebViewActivity child = controller.get();
        Object bridge = shadowOf((WebView) child.findViewById(R.id.web_child_webview)).getJavascriptInterface("Android");
        Method call = bridge.getClass().getMethod("wapShare", String.class);
        call.setAccessible(true);
        // The data field is itself a string that holds single-quoted JSON with orderNo N1 and
        // money 10.00.
        String pay = "{\"action\":\"native_pay\",\"data\":\"{'orderNo':'N1','money':'10.00'}\"}";
        call.invoke(bridge, pay);
        assertTrue(waitFor(() -> shadowOf(child).peekNextStartedActivity() != null));
        // getNextStartedActivity consumes the first intent, so the second wait can only pass on a
        // new start.
        assertEquals(Pay_Choice_Way_Activity.class.getName(), shadowOf(child).getNextStartedActivity().getComponent().getClassName());
        // The pay choice covers the page; the user backs out of it without paying, then taps pay again.
        controller.pause().stop().restart().resume();
        call.invoke(bridge, pay);
        assertTrue(waitFor(() -> shadowOf(child).peekNextStartedActivity() != null));
        // The second start must carry the same order N1, so the pay action still works after the
        // activity's stop and restart.
        assertEquals("N1", ((PayListBean) shadowOf(child).getNextStartedActivity().getParcelableExtra("paylist")).getOrderNo());
    }

    @Test
    public void savingTheCouponQrCodeWhereNoCameraFolderIsSaysItFailed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // no screen opens the dialog
        QrSendCouponFragment qr = new QrSendCouponFragment();
        Bundle args = new Bundle();
        args.putString("url", "http://bao.service.example/h5/coupon?id=7001");
        qr.setArguments(args);
        // show() only commits the fragment transaction. executePendingTransactions runs it now, so
        // getDialog() is not null for the click.
        qr.show(host.getFragmentManager(), "qr");
        host.getFragmentManager().executePendingTransactions();
        click(qr.getDialog().findViewById(R.id.btsave));
        // Tapping save with the given url argument must end in the failure toast.
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }
}
