/*
 * Collects the cardholder's name, ID number and mobile for a card whose bank details arrived from
 * an earlier step, then sends a pre-sign request and opens SMS validation. Fragment arguments are
 * read into fields in onCreate and again each time the page is shown; initView then chooses which
 * inputs are visible and which of them gate the next button. Tapping next runs the local ID checks
 * in checkCardAndMobile, and only if they pass sends the request. Success hands the card and
 * identity data to the host activity and to the SMS screen; failure shows the server message. The
 * host activity must be an SPBindCardActivity.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.activity.SPBindCardActivity;
import com.velvilor.wallet.bindcard.activity.SPSMSValidatorActivity;
import com.velvilor.wallet.bindcard.adapter.SPProtocolAdapter;
import com.velvilor.wallet.bindcard.bean.BindCardPreSignResp;
import com.velvilor.wallet.bindcard.bean.SPBankProtocolBO;
import com.velvilor.wallet.bindcard.request.SPPreSignReq;
import com.velvilor.wallet.bindcard.respone.SPBindCardCheckBinResp;
import com.velvilor.wallet.bindcard.utils.SPBindCardEventDot;
import com.velvilor.wallet.bindcard.utils.SPUtilBankList;
import com.velvilor.wallet.bizbase.helper.SPHostAppHelper;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPStringManager;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.utils.SPTextCheckWatcher;
import com.velvilor.wallet.framework.utils.SPTransferScrollUtil;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPCheckBox;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.SPTwoTextView;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyBoardFlag;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;
import com.velvilor.wallet.home.utils.SPCacheUtil;

import java.util.ArrayList;

/**
 * 3.绑卡输入身份信息页面.
 */

public class SPBindCardIdentityFragment extends SPBaseFragment implements View.OnClickListener, SPEditTextView.ITextChangedListener {
    /**
     * Keeps the scroll view and bottom spacer in step with the virtual keyboard; its space height
     * is measured once in onViewCreated.
     */
    private SPTransferScrollUtil mTransferScroll;
    private ScrollView mScrollView;
    private View mBottomSpace;
    private TextView mNote;
    /**
     * Protocols shown in the agreement dialog. If the argument is missing or empty,
     * showProtocolDialog fills it with one default entry, which is then kept for later dialogs.
     */
    private ArrayList<SPBankProtocolBO> userProtocolList;
    private LinearLayout mIdentity_note;
    /**
     * Real name passed in from the previous step. When present outside the forget-password scene,
     * the name row is hidden and filled with this value.
     */
    private String mTrueName;
    private View mNameNote;
    private View mPhoneNote;
    private View mRlName;
    private String mBankNumber;
    /**
     * ID number passed in. When present outside the forget-password scene, the ID field is filled
     * and hidden instead of being asked for.
     */
    private String mCertNo;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    /**
     * Card-bin result whose resultObject gives the bank name, bank code and card type. It is
     * dereferenced without null checks, so the "cardbin" argument must be present.
     */
    private SPBindCardCheckBinResp resp;
    private SPTwoTextView mCardInfo, mIdentity;
    private SPEditTextView mOwnName, mOwnPhone, mOwnId;
    private SPCheckBox mAgreePro;
    private TextView mPromptBtn;
    private Button mNextBtn;
    /**
     * Carries the bind scene ("forget_password" and "set_password" change the layout and note),
     * optional user info, and the merchant id used in event tracking.
     */
    private SPBindCardParam bindcardParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the secure-window flag on the host activity before the base class runs, so this
        // page cannot be captured.
        getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // Arguments are read here so that every field is set before onViewCreated calls initView.
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_fragment_new_card_detail);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCardInfo = (SPTwoTextView) view.findViewById(R.id.wifipay_bindcard_card_info);
        mOwnId = (SPEditTextView) view.findViewById(R.id.wifipay_bindcard_card_own_id);
        mIdentity = (SPTwoTextView) view.findViewById(R.id.wifipay_bindcard_identity_card);
        mIdentity_note = (LinearLayout) view.findViewById(R.id.wifipay_bindcard_identity_card_note);

        mOwnName = (SPEditTextView) view.findViewById(R.id.wifipay_bindcard_card_own_name);
        mOwnPhone = (SPEditTextView) view.findViewById(R.id.wifipay_bindcard_card_own_phone);

        mPromptBtn = (TextView) view.findViewById(R.id.wifipay_pp_prompt_text);
        mNextBtn = (Button) view.findViewById(R.id.wifipay_bindcard_btn_next);
        mPromptBtn.setText(SPStringManager.getInstance().getString("wifipay_pay_prompt"));
        SPThemeHelper.setButtonBackGround(mNextBtn);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        mNote = (TextView) view.findViewById(R.id.wifipay_bankcard_bottom_note);
        mNameNote = view.findViewById(R.id.wifipay_bindcard_name_note);
        mPhoneNote = view.findViewById(R.id.wifipay_bindcard_phone_note);
        mRlName = view.findViewById(R.id.wifipay_bindcard_rlname_note);
        mAgreePro = (SPCheckBox) view.findViewById(R.id.wifipay_agree_protocol);
        mVirtualKeyboardView = (SPVirtualKeyboardView) view.findViewById(R.id.wifipay_bottom_virtual_keyboard);
        mBottomSpace = view.findViewById(R.id.wifipay_transfer_bottom_space);
        mScrollView = (ScrollView) view.findViewById(R.id.wifipay_new_card_detail_scroll_view);
        mTransferScroll = new SPTransferScrollUtil(getBaseActivity());
        mTransferScroll.setSpaceHeight();
        // The name and ID fields are registered with the custom keyboard view, while the phone
        // field uses its bank-card keypad instead of the system keyboard.
        mVirtualKeyboardView.setEditTextHide(mOwnName.getEditText());
        mVirtualKeyboardView.setEditTextHide(mOwnId.getEditText());
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mOwnPhone.getEditText());
        mVirtualKeyboardView.setEditTextClick(mOwnPhone.getEditText(), SPVirtualKeyBoardFlag.BANKCARD);
        mNextBtn.setOnClickListener(this);
        mNameNote.setOnClickListener(this);
        mPhoneNote.setOnClickListener(this);
        initView();
    }


    private void initView() {
        // The watcher is built around the next button, and the checkbox and fields added to it
        // below are the inputs it tracks. Which fields are added depends on the branch taken, so
        // hidden, prefilled fields are left out.
        SPTextCheckWatcher mTextCheckWatcher = new SPTextCheckWatcher(mNextBtn);
        mTextCheckWatcher.addCheckBox(mAgreePro);
        mIdentity.setTextColor(getResources().getColor(R.color.wifipay_color_576b95));
        mOwnPhone.getEditText().setTag("tel");
        mTextCheckWatcher.addEditText(mOwnPhone.getEditText(), mPhoneNote);

        // In the forget-password scene, name and ID are always typed by the user, even if values
        // were passed in. The name hint shows the end of the stored real name from
        // SPUtil.getTruenameEnd as a clue, and the ID field gets the ID keypad.
        if ("forget_password".equals(bindcardParams.getBindCardScene())) {
            mRlName.setVisibility(View.VISIBLE);
            mIdentity_note.setVisibility(View.GONE);
            mOwnId.setVisibility(View.VISIBLE);
            mTextCheckWatcher.addEditText(mOwnName.getEditText(), mNameNote);
            mTextCheckWatcher.addEditText(mOwnId.getEditText());
            mOwnId.setHint(getResources().getString(R.string.wifipay_hint_credentials_number));
            mOwnName.setHint(getResources().getString(R.string.wifipay_hint_card_realname, SPUtil.getTruenameEnd(mTrueName)));
            mOwnName.requestFocus();
            mOwnName.setLineShow(false);
            mTransferScroll.setBottomSpace(mBottomSpace, 0);
            mVirtualKeyboardView.setNotUseSystemKeyBoard(mOwnId.getEditText());
            mVirtualKeyboardView.setEditTextClick(mOwnId.getEditText(), SPVirtualKeyBoardFlag.ID);
        } else {
            // Outside forget-password, a known real name fills and hides the name row, and focus
            // moves to the phone field. Otherwise the name must be typed, the name row shows, and
            // the identity note is hidden.
            if (!TextUtils.isEmpty(mTrueName)) {
                mOwnName.setText(mTrueName);
                mRlName.setVisibility(View.GONE);
                mOwnPhone.requestFocus();
                mOwnPhone.setLineShow(false);
                mTransferScroll.setBottomSpace(mBottomSpace, mTransferScroll.getSpaceHeight());
            } else {
                mTextCheckWatcher.addEditText(mOwnName.getEditText(), mNameNote);
                mRlName.setVisibility(View.VISIBLE);
                mIdentity_note.setVisibility(View.GONE);
                mOwnName.setLineShow(false);
                mOwnName.requestFocus();
                mTransferScroll.setBottomSpace(mBottomSpace, 0);
                mVirtualKeyboardView.setNotUseSystemKeyBoard(mOwnId.getEditText());
                mVirtualKeyboardView.setEditTextClick(mOwnId.getEditText(), SPVirtualKeyBoardFlag.ID);

            }
            // A known ID number is filled in and its field hidden, with no watcher check. An empty
            // one makes the field visible and required.
            if (!TextUtils.isEmpty(mCertNo)) {
                mOwnId.setText(mCertNo);
                mOwnId.setVisibility(View.GONE);
            } else {
                mOwnId.setVisibility(View.VISIBLE);
                mTextCheckWatcher.addEditText(mOwnId.getEditText());

            }
        }
        // Credit cards restore the field divider lines and drop the bottom spacing that the
        // branches above may have set.
        if (isCreditCard()) {
            mOwnPhone.setLineShow(true);
            mOwnName.setLineShow(true);
            mTransferScroll.setBottomSpace(mBottomSpace, 0);
        }
        setNoteMsg();
        mNextBtn.setOnClickListener(this);
        mPromptBtn.setOnClickListener(this);
        // The card label is the bank name plus the credit or debit text. A cardType of "CR" in any
        // case selects credit; anything else, including null, selects debit.
        StringBuffer sb = new StringBuffer();
        sb.append(resp.resultObject.bankName);
        if (isCreditCard()) {
            sb.append(" ").append(getString(R.string.wifipay_credit_card));
        } else {
            sb.append(" ").append(getString(R.string.wifipay_debit_card));
        }
        mCardInfo.setText(sb.toString());
        mTransferScroll.listenerVirtualKeyboardVisible(mVirtualKeyboardView, mScrollView, mTransferScroll.getSpaceHeight(), mBottomSpace);
        // The cached home config decides whether the agreement box starts checked: only
        // signProtocolCheck equal to "1" checks it. With no config or no resultObject, the box
        // keeps its current state.
        SPHomeConfigResp response = SPCacheUtil.getInstance().getConfig();
        if (response != null && response.resultObject != null) {
            String protocol = response.resultObject.signProtocolCheck;
            if (!TextUtils.isEmpty(protocol) && "1".equals(protocol)) {
                mAgreePro.setCheckStatus(true);
            } else {
                mAgreePro.setCheckStatus(false);
            }
        }
        // User info in the bind parameters overwrites the name and ID text chosen above, whichever
        // branch ran, and moves focus to the phone field.
        if (bindcardParams.getUserInfo() != null) {
            mOwnId.setText(bindcardParams.getUserInfo().getIdcard());
            mOwnName.setText(bindcardParams.getUserInfo().getName());
            mOwnPhone.requestFocus();
        }
        String title = getBaseActivity().getString(R.string.wifipay_add_new_card);
        getBaseActivity().setTitleContent(title);
        getBaseActivity().setTitleRightVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        // The keys here must match the ones the caller put into the bundle. A missing string key
        // gives null, which the code treats like an empty name or ID.
        userProtocolList = (ArrayList<SPBankProtocolBO>) getArguments().getSerializable("user_protocol");
        mTrueName = getArguments().getString("trueName");
        mBankNumber = getArguments().getString("bank_number");
        resp = (SPBindCardCheckBinResp) getArguments().getSerializable("cardbin");
        mCertNo = getArguments().getString("cerNumber");
        bindcardParams = (SPBindCardParam) getArguments().get("bindcardParams");
    }

    /**
     * Card type "CR", compared without case, counts as credit. resp and its resultObject must not
     * be null.
     */
    private boolean isCreditCard() {
        return "CR".equalsIgnoreCase(resp.resultObject.cardType);
    }

    @Override
    public void onTextChanged(SPEditTextView editTextView, String str) {
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // The next tap first logs a tracking event tagged with the calling app id, bind scene and
        // merchant id, then runs validation and the request.
        if (v.getId() == R.id.wifipay_bindcard_btn_next) {
            SPBindCardEventDot.nextStep2(getBaseActivity(), getActivity().getClass().getSimpleName(), SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.1", bindcardParams.getMerchantId()));
            doNextAction();
        } else if (v.getId() == R.id.wifipay_pp_prompt_text) {
            showProtocolDialog();
        } else if (v.getId() == R.id.wifipay_bindcard_name_note) {
            // The name-help and phone-help icons open explanation dialogs. The phone one inflates
            // a separate description layout as its body.
            alert(SPResourcesUtil.getString(R.string.wifipay_cardholders_that), SPResourcesUtil.getString(R.string.wifipay_band_card_note), SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), null, null, null);

        } else if (v.getId() == R.id.wifipay_bindcard_phone_note) {
            LayoutInflater inflater = LayoutInflater.from(getBaseActivity());
            View view = inflater.inflate(R.layout.wifipay_mobile_phone_description, null);
            alertView(SPResourcesUtil.getString(R.string.wifipay_phone_numble_that), SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), null, view);
        }
    }

    private void doNextAction() {
        // The progress indicator is shown before validation. checkCardAndMobile dismisses it
        // itself when it rejects the input, so this method can just return.
        showProgress();
        if (checkCardAndMobile()) {
            return;
        }
        SPPreSignReq bindCardPreSignReq = new SPPreSignReq();
        bindCardPreSignReq.addParam("bankCode", resp.resultObject.bankCode);
        bindCardPreSignReq.addParam("cardNo", mBankNumber);
        bindCardPreSignReq.addParam("cardType", resp.resultObject.cardType);
        // Spaces are removed from the name, for example "Li  Lei" becomes "LiLei". The ID and
        // mobile are sent as the fields return them.
        bindCardPreSignReq.addParam("trueName", mOwnName.getText().replaceAll(" ", ""));
        bindCardPreSignReq.addParam("certNo", mOwnId.getText());
        bindCardPreSignReq.addParam("mobile", mOwnPhone.getText());
        bindCardPreSignReq.buildNetCall().sendAsync(new SPGenericNetCallback<BindCardPreSignResp>() {

            @Override
            public void onSuccess(@NonNull BindCardPreSignResp bindCardPreSignResp, Object o) {
                // Both outcomes go through handleCheckAndSendSms, which dismisses progress and
                // branches on the object's type. The event records the result code and message.
                handleCheckAndSendSms(bindCardPreSignResp);
                SPBindCardEventDot.presignResult(getBaseActivity(), getBaseActivity().getClass().getSimpleName(), bindCardPreSignResp.resultCode, bindCardPreSignResp.resultMessage, SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.1", bindcardParams.getMerchantId()));

            }

            @Override
            public boolean onFail(@NonNull SPError spError, Object o) {
                handleCheckAndSendSms(spError);
                SPBindCardEventDot.presignResult(getBaseActivity(), getBaseActivity().getClass().getSimpleName(), spError.getCode(), spError.getMessage(), SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.1", bindcardParams.getMerchantId()));
                return true;
            }

            @Override
            public void onBefore(Object o) {
                super.onBefore(o);
                // Fires when the request is about to start and logs the pre-sign attempt with the
                // same source tag as the click event.
                SPBindCardEventDot.preSign(getBaseActivity(), getBaseActivity().getClass().getSimpleName(), SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.1", bindcardParams.getMerchantId()));

            }
        });
    }

    private void handleCheckAndSendSms(Object o) {
        // Progress is dismissed first, so it closes on success and on error alike. A null argument
        // does nothing more.
        dismissProgress();
        if (o != null) {
            if (o instanceof BindCardPreSignResp) {
                BindCardPreSignResp data = (BindCardPreSignResp) o;
                // This cast assumes the fragment is hosted by SPBindCardActivity; any other host
                // throws ClassCastException. The activity keeps the bank name, card number and
                // passed-in ID number for later steps.
                SPBindCardActivity activity = (SPBindCardActivity) getBaseActivity();
                activity.setBankName(resp.resultObject.bankName);
                activity.setBankNum(mBankNumber);
                activity.setCerNo(mCertNo);
                Intent intent = new Intent(getBaseActivity(), SPSMSValidatorActivity.class);
                // requestNo from the pre-sign response ties the SMS step to this pre-sign request.
                intent.putExtra("requestNo", data.resultObject.requestNo);
                // The name, ID and mobile are the ones the pre-sign sent, so a new code can be
                // asked for with them; the mobile is trimmed.
                intent.putExtra("mobile", mOwnPhone.getText().trim());
                intent.putExtra("trueName", mOwnName.getText().replaceAll(" ", ""));
                intent.putExtra("bank_code", resp.resultObject.bankCode);
                intent.putExtra("bank_num", mBankNumber);
                intent.putExtra("cerNO", mOwnId.getText());
                intent.putExtra("bank_name", resp.resultObject.bankName);
                intent.putExtra("bank_type", resp.resultObject.cardType);
                intent.putExtra("bindcardParams", bindcardParams);
                startActivity(intent);

            } else if (o instanceof SPError) {
                // A failed request only shows the error message, and the user stays on this page
                // to edit and retry.
                alert(((SPError) o).getMessage());
            }
        }
    }

    /**
     * Returns true when the input is rejected and false when the request may go ahead. The checks
     * run only while the identity note is visible, which initView hides in the forget-password
     * scene and when no real name was passed. In those cases the note is reset and nothing is
     * checked.
     */
    private boolean checkCardAndMobile() {
        boolean b = false;
        if (mIdentity_note.getVisibility() == View.VISIBLE) {
            // A failed ID format check attaches this fragment as the field's text listener and
            // shows a red error. The age check below still runs. If it also fails, its message is
            // written last and is the one shown.
            if (!SPStringUtil.checkIDCard(mOwnId.getText())) {
                mOwnId.setTextChangedListener(this);
                mNote.setText(SPResourcesUtil.getString(R.string.wifipay_bankcard_id_card_error));
                mNote.setTextColor(getResources().getColor(R.color.wifipay_color_ff0101));
                b = true;
            }
            // The age comes from the ID number. For example, 15 gives the under-16 error and 81
            // gives the over-80 error, while 16 through 80 pass. Only when both checks pass is the
            // default note restored.
            int age = SPUtilBankList.getAgeByIDNumber(mOwnId.getText());
            if (age < 16) {
                mNote.setText(SPResourcesUtil.getString(R.string.wifipay_bankcard_id_card_age_16_error));
                mNote.setTextColor(getResources().getColor(R.color.wifipay_color_ff0101));
                b = true;
            } else if (age > 80) {
                mNote.setText(SPResourcesUtil.getString(R.string.wifipay_bankcard_id_card_age_80_error));
                mNote.setTextColor(getResources().getColor(R.color.wifipay_color_ff0101));
                b = true;
            } else if (!b) {
                setNoteMsg();
            }
        } else {
            setNoteMsg();
        }
        // Progress is closed here only on rejection. On acceptance it stays up until the network
        // callback ends.
        if (b) {
            dismissProgress();
        }
        return b;
    }

    private void setNoteMsg() {
        // The set-password scene, or a known real name, shows the general message note; otherwise
        // the note says the card must be the user's own. The grey colour also clears any red error
        // colour left by checkCardAndMobile.
        String noteStr = "";
        if ("set_password".equals(bindcardParams.getBindCardScene())) {
            noteStr = SPResourcesUtil.getString(R.string.wifipay_bankcard_message_note);
        } else {
            if (!TextUtils.isEmpty(mTrueName)) {
                noteStr = SPResourcesUtil.getString(R.string.wifipay_bankcard_message_note);
            } else {
                noteStr = SPResourcesUtil.getString(R.string.wifipay_bankcard_onlyself_note);
                mNote.setText(noteStr);
            }
        }
        mNote.setText(noteStr);
        mNote.setTextColor(getResources().getColor(R.color.wifipay_color_999999));
    }

    /**
     * Going back switches the container to the card-number fragment and hides the keyboard.
     */
    public void onBackClick() {
        onSwitch(R.id.wifipay_fragment_card_number, null);
        SPUtil.hideKeyset(getBaseActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Because arguments can differ when the fragment is shown again, it re-reads them and
        // reruns initView, which builds a new watcher and reapplies visibility, focus, prefilled
        // text and title.
        if (!hidden) {
            // shown again: reload arguments and refresh the views
            getData();
            initView();
        }
    }

    private void showProtocolDialog() {
        // The dialog is shown first and its window content is replaced afterwards, at the end of
        // this method, with the protocol list layout.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.protocol_dialog_style).create();
        dialog.show();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wifipay_view_protocol, null);

        ListView mUserProtocolList = (ListView) view.findViewById(R.id.lv_user_protocol);
        if (userProtocolList == null || userProtocolList.size() <= 0) {
            userProtocolList = new ArrayList<>();
            SPBankProtocolBO protocol = new SPBankProtocolBO();
            // The default entry's URL depends on which host app is running, per
            // SPHostAppHelper.isLX. Its title comes from the string manager.
            if (SPHostAppHelper.isLX()) {
                protocol.setUrl("https://info.wallet.example/protocol/lxagreement.html");
            } else {
                protocol.setUrl("https://static.wallet.example/annstatic/inst.html");
            }
            protocol.setTitle(SPStringManager.getInstance().getString("wifipay_protocol_user_title"));
            userProtocolList.add(protocol);
        }
        mUserProtocolList.setAdapter(new SPProtocolAdapter(getActivity(), userProtocolList));
        mUserProtocolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @AutoDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SPAutoTrackApi.trackListView(parent, view, position);
                // Tapping opens the protocol URL in the local browser and closes the dialog. A
                // null entry or an empty URL leaves the dialog open and does nothing.
                if (userProtocolList.get(position) != null) {
                    String url = userProtocolList.get(position).getUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    SPWebUtil.startLocalBrowser(getBaseActivity(), url);
                    dialog.dismiss();
                }
            }
        });
        dialog.getWindow().setContentView(view);
    }

}
