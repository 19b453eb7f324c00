package net.calrolix.playticketbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.api.SPWalletParamCloud;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.message.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 钱包：首次使用时以当前登录用户初始化钱包，进入钱包首页；会话转账。
 */
public class PayUtil {

    private static final String LOGIN = "net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity";
    private static boolean walletInitialized;

    private final Context context;

    private PayUtil(Context context) {
        this.context = context;
    }

    public static PayUtil getInstance(Context context) {
        if (!walletInitialized) {
            SPWalletParamCloud param = new SPWalletParamCloud();
            param.appId = context.getPackageName();
            param.environment = 0;
            SPWalletApi.initWallet(context.getApplicationContext(), param, new SPWalletInterface.SPIAppAuthCallback() {
                @Override
                public String getAppUserId() {
                    return UserManager.getInstance().getUserId();
                }

                @Override
                public String getAppUserToken() {
                    return UserManager.getInstance().isLogin() ? UserManager.getInstance().getToken() : null;
                }

                @Override
                public void doAppLogin(@NonNull Activity activity, SPWalletInterface.SPIAppLoginResultNotify notify) {
                    Intent intent = new Intent();
                    intent.setClassName(activity, LOGIN);
                    activity.startActivity(intent);
                    notify.loginFailed("请先登录");
                }

                @Override
                public Object getAppExtraProperty(@NonNull String extraPropName) {
                    return null;
                }
            });
            walletInitialized = true;
        }
        return new PayUtil(context);
    }

    public void startWalletHomeForResult(Activity activity, int requestCode) {
        SPWalletApi.startWalletHomeForResult(activity, requestCode);
    }

    /**
     * 会话转账（金额单位：分）。本构建没有可用的付款通道：不扣款，按未支付回报结果
     * （MessageEvent 中 errCode 不为 0），页面保持不变。
     */
    public void transferAccount(String payeeUserId, String amountFen, String remark) {
        JSONObject result = new JSONObject();
        result.put("errCode", -1);
        result.put("errMsg", "支付未完成");
        Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new MessageEvent(result.toJSONString()));
    }
}
