/*
 * Holds one coupon as a set of string fields plus a mutable selection flag, and bases identity on
 * coupon_id alone through equals and hashCode. The constructor fills the core coupon fields and
 * the flag. The share, image, URL and status fields are not constructor parameters, so they stay
 * null until their setters run. Amounts and times are stored as plain strings, and nothing in the
 * class parses or validates them.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;

/**
 * Serializable, so every field is written when the object is serialized. All fields are Strings or
 * a boolean, which serialize without extra work.
 */
public class CouponBean implements Serializable {

    private String coupon_id;
    private String store_id;
    private String title;
    private String coupon_value;
    private String coupon_price;
    private String limit_money;
    private String start_time;
    private String end_time;
    private String coupon_code;
    private String introduction;
    private String is_invalid;
    private String create_time;
    private String with_relief_money;

    /**
     * The selection flag is outside equals and hashCode, so toggling it on a bean already held in
     * a HashSet or used as a HashMap key leaves its bucket unchanged.
     */
    private boolean isSelected;


    /**
     * Takes fourteen arguments in the declaration order of the core fields. Every argument but the
     * last is a String, so swapping two of them still compiles; check the order at call sites.
     */
    public CouponBean(String coupon_id, String store_id, String title, String coupon_value,
                      String coupon_price, String limit_money, String start_time, String end_time,
                      String coupon_code, String introduction, String is_invalid, String create_time,
                      String with_relief_money, boolean isSelected) {
        this.coupon_id = coupon_id;
        this.store_id = store_id;
        this.title = title;
        this.coupon_value = coupon_value;
        this.coupon_price = coupon_price;
        this.limit_money = limit_money;
        this.start_time = start_time;
        this.end_time = end_time;
        this.coupon_code = coupon_code;
        this.introduction = introduction;
        this.is_invalid = is_invalid;
        this.create_time = create_time;
        this.with_relief_money = with_relief_money;
        this.isSelected = isSelected;
    }

    /**
     * These five fields, and status below, are assigned only by setters. A bean built by the
     * constructor returns null from their getters until then.
     */
    private String share_title;
    private String share_content;
    private String coupon_img;
    private String coupon_receive_url;
    private String coupon_edit_url;

    public String getCoupon_receive_url() {
        return coupon_receive_url;
    }

    public void setCoupon_receive_url(String coupon_receive_url) {
        this.coupon_receive_url = coupon_receive_url;
    }

    private String status;

    public String getCoupon_edit_url() {
        return coupon_edit_url;
    }

    public void setCoupon_edit_url(String coupon_edit_url) {
        this.coupon_edit_url = coupon_edit_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getCoupon_img() {
        return coupon_img;
    }

    public void setCoupon_img(String coupon_img) {
        this.coupon_img = coupon_img;
    }

    public String getWith_relief_money() {
        return with_relief_money;
    }

    public void setWith_relief_money(String with_relief_money) {
        this.with_relief_money = with_relief_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // Alias for the receive URL
    public String getCoupon_url() {
        return coupon_receive_url;
    }

    /**
     * Writes the same field as setCoupon_receive_url, so whichever of the two is called last
     * decides what both getters return.
     */
    public void setCoupon_url(String coupon_url) {
        this.coupon_receive_url = coupon_url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIs_invalid() {
        return is_invalid;
    }

    public void setIs_invalid(String is_invalid) {
        this.is_invalid = is_invalid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    // Equality is based on coupon_id only
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // plain CouponBean, even with the same coupon_id.
        if (o == null || getClass() != o.getClass()) return false;

        CouponBean couponBean = (CouponBean) o;

        // Only coupon_id counts: two beans with id "7" but different titles or isSelected values
        // are equal, and two beans whose ids are both null are equal too.
        return coupon_id != null ? coupon_id.equals(couponBean.coupon_id) : couponBean.coupon_id == null;

    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals treating two null ids as equal. Equal ids
        // give equal String hash codes, which keeps the equals and hashCode contract.
        return coupon_id != null ? coupon_id.hashCode() : 0;
    }

}
