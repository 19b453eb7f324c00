/*
 * Creates SPStoreImpl key-value stores, each backed by one settings file whose name sets its
 * scope. The scope is global per host app id, personal per app id and member id, or named by the
 * caller. Global and caller-named files get a "_dev" suffix in dev builds; the personal file name
 * does not. When nobody is logged in, the personal store is a proxy that logs each call and
 * returns null.
 */
package com.velvilor.wallet.bizbase.store;

import android.support.annotation.NonNull;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.store.SPIStore;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SPStoreFactory {
    /**
     * 获取全局自动存储抽象类
     */
    public static SPIStore globalStore() {
        String fileName = getFileName("SPWallet_Global_" + SPHostAppInfoHelper.getAppId());
        return new SPStoreImpl(fileName);
    }

    /**
     * 获取个人自动存储抽象类，仅在登录后才能存取
     */
    public static SPIStore createPersonalStore() {
        boolean login = SPModuleServiceManager.getInstance().getAuthService().isLogin();
        // If login is false and the assertion returns normally, the logging proxy below is handed
        // out instead of a real store.
        SPAssert.assertTrue("Personal Store only be available when login!", login);

        if (login) {
            // Example: app id A and member id M give the file "SPWallet_A_M", so each member's
            // data lives in its own file.
            return new SPStoreImpl(String.format("SPWallet_%s_%s", SPHostAppInfoHelper.getAppId(), SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getMemberId()));
        }

        // Each proxied call is logged by method name and returns null, so set, remove and clear
        // write nothing.
        return (SPIStore) Proxy.newProxyInstance(SPIStore.class.getClassLoader(), new Class[]{SPIStore.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                SPLog.e("SPIStore proxy called: " + method.getName());
                return null;
            }
        });
    }

    public static SPIStore createStore(@NonNull String fileName) {
        return new SPStoreImpl(getFileName(fileName));
    }

    private static String getFileName(String name) {
        // Example: "SPWallet_Global_A" becomes "SPWallet_Global_A_dev" when isDev() is true, which
        // keeps dev and release data in separate files.
        if (SPWalletConfig.isDev()) {
            return name + "_dev";
        }
        return name;
    }
}
