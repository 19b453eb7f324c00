/*
 * Declares a request with no parameters whose callback receives a list of HerdTypeBeban items; no
 * request map is supplied.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.home.bean.HerdTypeBeban;

public interface IFindHerdModel extends BaseModel {
    void getHerdTypeList(ApiCallBack<List<HerdTypeBeban>> result);
}
