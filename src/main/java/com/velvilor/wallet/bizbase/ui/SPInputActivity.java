/*
 * Abstract screen with a tip, one text field and a themed submit button; on a press, the
 * subclass's onSubmit receives the field's text with surrounding spaces trimmed.
 */
package com.velvilor.wallet.bizbase.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.framework.utils.SPEditTextNullChecker;

/**
 * A screen of one text field and a button that stays disabled while the field is empty.
 */
public abstract class SPInputActivity extends SPBaseActivity {
    protected TextView mTip;
    protected EditText mInput;
    protected Button mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_input);
        mTip = (TextView) findViewById(R.id.wifipay_input_tip);
        mInput = (EditText) findViewById(R.id.wifipay_input_text);
        mButton = (Button) findViewById(R.id.wifipay_input_btn);
        SPThemeHelper.setButtonBackGround(mButton);
        // The field is registered as the view to check and the button as the view to enable or
        // disable from that check.
        SPEditTextNullChecker checker = new SPEditTextNullChecker();
        checker.addNeedCheckView(mInput);
        checker.addNeedEnabledView(mButton);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before submitting, so "  42 " arrives as "42", and a field
                // holding only spaces passes the non-empty check but arrives as "".
                onSubmit(mInput.getText().toString().trim());
            }
        });
    }

    protected abstract void onSubmit(String text);
}
