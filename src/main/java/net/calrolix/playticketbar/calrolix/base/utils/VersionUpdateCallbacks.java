/*
 * Callback interface for the result of a version check: it receives the version result, a failed
 * request, or having no network.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import net.calrolix.playticketbar.calrolix.base.bean.VersionResult;

/**
 * UpdataManage.checkUpdataOnclick 的结果：拿到版本信息、请求失败、没有网络
 */
public interface VersionUpdateCallbacks {

    void UpdateCallbacks(VersionResult result);

    void onFail();

    void onNoNetwork();
}
