/*
 * Callbacks a list screen implements to receive one FindSearchHerdResult from a search, or a
 * LoadingState through onException.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;

public interface IHerdListActivityView extends IBaseView {
    void onException(LoadingState state);
    void getSearchHerdList(FindSearchHerdResult findSearchHerdResult);
}
