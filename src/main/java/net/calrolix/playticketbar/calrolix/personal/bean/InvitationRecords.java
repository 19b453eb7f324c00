/*
 * Holds the invitation page text: a code, a QR code link, a title, content and an introduction,
 * all strings with getters only.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 邀请好友页：邀请码、二维码链接和分享文案
 */
public class InvitationRecords {
    private String invitedCode;
    private String qrCode;
    private String title;
    private String content;
    private String introduce;

    public String getInvitedCode() {
        return invitedCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIntroduce() {
        return introduce;
    }

}
