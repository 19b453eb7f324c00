/*
 * Callback through which MyWheel delivers the chosen year and month text on submit.
 */
package net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.view;

public interface SelectData {
    void getData(String selectTime);
}
