package net.calrolix.playticketbar.message.view;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.message.bean.SendRedPacketResult;

/**
 * What SendRedPacketPresent tells the red packet screen about a send: done (with the new packet),
 * refused by the server (code and message), or failed.
 */
public interface ISendRedPacketView extends IBaseView {
    void onSendSucc(SendRedPacketResult result);

    void onSendMessage(int code, String msg);

    void onSendFail();
}
