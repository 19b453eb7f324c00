/*
 * Callbacks for a demand detail screen; FindDemandDetail is overloaded to take either a code
 * string or a full FindActiveListResult record, and onException receives a LoadingState.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

public interface IDemandDetailActivityView extends IBaseView {
    void FindDemandDetail(String code);
    void FindDemandDetail(FindActiveListResult findActiveListResult);
    void onException(LoadingState state);
}
