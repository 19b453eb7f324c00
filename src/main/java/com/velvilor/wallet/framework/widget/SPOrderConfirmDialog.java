/*
 * Shows a bottom-anchored payment confirmation dialog for a cashier response and lets the user
 * pay, close, switch the payment method or pick a coupon. The dialog's onCreate sizes the window,
 * then initView binds the views and listeners, and updateView fills them from the cashier
 * response, card list, voucher list and balance. Card and coupon choices are made in separate
 * activities started for a result from the host Activity, which then pushes the outcome back
 * through updatePaymentView and updateCouponView. The payable amount, the chosen voucher and the
 * zero-amount flag are kept in shared fields that getRealAmount, getDefalutVaucherBo and isZeroRMB
 * expose to the caller.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPDateTimeUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.pay.activity.SPCouponActivity;
import com.velvilor.wallet.pay.activity.SPSelectCardActivity;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.pay.bean.SPCashierResultObject;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.manager.SPNewPayCatHelper;
import com.velvilor.wallet.pay.pay.manager.SPNewPayHelper;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * CallAppPay confirmation of payment
 */
public class SPOrderConfirmDialog extends Dialog {

    /**
     * Callbacks supplied by the host; each is checked for null before use, so any of them may be
     * left unset.
     */
    private onPayListener mPayListener;
    private onCloseListener mCloseListener;
    private onKeyListener mOnKeyListener;
    private SPCashierRespone cashierRespone;
    private SPStartPayParams mPayParams;
    private ArrayList<SPPayCard> mCardList;
    /**
     * Cast to Activity for finishing checks and startActivityForResult, so the dialog must be
     * built with an Activity context.
     */
    private Context mContext;
    private SPPayCard payCard;
    private List<SPVoucherBO> voucherBOList;
    private SPButton btnPay;
    private TextView mProductName, mProductAmount, tv_pay_total, tv_discounts, tv_coupon_title, tv_coupon_amount;
    private RelativeLayout cardContainer;
    private RelativeLayout rl_discounts, rl_coupon;
    private View view_disconut_line;
    private TextView mCardInfoText;
    private ImageView mSelectArrow, mSelectArrow_coupon, mImageLogo;
    private String balance;
    private FrameLayout mBankLogoBg;
    /**
     * True when the amount currently shown is exactly the string "0"; updateView and
     * updateCouponView both keep it in step with the visibility of the card selector.
     */
    private boolean isZeroRMB;
    /**
     * When true, the user has declined a coupon, and getRealAmount falls back to the cashier
     * amount even if a default voucher is stored.
     */
    private boolean isNoSelectedCoupon = false;
    /**
     * Routes clicks on the pay, close, card and coupon views, all registered in initView. Pay and
     * close dismiss first, skipping dismiss if the Activity is finishing, and only then notify the
     * listener.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View view) {
            SPAutoTrackApi.trackViewOnClick(view);
            if (view.getId() == R.id.wifipay_btn_pay) {
                if (mContext != null && !((Activity) mContext).isFinishing()) {
                    dismiss();
                }
                if (mPayListener != null) {
                    // The confirm event is recorded only when a pay listener exists, so a dialog
                    // without one logs nothing on pay.
                    SPAnalyUtils.addConfirmpay(mContext, cashierRespone, prepareId, "wallet_WithoutPwd");
                    mPayListener.onPay();
                }
            } else if (view.getId() == R.id.wifipay_confirm_close) {
                if (mContext != null && !((Activity) mContext).isFinishing()) {
                    dismiss();
                }
                if (mCloseListener != null) {
                    mCloseListener.onClose();
                }
            } else if (view.getId() == R.id.wifipay_card_container) {
                doSelectPayment();
            } else if (view.getId() == R.id.rl_coupon) {
                doSelectCoupon();
            }

        }
    };
    /**
     * Passed unchanged to the confirm-pay analytics event.
     */
    private String prepareId;
    /**
     * Voucher flagged as default-checked, chosen by getDefaultCoupone; it stays null until a list
     * containing such a voucher is seen.
     */
    private SPVoucherBO defalutVaucherBo;
    /**
     * Handles the back key on its first press only, because repeat events are ignored. With a host
     * key listener set it dismisses, notifies and returns true to consume the key; otherwise it
     * returns false so the dialog's default back handling runs.
     */
    private DialogInterface.OnKeyListener mSysmKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (mOnKeyListener != null) {
                    if (mContext != null && !((Activity) mContext).isFinishing()) {
                        dismiss();
                    }
                    mOnKeyListener.onKeyListener();
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
    };

    /**
     * requestWindowFeature has to run before setContentView, because Android rejects window
     * features once content is set. The views exist from here, but the fields pointing to them are
     * bound only in initView.
     */
    private SPOrderConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = getLayoutInflater().inflate(R.layout.wifipay_activity_order_confirm, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    /**
     * All data is stored here but not shown until onCreate. The balance string is later used both
     * to pick the default payment and to label it.
     */
    public SPOrderConfirmDialog(Context context, SPCashierRespone cashierRespone, String prepareId, ArrayList<SPPayCard> cardList, List<SPVoucherBO> voucherBOList, boolean isNoSelectedCoupon, String mBalance) {
        this(context, R.style.wifipay_quick_option_dialog);
        this.cashierRespone = cashierRespone;
        this.mContext = context;
        this.prepareId = prepareId;
        this.mCardList = cardList;
        this.voucherBOList = voucherBOList;
        this.isNoSelectedCoupon = isNoSelectedCoupon;
        this.balance = mBalance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window transparent, pins it to the bottom edge and stretches it to the display
        // width, giving a bottom-sheet look.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            Display display = window.getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();    //设置宽带为屏幕的宽度
            window.setAttributes(lp);
        }
        // Outside taps are ignored, so the only ways out are the close button, pay, or the back
        // key.
        setCanceledOnTouchOutside(false);
        // initView must come first because updateView writes into the views it binds.
        initView();
        updateView(balance);
    }

    /**
     * initialize view
     */
    private void initView() {
        mProductName = (TextView) findViewById(R.id.wifipay_confirm_product_name);
        mProductAmount = (TextView) findViewById(R.id.wifipay_confirm_product_amount);
        tv_pay_total = (TextView) findViewById(R.id.tv_pay_total);
        tv_discounts = (TextView) findViewById(R.id.tv_discounts);
        tv_coupon_title = (TextView) findViewById(R.id.tv_coupon_title);
        tv_coupon_amount = (TextView) findViewById(R.id.tv_coupon_amount);
        rl_discounts = (RelativeLayout) findViewById(R.id.rl_discounts);
        rl_coupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        cardContainer = (RelativeLayout) findViewById(R.id.wifipay_card_container);
        btnPay = (SPButton) findViewById(R.id.wifipay_btn_pay);
        SPThemeHelper.setButtonBackGround(btnPay);
        SPThemeHelper.setButtonTextColor(btnPay);
        SPImageButton closeBtn = (SPImageButton) findViewById(R.id.wifipay_confirm_close);
        mImageLogo = (ImageView) findViewById(R.id.wifipay_bank_logo);
        mCardInfoText = (TextView) findViewById(R.id.wifipay_card_item_info);
        mSelectArrow = (ImageView) findViewById(R.id.wifipay_card_item_arrow);
        mSelectArrow_coupon = (ImageView) findViewById(R.id.wifipay_card_item_arrow_coupon);
        mBankLogoBg = (FrameLayout) findViewById(R.id.wifipay_bank_logo_container);
        view_disconut_line = findViewById(R.id.view_disconut_line);

        rl_coupon.setOnClickListener(mClickListener);
        btnPay.setOnClickListener(mClickListener);
        closeBtn.setOnClickListener(mClickListener);
        cardContainer.setOnClickListener(mClickListener);
        // Resolves to Dialog's DialogInterface.OnKeyListener overload by argument type, not to
        // this class's setOnKeyListener(onKeyListener), which only stores the host callback.
        setOnKeyListener(mSysmKeyListener);
    }

    /**
     * Update view information for cash register
     */
    private void updateView(String balance) {
        // Steps run in a set order and later steps override earlier ones. The cashier amount sets
        // the label and zero flag, a default voucher then replaces both, and an empty card list
        // finally hides the card selector whatever the amount.
        if (cashierRespone != null && cashierRespone.getResultObject() != null) {
            cardContainer.setVisibility(View.VISIBLE);
            // SPNewPayHelper chooses the initial payment from the response, the cards and the
            // balance; a null result shows the default new-card entry.
            payCard = SPNewPayHelper.getPayment(cashierRespone, mCardList, balance);

            updatePaymentView(payCard, balance);
            SPCashierResultObject reqdata = cashierRespone.getResultObject();
            mProductName.setText(reqdata.getBody());
            //set pay amount
            if (!TextUtils.isEmpty(reqdata.getActPaymentAmount())) {
                mProductAmount.setText(String.format("¥%s", SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getActPaymentAmount())));
                // The zero test is a string comparison, so an amount of "0" hides the card
                // selector, since nothing needs to be charged.
                if ("0".equals(cashierRespone.getResultObject().getActPaymentAmount())) {
                    cardContainer.setVisibility(View.GONE);
                    isZeroRMB = true;
                } else {
                    isZeroRMB = false;
                    cardContainer.setVisibility(View.VISIBLE);
                }
            }
            // The discount row appears only for a non-empty discount other than "0". It shows the
            // original order amount and labels the discount with the first detail's name.
            if (!TextUtils.isEmpty(reqdata.getDiscountAmount()) && !"0".equals(reqdata.getDiscountAmount())) {
                view_disconut_line.setVisibility(View.VISIBLE);
                rl_discounts.setVisibility(View.VISIBLE);
                tv_pay_total.setText(String.format("订单金额：¥%s", SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getOrigOrderAmount())));
                if (cashierRespone.getResultObject().getDiscountDetails().size() > 0) {
                    String title = cashierRespone.getResultObject().getDiscountDetails().get(0).getDiscountName();
                    tv_discounts.setText(String.format("%s：-%s", title, SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getDiscountAmount())));
                }
            } else {
                rl_discounts.setVisibility(View.GONE);
                view_disconut_line.setVisibility(View.GONE);
            }
        }
        // With vouchers present, the default voucher's actual pay amount replaces the cashier
        // amount shown above. The discount row is forced visible so the original order amount
        // appears next to the reduction.
        if (voucherBOList != null && voucherBOList.size() > 0) {
            rl_coupon.setVisibility(View.VISIBLE);
            getDefaultCoupone(voucherBOList);
            if (defalutVaucherBo != null) {
                tv_coupon_title.setText(defalutVaucherBo.getTitle());
                tv_coupon_amount.setText(String.format("-%s", "¥" + SPAmountUtil.fenToYuan(defalutVaucherBo.getReduceAmount())));
                mProductAmount.setText(String.format("¥%s", SPAmountUtil.fenToYuan(defalutVaucherBo.getActPayAmount())));
                if ("0".equals(defalutVaucherBo.getActPayAmount())) {
                    cardContainer.setVisibility(View.GONE);
                    isZeroRMB = true;
                } else {
                    isZeroRMB = false;
                    cardContainer.setVisibility(View.VISIBLE);
                }
            }

            rl_discounts.setVisibility(View.VISIBLE);
            // The result object is read without a null check here, so a voucher list must come
            // with a cashier response that has a result object.
            tv_pay_total.setText(String.format("订单金额：¥%s", SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getOrigOrderAmount())));
        } else {
            rl_coupon.setVisibility(View.GONE);
        }
        // Runs last so no earlier branch can re-show the card selector when there are no cards.
        if (mCardList == null || mCardList.size() <= 0) {
            cardContainer.setVisibility(View.GONE);
        }
    }

    /**
     * update payment view
     */
    public void updatePaymentView(SPPayCard payment, String balance) {
        // A null payment disables the card row and removes the arrow, so doSelectPayment cannot be
        // reached from a click. The stored payCard keeps its old value in this case.
        if (payment == null) {
            mSelectArrow.setVisibility(View.GONE);
            cardContainer.setEnabled(false);
            mCardInfoText.setText(R.string.wifipay_new_bank_card_pay);
            mImageLogo.setImageResource(R.drawable.wifipay_banklogo_default);
        } else {
            this.payCard = payment;
            mSelectArrow.setVisibility(View.VISIBLE);
            cardContainer.setEnabled(true);
            mCardInfoText.setText(payment.getName(balance));

            // Balance payments show no bank logo and use a different background, while card
            // payments load a logo keyed by the lower-cased bank code.
            if (TextUtils.equals(payment.getType(), "BALANCE")) {
                mImageLogo.setVisibility(View.GONE);
                mBankLogoBg.setBackgroundResource(R.drawable.wifipay_select_card_change);
            } else {
                mImageLogo.setVisibility(View.VISIBLE);
                String bankIconUrl = "";
                if (!TextUtils.isEmpty(payment.bankCode)) {
                    bankIconUrl = "http://images.example/bank_pic/"
                            + payment.bankCode.toLowerCase() + "/log/log.png";
                }
                // An empty bank code leaves the URL empty, and the loader is handed the default
                // logo drawable as its fallback image.
                SPEasyImageLoader.getInstance().bindImageToView(bankIconUrl, mImageLogo, R.drawable.wifipay_banklogo_default, 0);
                mBankLogoBg.setBackgroundResource(R.drawable.wifipay_select_card_bg);
            }
        }
    }

    public void setPayListener(onPayListener listener) {
        this.mPayListener = listener;
    }

    public void setCloseListener(onCloseListener listener) {
        this.mCloseListener = listener;
    }

    public void setOnKeyListener(onKeyListener listener) {
        this.mOnKeyListener = listener;
    }

    private void doSelectPayment() {
        // Logs the selection time, then opens the card picker with the cards, the current
        // payment's sequence number, the amount and the balance. payCard must be non-null here,
        // which the disabled card row ensures.
        SPAnalyUtils.addSelectPayment(mContext, SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()));
        Intent intent = new Intent(mContext, SPSelectCardActivity.class);
        intent.putExtra("card_list", mCardList);
        intent.putExtra("_transaction_type", SPCashierType.CALLAPPPAY.getType());
        intent.putExtra("DEFAULT_PAY", payCard.seqNum);
        if (cashierRespone != null) {
            intent.putExtra("_transaction_amount", cashierRespone.getResultObject().getActPaymentAmount());
        }
        intent.putExtra("sp_balance", balance);
        intent.putExtra("select_card_type", SPCashierType.CALLAPPPAY.getType());
        ((Activity) mContext).startActivityForResult(intent, 2);
    }

    /**
     * select coupon
     */
    private void doSelectCoupon() {
        Intent intent = new Intent(mContext, SPCouponActivity.class);
        // The coupon list and the current no-coupon flag are sent only when vouchers exist;
        // otherwise the picker starts with no extras. The result comes back under request code 3.
        if (voucherBOList != null && voucherBOList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupon_list", (Serializable) voucherBOList);
            bundle.putBoolean("select_coupon_index", isNoSelectedCoupon);
            intent.putExtras(bundle);
        }

        ((Activity) mContext).startActivityForResult(intent, 3);
    }

    public SPPayCard getPayCard() {
        return payCard;
    }

    public void setButtonText(String text) {
        btnPay.setText(text);
    }

    /**
     * Scans the whole list, so if several vouchers are default-checked the last one wins. If none
     * is flagged, the field keeps whatever it held before.
     */
    private void getDefaultCoupone(List<SPVoucherBO> voucherBOList) {
        if (voucherBOList != null && voucherBOList.size() > 0) {
            for (int i = 0; i < voucherBOList.size(); i++) {
                SPVoucherBO bo = voucherBOList.get(i);
                if (bo != null) {
                    if (bo.isDefaultChecked()) {
                        defalutVaucherBo = bo;
                    }
                }
            }
        }
    }


    /**
     * Called by the host after the coupon picker returns. The no-coupon branch calls
     * voucherBOList.size(), so a null list is not allowed in that case.
     */
    public void updateCouponView(boolean isNoSelectedCoupon, List<SPVoucherBO> voucherBOList) {
        this.isNoSelectedCoupon = isNoSelectedCoupon;
        this.voucherBOList = voucherBOList;
        // With no coupon chosen, it restores the cashier amount and shows the available voucher
        // count, for example "3" followed by the count text for three vouchers. The stored default
        // voucher is not cleared; only the flag hides it.
        if (isNoSelectedCoupon) {

            SPNewPayCatHelper.getInstance().selectCouponDot(mContext, "freeSecret", "没有选择优惠券", String.valueOf(voucherBOList.size()));
            mProductAmount.setText(String.format("¥%s", SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getActPaymentAmount())));
            tv_coupon_title.setText("优惠券");
            tv_coupon_amount.setText(voucherBOList.size() + "张可用");
            if ("0".equals(cashierRespone.getResultObject().getActPaymentAmount())) {
                cardContainer.setVisibility(View.GONE);
                isZeroRMB = true;
            } else {
                isZeroRMB = false;
                cardContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Re-derives the default voucher from the new list and logs its voucher id. If no
            // voucher in the list is flagged, the one from the previous list is still used below.
            if (voucherBOList != null && voucherBOList.size() > 0) {
                getDefaultCoupone(voucherBOList);
                if (defalutVaucherBo != null) {
                    SPNewPayCatHelper.getInstance().selectCouponDot(mContext, "freeSecret", defalutVaucherBo.getVoucherId(), String.valueOf(voucherBOList.size()));
                }
                this.voucherBOList = voucherBOList;
            }
            // Repeats updateView's voucher display and also makes the coupon amount and discount
            // row visible, which the no-coupon branch does not reset.
            if (defalutVaucherBo != null) {
                mProductAmount.setText(String.format("¥%s", SPAmountUtil.fenToYuan(defalutVaucherBo.getActPayAmount())));
                tv_coupon_title.setText(defalutVaucherBo.getTitle());
                tv_coupon_amount.setText(String.format("-%s", "¥" + SPAmountUtil.fenToYuan(defalutVaucherBo.getReduceAmount())));
                tv_coupon_amount.setVisibility(View.VISIBLE);
                rl_discounts.setVisibility(View.VISIBLE);

                tv_pay_total.setText(String.format("订单金额：¥%s", SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getOrigOrderAmount())));

                if ("0".equals(defalutVaucherBo.getActPayAmount())) {
                    cardContainer.setVisibility(View.GONE);
                    isZeroRMB = true;
                } else {
                    cardContainer.setVisibility(View.VISIBLE);
                    isZeroRMB = false;
                }
            }


        }
    }

    /**
     * Gives the amount the caller should charge, using the voucher's reduced amount only while a
     * coupon is selected. This matches the figure shown in the product amount label.
     */
    public String getRealAmount() {
        if (!isNoSelectedCoupon && defalutVaucherBo != null) {
            return defalutVaucherBo.getActPayAmount();
        } else {
            return cashierRespone.getResultObject().getActPaymentAmount();
        }
    }

    /**
     * Reflects the last amount shown, so read it after updateView or updateCouponView has run.
     */
    public boolean isZeroRMB() {
        return isZeroRMB;
    }


    public SPVoucherBO getDefalutVaucherBo() {
        return defalutVaucherBo;
    }

    /**
     * Callbacks fire after the dialog has already been dismissed.
     */
    public interface onPayListener {
        public void onPay();
    }

    public interface onCloseListener {
        public void onClose();
    }

    public interface onKeyListener {
        public void onKeyListener();
    }
}
