/*
 * Builds but does not show a dialog from a caller-supplied view, anchored to the bottom of the
 * screen.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import net.calrolix.playticketbar.R;

public class UIUtils {
    public static Dialog getActionSheet(Context context, View actionSheetView) {
        final Dialog dialog = new Dialog(context, R.style.action_sheet);
        dialog.setContentView(actionSheetView);
        dialog.setCanceledOnTouchOutside(true);

        // The supplied view must contain a view with id action_sheet_cancle; clicking it dismisses
        // the dialog.
        View cancelView = actionSheetView.findViewById(R.id.action_sheet_cancle);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // The window width comes from ContextUtils.getSreenWidth(context), and the
        // action_sheet_animation style animates the dialog's entry and exit.
        window.getAttributes().width = ContextUtils.getSreenWidth(context);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.action_sheet_animation); // 添加动画
        return dialog;

    }
}
