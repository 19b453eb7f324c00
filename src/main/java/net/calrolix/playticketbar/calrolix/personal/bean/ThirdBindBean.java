/*
 * Holds one platform entry: an image URL, a display name, a platform type string and an int bind
 * status, each with a plain getter and setter.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

public class ThirdBindBean {

    /**
     * platformName : 微信
     * bindStatus : 0
     * platformType : WECHAT
     */

    private String imageUrl;
    private String platformName;
    /**
     * Because this is an int, a value that was never set reads as 0, the same as an explicit 0.
     */
    private int bindStatus;
    private String platformType;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}
