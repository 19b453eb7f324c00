/*
 * Carries one feed post, with its comments, between Android components as a Parcelable. The parcel
 * constructor reads its 29 fields in exactly the order writeToParcel writes them. cList reuses
 * CommentEntity's CREATOR, so each comment and its replies travel in the same parcel. The
 * JSON-bearing fields stay raw strings in this class and are not parsed here. Setters exist only
 * for trueName, heading, goodCount, isPraise, shareTitle, url and cList; the other fields have
 * getters only.
 */
package net.calrolix.playticketbar.calrolix.find.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One post of the discover feed (type 1 dynamic, 2 activity, 3 need, 4 card, 5 and up shared links), as the server sends it; forwardContent holds a forwarded post as JSON, minPicture/maxPicture the pictures as a JSON object pic0..picN.
 */
public class DynamicEntity implements Parcelable {
    private String targetId;
    /**
     * Boxed and may be null, so it is carried with writeValue. authStatus, by contrast, is a
     * primitive int here, while CommentEntity keeps it boxed.
     */
    private Long userId;
    /**
     * Primitive int, so a missing type reads 0, which is not among the values the class comment
     * lists.
     */
    private int type;
    private String trueName;
    private String heading;
    private String company;
    private int authStatus;
    private String job;
    private String content;
    /**
     * Primitive long with no unit fixed in this class; an unset value is 0.
     */
    private long createdAt;
    /**
     * dynamicSource, isTop and flag are boxed and can be null; writeValue records the null and
     * readValue returns it.
     */
    private Integer dynamicSource;
    private Integer isTop;
    private Integer flag;
    /**
     * The counters are primitive ints, so a missing count reads 0. Of the counters, only goodCount
     * has a setter, and it pairs with setIsPraise.
     */
    private int goodCount;
    private int commentCount;
    private int forwardCount;
    private int viewCount;
    private int isPraise;
    private String imgUrl;
    /**
     * Both picture maps are raw JSON text; nothing here checks that the two hold the same keys.
     */
    private String minPicture;
    private String maxPicture;
    /**
     * Kept as a JSON string rather than a nested DynamicEntity, so it crosses the parcel as a
     * single string.
     */
    private String forwardContent;
    private String shareTitle;
    private String shareContent;
    private String url;
    private String storeName;
    private String ticketName;
    private String code;
    /**
     * May be null; a null list comes back null after a parcel round trip, not empty.
     */
    private List<CommentEntity> cList;

    public DynamicEntity() {
    }

    public String getTargetId() {
        return targetId;
    }

    public Long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getCompany() {
        return company;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getJob() {
        return job;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Integer getDynamicSource() {
        return dynamicSource;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public Integer getFlag() {
        return flag;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMinPicture() {
        return minPicture;
    }

    public String getMaxPicture() {
        return maxPicture;
    }

    public String getForwardContent() {
        return forwardContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getCode() {
        return code;
    }

    public List<CommentEntity> getcList() {
        return cList;
    }

    public void setcList(List<CommentEntity> cList) {
        this.cList = cList;
    }

    /**
     * Each field must be read in the same position, and with the same primitive or boxed call, as
     * writeToParcel uses. For example, authStatus uses readInt because it is written with
     * writeInt; changing either side alone shifts every later field.
     */
    protected DynamicEntity(Parcel in) {
        targetId = in.readString();
        userId = (Long) in.readValue(Long.class.getClassLoader());
        type = in.readInt();
        trueName = in.readString();
        heading = in.readString();
        company = in.readString();
        authStatus = in.readInt();
        job = in.readString();
        content = in.readString();
        createdAt = in.readLong();
        // readValue paired with writeValue is how a possibly null Integer crosses the parcel.
        dynamicSource = (Integer) in.readValue(Integer.class.getClassLoader());
        isTop = (Integer) in.readValue(Integer.class.getClassLoader());
        flag = (Integer) in.readValue(Integer.class.getClassLoader());
        goodCount = in.readInt();
        commentCount = in.readInt();
        forwardCount = in.readInt();
        viewCount = in.readInt();
        isPraise = in.readInt();
        imgUrl = in.readString();
        minPicture = in.readString();
        maxPicture = in.readString();
        forwardContent = in.readString();
        shareTitle = in.readString();
        shareContent = in.readString();
        url = in.readString();
        storeName = in.readString();
        ticketName = in.readString();
        code = in.readString();
        // Each comment, and its objectList replies, is rebuilt recursively through
        // CommentEntity.CREATOR.
        cList = in.createTypedArrayList(CommentEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout; keep it identical to the constructor's read
        // order.
        dest.writeString(targetId);
        dest.writeValue(userId);
        dest.writeInt(type);
        dest.writeString(trueName);
        dest.writeString(heading);
        dest.writeString(company);
        dest.writeInt(authStatus);
        dest.writeString(job);
        dest.writeString(content);
        dest.writeLong(createdAt);
        dest.writeValue(dynamicSource);
        dest.writeValue(isTop);
        dest.writeValue(flag);
        dest.writeInt(goodCount);
        dest.writeInt(commentCount);
        dest.writeInt(forwardCount);
        dest.writeInt(viewCount);
        dest.writeInt(isPraise);
        dest.writeString(imgUrl);
        dest.writeString(minPicture);
        dest.writeString(maxPicture);
        dest.writeString(forwardContent);
        dest.writeString(shareTitle);
        dest.writeString(shareContent);
        dest.writeString(url);
        dest.writeString(storeName);
        dest.writeString(ticketName);
        dest.writeString(code);
        // Writes the list size and then each comment through its own writeToParcel; a null list is
        // written as a null marker.
        dest.writeTypedList(cList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    /**
     * The framework looks this field up by name to rebuild a post from a parcel.
     */
    public static final Creator<DynamicEntity> CREATOR = new Creator<DynamicEntity>() {
        @Override
        public DynamicEntity createFromParcel(Parcel in) {
            return new DynamicEntity(in);
        }

        @Override
        public DynamicEntity[] newArray(int size) {
            return new DynamicEntity[size];
        }
    };
}
