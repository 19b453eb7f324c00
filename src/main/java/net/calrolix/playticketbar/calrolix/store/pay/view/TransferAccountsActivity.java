/*
 * Lets the user send money to another user and then posts a transfer card to that user in a
 * private RongIM conversation. bindView finds the recipient by phone number if one was passed,
 * otherwise by user id, and fills in the avatar and a masked name. Pressing recharge checks the
 * amount and asks the server whether the recipient is real-name bound. If so, it starts the
 * payment through PayUtil and builds a pending TransferAccountMessage. That message is completed
 * and sent by handleData, which receives MessageEvent posts through EventBus. Two bottom-sheet
 * style dialogs let the user add a remark and check the recipient's full name.
 */
package net.calrolix.playticketbar.calrolix.store.pay.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.PayUtil;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.message.bean.MessageEvent;
import net.calrolix.playticketbar.calrolix.ocean.util.PricePoint;
import net.calrolix.playticketbar.calrolix.personal.bean.UserDetailBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.calrolix.store.pay.bean.User;
import net.calrolix.playticketbar.share.bean.TransferAccountMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TransferAccountsActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_remark)
    TextView  tv_remark;
    @Bind(R.id.recharge)
    Button recharge;
    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.user_avatar)
    SimpleDraweeView user_avatar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_validate)
    TextView tv_validate;
    /**
     * Recipient identity; its name drives the masked label, the name check and the outgoing card,
     * and its id is the send target and the avatar link.
     */
    UserInfo userInfo;
    /**
     * Comes from the launching intent and is overwritten by a phone lookup, so the real-name check
     * and the payment always use the looked-up id when a phone was given.
     */
    String userId="";
    String phone="";
    /**
     * Stays null until the real-name check passes; handleData fills in the trade number, sends the
     * card and then clears it.
     */
    TransferAccountMessage transferAccountMessage;
    @Override
    public int getContentId() {
        return R.layout.activity_transferaccounts;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(mContext)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        //注册需要
        if(!EventBus.getDefault().isRegistered(mContext)){
            EventBus.getDefault().register(mContext);
        }
        TitleManager.showDefaultTitle(this,"转账");
        userId=getIntent().getStringExtra("userId");
        phone=getIntent().getStringExtra("phone");
        // A null phone fails the second test and falls through to the user-id lookup, the same as
        // an empty one.
        if(!"".equals(phone)&&phone!=null){
            tv_validate.setVisibility(View.VISIBLE);
            searchUserByTel(phone);
        }else{
            getUserByInternet(userId);
        }
        // This cached value is a fallback; whichever lookup succeeds replaces it.
        userInfo= RongUserInfoManager.getInstance().getUserInfo(userId);
        PricePoint.setPricePoint(et_money);
        tv_remark.setOnClickListener(this);
        recharge.setOnClickListener(this);
        tv_validate.setOnClickListener(this);
        user_avatar.setOnClickListener(this);

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_remark:
                setDialog();
                break;
            case R.id.recharge:
                // The amount is checked in order: blank after removing spaces, above
                // exceedMaxBalance, exactly zero. Only a value that passes all three reaches the
                // real-name request.
                if ("".equals(et_money.getText().toString().replace(" ",""))){
                    ToastUtils.showLong(this,"请输入转账金额");
                    return;
                }else if (Double.parseDouble(et_money.getText().toString().replace(" ","")) > exceedMaxBalance){
                    ToastUtils.showLong(this,"一次最多转账"+exceedMaxBalance);
                    return;
                }else if(0==Double.parseDouble(et_money.getText().toString().replace(" ",""))){
                    ToastUtils.showLong(this,"转账金额为0元");
                    return;
                }else {
                    USERSREALNAME(userId);
                }
                break;
            case R.id.tv_validate:
                // Removing the asterisk leaves the visible tail of the name, so the dialog asks
                // only for the hidden first part.
                setDialog(tv_name.getText().toString().replace("*",""));
                break;
            case R.id.user_avatar:
                Intent intent=new Intent(mContext, UserPersonDetailActivity.class);
                // userInfo holds the looked-up recipient, so the profile opened is the person
                // being paid.
                intent.putExtra("userId",userInfo.getUserId());
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Remark dialog: confirm requires non-blank text. All spaces, not just the ends, are removed
     * before it is copied into tv_remark.
     */
    private void setDialog() {
        final Dialog mCameraDialog = new Dialog(mContext, R.style.CustomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.lay_transferaccount_remark, null);
        EditText et_remark=(EditText) root.findViewById(R.id.et_remark);
        TextView tv_cancel=(TextView) root.findViewById(R.id.tv_cancel);
        TextView tv_sure=(TextView) root.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!"".equals(et_remark.getText().toString().replace(" ", ""))){
                    tv_remark.setText(et_remark.getText().toString().replace(" ",""));
                    mCameraDialog.dismiss();
                }else{
                    ToastUtils.showLong(TransferAccountsActivity.this,"转账说明不能为空");
                }
            }
        });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        root.measure(0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // setAttributes applies this gravity, so it replaces the BOTTOM set on the window above.
        lp.gravity= Gravity.CENTER;
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }
    /**
     * Name-check dialog: name is the known tail of the recipient's name, and the user types the
     * leading part.
     */
    private void setDialog(final String name) {
        final Dialog mCameraDialog = new Dialog(mContext, R.style.CustomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.lay_transferaccount_validate, null);
        TextView tv_second_name=(TextView) root.findViewById(R.id.tv_second_name);
        tv_second_name.setText(name);
        EditText et_first_name=(EditText) root.findViewById(R.id.et_first_name);
        TextView tv_cancel=(TextView) root.findViewById(R.id.tv_cancel);
        TextView tv_sure=(TextView) root.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!"".equals(et_first_name.getText().toString().replace(" ", ""))){
                    // The typed text plus the tail must equal the stored name exactly. With
                    // "Alice" the tail is "lice", so typing "A" passes. Either result closes the
                    // dialog, and the transfer itself is not blocked by a failed check.
                    if(userInfo.getName().equals(et_first_name.getText().toString() + name)){
                        ToastUtils.showLong(TransferAccountsActivity.this,"验证成功");
                        mCameraDialog.dismiss();
                    }else{
                        ToastUtils.showLong(TransferAccountsActivity.this,"验证失败,请确认对方身份");
                        mCameraDialog.dismiss();
                    }
                }else{
                    ToastUtils.showLong(TransferAccountsActivity.this,"请补全对方姓名");
                }
            }
        });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        root.measure(0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity= Gravity.CENTER;
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Shorthand that always attaches mOnRetryListener, so the error page can restart the lookup.
     */
    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener,state);
    }
    /**
     * Reruns the same phone-or-id choice as bindView, with the loading state shown first.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            //重新获取数据
            showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
            if (!"".equals(phone) && phone != null){
                tv_validate.setVisibility(View.VISIBLE);
                searchUserByTel(phone);
            }else {
                getUserByInternet(userId);
            }
        }
    };
    /**
     * Loads the recipient by id, shows the loading page meanwhile, and switches to content only on
     * success. Both failure callbacks show the retryable error page.
     */
    private void getUserByInternet(String userId) {
        showExceptionPage(LoadingState.STATE_LOADING);
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", userId);
        NoMvpModel.getInstance().userDetailsDataRequest(maps, new ApiCallBack<UserDetailBean>() {
            @Override
            public void onSucc(UserDetailBean data) {
               // The numeric id is turned into a String by concatenating it with an empty string,
               // matching how userId is stored.
               userInfo=new UserInfo(""+data.getUser().getUserId(),data.getUser().getName(), Uri.parse(data.getUser().getHeading()));
                FrecsoUtils.loadImage(data.getUser().getHeading(),user_avatar);
                // The first character is replaced by an asterisk, so "Alice" shows as "*lice"; a
                // one-letter name shows as "*".
                tv_name.setText("*"+userInfo.getName().substring(1,userInfo.getName().length()));
                showContentPage();

            }

            @Override
            public void onFail() {
                showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);

            }

            @Override
            public void onMessage(int errorCode, String message) {
                showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
            }
        });
    }
    /**
     * Phone lookup: on success it also replaces userId, so later steps act on the account found.
     */
    private void searchUserByTel(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        searchUserByTel(params, new ApiCallBack<User>() {
            @Override
            public void onSucc(User data) {
                // The ID-card name is preferred; the true name is used only when the ID-card name
                // is null or empty.
                if(!"".equals(data.getIdName())&&data.getIdName()!=null){
                    userInfo=new UserInfo(""+data.getUserId(),data.getIdName(),Uri.parse(data.getHeading()));
                }else{
                    userInfo=new UserInfo(""+data.getUserId(),data.getUserTrueName(),Uri.parse(data.getHeading()));
                }
                userId=""+data.getUserId();
                FrecsoUtils.loadImage(data.getHeading(),user_avatar);
                tv_name.setText("*"+userInfo.getName().substring(1,userInfo.getName().length()));
                showContentPage();
            }

            @Override
            public void onFail() {
                showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int errorCode, String message) {
                showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
            }
        });


    }
    /**
     * 通过手机号查询用户
     */
    private void searchUserByTel(Map<String, String> params, final ApiCallBack<User> callBack) {
        // The request runs on the IO scheduler and results arrive on the main thread. Success
        // codes go to onSucc, other codes to onMessage, and a null body or a thrown error to
        // onFail.
        ApiManager.queryUserByPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<User>>() {
                    @Override
                    public void call(BaseEntity<User> entity) {
                        if (entity  != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(),entity.getMessage());
                            }
                        } else {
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
    private boolean isCorrect=false;
    /**
     * Upper bound for one transfer, compared against the entered amount as a double.
     */
    private double exceedMaxBalance =20000;
    private boolean isHasRealName = false;

    /**
     * Asks the server whether the recipient is real-name bound, sending the current userId as
     * unionId. The payment starts only when the answer is true; otherwise a message is shown.
     */
    public void USERSREALNAME(String unionId){
        Map<String, String> param = new HashMap<String, String>();
        param.put("unionId", unionId);
        //请求
        ApiManager.USERSREALNAME(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String>  entity) {
                        if (entity == null) {
                            Util.requestFail();
                            return;
                        }
                        if (entity.getCode() == Constant.SUCCESS) {
                            // The data field is itself a JSON string, so it is parsed again to
                            // read hasRealNamed.
                            JSONObject jsonObject = JSONObject.parseObject(entity.getData());
                            if(jsonObject.getBoolean("hasRealNamed")){
                                // The amount is converted to whole cents with half-up rounding:
                                // "12.34" becomes "1234" and "12.345" becomes "1235".
                                PayUtil.getInstance(mContext).transferAccount(userId,new BigDecimal(et_money.getText().toString().replace(" ","")).multiply(new BigDecimal("100")).setScale(0, BigDecimal.ROUND_HALF_UP).toString(),"会话转账");

                                // Captures the raw amount, the recipient's name and id, the
                                // current time in milliseconds, and the sender's true name and id.
                                // The remark is sent as "" when tv_remark still holds the literal
                                // text compared here.
                                transferAccountMessage = new TransferAccountMessage(et_money.getText().toString().replace(" ",""),userInfo.getName(),userId,""+Calendar.getInstance().getTimeInMillis(), null, false, "", "", UserManager.getInstance().getUser().getTruename(), UserManager.getInstance().getUserId(), null,"添加转账说明".equals(tv_remark.getText().toString())?"":tv_remark.getText().toString());


                            }else{
                                ToastUtils.showLong(mContext,"对方未绑定银行卡，暂时不能给他转账");
                            }
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {

                            // An invalid-token code hands off to AppManager.startLoninHome with
                            // that code instead of showing a request error.
                            AppManager.startLoninHome(entity.getCode());

                        } else {
                            Util.requestFail(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        //请求失败提示
                        LoadManager.dismissLoad();
                        ToastUtils.showShort(mContext, "服务器错误！");

                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)//这里是订阅事件，threadMode如果设置为MAIN的话说明此方法运行在主线程中
    public void handleData(MessageEvent event) {//方法参数一定要是要获取到的事件类型

        // An "Error" message is not JSON, so it is handled before parsing.
        if ("Error".equals(event.getMessage())){
            Toast.makeText(this, "PrePayOrderActivity 预收单接口返回错误", Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(event.getMessage());
        // An event carrying outTradeNo only records the trade number; the card is sent by a later
        // event with errCode 0 and no outTradeNo.
        if(!TextUtils.isEmpty(jsonObject.getString("outTradeNo"))){
            transferAccountMessage.setOutTradeNo(jsonObject.getString("outTradeNo"));
        }else  if (jsonObject.getInteger("errCode")==0){
            if( transferAccountMessage!=null){
                String pushContent1=String.format("%s向你转账了",transferAccountMessage.getSenderName(),"");
                // The push text puts the sender's name into the single %s, and the extra empty
                // argument is ignored by the format.
                RongIM.getInstance().sendMessage(Message.obtain(userInfo.getUserId(), Conversation.ConversationType.PRIVATE, transferAccountMessage), pushContent1, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }
                    @Override
                    public void onSuccess(Message message) {
                        // Both outcomes clear the pending message so a later event cannot send it
                        // twice.
                        transferAccountMessage=null;
                    }

                    @Override
                    public void onError(Message message,RongIMClient.ErrorCode e) {
                        transferAccountMessage=null;
                    }


                });
                // The activity closes as soon as the send is issued, without waiting for the send
                // callbacks.
                finish();
            }
        }
    }
}
