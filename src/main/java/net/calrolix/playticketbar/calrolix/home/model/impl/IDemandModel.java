/*
 * Declares a demand search that takes string parameters and delivers its matches as a
 * FindActiveListResult array through the callback.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

public interface IDemandModel extends BaseModel {
    void FindSearchDemand(Map<String, String> map, ApiCallBack<FindActiveListResult[]> result);
}
