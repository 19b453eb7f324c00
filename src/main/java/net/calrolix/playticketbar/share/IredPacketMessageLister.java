/*
 * Callback for a red packet message event, given the view, the packet content and its UIMessage
 * wrapper.
 */
package net.calrolix.playticketbar.share;

import android.view.View;

import io.rong.imkit.model.UIMessage;

import net.calrolix.playticketbar.share.bean.RedPacketMessage;

public interface IredPacketMessageLister {
    void onRedpacketListen(View view,RedPacketMessage redPacketMessage,UIMessage message);
}
