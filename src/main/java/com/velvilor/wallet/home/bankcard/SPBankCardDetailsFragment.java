package com.velvilor.wallet.home.bankcard;

import android.support.annotation.NonNull;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bindcard.business.SPQuotaIntentParams;
import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.bizbase.hybrid.SPHybridFragment;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/**
 * A bound card's page: unbinding on the page unbinds the card at the server and closes the page.
 */
public class SPBankCardDetailsFragment extends SPHybridFragment {

    @Override
    public void event(String event, String param) {
        if ("unbind_card".equals(event)) {
            unbind();
        } else if ("unbind_close".equals(event) && getActivity() != null) {
            getActivity().finish();
        }
    }

    private void unbind() {
        SPQuotaIntentParams card = args == null ? null : (SPQuotaIntentParams) args.getSerializable(SPHybridActivity.EXTRA_KEY_PARAMS);
        UnbindReq req = new UnbindReq();
        req.addParam("agreementNo", card == null ? null : card.getAgreementNo());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(@NonNull SPBaseNetResponse response, Object tag) {
                if (getActivity() != null) {
                    getBaseActivity().toast(response.resultMessage);
                    getActivity().finish();
                }
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                return false;
            }
        });
    }

    static class UnbindReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            return "/bindcard/v3/unbind.htm";
        }
    }
}
