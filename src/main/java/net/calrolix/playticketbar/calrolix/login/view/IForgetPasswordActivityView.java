/*
 * Contract for a password-reset screen: exposes the entered phone, code, new password and code
 * type, restyles the code button, and triggers logout.
 */
package net.calrolix.playticketbar.calrolix.login.view;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;

public interface IForgetPasswordActivityView extends IBaseView {
    String getPhone();
    String getAuthcode();
    String getPass();
    String getTypeCode();
    void setAddAuthCode(int status, String data);
    void exitActivitu();
}
