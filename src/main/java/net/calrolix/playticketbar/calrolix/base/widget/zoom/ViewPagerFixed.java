/*
 * A ViewPager that catches IllegalArgumentException thrown while handling or intercepting touch
 * events and reports the event as not handled. This suits pages with multi-finger zooming.
 */
package net.calrolix.playticketbar.calrolix.base.widget.zoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放缩放图片的 ViewPager：多指手势时 ViewPager 可能因触点序号越界抛出 IllegalArgumentException，这里忽略该次事件
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // If the pager throws, this event is dropped and later events are handled normally.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // An exception during interception means the pager does not intercept this event.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
