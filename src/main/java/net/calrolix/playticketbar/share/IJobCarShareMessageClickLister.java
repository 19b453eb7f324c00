/*
 * Callback for a tap on a job car share message, given the view and message.
 */
package net.calrolix.playticketbar.share;

import android.view.View;

import net.calrolix.playticketbar.share.bean.JobCarShareMessage;

public interface IJobCarShareMessageClickLister {
    void onJobCarShareMessageClickLister(View view, JobCarShareMessage jobCarShareMessage);
}
