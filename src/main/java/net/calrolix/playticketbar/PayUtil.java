/*
 * Opens the wallet home, and runs a conversation transfer as a chain of two server calls followed
 * by a cashier payment. Each step reports through EventBus as a MessageEvent string. A listening
 * page first sees a JSON with outTradeNo. It then sees either a JSON with errCode and errMsg from
 * the cashier, or "Error" when a server call fails or gets no answer. Both server calls run on the
 * io scheduler and are answered on the main thread.
 */
package net.calrolix.playticketbar;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.message.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 钱包（App 启动时已初始化）：进入钱包首页；会话转账。
 */
public class PayUtil {

    /** 无应答（网络错误）：下单失败。 */
    private static final Action1<Throwable> NO_ANSWER = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            orderFailed(null);
        }
    };

    /**
     * The page that starts the transfer; unifiedOrder casts it to Activity to open the cashier.
     */
    private final Context context;

    private PayUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call, bound to the context passed in; nothing is shared
     * between calls.
     */
    public static PayUtil getInstance(Context context) {
        return new PayUtil(context);
    }

    public void startWalletHomeForResult(Activity activity, int requestCode) {
        SPWalletApi.startWalletHomeForResult(activity, requestCode);
    }

    /**
     * 会话转账（金额单位：分）：下转账单（zalteDex/dialogTransfer），发出其 outTradeNo；统一下单
     * （zalteDex/unifiedOrder）后在钱包收银台支付，发出收银台的结果（errCode 0 为已支付）。
     * 下单失败时发出 "Error"。context 为发起转账的页面。
     */
    public void transferAccount(String payeeUserId, String amountFen, String remark) {
        // The payee goes out as unionId, and the amount goes out as a string of fen, for example
        // "1050" for 10.50.
        Map<String, String> param = new HashMap<>();
        param.put("unionId", payeeUserId);
        param.put("amount", amountFen);
        param.put("remark", remark);
        ApiManager.SINGTRANSFERACCOUNT(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        // Any code other than SUCCESS stops the chain, showing the server's code
                        // and message and posting "Error".
                        if (entity.getCode() != Constant.SUCCESS) {
                            orderFailed(entity);
                            return;
                        }
                        JSONObject trade = new JSONObject();
                        trade.put("outTradeNo", entity.getData());
                        // The trade number is posted before the unified order is placed, so
                        // listeners have it even if that order later fails.
                        EventBus.getDefault().post(new MessageEvent(trade.toJSONString()));
                        unifiedOrder(entity.getData());
                    }
                }, NO_ANSWER);
    }

    private void unifiedOrder(String outTradeNo) {
        Map<String, String> param = new HashMap<>();
        param.put("outTradeNo", outTradeNo);
        ApiManager.UNIFIEDORDER(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() != Constant.SUCCESS) {
                            orderFailed(entity);
                            return;
                        }
                        // The data string is JSON for the wallet's pre-order, read with the shared
                        // Gson and its date pattern.
                        PreOrderRespone order = App.getGson().fromJson(entity.getData(), PreOrderRespone.class);
                        // The cashier's own result code and message are passed straight on as
                        // errCode and errMsg.
                        boolean started = SPWalletApi.startPay((Activity) context, order, new SPWalletInterface.SPIGenericResultCallback() {
                            @Override
                            public void onResponse(int tag, String msg, Map<String, Object> extResultInfo) {
                                payResult(tag, msg);
                            }
                        });
                        // When startPay returns false, a result of -1 with a not-completed message
                        // is posted in place of the cashier's.
                        if (!started) {
                            payResult(-1, "支付未完成");
                        }
                    }
                }, NO_ANSWER);
    }

    private static void payResult(int errCode, String errMsg) {
        JSONObject result = new JSONObject();
        result.put("errCode", errCode);
        result.put("errMsg", errMsg);
        EventBus.getDefault().post(new MessageEvent(result.toJSONString()));
    }

    private static void orderFailed(BaseEntity<String> entity) {
        // A null entity means no answer came, so the generic failure is shown; otherwise the
        // server's code and message are shown.
        if (entity == null) {
            Util.requestFail();
        } else {
            Util.requestFail(entity.getCode(), entity.getMessage());
        }
        // Posted on both failure paths, so listeners can stop waiting for a result.
        EventBus.getDefault().post(new MessageEvent("Error"));
    }
}
