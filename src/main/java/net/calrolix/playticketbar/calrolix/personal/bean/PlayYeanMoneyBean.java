/*
 * Carries the outcome of placing an order as read-only values. The offered pay methods reuse
 * PayListBean's nested PayMethodBean, so these entries have the same shape as a PayListBean's and
 * fit code written for it.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;
import java.util.List;

/**
 * 下单结果：订单号、金额和可用的支付方式
 */
public class PlayYeanMoneyBean {
    private String orderNo;
    private String money;
    private List<PayListBean.PayMethodBean> payMethod;

    public String getOrderNo() {
        return orderNo;
    }

    public String getMoney() {
        return money;
    }

    public List<PayListBean.PayMethodBean> getPayMethod() {
        return payMethod;
    }

}
