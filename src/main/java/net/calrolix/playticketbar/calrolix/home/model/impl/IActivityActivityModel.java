/*
 * Declares model calls that each take a string request map and an ApiCallBack. Activity and
 * article searches return arrays, employment and car-trading searches return lists, and
 * hairDynamicRequest reports a string.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.bean.FindBean;

public interface IActivityActivityModel extends BaseModel {
    void FindSearchAcitve(Map<String, String> map, ApiCallBack<FindActiveListResult[]> result);
    void FindJob(Map<String, String> map, ApiCallBack<List<EmploymentEntity>> result);
    void FindSearchArtiArticle(Map<String, String> map, ApiCallBack<FindBean[]> result);
    void FindSearchSecondCar(Map<String, String> map, ApiCallBack<List<CarTradingEntity>> result);
    void hairDynamicRequest(Map<String, String> map, ApiCallBack<String> callBack);
}
