package net.calrolix.playticketbar;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.velvilor.wallet.api.SPWalletApi;

import net.calrolix.playticketbar.calrolix.message.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 钱包（App 启动时已初始化）：进入钱包首页；会话转账。
 */
public class PayUtil {

    private final Context context;

    private PayUtil(Context context) {
        this.context = context;
    }

    public static PayUtil getInstance(Context context) {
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
