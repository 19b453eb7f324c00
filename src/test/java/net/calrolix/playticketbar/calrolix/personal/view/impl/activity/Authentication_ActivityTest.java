/*
 * Takes the identity-authentication screen from an empty submission to a successful upload, then
 * opens the yearly fee screen to check the fee stays unpaid. The picture reaches the
 * authentication screen through two chained activity results. The type picker starts its own
 * chooser, whose OK result carries the file list. The picker's own result is then delivered back
 * to the authentication screen. The assertions read the user map returned by loginAs and the
 * server's order store once the asynchronous calls have settled.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.YearAuthenticationPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Identity authentication: a certificate picture is required; its type is picked and the picture uploaded; the year fee stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class Authentication_ActivityTest {

    @Test
    public void authenticationUploadsThePictureAndTheYearFeeStaysUnpaid() throws Exception {
        Map<String, Object> me = loginAs(newUser("周八", "庚物流"));
        // Setting this to 0 first fixes the unpaid starting state that the end of the test checks
        // has not changed.
        me.put("authFeeStatus", 0);
        Intent open = new Intent().putExtra("intoCome", "0");
        Authentication_Activity auth = Robolectric.buildActivity(Authentication_Activity.class, open).setup().get();
        TextView name = (TextView) auth.findViewById(R.id.name);
        // The user's name is filled in from the server asynchronously, so it is polled before the
        // status label is read.
        assertTrue(waitFor(() -> "周八".equals(name.getText().toString())));
        assertEquals("未认证", ((TextView) auth.findViewById(R.id.autok)).getText().toString());

        click(auth.findViewById(R.id.next));
        // With no picture chosen, the submission is rejected locally by a toast, checked without
        // waiting.
        assertEquals("请选择认证资料后再提交", ShadowToast.getTextOfLatestToast());

        String picture = HomeTests.picture("certificate.png");
        click(auth.findViewById(R.id.add));
        // Tapping add starts the type picker. Its intent is kept because the picker's result must
        // later be delivered against it.
        Intent toTypes = shadowOf(auth).getNextStartedActivity();
        IdentityManagement types = Robolectric.buildActivity(IdentityManagement.class, toTypes).setup().get();
        HomeTests.tap(types.getWindow().getDecorView(), "雇佣函");
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(picture));
        // Tapping 雇佣函 makes the picker start a chooser of its own. Answering that chooser with
        // RESULT_OK and an outputList holding the one picture path lets the picker set its own
        // result.
        shadowOf(types).receiveResult(shadowOf(types).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        // The picker's result code and intent are forwarded to the authentication screen as the
        // answer to toTypes. This is how the chosen picture arrives there.
        shadowOf(auth).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        click(auth.findViewById(R.id.next));
        assertTrue(waitFor(() -> "认证图片上传成功,正在审核中！".equals(ShadowToast.getTextOfLatestToast())));
        // The type picked as 雇佣函 is stored as EMPLOYMENT_CERTIFICATE, and authenticationStatus
        // becomes 1.
        assertEquals("EMPLOYMENT_CERTIFICATE", me.get("authType"));
        assertEquals(1, me.get("authenticationStatus"));

        // Only opening the fee screen, before anything is clicked, must already leave an order for
        // this user on the server. The fee of ¥99.00 shows once it has loaded.
        YearAuthenticationPay pay = Robolectric.buildActivity(YearAuthenticationPay.class).setup().get();
        TextView fee = (TextView) pay.findViewById(R.id.moneyInto);
        assertTrue(waitFor(() -> "¥99.00".equals(fee.getText().toString())));
        assertEquals("UNPAID", BackendServer.store.where("orders", "userId", me.get("id")).get(0).get("status"));
        assertEquals(0, me.get("authFeeStatus"));
        // 充值 asks for the payment, which stays unpaid, and keeps the page open.
        click(pay.findViewById(R.id.recharge));
        assertTrue(waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast())));
        // When payment does not complete, the page stays open and the order keeps UNPAID.
        assertFalse(pay.isFinishing());
        assertEquals("UNPAID", BackendServer.store.where("orders", "userId", me.get("id")).get(0).get("status"));
    }
}
