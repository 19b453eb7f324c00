package com.velvilor.wallet.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One advert: its image or text, its landing page and the links to report shows and clicks to.
 */
public class SPAdvertDetail implements Serializable {
    public String adCode;
    public String contentId;
    public String contentName;
    /** Text of a notice advert. */
    public String content;
    /** The notice text keeps scrolling. */
    public boolean marqueen;
    public String imgUrl;
    public String landingUrl;
    public String needLogin;
    public List<String> showUrls;
    public List<String> inviewUrls;
    public List<String> clickUrls;
    public List<SPAdvertDetail> smallAdverts;

    public String getImgUrl() {
        return imgUrl;
    }
}
