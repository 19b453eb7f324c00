/*
 * Builds a fresh AlertDialog with its own EditText on each call, holding only the activity and an
 * optional listener between calls. clickCheck compares a typed surname with the payee name and
 * reports the outcome, while inputTransferExplain edits a note shown in a caller's TextView.
 * Cancel in either dialog changes nothing and notifies no listener.
 */
package com.velvilor.wallet.charge_transfer_withdraw.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.R;

/**
 * The transfer screen's dialogs: confirming the payee by their surname, and the transfer note.
 */
public class SPTransferDialog {
    private final Activity mActivity;
    private CheckResultListener mListener;

    public SPTransferDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * Set it before the user confirms a check; with a null listener the result is simply dropped.
     */
    public void setListener(CheckResultListener listener) {
        mListener = listener;
    }

    /**
     * Asks for the payee's surname; the listener hears whether it matched, and a match hides the
     * check link.
     */
    public void clickCheck(final String payeeName, final TextView checkView) {
        final EditText input = new EditText(mActivity);
        input.setHint(R.string.wifipay_transfer_check_hint);
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.wifipay_transfer_check_title)
                .setView(input)
                .setPositiveButton(R.string.wifipay_btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String surname = input.getText().toString().trim();
                        // A match needs non-empty trimmed input that the payee name starts with:
                        // for 张三, both 张 and 张三 match, while 李 or blank input do not, and a null
                        // name never matches.
                        boolean match = !TextUtils.isEmpty(surname) && payeeName != null && payeeName.startsWith(surname);
                        if (match) {
                            // Only a match hides the link; a mismatch leaves it visible so the
                            // check can be repeated.
                            checkView.setVisibility(android.view.View.GONE);
                        }
                        if (mListener != null) {
                            mListener.checkResult(match);
                        }
                    }
                })
                .setNegativeButton(R.string.wifipay_common_cancel, null)
                .show();
    }

    /** Asks for the transfer note; it is shown in explainView and the link then offers to change it. */
    public void inputTransferExplain(final TextView explainView, final TextView changeView) {
        final EditText input = new EditText(mActivity);
        // Prefilled with the current note, so confirming without typing keeps it.
        input.setText(explainView.getText());
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.wifipay_transfer_add_explain)
                .setView(input)
                .setPositiveButton(R.string.wifipay_btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String note = input.getText().toString().trim();
                        explainView.setText(note);
                        // An empty note restores the add wording; any other text switches the link
                        // to the change wording.
                        changeView.setText(TextUtils.isEmpty(note) ? mActivity.getString(R.string.wifipay_transfer_add_explain)
                                : mActivity.getString(R.string.wifipay_transfer_change_explain));
                    }
                })
                .setNegativeButton(R.string.wifipay_common_cancel, null)
                .show();
    }

    public interface CheckResultListener {
        /**
         * Called once per confirmed check, with true on a match, and never on cancel.
         */
        void checkResult(boolean isCheck);
    }
}
