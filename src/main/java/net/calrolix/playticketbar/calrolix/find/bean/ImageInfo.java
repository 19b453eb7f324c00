package net.calrolix.playticketbar.calrolix.find.bean;

import java.io.Serializable;

/**
 * One picture of a nine-grid: its thumbnail and big image urls, and the place and size of the view
 * that shows it (window coordinates below the status bar), which the preview opens from.
 */
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String thumbnailUrl;
    public String bigImageUrl;
    public int imageViewHeight;
    public int imageViewWidth;
    public int imageViewX;
    public int imageViewY;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
