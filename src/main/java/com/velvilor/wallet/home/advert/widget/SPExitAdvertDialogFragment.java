package com.velvilor.wallet.home.advert.widget;

import com.velvilor.wallet.home.bean.SPAdvertDetail;

/**
 * The advert shown when leaving the wallet home.
 */
public class SPExitAdvertDialogFragment extends SPAdvertDialogFragment {

    public static SPExitAdvertDialogFragment newInstance(SPAdvertDetail detail, SPAdvertDialogListener listener) {
        SPExitAdvertDialogFragment fragment = new SPExitAdvertDialogFragment();
        fragment.setArguments(args(detail));
        fragment.mListener = listener;
        return fragment;
    }
}
