/*
 * Picker with a single wheel. setPicker turns each item into its display text and loads the texts
 * into one wheel that the base class adds; when the user confirms, the index of the selected wheel
 * item goes to the registered listener.
 */
package net.calrolix.playticketbar.calrolix.base.city.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.BasePickerView;

/**
 * 单列选择（活动人数），确定时回调选中位置
 */
public class UserCountPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int option);
    }

    private final LoopView wheel;
    private OnOptionsSelectListener listener;

    public UserCountPickerView(Context context) {
        super(context);
        // The wheel exists from construction on, so setPicker and setCyclic may be called in any
        // order afterwards.
        wheel = addWheel();
    }

    public void setPicker(ArrayList<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(textOf(item));
        }
        wheel.setItems(texts);
        // Each new list resets the selection to its first item.
        wheel.setInitPosition(0);
    }

    public void setCyclic(boolean cyclic) {
        wheel.setLoop(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        // If no listener has been set, confirming reports nothing.
        if (listener != null) {
            // Reports an index into the list given to setPicker, not the item, so the caller maps
            // it back with its own list.
            listener.onOptionsSelect(wheel.getSelectedItem());
        }
    }
}
