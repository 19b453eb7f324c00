/*
 * Dialog with an optional title, a scrollable message, one input field, an optional custom view
 * and positive and negative buttons, all configured through the nested Builder. The Builder's
 * setters store text and listeners. create() inflates layout_dialog_edit, fills each panel and
 * hides the panels whose text is empty, then sets the content and sizes the window to 80% of the
 * display width. The positive listener receives the current input text as an extra argument; the
 * negative button clears the input before calling its listener. show() runs create() again, so
 * each call builds a new dialog from the stored settings.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;

public class EditDialog extends Dialog {

    public EditDialog(Context context) {
        super(context);
    }

    public EditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The doubles are truncated to int, so WRAP_CONTENT (-2) passes through unchanged and 864.0
     * becomes 864.
     */
    public void setLayout(double x, double y) {
        getWindow().setLayout((int) x, (int) y);
    }

    public void setAnimStyle(int id) {
        if(getWindow() != null) {
            getWindow().setWindowAnimations(id);
        }
    }

    public static class Builder {
        /**
         * The same style id serves as the dialog theme and, in setupWindowParams, as the window
         * animation style.
         */
        private static final int DEFAULT_STYLE = R.style.UIDialog;
        private Context mContext;

        private LinearLayout mTitlePanel; // Title容器
        private ScrollView mMessagePanel; //消息ScrollView容器
        private LinearLayout mContentPanel; // 内容容器
        private LinearLayout mButtonPanel; // 按钮容器

        private Button mPositiveButton; // 确定按钮
        private Button mNegativeButton; // 取消按钮

        private CharSequence mTitleText; // Title内容
        private CharSequence mNegativeText; // 取消按钮的文案
        private CharSequence mPositiveText; // 确定按钮的文案
        private CharSequence mMessageText;

        private OnEditDialogClickListener mPositiveButtonListener; // 确定按钮的监听
        private DialogInterface.OnClickListener mNegativeButtonListener; // 取消按钮的监听

        private EditText mCodeInputEditText; // 验证码输入框
        private CharSequence mCodeInputText; // 验证码输入框的文案
        private CharSequence mCodeInputHint; // 验证码输入框的提示文案
        private CharSequence mPwdInputHint; // 密码输入框的提示文案

        private TextView mTitleTextView; //Title内容
        private TextView mMessageTextView;
        private View mCustomView; // 自定义的View
        /**
         * Holds the dialog from the latest create(). The click listeners read this field at click
         * time, so their callbacks receive whichever dialog was built last.
         */
        private EditDialog mDialog;

        public Builder(Context ctx) {
            this.mContext = ctx;
        }

        public Builder setTitle(int title) {
            // Resource ids are resolved at once through getText, which yields null on failure.
            // Null text later counts as empty, so that part of the dialog is hidden.
            mTitleText = getText(mContext, title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitleText = title;
            return this;
        }

        public Builder setMessage(int message) {
            mMessageText = getText(mContext,message);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageText = text;
            return this;
        }

        public Builder setCodeEdit(int text) {
            mCodeInputText = getText(mContext, text);
            return this;
        }

        public Builder setCodeEdit(CharSequence text) {
            mCodeInputText = text;
            return this;
        }

        public Builder setCodeEditHint(int hint) {
            mCodeInputHint = getText(mContext, hint);
            return this;
        }

        public Builder setCodeEditHint(CharSequence hint) {
            mCodeInputHint = hint;
            return this;
        }

        public Builder setPwdInputHint(int hint) {
            mPwdInputHint = getText(mContext, hint);
            return this;
        }

        public Builder setPwdInputHint(CharSequence hint) {
            mPwdInputHint = hint;
            return this;
        }

        public Builder setContentView(View view) {
            mCustomView = view;
            return this;
        }

        public Builder setPositiveButton(int btn_positive, final OnEditDialogClickListener listener) {
            mPositiveText = getText(mContext, btn_positive);
            mPositiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence btn_positive, final OnEditDialogClickListener listener) {
            mPositiveText = btn_positive;
            mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int btn_negative, final DialogInterface.OnClickListener listener) {
            mNegativeText = getText(mContext, btn_negative);
            mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence btn_negative, final DialogInterface.OnClickListener listener) {
            mNegativeText = btn_negative;
            mNegativeButtonListener = listener;
            return this;
        }

        public EditDialog create() {
            mDialog  = new EditDialog(mContext, DEFAULT_STYLE);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View rootView = inflater.inflate(R.layout.layout_dialog_edit,null);

            // Order matters. setupButtonPanel also sets up the message and edit panels, and
            // setupEditContentPanel assigns mContentPanel, which setupCustomView needs afterwards.
            setupTitlePanel(rootView);
            setupButtonPanel(rootView);
            setupCustomView(rootView);

            mDialog.setContentView(rootView);
            // The window is sized only after the content has been attached with setContentView.
            setupWindowParams();
            return mDialog;
        }

        private void setupWindowParams() {
            mDialog.setAnimStyle(DEFAULT_STYLE);
            int width = mDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth();
            // A display 1080 pixels wide gives a width of 864.0, which is cast to 864; the height
            // stays as wrap content.
            mDialog.setLayout(width * 0.8, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private void setupTitlePanel(View root) {
            mTitlePanel = (LinearLayout) root.findViewById(R.id.title_panel);
            mTitleTextView = (TextView) root.findViewById(R.id.title);
            if(TextUtils.isEmpty(mTitleText)) {
                mTitlePanel.setVisibility(View.GONE);
            } else {
                mTitleTextView.setText(mTitleText);
            }
        }

        private void setupMessagePanel(View root) {
            mMessageTextView = (TextView) root.findViewById(R.id.message);
            mMessagePanel = (ScrollView) root.findViewById(R.id.message_panel);
            if(TextUtils.isEmpty(mMessageText)) {
                mMessagePanel.setVisibility(View.GONE);
            } else {
                mMessageTextView.setText(mMessageText);
            }
        }

        private void setupEditContentPanel(View root) {
            mContentPanel = (LinearLayout)root.findViewById(R.id.content_panel);
            mCodeInputEditText = (EditText) root.findViewById(R.id.edit_input_code);

            boolean needFocus = false;
            // The input field is shown only when a hint is set. Text from setCodeEdit is still
            // written into the field, and focus is still requested, even when the field stays
            // hidden.
            if (TextUtils.isEmpty(mCodeInputHint)) {
                mCodeInputEditText.setVisibility(View.GONE);
            }else{
                mCodeInputEditText.setHint(mCodeInputHint);
                needFocus =true;
            }

            if (!TextUtils.isEmpty(mCodeInputText)) {
                mCodeInputEditText.setText(mCodeInputText);
                needFocus = true;
            }

            // Requesting focus places the cursor in the input as soon as the dialog appears.
            if (needFocus) {
                mCodeInputEditText.setFocusable(true);
                mCodeInputEditText.setFocusableInTouchMode(true);
                mCodeInputEditText.requestFocus();
            }
        }

        private void setupButtonPanel(View root) {

            setupMessagePanel(root);

            setupEditContentPanel(root);

            mPositiveButton = (Button) root.findViewById(R.id.btn_positive);
            mNegativeButton = (Button) root.findViewById(R.id.btn_negative);

            mButtonPanel = (LinearLayout) root.findViewById(R.id.button_panel);

            // The panel is hidden only when neither button is shown
            boolean needHide = true;
            if (TextUtils.isEmpty(mPositiveText)) {
                mPositiveButton.setVisibility(View.GONE);
                needHide = true;
            }else{
                mPositiveButton.setText(mPositiveText);
                needHide = false;
                mPositiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPositiveButtonListener != null) {
                            // The input is read at click time and passed as the single option
                            // argument. Nothing here dismisses the dialog, so the listener must do
                            // it.
                            mPositiveButtonListener.onClick(mDialog, Dialog.BUTTON_POSITIVE,mCodeInputEditText.getText().toString());
                        }
                    }
                });
            }

            if (TextUtils.isEmpty(mNegativeText)) {
                mNegativeButton.setVisibility(View.GONE);
            }else{
                needHide = false;
                mNegativeButton.setText(mNegativeText);
                mNegativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The input is cleared before the callback, so the negative listener
                        // always sees an empty input.
                        mCodeInputEditText.setText("");
                        if (mNegativeButtonListener != null) {
                            mNegativeButtonListener.onClick(mDialog, Dialog.BUTTON_NEGATIVE);
                        }
                    }
                });
            }

            if (needHide) {
                mButtonPanel.setVisibility(View.GONE);
            }
        }

        private void setupCustomView(View root) {
            // A custom view replaces whatever the content panel holds and is added at full width
            // with wrapped height.
            if (null !=mCustomView) {
                mContentPanel.setVisibility(View.VISIBLE);
                mContentPanel.removeAllViews();
                mContentPanel.addView(mCustomView,new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        public EditDialog show() {
            mDialog = create();
            mDialog.show();
            return mDialog;
        }

        private CharSequence getText(Context ctx, int resId) {
            // Returns null when there is no context or the lookup throws, after logging the
            // exception message; callers then treat the text as empty.
            if (ctx == null) { return null; }
            try{
                return ctx.getText(resId);
            }catch (Exception e){
                Log.e("test", "getText exception: " + e.getMessage());
            }
            return null;
        }
        /**
         * 带模型回调的接口
         * 传入触发onClick的options模型
         */
        public interface OnEditDialogClickListener{
            /**
             * option carries extra values from the dialog; the positive button passes exactly one,
             * the input text.
             */
            void onClick(DialogInterface dialog, int which, String... option);
        }
    }
}
