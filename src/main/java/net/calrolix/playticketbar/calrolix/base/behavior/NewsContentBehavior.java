/*
 * Keeps a scrolling view positioned under an AppBarLayout and sets its bottom padding to the bar's
 * scroll range plus its top, so the padding shrinks as the bar scrolls away.
 */
package net.calrolix.playticketbar.calrolix.base.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class NewsContentBehavior extends AppBarLayout.ScrollingViewBehavior{
    private AppBarLayout appBarLayout;
    public NewsContentBehavior() {

    }

    public NewsContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重写onDependentViewChanged，根据AppBarLayout调整底部内边距

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if(appBarLayout == null){
            appBarLayout = (AppBarLayout)dependency;
        }
        boolean hasScrolled = super.onDependentViewChanged(parent, child, dependency);

        // A scroll range of 300 with the bar moved up to top -100 gives padding 200; fully
        // expanded at top 0 gives 300.
        int bottomPadding = calculateBottomPadding(appBarLayout) ;

        boolean needDoChange = bottomPadding != child.getPaddingBottom();
        if(needDoChange){
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), bottomPadding);
            child.requestLayout();
        }

        // Returning true when either the padding or the base class's positioning changed tells the
        // CoordinatorLayout that the child was altered.
        return needDoChange || hasScrolled;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

}
