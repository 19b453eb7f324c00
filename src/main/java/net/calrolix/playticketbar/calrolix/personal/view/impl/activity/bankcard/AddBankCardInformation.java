/*
 * Collects the reserved phone number, an optional ID number and agreement consent for a bank card
 * received as the CardNo extra, then opens VerifyPhoneBank with them. bindView fills the labels
 * from the CardNo and shows the ID row only when the logged-in user has no stored ID number. It
 * also shows the credit-card row unless the card type is "1". Events of type 1002 replace bankId
 * and bankTypeBean and reset those rows. phoneEditType and tongyiType, kept current by the phone
 * watcher and the agreement toggle, decide what the clear icon and submit do.
 * authenticationRequest sends the card fields through BankModel.saveBankCard and opens
 * VerifyPhoneBank with the returned card id.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;
import net.calrolix.playticketbar.calrolix.personal.bean.BankTypeBean;
import net.calrolix.playticketbar.calrolix.personal.bean.CardNo;
import net.calrolix.playticketbar.calrolix.personal.model.BankModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加银行卡
 */

public class AddBankCardInformation extends BaseActivity {

    @Bind(R.id.banckType)
    LinearLayout banckType;
    @Bind(R.id.creditCard)
    LinearLayout creditCard;
    @Bind(R.id.clear)
    ImageView clear;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.timeSelect)
    LinearLayout timeSelect;
    @Bind(R.id.nameType)
    TextView nameType;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.identityCard)
    EditText identityCard;
    @Bind(R.id.fistbank)
    LinearLayout fistbank;
    @Bind(R.id.tongyi)
    LinearLayout tongyi;
    @Bind(R.id.tv_argee)
    TextView tv_argee;
    @Bind(R.id.tv_bankname)
    TextView tv_bankname;

    /**
     * Agreement consent: it starts true in bindView, tongyi clicks flip it, and submit stops with
     * a toast while it is false.
     */
    private boolean tongyiType;
    // 信用卡的有效期选择
    private TimePickerView pvTime;

    /**
     * Null until a type-1002 event arrives; submit accepts either this or a non-empty bankId.
     */
    private BankTypeBean bankTypeBean;
    /**
     * Holds the logged-in user's stored ID card number; when it is empty the ID row is shown and
     * submit requires a typed ID number.
     */
    private String nickName;
    /**
     * True while the phone field has any text; decides what the clear icon does.
     */
    private boolean phoneEditType;
    private BankModel model;

    /**
     * bindView sets this from getBankId(). A type-1002 event replaces it with the chosen type id.
     */
    private String bankId;
    /**
     * The CardNo extra from the launching intent; it supplies the bank name, holder name, card
     * type and bank id, and is passed on to VerifyPhoneBank.
     */
    private CardNo cardno;

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        // Registering is what lets onMessageEvent receive type-1002 events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tv_argee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement page is opened with only a title extra.
                Intent webview = new Intent(mContext,MainWebViewActivity.class);
                webview.putExtra("title", "用户协议");
                mContext.startActivity(webview);
            }
        });
        // The flag and the checkbox image start in the agreed state and must change together, as
        // in the tongyi branch.
        tongyiType = true;
        imageView.setImageResource(R.drawable.selected_frame);

        cardno = (CardNo) getIntent().getSerializableExtra("CardNo");
        bankId = cardno.getBankId();

        nameType.setText("储蓄卡");
        tv_bankname.setText(cardno.getBankname());
        name.setText(cardno.getHolderName());

        // Controls fistbank visibility here, and the ID check and the choice of idCard value in
        // submit.
        nickName = UserManager.getInstance().getUser().getIdCard();
        if(TextUtils.isEmpty(nickName)){
            fistbank.setVisibility(View.VISIBLE);
        }else {
            fistbank.setVisibility(View.GONE);
        }
        if(cardno != null){
            // Card type "1" hides creditCard, the same rule onMessageEvent applies to event code
            // 1.
            if(cardno.getCardType().equals("1")){
                creditCard.setVisibility(View.GONE);
            }else {
                creditCard.setVisibility(View.VISIBLE);
            }
        }

        TitleManager.showDefaultTitle(this, "添加银行卡信息");

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing the first digit switches the icon to delete and sets
                // phoneEditType; erasing the last digit restores the hint icon and clears the
                // flag.
                if(s.length() > 0 ){
                    clear.setImageResource(R.drawable.icon_delete);
                    phoneEditType = true;
                }else {
                    clear.setImageResource(R.drawable.tishi);
                    phoneEditType = false;
                }
            }
        });
        model = new BankModel();

        // Builds pvTime now, because the timeSelect click calls pvTime.show() without a null
        // check.
        timeSelect();
    }

    @OnClick({R.id.banckType,R.id.clear,R.id.submit,R.id.timeSelect,R.id.tongyi})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.banckType:
                Intent intent = new Intent(AddBankCardInformation.this,SelectBankCardType.class);
                // Only the current bankId is sent, and startActivity returns no result; bankId
                // changes here only through type-1002 events in onMessageEvent.
                intent.putExtra("bankId",bankId);
                startActivity(intent);
                break;
            case R.id.submit:
                // 下一步
                String trim = phone.getText().toString().replace(" ", "");
                String trim2 = identityCard.getText().toString().replace(" ", "");
                if(TextUtils.isEmpty(trim)){
                    ToastUtils.showShort(AddBankCardInformation.this,"请输入预留手机号码");
                    return;
                }
                // Passes whenever bankId is non-empty, which bindView sets from cardno, even if no
                // event has set bankTypeBean.
                if(TextUtils.isEmpty(bankId) && bankTypeBean == null){
                    ToastUtils.showShort(AddBankCardInformation.this,"请选择您的银行卡类型");
                    return;
                }
                // A typed ID number is required only when the user has no stored one, matching the
                // fistbank row's visibility.
                if(TextUtils.isEmpty(nickName) && TextUtils.isEmpty(trim2)){
                    ToastUtils.showShort(AddBankCardInformation.this,"请输入证件号码");
                    return;
                }

                if (!tongyiType) {
                    ToastUtils.showShort(AddBankCardInformation.this,"请同意用户协议!");
                    return;
                }

                Intent verification = new Intent(AddBankCardInformation.this,VerifyPhoneBank.class);
                verification.putExtra("card",cardno);
                // The raw text is sent with its spaces, unlike the stripped value used for the
                // check.
                verification.putExtra("phone",phone.getText().toString());

                // An empty typed ID can only reach this point when nickName is non-empty, so the
                // stored ID card number is sent instead.
                if ("".equals(trim2)){
                    verification.putExtra("idCard", UserManager.getInstance().getUser().getIdCard());
                }else {
                    verification.putExtra("idCard",trim2);
                }

                startActivity(verification);
                break;
            case R.id.clear:
                // 清楚手机号
                if(phoneEditType){
                    phone.setText("");
                }else {
                    // With an empty field, the same icon opens a help dialog about the reserved
                    // phone number instead.
                    CustomDialog.showCustomRightMessageTileEdit2(AddBankCardInformation.this, "手机号说明", "银行预留的手机号码是办理银行卡时所填写的手机号码。没有预留、手机号码忘记或者已停用，请联系银行客户更新处理。" +
                            "大陆手机号为11位数字，非大陆手机号为“国家代码-手机号码”形式。", "确认");
                }
                break;
            case R.id.timeSelect:
                // 选择时间
                pvTime.show();
                break;
            case R.id.tongyi:
                // 同意用户协议
                if(tongyiType){
                    tongyiType = false;
                    imageView.setImageResource(R.drawable.unselected_frame);
                }else {
                    tongyiType = true;
                    imageView.setImageResource(R.drawable.selected_frame);
                }
                break;
        }
    }
    @Subscribe
    public void onMessageEvent(EventMsg msg) {
        // Events of other types are ignored; code 1 hides creditCard and any other code shows it.
        if (msg.getType() == 1002) {
            if (msg.getCode() == 1) {
                //储蓄卡
                creditCard.setVisibility(View.GONE);
            } else {
                //信用卡
                creditCard.setVisibility(View.VISIBLE);
            }
            String typeName = msg.getMsg();
            bankTypeBean = msg.getBankType();
            // Replaces the bankId taken from cardno; an id of 5 becomes the string "5".
            bankId = bankTypeBean.getId()+"";
            nameType.setText(typeName);
        }
    }



    private void timeSelect() {
        // Picks only a year and a month; the chosen date is formatted by getTime into the time
        // label.
        pvTime = new TimePickerView(AddBankCardInformation.this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                time.setText(getTime(date));
            }
        });
    }

    //格式化日期
    public String getTime(Date date) {
        // The pattern gives a two-digit month, a slash with spaces around it and a four-digit
        // year, in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("MM / yyyy");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep the destroyed activity registered and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs AddBankCardInformation$$ViewBinder.bind, which fills the @Bind fields and attaches
        // the click listeners that onClick relies on.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_add_bank_card_information;
    }

    /**
     * Shows a loading dialog, then sends the card fields to BankModel.saveBankCard; every exit
     * path dismisses the dialog, including the no-network return.
     */
    private void authenticationRequest(final String phoneNumber,String idCard){
        LoadManager.showLoad(AddBankCardInformation.this,"正在添加银行卡中");

        if (!NetWorkUtil.isNetWorkConnected(AddBankCardInformation.this)) {
            ToastUtils.showShort(AddBankCardInformation.this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        Map<String,String> map = new HashMap<>();


                map.put("idCard",bankId);
                map.put("cardNo",bankId);

        //持卡人姓名
        map.put("holderName",cardno.getHolderName());
        // reservePhone is the raw field text, spaces included.
        map.put("reservePhone",phone.getText().toString());
        map.put("cardType",cardno.getCardType());
        model.saveBankCard(map, new ApiCallBack<BankCard>() {
            @Override
            public void onSucc(BankCard data) {
                // A null card still dismisses the dialog but opens nothing; otherwise the card id
                // is passed on as a string together with phoneNumber.
                if(data != null){
                    Intent bankCard = new Intent(AddBankCardInformation.this,VerifyPhoneBank.class);
                    bankCard.putExtra("cardId",data.getCardId()+"");
                    bankCard.putExtra("phone",phoneNumber);
                    startActivity(bankCard);
                }
                LoadManager.dismissLoad();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int errCode, String errMes) {
                // Error code 1002 shows a dialog whose confirm callback opens CardErrorHint; every
                // other code goes to Util.requestFail.
                if(errCode == 1002){
                    CustomDialog.showCustomMessageNoTileEdit2(AddBankCardInformation.this,
                            "您的银行卡添加失败，请核对卡号和持卡人后再试", "确定", "查看解决方案",
                            new DialogOnclick() {
                        @Override
                        public void confirm() {
                            startActivity(new Intent(AddBankCardInformation.this,CardErrorHint.class));
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    LoadManager.dismissLoad();
                }else{
                    Util.requestFail(errCode,errMes);
                    LoadManager.dismissLoad();
                }
            }
        });
    }
}
