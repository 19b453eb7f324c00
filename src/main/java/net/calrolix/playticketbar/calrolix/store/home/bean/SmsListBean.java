/*
 * Holds one store's SMS data, namely its id, message count and logo as strings, plus a list of
 * SmsPackageBean offers of the kind SMSBuyAdapter renders row by row. Both classes implement
 * Serializable, so the whole object graph, list included, can be written by Java serialization as
 * long as the list implementation is serializable too.
 */
package net.calrolix.playticketbar.calrolix.store.home.bean;

import java.io.Serializable;
import java.util.List;

public class SmsListBean implements Serializable {


    private String store_id;
    private String store_sms_num;
    private String logo;
    /**
     * Null until set. getSms_package hands back this same list reference, so changes made through
     * it are seen by this bean.
     */
    private List<SmsPackageBean> sms_package;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_sms_num() {
        return store_sms_num;
    }

    public void setStore_sms_num(String store_sms_num) {
        this.store_sms_num = store_sms_num;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<SmsPackageBean> getSms_package() {
        return sms_package;
    }

    public void setSms_package(List<SmsPackageBean> sms_package) {
        this.sms_package = sms_package;
    }

    /**
     * Static, so it holds no reference to an outer instance and can be created on its own.
     * SMSBuyAdapter displays img_url, pay_money, sms_num and sms_price from it.
     */
    public static class SmsPackageBean implements Serializable {

        /**
         * Every field is text, so prices and counts need parsing before any arithmetic.
         */
        private String img_url;
        private String sms_type;
        private String sms_price;
        private String sms_num;
        private String pay_money;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getSms_type() {
            return sms_type;
        }

        public void setSms_type(String sms_type) {
            this.sms_type = sms_type;
        }

        public String getSms_price() {
            return sms_price;
        }

        public void setSms_price(String sms_price) {
            this.sms_price = sms_price;
        }

        public String getSms_num() {
            return sms_num;
        }

        public void setSms_num(String sms_num) {
            this.sms_num = sms_num;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
    }
}
