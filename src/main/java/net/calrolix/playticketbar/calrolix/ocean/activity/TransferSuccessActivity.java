/*
 * Shows the details of a chat transfer message passed in the intent, and lets the receiving user
 * accept the transfer. bindView reads the Rong Message and its TransferAccountMessage content,
 * then chooses the display from the message's local extra. If the extra is empty and the transfer
 * is not yet accepted, queryTransferDialog asks the server for the trade status and shows it as
 * received, pending (with a 24-hour expiry check) or returned. Tapping the recharge button calls
 * ReceiveTransfer; on success it updates the views, sends an accepted copy to the sender and marks
 * the stored message. Both network paths write a marker into the message extra and post a
 * MessageEvent with the message id, and both rely on the fields that bindView fills.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.message.bean.MessageEvent;
import net.calrolix.playticketbar.share.bean.TransferAccountMessage;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TransferSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_money_account)
    TextView tv_money_account;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.rl_receivables)
    RelativeLayout rl_receivables;
    @Bind(R.id.recharge)
    Button recharge;
    @Bind(R.id.transfer_status)
    ImageView transfer_status;

    /**
     * Set in bindView only when the intent message holds a TransferAccountMessage. The click
     * handler and every network callback read it, and the send callbacks clear it just before
     * finish.
     */
    TransferAccountMessage transferAccountMessage;
    Message message;
    /**
     * Local Rong message id, passed to setMessageExtra to record the outcome on the stored
     * message.
     */
    int messageId;

    @Override
    public int getContentId() {
        return R.layout.activity_transfer_success;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; the screen's calls go straight through the static managers and
        // ApiManager.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "转账详情");
        // The caller must put the Message parcelable under the key transferMessage, because the
        // next line dereferences it directly.
        message = getIntent().getParcelableExtra("transferMessage");
        // If the content is any other type, none of the fields are set and no click listener is
        // attached, so the layout keeps its defaults.
        if (message.getContent() instanceof TransferAccountMessage) {
            transferAccountMessage = (TransferAccountMessage) message.getContent();
            messageId = message.getMessageId();
            // An empty extra means no outcome has been recorded locally yet. The two markers
            // checked below are the values this class itself writes through setMessageExtra.
            if (TextUtils.isEmpty(message.getExtra())) {
                // The accepted flag travels inside the message content, so an accepted copy is
                // shown without a server call. A user who is neither the sender nor the target
                // gets no status text.
                if (transferAccountMessage.isAccept()) {
                    rl_receivables.setVisibility(View.GONE);
                    tv_money_account.setText("¥" + transferAccountMessage.getAccount());
                    if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getSenderUserId())) {
                        tv_message.setText("对方已收款");
                    } else if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getTargetUserId())) {
                        tv_message.setText("已收款");
                    }
                } else {
                    // The transfer is neither accepted nor recorded, so the server decides its
                    // status and the views are filled in the query callback.
                    queryTransferDialog(transferAccountMessage.getOutTradeNo());
                }
            } else if ("已过期".equals(message.getExtra())) {
                rl_receivables.setVisibility(View.GONE);
                tv_money_account.setText("¥" + transferAccountMessage.getAccount());
                transfer_status.setImageResource(R.drawable.transfer_expired);
                if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getTargetUserId())) {
                    tv_message.setText("已过期");
                } else {
                    tv_message.setText("已退还(过期)");
                }
            } else if ("领取成功".equals(message.getExtra())) {
                rl_receivables.setVisibility(View.GONE);
                tv_money_account.setText("¥" + transferAccountMessage.getAccount());
                if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getTargetUserId())) {
                    tv_message.setText("已收款");
                    transfer_status.setImageResource(R.drawable.bingcarsuccess);
                } else {
                    tv_message.setText(transferAccountMessage.getTargetName() + "已收款");
                    transfer_status.setImageResource(R.drawable.bingcarsuccess);
                }
            }
            // The listener is attached whenever the content type matched, even in branches that
            // hide the receive row holding the button.
            recharge.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recharge) {
            // The loading dialog stays up until a ReceiveTransfer callback dismisses it, on the
            // success path or the error path.
            LoadManager.showLoad(mContext, "收款中.....");
            ReceiveTransfer(UserManager.getInstance().getUserId(), transferAccountMessage.getOutTradeNo());
        }
    }

    /**
     * 收款接口
     */
    public void ReceiveTransfer(String unionId, String outTradeNo) {
        // Sends the current user's id as unionId plus the trade number. The call runs on the IO
        // scheduler and delivers on the main thread, so both callbacks can update views.
        Map<String, String> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("outTradeNo", outTradeNo);
        ApiManager.USERSTRANSFERDIALOG(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        LoadManager.dismissLoad();
                        // On success, hides the receive row, shows the amount, and picks the text
                        // by whether the current user is the sender.
                        if (entity.getCode() == Constant.SUCCESS) {
                            rl_receivables.setVisibility(View.GONE);
                            tv_money_account.setText("¥" + transferAccountMessage.getAccount());
                            if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getSenderUserId())) {
                                // The text and icon change only when the target name is not the
                                // empty string; otherwise the previous text stays.
                                if (!"".equals(transferAccountMessage.getTargetName())) {
                                    tv_message.setText(transferAccountMessage.getTargetName() + "已收钱");
                                    transfer_status.setImageResource(R.drawable.bingcarsuccess);
                                }
                            } else {
                                if (!"".equals(transferAccountMessage.getTargetName())) {
                                    tv_message.setText("已收款");
                                    transfer_status.setImageResource(R.drawable.bingcarsuccess);
                                }
                            }
                            // Only the first acceptance notifies the sender. The content is marked
                            // accepted, this message's UId is stored as lastMessageId, and the
                            // content goes out as a new private message to the sender, with
                            // content as the push text.
                            if (!transferAccountMessage.isAccept()) {
                                String content = String.format("成功收款", transferAccountMessage.getSenderName(), "");
                                transferAccountMessage.setAccept(true);
                                transferAccountMessage.setLastMessageId("" + message.getUId());
                                RongIM.getInstance().sendMessage(Message.obtain(transferAccountMessage.getSenderUserId(), Conversation.ConversationType.PRIVATE, transferAccountMessage), content, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // The screen closes on either outcome of the send, and a
                                        // failed notification is not resent.
                                        transferAccountMessage = null;
                                        finish();

                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode e) {
                                        transferAccountMessage = null;
                                        finish();
                                    }
                                });
                            }
                            // Runs whether or not a notification was sent, so later openings take
                            // bindView's received-marker branch. The event text is the id followed
                            // by the marker; for example, id 42 posts "42领取成功".
                            RongIM.getInstance().setMessageExtra(messageId, "领取成功", new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    EventBus.getDefault().post(new MessageEvent(messageId + "领取成功"));
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A transport or parsing failure only dismisses the dialog and shows a
                        // toast, and the views stay as they were.
                        LoadManager.dismissLoad();
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }

    /**
     * Looks up a trade's status by outTradeNo alone. It is called from bindView and again from the
     * retry page after a network error.
     */
    public void queryTransferDialog(String outTradeNo) {
        Map<String, String> map = new HashMap<>();
        map.put("outTradeNo", outTradeNo);
        ApiManager.QUERYTRANSFERDIALOG(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        LoadManager.dismissLoad();
                        if (entity.getCode() == Constant.SUCCESS) {
                            // The data field carries a status code string. A success response with
                            // any value other than the three handled leaves the views unchanged.
                            if ("1100".equals(entity.getData())) {
                                // 已收款
                                rl_receivables.setVisibility(View.GONE);
                                tv_money_account.setText("¥" + transferAccountMessage.getAccount());
                                if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getSenderUserId())) {
                                    if (!"".equals(transferAccountMessage.getTargetName())) {
                                        tv_message.setText(transferAccountMessage.getTargetName() + "已收款");
                                        transfer_status.setImageResource(R.drawable.bingcarsuccess);
                                    }
                                } else {
                                    if (!"".equals(transferAccountMessage.getTargetName())) {
                                        tv_message.setText("已收款");
                                        transfer_status.setImageResource(R.drawable.bingcarsuccess);
                                    }
                                }
                                // Records the received marker locally, so the next opening skips
                                // this server query.
                                RongIM.getInstance().setMessageExtra(messageId, "领取成功", new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        EventBus.getDefault().post(new MessageEvent(messageId + "领取成功"));
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                            } else if ("1101".equals(entity.getData())) {
                                // 待收款
                                if (!TextUtils.isEmpty(transferAccountMessage.getSendTime())) {
                                    //存在发送时间
                                    Calendar calendar = Calendar.getInstance();
                                    // sendTime is read as epoch milliseconds and compared with the
                                    // device clock.
                                    long timeInMillis = calendar.getTimeInMillis();
                                    // Expiry is 24 hours. Sent at 1,000,000 ms and checked at
                                    // 87,400,000 ms gives exactly 86,400,000, which counts as
                                    // expired; one millisecond earlier, the transfer is still
                                    // pending.
                                    if (timeInMillis - Long.valueOf(transferAccountMessage.getSendTime()) >= 86400000) {
                                        // 已过期
                                        rl_receivables.setVisibility(View.GONE);
                                        tv_message.setText("已过期");
                                        transfer_status.setImageResource(R.drawable.transfer_expired);
                                        tv_money_account.setText("¥" + transferAccountMessage.getAccount());
                                        // This path posts only the id, while the received paths
                                        // append the marker to the id.
                                        RongIM.getInstance().setMessageExtra(messageId, "已过期", new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                EventBus.getDefault().post(new MessageEvent(messageId + ""));
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                            }
                                        });
                                    } else {
                                        //未过期
                                        if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getTargetUserId())) {
                                            // Only the target sees the receive row with the
                                            // recharge button. The sender's row is hidden, and any
                                            // third user keeps the layout's default visibility.
                                            rl_receivables.setVisibility(View.VISIBLE);
                                        } else if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getSenderUserId())) {
                                            rl_receivables.setVisibility(View.GONE);
                                        }
                                        if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getTargetUserId())) {
                                            tv_message.setText("待确认收款");
                                            transfer_status.setImageResource(R.drawable.transfer_receivable);
                                        } else {
                                            // Anyone who is not the target sees a wait message
                                            // naming the target.
                                            tv_message.setText("待" + transferAccountMessage.getTargetName() + "确认收款");
                                            transfer_status.setImageResource(R.drawable.transfer_receivable);
                                        }
                                        tv_money_account.setText("¥" + transferAccountMessage.getAccount());
                                    }
                                } else {
                                    // 不存在发送时间
                                    if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getTargetUserId())) {
                                        // With no send time, no expiry check is made, and the
                                        // display matches the unexpired branch above.
                                        rl_receivables.setVisibility(View.VISIBLE);
                                    } else if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getSenderUserId())) {
                                        rl_receivables.setVisibility(View.GONE);
                                    }
                                    if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getTargetUserId())) {
                                        tv_message.setText("待确认收款");
                                        transfer_status.setImageResource(R.drawable.transfer_receivable);
                                    } else {
                                        tv_message.setText("待" + transferAccountMessage.getTargetName() + "确认收款");
                                        transfer_status.setImageResource(R.drawable.transfer_receivable);
                                    }
                                    tv_money_account.setText("¥" + transferAccountMessage.getAccount());
                                }
                            } else if ("1102".equals(entity.getData())) {
                                // 退还
                                rl_receivables.setVisibility(View.GONE);
                                tv_money_account.setText("¥" + transferAccountMessage.getAccount());
                                // For a returned trade, the sender is told the money went back to
                                // their own wallet and others that it went back to the other
                                // side's wallet, each with a different icon.
                                if (UserManager.getInstance().getUserId().equals(transferAccountMessage.getSenderUserId())) {
                                    if (!"".equals(transferAccountMessage.getTargetName())) {
                                        tv_message.setText("已过期,钱已退回到您的钱包");
                                        transfer_status.setImageResource(R.drawable.transfer_failed);
                                    }
                                } else {
                                    if (!"".equals(transferAccountMessage.getTargetName())) {
                                        tv_message.setText("已过期,钱已退回到对方钱包");
                                        transfer_status.setImageResource(R.drawable.transfer_back);
                                    }
                                }
                                // A returned trade is stored under the same expired marker as a
                                // timed-out one, so bindView later shows the expired layout for
                                // both.
                                RongIM.getInstance().setMessageExtra(messageId, "已过期", new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        EventBus.getDefault().post(new MessageEvent(messageId + ""));
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                            }
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            // Token and other failure codes are handled the same way as in
                            // ReceiveTransfer.
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LoadManager.dismissLoad();
                        // On a network failure, the base class's error page offers a retry that
                        // runs this query again with the same trade number.
                        showExceptionPage(new OnRetryListener() {
                            @Override
                            public void onRetry() {
                                queryTransferDialog(transferAccountMessage.getOutTradeNo());
                            }
                        }, LoadingState.STATE_ERROR);
                        ToastUtils.showShort(mContext, "服务器错误！");
                    }
                });
    }
}
