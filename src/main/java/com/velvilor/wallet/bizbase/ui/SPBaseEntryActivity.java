/*
 * Base for wallet entry activities. On first creation it prechecks the host app's user id and
 * token and starts a token exchange when the wallet is logged out but the app holds valid auth
 * info. It then registers its class as this task's entry. finish() cancels any pending third-party
 * login and drops that entry, while the auth callbacks only show or hide loading and leave the
 * flow to subclasses.
 */
package com.velvilor.wallet.bizbase.ui;

import android.os.Bundle;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.auth.manager.SPWalletTaskManager;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;

public class SPBaseEntryActivity extends SPBaseActivity implements SPIAuthCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation so the precheck, the exchange and the registration run once per
        // entry.
        if (savedInstanceState == null) {
            String appUserId = SPModuleServiceManager.getInstance().getAuthService().getAppLoginCallback().getAppUserId();
            String appUserToken = SPModuleServiceManager.getInstance().getAuthService().getAppLoginCallback().getAppUserToken();

            // 预检查钱包入口的登录信息
            SPModuleServiceManager.getInstance().getAuthService().preCheckWalletEntryAuthInfo(appUserId, appUserToken);

            // 钱包未登录且app已登录，尝试用app的登录信息换取钱包登录
            if (!SPModuleServiceManager.getInstance().getAuthService().isLogin() && SPModuleServiceManager.getInstance().getAuthService().isAppContainValidAuthInfo()) {
                SPLog.d("AUTH", "钱包未登录且app已登录，开始 thirdLogin");
                SPModuleServiceManager.getInstance().getAuthService().exchangeTokenIfNecessaryWithListener(this, appUserToken, appUserId);
            }

            // Registered last, so a subclass that launches from its own onCreate after super can
            // overwrite the entry with its target class.
            SPWalletTaskManager.getInstance().putTaskEntryCls(getTaskId(), getClass());
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (SPModuleServiceManager.getInstance().getAuthService() != null) {
            SPModuleServiceManager.getInstance().getAuthService().cancelThirdLogin();
        }

        // Pairs with putTaskEntryCls in onCreate and uses the same task id as the key.
        SPWalletTaskManager.getInstance().removeEntryClsByTask(getTaskId());
    }

    @Override
    public void onAuthStart() {
        // Shown when an auth step begins; onAuthSucceed and onAuthFail both hide it again.
        showLoading();
    }

    @Override
    public void onAuthSucceed(SPIUser user) {
        hideLoading();
    }

    @Override
    public void onAuthFail(SPError error) {
        hideLoading();
    }

}
