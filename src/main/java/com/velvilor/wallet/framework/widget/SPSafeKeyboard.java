/*
 * Collects the pay password on a four-by-three keypad built from KEYS and keeps the digits only in
 * mDigits, never in a view. Each digit key appends to the buffer and calls addPassword, and the
 * delete key trims the buffer through deletePassword. When the buffer reaches
 * SPSixInputBox.LENGTH, the digits are encrypted with JNICrypto.sdpEnc8 and onCompleted reports
 * whether that worked. Once the buffer is full, further digit keys are ignored until
 * deletePassword or init shrinks it.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaltedex.crypto.JNICrypto;

/**
 * The pay password keypad: digits are kept here only, the listener hears one add or delete per
 * key, and after the sixth digit gets the password in its encrypted form (getPassword()).
 */
public class SPSafeKeyboard extends LinearLayout {
    /**
     * Read row by row, three per row: index 9 is the blank bottom-left key and index 11 is the
     * delete key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
    private final StringBuilder mDigits = new StringBuilder();
    /**
     * Set only when encryption of a full buffer succeeds; any deletion or init clears it again.
     */
    private String mEncrypted;
    private onPasswordChanged mListener;

    public SPSafeKeyboard(Context context) {
        this(context, null);
    }

    public SPSafeKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                // The index is row * 3 + col; for example, row 3, col 2 gives 11, the delete key.
                final String key = KEYS[row * 3 + col];
                Button button = new Button(context);
                button.setText(key);
                // The blank key is disabled, so its empty text never reaches onKey.
                button.setEnabled(!key.isEmpty());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                // A width of 0 with weight 1 splits each row into three equal columns.
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setListener(onPasswordChanged listener) {
        mListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /** Ready for a new password. */
    public void init() {
        mDigits.setLength(0);
        mEncrypted = null;
        setEnabled(true);
    }

    /** Removes the last digit, or all of them. */
    public void deletePassword(boolean all) {
        // On an empty buffer the listener is not called, so a dot display that follows these calls
        // is never asked to delete below zero.
        if (mDigits.length() == 0) {
            return;
        }
        if (all) {
            mDigits.setLength(0);
        } else {
            mDigits.setLength(mDigits.length() - 1);
        }
        // Any deletion makes the stored ciphertext stale, so getPassword returns null until six
        // digits are entered again.
        mEncrypted = null;
        if (mListener != null) {
            mListener.deletePassword(all);
        }
    }

    /** The entered password, encrypted for the server (null before six digits). */
    public String getPassword() {
        return mEncrypted;
    }

    private void onKey(String key) {
        if ("⌫".equals(key)) {
            deletePassword(false);
            return;
        }
        // A full buffer ignores the key and calls no listener.
        if (mDigits.length() >= SPSixInputBox.LENGTH) {
            return;
        }
        mDigits.append(key);
        if (mListener != null) {
            mListener.addPassword();
        }
        // Equality fires once for each time the count reaches six; deleting one digit and typing
        // another fires it again.
        if (mDigits.length() == SPSixInputBox.LENGTH) {
            boolean ok;
            try {
                mEncrypted = JNICrypto.sdpEnc8(null, mDigits.toString());
                ok = true;
            } catch (RuntimeException e) {
                mEncrypted = null;
                ok = false;
            }
            if (mListener != null) {
                mListener.onCompleted(ok, mEncrypted, ok ? null : "encrypt failed");
            }
        }
    }

    public interface onPasswordChanged {
        void addPassword();

        void deletePassword(boolean isAll);

        /** After the sixth digit: success of the encryption and the encrypted password. */
        void onCompleted(boolean success, String password, String message);
    }
}
