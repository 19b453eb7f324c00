/*
 * Callback contract for AsyncTaskManager.request: the result or thrown exception of doInBackground
 * leads to onSuccess or onFailure on the main thread.
 */
package net.calrolix.playticketbar.server.network.async;

import net.calrolix.playticketbar.server.network.http.HttpException;

/**
 * AsyncTaskManager 的回调：doInBackground 在后台线程执行，结果回到主线程
 */
public interface OnDataListener {

    Object doInBackground(int requestCode, String id) throws HttpException;

    void onSuccess(int requestCode, Object result);

    void onFailure(int requestCode, int state, Object result);
}
