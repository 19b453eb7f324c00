/*
 * Holds share data and carries it between components as a Parcelable. The three constructors
 * chain, each adding fields to the previous one, and fields not given stay null or 0.
 * writeToParcel and the Parcel constructor must keep the same field order, because a parcel stores
 * values by position only. The business card is written with writeSerializable, not as a
 * parcelable.
 */
package net.calrolix.playticketbar.calrolix.base.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.calrolix.playticketbar.calrolix.personal.bean.BusinessCard;

/**
 * 分享的内容：标题、描述、缩略图、链接，分享类型与分享者，发到动态时的文字（qrCodeContent），名片与公司
 */
public class ShareBean implements Parcelable {

    private String sharetitle;
    private String sharecontent;
    private String shareImg;
    private String sharUrl;
    /**
     * Stays 0 when the four-argument constructor is used.
     */
    private int type;
    private String userId;
    private String qrCodeContent;
    private BusinessCard businessCard;
    private String company;

    public ShareBean(String sharetitle, String sharecontent, String shareImg, String sharUrl) {
        this.sharetitle = sharetitle;
        this.sharecontent = sharecontent;
        this.shareImg = shareImg;
        this.sharUrl = sharUrl;
    }

    public ShareBean(String sharetitle, String sharecontent, String shareImg, String sharUrl, int type,
                     String userId, String qrCodeContent, String company) {
        this(sharetitle, sharecontent, shareImg, sharUrl);
        this.type = type;
        this.userId = userId;
        this.qrCodeContent = qrCodeContent;
        this.company = company;
    }

    public ShareBean(String sharetitle, String sharecontent, String shareImg, String sharUrl, int type,
                     String userId, String qrCodeContent, BusinessCard businessCard, String company) {
        this(sharetitle, sharecontent, shareImg, sharUrl, type, userId, qrCodeContent, company);
        this.businessCard = businessCard;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field has to be added to
     * both at the same position or every later field is read wrongly.
     */
    protected ShareBean(Parcel in) {
        sharetitle = in.readString();
        sharecontent = in.readString();
        shareImg = in.readString();
        sharUrl = in.readString();
        type = in.readInt();
        userId = in.readString();
        qrCodeContent = in.readString();
        // A null card is written and read back as null; the cast is needed because
        // readSerializable returns Serializable.
        businessCard = (BusinessCard) in.readSerializable();
        company = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sharetitle);
        dest.writeString(sharecontent);
        dest.writeString(shareImg);
        dest.writeString(sharUrl);
        dest.writeInt(type);
        dest.writeString(userId);
        dest.writeString(qrCodeContent);
        dest.writeSerializable(businessCard);
        dest.writeString(company);
    }

    @Override
    public int describeContents() {
        // The bean holds no file descriptors, so it reports no special contents.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getSharUrl() {
        return sharUrl;
    }

    public void setSharUrl(String sharUrl) {
        this.sharUrl = sharUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public BusinessCard getBusinessCard() {
        return businessCard;
    }

    public String getCompany() {
        return company;
    }
}
