/*
 * Lets the user enter an amount to withdraw from the wallet balance to a card, then drives the
 * withdrawal through its server and screen steps. Each onStart queries the withdraw home info
 * asynchronously, and a successful reply fills the filtered card list, the current card, the
 * balance text and the ID-card expiry marquee. Every edit of the amount is compared with the
 * available balance to switch between the balance text and the red warning and to enable the next
 * button. Pressing next builds a fresh params object and asks SPDispenseHelper to check the user
 * state. That check calls back into onRealName, onNoRealName or onNoPassword, which lead through
 * pre-withdraw to the password screen or a bind-card flow, and onActivityResult handles what those
 * screens return.
 */
package com.velvilor.wallet.charge_transfer_withdraw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BindCardRespone;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.charge_transfer_withdraw.SPUserStateCallBack;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPCheckPassWordActivity;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPDepositSelectCardActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPDispenseHelper;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPWithdrawHelper;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPPreWithdrawResp;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPStringUtils;
import com.velvilor.wallet.framework.utils.SPTransferScrollUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPButton;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyBoardFlag;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.advert.widget.SPMarqueeTextView;
import com.velvilor.wallet.home.setting.SPValidatorIDCardActivity;
import com.velvilor.wallet.pay.pay.service.SPSetPasswordService;
import com.velvilor.wallet.user.activity.realname.activity.SPUploadIDCardActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述：提现输入界面
 */
public class SPWithdrawInputFragment extends SPBaseFragment implements TextWatcher, View.OnClickListener, View.OnTouchListener,
        SPUserStateCallBack {

    public static final String NAME = "Withdraw";

    private View mWithdrawCard;
    private List<SPPayCard> mCardList;
    /**
     * Card the money goes to: set by updateView to the default enabled card or a new-card
     * placeholder, and replaced by the card picked in onActivityResult.
     */
    private SPPayCard mCurrCard;
    private EditText mEt;
    private TextView mWithdrawBalance;
    private TextView mPoundage;
    /**
     * Set to "T0" in onViewCreated, the same settlement value written into params as the payment
     * date.
     */
    public String type;
    private SPButton mNextBtn;
    /**
     * Amount text taken from the input by SPStringUtils.getEdittextString, or the whole balance
     * after the all button. The pre-withdraw calls send it and the bind-card flows copy it into
     * params.
     */
    private String mAmount;
    private View mBottomSpace;
    /**
     * Set true each time the balance text is shown and cleared by notWithdraw, so the over-balance
     * toast appears once per change into the invalid state. For example: a valid amount sets it
     * true; exceeding the balance toasts and clears it; typing another digit while still over
     * shows no second toast.
     */
    private boolean isBlance = false;
    private TextView mCardInfoText;
    private String warningStr;
    /**
     * Template holding a "[bankName]" placeholder that updateView replaces with the current card's
     * desc.
     */
    private String poundageTex;
    private TextView mWithdrawAll;
    /**
     * Latest successful query reply; it stays null until queryInfo succeeds, so every reader
     * checks it and its resultObject first.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    /**
     * Built anew on each press of next and then filled step by step by the state callbacks, the
     * bind-card flows and the pre-withdraw replies before it is sent.
     */
    private SPDepositTransferWithdrawParams params;
    private SPTransferScrollUtil mTransferScroll;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    private ScrollView mScrollView;
    private RelativeLayout marquee_layout;
    private SPMarqueeTextView marqueeTextView;
    private TextView iv_marquee_close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_fragment_withdraw_amount_input);
    }

    /**
     * Binds the views and wires the listeners. The next button starts disabled and is only enabled
     * later by balanceText for a positive amount within the balance. The amount field is served by
     * the in-page virtual keyboard instead of the system one, and that keyboard stays hidden until
     * the field is touched.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEt = (EditText) view.findViewById(R.id.wifipay_input_amount);
        mNextBtn = (SPButton) view.findViewById(R.id.wifipay_btn_next);
        SPThemeHelper.setButtonBackGround(mNextBtn);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        mWithdrawCard = view.findViewById(R.id.wifipay_card_item);
        mCardInfoText = (TextView) view.findViewById(R.id.wifipay_card_item_info);
        mWithdrawBalance = (TextView) view.findViewById(R.id.wifipay_withdraw_balance);
        mPoundage = (TextView) view.findViewById(R.id.wifipay_withdraw_card_poundage);
        mWithdrawAll = (TextView) view.findViewById(R.id.wifipay_amount_explain);
        mScrollView = (ScrollView) view.findViewById(R.id.wifipay_transfer_scroll_view);
        mBottomSpace = view.findViewById(R.id.wifipay_transfer_bottom_space);
        marqueeTextView= (SPMarqueeTextView) view.findViewById(R.id.wifipay_home_marqueeTextView);
        marquee_layout= (RelativeLayout) view.findViewById(R.id.rl_Marquee);
        iv_marquee_close= (TextView) view.findViewById(R.id.tv_close);
        mTransferScroll = new SPTransferScrollUtil(getBaseActivity());

        type = "T0";
        mEt.addTextChangedListener(this);
        mEt.setOnTouchListener(this);
        mWithdrawCard.setOnClickListener(this);
        mNextBtn.setEnabled(false);
        mNextBtn.setOnClickListener(this);
        mWithdrawAll.setOnClickListener(this);
        mVirtualKeyboardView = (SPVirtualKeyboardView) view.findViewById(R.id.wifipay_bottom_virtual_keyboard);
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mEt);
        mVirtualKeyboardView.hideKeyBoard();
        // Both texts are read once here and reused by updateView and notWithdraw on every refresh.
        poundageTex = getActivity().getString(R.string.wifipay_withdraw_account_poundage);
        warningStr = getActivity().getString(R.string.wifipay_withdraw_input_warning);
    }

    /**
     * Runs the query on every start, so coming back from the card picker, password or bind-card
     * screens reloads the balance and the cards.
     */
    @Override
    public void onStart() {
        super.onStart();
        queryInfo();
        mWithdrawBalance.setVisibility(View.VISIBLE);
        mWithdrawAll.setVisibility(View.VISIBLE);
    }

    /**
     * Three click targets share this handler: the card row opens the picker, next starts the
     * withdrawal, and the all button fills in the whole available balance.
     */
    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_card_item) {
            moveToSelectPayment();
        } else if (v.getId() == R.id.wifipay_btn_next) {
            beginWithDraw();
            if (mVirtualKeyboardView.getVisibility() != View.GONE) {
                mVirtualKeyboardView.hideKeyBoard();
            }
        } else if (v.getId() == R.id.wifipay_amount_explain) {
            if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && homeCztInfoResp.resultObject.availableBalance != null) {
                // setText fires afterTextChanged at once, which validates the amount. The next
                // line then sets mAmount to the raw balance string, whatever the watcher stored.
                mEt.setText(homeCztInfoResp.resultObject.availableBalance);
                mAmount = homeCztInfoResp.resultObject.availableBalance;
                // Puts the cursor at the end of the filled-in balance.
                selectText(mEt);
            }
        }
    }

    /**
     * 跳转选择支付方式页面
     */
    private void moveToSelectPayment() {
        // The picker gets the card list, the current card's seqNum to mark it, the withdraw
        // cashier type and the balance when known. It answers with resultCode 2, handled in
        // onActivityResult.
        Intent intent = new Intent(getBaseActivity(), SPDepositSelectCardActivity.class);
        intent.putExtra("card_list", (Serializable) mCardList);
        if (mCurrCard != null) {
            intent.putExtra("DEFAULT_PAY", mCurrCard.seqNum);
        }
        intent.putExtra("select_card_type", SPCashierType.WITHDRAW.getType());
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && !TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
            intent.putExtra("sp_balance", homeCztInfoResp.resultObject.availableBalance);
        }
        startActivityForResult(intent, 0);
    }

    /**
     * 下一步提现
     */
    private void beginWithDraw() {
        // A frozen account blocks the withdrawal with an alert whose text is the reply's
        // resultMessage with "|" turned into a full-width comma. Either button finishes the
        // activity, and the positive one also opens the self-appeal page.
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && homeCztInfoResp.resultObject.isFreeze) {
            getBaseActivity().alert(null,
                    homeCztInfoResp.resultMessage.replace("|", "，"),
                    getString(R.string.wifipay_to_solve), new SPAlertDialog.onPositiveListener() {

                        @Override
                        public void onPositive() {
                            getActivity().finish();
                            SPWebUtil.startBrowser(getActivity(), SPConstants.SELF_APPEAL);
                        }
                    }, getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {

                        @Override
                        public void onNegative() {
                            getActivity().finish();
                        }
                    }, false);
        } else {
            // A new params object on each press keeps a pre-withdraw id, fee or password from an
            // earlier attempt out of this one.
            params = new SPDepositTransferWithdrawParams();
            params.setType(SPCashierType.WITHDRAW.getType());
            params.setPayCard(mCurrCard);
            params.setmAmount(mAmount);
            params.setBusinessName("提现");
            params.setPaymentDate("T0");
            // The member id is set only when the auth service has user info.
            if (SPModuleServiceManager.getInstance().getAuthService().getUserInfo() != null) {
                params.setMemberId(SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getMemberId());
            }
            // 校验用户是否异常
            SPDispenseHelper.verifyUserState(homeCztInfoResp, this);
        }
    }

    /**
     * 刷新View
     */
    private void updateView() {
        // Picks the first card, or the first card marked default, and falls back to the
        // placeholder from SPPayCard.newCard when the list is empty or that pick is disabled. For
        // example, with [A, B(default, disabled)] it picks B, finds it disabled and uses the
        // placeholder rather than A.
        boolean b = (mCardList != null && !mCardList.isEmpty()) ? true : false;
        SPPayCard payCard = null;
        if (b) {
            payCard = mCardList.get(0);
            for (SPPayCard bean : mCardList) {
                if (bean.isDefault()) {
                    payCard = bean;
                    break;
                }
            }
            if (!payCard.isEnable()) {
                payCard = null;
            }
        }
        if (payCard == null) {
            payCard = SPPayCard.newCard(SPCashierType.WITHDRAW.getType());
        }
        mCurrCard = payCard;
        if (!TextUtils.isEmpty(payCard.desc)) {
            mPoundage.setText(this.poundageTex.replace("[bankName]", payCard.desc));
        }
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && !TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
            mCardInfoText.setText(payCard.getName(homeCztInfoResp.resultObject.availableBalance));
            balanceText(homeCztInfoResp.resultObject.availableBalance);
            // Re-checks the current amount now that the balance is known, so a value typed before
            // the reply arrived is validated too.
            withDrawWarning(mAmount);
        }
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
            if ("5".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {//已过期
                // The marquee shows only while the "marquee_key" natural-day cache reports
                // expired; the close button in toPersonalInfoActivity saves a fresh time under
                // that key.
                if (SPAdvertCache.isNaturalDayCacheExpire("marquee_key")) {
                    // isStarting stops a running marquee from being set up again when updateView
                    // runs on a later onStart.
                    if (!marqueeTextView.isStarting) {
                        marquee_layout.setVisibility(View.VISIBLE);
                        marqueeTextView.setText("您的身份证已过期，请尽快提交新的身份证照片，以免影响您的交易点击上传身份证 〖立即上传〗");
                        marqueeTextView.init(getBaseActivity().getWindowManager());
                        marqueeTextView.startScroll(true);
                        toPersonalInfoActivity();
                    }
                } else {
                    marquee_layout.setVisibility(View.GONE);
                }

            } else if ("6".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {     //即将过期
                if (SPAdvertCache.isNaturalDayCacheExpire("marquee_key")) {
                    if (!marqueeTextView.isStarting) {
                        marquee_layout.setVisibility(View.VISIBLE);
                        marqueeTextView.setText("您的身份证即将过期，请尽快上传新身份证，点击上传身份证 〖立即上传〗");
                        marqueeTextView.init(getBaseActivity().getWindowManager());
                        marqueeTextView.startScroll(true);
                        toPersonalInfoActivity();
                    }
                } else {
                    marquee_layout.setVisibility(View.GONE);
                }

            } else {
                marquee_layout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Attaches the marquee handlers. Close hides the bar and stores the current time under
     * "marquee_key", which updateView checks before showing it again. Tapping the text opens the
     * ID-card upload screen.
     */
    private void toPersonalInfoActivity() {
        iv_marquee_close.setOnClickListener(new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                SPAdvertCache.isNaturalDayCacheExpire("marqueeTime");
                marquee_layout.setVisibility(View.GONE);
                SPAdvertCache.saveTime("marquee_key", System.currentTimeMillis());
            }
        });
        marqueeTextView.setOnClickListener(new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                Intent intent = new Intent(getBaseActivity(), SPUploadIDCardActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit stores the parsed amount and re-runs the balance check.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mAmount = SPStringUtils.getEdittextString(mEt, s.toString(), mNextBtn);
        withDrawWarning(mAmount);
    }

    /**
     * Both labels are shown first, and without a known balance the method stops there. An amount
     * above the balance (compareNumberString > 0) gets the warning. An amount within it shows the
     * balance text only when it parses above zero, otherwise the all button is hidden. For
     * example, with balance "100": "150" warns, "0" hides the all button, "20" shows the balance
     * and enables next.
     */
    private void withDrawWarning(String amount) {
        mWithdrawBalance.setVisibility(View.VISIBLE);
        mWithdrawAll.setVisibility(View.VISIBLE);
        if (homeCztInfoResp == null || homeCztInfoResp.resultObject == null || homeCztInfoResp.resultObject.availableBalance == null) {
            return;
        }
        if (SPNumberUtil.compareNumberString(amount, homeCztInfoResp.resultObject.availableBalance) > 0) {
            notWithdraw();
        } else if (SPNumberUtil.compareNumberString(amount, homeCztInfoResp.resultObject.availableBalance) <= 0) {
            if (!TextUtils.isEmpty(amount) && Float.valueOf(amount) > 0) {
                balanceText(homeCztInfoResp.resultObject.availableBalance);
            } else {
                mWithdrawAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the cursor to the end, only when the field has text.
     */
    private void selectText(EditText v) {
        if (!TextUtils.isEmpty(v.getText().toString())) {
            v.setSelection(v.getText().length());
        }
    }

    /**
     * 提现不可用文案
     */
    private void notWithdraw() {
        mWithdrawAll.setVisibility(View.GONE);
        mWithdrawBalance.setVisibility(View.VISIBLE);
        mWithdrawBalance.setTextColor(SPResourcesUtil.getColor(R.color.wifipay_color_ff0101));
        mWithdrawBalance.setText(warningStr);
        mWithdrawAll.setVisibility(View.GONE);
        mNextBtn.setEnabled(false);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        if (isBlance) {
            toast(getActivity().getString(R.string.wifipay_withdraw_amount_surpass));
            isBlance = false;
        }
    }

    /**
     * 提现价余额可用文案
     */
    private void balanceText(String availableBalance) {
        mWithdrawBalance.setVisibility(View.VISIBLE);
        String s = SPResourcesUtil.getString(R.string.wifipay_withdraw_true_amount, availableBalance);
        mWithdrawBalance.setText(s);
        mWithdrawBalance.setTextColor(SPResourcesUtil.getColor(R.color.wifipay_color_999999));
        isBlance = true;
        mWithdrawAll.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mAmount) && Float.valueOf(mAmount) > 0) {
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setEnabled(false);
        }
        SPThemeHelper.setButtonTextColor(mNextBtn);
    }

    /**
     * On finger up the field takes focus and the decimal virtual keyboard opens. The scroll helper
     * then gets a negative offset, two dimension resources plus 10 px, and scrolls the page so the
     * field stays in view while the keyboard shows. Returning true consumes every touch, so the
     * EditText's own touch handling, including the system keyboard, never runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mEt.setFocusable(true);
            mEt.setFocusableInTouchMode(true);
            mEt.requestFocus();
            mVirtualKeyboardView.setVisibility(View.VISIBLE);
            mVirtualKeyboardView.setEditTextClick(mEt, SPVirtualKeyBoardFlag.DECIMAL);
            mTransferScroll.setSpaceHeight(-(getResources().getDimensionPixelOffset(R.dimen.wifipay_xxh_space_30px) + getResources().getDimensionPixelOffset(R.dimen.wifipay_font_size_34_px) + 10));
            mTransferScroll.setBottomSpace(mBottomSpace, mTransferScroll.getSpaceHeight());
            mTransferScroll.listenerVirtualKeyboardVisible(mVirtualKeyboardView, mScrollView, mTransferScroll.getSpaceHeight());
            mTransferScroll.scrollToPosition(mScrollView, mTransferScroll.getSpaceHeight());
        }
        return true;
    }

    /**
     * 获取提现首页信息
     */
    private void queryInfo() {
        // Progress is shown before the request and dismissed on both success and failure.
        showPayProgress();
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        req.addParam("isNeedPaymentTool", "Y");
        req.addParam("bizCode", "withdraw");
        req.addParam("merchantNo", "10000");
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {

            @Override
            public void onSuccess(@NonNull SPHomeCztInfoResp response, Object tag) {
                // A reply without paymentTool is dropped, so the previous response, cards and view
                // stay as they were.
                if (response != null && response.resultObject != null && response.resultObject.paymentTool != null) {
                    homeCztInfoResp = response;
                    // The filter changes the reply's own item list in place.
                    mCardList = delUnableCard(homeCztInfoResp.resultObject.paymentTool.getItems());
                    updateView();
                }
                dismissProgress();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                dismissProgress();
                return false;
            }
        });
    }

    /**
     * resultCode 2 is the card picker's answer and 50003 closes the whole screen. Apart from 6, a
     * return with requestCode 4 (the set-password path from onNoPassword) or resultCode 5 runs
     * pre-withdraw with the current card and, on success, opens the password screen. The picker
     * and the password screen share request code 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            mCurrCard = (SPPayCard) data.getSerializableExtra("bankName");
            if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && !TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
                // The card row is refreshed only when the balance is known, since the card name is
                // built from it.
                mCardInfoText.setText(mCurrCard.getName(homeCztInfoResp.resultObject.availableBalance));
            }
        } else if (50003 == resultCode) {
            getActivity().finish();
        } else {
            if (6 != resultCode) {
                if (4 == requestCode || 5 == resultCode) {
                    preWithDraw(mCurrCard.agreementNo, mAmount, new SPWalletInterface.SPIGenericResultCallback() {
                        @Override
                        public void onResponse(int resultCode, String message, Map<String, Object> obj) {
                            // Success needs code 0 and a reply object. Its id, fees and real
                            // amount are copied into params before the password screen opens;
                            // otherwise the message is toasted.
                            if (resultCode == 0) {
                                if (null != obj && null != obj.get("obj")) {
                                    SPPreWithdrawResp response = (SPPreWithdrawResp) obj.get("obj");
                                    if (null != params) {
                                        params.setPreWithdrawId(response.getResultObject().getPreWithdrawId());
                                        params.setPaymentFee(response.getResultObject().getPaymentFee());
                                        params.setMinPaymentFee(response.getResultObject().getMinPaymentFee());
                                        params.setRealityWithdrawAmount(response.getResultObject().getRealityWithdrawAmount());
                                        withdraw(params);
                                    }
                                } else {
                                    getBaseActivity().toast(message);
                                }
                            } else {
                                getBaseActivity().toast(message);
                            }

                        }

                    });
                }
            }
        }


    }

    /**
     * Removes cards whose paymentType is "BALANCE" or whose cardType is "CR", through the iterator
     * so removal during the loop does not throw. A null or empty list becomes a new empty
     * ArrayList. For example, [BALANCE, DC, CR] becomes [DC].
     */
    private List<SPPayCard> delUnableCard(List<SPPayCard> cardList) {
        if (null != cardList && !cardList.isEmpty()) {
            for (Iterator<SPPayCard> it = cardList.iterator(); it.hasNext(); ) {
                SPPayCard bean = it.next();
                if (bean.paymentType.equals("BALANCE")) {
                    it.remove();
                } else if (bean.cardType.equals("CR")) {
                    it.remove();
                }
            }
        } else {
            cardList = new ArrayList<>();
        }
        return cardList;
    }

    /**
     * For a verified user, the new-card placeholder, found by its desc text, goes to the bind-card
     * flow with verification. Any other card goes to pre-withdraw with its agreement number and
     * then to the password screen.
     */
    @Override
    public void onRealName() {
        if ("使用新卡提现".equals(mCurrCard.desc)) {
            alreadyRealNameAndPasswordWithdraw();
        } else {
            preWithDraw(mCurrCard.agreementNo, mAmount, new SPWalletInterface.SPIGenericResultCallback() {
                @Override
                public void onResponse(int resultCode, String message, Map<String, Object> obj) {
                    if (resultCode == 0) {
                        if (null != obj && null != obj.get("obj")) {
                            SPPreWithdrawResp response = (SPPreWithdrawResp) obj.get("obj");
                            if (null != params) {
                                params.setPreWithdrawId(response.getResultObject().getPreWithdrawId());
                                params.setPaymentFee(response.getResultObject().getPaymentFee());
                                params.setMinPaymentFee(response.getResultObject().getMinPaymentFee());
                                params.setRealityWithdrawAmount(response.getResultObject().getRealityWithdrawAmount());
                                withdraw(params);
                            }
                        } else {
                            getBaseActivity().toast(message);
                        }
                    } else {
                        getBaseActivity().toast(message);
                    }
                }
            });
        }
    }

    @Override
    public void onNoRealName() {
        // The user is not real-name verified, so the bind-card flow runs without verification and
        // sets a password afterwards.
        gotoBindCard();
    }

    /**
     * With no pay password, the new-card placeholder goes to bind-card, which sets a password too.
     * Any other card gets an alert that starts ID validation with request code 4, and that
     * screen's return triggers pre-withdraw in onActivityResult. Cancel has no listener and only
     * closes the alert.
     */
    @Override
    public void onNoPassword() {
        if (mCurrCard != null && "NEW_CARD".equals(mCurrCard.getType())) {
            gotoBindCard();
        } else {
            SPAnalyUtils.catSplitFlow(getBaseActivity(), "setpw");
            getBaseActivity().alert("", getString(R.string.wifipay_setpwd_alert_tip), getString(R.string.wifipay_go_set), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    Intent intent = new Intent(getActivity(), SPValidatorIDCardActivity.class);
                    startActivityForResult(intent, 4);
                }
            }, getString(R.string.wifipay_cancel), null, false);
        }
    }


    /**
     * 已经实名加密码提现
     */
    private void alreadyRealNameAndPasswordWithdraw() {
        // Progress is dismissed before handing over to the bind-card screens and shown again once
        // a bind reply arrives.
        dismissProgress();
        SPBindCardParam sPBindCardParam = new SPBindCardParam();
        sPBindCardParam.setBindcardVerify("bindcard_need_verify");
        sPBindCardParam.setBindCardScene("withdraw");
        sPBindCardParam.setBizCode("withdraw");
        SPUniqueBizServiceHelper.startBindCardProcess(getBaseActivity(),
                sPBindCardParam, new SPWalletInterface.SPIGenericResultCallback() {
                    @Override
                    public void onResponse(int resultCode, String message, Map<String, Object> obj) {
                        // The bind reply supplies the password, card number and agreement number.
                        // params is used without a null check and relies on beginWithDraw having
                        // run first.
                        if (resultCode == 0 && obj != null) {
                            Object data = obj.get("KEY_CALLBACK_DATA");
                            if (data instanceof BindCardRespone) {
                                showPayProgress();
                                final BindCardRespone response = (BindCardRespone) data;
                                params.setPayPwd(response.getPwd());
                                params.setPaymentDate("T0");
                                params.setCardNo(response.getBankNum());
                                params.setAgreementNo(response.getBindCardDoSignResp().resultObject.agreementNo);
                                params.setmAmount(mAmount);
                                SPWithdrawHelper.preWithdraw(getBaseActivity(),
                                        response.getBindCardDoSignResp().resultObject.agreementNo,
                                        mAmount,
                                        new SPWalletInterface.SPIGenericResultCallback() {
                                            @Override
                                            public void onResponse(int resultCode, String message, Map<String, Object> obj) {
                                                // Only the presence of a reply object is checked
                                                // here, not the result code. The withdrawal is then
                                                // requested directly, since the password was already
                                                // collected during binding.
                                                if (null != obj && null != obj.get("obj")) {
                                                    SPPreWithdrawResp sPPreWithdrawResp = (SPPreWithdrawResp) obj.get("obj");
                                                    if (null != params) {
                                                        params.setPreWithdrawId(sPPreWithdrawResp.getResultObject().getPreWithdrawId());
                                                        params.setPaymentFee(sPPreWithdrawResp.getResultObject().getPaymentFee());
                                                        params.setMinPaymentFee(sPPreWithdrawResp.getResultObject().getMinPaymentFee());
                                                        params.setRealityWithdrawAmount(sPPreWithdrawResp.getResultObject().getRealityWithdrawAmount());
                                                        SPWithdrawHelper.requestWithDraw(getBaseActivity(), params);
                                                    }
                                                } else {
                                                    getBaseActivity().toast(message);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }, false);
    }

    /**
     * 跳转输入密码界面
     */
    private void withdraw(SPDepositTransferWithdrawParams params) {
        // Hands the filled params to the password screen with request code 0; the open animation
        // is set right after the launch.
        Intent intent = new Intent();
        intent.putExtra("payParams", params);
        intent.setClass(getBaseActivity(), SPCheckPassWordActivity.class);
        startActivityForResult(intent, 0);
        getBaseActivity().overridePendingTransition(R.anim.wifipay_activity_open_enter, 0);
    }

    /**
     * 跳转绑卡实名流程
     */
    private void gotoBindCard() {
        // After binding, a password is set using the request number from the bind reply. Once that
        // succeeds, params gets the new password, the card and agreement numbers and the member
        // id, and pre-withdraw runs. The withdrawal is then requested without the password screen.
        SPBindCardParam param = new SPBindCardParam();
        param.setBindcardVerify("bindcard_no_verify");
        param.setBindCardScene("withdraw");
        param.setBizCode("withdraw");
        SPUniqueBizServiceHelper.startBindCardProcess(getBaseActivity(), param, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int resultCode, String message, Map<String, Object> obj) {
                if (resultCode == 0 && obj != null) {
                    Object data = obj.get("KEY_CALLBACK_DATA");
                    if (data instanceof BindCardRespone) {
                        final BindCardRespone response = (BindCardRespone) data;
                        final SPSetPasswordService spSetPassWordService = new SPSetPasswordService();
                        spSetPassWordService.setRequestNo(response.getBindCardDoSignResp().resultObject.setPayPwdRequestNo);
                        spSetPassWordService.startSetPassWordInner(getBaseActivity(), new SPSetPasswordService.SPISetPassWordResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                showPayProgress();
                                params.setPayPwd(spSetPassWordService.getPassWord());
                                params.setCardNo(response.getBankNum());
                                params.setAgreementNo(response.getBindCardDoSignResp().resultObject.agreementNo);
                                params.setPaymentDate("T0");
                                params.setMemberId(SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getMemberId());
                                SPWithdrawHelper.preWithdraw(getBaseActivity(), response.getBindCardDoSignResp().resultObject.agreementNo, mAmount,
                                        new SPWalletInterface.SPIGenericResultCallback() {
                                            @Override
                                            public void onResponse(int resultCode, String message, Map<String, Object> obj) {
                                                if (null != obj && null != obj.get("obj")) {
                                                    SPPreWithdrawResp sPPreWithdrawResp = (SPPreWithdrawResp) obj.get("obj");
                                                    if (null != params) {
                                                        params.setPreWithdrawId(sPPreWithdrawResp.getResultObject().getPreWithdrawId());
                                                        params.setPaymentFee(sPPreWithdrawResp.getResultObject().getPaymentFee());
                                                        params.setMinPaymentFee(sPPreWithdrawResp.getResultObject().getMinPaymentFee());
                                                        params.setRealityWithdrawAmount(sPPreWithdrawResp.getResultObject().getRealityWithdrawAmount());
                                                        SPWithdrawHelper.requestWithDraw(getBaseActivity(), params);
                                                    }
                                                } else {
                                                    getBaseActivity().toast(message);
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onError(SPError error) {

                            }
                        });
                    }
                }
            }
        }, false);
    }


    /**
     * 预提现
     */
    private void preWithDraw(String agrNo, String amount, SPWalletInterface.SPIGenericResultCallback callBack) {
        // Passes straight to SPWithdrawHelper.preWithdraw with the host activity, and the callback
        // gets the reply under the "obj" key.
        SPWithdrawHelper.preWithdraw(getBaseActivity(), agrNo, amount, callBack);
    }
}
