package net.calrolix.playticketbar.calrolix.message.bean;

/**
 * Answer of group/shareGroup: the link and QR code picture that share a group.
 */
public class GroupChatQrCodeBean {
    private String url;
    private String qrCode;

    public GroupChatQrCodeBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQrCode() {
        return qrCode;
    }
}
