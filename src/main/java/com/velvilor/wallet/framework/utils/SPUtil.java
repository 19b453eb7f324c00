package com.velvilor.wallet.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;

public final class SPUtil {

    /** Where a card binding comes from: the host app and the business, e.g. "WIFI_TRANSFER". */
    public static String getSource(String business) {
        return SPHostAppInfoHelper.getAppId() + "_" + business;
    }

    /** The real name with all but its last character hidden: "张三丰" gives "**丰". */
    public static String getTruenameEnd(String trueName) {
        if (TextUtils.isEmpty(trueName)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < trueName.length(); i++) {
            sb.append('*');
        }
        return sb.append(trueName.charAt(trueName.length() - 1)).toString();
    }

    public static void hideKeyset(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows a card number in groups of four: "6222020012345678" as "6222 0200 1234 5678". */
    public static void bankCardNumAddSpace(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean mFormatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), grouped);
                    mFormatting = false;
                }
            }
        });
    }
}
