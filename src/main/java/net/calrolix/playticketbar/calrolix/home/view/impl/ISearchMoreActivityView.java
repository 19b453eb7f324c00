/*
 * Callbacks for a screen that shows further results of one search category: people, groups,
 * articles, dynamics, events, second-hand cars or jobs, each with its own method and result type.
 * Error states arrive through onException as a LoadingState.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;

public interface ISearchMoreActivityView extends IBaseView {
    void onException(LoadingState state);
    /**
     * People and group results come as single wrapper objects rather than as collections.
     */
    void SearchMorePeople(FindSearchPeopleResult findSearchPeopleResult);
    void SearchMoreGroup(FindSearchHerdResult findSearchHerdResult);
    /**
     * Articles, dynamics and events arrive as arrays, while cars and jobs below arrive as Lists,
     * so implementations handle both shapes.
     */
    void SearchMoreArticle(FindBean[] findBeen);
    void SearchMoreDynamic(DynamicEntity[] dynamicEntities);
    void SearchMoreEvent(FindActiveListResult[] findActiveListResults);
    void SearchMoreSecondCar(List<CarTradingEntity> carTradingEntityList);
    void SearchMoreJob(List<EmploymentEntity> employmentEntityList);
}
