/*
 * Marker view type that adds no callbacks beyond those inherited from IBaseView.
 */
package net.calrolix.playticketbar.calrolix.home.view.impl;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;

public interface IFindFragmentView extends IBaseView {
}
