/*
 * Declares fetching group details: a string parameter map goes in and a single GroupInfoBean comes
 * back through the callback.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.home.bean.GroupInfoBean;

public interface IGroupDetailModel extends BaseModel {
    void getGroupDetail(Map<String, String> map, ApiCallBack<GroupInfoBean> result);
}
