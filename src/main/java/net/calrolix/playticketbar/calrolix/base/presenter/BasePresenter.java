/*
 * Holds a view reference of type V for a presenter between attach and detachView.
 */
package net.calrolix.playticketbar.calrolix.base.presenter;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;

/**
 * 所有presenter的基类：持有视图，BaseActivity/BaseFragment 在 onCreate 时 attach，onDestroy 时 detachView。
 */
public abstract class BasePresenter<V> {

    protected V mView;

    @SuppressWarnings("unchecked")
    public void attach(IBaseView view) {
        // The cast is unchecked because of erasure, so a view that is not really a V only fails
        // where mView is used. After detachView, mView is null.
        this.mView = (V) view;
    }

    public void detachView() {
        this.mView = null;
    }
}
