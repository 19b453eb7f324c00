/*
 * Shows the details of one transaction, using an id and a type passed in the launching Intent.
 * bindView reads both extras and chooses a PlayModel request by type: 6, 7 and 8 call reddtail
 * keyed by "redid" plus the type, and every other type calls retrieveAccountDetailById keyed by
 * "id". Both callbacks behave the same way: a non-null OrderDetailVO is written into the views by
 * getDataShow and the content page is shown, while a null result, a failure or a server message
 * shows an empty or error page. The retry listener repeats the same type test, so id and type1
 * must be set before any retry.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.OrderDetailVO;
import net.calrolix.playticketbar.calrolix.personal.model.PlayModel;

public class TradingParticulars extends BaseActivity {

    /**
     * This is the PlayModel singleton fetched in bindView, and both request methods use it.
     */
    private PlayModel model;

    @Bind(R.id.activity_trading_particulars)
    RelativeLayout activityTradingParticulars;
    @Bind(R.id.nameType)
    TextView nameType;
    @Bind(R.id.moneyType)
    TextView moneyType;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.commodityame)
    TextView commodityame;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.playType)
    TextView playType;
    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.serialNumber)
    TextView serialNumber;
    @Bind(R.id.image)
    SimpleDraweeView image;
    @Bind(R.id.playtride)
    LinearLayout playtride;
    @Bind(R.id.playtypeNumber)
    LinearLayout playtypeNumber;
    @Bind(R.id.dingdan)
    LinearLayout dingdan;
    private String id;
    /**
     * Holds the parsed "type" extra. It selects the request and, for 6, 7 and 8, hides the order
     * and trade rows.
     */
    private int type1;

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(
                TradingParticulars.this, "交易详情");
        id = getIntent().getStringExtra("id");
        // The extra arrives as a String. For example, "7" becomes 7 and routes to getRequest1. A
        // missing or non-numeric value makes parseInt throw a NumberFormatException.
        type1 = Integer.parseInt(getIntent().getStringExtra("type"));
        model = PlayModel.getInstance();
        if (type1 == 6 || type1 == 7 || type1 == 8) {
            getRequest1();
        } else {
            getRequest();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and its required lookups fail unless a layout with
        // every bound id is already in place at that point.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentId() {
        // This layout must contain every id listed in the @Bind fields, because each one is bound
        // as required.
        return R.layout.activity_trading_particulars;
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter; requests go straight to the model.
        return null;
    }

    private void getRequest() {
        // The loading page is shown first, and the offline branch replaces it with the no-network
        // page without sending any request.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, TradingParticulars.this.getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        model.retrieveAccountDetailById(map,
                new ApiCallBack<OrderDetailVO>() {
                    @Override
                    public void onSucc(OrderDetailVO orderDetailVO) {
                        // A null body counts as empty data, so the empty page is shown instead of
                        // the content.
                        if (null != orderDetailVO) {
                            //数据处理
                            getDataShow(orderDetailVO);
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
                    public void onMessage(int code, String msg) {
                        showExceptionPage(LoadingState.STATE_ERROR);
                    }
                });
    }

    private void getRequest1() {
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, TradingParticulars.this.getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // This endpoint takes the id under "redid" and the type as text, so type 6 is sent as "6".
        map.put("redid", id);
        map.put("type", type1 + "");
        model.reddtail(map,
                new ApiCallBack<OrderDetailVO>() {
                    @Override
                    public void onSucc(OrderDetailVO orderDetailVO) {
                        if (null != orderDetailVO) {
                            //数据处理
                            getDataShow(orderDetailVO);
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
                    public void onMessage(int code, String msg) {
                        showExceptionPage(LoadingState.STATE_ERROR);
                    }
                });
    }

    /**
     * Always passes mOnRetryListener, so every exception page shown by this screen offers the same
     * retry.
     */
    private void showExceptionPage(LoadingState loadingState) {
        this.showExceptionPage(mOnRetryListener, loadingState);
    }

    /**
     * 加载异常重试监听对象
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        // Shows the loading page again and repeats bindView's choice between the two requests,
        // based on type1.
        @Override
        public void onRetry() {
            TradingParticulars.this.showExceptionPage(LoadingState.STATE_LOADING);
            //重新加载网络

            if (type1 == 6 || type1 == 7 || type1 == 8) {
                getRequest1();
            } else {
                getRequest();
            }
        }
    };

    private void getDataShow(OrderDetailVO orderDetailVO) {
        // The logo comes from the detail object's getLogo and is loaded through FrecsoUtils into
        // the image view.
        FrecsoUtils.loadImage(orderDetailVO.getLogo(), image);
        // nameType and commodityame both show the goods name. moneyType is not set anywhere in
        // this class.
        nameType.setText(orderDetailVO.getGoodsName());
        money.setText(orderDetailVO.getMoney() + "");
        commodityame.setText(orderDetailVO.getGoodsName());
        name.setText(orderDetailVO.getTrueName());
        // Concatenating with "" turns the getter's result into text, so a null status shows as the
        // word null.
        type.setText(orderDetailVO.getStatusName() + "");
        time.setText(orderDetailVO.getPayDateFmt() + "");
        playType.setText(orderDetailVO.getPaymentChannelCode()+"");
        orderNumber.setText(orderDetailVO.getOrderNo());
        serialNumber.setText(orderDetailVO.getOutTradeNo());

        // Each optional row is hidden when its value is null or empty. For example, an empty
        // payment channel code hides playtypeNumber, even though playType was already given text
        // above.
        if(TextUtils.isEmpty(orderDetailVO.getPaymentChannelCode())){
            playtypeNumber.setVisibility(View.GONE);
        }else {
            playtypeNumber.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(orderDetailVO.getOutTradeNo())){
            playtride.setVisibility(View.GONE);
        }else {
            playtride.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(orderDetailVO.getOrderNo())){
            dingdan.setVisibility(View.GONE);
        }else {
            dingdan.setVisibility(View.VISIBLE);
        }

        // This runs after the empty checks, so for types 6, 7 and 8 the order and trade rows stay
        // hidden even when they have values. The payment channel row still follows its own value.
        if (type1 == 6 || type1 == 7 || type1 == 8) {
            dingdan.setVisibility(View.GONE);
            playtride.setVisibility(View.GONE);
        }
    }


}
