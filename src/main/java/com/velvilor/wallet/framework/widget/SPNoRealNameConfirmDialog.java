/*
 * Shows a bottom-anchored, full-width order confirmation sheet built from a cashier response:
 * product name, amount to pay and, when a discount applies, the original order amount and the
 * first discount line. Callers use the public constructor, register the pay, close and back-key
 * callbacks (interfaces taken from SPOrderConfirmDialog), then show it; onCreate binds the views
 * and fills them from the response. Pay and close clicks dismiss the sheet while its Activity is
 * still running, then call the matching callback. A pay click also records an analytics event.
 * Coupon selection opens SPCouponActivity for a result through the Activity.
 */
package com.velvilor.wallet.framework.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.pay.activity.SPCouponActivity;
import com.velvilor.wallet.pay.pay.bean.SPCashierResultObject;
import com.velvilor.wallet.pay.pay.bean.SPDiscountDetails;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;

import java.io.Serializable;
import java.util.List;

public class SPNoRealNameConfirmDialog extends Dialog {
    private TextView mProductName;
    private TextView mProductAmount;
    private SPButton btnPay;
    private SPCashierRespone cashierRespone;
    private SPOrderConfirmDialog.onCloseListener mCloseListener;
    private SPOrderConfirmDialog.onPayListener mPayListener;
    private SPOrderConfirmDialog.onKeyListener mOnKeyListener;

    private RelativeLayout rl_discounts;
    private TextView tv_pay_total;
    private TextView tv_discounts;

    private TextView tv_coupon_title;
    private TextView tv_coupon_amount;
    private View view_disconut_line;
    private List<SPVoucherBO> voucherBOList;
    /**
     * Passed to the coupon screen under the "select_coupon_index" key.
     */
    private boolean isNoSelectedCoupon = false;
    private String prePayId;

    /**
     * Set only by getDefaultCoupone.
     */
    private SPVoucherBO defalutVaucherBo;


    /**
     * Cast to Activity in the listeners and in doSelectCoupon, so the dialog must be built with an
     * Activity context.
     */
    private Context mContext;


    /**
     * Inflates and sets the content here in the constructor, so findViewById works later in
     * onCreate; the window feature is requested before setContentView as Android requires.
     */
    private SPNoRealNameConfirmDialog(Context context, int theme) {
        super(context, theme);
        LayoutInflater inflater = getLayoutInflater();
        View mainView = inflater.inflate(R.layout.wifipay_activity_no_realname, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mainView);
    }


    /**
     * The response is read only later in onCreate, so it has to be supplied here rather than set
     * afterwards.
     */
    public SPNoRealNameConfirmDialog(Context context, SPCashierRespone response, List<SPVoucherBO> voucherBOList, boolean isNoSelectedCoupon, String prePayId) {
        this(context, R.style.wifipay_quick_option_dialog);
        this.cashierRespone = response;
        this.mContext = context;
        this.voucherBOList = voucherBOList;
        this.isNoSelectedCoupon = isNoSelectedCoupon;
        this.prePayId = prePayId;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (null != window) {
            // Transparent background plus bottom gravity and full display width make the dialog
            // look like a sheet across the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(0x0000000));
            window.setGravity(Gravity.BOTTOM);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();
            window.setAttributes(lp);
        }
        // Outside touches are ignored, while the back key is routed through mSysmKeyListener.
        this.setCanceledOnTouchOutside(false);
        this.initView();
        this.updateView();
    }

    private void initView() {
        mProductName = (TextView) findViewById(R.id.wifipay_confirm_product_name);
        mProductAmount = (TextView) findViewById(R.id.wifipay_confirm_product_amount);
        tv_pay_total = (TextView) findViewById(R.id.tv_pay_total);
        tv_discounts = (TextView) findViewById(R.id.tv_discounts);
        tv_coupon_title = (TextView) findViewById(R.id.tv_coupon_title);
        tv_coupon_amount = (TextView) findViewById(R.id.tv_coupon_amount);
        rl_discounts = (RelativeLayout) findViewById(R.id.rl_discounts);
        btnPay = (SPButton) findViewById(R.id.wifipay_btn_pay);
        SPImageButton imgClose = (SPImageButton) findViewById(R.id.wifipay_confirm_close);
        view_disconut_line = findViewById(R.id.view_disconut_line);
        //注册监听器
        btnPay.setOnClickListener(mClickListener);
        imgClose.setOnClickListener(mClickListener);
        // This argument is a DialogInterface.OnKeyListener, so Java picks Dialog's
        // setOnKeyListener, not this class's overload that stores mOnKeyListener.
        this.setOnKeyListener(mSysmKeyListener);
    }

    private void updateView() {
        if (cashierRespone != null && cashierRespone.getResultObject() != null) {
            SPCashierResultObject resultObject = cashierRespone.getResultObject();
            mProductName.setText(resultObject.getBody());
            // The amount text is set only when the response provides one; otherwise the layout's
            // default text stays.
            if (!TextUtils.isEmpty(resultObject.getActPaymentAmount())) {
                mProductAmount.setText(String.format("¥%s",
                        SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getActPaymentAmount())));
            }

            // Only an empty value or the exact string "0" hides the discount rows; "500" shows
            // them, and so does "0.00".
            if (TextUtils.isEmpty(resultObject.getDiscountAmount()) || "0".equals(resultObject.getDiscountAmount())) {
                rl_discounts.setVisibility(View.GONE);
                view_disconut_line.setVisibility(View.GONE);
            } else {
                view_disconut_line.setVisibility(View.VISIBLE);
                rl_discounts.setVisibility(View.VISIBLE);
                tv_pay_total.setText(String.format("订单金额：¥%s", SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getOrigOrderAmount())));
                // Only the first discount's name is shown, paired with the total discount amount;
                // with an empty list tv_discounts keeps its layout text.
                if (cashierRespone.getResultObject().getDiscountDetails().size() > 0) {
                    String discountName = cashierRespone.getResultObject().getDiscountDetails().get(0).getDiscountName();
                    tv_discounts.setText(String.format("%s：-%s", discountName, SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getDiscountAmount())));
                }
            }
        }
    }


    public void setPayListener(SPOrderConfirmDialog.onPayListener payListener) {
        this.mPayListener = payListener;
    }

    public void setCloseListener(SPOrderConfirmDialog.onCloseListener closeListener) {
        this.mCloseListener = closeListener;
    }

    /**
     * An overload of Dialog.setOnKeyListener that only stores the callback the back-key handler
     * calls.
     */
    public void setOnKeyListener(SPOrderConfirmDialog.onKeyListener onKeyListener) {
        this.mOnKeyListener = onKeyListener;
    }

    /**
     * 支付、关闭与优惠券的单击监听
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        // Each handled branch dismisses first and then notifies. Dismissal is skipped while the
        // Activity is finishing, but the callback still runs.
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            SPAutoTrackApi.trackViewOnClick(v);
            int clickId = v.getId();
            if (clickId == R.id.wifipay_btn_pay) {
                if (mContext != null && !((Activity) mContext).isFinishing()) {
                    SPNoRealNameConfirmDialog.this.dismiss();
                }
                if (mPayListener != null) {
                    mPayListener.onPay();
                    // The analytics event is recorded only when a pay listener is set, tagged
                    // "wallet_NoRealName".
                    SPAnalyUtils.addConfirmpay(mContext, cashierRespone, prePayId, "wallet_NoRealName");
                }
            } else if (clickId == R.id.wifipay_confirm_close) {
                if (mContext != null && !((Activity) mContext).isFinishing()) {
                    SPNoRealNameConfirmDialog.this.dismiss();
                }
                if (mCloseListener != null) {
                    mCloseListener.onClose();
                }
            } else if (clickId == R.id.rl_coupon) {
                doSelectCoupon();


            }
        }
    };

    private DialogInterface.OnKeyListener mSysmKeyListener = new DialogInterface.OnKeyListener() {
        // Handles only the first back press (repeat count 0). With no mOnKeyListener it returns
        // false, so Dialog's default back handling runs and can cancel the dialog; with one it
        // dismisses, notifies and consumes the key.
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                if (mOnKeyListener != null) {
                    if (mContext != null && !((Activity) mContext).isFinishing()) {
                        SPNoRealNameConfirmDialog.this.dismiss();
                    }
                    mOnKeyListener.onKeyListener();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    };

    /**
     * 选择优惠券
     */
    private void doSelectCoupon() {
        // Extras are added only for a non-empty list, so with no vouchers the coupon screen starts
        // with no extras. The cast to Serializable requires a serializable list such as ArrayList.
        Intent intent = new Intent(mContext, SPCouponActivity.class);
        if (voucherBOList != null && voucherBOList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupon_list", (Serializable) voucherBOList);
            bundle.putBoolean("select_coupon_index", isNoSelectedCoupon);
            intent.putExtras(bundle);
        }
        ((Activity) mContext).startActivityForResult(intent, 3);
    }

    /**
     * The loop doesn't stop at a match, so when several vouchers are default-checked the last one
     * wins. Null entries are skipped, and if none match, the field keeps its earlier value.
     */
    private void getDefaultCoupone(List<SPVoucherBO> voucherBOList) {
        if (voucherBOList != null && voucherBOList.size() > 0) {
            for (int i = 0; i < voucherBOList.size(); i++) {
                SPVoucherBO spVoucherBO = voucherBOList.get(i);
                if (spVoucherBO != null && spVoucherBO.isDefaultChecked()) {
                    defalutVaucherBo = spVoucherBO;
                }
            }
        }
    }

}
