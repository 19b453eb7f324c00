/*
 * Declares what a followed-industry screen does for its presenter: reports network state, shows
 * loading or error states, takes a first or further page of IndustryEntity with an isMore flag,
 * and reacts when cancelling a follow succeeds or fails.
 */
package net.calrolix.playticketbar.calrolix.find.view.impl;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.find.bean.IndustryEntity;

/**
 * Callbacks of the followed-industry list and of cancelling a follow.
 */
public interface IFollowIndustryView extends IBaseView {
    boolean checkNet();

    void onException(LoadingState state);

    void firstData(List<IndustryEntity> data, boolean isMore);

    void loadData(List<IndustryEntity> list, boolean isMore);

    /**
     * Receives the IndustryEntity whose follow was cancelled, together with the server message.
     */
    void onCancelSucc(String msg, IndustryEntity item);

    void onCancelFail(String msg);
}
