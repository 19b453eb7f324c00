/*
 * Success screen shown after a card is bound. It shows the card name passed in by the launching
 * Intent, and the completion text simply closes the screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class BindCardSuccessActivity extends BaseActivity{
    @Bind(R.id.tv_cardname)
    TextView tv_cardname;
    @Bind(R.id.tv_complete)
    TextView tv_complete;
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"完成");
        // Reads the string extra named "cardname". If the launcher did not supply it,
        // getStringExtra returns null.
        tv_cardname.setText(getIntent().getStringExtra("cardname"));
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes this screen, so the user returns to whichever screen started it.
                finish();
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_bindcardsuccess;
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }
}
