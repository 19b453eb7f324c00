/*
 * Entry page that makes sure the wallet is logged in before launching the business activity held
 * in the "biz_target_intent" extra. On first creation it stamps the pending service instance with
 * this task's id. If the wallet is logged in, it starts the business activity at once; if the host
 * app has no valid auth info, it starts the app login. Otherwise it waits for the token exchange
 * begun by SPBaseEntryActivity. Login success launches the business activity, while login failure
 * reports code -2 to the service's result callback and finishes. When the business activity
 * returns, the bridge finishes and removes the service instance from SPServiceHelper.
 */
package com.velvilor.wallet.bizbase.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.auth.manager.SPWalletTaskManager;
import com.velvilor.wallet.bizbase.helper.SPAuthBridgeHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.processservice.SPBaseMultiTaskService;
import com.velvilor.wallet.bizbase.processservice.SPICallbackService;

import java.util.Locale;

/**
 * 登录桥接页：
 * 已登录则直接启动业务 Activity；未登录则先完成登录，再继续业务流程。
 */
public class SPAuthBridgeActivity extends SPBaseEntryActivity {
    /**
     * Request code for the business activity; any result under it ends the bridge.
     */
    private static final int REQUEST_CODE_BIZ_FLOW = 1001;

    /**
     * Code passed to the service's result callback when wallet login fails.
     */
    private static final int CODE_LOGIN_FAIL = -2;

    private SPWalletInterface.SPIAppLoginResultNotify mAppLoginResultNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarVisibility(View.GONE);
        setContentView(R.layout.wifipay_pay_entry);

        // Skipped when the activity is recreated with saved state, so the task id, login and
        // launch are not repeated.
        if (savedInstanceState == null) {
            // Done before any launch, so the service already knows its host task id when the
            // business flow starts.
            applyMultiTaskServiceTaskId();

            if (SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
                // The extra must hold an Intent with an explicit component, which is read here for
                // logging and again in startActivityForResult.
                Intent bizTargetIntent = (Intent) getIntent().getParcelableExtra("biz_target_intent");
                SPLog.d("AUTH", "已登录，直接跳到业务:" + bizTargetIntent.getComponent().getClassName());
                startActivityForResult(bizTargetIntent, REQUEST_CODE_BIZ_FLOW);
            } else if (!SPModuleServiceManager.getInstance().getAuthService().isAppContainValidAuthInfo()) {
                SPLog.d("AUTH", "未登录，开始 doAppLogin");
                SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, this);
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        try {
            SPWalletTaskManager.getInstance().putTaskEntryCls(getTaskId(), Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            SPAssert.assertFail(String.format("ClassNotFoundException: %s", intent.getComponent().getClassName()));
        }

        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the base finish() has cancelled login and dropped the task entry; it then
        // removes the service instance so it is not kept after the flow ends.
        clearServiceInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (REQUEST_CODE_BIZ_FLOW == requestCode) {
            finish();
        } else if (SPAuthBridgeHelper.REQUEST_CODE_WIFI_LOGIN == requestCode && mAppLoginResultNotify != null) {
            if (resultCode == RESULT_OK) {
                mAppLoginResultNotify.loginSucceed();
            } else {
                mAppLoginResultNotify.loginFailed("登录取消");
            }
        }
    }

    @Override
    public void onAuthSucceed(SPIUser user) {
        super.onAuthSucceed(user);
        // super hides the loading UI first; then the business activity is launched.
        continueBizFlowAfterLogin();
    }

    @Override
    public void onAuthFail(SPError error) {
        super.onAuthFail(error);

        Intent bizIntent = getIntent().getParcelableExtra("biz_target_intent");
        // The instance number defaults to -1 when the extra is absent; together with the service
        // name it finds the service to notify.
        int serviceInstance = bizIntent.getIntExtra("KEY_SERVICE_INSTANCE", -1);

        Object instance = SPServiceHelper.getServiceInstance(bizIntent.getStringExtra("KEY_SERVICE_NAME"), serviceInstance);
        // A service that does not implement SPICallbackService only triggers an assertion;
        // finish() below runs either way.
        if (instance instanceof SPICallbackService) {
            ((SPICallbackService) instance).getResultCallback().onResponse(CODE_LOGIN_FAIL, "钱包登录失败", null);
        } else {
            SPAssert.assertFail(String.format(Locale.CHINA, "Your service instance should be inherit SPICallbackService!(instance instance is:%s)", instance != null ? instance.getClass().getSimpleName() : "null"));
        }

        finish();
    }

    /**
     * 设置app登录结果回调
     */
    public void setAppLoginResultNotify(SPWalletInterface.SPIAppLoginResultNotify appLoginResultNotify) {
        // Until a notifier is set, host-login results arriving in onActivityResult are ignored.
        this.mAppLoginResultNotify = appLoginResultNotify;
    }

    private void continueBizFlowAfterLogin() {
        Intent bizTargetIntent = (Intent) getIntent().getParcelableExtra("biz_target_intent");
        startActivityForResult(bizTargetIntent, REQUEST_CODE_BIZ_FLOW);
    }

    private void clearServiceInfo() {
        Intent bizIntent = getIntent().getParcelableExtra("biz_target_intent");
        int serviceInstance = bizIntent.getIntExtra("KEY_SERVICE_INSTANCE", -1);

        String serviceName = bizIntent.getStringExtra("KEY_SERVICE_NAME");
        // With no service name there is nothing to remove.
        if (!TextUtils.isEmpty(serviceName)) {
            SPServiceHelper.removeServiceInstance(serviceName, serviceInstance);
        }
    }

    private void applyMultiTaskServiceTaskId() {
        Intent bizIntent = getIntent().getParcelableExtra("biz_target_intent");
        int serviceInstance = bizIntent.getIntExtra("KEY_SERVICE_INSTANCE", -1);

        Object instance = SPServiceHelper.getServiceInstance(bizIntent.getStringExtra("KEY_SERVICE_NAME"), serviceInstance);
        // Only services extending SPBaseMultiTaskService get the task id; any other instance, or
        // null, is left alone.
        if (instance instanceof SPBaseMultiTaskService) {
            ((SPBaseMultiTaskService) instance).setHostTaskId(SPAuthBridgeActivity.this.getTaskId());
        }
    }
}
