package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;

public class ContextUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getSreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
