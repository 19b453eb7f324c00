/*
 * Callbacks a store list screen implements to receive stores as an array of FindActiveListResult,
 * or a LoadingState through onException.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

public interface IStoreListActivityView extends IBaseView {
    void FindStoreList(FindActiveListResult[] findActiveListResults);
    void onException(LoadingState state);
}
