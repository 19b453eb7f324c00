/*
 * Empty subclass that takes all WeChat Pay callback handling from the DCloud base class.
 */
package net.calrolix.playticketbar.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
