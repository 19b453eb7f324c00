/*
 * Holds the SDK's fixed OS-type and version constants plus a process-wide environment choice kept
 * in three static flags. Each flag's initializer compares the literal "product" with a fixed name,
 * so only the production flag starts true. setEnv later switches the flags so exactly one is true.
 * The is* methods read the flags directly, and getEnv turns them into a display label.
 * isCloudWallet forwards to the host-app info helper.
 */
package com.velvilor.wallet.bizbase.config;

import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;

/**
 * SDK配置信息
 */
public class SPWalletConfig {

    public static final String CONFIG_OS_TYPE = "Android";   //设备类型
    public static final String CONFIG_VERSION_NO = "5.0.1";  //sdk的版本号
    public static final int PRODUCT = 0;//生产
    public static final int DEV = 1;//开发
    public static final int PRE = 2;//预生产

    /**
     * Only the "product" comparison below is true, so the environment is production until setEnv
     * runs.
     */
    private static boolean isDev = "product".equalsIgnoreCase("dev");
    private static boolean isPre = "product".equalsIgnoreCase("pre");
    private static boolean isProduction = "product".equalsIgnoreCase("product");


    public static boolean isCloudWallet() {
        return SPHostAppInfoHelper.isCloudWallet();
    }


    /**
     * 生产环境
     */
    public static boolean isProduction() {
        return isProduction;
    }

    /**
     * 预生产环境
     */
    public static boolean isPre() {
        return isPre;
    }

    /**
     * 生产、预生产环境
     */
    public static boolean isProductionOrPre() {
        return isProduction || isPre;
    }

    /**
     * 开发环境
     */
    public static boolean isDev() {
        return isDev;
    }

    /**
     * 设置环境
     *
     * @param type 环境
     */
    public static void setEnv(int type) {
        // Each case sets exactly one flag and clears the other two. Any value other than 0, 1 or 2
        // falls back to production, so setEnv(7) behaves like setEnv(PRODUCT).
        switch (type) {
            case PRODUCT:
                isProduction = true;
                isPre = false;
                isDev = false;
                break;
            case PRE:
                isProduction = false;
                isPre = true;
                isDev = false;
                break;
            case DEV:
                isProduction = false;
                isPre = false;
                isDev = true;
                break;
            default:
                isProduction = true;
                isPre = false;
                isDev = false;
                break;
        }
    }

    /**
     * 获取环境
     */
    public static String getEnv() {
        // The checks run in the order production, dev, pre. Because setEnv keeps the flags
        // exclusive, only one branch can match.
        if (isProduction()) {
            return "生产";
        }

        if (isDev()) {
            return "集测";
        }

        if (isPre()) {
            return "预生产";
        }
        return "未知环境";
    }
}
