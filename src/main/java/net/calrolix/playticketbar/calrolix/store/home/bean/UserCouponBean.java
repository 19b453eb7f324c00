/*
 * Holds one page of a user's coupon list. It carries paging fields (cur_page, limit, page_count,
 * count), store and user ids, and a list of DataBean coupons. Every value is a string with no
 * parsing or checks, so paging arithmetic and comparisons need conversion first. Each DataBean
 * carries one coupon's ids, title, amounts, time strings, status strings and two URL strings.
 */
package net.calrolix.playticketbar.calrolix.store.home.bean;

import java.util.List;

public class UserCouponBean {

    /**
     * Paging values stay strings. Comparing cur_page "10" with page_count "9" as text gives the
     * wrong order, because "10" sorts before "9", so parse both to numbers first.
     */
    private String cur_page;
    private String limit;
    private String store_id;
    private String uid;
    private String page_count;
    private String count;
    /**
     * Null until set. getData returns this same list reference, so edits through it change this
     * bean's data.
     */
    private List<DataBean> data;

    public String getCur_page() {
        return cur_page;
    }

    public void setCur_page(String cur_page) {
        this.cur_page = cur_page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPage_count() {
        return page_count;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean has no no-argument constructor. Its only constructor takes five values and leaves
     * the other fourteen fields null until their setters run.
     */
    public static class DataBean {

        private String coupon_id;
        private String store_id;
        private String title;
        private String coupon_num;
        private String coupon_value;
        private String coupon_price;
        /**
         * coupon_value, coupon_price and limit_money are text like every field here, so any sum or
         * comparison must parse them and handle null or non-numeric values.
         */
        private String limit_money;
        /**
         * The four time fields are stored as raw strings with no parsing or format check, so
         * ordering them correctly depends on their text format.
         */
        private String start_time;
        private String end_time;
        private String limit_num;
        private String introduction;
        private String coupon_code;
        private String create_time;
        /**
         * is_invalid and status are plain strings. No mapping to booleans or enums happens here;
         * callers compare their text.
         */
        private String is_invalid;
        private String status;
        private String receive_time;
        private String store_name;
        private String pay_url;
        private String detail_url;


        /**
         * Sets only coupon_id, store_id, title, coupon_num and coupon_value. Price, limits, times,
         * code, status flags, store name and both URLs all stay null.
         */
        public DataBean(String coupon_id, String store_id, String title, String coupon_num, String coupon_value) {
            this.coupon_id = coupon_id;
            this.store_id = store_id;
            this.title = title;
            this.coupon_num = coupon_num;
            this.coupon_value = coupon_value;
        }



        public String getPay_url() {
            return pay_url;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getLimit_money() {
            return limit_money;
        }

        public void setLimit_money(String limit_money) {
            this.limit_money = limit_money;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(String limit_num) {
            this.limit_num = limit_num;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_invalid() {
            return is_invalid;
        }

        public void setIs_invalid(String is_invalid) {
            this.is_invalid = is_invalid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Declared to return Object although the field is a String, so callers must cast or call
         * toString to use it as text. A null field makes toString throw, while a cast passes null
         * through.
         */
        public Object getReceive_time() {
            return receive_time;
        }

        /**
         * Accepts a String, matching the field's type even though the getter above widens it to
         * Object.
         */
        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        /**
         * Like the other fields, store_name is null unless set after construction, because the
         * constructor does not take it.
         */
        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
