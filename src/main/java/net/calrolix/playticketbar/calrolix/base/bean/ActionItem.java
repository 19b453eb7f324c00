/*
 * Holds the icon and title of one popup item. The constructors that take a Context resolve the
 * title and icon from resource ids, while the text-only constructor leaves mDrawable null.
 */
package net.calrolix.playticketbar.calrolix.base.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 弹出Item类
 */
public class ActionItem {
    public Drawable mDrawable; //这个item的icon
    public CharSequence mTitle; //Item的Text

    public ActionItem( Drawable drawable, CharSequence text) {
        this.mDrawable = drawable;
        this.mTitle = text;
    }

    public ActionItem( CharSequence text) {
        this.mTitle = text;
    }

    public ActionItem( Context context, int titleId, int drawableId) {
        // getText keeps any styling in the string resource.
        this.mTitle = context.getResources().getText(titleId);
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem( Context context, CharSequence title, int drawableId) {
        this.mTitle = title;
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }


}
