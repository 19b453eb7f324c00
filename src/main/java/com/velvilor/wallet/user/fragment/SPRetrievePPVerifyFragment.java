/*
 * Takes a user's identity data for one bank card passed in the arguments, checks it with the
 * server and then hands it to the SMS step of retrieving the payment password. When created, it
 * starts a user-info query whose reply fills the name hint. The view then wires a virtual keyboard
 * for the numeric fields and a watcher that controls the next button. Tapping next sends the card,
 * ID and mobile in a reset request. Only on success are those values and the reply's requestNo
 * bundled and switched to the SMS fragment. Other clicks open explanatory alerts or a one-entry
 * protocol dialog.
 */
package com.velvilor.wallet.user.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bindcard.adapter.SPProtocolAdapter;
import com.velvilor.wallet.bindcard.bean.SPBankCard;
import com.velvilor.wallet.bindcard.bean.SPBankProtocolBO;
import com.velvilor.wallet.bizbase.helper.SPHostAppHelper;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.other.SPStringManager;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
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
import com.velvilor.wallet.user.bean.SPRetrievePwdSmsBean;
import com.velvilor.wallet.user.request.SPResetPwdReq;
import com.velvilor.wallet.user.response.SPResetPPPreResp;

import java.util.ArrayList;

/**
 * 身份信息校验页
 */
public class SPRetrievePPVerifyFragment extends SPBaseFragment implements View.OnClickListener {

    private SPEditTextView mCardNumber;
    private SPEditTextView mReserveName;
    private SPEditTextView mReserveNumber;
    private SPEditTextView mReserveMobile;
    private TextView mPromptBtn;
    private Button mBtnNext;
    /**
     * Read once in onCreate; initView reads cardNo and both getVerifyCode paths read agreementNo
     * from it without null checks, so it must be set before the view is built.
     */
    protected SPBankCard mCardInfo;
    private SPCheckBox mAgreePro;
    private SPTwoTextView mIdentity;
    private SPVirtualKeyboardView mVirtualKeyboardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry an SPBankCard under "card_info"; a missing bundle or key leaves
        // nothing to guard the later reads.
        mCardInfo = (SPBankCard) getArguments().getSerializable("card_info");
        // Starts before the view exists. Its reply fills the name hint on mReserveName, which is
        // assigned only in onViewCreated, and is dropped while there is no such view.
        queryInfo();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title comes from the host activity's resources, so it is set once the activity
        // exists rather than in onCreate.
        getBaseActivity().setTitleContent(getBaseActivity().getResources().getString(R.string.wifipay_retrieve_pp_verify_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_fragment_retrieve_pp_verify);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCardNumber = (SPEditTextView) view.findViewById(R.id.wifipay_pp_card_number);
        mReserveName = (SPEditTextView) view.findViewById(R.id.wifipay_pp_card_reserve_name);
        mReserveNumber = (SPEditTextView) view.findViewById(R.id.wifipay_pp_card_reserve_credentials_number);
        mReserveMobile = (SPEditTextView) view.findViewById(R.id.wifipay_pp_card_reserve_mobile);
        mPromptBtn = (TextView) view.findViewById(R.id.wifipay_pp_prompt_text);
        mBtnNext = (Button) view.findViewById(R.id.wifipay_pp_retrieve_btn_next);// 下一步

        // The prompt text comes from the string manager; a click on it opens the protocol dialog
        // through onClick.
        mPromptBtn.setText(SPStringManager.getInstance().getString("wifipay_pay_prompt"));
        SPThemeHelper.setButtonBackGround(mBtnNext);
        SPThemeHelper.setButtonTextColor(mBtnNext);

        View noteView = view.findViewById(R.id.wifipay_retrieve_note);
        View phoneInfoView = view.findViewById(R.id.wifipay_retrieve_phoneinfo);

        mAgreePro = (SPCheckBox) view.findViewById(R.id.wifipay_agree_protocol);
        mIdentity = (SPTwoTextView) view.findViewById(R.id.wifipay_pp_card_reserve_id_card);
        mIdentity.setTextColor(getResources().getColor( R.color.wifipay_color_576b95));


        mVirtualKeyboardView = (SPVirtualKeyboardView) view.findViewById(R.id.wifipay_bottom_virtual_keyboard);
        View bottomSpaceView = view.findViewById(R.id.wifipay_transfer_bottom_space);
        ScrollView contentScrollview = (ScrollView) view.findViewById(R.id.wifipay_retrieve_pp_scroll_view);
        // Reserves a blank strip at the bottom sized by the scroll helper, so the form can scroll
        // clear of the virtual keyboard when it shows.
        SPTransferScrollUtil scrollUtil = new SPTransferScrollUtil(getBaseActivity());
        scrollUtil.setSpaceHeight();
        scrollUtil.setBottomSpace(bottomSpaceView, scrollUtil.getSpaceHeight());
        // The name field is only registered with setEditTextHide. The other three fields are
        // barred from the system keyboard and bound to the virtual one, with BANKCARD for the card
        // and the mobile and ID for the ID number.
        mVirtualKeyboardView.setEditTextHide(mReserveName.getEditText());
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mCardNumber.getEditText());
        mVirtualKeyboardView.setEditTextClick(mCardNumber.getEditText(), SPVirtualKeyBoardFlag.BANKCARD);
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mReserveNumber.getEditText());
        mVirtualKeyboardView.setEditTextClick(mReserveNumber.getEditText(), SPVirtualKeyBoardFlag.ID);
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mReserveMobile.getEditText());
        mVirtualKeyboardView.setEditTextClick(mReserveMobile.getEditText(), SPVirtualKeyBoardFlag.BANKCARD);
        // Registered after the fields are bound, with the same space height as above, so the
        // scroll view and bottom strip react when the virtual keyboard shows or hides.
        scrollUtil.listenerVirtualKeyboardVisible(mVirtualKeyboardView, contentScrollview, scrollUtil.getSpaceHeight(), bottomSpaceView);
        noteView.setOnClickListener(this);
        phoneInfoView.setOnClickListener(this);

        // The watcher is tied to the next button and given all four fields and the agreement box;
        // the name and mobile fields also carry their info views.
        SPTextCheckWatcher textWatcher = new SPTextCheckWatcher(mBtnNext);
        textWatcher.addEditText(mCardNumber.getEditText());
        textWatcher.addEditText(mReserveName.getEditText(), noteView);
        textWatcher.addEditText(mReserveNumber.getEditText());
        textWatcher.addEditText(mReserveMobile.getEditText(), phoneInfoView);
        textWatcher.addCheckBox(mAgreePro);
        initView();
    }

    private void initView() {
        // The hint is built from the card's cardNo, so the user sees which card the number must
        // match.
        String hint = getResources().getString(R.string.wifipay_hint_card_number, mCardInfo.cardNo);
        mCardNumber.setHint(hint);
        mCardNumber.requestFocus();
        // The card field gets spaces added while typing, which is why every read of it below
        // strips " " before sending.
        SPUtil.bankCardNumAddSpace(mCardNumber.getEditText());
        mBtnNext.setOnClickListener(this);
        mPromptBtn.setOnClickListener(this);
        // The box starts checked only when the cached config says signProtocolCheck is "1"; "0" or
        // any other value unchecks it. With no config or no resultObject, its state is left as the
        // layout set it.
        SPHomeConfigResp config = SPCacheUtil.getInstance().getConfig();
        if(config != null && config.resultObject != null){
            String signProtocolCheck = config.resultObject.signProtocolCheck;
            if(!TextUtils.isEmpty(signProtocolCheck) && "1".equals(signProtocolCheck)){
                mAgreePro.setCheckStatus(true);
            }else{
                mAgreePro.setCheckStatus(false);
            }
        }
    }

    /**
     * Shows progress until either callback dismisses it. The local certNo holds the card number
     * with spaces removed and is sent as cardNo, while the ID field's text is sent as certNo.
     */
    private void getVerifyCode() {
        showProgress();
        String cardNumber = mCardNumber.getText();
        String certNo = cardNumber.replace(" ", "");
        SPResetPwdReq req = new SPResetPwdReq();
        req.addParam("agreementNo", mCardInfo.agreementNo);
        req.addParam("certNo", mReserveNumber.getText());
        req.addParam("cardNo", certNo);
        req.addParam("mobile", mReserveMobile.getText());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPResetPPPreResp>() {
            @Override
            public void onSuccess(@NonNull SPResetPPPreResp result, Object tag) {
                dismissProgress();
                // Progress is dismissed first so it never stays up; a fragment no longer attached
                // stops here and does not switch pages.
                if (!isAdded()) {
                    return;
                }
                // The bean carries what the SMS page needs: the same four values so it can resend
                // this request, and the reply's requestNo for checking the code.
                SPRetrievePwdSmsBean bean = new SPRetrievePwdSmsBean();
                bean.setAgreementNo(mCardInfo.agreementNo);
                bean.setCardNo(mCardNumber.getText().replace(" ", ""));
                bean.setCertNo(mReserveNumber.getText());
                bean.setMobile(mReserveMobile.getText());
                bean.setRequestNo(result.resultObject.requestNo);
                Bundle bundle = new Bundle();
                bundle.putSerializable("EXTRA_RETRIEVE_PWD", bean);
                // The key "EXTRA_RETRIEVE_PWD" must match the one the SMS fragment reads in
                // onCreate.
                onSwitch(R.id.wifipay_fragment_pp_sms, bundle);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                dismissProgress();
                // Returning false leaves the error to the callback's default handling; nothing is
                // shown here.
                return false;
            }
        });
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_pp_retrieve_btn_next) {
            getVerifyCode();
        } else if (v.getId() == R.id.wifipay_pp_prompt_text) {
            showProtocolDialog();
        } else if (v.getId() == R.id.wifipay_retrieve_note) {
            // The card-holder note opens a plain alert with one acknowledge button.
            alert(SPResourcesUtil.getString(R.string.wifipay_cardholders_that),
                    SPResourcesUtil.getString(R.string.wifipay_band_card_note),
                    SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), null, null, null);
        } else if (v.getId() == R.id.wifipay_retrieve_phoneinfo) {
            // Inflated with no parent because alertView places it in the dialog itself.
            View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.wifipay_mobile_phone_description, null);
            alertView(SPResourcesUtil.getString(R.string.wifipay_phone_numble_that), SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), null, view);
        }
    }

    private void showProtocolDialog() {
        // The dialog is shown first and its window content replaced last, since content put into
        // an AlertDialog window before show() is replaced by the dialog's own layout.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.protocol_dialog_style).create();
        dialog.show();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wifipay_view_protocol, null);
        ListView lvProtocol = (ListView) view.findViewById(R.id.lv_user_protocol);
        final ArrayList<SPBankProtocolBO> userProtocolList = new ArrayList<>();
        SPBankProtocolBO bo = new SPBankProtocolBO();
        // The list always holds a single entry whose URL depends on which host app is running.
        if(SPHostAppHelper.isLX()){
            bo.setUrl("https://ebinfo.wallet.example/protocol/lxagreement.html");
        }else{
            bo.setUrl("https://annimg02.wallet.example/annstatic/inst.html");
        }
        userProtocolList.add(bo);

        lvProtocol.setAdapter(new SPProtocolAdapter(getActivity(), userProtocolList));
        lvProtocol.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @AutoDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SPAutoTrackApi.trackListView(parent, view, position);
                // Null entries are skipped, and an empty URL returns while leaving the dialog
                // open. Only a usable URL opens the browser and closes the dialog.
                if (userProtocolList.get(position) != null) {
                    String url = userProtocolList.get(position).getUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    SPWebUtil.startLocalBrowser(getActivity(), url);
                    dialog.dismiss();
                }
            }
        });
        dialog.getWindow().setContentView(view);
    }

    /**
     * Asks for user info without payment tools; the only use of the reply is the name hint.
     */
    private void queryInfo() {
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        req.addParam("isNeedPaymentTool", "N");
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(@NonNull SPHomeCztInfoResp result, Object tag) {
                dismissProgress();
                // A reply that comes before the view exists or after the fragment has left its
                // activity has no field to fill.
                if (mReserveName == null || !isAdded()) {
                    return;
                }
                // The hint shows the part of trueName that SPUtil.getTruenameEnd returns, as a cue
                // to the name the user must type.
                mReserveName.setHint(getResources().getString(R.string.wifipay_hint_card_realname, SPUtil.getTruenameEnd(result.resultObject.trueName)));
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                dismissProgress();
                return false;
            }
        });
    }
}
