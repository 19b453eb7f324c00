/*
 * Subclass of the widget picker with the same type parameter, adding only a constructor that
 * passes the context to the superclass.
 */
package net.calrolix.playticketbar.calrolix.base.city.view;

import android.content.Context;

/**
 * 省市区三级联动选择（选择器本身见 widget.pickerview.OptionsPickerView）
 */
public class OptionsPickerView<T> extends net.calrolix.playticketbar.calrolix.base.widget.pickerview.OptionsPickerView<T> {

    public OptionsPickerView(Context context) {
        super(context);
    }
}
