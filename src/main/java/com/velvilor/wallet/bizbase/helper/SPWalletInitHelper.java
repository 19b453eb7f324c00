/*
 * Prepares the wallet SDK in two stages. initWallet runs once at start-up: it binds the context,
 * chooses the environment (a WiFi config override wins over the caller's value), switches
 * assertions and logging on outside production, stores the parameters and starts the task manager.
 * preCheckWalletBeforeEnter runs before entering the wallet. For an unlogged-in isLX host it
 * refuses entry until the host's user id, token and extra token are all present. Otherwise it
 * clears the red dot and, for demo or WiFiFast hosts with the flag on, configures and starts the
 * analytics tracker. Tracking identity data comes from a provider that reads the auth service and
 * host proxy each time it is asked.
 */
package com.velvilor.wallet.bizbase.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvilor.analytics.api.SPTrackApi;
import com.velvilor.analytics.api.SPTrackOption;
import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.util.SPAsyncUtil;
import com.velvilor.core.util.SPFileUtil;
import com.velvilor.wallet.api.SPBaseWalletParam;
import com.velvilor.wallet.auth.manager.SPWalletTaskManager;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.other.SPWiFiEnvConfigHelper;
import com.velvilor.wallet.framework.analysis_tool.SPHideDotUtil;
import com.zaltedex.crypto.JNICrypto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * All state is static, so every caller shares one initialization flag.
 */
public class SPWalletInitHelper {
    /**
     * 钱包是否已初始化
     */
    public static boolean sWalletIsInitialized;

    /**
     * walletParam is changed in place when an environment override exists, so the caller's object
     * ends up holding the environment actually used.
     */
    public static void initWallet(Context context, @NonNull SPBaseWalletParam walletParam) {
        // The flag is raised before any other step runs, so it reads true even if a later step
        // throws.
        sWalletIsInitialized = true;
        SPContextProvider.getInstance().attachContext(context);
        // 检查是否存在环境配置
        int env = SPWiFiEnvConfigHelper.getWiFiEnvConfig();
        // A negative value means no override. For example, -1 keeps walletParam.environment, while
        // 2 replaces it.
        if (env >= 0) {
            walletParam.environment = env;
        }

        // 设置环境设置
        SPWalletConfig.setEnv(walletParam.environment);

        // 设置测试开关
        SPAssert.setEnable(!SPWalletConfig.isProduction());

        // 非生产环境开启日志
        if (!SPWalletConfig.isProduction()) {
            // Logging is configured only outside production. In production no call is made here,
            // so logging keeps whatever state SPLog had before.
            SPLog.config(true, "WALLET");
        }

        // 设置钱包参数
        SPHostAppInfoHelper.setWalletParam(walletParam);

        // 初始化钱包活动管理器
        SPWalletTaskManager.getInstance().initialize();
    }

    /**
     * Returns whether the wallet may be entered; only the unlogged-in isLX check can make it
     * false. Each call that passes and meets the tracking condition re-initializes tracking and
     * starts a new session id.
     */
    public static boolean preCheckWalletBeforeEnter() {
        boolean canAccessWallet = true;
        // 未登录时的连信相关判断
        boolean isLogin = SPModuleServiceManager.getInstance().getAuthService().isLogin();
        // Logged-in users and hosts other than isLX skip the token check entirely.
        if (!isLogin && SPHostAppHelper.isLX()) {
            Object lxToken = SPHostAppServiceProxy.getInstance().getZenmenExtraProperty("extra_lianxin_token");
            // The || chain checks lxToken for null before calling toString, so a missing extra
            // property returns false instead of throwing.
            if (TextUtils.isEmpty(SPModuleServiceManager.getInstance().getAuthService().getAppLoginCallback().getAppUserId())
                    || TextUtils.isEmpty(SPModuleServiceManager.getInstance().getAuthService().getAppLoginCallback().getAppUserToken())
                    || lxToken == null
                    || TextUtils.isEmpty(lxToken.toString())) {
                canAccessWallet = false;
                SPLog.e("AUTH", String.format(Locale.CHINA, "连信应用正在初始化, lxToken: %s", lxToken));
                // The toast uses the application context, so it shows even without an activity at
                // hand.
                Toast.makeText(SPContextProvider.getInstance().getApplication(), "应用正在初始化，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }

        // Red-dot handling and tracking happen only when entry is allowed.
        if (canAccessWallet) {
            // 隐藏红点
            SPHideDotUtil.initDot(SPContextProvider.getInstance().getApplication(), SPHostAppInfoHelper.getAppId());

            // Tracking runs for the demo app, or for WiFiFast hosts when the host reports the
            // "V1_SDP_78859" switch as enabled.
            if (SPHostAppHelper.isDemoApp() || (SPHostAppHelper.isWiFiFast() &&
                    SPHostAppServiceProxy.getInstance().isTaiChiEnable("V1_SDP_78859"))) {
                // Two PEM certificate strings are passed to the tracker in option.sslCerts.
                final List<String> sslCertList = new ArrayList<>();
                // 根证书1
                String wifiCer1 = "-----BEGIN CERTIFICATE-----\n" +
                        "MIIDdTCCAl2gAwIBAgILBAAAAAABFUtaw5QwDQYJKoZIhvcNAQEFBQAwVzELMAkG\n" +
                        "A1UEBhMCQkUxGTAXBgNVBAoTEEdsb2JhbFNpZ24gbnYtc2ExEDAOBgNVBAsTB1Jv\n" +
                        "b3QgQ0ExGzAZBgNVBAMTEkdsb2JhbFNpZ24gUm9vdCBDQTAeFw05ODA5MDExMjAw\n" +
                        "MDBaFw0yODAxMjgxMjAwMDBaMFcxCzAJBgNVBAYTAkJFMRkwFwYDVQQKExBHbG9i\n" +
                        "YWxTaWduIG52LXNhMRAwDgYDVQQLEwdSb290IENBMRswGQYDVQQDExJHbG9iYWxT\n" +
                        "aWduIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDaDuaZ\n" +
                        "jc6j40+Kfvvxi4Mla+pIH/EqsLmVEQS98GPR4mdmzxzdzxtIK+6NiY6arymAZavp\n" +
                        "xy0Sy6scTHAHoT0KMM0VjU/43dSMUBUc71DuxC73/OlS8pF94G3VNTCOXkNz8kHp\n" +
                        "1Wrjsok6Vjk4bwY8iGlbKk3Fp1S4bInMm/k8yuX9ifUSPJJ4ltbcdG6TRGHRjcdG\n" +
                        "snUOhugZitVtbNV4FpWi6cgKOOvyJBNPc1STE4U6G7weNLWLBYy5d4ux2x8gkasJ\n" +
                        "U26Qzns3dLlwR5EiUWMWea6xrkEmCMgZK9FGqkjWZCrXgzT/LCrBbBlDSgeF59N8\n" +
                        "9iFo7+ryUp9/k5DPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNVHRMBAf8E\n" +
                        "BTADAQH/MB0GA1UdDgQWBBRge2YaRQ2XyolQL30EzTSo//z9SzANBgkqhkiG9w0B\n" +
                        "AQUFAAOCAQEA1nPnfE920I2/7LqivjTFKDK1fPxsnCwrvQmeU79rXqoRSLblCKOz\n" +
                        "yj1hTdNGCbM+w6DjY1Ub8rrvrTnhQ7k4o+YviiY776BQVvnGCv04zcQLcFGUl5gE\n" +
                        "38NflNUVyRRBnMRddWQVDf9VMOyGj/8N7yy5Y0b2qvzfvGn9LhJIZJrglfCm7ymP\n" +
                        "AbEVtQwdpf5pLGkkeB6zpxxxYu7KyJesF12KwvhHhm4qxFYxldBniYUr+WymXUad\n" +
                        "DKqC5JlR3XC321Y9YeRq4VzW9v493kHMB65jUr9TU/Qr6cf9tveCX4XSQRjbgbME\n" +
                        "HMUfpIBvFSDJ3gyICh3WZlXi/EjJKSZp4A==\n" +
                        "-----END CERTIFICATE-----";
                sslCertList.add(wifiCer1);
                // 根证书2
                String wifiCer2 = "-----BEGIN CERTIFICATE-----\n" +
                        "MIIDXzCCAkegAwIBAgILBAAAAAABIVhTCKIwDQYJKoZIhvcNAQELBQAwTDEgMB4G\n" +
                        "A1UECxMXR2xvYmFsU2lnbiBSb290IENBIC0gUjMxEzARBgNVBAoTCkdsb2JhbFNp\n" +
                        "Z24xEzARBgNVBAMTCkdsb2JhbFNpZ24wHhcNMDkwMzE4MTAwMDAwWhcNMjkwMzE4\n" +
                        "MTAwMDAwWjBMMSAwHgYDVQQLExdHbG9iYWxTaWduIFJvb3QgQ0EgLSBSMzETMBEG\n" +
                        "A1UEChMKR2xvYmFsU2lnbjETMBEGA1UEAxMKR2xvYmFsU2lnbjCCASIwDQYJKoZI\n" +
                        "hvcNAQEBBQADggEPADCCAQoCggEBAMwldpB5BngiFvXAg7aEyiie/QV2EcWtiHL8\n" +
                        "RgJDx7KKnQRfJMsuS+FggkbhUqsMgUdwbN1k0ev1LKMPgj0MK66X17YUhhB5uzsT\n" +
                        "gHeMCOFJ0mpiLx9e+pZo34knlTifBtc+ycsmWQ1z3rDI6SYOgxXG71uL0gRgykmm\n" +
                        "KPZpO/bLyCiR5Z2KYVc3rHQU3HTgOu5yLy6c+9C7v/U9AOEGM+iCK65TpjoWc4zd\n" +
                        "QQ4gOsC0p6Hpsk+QLjJg6VfLuQSSaGjlOCZgdbKfd/+RFO+uIEn8rUAVSNECMWEZ\n" +
                        "XriX7613t2Saer9fwRPvm2L7DWzgVGkWqQPabumDk3F2xmmFghcCAwEAAaNCMEAw\n" +
                        "DgYDVR0PAQH/BAQDAgEGMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFI/wS3+o\n" +
                        "LkUkrk1Q+mOai97i3Ru8MA0GCSqGSIb3DQEBCwUAA4IBAQBLQNvAUKr+yAzv95ZU\n" +
                        "RUm7lgAJQayzE4aGKAczymvmdLm6AC2upArT9fHxD4q/c2dKg8dEe3jgr25sbwMp\n" +
                        "jjM5RcOO5LlXbKr8EpbsU8Yt5CRsuZRj+9xTaGdWPoO4zzUhw8lo/s7awlOqzJCK\n" +
                        "6fBdRoyV3XpYKBovHd7NADdBj+1EbddTKJd+82cEHhXXipa0095MJ6RMG3NzdvQX\n" +
                        "mcIfeg7jLQitChws/zyrVQ4PkX4268NXSb7hLi18YIvDQVETI53O9zJrlAGomecs\n" +
                        "Mx86OyXShkDOOyyGeMlhLxS67ttVb9+E7gUJTb0o2HLO02JQZR7rkpeDMdmztcpH\n" +
                        "WD9f\n" +
                        "-----END CERTIFICATE-----";
                sslCertList.add(wifiCer2);


                // All option fields are filled before initTrack, which receives the finished
                // object.
                SPTrackOption option = new SPTrackOption();
                // 生产环境为0，其他为1
                option.environment = SPWalletConfig.isProduction() ? 0 : 1;
                // appId and appletId come from SPHostAppInfoHelper, which initWallet filled
                // through setWalletParam.
                option.appId = SPHostAppInfoHelper.getAppId();

                option.appletId = SPHostAppInfoHelper.getAppletId();

                option.sdkVersion = "5.0.1";
                // The tracking AES key comes from native code through JNICrypto, not from a Java
                // constant.
                option.aesKey = JNICrypto.getTrackAESKey();
                option.sslCerts = sslCertList;

                // The provider, range and strategy are set after initTrack. The range and strategy
                // JSON files are read from assets with comments stripped.
                SPTrackApi.initTrack(SPContextProvider.getInstance().getApplication(), option);
                SPTrackApi.injectTrackInfoProvider(createTrackInfoProvider());
                SPTrackApi.setTrackRangeJson(SPFileUtil.loadAssetAsStringTrimComment("wallet/track_range_default.json"));
                SPTrackApi.setTrackStrategyJson(SPFileUtil.loadAssetAsStringTrimComment("wallet/track_strategy_default.json"));
                // 每次都重新生成一个session
                SPTrackApi.setTrackSessionId(UUID.randomUUID().toString());

                // The first upload is posted to the main thread 10000 ms later instead of running
                // during entry.
                SPAsyncUtil.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟上传埋点
                        SPTrackApi.triggerTrackDataUpload();
                    }
                }, 10000L);
            }
        }
        // The result is true unless the isLX token check failed.
        return canAccessWallet;
    }

    /**
     * Each method runs its lookup when the tracker calls it. Values are read at upload time, not
     * copied when the provider is created.
     */
    private static SPTrackApi.SPTrackInfoProvider createTrackInfoProvider() {
        return new SPTrackApi.SPTrackInfoProvider() {
            @Override
            public String getUhid() {
                // getUhid and getMemberId return null when the auth service or its user info is
                // missing, instead of throwing.
                if (SPModuleServiceManager.getInstance().getAuthService() != null) {
                    SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
                    if (user != null) {
                        return user.getUhid();
                    }
                }
                return null;
            }

            @Override
            public String getMemberId() {
                if (SPModuleServiceManager.getInstance().getAuthService() != null) {
                    SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
                    if (user != null) {
                        return user.getMemberId();
                    }
                }

                return null;
            }

            @Override
            public String getLongitude() {
                // The remaining methods pass straight through to SPHostAppServiceProxy, so their
                // values are whatever the host supplies.
                return SPHostAppServiceProxy.getInstance().getLongitude();
            }

            @Override
            public String getLatitude() {
                return SPHostAppServiceProxy.getInstance().getLatitude();
            }


            @Override
            public String getChannel() {
                return SPHostAppServiceProxy.getInstance().getChannelId();
            }

            @Override
            public String getIMEI() {
                return SPHostAppServiceProxy.getInstance().getIMEI();
            }


            @Override
            public String getIMSI() {
                return SPHostAppServiceProxy.getInstance().getIMSI();
            }


            @Override
            public String getDhid() {
                return SPHostAppServiceProxy.getInstance().getDhid();
            }

            @Override
            public String getOneId() {
                return SPHostAppServiceProxy.getInstance().getOneId();
            }

            @Override
            public String getAndroidId() {
                return SPHostAppServiceProxy.getInstance().getAndroidId();
            }

            @Override
            public String getMacAddress() {
                return SPHostAppServiceProxy.getInstance().getMacAddress();
            }
        };
    }


}
