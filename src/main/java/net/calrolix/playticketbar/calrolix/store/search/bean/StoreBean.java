package net.calrolix.playticketbar.calrolix.store.search.bean;

/**
 * One store of the store search list: id ("-1" marks the header row), name, logo, type, distance, its coupon's picture and title, and its home page.
 */
public class StoreBean {
    private String store_id;
    private String store_name;
    private String logo;
    private String store_type;
    private String distance;
    private String coupon_img;
    private String title;
    private String store_home_url;

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getStore_type() {
        return store_type;
    }

    public String getDistance() {
        return distance;
    }

    public String getCoupon_img() {
        return coupon_img;
    }

    public String getTitle() {
        return title;
    }

    public String getStore_home_url() {
        return store_home_url;
    }
}
