/*
 * Reads AppBarLayout state from the verticalOffset passed to an OnOffsetChangedListener, which is
 * 0 when fully expanded and grows negative as the bar collapses.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态（按 OnOffsetChangedListener 的 verticalOffset 判断）
 */
public class DesignViewUtils {

    /**
     * 完全展开
     */
    public static boolean isAppBarLayoutOpen(int verticalOffset) {
        return verticalOffset >= 0;
    }

    /**
     * 完全折叠
     */
    public static boolean isAppBarLayoutClose(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapsed means the offset has used the whole scroll range: with a range of 300, an
        // offset of -300 returns true.
        return appBarLayout.getTotalScrollRange() == Math.abs(verticalOffset);
    }
}
