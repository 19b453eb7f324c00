/*
 * Callbacks fired by the message dialogs' ok and cancel buttons.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

public interface DialogOnclick {
    public void confirm();
    public void cancel();
}
