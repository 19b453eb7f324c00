/*
 * Shows the activity_want_to_but layout under a default title bar titled 求购二手车 with a 提交 label on
 * the right, and has no presenter or other behaviour.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.os.Bundle;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class WantToBuyActivity extends BaseActivity{

    @Override
    public int getContentId() {
        return R.layout.activity_want_to_but;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitleRight(WantToBuyActivity.this,"求购二手车","提交");
    }
}
