/*
 * Declares the combined search and a follow-up dynamic search. Both take string parameter maps;
 * the first returns one SearchAllResutl and the second returns an array of DynamicEntity.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.home.bean.SearchAllResutl;

public interface ISearchActivityModel extends BaseModel {
    void SearchAll(Map<String, String> map, ApiCallBack<SearchAllResutl> callBack);
    void SearchMoreDynamic(Map<String, String> map, ApiCallBack<DynamicEntity[]> callBack);
}
