/*
 * Shows one order's details and fees read-only and lets the user share the order. bindView takes
 * the order id from the launching intent and, when the id is non-empty, starts two independent
 * requests with the same user-and-order map. Their results arrive on the main thread, where
 * showData and showFee fill disjoint sets of views, so either request may finish first. The loaded
 * order is kept in orderById, and the title-bar share icon does nothing until that field is set.
 * Each request method routes its response to one ApiCallBack method by result code, except that an
 * invalid-token code skips the callback and calls AppManager.startLoninHome.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.calrolix.order.bean.OrderFeeById;
import net.calrolix.playticketbar.calrolix.order.bean.shareOrder;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * getPresenter returns null; all requests are made by this class's own methods, whose results feed
 * the bound fields below.
 */
public class OrderdetailtwoActivity extends BaseActivity{
    @Bind(R.id.tv_xiangqing)
    TextView tv_xiangqing;
    @Bind(R.id.tv_fadanren)
    TextView tv_fadanren;
    @Bind(R.id.tv_lianxiren)
    TextView tv_lianxiren;
    @Bind(R.id.tv_shoujihao)
    TextView tv_shoujihao;
    @Bind(R.id.tv_zuojihao)
    TextView tv_zuojihao;
    @Bind(R.id.tv_yewuleixing)
    TextView tv_yewuleixing;
    @Bind(R.id.tv_xiangxing)
    TextView tv_xiangxing;
    @Bind(R.id.tv_zuoxiangshijian)
    TextView tv_zuoxiangshijian;
    @Bind(R.id.tv_StartingPoint)
    TextView tv_StartingPoint;
    @Bind(R.id.tv_FinishingPoing)
    TextView tv_FinishingPoing;
    @Bind(R.id.tv_xiangliang)
    TextView tv_xiangliang;
    @Bind(R.id.tv_pinxiangleixing)
    TextView tv_pinxiangleixing;
    @Bind(R.id.tv_payType)
    TextView tv_payType;
    @Bind(R.id.tv_huozhong)
    TextView tv_huozhong;
    @Bind(R.id.tv_chezaizhongliang)
    TextView tv_chezaizhongliang;
    @Bind(R.id.tv_zuoxiangyaodian)
    TextView tv_zuoxiangyaodian;
    @Bind(R.id.tv_ReceiptType)
    TextView tv_ReceiptType;
    @Bind(R.id.tv_isMarket)
    TextView tv_isMarket;
    @Bind(R.id.tv_99lu)
    TextView tv_99lu;
    @Bind(R.id.sb_baika)
    SwitchButton sb_baika;
    @Bind(R.id.sb_xinxituisong)
    SwitchButton sb_xinxituisong;
    @Bind(R.id.tv_yunfei)
    TextView tv_yunfei;
    @Bind(R.id.tv_mendianfei)
    TextView tv_mendianfei;
    @Bind(R.id.tv_tixiangfei)
    TextView tv_tixiangfei;
    @Bind(R.id.tv_jingangfei)
    TextView tv_jingangfei;
    @Bind(R.id.tv_chaozhongfei)
    TextView tv_chaozhongfei;
    @Bind(R.id.tv_guoyefei)
    TextView tv_guoyefei;
    @Bind(R.id.tv_fangkongfei)
    TextView tv_fangkongfei;
    @Bind(R.id.tv_qitafeiyong)
    TextView tv_qitafeiyong;
    @Bind(R.id.tv_SettlementType)
    TextView tv_SettlementType;
    @Bind(R.id.tv_duty)
    TextView tv_duty;
    @Bind(R.id.tv_SettlementChannel)
    TextView tv_SettlementChannel;
    @Bind(R.id.sb_dongjieyunfei)
    SwitchButton sb_dongjieyunfei;
    @Bind(R.id.tv_jiedanrenweiyuejin)
    TextView tv_jiedanrenweiyuejin;
    @Bind(R.id.tv_fadanrenweiyuejin)
    TextView tv_fadanrenweiyuejin;
    /**
     * Set only when the detail request succeeds with non-null data. It stays null otherwise, which
     * keeps the share icon inert.
     */
    private  OrderById orderById;

    /**
     * Starts as an empty string but is overwritten with the intent extra, which is null when the
     * extra is absent. The TextUtils.isEmpty check treats both cases alike.
     */
    private String   id="";
    /**
     * Sets up the screen in this order: read the id, start both loads, lock the switches, wire the
     * share icon. The loads complete later, so nothing after them can rely on their data.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"订单详情");
        Intent intent=getIntent();
        if(intent!=null){
            id=intent.getStringExtra("id");
        }

        // With no id, no request is made, every view keeps its layout text and the share icon
        // stays inert.
        if(!TextUtils.isEmpty(id)){
            // One map serves both requests and is not changed after they start.
            Map<String,String> parms=new HashMap<>();
            parms.put("userId", UserManager.getInstance().getUserId());
            parms.put("orderId",id);
            // Detail load. A failure or a server message is shown as a long toast; a success fills
            // the detail views.
            getOrderByID(parms, new ApiCallBack<BaseEntity<OrderById>>() {
                @Override
                public void onSucc(BaseEntity<OrderById> data) {
                    if(data.getData()!=null){
                       // showData runs before the field is assigned, so the field becomes non-null
                       // only after the views are filled. A null payload leaves both untouched.
                       showData(data.getData());
                        orderById=data.getData();
                    }
                }

                @Override
                public void onFail() {
                    ToastUtils.showLong(mContext,"加载失败");
                }

                @Override
                public void onMessage(int code, String message) {
                    ToastUtils.showLong(mContext,message);
                }
            });
            // Runs alongside the detail load. Its onFail and onMessage are empty, so a fee failure
            // leaves the fee views at their layout text with no toast.
            getOrderFeeByID(parms, new ApiCallBack<BaseEntity<OrderFeeById>>() {
                @Override
                public void onSucc(BaseEntity<OrderFeeById> data) {
                    if(data.getData()!=null){
                        showFee(data.getData());
                    }
                }

                @Override
                public void onFail() {

                }

                @Override
                public void onMessage(int code, String message) {

                }
            });
        }

        // The three switches only mirror server flags. With clicks disabled the user cannot toggle
        // them, while setChecked in showData still sets their state.
        sb_baika.setClickable(false);
        sb_xinxituisong.setClickable(false);
        sb_dongjieyunfei.setClickable(false);
        // The share icon is the img_right view inside the title view; the code assumes that view
        // exists and is an ImageView.
        ImageView imageView=(ImageView)mTitleView.findViewById(R.id.img_right);
imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.order_share));
 imageView.setVisibility(View.VISIBLE);
 imageView.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View view) {
         // Clicks before the detail load has succeeded are ignored, because the order id is taken
         // from orderById.
         if(orderById!=null){
             Map<String,String>parms=new HashMap<>();
             // A user from getSysUserBindApp takes precedence; otherwise the current user's id is
             // sent, the same id the loads used.
             if(UserManager.getSysUserBindApp()!=null){
                 parms.put("userId", UserManager.getSysUserBindApp().getUserId());
             }else{
                 parms.put("userId", UserManager.getInstance().getUserId());
             }

             parms.put("orderId",orderById.getId());
             shareOrder(parms, new ApiCallBack<BaseEntity<shareOrder>>() {
                 @Override
                 public void onSucc(BaseEntity<shareOrder> data) {
                     // Both the payload and the nested order must be non-null. Otherwise nothing
                     // is shown and, as on failure, the user gets no feedback.
                     if(data.getData()!=null&&data.getData().getData()!=null){
                         BusinessOrder businessOrder=data.getData().getData();
                         // Remark_2 equal to "1" picks the first heading; any other value,
                         // including null, picks the second. Calling equals on the literal keeps a
                         // null from throwing.
                         String MsgTitle="1".equals(businessOrder.getRemark_2())?"空车信息":"订单信息";
                         // A missing Remark_5 becomes an empty string, so the text never shows
                         // "null" after that label.
                         String mdian=TextUtils.isEmpty(businessOrder.getRemark_5())?"":businessOrder.getRemark_5();
                         String temp="";
                         // Switching on a null String would throw, so this guard leaves temp empty
                         // when Field2 is null or empty. Codes 1 to 6 map to the same labels that
                         // showData uses, and any other value is used verbatim, so Field2 "7"
                         // gives "7".
                         if(!TextUtils.isEmpty(businessOrder.getField2()))
                         switch (businessOrder.getField2()){
                             case "1":
                                 temp="进口(拆箱)";
                                 break;
                             case "2":
                                 temp="出口";
                                 break;
                             case "3":
                                 temp="内贸";
                                 break;
                             case "4":
                                 temp="带货";
                                 break;
                             case "5":
                                 temp="带箱(飞箱)";
                                 break;
                             case "6":
                                 temp="快递";
                                 break;
                             default:
                                 temp=businessOrder.getField2();
                                 break;
                         }
                         // The text puts the heading, company, phone, business label and Remark_5
                         // on separate lines. It is stored on the order object before the object
                         // goes to ShareDiogView.
                         String msg=MsgTitle+"\n发单"+businessOrder.getConpamy()+"\n电话:"+businessOrder.getPhone()+"\n业务:"+temp+
                                 "\n门点:"+mdian;
                         businessOrder.setMsgContent(msg);
                         // The dialog is created with this activity, the prepared order,
                         // shareHandler and the constant 4.
                         new ShareDiogView(OrderdetailtwoActivity.this,businessOrder, shareHandler,
                                 4);
                     }
                 }

                 // Share failures and server messages are dropped without any feedback.
                 @Override
                 public void onFail() {

                 }

                 @Override
                 public void onMessage(int code, String message) {

                 }
             });
         }
     }
 });
    }

    /**
     * Bound to the main looper, so any message it receives is handled on the UI thread.
     * handleMessage only defers to the base class, so messages cause no action here.
     */
    private Handler shareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Requests share data and routes the response by result code: SUCCESS to onSucc, INVOIDTOKEN
     * to AppManager.startLoninHome with no callback, any other code to onMessage, and a thrown
     * error to onFail.
     */
    public void shareOrder(Map<String,String> parms, final ApiCallBack<BaseEntity<shareOrder>>callBack ) {
        // subscribeOn moves the call to the IO scheduler and observeOn brings both handlers back
        // to the main thread, which is what lets callbacks update views.
        ApiManager.shareOrder(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<shareOrder>>() {
                    @Override
                    public void call(BaseEntity<shareOrder> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS){
                            callBack.onSucc(baseEntity);
                        }else if(baseEntity.getCode()==Constant.INVOIDTOKEN){
                            AppManager.startLoninHome(baseEntity.getCode());
                        }else {
                            callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

    @Override
    public int getContentId() {
        return R.layout.activiity_order_detail_two;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Fills every non-fee view from the order. Coded fields go through switches that turn known
     * codes into labels and show unknown codes as they are. An empty or null code skips the view,
     * leaving its layout text.
     */
    private void showData(OrderById orderById) {
        tv_xiangqing.setText(orderById.getMsgContent());
        tv_fadanren.setText(orderById.getConpamy());
        tv_lianxiren.setText(orderById.getOrderTemp7());
        tv_shoujihao.setText(orderById.getPhone());
        tv_zuojihao.setText(orderById.getTelphone());
        // Uses the same code table as the share text, so the two should be kept in step when codes
        // are added.
        if(!TextUtils.isEmpty(orderById.getField2())){
            switch (orderById.getField2()){
                case "1":
                    tv_yewuleixing.setText("进口(拆箱)");
                    break;
                case "2":
                    tv_yewuleixing.setText("出口");
                    break;
                case "3":
                    tv_yewuleixing.setText("内贸");
                    break;
                case "4":
                    tv_yewuleixing.setText("带货");
                    break;
                case "5":
                    tv_yewuleixing.setText("带箱(飞箱)");
                    break;
                case"6":
                    tv_yewuleixing.setText("快递");
                    break;
                default:
                    tv_yewuleixing.setText(orderById.getField2());
                    break;
            }
        }
        tv_xiangxing.setText(orderById.getXianggui());
        // A null pack time leaves the field untouched rather than failing on getTime.
        if(orderById.getPackTime()!=null){
            tv_zuoxiangshijian.setText(TimeUtil.getYearMonthDay(orderById.getPackTime().getTime()));
        }

        tv_StartingPoint.setText(orderById.getOrderTemp8());
        tv_FinishingPoing.setText(orderById.getRemark_5());
        tv_xiangliang.setText(orderById.getBoxQuantity());
        // Remark_4 has labels for codes 1 to 4; for example, "5" is shown as "5".
        if(!TextUtils.isEmpty(orderById.getRemark_4())){
            switch (orderById.getRemark_4()){
                case "1":
                    tv_pinxiangleixing.setText("拼进");
                    break;
                case "2":
                    tv_pinxiangleixing.setText("拼出");
                    break;
                case "3":
                    tv_pinxiangleixing.setText("进出随便");
                    break;
                case "4":
                    tv_pinxiangleixing.setText("对拆");
                    break;
                    default:
                        tv_pinxiangleixing.setText(orderById.getRemark_4());
                        break;
            }
        }

        // Remark_1 has two known codes; anything else appears verbatim.
        if(!TextUtils.isEmpty(orderById.getRemark_1())){
            switch (orderById.getRemark_1()){
                case "1":
                    tv_payType.setText("现金");
                    break;
                case "2":
                    tv_payType.setText("走账");
                    break;
                    default:
                        tv_payType.setText(orderById.getRemark_1());
                        break;
            }
        }

        tv_huozhong.setText(orderById.getWeight_of_goods());
        tv_chezaizhongliang.setText(orderById.getVehicle());
        tv_zuoxiangyaodian.setText(orderById.getMarket_must());
        if(!TextUtils.isEmpty(orderById.getOrderForm())){
            switch (orderById.getOrderForm()){
                case "1":
                    tv_ReceiptType.setText("沟通后单独转发");
                    break;
                case "2":
                    tv_ReceiptType.setText("直接系统接单");
                    break;
                default:
                    tv_ReceiptType.setText(orderById.getOrderForm());
                    break;
            }
        }

        // Each of these two-way choices selects the first label only for the exact string "1";
        // null or any other value, such as "0", selects the second.
        tv_isMarket.setText("1".equals(orderById.getOrderTemp4())?"是":"否");
        tv_99lu.setText("1".equals(orderById.getOrderTemp1())?"同意":"拒绝");
        // The switches are checked only for "1"; every other value unchecks them.
        sb_baika.setChecked("1".equals(orderById.getWhite_card()));
        sb_xinxituisong.setChecked("1".equals(orderById.getMatching_push()));
        // The labelled settlement codes are not contiguous: 8, 9, 11 to 15 and 131 to 133. For
        // example, "10" or "130" falls to default and is shown as the raw code.
        if(!TextUtils.isEmpty(orderById.getSettlementMethod())){
            switch (orderById.getSettlementMethod()){
                case "8":
                    tv_SettlementType.setText("预录入后付款");
                    break;
                case "9":
                    tv_SettlementType.setText("先进港后付款");
                    break;
                case "11":
                    tv_SettlementType.setText("一月");
                    break;
                case "12":
                    tv_SettlementType.setText("二月");
                    break;
                case "13":
                    tv_SettlementType.setText("三月");
                    break;
                case "14":
                    tv_SettlementType.setText("四月");
                    break;
                case "15":
                    tv_SettlementType.setText("五月");
                    break;
                case "131":
                    tv_SettlementType.setText("卸货后付款");
                    break;
                case "132":
                    tv_SettlementType.setText("空箱入厂后付款");
                    break;
                case "133":
                    tv_SettlementType.setText("费用确认后付款");
                    break;
                default:
                    tv_SettlementType.setText(orderById.getSettlementMethod());
                    break;
            }
        }

        // Same null-safe pattern: Field1 "1" sets the first wording and any other value the
        // second; SettlementChannel works the same way.
        tv_duty.setText("1".equals(orderById.getField1())?"进港错误由司机承担":"进港错误由发单人承担");
        tv_SettlementChannel.setText("1".equals(orderById.getSettlementChannel())?"通过99路转账"
                :"其他渠道转账");
        sb_dongjieyunfei.setChecked("1".equals(orderById.getFreightRate()));
        tv_jiedanrenweiyuejin.setText(orderById.getSinglePersonPenalty());
        tv_fadanrenweiyuejin.setText(orderById.getSinglesPenalty());
    }

    /**
     * Fills the eight fee views from the fee record. Each value is set directly except for
     * tv_guoyefei.
     */
    private void showFee(OrderFeeById orderFeeById){
        tv_yunfei.setText(orderFeeById.getOfTemp2());
        tv_mendianfei.setText(orderFeeById.getDoorPointFee());
        tv_tixiangfei.setText(orderFeeById.getContainerStuffingCharge());
        tv_jingangfei.setText(orderFeeById.getEntryFee());
        tv_chaozhongfei.setText(orderFeeById.getOverweightCost());
        // Builds one sentence from four values in this order: exceeded hours, hourly fee, OfTemp1
        // and total waiting charge. For example, with 2, 50, 8 and 100 the brackets read ( 2 ), (
        // 50 ), ( 8 ) and ( 100 ).
        tv_guoyefei.setText("准点到后做箱超过( "+orderFeeById.getWaitingChargeExceedHour()+" )小时，" +
                "每小时( "+orderFeeById.getWaitingChargeExceedHourFee()+" )元，做箱过夜至第二天( "+
                orderFeeById.getOfTemp1()+" )点之后以此类推，以上待时/过夜费共计:( "+
                orderFeeById.getWaitingCharge()+" )元。");
        tv_fangkongfei.setText(orderFeeById.getNoShowChargeFee());
        tv_qitafeiyong.setText(orderFeeById.getOtherFee());
    }


    /***
     * 获取订单详情
     */
    public void getOrderByID(Map<String,String> parms, final ApiCallBack<BaseEntity<OrderById>>callBack ) {
        // Loads the order details with the same threading and code routing as shareOrder, so the
        // caller's callback runs on the main thread.
        ApiManager.GETORDERBYID(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<OrderById>>() {
                    @Override
                    public void call(BaseEntity<OrderById> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS){
                            callBack.onSucc(baseEntity);
                        }else if(baseEntity.getCode()==Constant.INVOIDTOKEN){
                            AppManager.startLoninHome(baseEntity.getCode());
                        }else {
                            callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }


    /***
     * 获取费用
     */
    public void getOrderFeeByID(Map<String,String> parms, final ApiCallBack<BaseEntity<OrderFeeById>>callBack ) {
        // Same as getOrderByID apart from the ApiManager call and the payload type. A change to
        // the routing rules must be made in all three request methods.
        ApiManager.GETFEEBYID(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<OrderFeeById>>() {
                    @Override
                    public void call(BaseEntity<OrderFeeById> baseEntity) {
                        if (baseEntity.getCode() == Constant.SUCCESS){
                            callBack.onSucc(baseEntity);
                        }else if(baseEntity.getCode()==Constant.INVOIDTOKEN){
                            AppManager.startLoninHome(baseEntity.getCode());
                        }else {
                            callBack.onMessage(baseEntity.getCode(),baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }
}
