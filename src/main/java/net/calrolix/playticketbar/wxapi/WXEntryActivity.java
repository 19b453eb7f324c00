/*
 * Acts as the WeChat callback activity through its DCloud base class, and adds a static check that
 * shows a short toast when the WeChat client is not installed.
 */
package net.calrolix.playticketbar.wxapi;

import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

import net.calrolix.playticketbar.App;

public class WXEntryActivity extends AbsWXCallbackActivity {

    /**
     * 微信授权登录：没有微信客户端时提示
     */
    public static void loginWeixin() {
        IWXAPI api = WXAPIFactory.createWXAPI(App.context, null);
        // Only the missing-client case is handled; with WeChat installed the method returns
        // without sending any login request.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(App.context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
