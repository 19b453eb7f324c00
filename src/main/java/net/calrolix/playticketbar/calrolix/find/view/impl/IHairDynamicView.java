package net.calrolix.playticketbar.calrolix.find.view.impl;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;

/**
 * Callbacks of sending a new dynamic.
 */
public interface IHairDynamicView extends IBaseView {
    boolean checkNet();

    void onSucc(String msg);

    void onFail(String msg);
}
