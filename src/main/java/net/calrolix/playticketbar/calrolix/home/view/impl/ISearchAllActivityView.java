/*
 * Callbacks a search screen implements to receive one combined SearchAllResutl, or a LoadingState
 * through onException.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.home.bean.SearchAllResutl;

public interface ISearchAllActivityView extends IBaseView {
    void onException(LoadingState state);
    void SearchAll(SearchAllResutl searchAllResutl);
}
