/*
 * Model contract for committing profile information: header and parameter maps go in, and a
 * UserLoginBean comes back through the ApiCallBack.
 */
package net.calrolix.playticketbar.calrolix.login.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;

public interface IPerfectionDatumActivityModel extends BaseModel {
    void InformationCommitRequest(Map<String, String> headers, Map<String, String> params, ApiCallBack<UserLoginBean> callBack);

}
