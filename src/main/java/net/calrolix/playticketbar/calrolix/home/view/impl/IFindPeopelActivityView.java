/*
 * Callbacks a screen implements to receive one FindSearchPeopleResult from a user search, or a
 * LoadingState through onException.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;

public interface IFindPeopelActivityView extends IBaseView {
    void GetSearchUser(FindSearchPeopleResult res);
    void onException(LoadingState state);
}
