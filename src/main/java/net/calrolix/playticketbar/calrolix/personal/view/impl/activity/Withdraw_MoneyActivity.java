/*
 * Runs the cash-withdrawal screen. On bind it loads the user's withdrawal settings, balance and
 * first bank card, and it reloads them after a restart or a retry. The amount field is filtered to
 * two decimals and compared with the balance as the user types. Submit checks the amount against
 * the server limits and the balance, then either asks the user to bind Alipay or opens a
 * fee-confirmation dialog that hands off to a password dialog. The withdrawal request is sent only
 * when the shared withdraw flag is true, triggered by an activity result or an EventBus message.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.ocean.activity.BindAlipayActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.AddUserWithdrawBean;
import net.calrolix.playticketbar.calrolix.personal.bean.BankListSelectBean;
import net.calrolix.playticketbar.calrolix.personal.model.BankModel;
import net.calrolix.playticketbar.calrolix.personal.view.InputPasswordActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.VerifyPhoneBank;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.WithdrawCashDetail;
import net.calrolix.playticketbar.calrolix.store.pay.adapter.RechargeBankAdapter;
import net.calrolix.playticketbar.calrolix.store.pay.view.InputPasswardDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Withdraw_MoneyActivity extends BaseActivity {
    /**
     * Gate for addRequest: the activity-result and event paths send a request only while this is
     * true, and every outcome of addRequest resets it to false.
     */
    private boolean withdraw = false;
    private List<BankListSelectBean.BankCardList> listBank;
    /**
     * These defaults apply until getData replaces them with the server's amount limits.
     */
    private double exceedMaxBalance = 50000;
    private double exceedMinBalance = 0.00;
    private BankModel model;
    /**
     * Card id sent with the withdrawal request; it is set only by the event with code 10010.
     */
    private String bankId;
    /**
     * Account used by the confirmation dialog. It is filled from the first card in the list or a
     * pick in setDialog, and a null value blocks confirmation.
     */
    BankListSelectBean.BankCardList bankCardList;


    @Bind(R.id.im_banlogo)
    SimpleDraweeView im_banlogo;
    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.ll_bank)
    LinearLayout ll_bank;
    @Bind(R.id.moneyOutName)
    TextView moneyOutName;
    @Bind(R.id.selectOnclic)
    RelativeLayout selectOnclic;
    @Bind(R.id.monryNumber)
    EditText monryNumber;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.MyWanquanbi)
    TextView MyWanquanbi;
    @Bind(R.id.exceedMoney)
    TextView exceedMoney;
    @Bind(R.id.instructions)
    TextView instructions1;
    @Bind(R.id.showBalance)
    RelativeLayout showBalance;


    @Override
    public int getContentId() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @Bind fields here. bindView and the click handlers read those
        // views, so binding has to come first.
        ButterKnife.bind(this);

    }


    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy; onMessageEvent receives events only
        // between the two.
        EventBus.getDefault().register(this);
        TitleManager.showBlueTitle(this, "提现", null, -1, null, 0);
        setPricePoint(monryNumber);
        model = new BankModel();
        getRequest();
    }

    @OnClick({R.id.all, R.id.selectOnclic, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Copies the displayed balance into the amount field and moves the cursor to its end,
            // so any further typing appends.
            case R.id.all://全部提现
                monryNumber.setText(MyWanquanbi.getText().toString());
                Editable etext = monryNumber.getText();
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.selectOnclic://提现方式选择
                break;
            case R.id.submit://提现
                // Spaces are removed before checking. The checks then run in order: empty, below
                // the minimum, above the maximum, above the balance; the first failure shows a
                // toast and stops.
                String MoneyNum = monryNumber.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(MoneyNum)) {
                    ToastUtils.showShort(this, "请填写提现金额");
                    return;
                }
                if (Double.parseDouble(MoneyNum) < exceedMinBalance) {
                    ToastUtils.showLong(this, "提现金额不能小于" + (int) exceedMinBalance + "元");
                    return;
                }
                if (Double.parseDouble(MoneyNum) > exceedMaxBalance) {
                    ToastUtils.showLong(this, "提现金额不能大于" + (int) exceedMaxBalance + "元");
                    return;
                }
                if (Double.parseDouble(MoneyNum) > Double.parseDouble(MyWanquanbi.getText().toString())) {
                    ToastUtils.showLong(this, "提现金额不能大于余额");
                    return;
                }
                // A missing or zero binding status means no Alipay account is linked. The dialog's
                // confirm opens BindAlipayActivity, and only a nonzero status leads to the fee
                // dialog.
                if (UserManager.getInstance().getUser().getBindingStatus() == null || UserManager.getInstance().getUser().getBindingStatus() == 0) {
                    Log.e("2018.12.11", "" + UserManager.getInstance().getUser().getBindingStatus());
                    CustomDialog.showCustomMessageNoTileEdit2(mContext, "您未绑定支付宝，请前往绑定支付宝", "暂时不想", "立即前往", new DialogOnclick() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(mContext, BindAlipayActivity.class);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    setAlipayDialog(MoneyNum);
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 11001 a RESULT_OK reruns the withdrawal with the current amount if the
        // flag is set; any other result code clears the flag.
        if (requestCode == 11001) {
            if (resultCode == RESULT_OK) {
                String MoneyNum = monryNumber.getText().toString().replace(" ", "");
                if (withdraw) {
                    addRequest(bankId, MoneyNum);
                }
            } else {
                withdraw = false;
            }
        }
    }

    /**
     * Limits the amount input to two decimal places and normalizes a leading dot or zero.
     */
    public void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text to two digits after the dot. For example, "1.234" has its dot at
                // index 1 and 5 - 1 - 1 = 3 > 2, so it becomes "1.23". setText fires this watcher
                // again, and the shortened text passes unchanged.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // A leading zero must be followed by a dot: "05" is reset to "0" with the cursor
                // at 1, while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("abc", "sdsd" + s);
                // An empty or "." entry counts as 0. If the amount exceeds the displayed balance,
                // the over-limit hint replaces the balance row; otherwise the balance row is
                // shown.
                String ss = s.toString().replace(" ", "");
                Double moneyPay = 0d;
                if (!TextUtils.isEmpty(ss) && !ss.equals(".")) {
                    moneyPay = Double.parseDouble(ss);
                }
                if (moneyPay > Double.parseDouble(MyWanquanbi.getText().toString())) {
                    exceedMoney.setVisibility(View.VISIBLE);
                    showBalance.setVisibility(View.GONE);
                } else {
                    exceedMoney.setVisibility(View.GONE);
                    showBalance.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //获取银行列表
    private void getRequest() {
        // Shows the loading page first, then swaps it for the no-network, empty, error or content
        // page depending on the outcome.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        model.initAddUserWithdraw(new ApiCallBack<BankListSelectBean>() {
            @Override
            public void onSucc(BankListSelectBean bankListSelectBean) {
                // A null body shows the empty page, while onFail and any server message both show
                // the error page.
                if (bankListSelectBean != null) {
                    getData(bankListSelectBean);
                    showContentPage();
                } else {
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * Every exception page gets mOnRetryListener, so tapping retry calls getRequest again.
     */
    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    private void getData(BankListSelectBean bankListSelectBean) {
        // These server limits replace the defaults and are used by the submit checks.
        exceedMaxBalance = bankListSelectBean.getAmountMax();
        exceedMinBalance = bankListSelectBean.getAmountMin();
        instructions1.setText(TextUtils.isEmpty(bankListSelectBean.getInstructions()) ? "" : bankListSelectBean.getInstructions());
        listBank = bankListSelectBean.getBankCardList();
        // The balance is kept as text in this view, and the submit checks, the typing watcher and
        // the fee dialog all parse it back from there.
        MyWanquanbi.setText(bankListSelectBean.getUserAccount().getAvailableBalance() + "");
        // Shows the first card as the bank name with the last four digits of the card number, e.g.
        // card "6222001234" becomes "Name(1234)", and makes that card the default account.
        if (bankListSelectBean.getBankCardList() != null && bankListSelectBean.getBankCardList().size() > 0) {
            tv_bank_name.setText(bankListSelectBean.getBankCardList().get(0).getBankName() + "(" + bankListSelectBean.getBankCardList().get(0).getCardNo().substring(bankListSelectBean.getBankCardList().get(0).getCardNo().length() - 4, bankListSelectBean.getBankCardList().get(0).getCardNo().length()) + ")");

            FrecsoUtils.loadImage(bankListSelectBean.getBankCardList().get(0).getBankLogo(), im_banlogo);
            bankCardList = bankListSelectBean.getBankCardList().get(0);
        }
        if (bankListSelectBean.getBankCardList() != null) {
            bankListSelectBean.getBankCardList().size();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the settings and balance whenever the screen comes back to the front, so values
        // changed elsewhere are shown again.
        getRequest();
    }

    private void addRequest(String bankCardId, String MoneyNum) {
        // The loading overlay is shown before the network check, so the offline path must dismiss
        // it itself.
        LoadManager.showLoad(this, "正在提现中");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        // The request body carries only the amount string as typed (spaces removed) and the card
        // id.
        Map<String, String> params = new HashMap<>();
        params.put("amount", MoneyNum);
        params.put("bankCardId", bankCardId);
        model.addUserWithdraw(params, new ApiCallBack<AddUserWithdrawBean>() {
            @Override
            public void onSucc(AddUserWithdrawBean addUserWithdrawBean) {
                // On success the result is passed to WithdrawCashDetail and this screen finishes,
                // so the user can't go back to a form that was already submitted.
                ToastUtils.showShort(Withdraw_MoneyActivity.this, "提现成功");
                LoadManager.dismissLoad();
                withdraw = false;
                Intent intent = new Intent(Withdraw_MoneyActivity.this, WithdrawCashDetail.class);
                intent.putExtra("withdrawDetail", addUserWithdrawBean);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail() {
                withdraw = false;
                LoadManager.dismissLoad();
                withdraw = false;
                ToastUtils.showShort(Withdraw_MoneyActivity.this, "提现失败");
            }

            @Override
            public void onMessage(int code, String message) {
                withdraw = false;
                LoadManager.dismissLoad();
                withdraw = false;
                ToastUtils.showLong(Withdraw_MoneyActivity.this, message);
            }
        });
    }


    @Subscribe
    public void onMessageEvent(EventMsg eventMsg) {
        // Code 1008613 retries the pending withdrawal with the current amount, but only while the
        // flag is true.
        if (eventMsg.getCode() == 1008613) {
            String MoneyNum = monryNumber.getText().toString().replace(" ", "");
            if (withdraw) {
                addRequest(bankId, MoneyNum);
            }
        }
        if (eventMsg.getCode() == 10010) {
            // Code 10010 carries a chosen card: its id becomes bankId, and its name and full card
            // number are written to moneyOutName.
            bankId = "" + eventMsg.getBanList().getId().toString();
            moneyOutName.setText(eventMsg.getBanList().getBankName() + "(" + eventMsg.getBanList().getCardNo() + ")");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Builds a bottom-style dialog that lists the given cards; the "new card" row opens
     * InputPasswordActivity.
     */
    private void setDialog(final List<BankListSelectBean.BankCardList> data) {
        final Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        final LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.lay_select_bank_pay, null);
        ListView lv_bank = (ListView) root.findViewById(R.id.lv_bank);
        RelativeLayout rl_new_card = (RelativeLayout) root.findViewById(R.id.rl_new_card);
        ImageView select = (ImageView) root.findViewById(R.id.select0);
        rl_new_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InputPasswordActivity.class);
                startActivity(intent);
            }
        });

        RechargeBankAdapter adapter = new RechargeBankAdapter(mContext, data, "");
        lv_bank.setAdapter(adapter);
        lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row makes that card the account used for withdrawal, shows it with its
                // last four digits and logo in place of moneyOutName, and closes the dialog.
                bankCardList = data.get(position);
                moneyOutName.setVisibility(View.GONE);
                ll_bank.setVisibility(View.VISIBLE);
                tv_bank_name.setText(data.get(position).getBankName() + "(" + data.get(position).getCardNo().substring(data.get(position).getCardNo().length() - 4, data.get(position).getCardNo().length()) + ")");
                FrecsoUtils.loadImage(data.get(position).getBankLogo(), im_banlogo);
                mCameraDialog.dismiss();
            }
        });
    }


    private void setAlipayDialog(final String text1) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lay_alipay_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setView(view);
        alertDialog.show();
        // Formats with at least one integer digit and exactly two decimals, e.g. 0.7 becomes
        // "0.70".
        DecimalFormat df = new DecimalFormat("######0.00");
        final TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        Double takeOffByCharge;
        // The fee is 0.7% of the amount with a floor of 0.10: 100 gives 0.70, while 10 gives 0.07,
        // which is raised to 0.10.
        takeOffByCharge = Double.parseDouble(text1) * 0.007;
        if (takeOffByCharge <= 0.10) {
            takeOffByCharge = 0.10;
        }
        // When the amount plus the fee reaches the balance, the fee is taken out of the amount
        // shown instead. With balance 100 and amount 100, 100.70 >= 100, so it shows 99.30; with
        // balance 200 it shows the typed "100" unchanged.
        if (Double.parseDouble(text1) + takeOffByCharge >= Double.parseDouble(MyWanquanbi.getText().toString())) {
            tv_count.setText("¥  " + df.format(Double.parseDouble(MyWanquanbi.getText().toString()) - takeOffByCharge));
        } else {
            tv_count.setText("¥  " + text1);
        }
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        TextView tv_takeOff = (TextView) view.findViewById(R.id.tv_takeOff);
        tv_takeOff.setText("额外扣除¥  " + df.format(takeOffByCharge) + "手续费");
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Withdraw_MoneyActivity.this, VerifyPhoneBank.class);

                intent.putExtra("isWithdraw", "1");
                //1:银行卡;3:支付宝;4:微信
                String payType = "";
                // The check runs inside the click, so the dialog stays open and the user only sees
                // a toast when no account has been loaded or picked.
                if (bankCardList == null) {
                    ToastUtils.showShort(Withdraw_MoneyActivity.this, "暂无可用的提现账户");
                    return;
                }
                // Card type 1 maps to bank card, 3 to Alipay and 4 to WeChat; any other type
                // leaves payType empty.
                switch (bankCardList.getCardType()) {
                    case 1:
                        payType = "bankCard";
                        break;
                    case 3:
                        payType = "alipay";
                        break;
                    case 4:
                        payType = "wx";
                        break;
                }
                String bankCardNo = bankCardList.getCardNo();
                String realName = bankCardList.getHolderName();
                String mobile = UserManager.getInstance().getUser().getUsername();
                String bankCode = bankCardList.getBankCode();
                InputPasswardDialog dialog = new InputPasswardDialog(Withdraw_MoneyActivity.this, false, "2", "提现", bankCardNo, realName, mobile, payType, bankCode);

                // The amount passed on is the dialog's displayed value with its currency prefix
                // removed, so it may be the fee-reduced amount rather than the typed one.
                dialog.setDialog(intent, tv_count.getText().toString().replace("¥  ", ""), "");
            }
        });
    }

    //==================================提示暂无网络的弹窗，可以重新刷新=====================================
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            getRequest();
        }
    };
}
