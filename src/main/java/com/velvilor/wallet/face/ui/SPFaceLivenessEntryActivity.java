package com.velvilor.wallet.face.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.ui.SPGuideActivity;
import com.velvilor.wallet.face.service.SPLiveIdentityService;

/**
 * 人脸识别: the member takes a photo of their face, which the server checks against the ticket;
 * the outcome goes to the face service's caller (0 passed, -3 cancelled, else failed).
 */
public class SPFaceLivenessEntryActivity extends SPGuideActivity {
    private static final int REQUEST_CAPTURE = 7101;
    private SPLiveIdentityService mService;
    private int mServiceId;

    public static Intent getActivityIntent(int serviceId) {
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
        mServiceId = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        mService = (SPLiveIdentityService) SPServiceHelper.getServiceInstance(SPUniqueBizServiceHelper.SERVICE_KEY_LIVE_IDENTITY_SERVICE, mServiceId);
        mText.setText(R.string.wifipay_face_tip);
        mButton.setText(R.string.wifipay_face_start);
    }

    @Override
    protected void onAction() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            finishWith(-1, getString(R.string.wifipay_face_no_camera));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            finishWith(-3, "用户取消");
            return;
        }
        FaceVerifyReq req = new FaceVerifyReq();
        req.addParam("ticket", mService == null ? null : mService.getTicket());
        req.addParam("type", mService == null ? 0 : mService.getType());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(@NonNull SPBaseNetResponse response, Object tag) {
                finishWith(0, response.resultMessage);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                finishWith(-1, error.getMessage());
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishWith(-3, "用户取消");
    }

    private void finishWith(int code, String message) {
        if (mService != null) {
            SPServiceHelper.removeServiceInstance(SPUniqueBizServiceHelper.SERVICE_KEY_LIVE_IDENTITY_SERVICE, mServiceId);
            mService.getResultCallback().onResponse(code, message, null);
            mService = null;
        }
        setResult(code == 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    static class FaceVerifyReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            return "/face/v3/verify.htm";
        }
    }
}
