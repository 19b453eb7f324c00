/*
 * Model contract whose loginRequest takes header and parameter maps and delivers a UserLoginBean
 * through the given ApiCallBack.
 */
package net.calrolix.playticketbar.calrolix.login.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;

public interface ILoginActivityModel extends BaseModel {
    void loginRequest(Map<String, String> headers, Map<String, String> params, ApiCallBack<UserLoginBean> callBack);
}
