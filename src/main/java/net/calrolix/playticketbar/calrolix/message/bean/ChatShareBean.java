/*
 * Holds the seven strings that describe something shared into a chat and lets them travel between
 * Android components as a Parcelable. The public constructor sets all seven strings. writeToParcel
 * and the Parcel constructor, reached through CREATOR, carry them in one fixed order that the two
 * methods must keep identical.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What is shared into a chat: id and type of the shared thing, picture, title, summary, company and
 * the page link.
 */
public class ChatShareBean implements Parcelable {
    private String id;
    private String type;
    private String imgUrl;
    private String title;
    private String content;
    private String company;
    private String h5Url;

    /**
     * Takes the seven values in field order. Any of them may be null, because writeString and
     * readString carry null through.
     */
    public ChatShareBean(String id, String type, String imgUrl, String title, String content, String company, String h5Url) {
        this.id = id;
        this.type = type;
        this.imgUrl = imgUrl;
        this.title = title;
        this.content = content;
        this.company = company;
        this.h5Url = h5Url;
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Reordering only one
     * side would shift every later field, for example putting the title into imgUrl.
     */
    protected ChatShareBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        imgUrl = in.readString();
        title = in.readString();
        content = in.readString();
        company = in.readString();
        h5Url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads
        // back.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(imgUrl);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(company);
        dest.writeString(h5Url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name when unparcelling. newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<ChatShareBean> CREATOR = new Creator<ChatShareBean>() {
        @Override
        public ChatShareBean createFromParcel(Parcel in) {
            return new ChatShareBean(in);
        }

        @Override
        public ChatShareBean[] newArray(int size) {
            return new ChatShareBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * imgUrl and h5Url are the only values that can change after construction, since they are the
     * only fields with setters.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCompany() {
        return company;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
