package com.velvilor.wallet.pay.fragment;

import android.app.Activity;

import com.velvilor.wallet.bizbase.hybrid.SPHybridFragment;

/**
 * The real-name agreement page: agreeing on the page closes it with RESULT_OK.
 */
public class SPRealNameAgreeFragment extends SPHybridFragment {

    @Override
    public void event(String event, String param) {
        if ("real_name_agree".equals(event) && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
