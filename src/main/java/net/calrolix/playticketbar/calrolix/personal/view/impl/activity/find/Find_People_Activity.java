/*
 * Shows a screen that only inflates its layout and sets the default title bar with a text title
 * and a right-hand image; it supplies no presenter and wires no click handling of its own.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find;

import android.os.Bundle;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class Find_People_Activity extends BaseActivity {

    @Override
    public int getContentId() {
        return R.layout.activity_find__people;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitleRightImg(this, "找人", R.drawable.sandian);
    }


}
