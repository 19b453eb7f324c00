/*
 * Looks up a user by the phone number typed in, then either forwards an order to that user or
 * opens the transfer screen. bindView reads an optional order from the intent; it sets the title,
 * hides the tips when an order is present, and decides which branch runs later. onClick checks the
 * number with PhoneFormatCheckUtils.isEleven. searchUserByTel then queries the server on an io
 * thread and reports back on the main thread through ApiCallBack. With an order, the found user
 * receives it as a private RongIM message; without one, TransferAccountsActivity starts with that
 * user's id and phone.
 */
package net.calrolix.playticketbar.calrolix.store.pay.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.PhoneFormatCheckUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.store.pay.bean.User;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchPeopleTransfer extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.et_searchtel)
    EditText et_searchtel;
    @Bind(R.id.recharge)
    Button recharge;
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Set only when the intent carries an "order" extra. Null means a plain transfer, and non-null
     * means the order is shared instead.
     */
    BusinessOrder businessOrder;

    @Override
    public int getContentId() {
        return R.layout.activity_search_transfer;
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle bundle) {
        businessOrder = getIntent().getParcelableExtra("order");
        if (businessOrder != null) {

            TitleManager.showDefaultTitle(this, "转发订单到99路账户");
            tv_tips.setVisibility(View.GONE);
        }else {
            TitleManager.showDefaultTitle(this, "转到99路账户");
        }
        recharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recharge) {
            // Spaces are stripped here, for the request and for the extra, so "138 0000 0000" is
            // checked and sent as "13800000000".
            if (!PhoneFormatCheckUtils.isEleven(et_searchtel.getText().toString().replace(" ", ""))) {
                ToastUtils.showLong(this, "手机号码格式不正确");
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("phone", et_searchtel.getText().toString().replace(" ", ""));

            searchUserByTel(data, new ApiCallBack<User>() {
                @Override
                public void onSucc(User data) {
                    if (businessOrder != null) {
                        //分享订单
                        String phone = "";
                        // The order message is built with empty phone and account values.
                        String account = "";
                        OrderMarketMsg msg = OrderMarketMsg.obtain(businessOrder, phone, account);
                        // Fills the rc_recommend_clause_to_me format with the current user's id
                        // and the message content. The result is passed to sendMessage as the push
                        // text.
                        String content = String.format(RongContext.getInstance().getResources()
                                        .getString(R.string.rc_recommend_clause_to_me),
                                UserManager.getInstance().getUserId(), msg.getContent());
                        // Sends to the found user's id in a private conversation. onAttached fires
                        // once the message is stored locally, so the screen closes before the send
                        // result is known. The result toasts therefore use mContext.
                        RongIM.getInstance().sendMessage(Message.obtain(data.getUserId(), Conversation.ConversationType.PRIVATE, msg), content, null, new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                                finish();
                            }

                            @Override
                            public void onSuccess(Message message) {
                                ToastUtils.showShort(mContext, "分享成功");
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                Log.e("2018.5.18", "" + errorCode);
                                ToastUtils.showShort(mContext, "分享失败");
                            }
                        });

                    } else {

                        // The transfer screen receives the found user's id and the phone number
                        // with spaces removed.
                        Intent intent = new Intent(SearchPeopleTransfer.this, TransferAccountsActivity.class);
                        intent.putExtra("userId", data.getUserId());
                        intent.putExtra("phone", et_searchtel.getText().toString().replace(" ", ""));
                        startActivity(intent);
                    }

                }

                @Override
                public void onFail() {
                    ToastUtils.showLong(SearchPeopleTransfer.this, "查询失败");
                }

                @Override
                public void onMessage(int code, String message) {
                    // The server's error text is shown as is.
                    ToastUtils.showLong(SearchPeopleTransfer.this, message);
                }
            });


        }

    }

    /**
     * 根据手机号查询用户信息
     *
     * @param data     请求参数
     * @param callBack 查询结果回调
     */
    private void searchUserByTel(Map<String, String> data, final ApiCallBack<User> callBack) {
        // The query runs on the io scheduler and results switch to the main thread, so each
        // callBack method runs on the UI thread and may touch views.
        ApiManager.queryUserByPhone(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<User>>() {
                    @Override
                    public void call(BaseEntity<User> data) {
                        if (data != null) {
                            // Only Constant.SUCCESS counts as success. Any other code goes through
                            // Util.requestFail and is then passed with its message to onMessage.
                            if (data.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(data.getData());
                            } else {
                                Util.requestFail(data.getCode(), data.getMessage());
                                callBack.onMessage(data.getCode(), data.getMessage());

                            }
                        } else {
                            // A null body and a thrown error are both reported through onFail,
                            // with no message.
                            Util.requestFail();
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }

}
