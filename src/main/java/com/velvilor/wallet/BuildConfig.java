package com.velvilor.wallet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.velvilor.wallet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "5.0.1";
  // 打包时间
  public static final String BUILD_TIME = "202011041342";
  public static final String LAST_CI = "devuser_bug fix_c3a033abd_'2020-11-03_13:33'_hotfix_1105_5.0.1";
}
