/*
 * Fills the guide layout with the member's name and a masked certificate number from the info
 * query, which asks for no payment tools. The button opens the ID card upload prompt.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPGuideActivity;
import com.velvilor.wallet.framework.utils.SPUtil;

/**
 * 个人信息: the member's real name and certificate (both partly hidden); the ID card photos can be
 * updated from here.
 */
public class SPPersonalDataActivity extends SPGuideActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_personal_data_title));
        mButton.setText(R.string.wifipay_upload_promptly);
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        req.addParam("isNeedPaymentTool", "N");
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(@NonNull SPHomeCztInfoResp resp, Object tag) {
                // A null resultObject leaves the text unchanged.
                if (resp.resultObject != null) {
                    // A null number or one shorter than 8 characters shows as empty. Otherwise the
                    // first 4 characters, 10 stars and the last 4 are shown. An 18-character
                    // number keeps its length, and an 8-character one shows all 8 characters with
                    // 10 stars in between.
                    String cert = resp.resultObject.certNo == null || resp.resultObject.certNo.length() < 8 ? ""
                            : resp.resultObject.certNo.substring(0, 4) + "**********" + resp.resultObject.certNo.substring(resp.resultObject.certNo.length() - 4);
                    mText.setText(getString(R.string.wifipay_personal_data, SPUtil.getTruenameEnd(resp.resultObject.trueName), cert));
                }
            }
        });
    }

    @Override
    protected void onAction() {
        startActivity(new Intent(this, SPUploadIDCardActivity.class));
    }
}
