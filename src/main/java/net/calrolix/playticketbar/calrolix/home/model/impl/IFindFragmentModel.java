/*
 * Declares a request with no parameters whose callback receives a list of Imager entries; no
 * request map is passed.
 */
package net.calrolix.playticketbar.calrolix.home.model.impl;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.home.bean.Imager;

public interface IFindFragmentModel extends BaseModel {
    void getLBImage(ApiCallBack<List<Imager>> result);
}
