/*
 * Builds and shows AlertDialogs whose content is replaced by app layouts. It fills in the title,
 * message and button texts and wires the buttons to DialogOnclick or DialogEditOnclick callbacks.
 * The many public overloads only fix labels and flags, then forward to a handful of builder
 * methods. Every builder except showCustomMessageSystem casts the Context to Activity and returns
 * without showing anything when that Activity is finishing; showCustomMessageSystem instead reuses
 * one static dialog. Each button handler calls the listener first and then dismisses, except that
 * the space-stripping edit dialog keeps itself open on empty input.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import net.calrolix.playticketbar.R;

/**
 * input:输入AlertDialog
 */
public class CustomDialog {

    /**
     * Shared by every showCustomMessageSystem call. Each call dismisses it if showing and creates
     * it again with that caller's Context.
     */
    private static AlertDialog alertDialog;

    /**
     * 不带标题,只有一个确定按钮的消息提示
     */
    public static void showCustomMessageNoTile1OneOclick(Context context, String msg, final DialogOnclick listener) {
        // Cancel is hidden, so its text is never seen. With both cancel flags false, neither the
        // back key nor an outside touch closes the dialog, leaving ok as the only way out.
        showCustomMessage(context, false, null, msg, "取消", "确认", listener, false, false, true);

    }

    /**
     * 带标题,只有一个确定按钮的消息提示
     */
    public static void showCustomMessageNoTile1OneOclick(Context context, String title, String msg, String okmsg, final DialogOnclick listener) {
        // Title shown and cancel hidden; outSideCancle true is applied first, but the forwarding
        // overload passes cancle as false, and setCancelable applies that value last.
        showCustomMessage(context, true, title, msg, null, okmsg, listener, true, true, true);

    }


    /**
     * 不带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageNoTile(Context context, String msg, final DialogOnclick listener) {
        // Same setup as showCustomMessageNoTile1 except for the ok button's text.
        showCustomMessage(context, false, null, msg, "取消", "呼叫", listener, false, false, false);

    }

    /**
     * 不带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageNoTile1(Context context, String msg, final DialogOnclick listener) {
        // No title and both buttons shown; with both cancel flags false, only the two buttons
        // close it.
        showCustomMessage(context, false, null, msg, "取消", "确认", listener, false, false, false);


    }

    /**
     * 不带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageNoTile2(Context context, String msg, final DialogOnclick listener) {
        // Differs from showCustomMessageNoTile1 only by outSideCancle being true.
        showCustomMessage(context, false, null, msg, "取消", "确认", listener, false, true, false);


    }

    /**
     * 不带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageNoTileEdit1(Context context, String msg, String msgname, String okmsg, final DialogOnclick listener) {
        // The caller supplies both button labels: msgname becomes the cancel text and okmsg the ok
        // text.
        showCustomMessage(context, false, null, msg, msgname, okmsg, listener, false, false, false);


    }


    /**
     * 不带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageNoTileEdit2(Context context, String msg, String msgname, String okmsg, final DialogOnclick listener) {
        showCustomMessage(context, false, null, msg, msgname, okmsg, listener, false, true, false);


    }

    /**
     * 带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageTile1(Context context, String title, String msg, final DialogOnclick listener) {
        // Titled form of showCustomMessageNoTile1 with the same fixed labels and flags.
        showCustomMessage(context, true, title, msg, "取消", "确认", listener, false, false, false);

    }

    /**
     * 带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageTile1(Context context, String title, String msg, String msgcancle, String msgok, final DialogOnclick listener) {
        // Like the overload above, but the caller chooses both button labels.
        showCustomMessage(context, true, title, msg, msgcancle, msgok, listener, false, false, false);

    }
    /**
     * 带标题,一个确定,一个取消的输入框
     */
    public static void showEditCustomMessageTile3(Context context, String title, String msg, final DialogEditOnclick listener) {
        // msg is passed as the hint and the content is null, so the field starts without text;
        // input is handled by showEditCustomMessage2, which strips spaces before confirming.
        showEditCustomMessage2(context, true, title, null, "取消", "确认", listener, false, false, msg);

    }

    /**
     * 带标题,一个确定,一个取消的输入框
     */
    public static void showEditCustomMessageTile1(Context context, String title, String msg, final DialogEditOnclick listener) {
        // Here msg becomes the field's starting text and no hint is given, so any hint comes only
        // from the title rule in showEditCustomMessage.
        showEditCustomMessage(context, true, title, msg, "取消", "确认", listener, false, false, null);

    }


    /**
     * 带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageTile2(Context context, String title, String msg, final DialogOnclick listener) {
        showCustomMessage(context, true, title, msg, "取消", "确认", listener, false, true, false);

    }

    /**
     * 带标题,只有一个确定按钮的消息提示
     */
    public static void showCustomMessageTile2(Context context, String title, String msg, String cancle, final DialogOnclick listener) {
        // The cancle argument ends up as the ok button's text, because canclemsg is null and the
        // cancel button is hidden.
        showCustomMessage(context, true, title, msg, null, cancle, listener, false, true, true);

    }


    /**
     * 带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageTileEdit1(Context context, String title, String msg, String canclemsg, String okmsg, final DialogOnclick listener) {
        showCustomMessage(context, true, title, msg, canclemsg, okmsg, listener, false, false, false);

    }

    /**
     * 带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageTileEdit11(Context context, String title, String msg, String canclemsg, String okmsg, final DialogOnclick listener) {
        // Same arguments as showCustomMessageTileEdit1, but routed to showCustomMessage1, which
        // leaves the message colour to the layout and fixes cancellation before outSideCancle is
        // applied.
        showCustomMessage1(context, true, title, msg, canclemsg, okmsg, listener, false, false, false);

    }


    /**
     * 带标题,一个确定,一个取消的消息提示
     */
    public static void showCustomMessageTileEdit2(Context context, String title, String msg, String canclemsg, String okmsg, final DialogOnclick listener) {
        // Differs from showCustomMessageTileEdit1 only by outSideCancle being true.
        showCustomMessage(context, true, title, msg, canclemsg, okmsg, listener, false, true, false);

    }


    /**
     * 带标题,只有一个确定按钮的消息提示
     */
    public static void showCustomRightMessageTileEdit2(Context context, String title, String msg, String okmsg) {
        // No listener is given; the ok handler checks for null and only dismisses. outSideCancle
        // true is passed to setCancelable there, so the back key also closes this dialog without
        // any callback.
        showsRightCustomMessage(context, true, title, msg, null, okmsg, null, false, true);
    }

    /**
     * 带标题,只有一个确定按钮的消息提示
     */
    public static void showCustomRightMessageTileEdit2(Context context, String title, String msg, String okmsg, final DialogOnclick listener) {
        // outSideCancle false is passed to setCancelable, so the back key is ignored and ok, which
        // calls listener.confirm, is the only way to close it.
        showsRightCustomMessage(context, true, title, msg, null, okmsg, listener, false, false);
    }


    /**
     * 带标题,一个确定,一个取消的消息提示,默认不可取消 可以点击外面
     */
    @SuppressWarnings("deprecation")
    public static void showCustomMessageTileEditCancleTrue(Context context, String title, String msg, String canclemsg, String okmsg, final DialogOnclick listener) {
        // showCustomMessagequanju marks the dialog non-cancelable before showing it.
        showCustomMessagequanju(context, true, title, msg, canclemsg, okmsg, listener, true, false, false);

    }

    /**
     * 带标题,一个确定,一个取消的消息提示,默认不可取消 点击外面用于全局 非Activity
     */
    @SuppressWarnings("deprecation")
    public static void showCustomMessageTileEditCancleTrueSystem(Context context, String title, String msg, String canclemsg, String okmsg, final DialogOnclick listener) {
        // Goes through the shared static dialog, so calling again while one is on screen replaces
        // it.
        showCustomMessageSystem(context, true, title, msg, canclemsg, okmsg, listener, true, false, false);
    }

    /**
     * 带标题,只有一个确定按钮的消息提示,默认不可取消 点击外面用于全局 非Activity
     */
    @SuppressWarnings("deprecation")
    public static void showCustomMessageTileEditCancleTrueSystem2(Context context, String title, String msg, String canclemsg, final DialogOnclick listener) {
        // canclemsg is shown on the ok button; the cancel button is hidden.
        showCustomMessageSystem(context, true, title, msg, null, canclemsg, listener, true, false, true);
    }

    /**
     * Forwards with cancle fixed to false. The builder applies it through setCancelable once the
     * window has been filled.
     */
    public static void showCustomMessage(Context context, boolean isTle, String msgtitle, String msgcontent, String canclemsg, String okmsg, final DialogOnclick listener, boolean istrue, boolean outSideCancle, boolean isShowCancle) {
        showCustomMessage(context, isTle, msgtitle, msgcontent, canclemsg, okmsg, listener, istrue, outSideCancle, isShowCancle, false);
    }

    /**
     * context must be an Activity, because it is cast to check isFinishing. A new dialog is built
     * on every call, so repeated calls stack dialogs.
     */
    public static void showCustomMessage(Context context, boolean isTle, String msgtitle, String msgcontent, String canclemsg, String okmsg, final DialogOnclick listener, boolean istrue, boolean outSideCancle, boolean isShowCancle, boolean cancle) {
        // A finishing Activity gets no dialog, and the listener is never called.
        if (((Activity) context).isFinishing()) {
            return;
        }

        final AlertDialog dialog_exit = new AlertDialog.Builder(context).create();
        // show() runs before setContentView, so AlertDialog has already installed its own layout;
        // replacing it afterwards keeps the custom layout from being overwritten when the dialog
        // is created.
        dialog_exit.show();

        Window window = dialog_exit.getWindow();

        // When getWindow returns null, the dialog stays shown with none of the layout, texts,
        // listeners or cancel settings applied.
        if (window != null) {
            window.setContentView(R.layout.mydialogshow);
            // Clears the decor background so the window frame behind the custom layout is
            // see-through.
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            TextView title = (TextView) window.findViewById(R.id.dialog_title);
            TextView message = (TextView) window.findViewById(R.id.dialog_message);
            Button ok = (Button) window.findViewById(R.id.ok);
            Button cancel = (Button) window.findViewById(R.id.cancel);
            View centerXian = window.findViewById(R.id.centerXian);
            if (isTle) {
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
            // true hides both cancel and centerXian; the cancel text is still set below but stays
            // invisible.
            if (isShowCancle) {
                cancel.setVisibility(View.GONE);
                centerXian.setVisibility(View.GONE);
            }
            // When isTle is false the title text is still set, only hidden; a null msgtitle shows
            // as empty text.
            title.setText(msgtitle);
            message.setText(msgcontent);
            // Forces the message colour to R.color.black whatever the layout declares.
            message.setTextColor(context.getResources().getColor(R.color.black));
            ok.setText(okmsg);
            cancel.setText(canclemsg);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener must not be null here; it runs before dismiss, so it sees the
                    // dialog still showing.
                    listener.cancel();
                    dialog_exit.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as cancel: the callback first, then dismiss.
                    listener.confirm();
                    dialog_exit.dismiss();
                }
            });
            // setCanceledOnTouchOutside(true) also makes a Dialog cancelable, so setCancelable has
            // to come after it for cancle false to take effect.
            dialog_exit.setCanceledOnTouchOutside(outSideCancle);
            dialog_exit.setCancelable(cancle);


        }


    }

    /**
     * Builds the same dialog as the full showCustomMessage but does not force the message colour.
     * It also fixes cancellation before outSideCancle is applied, and context must again be an
     * Activity.
     */
    public static void showCustomMessage1(Context mContext, boolean isTle, String msgtitle, String msgcontent, String canclemsg, String okmsg, final DialogOnclick listener, boolean istrue, boolean outSideCancle, boolean isShowCancle) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }

        final AlertDialog dialog_exit = new AlertDialog.Builder(mContext).create();
        dialog_exit.show();

        Window window = dialog_exit.getWindow();


        window.setContentView(R.layout.mydialogshow);
        dialog_exit.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Because setCanceledOnTouchOutside runs later, outSideCancle true would make the dialog
        // cancelable again; the one shown caller passes false.
        dialog_exit.setCancelable(false);
        TextView title = (TextView) window.findViewById(R.id.dialog_title);
        TextView message = (TextView) window.findViewById(R.id.dialog_message);
        Button ok = (Button) window.findViewById(R.id.ok);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        View centerXian = window.findViewById(R.id.centerXian);
        if (isTle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (isShowCancle) {
            cancel.setVisibility(View.GONE);
            centerXian.setVisibility(View.GONE);
        }
        title.setText(msgtitle);
        message.setText(msgcontent);
        ok.setText(okmsg);
        cancel.setText(canclemsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dialog_exit.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
                dialog_exit.dismiss();
            }
        });
        dialog_exit.setCanceledOnTouchOutside(outSideCancle);


    }

    /**
     * 输入界面弹出
     */
    private static void showEditCustomMessage(final Context context, boolean isTle, String msgtitle, String msgcontent, String canclemsg, String okmsg, final DialogEditOnclick listener, boolean istrue, boolean outSideCancle, final String hint) {
        // context must be an Activity, and a finishing one gets no dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final AlertDialog dialog_exit = new AlertDialog.Builder(context).create();
        dialog_exit.show();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field. Clearing
        // it, together with FLAG_NOT_FOCUSABLE, lets the EditText in the custom layout take focus,
        // and SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open.
        dialog_exit.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog_exit.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = dialog_exit.getWindow();
        window.setContentView(R.layout.myeditdialogshow);
        dialog_exit.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        TextView title = (TextView) window.findViewById(R.id.dialog_title);
        final EditText msg = (EditText) window.findViewById(R.id.dialog_message);
        // msgtitle must not be null, since equals is called on it. The 举报 title gets a default
        // hint, which a non-empty hint below replaces; with hint null the default stays.
        if (msgtitle.equals("举报")) {
            msg.setHint("请输入举报原因...");
        }
        if (!TextUtils.isEmpty(msgcontent))
            msg.setText(msgcontent);
        if (!TextUtils.isEmpty(hint))
            msg.setHint(hint);
        Button ok = (Button) window.findViewById(R.id.ok);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        if (isTle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        title.setText(msgtitle);
        msg.setText(msgcontent);
        ok.setText(okmsg);
        cancel.setText(canclemsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dialog_exit.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the text exactly as typed, spaces and empty strings included.
                listener.confirm(msg.getText().toString());
                dialog_exit.dismiss();
            }
        });
        // setCancelable is never called, so the dialog keeps Dialog's default and the back key
        // closes it without calling listener.cancel.
        dialog_exit.setCanceledOnTouchOutside(outSideCancle);


    }

    /**
     * 有空格
     * 输入界面弹出
     */
    private static void showEditCustomMessage2(final Context context, boolean isTle, String msgtitle, String msgcontent, String canclemsg, String okmsg, final DialogEditOnclick listener, boolean istrue, boolean outSideCancle, final String hint) {
        // The same edit dialog as showEditCustomMessage, without the 举报 hint rule and with an ok
        // handler that checks the input.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final AlertDialog dialog_exit = new AlertDialog.Builder(context).create();
        dialog_exit.show();
        dialog_exit.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog_exit.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = dialog_exit.getWindow();
        window.setContentView(R.layout.myeditdialogshow);
        dialog_exit.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        TextView title = (TextView) window.findViewById(R.id.dialog_title);
        final EditText msg = (EditText) window.findViewById(R.id.dialog_message);
        if (!TextUtils.isEmpty(msgcontent))
            msg.setText(msgcontent);
        if (!TextUtils.isEmpty(hint))
            msg.setHint(hint);
        Button ok = (Button) window.findViewById(R.id.ok);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        if (isTle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        title.setText(msgtitle);
        msg.setText(msgcontent);
        ok.setText(okmsg);
        cancel.setText(canclemsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dialog_exit.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = msg.getText().toString();
                // Removes only plain spaces, not tabs or other whitespace. For example, " a b "
                // confirms "ab", while "   " becomes "" and is rejected.
                String newname = name.replace(" ", "");
                // On empty input a short toast is shown and the dialog stays open, so
                // listener.confirm never receives an empty string.
                if (TextUtils.isEmpty(newname)) {
                    ToastUtils.showShort(context, "请填写行业");
                } else {
                    // Only the stripped text reaches confirm, and the dialog is dismissed only on
                    // this path.
                    listener.confirm(newname);
                    dialog_exit.dismiss();
                }
            }
        });
        // As in showEditCustomMessage, the back key closes this dialog without a callback, because
        // setCancelable is never called.
        dialog_exit.setCanceledOnTouchOutside(outSideCancle);


    }

    /**
     * 显示右侧布局的Dialog
     */
    public static void showsRightCustomMessage(Context context, boolean isTle, String msgtitle, String msgcontent, String canclemsg, String okmsg, final DialogOnclick listener, boolean istrue, boolean outSideCancle) {
        // context must be an Activity. mydialogrightshow has only an ok view, so listener.cancel
        // is never called from this dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final AlertDialog dialog_exit = new AlertDialog.Builder(context).create();
        dialog_exit.show();
        dialog_exit.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog_exit.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = dialog_exit.getWindow();
        window.setContentView(R.layout.mydialogrightshow);
        dialog_exit.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        TextView title = (TextView) window.findViewById(R.id.dialog_title);
        TextView message = (TextView) window.findViewById(R.id.dialog_message);
        if (!TextUtils.isEmpty(msgcontent)) {
            message.setText(msgcontent);
        }
        // ok is looked up as a TextView here, unlike the Button used by the other builders.
        TextView ok = (TextView) window.findViewById(R.id.ok);
        if (isTle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        title.setText(msgtitle);
        message.setText(msgcontent);
        ok.setText(okmsg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener may be null, as in the first showCustomRightMessageTileEdit2 overload;
                // the dialog is dismissed either way.
                if (listener != null) {
                    listener.confirm();
                }
                dialog_exit.dismiss();
            }
        });
        // outSideCancle is passed to setCancelable, so it decides whether the back key closes the
        // dialog; setCanceledOnTouchOutside is not called here.
        dialog_exit.setCancelable(outSideCancle);
    }


    /**
     * Uses the shared static dialog and never casts mContext, so it can be called without an
     * Activity. The dialog is recreated on every call, so it is bound to the latest caller's
     * Context. The listener from the latest call replaces any earlier one.
     */
    public static void showCustomMessageSystem(Context mContext, boolean isTle, String msgtitle, String msgcontent, String canclemsg, String okmsg, final DialogOnclick listener, boolean istrue, boolean outSideCancle, boolean isShowCancle) {
        //  全局的dialog
        if (alertDialog != null && alertDialog.isShowing()) {
            // A still-showing dialog from an earlier call is dismissed before the field is
            // replaced, so this method keeps at most one of its dialogs on screen.
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(mContext).create();
        // The window type has to be set before show(), because the window is added to the window
        // manager with its type at that point.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

        // setCanceledOnTouchOutside runs at the end and turns cancelling back on when
        // outSideCancle is true; the shown callers pass false.
        alertDialog.setCancelable(false);
        alertDialog.show();

        Window window = alertDialog.getWindow();


        window.setContentView(R.layout.mydialogshow);
        alertDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        TextView title = (TextView) window.findViewById(R.id.dialog_title);
        TextView message = (TextView) window.findViewById(R.id.dialog_message);
        Button ok = (Button) window.findViewById(R.id.ok);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        View centerXian = window.findViewById(R.id.centerXian);
        if (isTle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (isShowCancle) {
            cancel.setVisibility(View.GONE);
            centerXian.setVisibility(View.GONE);
        }
        title.setText(msgtitle);
        message.setText(msgcontent);
        ok.setText(okmsg);
        cancel.setText(canclemsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                // Dismisses whatever alertDialog holds at click time rather than a captured
                // reference.
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must not be null; confirm runs before the shared dialog is dismissed.
                listener.confirm();
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(outSideCancle);


    }

    /**
     * 消息提示弹出,默认不可取消
     */
    public static void showCustomMessagequanju(final Context context, boolean isTle, String msgtitle, String msgcontent, String canclemsg, String okmsg, final DialogOnclick listener, boolean istrue, boolean outSideCancle, boolean isShowCancle) {
        // context must be an Activity, and a finishing one gets no dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }

        final AlertDialog dialog_exit = new AlertDialog.Builder(context).create();
        // Non-cancelable from before show(); the outSideCancle call at the end would re-enable
        // cancelling if true, but the one shown caller passes false.
        dialog_exit.setCancelable(false);
        dialog_exit.show();

        Window window = dialog_exit.getWindow();
        window.setContentView(R.layout.mydialogshow);
        dialog_exit.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        TextView title = (TextView) window.findViewById(R.id.dialog_title);
        TextView message = (TextView) window.findViewById(R.id.dialog_message);
        Button ok = (Button) window.findViewById(R.id.ok);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        View centerXian = window.findViewById(R.id.centerXian);
        if (isTle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (isShowCancle) {
            cancel.setVisibility(View.GONE);
            centerXian.setVisibility(View.GONE);
        }
        title.setText(msgtitle);
        message.setText(msgcontent);
        ok.setText(okmsg);
        cancel.setText(canclemsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dialog_exit.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
                dialog_exit.dismiss();
            }
        });
        dialog_exit.setCanceledOnTouchOutside(outSideCancle);


    }
}
