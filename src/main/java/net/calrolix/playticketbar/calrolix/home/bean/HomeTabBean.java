package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 首页tab: style picks the page (video, recruit, secondhand, H5 or, for any other, the featured list).
 */
public class HomeTabBean {
    private String title;
    private String style; // video / recruit / secondhand / H5 / other
    private String url; // H5 page address
    private String chosen; // featured flag
    private String cateId; // featured category

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public String getUrl() {
        return url;
    }

    public String getChosen() {
        return chosen;
    }

    public String getCateId() {
        return cateId;
    }
}
