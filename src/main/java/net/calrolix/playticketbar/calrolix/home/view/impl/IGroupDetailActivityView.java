/*
 * Callback contract through which a group detail screen receives its single GroupInfoBean record.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.home.bean.GroupInfoBean;

public interface IGroupDetailActivityView extends IBaseView {
    void getGroupDetail(GroupInfoBean groupInfoBean);
}
