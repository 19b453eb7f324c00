/*
 * The payment request is never sent: a toast is shown and callback.cancel() runs on the UI thread.
 * Called from the UI thread, runOnUiThread runs this at once; from another thread it is posted.
 * confirm() is never invoked here.
 */
package net.calrolix.playticketbar.calrolix.base.payment.alipay;

import android.app.Activity;
import android.widget.Toast;

import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;

/**
 * 支付宝支付。本构建没有支付宝 SDK：不发起付款，按未支付回调 cancel()。
 */
public class AlipayApi {

    /**
     * @param orderInfo 服务器签好的订单串
     * @param callback  confirm 支付成功，cancel 未支付
     */
    public static void zhifu(String orderInfo, final Activity activity, final DialogOnclick callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
                callback.cancel();
            }
        });
    }
}
