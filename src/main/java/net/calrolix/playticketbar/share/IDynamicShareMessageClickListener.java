/*
 * Callback for a tap on a dynamic share message, given the tapped view and message.
 */
package net.calrolix.playticketbar.share;

import android.view.View;

import net.calrolix.playticketbar.share.bean.DynamicShareMessage;

public interface IDynamicShareMessageClickListener {
    void onDynamicShareMessageClick(View view, DynamicShareMessage dynamicShareMessage);
}
