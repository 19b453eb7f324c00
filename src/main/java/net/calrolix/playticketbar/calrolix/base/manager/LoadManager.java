/*
 * Shows and hides loading dialogs through static methods, holding them in static fields so any
 * caller can reach them. showLoad builds a centred, non-cancelable custom dialog with a message
 * and a spinning image and keeps it in mCameraDialog; dismissLoad closes and clears that dialog
 * only. showLoadNoMsg instead shows a stock ProgressDialog kept in mDialog, which the back key
 * closes.
 */
package net.calrolix.playticketbar.calrolix.base.manager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;

public class LoadManager {

    private static long timestamp;

    /**
     * Set by showLoad and reset to null by dismissLoad, so null means no custom loading dialog is
     * tracked.
     */
    public static Dialog mCameraDialog;

    /**
     * Set by showLoadNoMsg; in this class only the back-key handler closes it, and dismissLoad
     * leaves it alone.
     */
    public static ProgressDialog mDialog;


    public static void showLoadNoMsg(Context context) {
        // The four-argument show makes the dialog indeterminate and not cancelable, so the key
        // listener below is the only way back can close it.
        mDialog = ProgressDialog.show(context, null, "", true);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back closes the dialog; returning false still lets other handlers see the key
                // event.
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听按键
                    LogUtil.i("第一次1===============：" + keyCode);
                    dialog.dismiss();
                }
                return false;
            }
        });

    }

    /**
     * Closes only the showLoad dialog; nulling the field makes a second call a no-op.
     */
    public static void dismissLoad() {
        if (mCameraDialog != null) {
            mCameraDialog.dismiss();
            mCameraDialog = null;
        }

    }

    /**
     * msg gets "..." appended, so "Loading" is shown as "Loading...". The dialog is not
     * cancelable, so the caller must call dismissLoad to remove it.
     */
    public static void showLoad(final Context context, String msg) {

        mCameraDialog = new Dialog(context, R.style.BottomDialog);

        View inflate = View.inflate(context, R.layout.lay_loading, null);
        ImageView im_loading = (ImageView) inflate.findViewById(R.id.im_loading);
        TextView tv_message = (TextView) inflate.findViewById(R.id.tv_message);
        tv_message.setText(msg + "...");

        //加载动画
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速动画
        loadAnimation.setInterpolator(interpolator);

        mCameraDialog.setContentView(inflate);

        Window window = mCameraDialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        // Zero offsets keep the window at the centre set by gravity, and the wrap-content size
        // fits the inflated layout.
        wl.x = 0;
        wl.y = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        inflate.measure(0, 0);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.alpha = 9.0f;                                //设置透明度
        //设置窗口高度为包裹内容
        //将属性设置给窗体
        window.setAttributes(wl);
        mCameraDialog.setCancelable(false);
        //显示对话框
        mCameraDialog.show();

        im_loading.startAnimation(loadAnimation);

    }

}
