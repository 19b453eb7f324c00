/*
 * Plain data holder for one receivable coupon: the fourteen fields listed in the block comment
 * plus five link, image and share fields, each with a getter and a setter and no other logic.
 * Money amounts and times are kept as text, so nothing here parses, formats or checks them.
 */
package net.calrolix.playticketbar.calrolix.store.tongcheng.bean;

public class ReceiveCouponBean {

    /**
     * coupon_id : 优惠券id
     * store_id : 店铺id
     * title : 标题
     * coupon_value : 优惠券面值
     * coupon_price : 优惠券价格
     * limit_money : 优惠券限额
     * with_relief_money : 折后金额
     * start_time : 优惠券开始时间
     * end_time : 优惠券结束时间
     * coupon_code : 优惠券编码
     * create_time : 创建时间
     * status : 状态
     * introduction : 简介
     * is_invalid : 是否立即生效
     */

    private String coupon_id;
    private String store_id;
    private String title;
    /**
     * Amounts are Strings: compared as text, "0" and "0.00" are different values, so convert them
     * before any numeric check.
     */
    private String coupon_value;
    private String coupon_price;
    private String limit_money;
    private String with_relief_money;
    /**
     * Start, end and creation times are opaque text; no format is enforced here.
     */
    private String start_time;
    private String end_time;
    private String coupon_code;
    private String create_time;
    /**
     * The only int field; a new instance holds 0 here until it is set, while the String fields
     * start as null.
     */
    private int status;
    private String introduction;
    /**
     * Held as a String flag, not a boolean, so callers must compare its text.
     */
    private String is_invalid;

    private String coupon_edit_url;//	原静态编辑页面
    private String coupon_receive_url;// 领取优惠券网址
    private String coupon_img;//优惠券图片
    private String share_title;//	优惠券分享标题
    private String share_content;//	优惠券分享内容

    /**
     * Getters return the stored value unchanged, so a field that was never set reads as null, or
     * as 0 for status.
     */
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

    /**
     * Setters accept any value, including null or empty text, without checking it.
     */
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

    public String getWith_relief_money() {
        return with_relief_money;
    }

    public void setWith_relief_money(String with_relief_money) {
        this.with_relief_money = with_relief_money;
    }

    /**
     * Returns the raw status number; this class gives its codes no meaning.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCoupon_edit_url() {
        return coupon_edit_url;
    }

    public void setCoupon_edit_url(String coupon_edit_url) {
        this.coupon_edit_url = coupon_edit_url;
    }

    /**
     * The receive link is returned as stored; building or opening it is left to the caller.
     */
    public String getCoupon_receive_url() {
        return coupon_receive_url;
    }

    public void setCoupon_receive_url(String coupon_receive_url) {
        this.coupon_receive_url = coupon_receive_url;
    }

    public String getCoupon_img() {
        return coupon_img;
    }

    public void setCoupon_img(String coupon_img) {
        this.coupon_img = coupon_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    /**
     * Share title and content are returned as stored; nothing here trims them or limits their
     * length.
     */
    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }
}
