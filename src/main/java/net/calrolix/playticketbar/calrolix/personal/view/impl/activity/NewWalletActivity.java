/*
 * Runs the wallet screen, which loads the account balance and bank card list through MoneyModel
 * and shows a loading, no-network, error or content page. bindView wires every click to onClick
 * and starts the first fetch; onRestart fetches again, and onResume rebuilds the pay-password
 * popup menu. The balance is cached in shared preferences under "wanquanbi", and its shown or
 * hidden state is stored under "isShow", which the fetch and the eye icon both read and write.
 * Entry to withdraw, transfer and password screens depends on the user's id-card status, password
 * status and the fetched card list.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.MyShowPopWindow;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.ocean.activity.TransferChooseFriendActivity;
import net.calrolix.playticketbar.calrolix.ocean.activity.WealthShowActivity;
import net.calrolix.playticketbar.calrolix.ocean.activity.gaode.SetTrunkParamsActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO;
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;
import net.calrolix.playticketbar.calrolix.personal.bean.PopWindowItmBean;
import net.calrolix.playticketbar.calrolix.personal.model.MoneyModel;
import net.calrolix.playticketbar.calrolix.personal.view.InputPasswordActivity;
import net.calrolix.playticketbar.calrolix.personal.view.ValidateIdentityActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCard;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardOne;
import net.calrolix.playticketbar.calrolix.store.pay.view.SearchPeopleTransfer;

public class NewWalletActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_wealth)
    TextView tv_wealth;
    @Bind(R.id.im_zhenyan)
    ImageView im_zhenyan;
    @Bind(R.id.tv_chongzhi)
    TextView tv_chongzhi;
    @Bind(R.id.tv_tixian)
    TextView tv_tixian;
    @Bind(R.id.ll_zhangdanmingxi)
    RelativeLayout ll_zhangdanmingxi;
    @Bind(R.id.ll_yinhangka)
    RelativeLayout ll_yinhangka;
    @Bind(R.id.ll_pengyou)
    RelativeLayout ll_pengyou;
    @Bind(R.id.ll_ninenine)
    RelativeLayout ll_ninenine;


    @Bind(R.id.ll_zichangaikuan)
    RelativeLayout ll_zichangaikuan;

    /**
     * Created in bindView just before the first jsonRequest; jsonRequest calls it without a null
     * check, so that order has to be kept.
     */
    private MoneyModel model;
    //提现
    private String isWithdraw;

    private ImageButton img_webview_left;
    private ImageView img_webview_right;

    /**
     * Starts empty, so the withdraw check treats the user as having no cards until a fetch
     * succeeds; after that it is replaced by the response's list, which may be null.
     */
    List<BankCard> bankCardList = new ArrayList<>();
    @Override
    public int getContentId() {
        return R.layout.activity_newwallet;
    }
    /**
     * Rebuilt by right() on every onResume; the right header icon shows whatever instance was
     * built last.
     */
    private MyShowPopWindow myShowPopWindow ;
    private List<PopWindowItmBean> popDataList = new ArrayList<>();

    /**
     * Used by the exception page: a retry switches back to the loading state and repeats the whole
     * fetch.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionView(LoadingState.STATE_LOADING);
            jsonRequest();
        }
    };
    private void showExceptionView(LoadingState stateLoading) {
        showExceptionPage(mOnRetryListener,stateLoading);
    }
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getTitleId() {
        return R.layout.lay_new_wallet_title;
    }



    @Override
    public void bindView(Bundle savedInstanceState) {
        // The two header buttons sit in the title layout (getTitleId) and have no @Bind, so they
        // are looked up by hand from mRootView.
        img_webview_left = (ImageButton) mRootView.findViewById(R.id.img_webview_left);
        img_webview_right = (ImageView) mRootView.findViewById(R.id.img_webview_right);

        img_webview_left.setOnClickListener(this);
        img_webview_right.setOnClickListener(this);
        im_zhenyan.setOnClickListener(this);
        tv_chongzhi.setOnClickListener(this);
        tv_tixian.setOnClickListener(this);
        ll_zhangdanmingxi.setOnClickListener(this);
        ll_yinhangka.setOnClickListener(this);
        ll_ninenine.setOnClickListener(this);
        ll_pengyou.setOnClickListener(this);
        ll_zichangaikuan.setOnClickListener(this);
        // The model has to exist before jsonRequest runs, because the request is sent through it.
        model = new MoneyModel();

        jsonRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_zhenyan: {
                // The text "***" marks a hidden balance. Unhiding restores the cached "wanquanbi"
                // value instead of fetching again, and falls back to "0.00" if nothing is cached.
                // The choice is saved as "1" (shown) or "0" (hidden) so that getData can keep it
                // on the next load.
                if ("***".equals(tv_wealth.getText().toString())) {
                    tv_wealth.setText(SharedPreferencesUtils.getString(NewWalletActivity.this, "wanquanbi", "0.00"));
                    im_zhenyan.setImageDrawable(getResources().getDrawable(R.drawable.zhengyan));
                    SharedPreferencesUtils.saveString(NewWalletActivity.this, "isShow", "1");
                } else {
                    tv_wealth.setText("***");
                    im_zhenyan.setImageDrawable(getResources().getDrawable(R.drawable.biyan));
                    SharedPreferencesUtils.saveString(NewWalletActivity.this, "isShow", "0");
                }
                break;
            }
            case R.id.img_webview_left:
                finish();
                break;
            case R.id.img_webview_right:
                myShowPopWindow.showPopupWindow(img_webview_right);
                break;
            case R.id.tv_chongzhi: {
                Intent intent = new Intent(NewWalletActivity.this, RechargeActivity.class);
                // Passes on whatever the label shows, so this is "***" while the balance is
                // hidden; 1111 is the request code.
                intent.putExtra("wanquanbi", tv_wealth.getText().toString());
                startActivityForResult(intent, 1111);
                break;
            }
            case R.id.tv_tixian:
                // Withdrawal needs a non-empty id card and at least one bank card. For example,
                // before any fetch succeeds the list is still empty, so the bind-card dialog
                // appears even for users who do have cards.
                if ("".equals(UserManager.getInstance().getUser().getIdCard()) || bankCardList == null || bankCardList.size() == 0) {
                    CustomDialog.showCustomMessageNoTileEdit2(mContext, "您未绑定银行卡，暂不能提现，请前往绑定银行卡", "暂时不想", "立即前往", new DialogOnclick() {
                        @Override
                        public void confirm() {
                            // A password status of 0 means no pay password is set. The user is
                            // sent to set one first (isSetting = "1"); otherwise they go straight
                            // to adding a card.
                            if (UserManager.getInstance().getUser().getSecretPasswordStatus().shortValue() == 0) {
                                ToastUtils.showLong(mContext, "您尚未设置支付密码，请先设置支付密码！");
                                Intent intent = new Intent(mContext, InputPasswordActivity.class);
                                intent.putExtra("isSetting", "1");
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(NewWalletActivity.this, AddBankCardOne.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    startActivity(new Intent(NewWalletActivity.this, Withdraw_MoneyActivity.class));
                }
                break;
            case R.id.ll_zhangdanmingxi:
                startActivity(new Intent(NewWalletActivity.this, WalletActivity.class));
                break;
            case R.id.ll_yinhangka:
                startActivity(new Intent(NewWalletActivity.this, AddBankCard.class));
                break;
            case R.id.ll_pengyou:
                // Transfers need id-card status 1 and a pay password. Any other id-card status
                // sends the user to add a bank card, and a missing password sends them to
                // InputPasswordActivity in setting mode.
                if (1 == UserManager.getInstance().getUser().getIdCardStatus()) {
                    if (UserManager.getInstance().getUser().getSecretPasswordStatus().shortValue() == 0) {
                        ToastUtils.showLong(mContext, "您尚未设置支付密码，请先设置支付密码！");
                        Intent intent = new Intent(mContext, InputPasswordActivity.class);
                        intent.putExtra("isSetting", "1");
                        mContext.startActivity(intent);
                    } else {
                        startActivity(new Intent(mContext, TransferChooseFriendActivity.class));
                    }
                } else {
                    ToastUtils.showLong(mContext, "您尚未添加银行卡，请先设置添加银行卡！");
                    startActivity(new Intent(mContext, AddBankCardOne.class));
                }
                break;
            case R.id.ll_ninenine:
                // Uses the same two checks as the transfer row above, but opens
                // SearchPeopleTransfer with isTransfer = "1".
                if (1 == UserManager.getInstance().getUser().getIdCardStatus()) {
                    if (UserManager.getInstance().getUser().getSecretPasswordStatus().shortValue() == 0) {
                        ToastUtils.showLong(mContext, "您尚未设置支付密码，请先设置支付密码！");
                        Intent intent = new Intent(mContext, InputPasswordActivity.class);
                        intent.putExtra("isSetting", "1");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SearchPeopleTransfer.class);
                        intent.putExtra("isTransfer", "1");
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showLong(mContext, "您尚未添加银行卡，请先设置添加银行卡！");
                    startActivity(new Intent(mContext, AddBankCardOne.class));
                }
                break;
            case R.id.ll_zichangaikuan:
                startActivity(new Intent(mContext, WealthShowActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a dialog built from mydialogphotolookbig with only the first two labels visible. Only
     * the second label (d1) gets a listener, which opens SetTrunkParamsActivity and then closes
     * the dialog.
     */
    private void showDialog6() {
        final View v = LayoutInflater.from(this).inflate(R.layout.mydialogphotolookbig, null);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setView(v);
        builder.show();
        ((TextView) v.findViewById(R.id.d0)).setText("小车");
        TextView textView1 = (TextView) v.findViewById(R.id.d1);
        textView1.setText("货车");
        TextView textView2 = (TextView) v.findViewById(R.id.d2);
        textView2.setVisibility(View.GONE);
        TextView textView3 = (TextView) v.findViewById(R.id.d3);
        textView3.setVisibility(View.GONE);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SetTrunkParamsActivity.class);
                mContext.startActivity(intent);
                builder.dismiss();
            }
        });
    }

    /**
     * Shows the loading page, then stops at the no-network page if the device is offline.
     * Otherwise it asks for the first page of 20 records with balanceFlg "1". On success it fills
     * the views and shows content; a failure or a server message shows the error page, whose retry
     * calls this method again.
     */
    private void jsonRequest() {
        showExceptionView(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionView(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");//开始页
        map.put("pageSize", "20");//页大小
        map.put("balanceFlg", "1");//余额类型标志位
        model.retrieveAccountDetailsRequest(map, new ApiCallBack<AccountDetailVO>() {
            @Override
            public void onSucc(AccountDetailVO accountDetail) {
                getData(accountDetail);
                showContentPage();
            }
            @Override
            public void onFail() {
                showExceptionView(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String msg) {
                showExceptionView(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * A null response is ignored, so the previous text and card list stay on screen. The balance
     * is written to the label and to the "wanquanbi" cache first, and then possibly masked.
     */
    private void getData(AccountDetailVO accountDetail) {
        if (accountDetail != null) {
            tv_wealth.setText(accountDetail.getBalance() + "");
            SharedPreferencesUtils.saveString(NewWalletActivity.this, "wanquanbi", accountDetail.getBalance() + "");
            isWithdraw = accountDetail.getWithDrawConfig().getValue();
            bankCardList = accountDetail.getBankCardList();
            // A missing preference defaults to "1", so the balance is shown. Any value other than
            // "1" masks it and is saved back as "0". For example, on first launch nothing is
            // stored, the balance appears, and "1" gets written.
            if ("1".equals(SharedPreferencesUtils.getString(this, "isShow", "1"))) {
                tv_wealth.setText(accountDetail.getBalance() + "");
                im_zhenyan.setImageDrawable(getResources().getDrawable(R.drawable.zhengyan));
                SharedPreferencesUtils.saveString(NewWalletActivity.this, "isShow", "1");
            } else {
                tv_wealth.setText("***");
                im_zhenyan.setImageDrawable(getResources().getDrawable(R.drawable.biyan));
                SharedPreferencesUtils.saveString(NewWalletActivity.this, "isShow", "0");
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        jsonRequest();
    }

    /**
     * Builds the menu from the current password status. Status 0 gives one item, "set pay
     * password" with an icon. Any other status gives two icon-less items, "change" and "forgot pay
     * password".
     */
    private void right(){
        Short passtype = UserManager.getInstance().getUser().getSecretPasswordStatus();
        // popDataList is a field reused on every resume, so it is cleared first; without this,
        // items would pile up on each resume.
        popDataList.clear();
        if (passtype.shortValue() == 0) {
            popDataList.add(new PopWindowItmBean(R.drawable.icon_pay, "设置支付密码"));
        } else {
            popDataList.add(new PopWindowItmBean(0, "修改支付密码"));
            popDataList.add(new PopWindowItmBean(0, "忘记支付密码"));
        }
        myShowPopWindow = new MyShowPopWindow(this,  popDataList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // passtype is captured when the menu is built, so its branch matches the items
                // shown. Position 0 means set when no password exists; setting requires a nonzero
                // id-card status, otherwise the user is sent to add a card. With a password,
                // position 0 opens InputPasswordActivity with isConfirm = "1". Position 1 only
                // exists when a password is set and leads to identity validation.
                if (position == 0) {
                    if (passtype.shortValue() == 0) {
                        if (UserManager.getInstance().getUser().getIdCardStatus() == 0) {
                            ToastUtils.showLong(mContext, "需要先绑定银行卡才能设置支付密码");
                            Intent intent = new Intent(mContext, AddBankCardOne.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, InputPasswordActivity.class);
                            intent.putExtra("isSetting", "1");
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, InputPasswordActivity.class);
                        intent.putExtra("isConfirm", "1");
                        mContext.startActivity(intent);
                    }
                } else if (position == 1) {
                    startActivity(new Intent(NewWalletActivity.this, ValidateIdentityActivity.class));
                }
                // Closes the menu after any tap, including positions that start nothing.
                myShowPopWindow.dismiss();
            }
        },6,true);

    }
    @Override
    protected void onResume() {
        // Rebuilding the menu here means a password set or changed on another screen shows up in
        // its items as soon as this screen returns.
        super.onResume();
        right();
    }
}
