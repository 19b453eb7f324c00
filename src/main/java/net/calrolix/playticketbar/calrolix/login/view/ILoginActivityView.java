/*
 * Login screen contract: reports the login result with a boolean flag and supplies the entered
 * password.
 */
package net.calrolix.playticketbar.calrolix.login.view;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;

public interface ILoginActivityView extends IBaseView {
    void logonOK(boolean type);
    String getpass();
}
