/*
 * Registration screen contract: supplies phone, code, password and invitation code, and lets the
 * caller restyle the code button by status and text.
 */
package net.calrolix.playticketbar.calrolix.login.view;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;

public interface IRegisterActivityView extends IBaseView {
    String getPhone();
    String getAuthcode();
    String getPass();
    String getInvitationCode();
    void setAddAuthCode(int status, String data);
}
