/*
 * Builds a dialog anchored to the bottom of the screen from the pickerview_base layout, which
 * holds a title, a cancel button, a submit button and a row that subclasses fill with wheels
 * through addWheel. Pressing submit calls the subclass's onSubmit first and then dismisses, so the
 * subclass reads its wheels while they are still on screen. Cancel only dismisses. textOf gives
 * each subclass one rule for turning a data item into wheel text, with IPickerViewData taking
 * priority.
 */
package net.calrolix.playticketbar.calrolix.base.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.model.IPickerViewData;

/**
 * 底部弹出的滚轮选择框（pickerview_base）：标题、取消、确定，中间放若干滚轮。确定时回调 onSubmit。
 */
public abstract class BasePickerView {

    protected final Context context;
    private final Dialog dialog;
    private final TextView title;
    private final LinearLayout wheels;

    public BasePickerView(Context context) {
        this.context = context;
        // Inflated with no parent; the dialog's setContentView below attaches the root.
        View root = LayoutInflater.from(context).inflate(R.layout.pickerview_base, null);
        title = (TextView) root.findViewById(R.id.tvTitle);
        wheels = (LinearLayout) root.findViewById(R.id.picker_wheels);
        root.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit runs before dismiss, so the listener sees the wheel positions as they
                // were at the tap.
                onSubmit();
                dismiss();
            }
        });
        dialog = new Dialog(context, R.style.PickerDialog);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, and the bottom placement and size are then skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width and only as tall as the content, so the picker forms a sheet along
            // the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onSubmit();

    protected LoopView addWheel() {
        LoopView wheel = new LoopView(context);
        // Width 0 with weight 1 splits the row evenly. With three wheels, each gets one third.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        // Items without IPickerViewData show their toString(), and a null item shows the text
        // "null".
        return String.valueOf(item);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * 点击外部是否关闭
     */
    public void setCancelable(boolean cancelable) {
        // Setting both flags lets one switch control an outside tap and the back key together.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
