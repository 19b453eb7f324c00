/*
 * Robolectric tests that open the wallet home's 银行卡 entry, which shows a hybrid web page, and
 * drive its JavaScript bridge directly. The call helper posts a message to the bridge object
 * registered on the WebView, just as page script would. It then runs the main looper and returns
 * the last script the activity evaluated, which carries the handler's answer. Each handler is
 * checked by that answer and by what it visibly does: the title, a toast, dialogs, title-bar
 * buttons that call back into the page, a pushed page, a started pay intent and the page
 * finishing.
 */
package com.velvilor.wallet.bizbase.hybrid;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.WalletTestSupport;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPLoading;
import com.velvilor.wallet.home.activity.SPHomeActivity;
import com.velvilor.wallet.pay.business.SPpayConstants;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.velvilor.wallet.WalletTestSupport.member;
import static com.velvilor.wallet.WalletTestSupport.next;
import static com.velvilor.wallet.WalletTestSupport.openWallet;
import static com.velvilor.wallet.WalletTestSupport.tapEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's 银行卡 page from the stand-in and the JS bridge: each handler answers the page's call. */
@RunWith(RobolectricTestRunner.class)
public class SPHybridActivityTest {

    @After
    public void leave() {
        WalletTestSupport.leave();
    }
    /**
     * The address the 银行卡 entry is expected to load into the WebView.
     */
    private static final String PAGE = "http://api.service.example:8080/sdp/h5/bankcard.html";

    @Test
    public void bridgeHandlersAnswerThePage() throws Exception {
        SPHomeActivity home = openWallet("陈二");
        Map<String, Object> me = member();
        SPHybridActivity page = tapEntry(home, "银行卡", SPHybridActivity.class);
        WebView web = page.findViewById(R.id.wifipay_hybrid_webView);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        // Answers report success with retCode "1"; the title view must also show the title that
        // was sent.
        assertTrue(call(web, "SetTitle", "{\"title\":\"钱包页\"}").contains("\"retCode\":\"1\""));
        assertEquals("钱包页", ((TextView) page.findViewById(R.id.wifipay_title_content)).getText().toString());
        call(web, "Toast", "{\"message\":\"你好\"}");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // show set to 1 puts up an SPLoading dialog, and show set to 0 takes it down again.
        call(web, "Loading", "{\"show\":1}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof SPLoading && ShadowDialog.getLatestDialog().isShowing());
        call(web, "Loading", "{\"show\":0}");
        // The wallet info returned to the page carries the logged-in member's uhid.
        assertTrue(call(web, "GetWalletInfo", "{}").contains("\"uhId\":\"" + me.get("uhid") + "\""));
        assertTrue(call(web, "GetUserInfo", "{}").contains("\"outToken\""));
        // The right button stores the page's handler name, and tapping it evaluates a script that
        // calls back into the page by that name.
        call(web, "SetRightBtn", "{\"type\":\"text\",\"text\":\"分享\",\"onClick\":\"onShare\"}");
        TextView right = page.findViewById(R.id.wifipay_title_right_text);
        assertEquals("分享", right.getText().toString());
        page.findViewById(R.id.wifipay_title_right).performClick();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"handlerName\":\"onShare\""));
        // The left button can be rebound the same way, so tapping it calls back into the page
        // instead of only closing it.
        call(web, "SetLeftBtn", "{\"type\":\"text\",\"onClick\":\"onBack\"}");
        page.findViewById(R.id.wifipay_title_left).performClick();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"handlerName\":\"onBack\""));
        assertTrue(call(web, "DropDownRefresh", "{\"open\":1,\"show\":-1}").contains("\"retCode\":\"1\""));
        // With no data key in the message, the Shortcut handler answers with retCode "0".
        assertTrue(call(web, "Shortcut", null).contains("\"retCode\":\"0\""));

        call(web, "Alert", "{\"title\":\"提示\",\"message\":\"确认?\",\"buttons\":[{\"text\":\"好\"}]}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof SPAlertDialog);
        // Tapping the positive button sends back the tapped button's text as retMsg.
        ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"retMsg\":\"好\""));

        // Push starts another SPHybridActivity, titled with the title the page sent.
        assertTrue(call(web, "Push", "{\"url\":\"http://api.service.example:8080/sdp/h5/help.html\",\"title\":\"帮助\"}").contains("\"retCode\":\"1\""));
        SPHybridActivity pushed = next(page, SPHybridActivity.class);
        assertEquals("帮助", ((TextView) pushed.findViewById(R.id.wifipay_title_content)).getText().toString());

        // preOrder is a JSON string nested inside the data, hence the doubled escaping; the
        // handler starts an intent with the pay action.
        call(web, "Pay", "{\"preOrder\":\"{\\\"prepayId\\\":\\\"P1\\\"}\"}");
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(SPpayConstants.SDP_PAY_H5_ACTION, pay.getAction());

        // Pop finishes the hybrid page.
        call(web, "Pop", "{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginOfASignedInUserAnswersThePage() throws Exception {
        SPHomeActivity home = openWallet("孙七");
        SPHybridActivity page = tapEntry(home, "银行卡", SPHybridActivity.class);
        WebView web = page.findViewById(R.id.wifipay_hybrid_webView);
        String answer = call(web, "Login", "{}");
        // The answer is addressed to the callback id built in call, which is cb_Login here.
        assertTrue(answer.contains("cb_Login") && answer.contains("\"retCode\":\"1\""));
    }

    /** The page calls the handler; returns the script the bridge answers the page with. */
    private static String call(WebView web, String handler, String dataJson) throws Exception {
        // The bridge object is looked up under the name the activity registered it with on the
        // WebView.
        Object bridge = shadowOf(web).getJavascriptInterface("WVJBInterface");
        Method send = bridge.getClass().getMethod("send", String.class);
        // setAccessible lets invoke succeed even when the bridge's own class is not public.
        send.setAccessible(true);
        // Each call gets the callback id cb_ followed by the handler name, so an answer can be
        // matched to the call that caused it.
        String id = "cb_" + handler;
        // A null dataJson leaves out the data key; for example, Shortcut sends
        // {"handlerName":"Shortcut","callbackId":"cb_Shortcut"}.
        send.invoke(bridge, "{\"handlerName\":\"" + handler + "\",\"callbackId\":\"" + id + "\""
                + (dataJson == null ? "" : ",\"data\":" + dataJson) + "}");
        ShadowLooper.idleMainLooper();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // A handler that evaluated no script gives back an empty string, so callers can use
        // contains without a null check.
        return js == null ? "" : js;
    }
}
