/*
 * Callbacks for the detail screen of one activity: it receives the full FindActiveListResult
 * record, a code string after an apply request, and a list of PraiseEntity entries, plus a
 * LoadingState through onException.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

public interface IActiveDetailActivityView extends IBaseView {
    void onException(LoadingState state);
    void FindEventDetail(FindActiveListResult findActiveListResult);
    void FindActiveApply(String code);
    void getEventDetailPariseList(List<PraiseEntity> praiseEntityList);
}
