/*
 * Adds nothing to the platform Switch, and its only constructor is the one layout inflation uses.
 */
package net.calrolix.playticketbar.ui.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮：点击在开、关之间切换
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
