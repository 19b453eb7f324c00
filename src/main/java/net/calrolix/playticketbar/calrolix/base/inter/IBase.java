/*
 * Contract for a screen: it supplies its layout resource id, binds its views from a saved-state
 * Bundle, and exposes its presenter.
 */
package net.calrolix.playticketbar.calrolix.base.inter;

import android.os.Bundle;

import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;

public interface IBase {

    //布局文件设置
    int getContentId();

    //view开始绑定
    void bindView(Bundle bundle);

    //获取presenter
    BasePresenter getPresenter();

}
