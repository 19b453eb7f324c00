package net.calrolix.playticketbar.calrolix.login.update.util;

/**
 * Settings of the in-app update download that UpdateAppReceiver reads.
 */
public class UpdateAppUtils {
    /** Whether the download progress is shown as a notification. */
    public static boolean showNotification = true;
    /** Whether the APK is handed to the installer through a FileProvider on Android 7 and later. */
    public static boolean needFitAndroidN = true;
}
