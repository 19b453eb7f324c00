/*
 * Declares fetching one demand detail, returned as a FindActiveListResult, and closing a demand
 * with an object-valued map that reports a string result.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

public interface IDemandDetailModel extends BaseModel {
    void FindDemandDetail(Map<String, String> map, ApiCallBack<FindActiveListResult> result);
    void CloseDemand(Map<String, Object> map, ApiCallBack<String> result);
}
