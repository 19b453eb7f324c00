/*
 * Collects a transfer amount for a named payee, shows the payee's name and login in masked form,
 * and drives the steps that lead to submitting the transfer. onCreate rejects a missing payee name
 * with an alert that closes the screen; otherwise onStart sends an info query, and its response is
 * stored in homeCztInfoResp and used by updateView and the confirm button. Confirm builds params
 * and passes the stored response to SPDispenseHelper.verifyUserState, with this activity as the
 * callback. The onRealName, onNoRealName and onNoPassword handlers then open a password check
 * screen, or start a bind-card flow that fills card and password fields into params before
 * SPTransHelper.requestTransfer. The amount field is driven by SPVirtualKeyboardView and the
 * scroll helper in onTouch.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BindCardRespone;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.SPUserStateCallBack;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPDispenseHelper;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPTransHelper;
import com.velvilor.wallet.charge_transfer_withdraw.widget.SPTransferDialog;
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

import java.util.Map;

/**
 * 转账输入金额
 */
public class SPTransferAmountInputActivity extends SPBaseActivity implements View.OnClickListener,
        TextWatcher, View.OnTouchListener, SPTransferDialog.CheckResultListener, SPUserStateCallBack {

    public static final String NAME = "Transfer";
    private EditText mAmountEdit;
    private TextView mCheck;
    private Button mBtn;
    private View mBottomSpace;
    private TextView mTextExplain;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    private ScrollView mScrollView;
    private TextView mContactsInfo;
    private TextView mContactsPhone;
    private TextView mTextChangeExplain;
    private SPTransferScrollUtil mTransferScroll;
    private String mLoginName;
    private String mPayeeName;
    /**
     * Amount text as last returned by SPStringUtils.getEdittextString in afterTextChanged; it is
     * copied into params when confirm is pressed.
     */
    private String mAmount;
    /**
     * Created lazily by whichever of clickCheck or inputTransferExplain runs first, then shared by
     * both.
     */
    private SPTransferDialog mWPTransferDialog;
    private TextView iv_marquee_close;
    private RelativeLayout marquee_layout;
    private SPMarqueeTextView marqueeTextView;
    /**
     * Latest query response; it stays null until queryInfo succeeds, and the confirm click does
     * nothing while it is null.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    /**
     * A new instance is built on each confirm click; the bind-card callbacks and doTransfer use
     * whichever instance the most recent click created.
     */
    private SPDepositTransferWithdrawParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_transfer_amount_input);
        setTitleContent(getResources().getString(R.string.wifipay_app_transfer_title));
        // The payee name and login name arrive as intent extras under "payeename" and "loginname".
        mPayeeName = getIntent().getStringExtra("payeename");

        // An empty or missing payee name shows an alert whose confirm closes the screen, and
        // returns before initView, so the view fields stay null; onStart checks the same condition
        // to skip queryInfo.
        if (TextUtils.isEmpty(mPayeeName)) {
            alert(getString(R.string.wifipay_transfer_unrealname), getString(R.string.wifipay_btn_confirm), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    finish();
                }
            });
            return;
        }
        mLoginName = getIntent().getStringExtra("loginname");
        initView();
    }

    private void initView() {
        mScrollView = (ScrollView) findViewById(R.id.wifipay_transfer_scroll_view);
        mBtn = (Button) findViewById(R.id.wifipay_transfer_btn_confirm);
        SPThemeHelper.setButtonBackGround(mBtn);
        SPThemeHelper.setButtonTextColor(mBtn);
        mContactsInfo = (TextView) findViewById(R.id.wifipay_transfer_contacts_info);
        mContactsPhone = (TextView) findViewById(R.id.wifipay_transfer_contacts_phone);
        TextView name = (TextView) findViewById(R.id.wifipay_amount_entry_name);
        mCheck = (TextView) findViewById(R.id.wifipay_click_this_check);
        mTextExplain = (TextView) findViewById(R.id.wifipay_transfer_text_explain);
        mTextChangeExplain = (TextView) findViewById(R.id.wifipay_transfer_add_explain);
        mVirtualKeyboardView = (SPVirtualKeyboardView) findViewById(R.id.wifipay_bottom_virtual_keyboard);
        mBottomSpace = findViewById(R.id.wifipay_transfer_bottom_space);
        marqueeTextView = (SPMarqueeTextView) findViewById(R.id.wifipay_home_marqueeTextView);
        marquee_layout = (RelativeLayout) findViewById(R.id.rl_Marquee);
        iv_marquee_close = (TextView) findViewById(R.id.tv_close);
        mTransferScroll = new SPTransferScrollUtil(this);

        name.setText(getResources().getString(R.string.wifipay_transfer_to_amount));
        mBtn.setOnClickListener(this);
        mCheck.setOnClickListener(this);
        mTextChangeExplain.setOnClickListener(this);
        // Confirm starts disabled; afterTextChanged passes mBtn to SPStringUtils.getEdittextString
        // together with each new text.
        mBtn.setEnabled(false);
        //设置按钮文字颜色
        SPThemeHelper.setButtonTextColor(mBtn);
        //输入金额
        mAmountEdit = (EditText) findViewById(R.id.wifipay_input_amount);
        mAmountEdit.addTextChangedListener(this);
        mAmountEdit.setOnTouchListener(this);
        //初始化键盘，将安全键盘绑定到EditText上
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mAmountEdit);
        // The keyboard starts hidden; onTouch shows it when a finger lifts on the amount field.
        mVirtualKeyboardView.hideKeyBoard();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (TextUtils.isEmpty(mPayeeName)) {
            return;
        }
        // onStart runs each time the activity becomes visible again, so the query and the
        // updateView refresh repeat whenever the user returns from another screen.
        queryInfo();
    }

    /**
     * Fills the payee and login labels from the intent values and shows or hides the ID-card
     * marquee based on the last query response.
     */
    private void updateView() {
        String iconContents;
        // A name that is empty, or contains Chinese text according to SPStringUtil.containChinese,
        // shows the no-such-user text and hides the check link. Otherwise the first character is
        // replaced by an asterisk, e.g. "Alice" becomes "*lice", and the link stays available to
        // reveal it.
        if (TextUtils.isEmpty(mPayeeName) || SPStringUtil.containChinese(mPayeeName)) {
            iconContents = getResources().getString(R.string.wifipay_no_such_users);
            mCheck.setVisibility(View.GONE);
        } else {
            iconContents = "*" + mPayeeName.substring(1);
            mCheck.setVisibility(View.VISIBLE);
        }
        mContactsInfo.setText(iconContents);
        String phoneContents ;
        if (SPStringUtil.checkEmail(mLoginName)) {
            StringBuilder emailStringBuilder = new StringBuilder(mLoginName);
            int atLocation = emailStringBuilder.indexOf("@");
            if (atLocation > 3) {
                emailStringBuilder.replace(3, atLocation, "****");
            } else if (atLocation > 0) {
                emailStringBuilder.replace(0, atLocation, "****");
            }
            phoneContents = emailStringBuilder.toString();
        } else {
            phoneContents = mLoginName.substring(0, 3) + "****" + mLoginName.substring(7);
        }
        mContactsPhone.setText(phoneContents);
        //dafult transfer info
        mTextChangeExplain.setText(getString(R.string.wifipay_transfer_add_explain));

        // Statuses "5" and "6" show the same scrolling marquee with different text when
        // SPAdvertCache.isNaturalDayCacheExpire("marquee_key") returns true. Closing the marquee
        // saves the current time under that same key. Any other status hides the layout, and a
        // null response or result leaves the layout unchanged.
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
            if ("5".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                if (SPAdvertCache.isNaturalDayCacheExpire("marquee_key")) {
                    // The isStarting check stops an already scrolling marquee from being
                    // restarted, because updateView runs again on every onStart.
                    if (!marqueeTextView.isStarting) {
                        marquee_layout.setVisibility(View.VISIBLE);
                        marqueeTextView.setText("您的身份证已过期，请尽快提交新的身份证照片，以免影响您的交易点击上传身份证 〖立即上传〗");

                        marqueeTextView.init(getWindowManager());
                        marqueeTextView.startScroll(true);
                        // The close and upload click handlers are attached only when the marquee
                        // is shown.
                        toPersonalInfoActivity();
                    }
                } else {
                    marquee_layout.setVisibility(View.GONE);
                }
            } else if ("6".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                if (SPAdvertCache.isNaturalDayCacheExpire("marquee_key")) {
                    if (!marqueeTextView.isStarting) {
                        marquee_layout.setVisibility(View.VISIBLE);
                        marqueeTextView.setText("您的身份证即将过期，请尽快上传新身份证，点击上传身份证 〖立即上传〗");
                        marqueeTextView.init(getWindowManager());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress indicator still shown by a query that has not finished.
        dismissProgress();
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        SPAutoTrackApi.trackViewOnClick(view);
        if (view.getId() == R.id.wifipay_transfer_btn_confirm) {
            // Taps are ignored until a query succeeds, because both the freeze check and
            // verifyUserState read the response.
            if (homeCztInfoResp == null) {
                return;
            }
            // For a frozen account the server message is shown with '|' replaced by a Chinese
            // comma. Both buttons finish the screen, and the positive one also opens the
            // self-appeal page, so no transfer params are built.
            if (homeCztInfoResp.resultObject != null && homeCztInfoResp.resultObject.isFreeze) {
                alert(null, homeCztInfoResp.resultMessage.replace("|", "，"), getString(R.string
                                .wifipay_to_solve),
                        new SPAlertDialog.onPositiveListener() {

                            @Override
                            public void onPositive() {
                                finish();
                                SPWebUtil.startBrowser(SPTransferAmountInputActivity.this, SPConstants.SELF_APPEAL);
                            }
                        }, getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {
                            @Override
                            public void onNegative() {
                                finish();
                            }
                        }, false);
                return;
            }
            // Fixed values mark this as a BALANCE payment of cashier type TRANSFER with payment
            // date "T0". Card number, password, bank and agreement fields are filled in later by
            // the bind-card paths.
            params = new SPDepositTransferWithdrawParams();
            params.setmAmount(mAmount);
            params.setPayeeLoginName(mLoginName);
            params.setPayeeName(mPayeeName);
            // The memo comes from the explanation view that inputTransferExplain lets the user
            // edit.
            params.setMemo(mTextExplain.getText().toString());
            params.setPaymentType("BALANCE");
            params.setType(SPCashierType.TRANSFER.getType());
            params.setBusinessName("转账");
            params.setPaymentDate("T0");
            SPDispenseHelper.verifyUserState(homeCztInfoResp, this);
        } else if (view.getId() == R.id.wifipay_click_this_check) {
            // The virtual keyboard is hidden before either dialog opens so it does not stay on top
            // of the dialog.
            mVirtualKeyboardView.hideKeyBoard();
            clickCheck();
        } else if (view.getId() == R.id.wifipay_transfer_add_explain) {
            mVirtualKeyboardView.hideKeyBoard();
            inputTransferExplain();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit so mAmount always matches the field.
        mAmount = SPStringUtils.getEdittextString(mAmountEdit, s.toString(), mBtn);
    }

    /**
     * 查看对方账号
     */
    private void clickCheck() {

        if (null == mWPTransferDialog) {
            mWPTransferDialog = new SPTransferDialog(this);
        }
        // The listener is set on every call, so checkResult receives the dialog's answer even when
        // the dialog was first created by inputTransferExplain.
        mWPTransferDialog.setListener(this);
        mWPTransferDialog.clickCheck(mPayeeName, mCheck);
    }

    /**
     * 转账说明
     */
    private void inputTransferExplain() {
        if (null == mWPTransferDialog) {
            mWPTransferDialog = new SPTransferDialog(this);
        }
        mWPTransferDialog.inputTransferExplain(mTextExplain, mTextChangeExplain);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP does anything, but returning true consumes every touch event, so the
        // EditText's own touch handling never runs. Focus is therefore requested by hand, and the
        // virtual keyboard is shown in decimal mode.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            mAmountEdit.setFocusable(true);
            mAmountEdit.setFocusableInTouchMode(true);
            mAmountEdit.requestFocus();
            mVirtualKeyboardView.setVisibility(View.VISIBLE);
            mVirtualKeyboardView.setEditTextClick(mAmountEdit, SPVirtualKeyBoardFlag.DECIMAL);
            // setSpaceHeight has to run first, because the next calls read getSpaceHeight to size
            // the bottom spacer, to follow keyboard visibility and to scroll the view by that
            // height.
            mTransferScroll.setSpaceHeight();
            mTransferScroll.setBottomSpace(mBottomSpace, mTransferScroll.getSpaceHeight());
            mTransferScroll.listenerVirtualKeyboardVisible(mVirtualKeyboardView, mScrollView,
                    mTransferScroll.getSpaceHeight(), mBottomSpace);
            mTransferScroll.scrollToPosition(mScrollView, mTransferScroll.getSpaceHeight());
        }
        return true;
    }

    @Override
    public void checkResult(boolean isCheck) {
        // A confirmed check replaces the masked label with the full payee name; a false result
        // leaves the mask in place.
        if (isCheck && !TextUtils.isEmpty(mPayeeName)) {
            mContactsInfo.setText(mPayeeName);
        }
    }

    /**
     * Asks for the user's info for bizCode "transfer", including payment tools. A progress
     * indicator covers the call. A success stores the response and refreshes the view; onFail
     * returns false and leaves homeCztInfoResp unchanged.
     */
    private void queryInfo() {
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        req.addParam("isNeedPaymentTool", "Y");
        req.addParam("bizCode", "transfer");
        req.addParam("merchantNo", "10000");
        req.buildNetCall()
                .sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
                    @Override
                    public void onBefore(Object reqData) {
                        super.onBefore(reqData);
                        showPayProgress();
                    }

                    @Override
                    public void onAfter(Object reqData) {
                        super.onAfter(reqData);
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(@NonNull SPHomeCztInfoResp netResp, Object reqData) {
                        // A null response is skipped, so the previous response and view stay as
                        // they were.
                        if (netResp == null) {
                            return;
                        }
                        homeCztInfoResp = netResp;
                        updateView();
                    }

                    @Override
                    public boolean onFail(@NonNull SPError spError, Object reqData) {
                        return false;
                    }
                });
    }

    /**
     * Reached from verifyUserState, and also from onActivityResult, on the path where the transfer
     * can go straight ahead.
     */
    @Override
    public void onRealName() {
        doTransfer();
    }

    private void doTransfer() {
        // Uses the amount field's current text, together with the available balance and
        // payment-tool items from the stored response. When SPDispenseHelper.paymentTools returns
        // true, the password check screen opens with params under "payParams" and request code 0;
        // otherwise the bind-card flow with verification starts. Requires homeCztInfoResp and its
        // resultObject to be present.
        if (SPDispenseHelper.paymentTools(mAmountEdit.getText().toString(), homeCztInfoResp.resultObject.availableBalance, homeCztInfoResp.resultObject.paymentTool.getItems())) {
            Intent intent = new Intent();
            intent.putExtra("payParams", params);
            intent.setClass(this, SPCheckPassWordActivity.class);
            startActivityForResult(intent, 0);
            overridePendingTransition(R.anim.wifipay_activity_open_enter, 0);
        } else {
            alreadyRealNameAndPasswordDeposit();
        }
    }

    @Override
    public void onNoRealName() {
        gotoBindCard();
    }

    @Override
    public void onNoPassword() {
        // Logs the "setpw" split-flow event, then offers to open ID validation with request code
        // 4. When that screen returns, onActivityResult goes on to doTransfer.
        SPAnalyUtils.catSplitFlow(this, "setpw");
        alert("", getString(R.string.wifipay_setpwd_alert_tip), getString(R.string.wifipay_go_set), new SPAlertDialog
                .onPositiveListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent(SPTransferAmountInputActivity.this, SPValidatorIDCardActivity.class);
                startActivityForResult(intent, 4);
            }
        }, getString(R.string.wifipay_cancel), null, false);
    }

    /**
     * Starts the bind-card process with "bindcard_need_verify". On errCode 0, with a
     * BindCardRespone under "KEY_CALLBACK_DATA", it copies the card number, password, bank name
     * and agreement number into params and submits the transfer. Any other result does nothing
     * here.
     */
    private void alreadyRealNameAndPasswordDeposit() {
        final SPBindCardParam bindCardParams = new SPBindCardParam();
        bindCardParams.setBindcardVerify("bindcard_need_verify");
        bindCardParams.setBindCardScene("transfer");
        bindCardParams.setBizCode("transfer");
        SPUniqueBizServiceHelper.startBindCardProcess(this, bindCardParams, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int errCode, String errMessage, Map<String, Object> bizInfos) {
                if (errCode == 0 && null != bizInfos) {
                    Object info = bizInfos.get("KEY_CALLBACK_DATA");
                    if ("transfer".equals(bindCardParams.getBindCardScene()) && info instanceof BindCardRespone) {
                        BindCardRespone bindcardRespone = (BindCardRespone) info;
                        params.setCardNo(bindcardRespone.getCerNo());
                        params.setPayPwd(bindcardRespone.getPwd());
                        params.setBankName(bindcardRespone.getBankName());
                        // The agreement number is read from the sign response nested inside the
                        // bind-card result.
                        params.setAgreementNo(bindcardRespone.getBindCardDoSignResp().resultObject.agreementNo);
                        SPTransHelper.requestTransfer(SPTransferAmountInputActivity.this, params);
                    }
                }
            }
        }, false);
    }

    /**
     * Binds a card without verification, then sets a pay password using the setPayPwdRequestNo
     * from the sign response. Params are filled and the transfer requested only after the password
     * is set successfully, using the new password held by the service; onError does nothing.
     */
    private void gotoBindCard() {
        final SPBindCardParam bindCardParams = new SPBindCardParam();
        bindCardParams.setBindcardVerify("bindcard_no_verify");
        bindCardParams.setBindCardScene("transfer");
        bindCardParams.setBizCode("transfer");
        SPUniqueBizServiceHelper.startBindCardProcess(this, bindCardParams, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int errCode, final String errMessage, Map<String, Object> bizInfos) {
                if (errCode == 0 && null != bizInfos) {
                    Object info = bizInfos.get("KEY_CALLBACK_DATA");
                    if (info instanceof BindCardRespone) {
                        final BindCardRespone bindcardRespone = (BindCardRespone) info;
                        final SPSetPasswordService spSetPassWordService = new SPSetPasswordService();
                        spSetPassWordService.setRequestNo(bindcardRespone.getBindCardDoSignResp().resultObject.setPayPwdRequestNo);
                        spSetPassWordService.startSetPassWordInner(SPTransferAmountInputActivity.this, new SPSetPasswordService.SPISetPassWordResultCallback() {
                            @Override
                            public void onSuccess(Object Bundle) {
                                params.setCardNo(bindcardRespone.getCerNo());
                                params.setPayPwd(spSetPassWordService.getPassWord());
                                params.setBankName(bindcardRespone.getBankName());
                                params.setAgreementNo(bindcardRespone.getBindCardDoSignResp().resultObject.agreementNo);
                                SPTransHelper.requestTransfer(SPTransferAmountInputActivity
                                        .this, params);
                            }

                            @Override
                            public void onError(SPError spIGgError) {
                            }
                        });
                    }
                }
            }
        }, false);
    }

    /**
     * Order matters. A result of 50002 is passed up to the caller and closes this screen. A result
     * of 6 stops all further handling, even for request 4. Only after those checks does request 4,
     * the ID validation opened by onNoPassword, or a result of 5 go on to doTransfer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (50002 == resultCode) {
            setResult(50002);
            finish();
            return;
        }
        if (6 == resultCode) {
            return;
        }
        if (4 == requestCode || 5 == resultCode) {
            doTransfer();
        }
    }

    /**
     * Only attaches the two marquee handlers and navigates nowhere itself. Closing hides the
     * marquee and stores the current time under "marquee_key" for the check in updateView; tapping
     * the text opens the ID card upload screen.
     */
    private void toPersonalInfoActivity() {
        iv_marquee_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                SPAdvertCache.isNaturalDayCacheExpire("marqueeTime");
                marquee_layout.setVisibility(View.GONE);
                SPAdvertCache.saveTime("marquee_key", System.currentTimeMillis());
            }
        });
        marqueeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                Intent intent = new Intent(SPTransferAmountInputActivity.this, SPUploadIDCardActivity.class);
                startActivity(intent);
            }
        });
    }
}
