/*
 * Shows a slide-up password sheet for a deposit, withdrawal or transfer described by the
 * "payParams" intent extra. For transfers it first queries balance and payment tools, then picks a
 * default enabled card to show; other types fill the labels straight from the parameters. The
 * six-digit box and the keyboard drive each other through listener callbacks. Every action (close,
 * pay or card selection) first plays the slide-down animation, and its end handler uses mAniType
 * to pick what runs next. Card selection returns through onActivityResult, and picking the
 * new-card entry starts card binding, which submits the transfer itself.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BindCardRespone;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPDepositHelper;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPTransHelper;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPWithdrawHelper;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPEventConstants;
import com.velvilor.wallet.framework.widget.SPImageButton;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.pay.activity.SPSelectCardActivity;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SPCheckPassWordActivity extends SPBaseActivity implements View.OnClickListener, SPSafeKeyboard.onPasswordChanged, SPSixInputBox.onCompletedListener, SPPreRetrievePP.onListener {

    /**
     * Values for mAniType, which the mDown listener reads when the animation starts and ends, so
     * it must be set before mContainer.startAnimation(mDown); ENTRY has no case in the end
     * handler.
     */
    private static final int ANI_TYPE_ENTRY = 0;
    private static final int ANI_TYPE_CLOSE = 1;
    private static final int ANI_TYPE_PAY = 3;
    private static final int ANI_TYPE_SELECT_PAYMENT = 4;
    /**
     * True while the close animation runs, so a second back press goes to the default back
     * handling instead of starting another close.
     */
    private boolean isBackAnimation = false;
    private int mAniType = ANI_TYPE_ENTRY;


    private View mRootView;
    private View mContainer;
    private View mSelectCardContainer;
    private ImageView mImageLogo;
    private TextView mCardInfoText;
    private SPSafeKeyboard mKeyboard;
    private SPSixInputBox mInputBox;
    private TextView mProductName;
    private List<SPPayCard> mCardList;
    private FrameLayout mBankLogoBg;
    /**
     * Filled only by queryInfo, so only the transfer path, which is the only path that reads
     * balance and payment tools, can use it.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    /**
     * Password taken in onCompleted and written into params only after the ANI_TYPE_PAY animation
     * ends.
     */
    private String mPWDBuffer;
    private SPDepositTransferWithdrawParams params;
    private LinearLayout rl_withdraw_rate;
    private TextView tv_withdraw_rate_tips;
    protected Animation mUp;
    private TextView tv_withdraw_rate_amount;
    private TextView tv_withdraw_rate_percentage_tips;
    private TextView tv_withdraw_rate_percentage;
    private RelativeLayout layout_rate_percentage;
    private TextView mProductAmount;
    private View mDivider;
    protected Animation mDown;
    /**
     * True while the card-selection screen is open, so onStart does not show and animate the sheet
     * again when this activity comes back; selectPaymentBack clears it.
     */
    private boolean mIsSelectCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the password screen out of screenshots and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.wifipay_activity_deposit_transfer_withdraw_password);
        setTitleBarVisibility(View.GONE);
        initView();
    }

    private void initView() {
        // The enter transition uses the same slide-up animation that mUp replays on later starts.
        overridePendingTransition(R.anim.wifipay_anim_up, 0);
        mUp = AnimationUtils.loadAnimation(this, R.anim.wifipay_anim_up);
        mDown = AnimationUtils.loadAnimation(this, R.anim.wifipay_anim_down);
        mRootView = findViewById(R.id.wifipay_password_cashier_root);
        mContainer = findViewById(R.id.wifipay_password_cashier_container);
        mSelectCardContainer = findViewById(R.id.wifipay_password_card_container);
        mCardInfoText = (TextView) findViewById(R.id.wifipay_card_item_info);
        mImageLogo = (ImageView) findViewById(R.id.wifipay_bank_logo);
        mKeyboard = (SPSafeKeyboard) findViewById(R.id.wifipay_password_keyboard);
        mInputBox = (SPSixInputBox) findViewById(R.id.wifpay_password_safe_input);
        SPImageButton mBack = (SPImageButton) findViewById(R.id.wifipay_password_cashier_back);
        SPImageButton mClose = (SPImageButton) findViewById(R.id.wifipay_password_cashier_close);
        mProductName = (TextView) findViewById(R.id.wifipay_password_product_name);
        mProductAmount = (TextView) findViewById(R.id.wifipay_password_product_amount);
        TextView found = (TextView) findViewById(R.id.wifipay_password_found);
        mBankLogoBg = (FrameLayout) findViewById(R.id.wifipay_bank_logo_container);
        mDivider = findViewById(R.id.wifipay_password_divider);
        rl_withdraw_rate = (LinearLayout) findViewById(R.id.rl_withdraw_rate);
        tv_withdraw_rate_tips = (TextView) findViewById(R.id.tv_withdraw_rate_tips);
        tv_withdraw_rate_amount = (TextView) findViewById(R.id.tv_withdraw_rate_amount);
        tv_withdraw_rate_percentage_tips = (TextView) findViewById(R.id.tv_withdraw_rate_percentage_tips);
        tv_withdraw_rate_percentage = (TextView) findViewById(R.id.tv_withdraw_rate_percentage);
        layout_rate_percentage = (RelativeLayout) findViewById(R.id.layout_rate_percentage);
        //set the click listener to the view
        mBack.setOnClickListener(this);
        mClose.setOnClickListener(this);
        found.setOnClickListener(this);
        mSelectCardContainer.setOnClickListener(this);
        //set the keyboard listener
        mInputBox.setListener(this);
        mKeyboard.setListener(this);
        //set the animation listener
        mDown.setAnimationListener(mAnimationListener);
        // Runs last because it fills the views looked up above.
        loadParams();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // loadParams reads getIntent(), so without setIntent the previous payParams would be
            // loaded again.
            setIntent(intent);
            loadParams();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (mKeyboard != null) {
                // Each time the activity becomes visible, typed digits are wiped and the keyboard
                // is reset, so the user always starts a fresh password.
                clearPwd();
                mKeyboard.init();
                // On return from card selection mIsSelectCard is still true here, so the sheet
                // stays hidden until selectPaymentBack clears the flag and calls onStart again.
                if (!mIsSelectCard && mRootView.getVisibility() != View.VISIBLE) {
                    mRootView.setVisibility(View.VISIBLE);
                    mContainer.startAnimation(mUp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadParams() {
        // Without a "payParams" extra the method returns and the labels stay unfilled.
        params = (SPDepositTransferWithdrawParams) getIntent().getSerializableExtra("payParams");
        if (params == null) {
            return;
        }
        // Only transfers need the balance and card list, so only they wait for queryInfo, whose
        // success callback calls updateView.
        if (SPCashierType.TRANSFER.getType().equals(params.getType())) {
            queryInfo();
        } else {
            updateView();
        }
    }

    private void selectPaymentBack(SPPayCard card) {
        mIsSelectCard = false;
        // The new-card entry is recognised by its desc matching the localised new-card label and
        // leads to binding; a null card takes the else branch, where onStart shows the sheet again
        // and refreshPaymentView keeps the previous card.
        if (card != null && !TextUtils.isEmpty(card.desc) && card.desc.equals(getResources().getString(R.string.wifipay_new_card_pay_text))) {
            gotoBindCard();
        } else {
            onStart();
            refreshPaymentView(card);
        }
    }

    private void gotoBindCard() {
        mContainer.startAnimation(mDown);
        final SPBindCardParam bindCardParams = new SPBindCardParam();
        bindCardParams.setBindcardVerify("bindcard_need_verify");
        bindCardParams.setBindCardScene("transfer");
        bindCardParams.setBizCode("transfer");
        // On resultCode 0 with a BindCardRespone under "KEY_CALLBACK_DATA", the new card's number,
        // password, bank name and agreement number are copied into params and the transfer is sent
        // directly, skipping checkPassword; any other result does nothing here.
        SPUniqueBizServiceHelper.startBindCardProcess(this, bindCardParams, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int resultCode, String resultMessage, Map<String, Object> data) {
                if (resultCode == 0) {
                    if (data != null) {
                        Object object = data.get("KEY_CALLBACK_DATA");
                        if ("transfer".equals(bindCardParams.getBindCardScene())) {
                            if (object instanceof BindCardRespone) {
                                BindCardRespone respone = (BindCardRespone) object;
                                params.setCardNo(respone.getCerNo());
                                params.setPayPwd(respone.getPwd());
                                params.setBankName(respone.getBankName());
                                params.setAgreementNo(respone.getBindCardDoSignResp().resultObject.agreementNo);
                                SPTransHelper.requestTransfer(SPCheckPassWordActivity.this, params);
                            }
                        }
                    }
                }
            }
        }, false);
    }

    private void showPayMethod() {
        if (mCardList != null) {
            // If the amount is above the available balance (compareNumberString > 0), the first
            // BALANCE entry is disabled, stops being the default and gets seqNum 99 so the sort
            // below moves it back.
            if (SPNumberUtil.compareNumberString(params.getmAmount(), homeCztInfoResp.resultObject.availableBalance) > 0) {
                for (SPPayCard card : mCardList) {
                    if (card.paymentType.equals("BALANCE")) {
                        card.enabled = "N";
                        card.isDefault = "N";
                        card.seqNum = 99;
                        break;
                    }
                }
            }
            // Ascending by seqNum; for example seqNums 3, 1, 99 end up ordered 1, 3, 99.
            Collections.sort(mCardList, new Comparator<SPPayCard>() {
                @Override
                public int compare(SPPayCard lhs, SPPayCard rhs) {
                    return lhs.seqNum - rhs.seqNum;
                }
            });
            // Fallback choice is the first enabled card in sorted order.
            SPPayCard defaultCard = null;
            for (SPPayCard card : mCardList) {
                if (card.isEnable()) {
                    defaultCard = card;
                    break;
                }
            }
            // A default card replaces the fallback; for transfers a default of card type "CR" is
            // skipped, so the next default non-CR card or the fallback is used.
            if (TextUtils.equals(params.getType(), SPCashierType.TRANSFER.getType())) {
                for (SPPayCard card : mCardList) {
                    if (card.isDefault() && !TextUtils.equals("CR", card.cardType)) {
                        defaultCard = card;
                        break;
                    }
                }
            } else {
                for (SPPayCard card : mCardList) {
                    if (card.isDefault()) {
                        defaultCard = card;
                        break;
                    }
                }
            }
            // A chosen default that is disabled clears the choice rather than reverting to the
            // first enabled card, and refreshPaymentView then ignores the null.
            if (defaultCard != null && !defaultCard.isEnable()) {
                defaultCard = null;
            }
            refreshPaymentView(defaultCard);
        }
    }

    /**
     * Records the card in params and shows it: NEW_CARD hides the logo frame, BALANCE shows the
     * frame without a logo, and any other type loads a bank logo built from bankCode, with a
     * default drawable as placeholder.
     */
    private void refreshPaymentView(SPPayCard card) {
        if (card != null) {
            params.setPayCard(card);
            if (TextUtils.equals(card.getType(), "NEW_CARD")) {
                mBankLogoBg.setVisibility(View.GONE);
            } else {
                mBankLogoBg.setVisibility(View.VISIBLE);
                if (TextUtils.equals(card.getType(), "BALANCE")) {
                    mImageLogo.setVisibility(View.GONE);
                    mBankLogoBg.setBackgroundResource(R.drawable.wifipay_select_card_change);
                } else {
                    mImageLogo.setVisibility(View.VISIBLE);
                    String imageUrl = "";
                    if (!TextUtils.isEmpty(card.bankCode)) {
                        imageUrl = "http://bankinfo.example/bank_pic/" + card.bankCode.toLowerCase() + "/log/log.png";
                    }
                    SPEasyImageLoader.getInstance().bindImageToView(imageUrl, mImageLogo, R.drawable.wifipay_banklogo_default, 0);
                    mBankLogoBg.setBackgroundResource(R.drawable.wifipay_select_card_bg);
                }
            }
            // The label comes from getName given the available balance, so balance entries can
            // show the current amount.
            mCardInfoText.setText(card.getName(homeCztInfoResp.resultObject.availableBalance));
        }
    }

    protected void updateView() {
        // Show payment list here.
        if (SPCashierType.WITHDRAW.getType().equals(params.getType()) || SPCashierType.DEPOSIT.getType().equals(params.getType())) {
            // Withdraw and deposit offer no payment choice; any other type (the transfer path)
            // takes its card list from the queryInfo response.
            mSelectCardContainer.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else {
            mSelectCardContainer.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mCardList = homeCztInfoResp.resultObject.paymentTool.getItems();
            showPayMethod();
        }
        // The fee row appears only for withdrawals whose fee is a number above zero; for example a
        // fee of "0" leaves the row as the layout defines it.
        if (SPCashierType.WITHDRAW.getType().equals(params.getType()) && !TextUtils.isEmpty(params.getPaymentFee()) && SPNumberUtil.isNumber(params.getPaymentFee()) && Float.valueOf(params.getPaymentFee()) > 0) {
            rl_withdraw_rate.setVisibility(View.VISIBLE);
            tv_withdraw_rate_tips.setText(R.string.wifipay_withdraw_rate_amount);
            tv_withdraw_rate_amount.setText("¥" + SPAmountUtil.decimalFormat(params.getPaymentFee()));
            tv_withdraw_rate_percentage_tips.setText(R.string.wifipay_withdraw_rate_amount_percentage);
            if (!TextUtils.isEmpty(params.getRate())) {
                // Shows the rate followed by the minimum fee as currency; with no rate the whole
                // percentage line is hidden.
                tv_withdraw_rate_percentage.setText(params.getRate() + "(最低¥" + SPAmountUtil.decimalFormat(params.getMinPaymentFee()) + "）");
            } else {
                layout_rate_percentage.setVisibility(View.GONE);
            }
        }
        try {
            // Transfers put the payee name before the business name; a formatting exception is
            // printed and leaves the labels partly set.
            if (SPCashierType.TRANSFER.getType().equals(params.getType())) {
                mProductName.setText(String.format("向 %s%s", params.getPayeeName(), params.getBusinessName()));
            } else {
                mProductName.setText(params.getBusinessName());
            }
            mProductAmount.setText(String.format("¥%s", SPAmountUtil.decimalFormat(params.getmAmount())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Only closing acts at the start: it marks the back animation as running and wipes the
            // typed password on the UI thread.
            if (mAniType == ANI_TYPE_CLOSE) {
                isBackAnimation = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearPwd();
                    }
                });
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // CLOSE hides the sheet and finishes, SELECT_PAYMENT hides it and opens card
            // selection, and PAY submits the stored password; ENTRY does nothing.
            switch (mAniType) {
                case ANI_TYPE_CLOSE:
                    isBackAnimation = false;
                    mRootView.setVisibility(View.GONE);
                    finishPw();
                    break;
                case ANI_TYPE_SELECT_PAYMENT:
                    mRootView.setVisibility(View.GONE);
                    moveToSelectPayment();
                    break;
                case ANI_TYPE_PAY:
                    checkPassword();
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private void moveToSelectPayment() {
        // Set before launching because onStart runs when this activity returns, and it must not
        // show the sheet yet.
        mIsSelectCard = true;
        Intent intent = new Intent(this, SPSelectCardActivity.class);
        // Request code 2; the chosen card comes back under "card_current" with result code 2,
        // which onActivityResult hands to selectPaymentBack.
        intent.putExtra("card_list", (Serializable) mCardList);
        intent.putExtra("_transaction_type", params.getType());
        // params.getPayCard() is set only by refreshPaymentView with a non-null card, so it is
        // still unset when no enabled default card was shown.
        if (params.getPayCard() != null) {
            intent.putExtra("DEFAULT_PAY", params.getPayCard().seqNum);
        }
        intent.putExtra("_transaction_amount", params.getmAmount());
        intent.putExtra("sp_balance", homeCztInfoResp.resultObject.availableBalance);
        intent.putExtra("select_card_type", SPCashierType.CALLAPPPAY.getType());
        startActivityForResult(intent, 2);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // Separate checks rather than else-if; a view id matches at most one of them.
        if (v.getId() == R.id.wifipay_password_card_container) {
            startSelectPayment();
        }
        if (v.getId() == R.id.wifipay_password_cashier_back) {
            closePasswordView();
        }
        if (v.getId() == R.id.wifipay_password_cashier_close) {
            // Same steps as closePasswordView.
            mAniType = ANI_TYPE_CLOSE;
            mContainer.startAnimation(mDown);
        }
        if (v.getId() == R.id.wifipay_password_found) {
            //找回支付密码
            retrievePayPwd();
        }
    }

    private void closePasswordView() {
        mAniType = ANI_TYPE_CLOSE;
        mContainer.startAnimation(mDown);
    }

    @Override
    public void invokeKeyboard() {
        mKeyboard.show();
    }

    @Override
    public void deletePassword(boolean isAll) {
        // The keyboard asks for one digit or all digits to be removed from the box.
        if (isAll) {
            mInputBox.deleteAll();
        } else {
            mInputBox.delete();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press starts the close animation; a press while it runs takes the default
        // back handling.
        if (!isBackAnimation) {
            closePasswordView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void addPassword() {
        // The keyboard reports each typed digit and the box records one more filled position.
        mInputBox.add();
    }

    @Override
    public void onCompleted(boolean success, String ret, String msg) {
        // onCompletedAdd showed progress when input finished; it is dismissed here on both
        // outcomes.
        dismissProgress();
        if (success) {
            // The password is read from the keyboard, not the box, and the slide-down end handler
            // submits it.
            mPWDBuffer = mKeyboard.getPassword();
            mAniType = ANI_TYPE_PAY;
            mContainer.startAnimation(mDown);
        } else {
            // On failure the error goes to analytics with code "8004", an alert is shown and the
            // input is cleared so the user can retry while the sheet stays open.
            SPAnalyUtils.addErrorException(this, SPEventConstants.COMMON_WALLET_ERROR, "8004",
                    String.format("check_pwd(%b): ResultCode =%s,resultMsg=%s"
                            , SPHostAppServiceProxy.getInstance().isTaiChiEnable("LX-16400"), ret, msg));
            alert(SPResourcesUtil.getString(R.string.wifipay_pwd_crypto_error));
            clearPwd();
        }
    }

    @Override
    public void onCompletedAdd() {
        showPayProgress();
    }

    private void clearPwd() {
        // Called from onStart and the animation listener, so it returns early if the keyboard was
        // never found.
        if (mKeyboard == null) {
            return;
        }
        mKeyboard.deletePassword(true);
        mKeyboard.init();
    }

    private void checkPassword() {
        // Hides the sheet, then sends the request through the helper for the type; a type matching
        // none of the three sends nothing.
        mRootView.setVisibility(View.GONE);
        params.setPayPwd(mPWDBuffer);
        if (SPCashierType.DEPOSIT.getType().equals(params.getType())) {
            SPDepositHelper.requestDeposit(this, params);
        } else if (SPCashierType.WITHDRAW.getType().equals(params.getType())) {
            SPWithdrawHelper.requestWithDraw(this, params);
        } else if (SPCashierType.TRANSFER.getType().equals(params.getType())) {
            SPTransHelper.requestTransfer(this, params);
        }
    }

    /**
     * 找回支付密码
     */
    private void retrievePayPwd() {
        // This activity is the listener, so afterCheck runs once the check is done.
        new SPPreRetrievePP(this, this, params.getType()).check();
    }

    @Override
    public void afterCheck() {
        // Finishes the screen unless the type is CALLAPPPAY.
        if (!params.getType().equals(SPCashierType.CALLAPPPAY.getType())) {
            finishPw();
        }
    }

    private void finishPw() {
        // The exit animation replaces the default transition and must come after finish().
        dismissProgress();
        finish();
        overridePendingTransition(0, R.anim.wifipay_activity_close_exit);
    }

    private void startSelectPayment() {
        mAniType = ANI_TYPE_SELECT_PAYMENT;
        mContainer.startAnimation(mDown);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 carries the card chosen on the selection screen; 50001, 50003 and 50002 are
        // passed on to this activity's caller and close it; any other code is ignored here.
        if (resultCode == 2 && data.getExtras() != null) {
            SPPayCard card = (SPPayCard) data.getExtras().getSerializable("card_current");
            selectPaymentBack(card);
        } else if (50001 == resultCode) {
            setResult(50001);
            finish();
        } else if (50003 == resultCode) {
            setResult(50003);
            finish();
        } else if (50002 == resultCode) {
            setResult(50002);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 查询余额和银行卡列表
     */
    private void queryInfo() {
        SPQueryInfoV3Req queryInfoV3Req = new SPQueryInfoV3Req();
        // Asks for payment tools in the response, which updateView reads as the card list.
        queryInfoV3Req.addParam("isNeedPaymentTool", "Y");
        queryInfoV3Req.addParam("bizCode", "DEFAULT_PAY");
        queryInfoV3Req.addParam("merchantNo", "10000");
        queryInfoV3Req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // Progress is shown for the query and dismissed in onAfter.
                showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPHomeCztInfoResp baseResponse, Object tag) {
                homeCztInfoResp = baseResponse;
                updateView();
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                dismissProgress();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // On failure updateView is not called, so the amount and card labels stay
                // unfilled.
                return false;
            }
        });
    }
}
