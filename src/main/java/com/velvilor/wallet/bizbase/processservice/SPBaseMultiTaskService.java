/*
 * Holds the Android task id of the activity hosting a service; SPAuthBridgeActivity sets it before
 * the business flow starts.
 */
package com.velvilor.wallet.bizbase.processservice;

public class SPBaseMultiTaskService {

    private int mTaskId;

    public int getHostTaskId() {
        return mTaskId;
    }

    public void setHostTaskId(int taskId) {
        mTaskId = taskId;
    }
}
