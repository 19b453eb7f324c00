/*
 * Callback for a tap on a transfer account message, given the view, the message content and its
 * UIMessage wrapper.
 */
package net.calrolix.playticketbar.share;

import android.view.View;

import io.rong.imkit.model.UIMessage;

import net.calrolix.playticketbar.share.bean.TransferAccountMessage;

public interface ITransferAccountMessageClickLister {
    void onJobCarShareMessageClickLister(View view, TransferAccountMessage transferAccountMessage, UIMessage uiMessage);
}
