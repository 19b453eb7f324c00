/*
 * Callbacks a screen implements to receive an array of demand search results as
 * FindActiveListResult entries, or a LoadingState through onException.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

public interface IDemandActivityView extends IBaseView {
    void onException(LoadingState state);
    void FindSearchDemand(FindActiveListResult[] findActiveListResults);
}
