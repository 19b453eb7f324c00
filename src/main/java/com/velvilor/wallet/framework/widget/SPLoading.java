/*
 * Shows a modal loading dialog with a spinning indicator image and an optional message, dimming
 * the screen behind it. onCreate builds the rounded panel, decodes the indicator bitmap from a
 * Base64 constant and prepares an endless rotation. Dialog.show() runs onCreate on first display,
 * so show(boolean) can safely touch the indicator views right after super.show(). setMessage works
 * before or after creation because the text is kept in a field and applied in onCreate, and
 * dismiss stops the rotation.
 */
package com.velvilor.wallet.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.core.util.SPCryptoUtil;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.framework.utils.SPWeakHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class SPLoading extends Dialog {
    private ImageView mCircleImg;
    private TextView mMessageView;
    private Animation mAnimation;
    private String mMessage;
    private boolean mShowInd = true;
    private SPWeakHandler mHandler = new SPWeakHandler();

    public SPLoading(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // ColorDrawable(0) is fully transparent, so only the rounded panel below is visible, not
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Window features must be requested before setContentView; reversing these steps makes
        // Android throw.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            window.setDimAmount(0.7f);
        }
        setContentView(R.layout.wifipay_framework_dialog_loading);
        View view = findViewById(R.id.wifipay_loading_parentPanel);
        GradientDrawable drawable = new GradientDrawable();
        // Builds the white panel background in code, with the 5dp corner radius converted to
        // pixels for the current screen.
        drawable.setCornerRadius(SPDisplayUtil.dip2px(5.0f));
        drawable.setColor(getContext().getResources().getColor(R.color.wifipay_color_white));
        view.setBackgroundDrawable(drawable);
        mCircleImg = (ImageView) findViewById(R.id.wifipay_loading_circleImg);
        mCircleImg.setImageDrawable(getLoadDrawable(getContext(), SPConstants.LOAD_IND));
        mMessageView = (TextView) findViewById(R.id.wifipay_loading_message);
        // Applies a message stored by setMessage before the views existed.
        if (!TextUtils.isEmpty(mMessage)) {
            mMessageView.setText(mMessage);
        }
        // Rotates from 0 to 359 degrees about the image centre (0.5 of its own width and height),
        // one turn per 900 ms at constant speed, repeating until cleared.
        mAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(900);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);

        // Neither outside touches nor the back key close this dialog; only dismiss() does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void showAnimation(final boolean showInd) {
        if (showInd) {
            mCircleImg.setVisibility(View.VISIBLE);
            mCircleImg.setAnimation(mAnimation);
        } else {
            mCircleImg.setVisibility(View.GONE);
        }
    }

    /**
     * Before onCreate the text view is null, so the message is only stored and shown later.
     */
    public void setMessage(String message) {
        mMessage = message;
        if (null != mMessageView) {
            mMessageView.setText(message);
        }
    }

    /**
     * The flag picks spinning indicator or message-only display; super.show() must come first so
     * the image view exists.
     */
    public void show(boolean showInd) {
        mShowInd = showInd;
        super.show();
        showAnimation(showInd);
    }

    @Override
    @Deprecated
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers dismiss being called before the dialog was ever created.
        if (null != mCircleImg) {
            mCircleImg.clearAnimation();
        }
    }

    /**
     * Decodes the Base64 image as if drawn for 480 dpi and scales it to the device density, so on
     * a 240 dpi screen a 96-pixel image becomes 48 pixels. Any exception gives null, leaving the
     * indicator without an image.
     */
    private static Drawable getLoadDrawable(Context cxt, String resData) {
        Bitmap leftBtmBmp = null;
        ByteArrayInputStream leftBtmIs = null;
        try {
            byte[] data = SPCryptoUtil.base64Decode(resData);
            leftBtmIs = new ByteArrayInputStream(data);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDensity = 480;
            options.inTargetDensity = cxt.getResources().getDisplayMetrics().densityDpi;
            leftBtmBmp = BitmapFactory.decodeStream(leftBtmIs, null, options);
            return new BitmapDrawable(cxt.getResources(), leftBtmBmp);
        } catch (Exception e) {
            if (leftBtmIs != null) {
                try {
                    leftBtmIs.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return null;
    }
}
