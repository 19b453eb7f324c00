/*
 * Listener with three separate click callbacks, each called with no arguments.
 */
package net.calrolix.playticketbar.calrolix.base.inter;

public interface LocalDialogOnclick {
	public void onClick1();
	public void onClick2();
	public void onClick3();
}
