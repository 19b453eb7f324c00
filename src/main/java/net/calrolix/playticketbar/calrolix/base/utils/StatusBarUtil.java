/*
 * Makes the status bar transparent and draws the layout beneath it, with dark status bar icons
 * where supported; below Lollipop it does nothing.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明，内容延伸到状态栏下，状态栏文字用深色
 */
public class StatusBarUtil {

    public static void setStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A translucent status flag left set would keep the system scrim and stop
            // setStatusBarColor from taking effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This flag is required for the window to paint the status bar color set on the next
            // line.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar, so
            // layouts may need top padding such as Util.getStatusHeight.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The light status bar flag exists only from Marshmallow, so older devices keep
                // light icons on the transparent bar.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }
}
