/*
 * Callback for the edit dialogs: confirm receives the entered text.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

public interface DialogEditOnclick {
    public void confirm(String str);
    public void cancel();
}
