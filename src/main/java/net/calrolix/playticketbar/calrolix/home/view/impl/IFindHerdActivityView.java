/*
 * Callback contract through which a screen receives the list of HerdTypeBeban entries loaded for
 * it.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.home.bean.HerdTypeBeban;

public interface IFindHerdActivityView extends IBaseView {
    void getHerdType(List<HerdTypeBeban> res);
}
