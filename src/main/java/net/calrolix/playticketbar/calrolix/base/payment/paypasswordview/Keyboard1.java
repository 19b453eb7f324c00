/*
 * Adds no behaviour of its own; both constructors delegate to Keyboard, so its layout and key
 * handling are identical.
 */
package net.calrolix.playticketbar.calrolix.base.payment.paypasswordview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 付款时输入支付密码用的数字键盘（同 Keyboard）
 */
public class Keyboard1 extends Keyboard {

    public Keyboard1(Context context) {
        super(context);
    }

    public Keyboard1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
