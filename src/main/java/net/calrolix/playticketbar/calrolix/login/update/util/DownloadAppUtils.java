package net.calrolix.playticketbar.calrolix.login.update.util;

/**
 * State of the update download that UpdateAppReceiver reads.
 */
public class DownloadAppUtils {
    /** Path of the downloaded APK; null while nothing has been downloaded. */
    public static String downloadUpdateApkFilePath;
}
