/*
 * Applies the host app's theme colors to buttons, text and icons. Each method fetches the current
 * SPTheme and does nothing, or returns null, when none is set. Colors are parsed from the theme's
 * strings with Color.parseColor, which throws on a malformed string. Button backgrounds are
 * rounded, stroked shapes built by getDraw and combined into a state list, with a touch listener
 * that swaps the text color.
 */
package com.velvilor.wallet.bizbase.helper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.bizbase.bean.SPTheme;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;

public class SPThemeHelper {
    /**
     * 设置按钮背景及文字颜色
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setButtonBackGround(final Button button) {
        final SPTheme theme = SPHostAppInfoHelper.getAppTheme();
        if(theme == null){
            return;
        }

        // 设置背景颜色
        StateListDrawable sd = new StateListDrawable();

        Drawable draw = getDraw(theme.getButton_clickable(), theme.getButtonStroke_clickable());
        Drawable draw1 = getDraw(theme.getButton_clickDown(), theme.getButtonStroke_clickDown());
        Drawable draw2 = getDraw(theme.getButton_cantClick(), theme.getButtonStroke_cantClick());

        // A StateListDrawable uses the first entry whose states all match. Enabled-and-pressed
        // must therefore come before plain enabled, and the empty set goes last as the fallback
        // for a disabled button. With enabled first, the pressed look would never show.
        sd.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, draw1);
        sd.addState(new int[]{android.R.attr.state_enabled}, draw);
        sd.addState(new int[]{}, draw2);

        button.setBackgroundDrawable(sd);
        // This touch listener replaces any set earlier and only swaps the text color. It returns
        // false, so the button's own press and click handling still run.
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    button.setTextColor(Color.parseColor(theme.getButtonText_clickDown()));
                }

                // Both UP and CANCEL restore the clickable color, so a press that ends by release
                // or by cancellation does not keep the pressed color.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    button.setTextColor(Color.parseColor(theme.getButtonText_clickable()));
                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    button.setTextColor(Color.parseColor(theme.getButtonText_clickable()));
                }
                return false;
            }
        });
    }

    /**
     * 设置字体颜色
     */
    public static void setButtonTextColor(TextView textView){
        SPTheme theme = SPHostAppInfoHelper.getAppTheme();
        if(theme == null){
            return;
        }
        // The color follows the enabled state at call time only. Toggling enabled later does not
        // update it, so call this again after such a change.
        if(textView.isEnabled()){
            textView.setTextColor(Color.parseColor(theme.getButtonText_clickable()));
        }else{
            textView.setTextColor(Color.parseColor(theme.getButtonText_cantClick()));
        }

    }

    /**
     * 替换ICON颜色
     */
    public static Bitmap tintBitmap(int drawableId){
        SPTheme theme = SPHostAppInfoHelper.getAppTheme();
        if(theme == null){
            return null;
        }
        // Resources come from the application context. If the id cannot be decoded as a bitmap,
        // decodeResource returns null and so does this method.
        Bitmap bitmap = BitmapFactory.decodeResource(SPContextProvider.getInstance().getApplication().getResources(), drawableId);
        if(bitmap == null){
            return null;
        }
        //初始化画布
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(outBitmap);

        //初始化画笔
        Paint paint = new Paint();
        //设置颜色过滤
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(theme.getIconColor()), PorterDuff.Mode.SRC_IN));

        // SRC_IN keeps only the pixels the source covers and paints them in the theme icon color.
        // An icon with a transparent background thus becomes a shape of the same outline and
        // transparency in the icon color.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return outBitmap;
    }

    private static Drawable getDraw(String drawableColor, String strokeColor) {
        int drawableColorInt = Color.parseColor(drawableColor);
        int strokeColorInt = Color.parseColor(strokeColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(drawableColorInt);
        // Radius 10 and stroke width 3 are raw pixels, so the corners and border look smaller on
        // denser screens.
        drawable.setCornerRadius(10);
        drawable.setStroke(3, strokeColorInt);

        return drawable;
    }
}
