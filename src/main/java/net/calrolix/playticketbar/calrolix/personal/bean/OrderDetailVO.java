/*
 * Holds one transaction's details as read-only strings exposed only through getters. There are no
 * setters or logic, so whatever builds the object must fill in every value, and each field, the
 * amount included, is kept as text.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 交易详情
 */
public class OrderDetailVO {
    private String goodsName;
    private String logo;
    /**
     * Since the amount is a String, any sum or comparison must parse it first and handle a null or
     * malformed value there.
     */
    private String money;
    private String orderNo;
    private String outTradeNo;
    private String payDateFmt;
    private String paymentChannelCode;
    private String statusName;
    private String trueName;

    public String getGoodsName() {
        return goodsName;
    }

    public String getLogo() {
        return logo;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayDateFmt() {
        return payDateFmt;
    }

    public String getPaymentChannelCode() {
        return paymentChannelCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTrueName() {
        return trueName;
    }

}
