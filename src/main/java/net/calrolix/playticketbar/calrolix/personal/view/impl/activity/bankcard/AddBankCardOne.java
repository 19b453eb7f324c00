/*
 * Lets the user enter a bank card number for the logged-in holder and submits it, with the holder
 * name prefilled from the user record, to BankModel for checking. The submit button stays disabled
 * and greyed until the card field holds text, and a TextWatcher switches its state on each edit.
 * onClick checks that both values are non-empty once spaces are removed. verificationPhone then
 * shows a loading dialog, checks connectivity and calls the model, and a non-null CardNo result
 * opens AddBankCardInformation with the result as an extra. Each callback path dismisses the
 * loading dialog.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.Clear_RongDivision_EditText;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.CardNo;
import net.calrolix.playticketbar.calrolix.personal.model.BankModel;

public class AddBankCardOne extends BaseActivity {
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.cardNumber)
    Clear_RongDivision_EditText cardNumber;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.tv_about)
    TextView tv_about;
    private BankModel model;

    @Override
    public int getContentId() {
        return R.layout.activity_add_bank_card_one;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        TitleManager.showDefaultTitle(this, "添加银行卡");
        // The ID name is preferred; the true name is used only when the ID name is null.
        if (UserManager.getInstance().getUser().getIdName()==null){
            name.setText(UserManager.getInstance().getUser().getTruename().toString());
        }else {
            name.setText(UserManager.getInstance().getUser().getIdName().toString());
        }
        tv_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showLong(AddBankCardOne.this,"点击了了解安全保障按钮");
            }
        });
        // Submit starts in the disabled look because the card field is empty when the screen
        // opens; afterTextChanged is what enables it later.
        submit.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
        submit.setTextColor(getResources().getColor(R.color.black1));
        submit.setEnabled(false);
        cardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-zero length, even a single character, enables submit; no card format
                // check happens here.
                if (s.length()>0){
                    submit.setEnabled(true);
                    submit.setBackgroundResource(R.drawable.button_circular_bead_blue2);
                    submit.setTextColor(getResources().getColor(R.color.white));
                }else {
                    submit.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
                    submit.setTextColor(getResources().getColor(R.color.black1));
                    submit.setEnabled(false);
                }
            }
        });
        model=new BankModel();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Handles both the mes info icon and submit; the view binder attaches this one method to both
     * ids.
     */
    @OnClick({R.id.mes,R.id.submit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.mes:
                CustomDialog.showCustomRightMessageTileEdit2(AddBankCardOne.this, "持卡人说明", "为保证账户资金安全，只能绑定认证用户本人的银行卡。", "确认");
                break;
            case R.id.submit:
                // Spaces are removed from both values before the emptiness check, so a field
                // holding only spaces counts as empty: "  " becomes "" and triggers the prompt
                // toast.
                String card=cardNumber.getText().toString().replace(" ","");
                String holderName=name.getText().toString().replace(" ","");
             if (!TextUtils.isEmpty(card)&&!TextUtils.isEmpty(holderName)){
                 // The holder name goes first and the card number second, matching the parameter
                 // order.
                 verificationPhone(holderName,card);
             }else {
                 ToastUtils.showShort(AddBankCardOne.this,"请输入银行卡号和持卡人姓名");
             }
                break;
        }
    }

    /**
     * 验证银行卡号与持卡人姓名
     * @param cardNo   银行卡号
     * @param holderName   持卡人姓名
     */
    private void verificationPhone(String holderName,String cardNo) {
        // The loading dialog is shown before the connectivity check, so the offline branch must
        // dismiss it itself before returning.
        LoadManager.showLoad(this, "正在验证银行卡信息");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(AddBankCardOne.this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        // Both values travel in the single map passed to modifiyCardNo, under the keys cardNo and
        // holderName.
        headMap.put("cardNo", cardNo);
        headMap.put("holderName", holderName);
        model.modifiyCardNo(headMap, new ApiCallBack<CardNo>() {
            @Override
            public void onSucc(CardNo cardNo) {
                // A null result leaves the user on this screen; only the dialog is dismissed.
                if (cardNo!=null){
                    Intent i = new Intent(AddBankCardOne.this, AddBankCardInformation.class);
                    // CardNo is placed in the intent as an extra, so it must be Serializable or
                    // Parcelable for putExtra to accept it.
                    i.putExtra("CardNo",cardNo);
                    startActivity(i);
                }
                LoadManager.dismissLoad();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            // The server code and message are not shown; the dialog closes and the screen stays as
            // it is.
            @Override
            public void onMessage(int code, String info) {
                LoadManager.dismissLoad();
            }
        });
    }



}
