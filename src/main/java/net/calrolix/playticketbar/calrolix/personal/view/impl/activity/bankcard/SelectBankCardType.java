/*
 * Lets the user pick a card type and a bank, then posts the choice over EventBus and finishes.
 * bindView wires the title's done button and both list click handlers, then authenticationRequest
 * loads the bank list. On success getDta builds one fixed card-type entry and the adapters for
 * both lists. The indices type1 and type2 hold the current selection and are read when done is
 * pressed; a "bankId" extra preselects a bank by id.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.BankTypeAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.BankTypeBean;
import net.calrolix.playticketbar.calrolix.personal.model.BankModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择卡片类型页面
 */
public class SelectBankCardType extends BaseActivity {

    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.cardType)
    MyListView cardType;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.bankType)
    MyListView bankType;

    //传入的预选银行id
    private String bankId;

    /**
     * l1 gets its single card-type entry in getDta; l2 is filled from the server response.
     */
    private List<BankTypeBean> l1 = new ArrayList<>();
    private List<BankTypeBean> l2 = new ArrayList<>();
    private BankTypeAdapter typeAdapter;
    private BankTypeAdapter banknameAdapter;

    /**
     * Both indices start at 0, so the first row of each list counts as chosen until the user taps
     * another.
     */
    private int type1 = 0; //第一个列表被选中的Item
    private int type2 = 0; //第二个列表被选中的item

    private BankModel model;

    @Override
    public int getContentId() {
        return R.layout.activity_select_bank_card_type;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        TitleManager.showDefaultTitleRight(this,"选择卡片类型","完成");

        bankId = getIntent().getStringExtra("bankId");

        findViewById(R.id.txt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both lists are indexed only within their size. The names are checked only for being empty.
                String n1 = type1 < l1.size() ? l1.get(type1).getName() : null;
                String n2 = type2 < l2.size() ? l2.get(type2).getName() : null;
                if (TextUtils.isEmpty(n1) || TextUtils.isEmpty(n2)){
                    ToastUtils.showShort(SelectBankCardType.this,"请选择卡片的类型和所属银行。");
                }else {
                    // The message carries the card type's id, both names joined by a space and the
                    // whole selected bank bean. For example, type1 0 and type2 2 send l1[0]'s id,
                    // "<type name> <bank name>" and l2[2].
                    EventBus.getDefault().post(new EventMsg(1002
                            ,l1.get(type1).getId(),n1 + " " + n2,l2.get(type2)));
                    finish();
                }

            }
        });

        cardType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                type1 = j;
                // Stores the position, hands it to the adapter's isType and redraws; the bank
                // list's handler below does the same with type2.
                typeAdapter.isType(j);
                typeAdapter.notifyDataSetChanged();
            }
        });

        bankType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                type2 = i;
                banknameAdapter.isType(i);
                banknameAdapter.notifyDataSetChanged();
            }
        });

        model = new BankModel();

        authenticationRequest();

    }

    private void getDta(){

        // Adds the one fixed card-type entry, which is the only row in that list.
        l1.add(new BankTypeBean(1,"","储蓄卡",1,true));

        typeAdapter = new BankTypeAdapter(this,l1);
        cardType.setAdapter(typeAdapter);

        banknameAdapter = new BankTypeAdapter(this,l2);

        // The adapter is told about type2 only when a bankId was passed, so the preselected bank
        // is marked; otherwise no row is passed to isType before the first tap.
        if (!TextUtils.isEmpty(bankId)){
            banknameAdapter.isType(type2);
            banknameAdapter.notifyDataSetChanged();
        }

        bankType.setAdapter(banknameAdapter);
    }

    private void authenticationRequest() {

        showExceptionPage(LoadingState.STATE_LOADING);
        // Without a network the request is skipped and the no-network page is shown, whose retry
        // calls this method again.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }

        model.bankListRequest(new ApiCallBack<List<BankTypeBean>>() {
            @Override
            public void onSucc(List<BankTypeBean> list) {
                if (list != null){


                    // bankId must parse as an int, or Integer.parseInt throws. If several entries
                    // share that id the last match wins, and if none match type2 stays 0.
                    if(!TextUtils.isEmpty(bankId)){
                        for (int i = 0;i <  list.size();i++){
                            if (list.get(i).getId() == Integer.parseInt(bankId)){
                                type2 = i;
                            }
                        }

                    }

                    // type2 is set before getDta runs because getDta reads it when marking the
                    // preselected bank.
                    l2.addAll(list);
                    getDta();
                    showContentPage();
                }else {
                    // A null list shows the empty page; an empty but non-null list still shows the
                    // content page with no banks, and done then warns.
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
     * Every error page goes through here, so its retry button reruns the request via
     * mOnRetryListener.
     */
    private void showExceptionPage(LoadingState loadingState) {
        showExceptionPage(mOnRetryListener, loadingState);
    }

    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            authenticationRequest();
        }
    };
}
