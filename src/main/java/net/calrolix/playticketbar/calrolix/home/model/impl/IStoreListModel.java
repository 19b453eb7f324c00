/*
 * Declares a store-list request that takes a string parameter map; its callback carries a
 * FindSearchHerdResult, the type the herd-list search also uses.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;

public interface IStoreListModel extends BaseModel {
    void getStoreList(Map<String, String> map, ApiCallBack<FindSearchHerdResult> result);
}
