/*
 * Abstract screen that puts a text and a themed button in the base activity's content area and
 * passes button presses to the subclass's onAction. mText and mButton are protected so subclasses
 * can fill them after super.onCreate.
 */
package com.velvilor.wallet.bizbase.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;

/**
 * A screen of one explanation and one action button.
 */
public abstract class SPGuideActivity extends SPBaseActivity {
    protected TextView mText;
    protected Button mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through SPBaseActivity.setContentView, so this layout sits under the base title bar
        // unless it carries the "own_title" tag.
        setContentView(R.layout.wifipay_activity_guide);
        mText = (TextView) findViewById(R.id.wifipay_guide_text);
        mButton = (Button) findViewById(R.id.wifipay_guide_btn);
        SPThemeHelper.setButtonBackGround(mButton);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction();
            }
        });
    }

    /** The button was pressed. */
    protected abstract void onAction();
}
