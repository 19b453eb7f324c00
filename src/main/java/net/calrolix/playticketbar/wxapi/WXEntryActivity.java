package net.calrolix.playticketbar.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

/**
 * WeChat finds this by exact name in the app's wxapi package; don't rename it.
 */
public class WXEntryActivity extends AbsWXCallbackActivity {

}
