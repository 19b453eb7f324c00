/*
 * One no-argument callback that implementers run to retry an action.
 */
package net.calrolix.playticketbar.calrolix.base.inter;

public interface OnRetryListener {
    void onRetry();
}
