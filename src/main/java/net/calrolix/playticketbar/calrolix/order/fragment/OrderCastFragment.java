/*
 * Shows an order's fees split into a receivable list and a payable list, each with its sum. The
 * fees are fetched through ApiManager.GETSYSTEMORDERFEE with the user id and with the order id as
 * ddid. getData runs once when the view is bound, again each time the tab becomes visible after
 * that, and after AddCostActivity returns RESULT_OK. Each run cancels the previous request, so
 * only the latest answer is drawn. showFees rebuilds both lists from scratch, so a reload never
 * duplicates lines.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.order.activity.AddCostActivity;
import net.calrolix.playticketbar.calrolix.order.bean.orderJsonStr;
import net.calrolix.playticketbar.calrolix.order.bean.ysFeeArrJsonStr;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 费用 tab of OrderDetailMoreActivity: the receivable (zktype 1) and payable (zktype 2) fees of the
 * order with their totals. Adding a fee opens AddCostActivity for the order, which saves it; the
 * list is loaded again when it comes back.
 */
public class OrderCastFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Matched in onActivityResult; another code, or a result other than RESULT_OK such as a
     * cancelled add, leaves the list as it is.
     */
    private static final int REQUEST_ADD = 88;

    /** Set by the host before the page is bound. */
    private String orderId = "";
    private orderJsonStr orderJsonStr;
    private LinearLayout ll_yingshou_parent, ll_yingfu_parent;
    private TextView tv_yingshouheji, tv_yingfuheji;
    /**
     * False until bindView has found the views, so a visibility change that comes before binding
     * does not load into missing lists.
     */
    private boolean isLoadUI = false;
    /**
     * Kept so that a new load or onDestroyView can cancel the pending request and a late answer is
     * dropped.
     */
    private Subscription feeSubscription;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderJsonStr(orderJsonStr orderJsonStr) {
        this.orderJsonStr = orderJsonStr;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_order_cast;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        ll_yingshou_parent = (LinearLayout) mContentView.findViewById(R.id.ll_yingshou_parent);
        ll_yingfu_parent = (LinearLayout) mContentView.findViewById(R.id.ll_yingfu_parent);
        tv_yingshouheji = (TextView) mContentView.findViewById(R.id.tv_yingshouheji);
        tv_yingfuheji = (TextView) mContentView.findViewById(R.id.tv_yingfuheji);
        mContentView.findViewById(R.id.tv_yingshou_add).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_yingfu_add).setOnClickListener(this);
        getData();
        // Set after the first load, so from now on each time the tab becomes visible it fetches
        // again.
        isLoadUI = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isLoadUI) {
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), AddCostActivity.class);
        // The payable button sends 2 and any other click sends 1, along with the order id the fee
        // is added to.
        intent.putExtra("zhangkuanleixing", v.getId() == R.id.tv_yingfu_add ? 2 : 1);
        intent.putExtra("orderId", orderId);
        startActivityForResult(intent, REQUEST_ADD);
    }

    @Override
    public void onDestroyView() {
        if (feeSubscription != null) {
            feeSubscription.unsubscribe();
            feeSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The bound system user's id wins over the app user's id.
        map.put("userId", UserManager.getSysUserBindApp() != null ? UserManager.getSysUserBindApp().getUserId()
                : UserManager.getInstance().getUserId());
        // A null order id is sent as an empty string rather than dropped from the map.
        map.put("ddid", orderId == null ? "" : orderId);
        // Cancels the previous request, so when loads overlap only the newest answer reaches
        // showFees.
        if (feeSubscription != null) {
            feeSubscription.unsubscribe();
        }
        feeSubscription = ApiManager.GETSYSTEMORDERFEE(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<ysFeeArrJsonStr>>>() {
                    @Override
                    public void call(BaseEntity<List<ysFeeArrJsonStr>> baseEntity) {
                        // A success with null data keeps the current lists; an invalid token opens
                        // login instead of a message; any other code shows the server's text.
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            if (baseEntity.getData() != null) {
                                showFees(baseEntity.getData());
                            }
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            ToastUtils.showLong(getActivity(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showLong(getActivity(), "加载失败");
                    }
                });
    }

    /** One line per fee (item and total) under its account type, and the sum of each type. */
    private void showFees(List<ysFeeArrJsonStr> fees) {
        // Without bound views there is nothing to draw into.
        if (ll_yingshou_parent == null) {
            return;
        }
        // Both lists are cleared first, so a reload replaces the lines rather than adding to them.
        ll_yingshou_parent.removeAllViews();
        ll_yingfu_parent.removeAllViews();
        BigDecimal yingshou = BigDecimal.ZERO;
        BigDecimal yingfu = BigDecimal.ZERO;
        for (ysFeeArrJsonStr fee : fees) {
            // Only the exact string "2" is payable; every other zktype, null included, counts as
            // receivable.
            boolean payable = "2".equals(fee.getZktype());
            TextView line = new TextView(getActivity());
            line.setText(fee.getXmu() + "  " + fee.getHeji());
            (payable ? ll_yingfu_parent : ll_yingshou_parent).addView(line);
            BigDecimal heji;
            // new BigDecimal throws on null and on text such as "" or "12abc", and the catch turns
            // both into zero. For example, payable totals "30" and "12.5" sum to 42.5.
            try {
                heji = new BigDecimal(fee.getHeji());
            } catch (Exception e) {
                // A fee without a numeric total adds nothing.
                heji = BigDecimal.ZERO;
            }
            if (payable) {
                yingfu = yingfu.add(heji);
            } else {
                yingshou = yingshou.add(heji);
            }
        }
        // toPlainString never uses exponent notation, so a total of 1E+3 shows as 1000.
        tv_yingshouheji.setText(yingshou.toPlainString());
        tv_yingfuheji.setText(yingfu.toPlainString());
    }
}
