/*
 * Explains the ID card upload on the guide layout. The button opens the address configured under
 * the key UploadIDCard through startLocalBrowser.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.os.Bundle;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.other.SPServerUrlManager;
import com.velvilor.wallet.bizbase.ui.SPGuideActivity;

/**
 * 上传身份证: the photos are taken on the wallet's upload page.
 */
public class SPUploadIDCardActivity extends SPGuideActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_upload_id_card_title));
        mText.setText(R.string.wifipay_upload_id_card_tip);
        mButton.setText(R.string.wifipay_upload_promptly);
    }

    @Override
    protected void onAction() {
        SPWebUtil.startLocalBrowser(this, SPServerUrlManager.getInstance().getServerUrl("UploadIDCard"));
        // Finishing here means that going back from the upload page does not return to this
        // prompt.
        finish();
    }
}
