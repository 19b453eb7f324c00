/*
 * Declares a people search that takes a string parameter map and returns one
 * FindSearchPeopleResult, not an array, through the callback.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;

public interface IFindPeopleModel  extends BaseModel {
    void getSearchpeopleList(Map<String, String> map, ApiCallBack<FindSearchPeopleResult> result);
}
