/*
 * Model contract for password recovery: one call requests an auth code and one submits the reset,
 * each taking header and parameter maps and reporting a String through an ApiCallBack.
 */
package net.calrolix.playticketbar.calrolix.login.model;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.model.BaseModel;

public interface IForgetPasswordActivityModel extends BaseModel {
    void authCodeRequest(Map<String, String> headers, Map<String, String> params, ApiCallBack<String> callBack);

    void forgetPasswordRequest(Map<String, String> headers, Map<String, String> params, ApiCallBack<String> callBack);

}
