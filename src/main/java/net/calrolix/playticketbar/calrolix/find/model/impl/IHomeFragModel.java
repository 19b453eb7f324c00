/*
 * Contract for loading dynamics: an implementation takes request parameters and reports the
 * resulting DynamicEntity list through the given ApiCallBack, as HomeFragModel does.
 */
package net.calrolix.playticketbar.calrolix.find.model.impl;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;

public interface IHomeFragModel extends BaseModel {

    //加载动态
    public void loadTopic(Map<String, String> parms, ApiCallBack<List<DynamicEntity>> callBack);
}
