package com.velvilor.wallet.home.advert.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.home.bean.SPAdvertDetail;

/**
 * A full-screen advert over the home: its image, a close button; tapping the image jumps to the
 * landing page.
 */
abstract class SPAdvertDialogFragment extends SPBaseDialogFragment {
    protected SPAdvertDetail mDetail;
    protected SPAdvertDialogListener mListener;
    private boolean mNewHomePage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.wifipay_dialog_advert, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.wifipay_advert_dialog_img);
        if (mDetail != null) {
            SPEasyImageLoader.getInstance().bindImageToView(mDetail.getImgUrl(), image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null && mDetail != null) {
                    mListener.onJump(mDetail.landingUrl);
                }
            }
        });
        view.findViewById(R.id.wifipay_advert_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mListener != null) {
            mListener.onShow();
        }
    }

    /** The new home's style (kept for the layout). */
    public void isNewHomePage(boolean newHomePage) {
        mNewHomePage = newHomePage;
    }

    /** The home key was pressed: the advert goes. */
    public void clickHome() {
        dismissAllowingStateLoss();
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    static Bundle args(SPAdvertDetail detail) {
        Bundle args = new Bundle();
        args.putSerializable("advert", detail);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
        if (getArguments() != null) {
            mDetail = (SPAdvertDetail) getArguments().getSerializable("advert");
        }
    }
}
