/*
 * Shows a guide screen for a face check and reports to the waiting face service's callback when it
 * closes. The caller registers an SPLiveIdentityService and passes its id through
 * getActivityIntent, and onCreate fetches it back by key and id. The action button reports code -1
 * with a not-verified message, and back reports -3. finishWith then removes the registration,
 * calls the callback and sets the activity result.
 */
package com.velvilor.wallet.face.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPGuideActivity;
import com.velvilor.wallet.face.service.SPLiveIdentityService;

/**
 * Stand-in for 人脸识别 (face liveness): the device check and the verification service behind it
 * cannot be had here, so every check answers "not verified" to the face service's caller
 * (0 passed, -3 cancelled, else failed).
 */
public class SPFaceLivenessEntryActivity extends SPGuideActivity {
    private SPLiveIdentityService mService;
    private int mServiceId;

    public static Intent getActivityIntent(int serviceId) {
        // The application context only supplies the package for the component; the activity that
        // launches the intent is the one passed to startActivityForResult below.
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPFaceLivenessEntryActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", SPUniqueBizServiceHelper.SERVICE_KEY_LIVE_IDENTITY_SERVICE);
        intent.putExtra("KEY_SERVICE_INSTANCE", serviceId);
        return intent;
    }

    public static void startActivityForResult(Activity activity, int serviceId, int requestCode) {
        activity.startActivityForResult(getActivityIntent(serviceId), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_face));
        // Falls back to -1 when the extra is missing; if no service is found, finishWith still
        // closes the screen but calls no callback.
        mServiceId = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        mService = (SPLiveIdentityService) SPServiceHelper.getServiceInstance(SPUniqueBizServiceHelper.SERVICE_KEY_LIVE_IDENTITY_SERVICE, mServiceId);
        mText.setText(R.string.wifipay_face_tip);
        mButton.setText(R.string.wifipay_face_start);
    }

    @Override
    protected void onAction() {
        finishWith(-1, getString(R.string.wifipay_face_not_verified));
    }

    @Override
    public void onBackPressed() {
        finishWith(-3, "用户取消");
    }

    private void finishWith(int code, String message) {
        if (mService != null) {
            SPServiceHelper.removeServiceInstance(SPUniqueBizServiceHelper.SERVICE_KEY_LIVE_IDENTITY_SERVICE, mServiceId);
            mService.getResultCallback().onResponse(code, message, null);
            // Cleared after the first report, so a second finishWith call, such as a back press
            // while finishing, cannot answer twice.
            mService = null;
        }
        // Only code 0 gives RESULT_OK; -1 and -3 both give RESULT_CANCELED.
        setResult(code == 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
