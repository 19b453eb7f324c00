/*
 * Static helpers that read the screen width and font scale from the context's display metrics and
 * inflate a layout without attaching it to a parent.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ContextUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getSreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 用布局生成视图（不挂到父视图）
     */
    public static View inflate(Context context, int layoutId) {
        // With a null root, the layout_* attributes on the layout's root element have no parent to
        // apply to, so the caller must set layout params when adding the view.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 像素转 sp
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest whole sp: 45 px at scaledDensity 2
        // gives 22.5 + 0.5 = 23.
        return (int) (pxValue / fontScale + 0.5f);
    }
}
