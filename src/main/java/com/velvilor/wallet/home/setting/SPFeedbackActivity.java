/*
 * Reuses the shared input screen for feedback: onCreate sets its texts, and onSubmit sends the
 * entered text with the member's login name. A successful reply shows a thank-you toast and closes
 * the screen. Only success is handled here, so failures fall to the callback's default handling
 * and the screen stays open.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPInputActivity;

/**
 * 意见与反馈: sends the member's text, with their login name when the account was known.
 */
public class SPFeedbackActivity extends SPInputActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_feedback_title));
        mTip.setText(R.string.wifipay_feedback_tip);
        // Four lines leave room for a longer message than the base screen's default.
        mInput.setMinLines(4);
        mButton.setText(R.string.wifipay_feedback_submit);
    }

    @Override
    protected void onSubmit(String text) {
        // The "login_name" extra carries the whole account reply, not a plain name, and may be
        // absent.
        SPHomeCztInfoResp account = (SPHomeCztInfoResp) getIntent().getSerializableExtra("login_name");
        FeedbackReq req = new FeedbackReq();
        req.addParam("content", text);
        // Without the account or its resultObject the login name is sent as null.
        req.addParam("loginName", account != null && account.resultObject != null ? account.resultObject.loginName : null);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(@NonNull SPBaseNetResponse response, Object tag) {
                toast(getString(R.string.wifipay_feedback_done));
                // The screen closes only after the server accepts the feedback.
                finish();
            }
        });
    }

    static class FeedbackReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            return "/feedback/v3/submit.htm";
        }
    }
}
