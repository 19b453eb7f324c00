/*
 * Collects the bank card number to bind, checks its BIN with the server and hands the result to
 * the identity check step. When the fragment is created it asynchronously queries the user's
 * real-name record; if a name comes back, the name row is shown read-only and the certificate
 * number is kept in a view tag. Tapping next strips spaces from the number, sends a BIN check with
 * the bind parameters' bizCode, then either rejects a credit card for deposit, transfer or
 * withdraw scenes or switches to the identity check fragment. The scan icon asks for camera
 * permission and then switches to the card scanner fragment. bindcardParams comes from the
 * arguments and userInfo from the query callback; both are read later by the click and response
 * handlers.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.request.SPCheckBinReq;
import com.velvilor.wallet.bindcard.respone.SPBindCardCheckBinResp;
import com.velvilor.wallet.bindcard.utils.SPBindCardEventDot;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.request.SPQueryInfoReq;
import com.velvilor.wallet.bizbase.response.SPQueryRNInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.utils.SPEditTextNullChecker;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyBoardFlag;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;

public class SPBindCardNumberInputFragment extends SPBaseFragment implements View.OnClickListener {
    private SPBindCardParam bindcardParams;
    private Button mNextBtn;
    private SPEditTextView mCardId;
    private SPEditTextNullChecker mNullChecker;
    /**
     * Last successful BIN check response, forwarded under "cardbin" to the identity check
     * fragment.
     */
    private SPBindCardCheckBinResp res;
    /**
     * Set only when the real-name query returns an SPQueryRNInfoResp; while null, the identity
     * bundle carries no trueName or cerNumber.
     */
    private SPQueryRNInfoResp userInfo;
    private SPEditTextView mCardOwn;
    /**
     * Row showing the cardholder name; made visible only when the query returns a non-empty name
     * and hidden when it fails.
     */
    private View mOwnContainer;
    private ImageView mNote;
    private ImageView mScanBtn;

    private SPVirtualKeyboardView mVirtualKeyboardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //allow screenshots again
        getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Asks for the soft keyboard to be visible when this window takes focus.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mNullChecker = new SPEditTextNullChecker();
        // The host must pass an SPBindCardParam under "bindcardParams"; every click handler and
        // the BIN request read it without a null check.
        bindcardParams = (SPBindCardParam) getArguments().getSerializable("bindcardParams");
        // Started before the view exists, while handleRealName writes to mOwnContainer, mCardOwn
        // and mNote, which are only assigned in onViewCreated; the response must therefore arrive
        // after the view is created.
        queryUserInfo();
    }

    /**
     * 实名查询
     */
    private void queryUserInfo() {
        SPQueryInfoReq request = new SPQueryInfoReq();
        // Sends the current epoch time in milliseconds as reqTime.
        request.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
        request.buildNetCall().sendAsync(new SPGenericNetCallback<SPQueryRNInfoResp>() {
            @Override
            public void onSuccess(@NonNull SPQueryRNInfoResp netResponse, Object tag) {
                handleRealName(netResponse);
            }

            @Override
            public boolean onFail(@NonNull SPError response, Object tag) {
                // Returning false leaves general network errors unhandled here; any other error is
                // treated as a failed real-name lookup and hides the name row.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(response.getCode())) {
                    return false;
                }
                handleRealName(response);
                return true;
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_fragment_new_card_no);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNote = (ImageView) view.findViewById(R.id.wifipay_card_own_note);
        mCardId = (SPEditTextView) view.findViewById(R.id.wifipay_bindcard_card_id);
        mCardOwn = (SPEditTextView) view.findViewById(R.id.wifipay_card_own);
        mOwnContainer = view.findViewById(R.id.wifipay_bindcard_card_own_container);
        mNextBtn = (Button) view.findViewById(R.id.wifipay_bindcard_btn_next);
        SPThemeHelper.setButtonBackGround(mNextBtn);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        mScanBtn = (ImageView) view.findViewById(R.id.wifipay_bindcard_card_id_scan);
        mVirtualKeyboardView = (SPVirtualKeyboardView) view.findViewById(R.id.wifipay_bottom_virtual_keyboard);
        initView();
        initListener();

    }

    private void initView() {
        // Registers the card number field, the next button and the scan icon with mNullChecker,
        // which ties their state to whether the field has text.
        mNullChecker.addNeedCheckView(mCardId.getEditText());
        // Tags the card number field with "bindCard".
        mCardId.getEditText().setTag("bindCard");
        mNullChecker.addNeedEnabledView(mNextBtn);
        mNextBtn.setOnClickListener(SPBindCardNumberInputFragment.this);
        mNote.setOnClickListener(this);
        mNullChecker.addNeedCheckGoneView(mScanBtn);
        mScanBtn.setVisibility(View.VISIBLE);
        mScanBtn.setOnClickListener(this);
        mCardId.requestFocus();

        // The card field takes input from the in-page virtual keyboard with the bank card layout
        // instead of the system keyboard.
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mCardId.getEditText());
        mVirtualKeyboardView.setEditTextClick(mCardId.getEditText(), SPVirtualKeyBoardFlag.BANKCARD);
        // Spaces are inserted into the displayed number, which is why both checkCardBin and
        // handleCheckCardBinSuccess strip them.
        SPUtil.bankCardNumAddSpace(mCardId.getEditText());


        String title = getBaseActivity().getString(R.string.wifipay_add_new_card);
        getBaseActivity().setTitleContent(title);
    }


    private void initListener() {
        mNextBtn.setOnClickListener(this);
    }

    private void checkCardBin() {
        showProgress();
        // For example "6222 0000 1111" is sent as "622200001111".
        String cardId = mCardId.getText().replace(" ", "");
        SPCheckBinReq checkBinReq = new SPCheckBinReq();
        checkBinReq.addParam("cardNo", cardId);
        checkBinReq.addParam("bizCode", bindcardParams.getBizCode());
        checkBinReq.buildNetCall().sendAsync(new SPGenericNetCallback<SPBindCardCheckBinResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // Logs the BIN check event before sending, with a source built from the host token
                // app id, the bind scene, a fixed version string and the merchant id.
                SPBindCardEventDot.checkCardBin(getBaseActivity(), getBaseActivity().getClass().getSimpleName()
                        , SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.1", bindcardParams.getMerchantId()));
            }

            @Override
            public void onSuccess(@NonNull SPBindCardCheckBinResp netResponse, Object tag) {
                // The screen is updated before the result event is logged with the server's
                // resultCode and resultMessage.
                handleCheckCardBinSuccess(netResponse);
                SPBindCardEventDot.checkCardBinResult(getBaseActivity(), getBaseActivity().getClass().getSimpleName()
                        , netResponse.resultCode, netResponse.resultMessage, SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.1", bindcardParams.getMerchantId()));
            }

            @Override
            public boolean onFail(@NonNull SPError netResponse, Object tag) {
                handleCheckCardBinFail(netResponse);
                SPBindCardEventDot.checkCardBinResult(getBaseActivity(), getBaseActivity().getClass().getSimpleName()
                        , netResponse.getCode(), netResponse.getMessage(), SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.1", bindcardParams.getMerchantId()));
                // Unlike the real-name query, every failure is treated as handled here, including
                // general network errors.
                return true;
            }
        });
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        // Each click is reported to the auto-tracking API before it is dispatched by view id.
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_bindcard_btn_next) {
            SPBindCardEventDot.nextStep1(getBaseActivity(), getActivity().getClass().getSimpleName()
                    , SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.1", bindcardParams.getMerchantId()));
            checkCardBin();

        } else if (v.getId() == R.id.wifipay_card_own_note) {
            // The note icon shows the cardholder explanation with a single acknowledge button
            // whose action body is empty.
            alert(SPResourcesUtil.getString(R.string.wifipay_cardholders_that),
                    SPResourcesUtil.getString(R.string.wifipay_band_card_note),
                    SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know),
                    new SPAlertDialog.onPositiveListener() {
                        @Override
                        public void onPositive() {
                        }
                    }, null, null);
        } else if (v.getId() == R.id.wifipay_bindcard_card_id_scan) {
            SPBindCardEventDot.bindCardOcr(getBaseActivity(), getActivity().getClass().getSimpleName()
                    , SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.1", bindcardParams.getMerchantId()));
            // On grant the flow goes to the scanner; on denial a toast asks the user to allow
            // camera access for this app under the settings permission page, shown only when the
            // app name is non-empty.
            getPermission(Manifest.permission.CAMERA, new permissionCallBack() {
                @Override
                public void success() {
                    toScannerBankCard();
                }

                @Override
                public void failed() {
                    String appName = SPAppUtil.getAppName();
                    if (!TextUtils.isEmpty(appName)) {
                        Toast.makeText(getActivity(), "请在‘设置>权限管理" + appName + ">相机’中将权限设置为允许", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 825638);
        }
    }

    private void handleCheckCardBinSuccess(Object netResponse) {
        // The progress dialog from checkCardBin is dismissed before any early return, so it is
        // cleared on every path.
        dismissProgress();
        if (netResponse == null) {
            return;
        }
        if (netResponse instanceof SPBindCardCheckBinResp) {
            res = (SPBindCardCheckBinResp) netResponse;
            // credit cards cannot be bound for deposit, transfer or withdraw
            if ("CR".equals(res.resultObject.cardType)) {
                if (SPCashierType.DEPOSIT.getType().equals(bindcardParams.getBindCardScene())
                        || SPCashierType.TRANSFER.getType().equals(bindcardParams.getBindCardScene())
                        || SPCashierType.WITHDRAW.getType().equals(bindcardParams.getBindCardScene())) {
                    alert(getResources().getString(R.string.wifipay_bindcard_un_support));
                    return;
                }

            }

            Bundle bundle = new Bundle();
            // Real-name fields are added only if the earlier query returned a resultObject.
            if (userInfo != null && userInfo.resultObject != null) {
                bundle.putString("trueName", userInfo.resultObject.trueName);
                bundle.putString("cerNumber", userInfo.resultObject.certNo);
            }
            // The number is read from the field when the response arrives, not from the value that
            // was sent.
            bundle.putString("bank_number", mCardId.getText().replace(" ", ""));
            bundle.putSerializable("cardbin", res);
            bundle.putSerializable("bindcardParams", bindcardParams);
            // The identity check fragment receives the stripped number, the BIN response, the bind
            // params and, when present, trueName and cerNumber.
            onSwitch(R.id.wifipay_fragment_identity_check, bundle);
        }
    }

    /**
     * @return true 表示:error被处理, false表示error未被处理
     */
    private boolean handleCheckCardBinFail(Object netResponse) {
        // As in the success handler, the progress dialog is dismissed before any early return.
        dismissProgress();
        if (netResponse == null) {
            return false;
        }
        if (netResponse instanceof SPError) {
            SPError error = (SPError) netResponse;
            // the message carries "text|url" for errors that have a resolution page
            if (SPResponseCode.CARDNO_ERROR.getCode().equals(error.getCode()) || SPResponseCode.NOT_SUPPORT_BIND_HPS.getCode().equals(error.getCode())) {
                String messageAll = error.getMessage();
                if (messageAll.contains("|")) {
                    // Splits at the first "|": "abc|def" gives the message "abc" and the URL
                    // "def", and any later "|" stays in the URL.
                    final String url = messageAll.substring(messageAll.indexOf("|") + 1);
                    String message = messageAll.substring(0, messageAll.indexOf("|"));
                    bindCardErrorResolvent(message, url);
                } else {
                    alert(messageAll);
                }
                return true;
            }
            alert(error.getMessage());
        }
        return false;
    }

    private void bindCardErrorResolvent(String message, final String url) {
        // The dialog has no title; the resolution button opens the URL in a browser and the
        // acknowledge button has no listener.
        alert(null, message, SPResourcesUtil.getString(R.string.wifipay_alert_btn_resolvent), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                toWebView(getBaseActivity(), url);
            }
        }, SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), null);
    }

    private void toWebView(Activity context, String url) {
        SPWebUtil.startLocalBrowser(context, url);
    }

    /**
     * Returns true only when a non-empty trueName arrives. An SPError hides the name row and
     * clears the stored certificate number. A response without a name leaves the layout unchanged
     * and returns false.
     */
    public boolean handleRealName(Object obj) {
        if (obj != null) {
            if (obj instanceof SPQueryRNInfoResp) {
                userInfo = (SPQueryRNInfoResp) obj;
                if (userInfo.resultObject != null && !TextUtils.isEmpty(userInfo.resultObject.trueName)) {
                    mOwnContainer.setVisibility(View.VISIBLE);
                    mCardOwn.setText(userInfo.resultObject.trueName);
                    mCardOwn.setWPTextAppearance(R.style.wifipay_font_9a9a9a_45);
                    // The certificate number is stored in a view tag so toScannerBankCard can
                    // forward it.
                    mCardOwn.setTag(R.id.wifipay_tag_1,userInfo.resultObject.certNo);
                    mCardOwn.setEnabled(false);
                    mNote.setVisibility(View.VISIBLE);
                    return true;
                }
            } else if (obj instanceof SPError) {
                mCardOwn.setTag(R.id.wifipay_tag_1,null);
                mOwnContainer.setVisibility(View.GONE);
                mNote.setVisibility(View.GONE);
                return false;
            }
        }
        return false;
    }

    public void toScannerBankCard() {

        // Copies all original arguments, then replaces bindcardParams and adds certNo (null unless
        // a name was found) and the displayed name text.
        Bundle bundle = new Bundle(getArguments());
        bundle.putSerializable("bindcardParams", bindcardParams);
        bundle.putString("certNo", mCardOwn.getTag(R.id.wifipay_tag_1) == null ? null : (String) mCardOwn.getTag(R.id.wifipay_tag_1));
        bundle.putString("trueName", mCardOwn.getText());
        onSwitch(R.id.wifipay_fragment_scanner_bankcard, bundle);
    }
}
