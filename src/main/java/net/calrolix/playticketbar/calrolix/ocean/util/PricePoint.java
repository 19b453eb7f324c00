/*
 * Installs a text watcher that checks the amount text against three rules after each change, in a
 * fixed order. Each rewrite calls setText, which runs the watcher again on the new text, so the
 * edits settle once no rule fires.
 */
package net.calrolix.playticketbar.calrolix.ocean.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to a money format while typing: at most two decimals, a lone "." becomes
 * "0.", and a leading zero not followed by a dot collapses to "0".
 */
public class PricePoint {
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot: for "12.345" that is 6 - 1 - 2 = 3, so the
                    // text is cut to "12.34" and the cursor is moved to its end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // Runs after the lone-dot rule, so the "0." made there is kept, since its second
                // character is a dot. "05" has no dot second, so it becomes "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
