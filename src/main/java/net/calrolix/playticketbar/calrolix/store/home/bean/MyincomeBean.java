/*
 * Plain data holder of nine string fields, each with a getter and setter and no checks or
 * conversions. Figures such as the balance and the today and day7 values stay text, so callers
 * must parse them to do arithmetic. The other fields hold a withdraw flag and several URL strings
 * that are passed back unchanged.
 */
package net.calrolix.playticketbar.calrolix.store.home.bean;

public class MyincomeBean {


    /**
     * Every field starts null, and its getter returns null until the matching setter runs.
     */
    private String operation_url;
    /**
     * Kept as a string rather than a boolean; any flag meaning comes from callers comparing its
     * text.
     */
    private String if_withdraw;
    private String store_balance_money;
    private String today;
    private String day7;
    private String detail_url;
    private String today_url;
    private String day7_url;
    private String storecash_url;

    public String getOperation_url() {
        return operation_url;
    }

    public void setOperation_url(String operation_url) {
        this.operation_url = operation_url;
    }

    public String getIf_withdraw() {
        return if_withdraw;
    }

    public void setIf_withdraw(String if_withdraw) {
        this.if_withdraw = if_withdraw;
    }

    public String getStore_balance_money() {
        return store_balance_money;
    }

    public void setStore_balance_money(String store_balance_money) {
        this.store_balance_money = store_balance_money;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getDay7() {
        return day7;
    }

    public void setDay7(String day7) {
        this.day7 = day7;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getToday_url() {
        return today_url;
    }

    public void setToday_url(String today_url) {
        this.today_url = today_url;
    }

    public String getDay7_url() {
        return day7_url;
    }

    public void setDay7_url(String day7_url) {
        this.day7_url = day7_url;
    }

    public String getStorecash_url() {
        return storecash_url;
    }

    public void setStorecash_url(String storecash_url) {
        this.storecash_url = storecash_url;
    }
}
