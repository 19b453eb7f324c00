package com.velvilor.wallet.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvilor.wallet.R;

/**
 * The wallet's alert: optional title, message or custom view, and one or two buttons. A button
 * with empty text is not shown; pressing a button dismisses the dialog, then calls its listener.
 */
public class SPAlertDialog extends Dialog {
    private final String mTitle;
    private final String mMessage;
    private final String mPositiveText;
    private final String mNegativeText;
    private final onPositiveListener mPositiveListener;
    private final onNegativeListener mNegativeListener;
    private final onKeyListener mKeyListener;
    private final View mContentView;

    public SPAlertDialog(Context context, String title, String message, String positiveText, onPositiveListener positiveListener,
                         String negativeText, onNegativeListener negativeListener, onKeyListener keyListener, View contentView) {
        super(context);
        mTitle = title;
        mMessage = message;
        mPositiveText = positiveText;
        mNegativeText = negativeText;
        mPositiveListener = positiveListener;
        mNegativeListener = negativeListener;
        mKeyListener = keyListener;
        mContentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wifipay_framework_alert_dialog);
        TextView title = (TextView) findViewById(R.id.wifipay_alert_title);
        TextView message = (TextView) findViewById(R.id.wifipay_alert_message);
        FrameLayout custom = (FrameLayout) findViewById(R.id.wifipay_alert_custom);
        TextView positive = (TextView) findViewById(R.id.wifipay_alert_positive);
        TextView negative = (TextView) findViewById(R.id.wifipay_alert_negative);
        show(title, mTitle);
        show(message, mMessage);
        if (mContentView != null) {
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            custom.addView(mContentView);
            custom.setVisibility(View.VISIBLE);
        }
        show(positive, mPositiveText);
        show(negative, mNegativeText);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mPositiveListener != null) {
                    mPositiveListener.onPositive();
                }
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mNegativeListener != null) {
                    mNegativeListener.onNegative();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mKeyListener != null) {
            mKeyListener.onKey();
        }
        return super.onKeyDown(keyCode, event);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public interface onPositiveListener {
        void onPositive();
    }

    public interface onNegativeListener {
        void onNegative();
    }

    /** Told when the back key is pressed on the dialog. */
    public interface onKeyListener {
        void onKey();
    }
}
