package com.velvilor.wallet.framework.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables views only while every watched field has text, and hides the "gone" views meanwhile.
 */
public class SPEditTextNullChecker implements TextWatcher {
    private final List<EditText> mChecks = new ArrayList<>();
    private final List<View> mEnabled = new ArrayList<>();
    private final List<View> mGone = new ArrayList<>();

    public void addNeedCheckView(EditText editText) {
        mChecks.add(editText);
        editText.addTextChangedListener(this);
        update();
    }

    public void addNeedEnabledView(View view) {
        mEnabled.add(view);
        update();
    }

    public void addNeedCheckGoneView(View view) {
        mGone.add(view);
        update();
    }

    private void update() {
        boolean filled = true;
        for (EditText e : mChecks) {
            if (TextUtils.isEmpty(e.getText().toString().trim())) {
                filled = false;
                break;
            }
        }
        for (View v : mEnabled) {
            v.setEnabled(filled);
        }
        for (View v : mGone) {
            v.setVisibility(filled ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }
}
