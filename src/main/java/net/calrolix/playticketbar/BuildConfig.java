package net.calrolix.playticketbar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.calrolix.playticketbar";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2025042201;
  public static final String VERSION_NAME = "3.0.66";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "33423242413544";
}
