/*
 * Runs the wallet's deposit (top-up) input screen: the user types an amount on a custom decimal
 * keyboard, picks a payment card, and starts a deposit. Each onStart queries account and
 * payment-tool info, filters the card list, chooses the current card and may show an ID-card
 * expiry banner. Pressing next builds the deposit parameters and hands the fragment to
 * SPDispenseHelper.verifyUserState as its user-state callback. From there the flow goes to a
 * password-check activity, a bind-card flow (optionally followed by setting a password), or an ID
 * validation screen. Results from those screens come back through onActivityResult and the
 * bind-card callbacks, which submit the deposit with the params built in beginDeposit.
 */
package com.velvilor.wallet.charge_transfer_withdraw.fragment;

import android.annotation.SuppressLint;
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
import android.widget.Button;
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
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.charge_transfer_withdraw.SPUserStateCallBack;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPCheckPassWordActivity;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPDepositSelectCardActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPDepositHelper;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPDispenseHelper;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPStringUtils;
import com.velvilor.wallet.framework.utils.SPTransferScrollUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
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

public class SPDepositInputFragment extends SPBaseFragment implements View.OnClickListener, TextWatcher, View.OnTouchListener, SPUserStateCallBack {

    private EditText mWpedtAmount;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    private Button mNextBtn;
    private String mAmount;
    /**
     * Cards from the last query with balance entries and CR cards removed; it is also passed whole
     * to the card-selection screen.
     */
    private List<SPPayCard> mCardList = new ArrayList<>();
    /**
     * Card the deposit will use: chosen by updateView, replaced by a selection result, or a
     * new-card placeholder when no usable card is found.
     */
    private SPPayCard mCurrCard;
    private TextView mTvInfo;
    private SPTransferScrollUtil mTransferScroll;
    private View mBottomSpace;
    private ScrollView mScrollView;
    /**
     * Last successful query response whose paymentTool was non-null; it supplies the balance, the
     * freeze flag, the expiry status and the user-state check, and stays null until such a
     * response arrives.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    /**
     * Deposit parameters, assigned only in beginDeposit after the amount passes its check; deposit
     * and both bind-card paths read this object, so they depend on beginDeposit having run first.
     */
    private SPDepositTransferWithdrawParams params;
    private SPMarqueeTextView marqueeTextView;
    private RelativeLayout marquee_layout;
    private TextView iv_marquee_close;
    public int line;
    public final static String NAME = "Deposit";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_fragment_deposit_input);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mScrollView = (ScrollView) view.findViewById(R.id.wifipay_transfer_scroll_view);
        mWpedtAmount = (EditText) view.findViewById(R.id.wifipay_input_amount);
        View cardItem = view.findViewById(R.id.wifipay_card_item);
        mNextBtn = (Button) view.findViewById(R.id.wifipay_btn_next);
        SPThemeHelper.setButtonBackGround(mNextBtn);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        mTvInfo = (TextView) view.findViewById(R.id.wifipay_card_item_info);
        mBottomSpace = view.findViewById(R.id.wifipay_transfer_bottom_space);
        marqueeTextView = (SPMarqueeTextView) view.findViewById(R.id.wifipay_home_marqueeTextView);
        marquee_layout = (RelativeLayout) view.findViewById(R.id.rl_Marquee);
        iv_marquee_close = (TextView) view.findViewById(R.id.tv_close);

        mTransferScroll = new SPTransferScrollUtil(getBaseActivity());
        mWpedtAmount.setOnTouchListener(this);
        mWpedtAmount.addTextChangedListener(this);
        //Button can't use
        mNextBtn.setEnabled(false);
        mNextBtn.setOnClickListener(this);
        cardItem.setOnClickListener(this);
        mVirtualKeyboardView = (SPVirtualKeyboardView) view.findViewById(R.id.wifipay_bottom_virtual_keyboard);
        // The amount field is routed to the in-app keyboard, which stays hidden until the field is
        // touched (see onTouch).
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mWpedtAmount);
        mVirtualKeyboardView.hideKeyBoard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Queried on every start, so the card list, balance and banner are refreshed each time the
        // screen comes back into view.
        queryInfo();
    }

    private void updateView() {
        // Picks the first card flagged default, or the first card if none is. If that card is
        // disabled, a new-card placeholder is used instead, even when another enabled card exists.
        // Example: [A enabled, B default but disabled] gives the placeholder, not A.
        SPPayCard bankCard = null;
        if (mCardList != null && !mCardList.isEmpty()) {
            bankCard = mCardList.get(0);
            for (SPPayCard payCard : mCardList) {
                if (payCard.isDefault()) {
                    bankCard = payCard;
                    break;
                }
            }
            if (!bankCard.isEnable()) {
                bankCard = null;
            }
        }
        if (bankCard != null) {
            mCurrCard = bankCard;
        } else {
            mCurrCard = SPPayCard.newCard(SPCashierType.DEPOSIT.getType());
        }
        // Card label and banner are only updated once a query response with a result object
        // exists.
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
            mTvInfo.setText(mCurrCard.getName(homeCztInfoResp.resultObject.availableBalance));
            // Status "5" shows the expired-ID notice and "6" the about-to-expire notice; any other
            // status hides the banner. Both cases run only when the natural-day cache for
            // "marquee_key" reports expiry, and they skip setup while the marquee is already
            // scrolling.
            if ("5".equals(this.homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                boolean isCacheInValid = SPAdvertCache.isNaturalDayCacheExpire("marquee_key");
                if (isCacheInValid) {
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
            } else if ("6".equals(this.homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                boolean isCacheInValid = SPAdvertCache.isNaturalDayCacheExpire("marquee_key");
                if (isCacheInValid) {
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
     * Despite its name, this only wires listeners. Close hides the banner and saves the current
     * time under "marquee_key", so the expiry check in updateView hides it until that cache
     * reports expired again. Tapping the scrolling text opens the ID-card upload screen.
     */
    private void toPersonalInfoActivity() {
        iv_marquee_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                SPAutoTrackApi.trackViewOnClick(view);
                marquee_layout.setVisibility(View.GONE);
                SPAdvertCache.saveTime("marquee_key", System.currentTimeMillis());
            }
        });
        marqueeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                SPAutoTrackApi.trackViewOnClick(view);
                Intent intent = new Intent(getBaseActivity(), SPUploadIDCardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        int id = v.getId();
        // The next button and the card row are the two views registered with this listener in
        // onViewCreated.
        if (id == R.id.wifipay_btn_next) {
            beginDeposit();
        } else if (id == R.id.wifipay_card_item) {
            moveToSelectPayment();
        }
    }


    private void beginDeposit() {
        // A frozen account stops the deposit before any amount check. The server message has "|"
        // replaced with a full-width comma, and both dialog buttons finish the hosting activity;
        // the positive one also opens the self-appeal web page.
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && homeCztInfoResp.resultObject.isFreeze) {
            getBaseActivity().alert(null, homeCztInfoResp.resultMessage.replace("|", "，"), getString(R.string.wifipay_to_solve),
                    new SPAlertDialog.onPositiveListener() {

                        @Override
                        public void onPositive() {
                            // 去申诉页面
                            getActivity().finish();
                            SPWebUtil.startBrowser(getBaseActivity(), SPConstants.SELF_APPEAL);

                        }
                    }, getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {

                        @Override
                        public void onNegative() {
                            getActivity().finish();
                        }
                    }, false);
            return;
        }

        // Rejects an empty amount or one that compareNumberString ranks below "0.01" with a toast
        // and leaves params unchanged.
        if (TextUtils.isEmpty(mAmount) || SPNumberUtil.compareNumberString("0.01", mAmount) > 0) {
            toast(SPResourcesUtil.getString(R.string.wifipay_deposit_input_right));
        } else {
            this.params = new SPDepositTransferWithdrawParams();
            this.params.setPayCard(mCurrCard);
            this.params.setType(SPCashierType.DEPOSIT.getType());
            this.params.setmAmount(mAmount);
            this.params.setBusinessName("充值");
            // The fragment itself is the callback, so the check continues in onRealName,
            // onNoRealName or onNoPassword below.
            SPDispenseHelper.verifyUserState(this.homeCztInfoResp, this);
        }
    }

    /**
     * Opens card selection with request code 0, passing the filtered list, the current card's
     * seqNum as the preselected entry, the deposit cashier type and the balance when present. The
     * choice returns with result code 2.
     */
    private void moveToSelectPayment() {
        Intent intent = new Intent(getBaseActivity(), SPDepositSelectCardActivity.class);
        intent.putExtra("card_list", (Serializable) this.mCardList);
        if (mCurrCard != null) {
            intent.putExtra("DEFAULT_PAY", mCurrCard.seqNum);
        }
        intent.putExtra("select_card_type", SPCashierType.DEPOSIT.getType());
        if (this.homeCztInfoResp != null && this.homeCztInfoResp.resultObject != null && !TextUtils.isEmpty(this.homeCztInfoResp.resultObject.availableBalance)) {
            intent.putExtra("sp_balance", this.homeCztInfoResp.resultObject.availableBalance);
        }
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries the chosen card under "bankName"; the label is refreshed only when
        // a balance is known. 50001 closes the screen, and 6 does nothing. For any other code, a
        // return from the ID validation screen (request code 4) or result code 5 proceeds to the
        // password-check step.
        if (resultCode == 2) {
            mCurrCard = (SPPayCard) data.getSerializableExtra("bankName");
            if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && !TextUtils.isEmpty(this.homeCztInfoResp.resultObject.availableBalance)) {
                mTvInfo.setText(mCurrCard.getName(homeCztInfoResp.resultObject.availableBalance));
            }
        } else if (50001 == resultCode) {
            getActivity().finish();
        } else if (6 != resultCode) {
            if (requestCode == 4 || 5 == resultCode) {
                deposit();
            }
        }
    }

    /**
     * 输入框内容改变后调用
     *
     * @param editable
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // mAmount holds the string returned by SPStringUtils.getEdittextString, not the raw text,
        // and beginDeposit validates that value.
        String inputAmount = editable.toString();
        mAmount = SPStringUtils.getEdittextString(mWpedtAmount, inputAmount, mNextBtn);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mWpedtAmount.setFocusable(true);
            mWpedtAmount.setFocusableInTouchMode(true);
            mWpedtAmount.requestFocus();
            mVirtualKeyboardView.setVisibility(View.VISIBLE);
            mVirtualKeyboardView.setEditTextClick(mWpedtAmount, SPVirtualKeyBoardFlag.DECIMAL);
            mTransferScroll.setSpaceHeight();
            mTransferScroll.setBottomSpace(mBottomSpace, mTransferScroll.getSpaceHeight());
            //listener VirtualKeyboard visible and reset ScrollView weight
            mTransferScroll.listenerVirtualKeyboardVisible(mVirtualKeyboardView, mScrollView, mTransferScroll.getSpaceHeight());
            mTransferScroll.scrollToPosition(mScrollView, mTransferScroll.getSpaceHeight());
        }
        return true;
    }

    /**
     * Removes, in place, entries whose paymentType is "BALANCE" or whose cardType is "CR", and
     * returns the same list it was given. Null or empty input returns a new empty list instead.
     * Example: [BALANCE, DC card, CR card] leaves [DC card].
     */
    private List<SPPayCard> delUnableCard(List<SPPayCard> paycardList) {
        if (paycardList == null || paycardList.isEmpty()) {
            return new ArrayList<SPPayCard>();
        }
        Iterator<SPPayCard> iterator = paycardList.iterator();
        while (iterator.hasNext()) {
            SPPayCard payCard = iterator.next();
            if (payCard.paymentType.equals("BALANCE")) {
                iterator.remove();
            } else if (payCard.cardType.equals("CR")) {
                iterator.remove();
            }
        }
        return paycardList;
    }

    private void queryInfo() {
        // The progress indicator is dismissed in both onSuccess and onFail. A response without a
        // result object or paymentTool leaves the previous state and view untouched.
        showPayProgress();
        SPQueryInfoV3Req request = new SPQueryInfoV3Req();
        request.addParam("isNeedPaymentTool", "Y");
        request.addParam("bizCode", "deposit");
        request.addParam("merchantNo", "10000");
        request.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(@NonNull SPHomeCztInfoResp response, Object extra) {
                dismissProgress();
                if (response != null) {
                    if (response.resultObject != null) {
                        if (response.resultObject.paymentTool != null) {
                            homeCztInfoResp = response;
                            mCardList = response.resultObject.paymentTool.getItems();
                            // Filtering runs on the response's own item list, so mCardList and the
                            // response share the filtered list.
                            mCardList = delUnableCard(homeCztInfoResp.resultObject.paymentTool.getItems());
                            updateView();
                        }
                    }
                }
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object extra) {
                dismissProgress();
                return false;
            }
        });
    }

    @Override
    public void onRealName() {
        // A current card whose desc equals the new-card deposit label goes to the bind-card flow
        // that verifies the existing password. Any other card goes straight to the password-check
        // screen.
        if ("使用新卡充值".equals(this.mCurrCard.desc)) {
            alreadyRealNameAndPasswordDeposit();
        } else {
            deposit();
        }
    }

    @Override
    public void onNoRealName() {
        // Users without real-name verification bind a card without verification and then set a
        // password (see gotoBindCard).
        gotoBindCard();
    }

    @Override
    public void onNoPassword() {
        // Only the "NEW_CARD" placeholder is sent to binding. For other cards, a dialog leads to
        // ID validation with request code 4, and onActivityResult then continues to deposit unless
        // the result code is 2, 50001 or 6.
        if (mCurrCard != null && "NEW_CARD".equals(mCurrCard.getType())) {
            gotoBindCard();
        } else {
            SPAnalyUtils.catSplitFlow(getBaseActivity(), "setpw");
            getBaseActivity().alert("", getString(R.string.wifipay_setpwd_alert_tip), getString(R.string.wifipay_go_set),
                    new SPAlertDialog.onPositiveListener() {
                        @Override
                        public void onPositive() {

                            Intent intent = new Intent(getActivity(), SPValidatorIDCardActivity.class);
                            startActivityForResult(intent, 4);

                        }
                    }, getString(R.string.wifipay_cancel), null, false);
        }
    }

    /**
     * 已经实名了，并且设过密码
     */
    private void alreadyRealNameAndPasswordDeposit() {
        // Runs the bind-card flow with "bindcard_need_verify". The deposit is submitted only when
        // the callback reports code 0 and a map holding a BindCardRespone under KEY_CALLBACK_DATA.
        SPBindCardParam bindCardParam = new SPBindCardParam();
        bindCardParam.setBindcardVerify("bindcard_need_verify");
        bindCardParam.setBindCardScene("deposit");
        bindCardParam.setBizCode("deposit");
        SPUniqueBizServiceHelper.startBindCardProcess(getBaseActivity(), bindCardParam, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int i, String s, Map<String, Object> map) {
                if (i == 0 && map != null) {
                    Object bindCardObj = map.get("KEY_CALLBACK_DATA");
                    if (bindCardObj instanceof BindCardRespone) {
                        showPayProgress();
                        BindCardRespone bindCardRespone = (BindCardRespone) bindCardObj;
                        // The password and agreement number from the new binding are added to
                        // params, which beginDeposit built earlier.
                        params.setPayPwd(bindCardRespone.getPwd());
                        params.setAgreementNo(bindCardRespone.getBindCardDoSignResp().resultObject.agreementNo);
                        SPDepositHelper.requestDeposit(getBaseActivity(), params);
                    }
                }
            }
        }, false);

    }

    /**
     * Passes the prepared params to the password-check activity with request code 0. Its result
     * comes back through onActivityResult, for example 50001 to close this screen.
     */
    private void deposit() {
        Intent intent = new Intent();
        intent.putExtra("payParams", this.params);
        intent.setClass(getBaseActivity(), SPCheckPassWordActivity.class);
        startActivityForResult(intent, 0);
        // Only the opening animation is set; 0 means no exit animation for the current activity.
        getBaseActivity().overridePendingTransition(R.anim.wifipay_activity_open_enter, 0);
    }

    private void gotoBindCard() {
        SPBindCardParam bindCardParam = new SPBindCardParam();
        // Unlike the verified variant, binding here skips verification, since the user may have no
        // password yet. A password is set right after a successful bind.
        bindCardParam.setBindcardVerify("bindcard_no_verify");
        bindCardParam.setBindCardScene("deposit");
        bindCardParam.setBizCode("deposit");
        SPUniqueBizServiceHelper.startBindCardProcess(getBaseActivity(), bindCardParam, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int i, String s, Map<String, Object> map) {
                if (i == 0 && map != null) {
                    Object bindCardObj = map.get("KEY_CALLBACK_DATA");
                    if (bindCardObj instanceof BindCardRespone) {
                        final BindCardRespone bindCardRespone = (BindCardRespone) bindCardObj;
                        final SPSetPasswordService spSetPassWordService = new SPSetPasswordService();
                        // The set-password step is tied to this binding through the
                        // setPayPwdRequestNo from the bind response.
                        spSetPassWordService.setRequestNo(bindCardRespone.getBindCardDoSignResp().resultObject.setPayPwdRequestNo);
                        spSetPassWordService.startSetPassWordInner(getBaseActivity(), new SPSetPasswordService.SPISetPassWordResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                showPayProgress();
                                // The deposit uses the password just set and the agreement number
                                // from the bind response.
                                params.setPayPwd(spSetPassWordService.getPassWord());
                                params.setAgreementNo(bindCardRespone.getBindCardDoSignResp().resultObject.agreementNo);
                                SPDepositHelper.requestDeposit(getBaseActivity(), params);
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
}
