/*
 * Declares two display callbacks for a user fragment view.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl;

/**
 * 功能:用户Fragment接口
 */
public interface IUserFragment {
    void showCallerNumber();
    void showonnectionNumber();
}
