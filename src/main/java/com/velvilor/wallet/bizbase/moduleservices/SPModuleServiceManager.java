/*
 * An eager singleton holding one SPAuthManager as the auth service. Every getAuthService call
 * returns that same object, so whatever it keeps is shared by all callers.
 */
package com.velvilor.wallet.bizbase.moduleservices;

import com.velvilor.wallet.auth.manager.SPAuthManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;

/**
 * Where the wallet's module services are found.
 */
public final class SPModuleServiceManager {
    private static final SPModuleServiceManager INSTANCE = new SPModuleServiceManager();
    private final SPIAuthService mAuthService = new SPAuthManager();

    public static SPModuleServiceManager getInstance() {
        return INSTANCE;
    }

    public SPIAuthService getAuthService() {
        return mAuthService;
    }
}
