/*
 * Handles a tap on a red packet message with two chained server calls, each run on an IO thread
 * and observed on the main thread. onRedpacketListen asks for the packet status and, on success,
 * passes the same parameter map to receive, which requests the money. After a successful receive
 * it shows the amount, writes an extra onto the tapped message, and sends a notice message into
 * the same conversation. A non-success code at either step goes to refused, and a thrown error
 * goes to the toast built by failed.
 */
package net.calrolix.playticketbar.share;

import android.content.Context;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.message.bean.MessageEvent;
import net.calrolix.playticketbar.share.bean.RedPacketMessage;
import net.calrolix.playticketbar.share.bean.RedpacketNoticeMessage;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 点击聊天中的红包：先查红包状态（red_packets/getStatus，成功时 data 为剩余个数），还可领取就领取
 * （red_packets/receive，data 为领到的金额），提示金额，把消息标为"领取成功"，并在会话里发一条领取通知。
 * 已领过、已领完或已过期时提示服务器的消息；1004 回到登录。
 */
public class RedPacketClickHandler implements IredPacketMessageLister {

    @Override
    public void onRedpacketListen(View view, final RedPacketMessage redPacketMessage, final UIMessage message) {
        // This context serves every toast and both requests' callbacks.
        final Context context = view.getContext();
        // The map holds only outTradeNo and is reused unchanged for the receive request.
        final Map<String, String> map = new HashMap<>();
        map.put("outTradeNo", redPacketMessage.getOutTradeNo());
        ApiManager.redPacketStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        // The status data string is compared with "1"; any other value, including
                        // null, gives receiveAll false.
                        if (entity.getCode() == Constant.SUCCESS) {
                            // 剩下最后一个时，领完即全部领完
                            receive(context, map, redPacketMessage, message, "1".equals(entity.getData()));
                        } else {
                            refused(context, entity);
                        }
                    }
                }, failed(context));
    }

    private void receive(final Context context, Map<String, String> map, final RedPacketMessage redPacketMessage,
                         final UIMessage message, final boolean receiveAll) {
        ApiManager.getRedPacketMoney(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() != Constant.SUCCESS) {
                            refused(context, entity);
                            return;
                        }
                        // The amount string from the data field is appended as is after the
                        // currency sign.
                        ToastUtils.showShort(context, "你领取了" + redPacketMessage.getSenderName() + "的红包 ¥" + entity.getData());
                        final int messageId = message.getMessageId();
                        // Marks the message locally; on success an EventBus event carries the id
                        // followed by "领取成功", e.g. id 42 gives "42领取成功".
                        RongIM.getInstance().setMessageExtra(messageId, "领取成功", new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                EventBus.getDefault().post(new MessageEvent(messageId + "领取成功"));
                            }

                            // An error here is dropped and no event is posted.
                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                        RedpacketNoticeMessage notice = new RedpacketNoticeMessage(redPacketMessage.getSenderName(), redPacketMessage.getSenderUserId(),
                                UserManager.getInstance().getUser().getTruename(), UserManager.getInstance().getUserId(), receiveAll);
                        // The notice goes to the tapped message's target and conversation type
                        // without waiting for the extra update above.
                        RongIM.getInstance().sendMessage(Message.obtain(message.getTargetId(), message.getConversationType(), notice), null, null, null);
                    }
                }, failed(context));
    }

    /** 1004 回到登录，其余提示服务器的消息（已领过、已领完、已过期…） */
    private static void refused(Context context, BaseEntity<String> entity) {
        if (entity.getCode() == Constant.INVOIDTOKEN) {
            AppManager.startLoninHome(entity.getCode());
        } else {
            ToastUtils.showShort(context, entity.getMessage());
        }
    }

    /**
     * Builds a fresh error handler per subscription that shows the same toast whatever the error.
     */
    private static Action1<Throwable> failed(final Context context) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtils.showShort(context, "服务器错误！");
            }
        };
    }
}
