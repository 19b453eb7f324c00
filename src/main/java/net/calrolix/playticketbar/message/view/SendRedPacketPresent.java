package net.calrolix.playticketbar.message.view;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.message.bean.SendRedPacketResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Sends a red packet (red_packets/send) and reports the answer to the screen: code 1000 is a
 * success, any other code goes to onSendMessage with the server's message, a failed call to
 * onSendFail. Nothing is reported once the screen has gone.
 */
public class SendRedPacketPresent extends BasePresenter<ISendRedPacketView> {

    public void sendRedPacket(Map<String, String> info) {
        ApiManager.sendRedPacket(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<SendRedPacketResult>>() {
                    @Override
                    public void call(BaseEntity<SendRedPacketResult> entity) {
                        if (mView == null) {
                            return;
                        }
                        if (entity.getCode() == Constant.SUCCESS) {
                            mView.onSendSucc(entity.getData());
                        } else {
                            mView.onSendMessage(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView != null) {
                            mView.onSendFail();
                        }
                    }
                });
    }
}
