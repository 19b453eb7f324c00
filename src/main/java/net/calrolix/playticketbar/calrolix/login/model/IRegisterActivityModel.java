/*
 * Model contract for registration: authCodeRequest reports a String through its callback, while
 * registerRequest takes header and parameter maps and reports a UserLoginBean through its
 * ApiCallBack.
 */
package net.calrolix.playticketbar.calrolix.login.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;

public interface IRegisterActivityModel extends BaseModel {
    void authCodeRequest(Map<String, String> headers, Map<String, String> params, ApiCallBack<String> callBack);

    void registerRequest(Map<String, String> headers, Map<String, String> params, ApiCallBack<UserLoginBean> callBack);

}
