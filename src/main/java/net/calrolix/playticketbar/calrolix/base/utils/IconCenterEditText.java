/*
 * An EditText whose left compound drawable and hint are drawn centered while the field is
 * unfocused and empty. onDraw shifts the canvas by half the free width, and drawing returns to
 * normal once the field has focus or text.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import net.calrolix.playticketbar.R;

/**
 * 搜索框：没有焦点且没有内容时，搜索图标和提示文字居中显示；输入时靠左
 */
public class IconCenterEditText extends AppCompatEditText {

    public IconCenterEditText(Context context) {
        this(context, null);
    }

    public IconCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A default search icon is set only when no left drawable came from XML;
        // setCompoundDrawables needs the bounds set just before it.
        if (getCompoundDrawables()[0] == null) {
            Drawable icon = getResources().getDrawable(R.drawable.icon_search);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            setCompoundDrawables(icon, null, null, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean centered = !isFocused() && length() == 0;
        if (centered) {
            Drawable left = getCompoundDrawables()[0];
            CharSequence hint = getHint();
            float textWidth = hint == null ? 0 : getPaint().measureText(hint.toString());
            float iconWidth = left == null ? 0 : left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // The width to center is the measured hint plus the icon and its padding.
            float content = textWidth + iconWidth;
            // With a 600 px view, 20 px padding each side, a 160 px hint and a 40 px icon with 8
            // px padding, content is 208 and the offset is (560 - 208) / 2 = 176.
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2;
            canvas.save();
            // Math.max stops a hint wider than the view from being shifted left past the padding.
            canvas.translate(Math.max(0, offset), 0);
            super.onDraw(canvas);
            // restore undoes the translate so the shift does not carry into later drawing on this
            // canvas.
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
