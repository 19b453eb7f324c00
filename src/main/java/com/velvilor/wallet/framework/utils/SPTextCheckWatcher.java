package com.velvilor.wallet.framework.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.framework.widget.SPCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the button only while every added field has text and every added box is checked. A
 * field's note view is shown only while the field is empty.
 */
public class SPTextCheckWatcher implements TextWatcher, CompoundButton.OnCheckedChangeListener {
    private final TextView mButton;
    private final List<EditText> mFields = new ArrayList<>();
    private final List<View> mNotes = new ArrayList<>();
    private final List<CompoundButton> mBoxes = new ArrayList<>();

    public SPTextCheckWatcher(TextView button) {
        mButton = button;
    }

    public void addEditText(EditText editText) {
        addEditText(editText, null);
    }

    public void addEditText(EditText editText, View note) {
        mFields.add(editText);
        mNotes.add(note);
        editText.addTextChangedListener(this);
        check();
    }

    public void addCheckBox(SPCheckBox checkBox) {
        mBoxes.add(checkBox);
        checkBox.setOnCheckedChangeListener(this);
        check();
    }

    private void check() {
        boolean ok = true;
        for (int i = 0; i < mFields.size(); i++) {
            boolean empty = TextUtils.isEmpty(mFields.get(i).getText().toString().trim());
            if (mNotes.get(i) != null) {
                mNotes.get(i).setVisibility(empty ? View.VISIBLE : View.GONE);
            }
            ok &= !empty;
        }
        for (CompoundButton box : mBoxes) {
            ok &= box.isChecked();
        }
        mButton.setEnabled(ok);
        SPThemeHelper.setButtonTextColor(mButton);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        check();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        check();
    }
}
