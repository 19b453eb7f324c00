/*
 * Shows a web-based page inside one fragment container. The fragment is chosen from browser
 * parameters held by a service instance, which the starting intent names by service name and
 * instance id. On first creation it reads those parameters, hides the title bar or runs an app
 * login first when asked, then builds and adds the fragment. After recreation it only looks up the
 * fragment the framework restored. A page can also open from plain url and title extras when no
 * service instance is given, and once mHybridFragment is set, back presses, title-bar clicks and
 * activity results are routed to it.
 */
package com.velvilor.wallet.bizbase.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBrowserParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BankStatusColor;
import com.velvilor.wallet.bindcard.business.SPQuotaIntentParams;
import com.velvilor.wallet.bizbase.hybrid.service.SPOpenWalletBrowserService;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.ui.SPBaseEntryActivity;
import com.velvilor.wallet.home.bankcard.SPBankCardDetailsFragment;
import com.velvilor.wallet.pay.fragment.SPAutoSignFragment;
import com.velvilor.wallet.pay.fragment.SPRealNameAgreeFragment;

public class SPHybridActivity extends SPBaseEntryActivity {
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_URL = "url";
    public static final String EXTRA_KEY_PARAMS = "parms";
    public static final String FROM_TYPE_BANKCARD = "FROM_TYPE_BANKCARD";
    public static final String FROM_TYPE_AUTOSIGN = "FROM_TYPE_AUTOSIGN";
    public static final String FROM_TYPE_REAL_NAME = "FROM_TYPE_REAL_NAME";

    protected String mInitUrl;
    protected String mInitTitle;
    protected SPHybridFragment mHybridFragment;
    /**
     * Assigned only in checkLogin and stays null when the intent names no service instance.
     */
    protected SPOpenWalletBrowserService spOpenWalletBrowserService;
    /**
     * Taken from the browser parameters only when the auto-sign page is chosen, and left null for
     * every other page type.
     */
    public SPWalletInterface.SPIWalletSignCallback spiWalletSignCallback;

    /**
     * The second argument is stored as the service instance id that checkLogin and initFragment
     * look up. The third is passed to the platform as the request code.
     */
    public static void startActivityForResult(@NonNull Activity activity, int requestCode, int from) {
        Intent intent = new Intent(activity, SPHybridActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", "SERVICE_KEY_OPEN_BROWSER_SERVICE");
        intent.putExtra("KEY_SERVICE_INSTANCE", requestCode);
        activity.startActivityForResult(intent, from);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_hybrid);
        // Only a fresh start builds a fragment. On recreation the fragment manager has already
        // re-added the previous one to the root container, so it is looked up instead of being
        // added a second time.
        if (savedInstanceState == null) {
            checkLogin();
        } else {
            mHybridFragment = (SPHybridFragment) getFragmentManager().findFragmentById(R.id.wifipay_hybrid_root);
        }
    }

    private void checkLogin() {
        String serviceName = getIntent().getStringExtra("KEY_SERVICE_NAME");
        // -1 marks a missing instance id; initFragment tests the same value.
        int instanceId = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        spOpenWalletBrowserService = (SPOpenWalletBrowserService) SPServiceHelper.getServiceInstance(serviceName, instanceId);
        // With no service instance, the url-extra path is used instead. If neither exists, no
        // fragment is added and mHybridFragment stays null, so back and title clicks fall through
        // to the base class.
        if (spOpenWalletBrowserService != null) {
            SPBrowserParam spBrowserParam = spOpenWalletBrowserService.getBrowserParams();
            if (spBrowserParam != null) {
                if (spBrowserParam.isHide_Navigation())
                    setTitleBarVisibility(View.GONE);
                if (spBrowserParam.isNeedLogin()) {
                    // Login is started only when the app holds no valid auth info. Both success
                    // and failure go on to initFragment, so the page is shown even when login
                    // fails.
                    if (!SPModuleServiceManager.getInstance().getAuthService().isAppContainValidAuthInfo()) {
                        SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                            @Override
                            public void onAuthStart() {
                            }

                            @Override
                            public void onAuthSucceed(SPIUser user) {
                                initFragment();
                            }

                            @Override
                            public void onAuthFail(SPError error) {
                                initFragment();
                            }
                        });
                    } else {
                        initFragment();
                    }
                } else {
                    initFragment();
                }

            }
        } else if (getIntent().hasExtra(EXTRA_KEY_URL)) {
            // A page pushed by another page carries its url and title itself.
            initFragment();
        }

    }

    /**
     * Reads the parameters again from the service instance rather than from the field, so it gives
     * the same result when called from the auth callbacks.
     */
    protected void initFragment() {
        String serviceName = getIntent().getStringExtra("KEY_SERVICE_NAME");
        int instanceId = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        // An id other than -1 means the page is driven by browser parameters. Otherwise the
        // intent's own url extra is used.
        if (instanceId != -1) {
            SPBrowserParam browserParams = ((SPOpenWalletBrowserService) SPServiceHelper.getServiceInstance(serviceName, instanceId)).getBrowserParams();
            mInitUrl = browserParams.getUrl();
            mInitTitle = browserParams.getTitle();
            Bundle arguments = new Bundle();
            arguments.putString(SPHybridActivity.EXTRA_KEY_TITLE, mInitTitle);
            arguments.putString(SPHybridActivity.EXTRA_KEY_URL, mInitUrl);
            // The constants sit on the left of equals, so a null fromType falls through to the
            // plain hybrid fragment.
            if (FROM_TYPE_BANKCARD.equals(browserParams.getFromType())) {
                bankCardDetails(browserParams, arguments);
            } else if (FROM_TYPE_AUTOSIGN.equals(browserParams.getFromType())) {
                mHybridFragment = new SPAutoSignFragment();
                spiWalletSignCallback = browserParams.getCallback();
            } else if (FROM_TYPE_REAL_NAME.equals(browserParams.getFromType())) {
                mHybridFragment = new SPRealNameAgreeFragment();
            } else {
                mHybridFragment = new SPHybridFragment();
            }
            // Every branch above, including both paths in bankCardDetails, assigns mHybridFragment
            // first, so title and url always reach the fragment.
            mHybridFragment.setArguments(arguments);
            getFragmentManager().beginTransaction().add(R.id.wifipay_hybrid_root, mHybridFragment).commit();
        } else if (getIntent().hasExtra(EXTRA_KEY_URL)) {
            mHybridFragment = new SPHybridFragment();
            // The whole extras bundle becomes the fragment arguments, so title and url arrive
            // under the same keys used above.
            mHybridFragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(R.id.wifipay_hybrid_root, mHybridFragment).commit();
        }
    }

    /**
     * The quota parameters are added, the title bar hidden and the bank-card fragment chosen only
     * when quota parameters exist. Otherwise a plain hybrid fragment gets just title and url.
     */
    private void bankCardDetails(SPBrowserParam spBrowserParam, Bundle arguments) {
        SPQuotaIntentParams quotaIntentParams = spBrowserParam.getQuotaIntentParams();
        if (quotaIntentParams != null) {
            arguments.putSerializable(EXTRA_KEY_PARAMS, quotaIntentParams);
            setTitleBarVisibility(View.GONE);
            BankStatusColor bankStatusColor = null;
            try {
                // The bank code is upper-cased and matched against BankStatusColor constant names,
                // so a code "abc" looks up constant ABC. An unknown code throws
                // IllegalArgumentException, which is logged, and the status bar is left unchanged.
                bankStatusColor = BankStatusColor.valueOf(quotaIntentParams.getBankCode().toUpperCase());
            } catch (IllegalArgumentException e) {
                SPLog.w("Exception", e);
            }
            if (bankStatusColor != null) {
                // getType must hold a color string that Color.parseColor accepts, such as the
                // #RRGGBB form.
                setStatusBar(true, Color.parseColor(bankStatusColor.getType()));
            }
            mHybridFragment = new SPBankCardDetailsFragment();
        } else {
            mHybridFragment = new SPHybridFragment();
        }
    }

    /**
     * Lets the fragment decide how back navigation ends. Only when there is no fragment is the
     * base behaviour used.
     */
    @Override
    public void onBackPressed() {
        if (mHybridFragment != null) {
            mHybridFragment.onBackClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returning true marks the click as consumed, so the base class handling is skipped.
     */
    @Override
    public boolean onTitleLeftClick() {
        if (mHybridFragment != null) {
            mHybridFragment.onBackClick();
            return true;
        }
        return super.onTitleLeftClick();
    }

    @Override
    public boolean onTitleRightClick() {
        if (mHybridFragment != null) {
            mHybridFragment.onRightClick();
            return true;
        }
        return super.onTitleRightClick();
    }

    /**
     * Forwarded so the fragment receives results for requests started from this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mHybridFragment != null)
            mHybridFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Hardware back first walks back through the web view history. At the first page the auto-sign
     * fragment is notified before the key goes to the base class. Other keys return false and are
     * reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mHybridFragment != null && mHybridFragment.mWebView != null && mHybridFragment.mWebView.canGoBack()) {
                mHybridFragment.mWebView.goBack();
                return true;
            }
            if (mHybridFragment instanceof SPAutoSignFragment) {
                ((SPAutoSignFragment) mHybridFragment).backKeyCallBack();
            }
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the wallet auth callback kept by the shared auth service when this screen is
        // destroyed.
        SPModuleServiceManager.getInstance().getAuthService().clearWalletAuthCallback();
    }

    /**
     * Auth results delivered through the base entry activity also build the fragment, just like
     * the anonymous callback in checkLogin.
     */
    @Override
    public void onAuthSucceed(SPIUser user) {
        super.onAuthSucceed(user);
        initFragment();
    }

    @Override
    public void onAuthFail(SPError error) {
        super.onAuthFail(error);
        initFragment();
    }
}
