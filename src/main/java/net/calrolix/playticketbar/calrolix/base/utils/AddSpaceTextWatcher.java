/*
 * Keeps an EditText's text grouped with spaces as the user types. The constructor installs a
 * length filter, which replaces any existing filters, and registers this watcher. afterTextChanged
 * strips the spaces, puts them back at the positions spaceBefore gives for the current SpaceType,
 * and restores the cursor by counting non-space characters. The formatting flag stops the replace
 * from re-entering the watcher.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时自动加空格分组：银行卡每 4 位，手机号 3-4-4，身份证 6-8-4，默认每 4 位。
 * 构造时挂到输入框上，并限制总长度（含空格）。
 */
public class AddSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        defaultType, bankCardNumberType, mobilePhoneNumberType, IDCardNumberType
    }

    private final EditText editText;
    private SpaceType spaceType = SpaceType.defaultType;
    private boolean formatting;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
    }

    /**
     * index is the position in the space-free text; a mobile number 13812345678 becomes 138 1234
     * 5678.
     */
    private boolean spaceBefore(int index) {
        switch (spaceType) {
            case mobilePhoneNumberType:
                return index == 3 || index == 7;
            case IDCardNumberType:
                return index == 6 || index == 14;
            default:
                // The default type and the bank-card type both land here: a space before every
                // fourth character.
                return index > 0 && index % 4 == 0;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String raw = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (spaceBefore(i)) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        // The text is rewritten only when the grouping differs, which ends the loop once the text
        // is formatted.
        if (!sb.toString().equals(s.toString())) {
            formatting = true;
            int cursor = editText.getSelectionEnd();
            // Counts the non-space characters left of the cursor; a cursor after "1234 5" gives 5.
            int digitsBefore = s.subSequence(0, Math.max(0, Math.min(cursor, s.length()))).toString().replace(" ", "").length();
            s.replace(0, s.length(), sb.toString());
            int pos = 0;
            int seen = 0;
            // Walks the new text until the same number of non-space characters has been passed;
            // with 5 in "1234 5678" this stops at 6.
            while (pos < sb.length() && seen < digitsBefore) {
                if (sb.charAt(pos) != ' ') {
                    seen++;
                }
                pos++;
            }
            // The min handles the case where the length filter cut the replacement shorter than
            // sb.
            editText.setSelection(Math.min(pos, editText.getText().length()));
            formatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
