/*
 * Shows the comment layout under a title bar with a title, the exit drawable and a text action; it
 * has no presenter and no behavior of its own.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.os.Bundle;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class HairCommentActivity extends BaseActivity {

    @Override
    public int getContentId() {
        return R.layout.ly_hair_comment;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showTitle(this, "\u53d1\u8bc4\u8bba", null, R.drawable.exit, "\u53d1\u5e03", 0, -1, -14013910);
    }

    @Override
    public BasePresenter getPresenter() {
        // null means no presenter backs this screen.
        return null;
    }
}
