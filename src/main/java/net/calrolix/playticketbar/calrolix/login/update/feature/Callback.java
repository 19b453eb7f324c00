/*
 * Receives a download progress value as a percentage.
 */
package net.calrolix.playticketbar.calrolix.login.update.feature;

public interface Callback {
	void callback(int percent);
}
