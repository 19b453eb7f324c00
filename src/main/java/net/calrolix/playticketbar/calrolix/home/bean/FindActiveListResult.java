/*
 * Holds one activity, demand or post item with its publisher, its counts, its pictures and its
 * share text, and lets the item travel between Android components as a Parcelable. writeToParcel
 * writes every field in one fixed order. The Parcel constructor, reached through CREATOR, reads
 * the fields back in that same order, so the two lists must stay in step field by field. Only
 * goodCount and url have setters, so the like count and the share address are the only values this
 * class lets change after the item is loaded.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动/需求信息: one item of the event and demand lists and their detail answers.
 * Boxed fields can be null; they are parcelled with writeValue/readValue, which keep null.
 */
public class FindActiveListResult implements Parcelable {
    private int targetId; // 活动/需求/动态id
    private Integer targetType; // 1动态 2活动 3需求
    private int publishId; // 发布id
    private Long userId; // 发布者id
    private String trueName; // 发布者名字
    private String heading; // 发布者头像
    private String company; // 发布者公司
    private int authStatus; // 认证状态，3已认证
    private String activityName; // 活动名称
    private String title; // 需求标题
    private String content; // 内容
    private int categoryId; // 需求分类id
    private String categoryName; // 需求分类名称
    private String address; // 活动地点
    private Long eventTime; // 活动时间（秒）
    private Long createdAt; // 发布时间（秒）
    private Integer predictCount; // 预计人数
    private int joinedCount; // 报名人数
    private Integer chargeType; // 1 AA制，其他免费
    private String charge; // 每人费用
    private int isApply; // 2未报名
    private Integer isPraise; // 1已点赞
    private int goodCount; // 点赞数
    private int forwardCount; // 转发数
    private int commentCount; // 评论数
    private int viewCount; // 浏览量
    private int collectId; // 收藏id
    private int isTop; // 0未置顶 1已置顶
    private String remark; // 置顶说明
    private int status; // 0已关闭 1进行中
    private String imgUrl; // 封面图
    private String minPicture; // 缩略图，JSON对象
    private String maxPicture; // 大图，JSON对象
    private String forwardContent; // 转发内容，JSON
    private String shareTitle; // 分享标题
    private String shareContent; // 分享内容
    private String url; // 分享网址

    public FindActiveListResult() {
    }

    /**
     * Rebuilds the object from a Parcel that writeToParcel filled. It reads all 37 fields in the
     * same sequence, each with the matching call: readInt for int, readValue for Integer or Long,
     * and readString for String. Moving or adding a read without the matching write shifts every
     * later field, so, for example, the next readInt would take the bytes of a different value.
     */
    protected FindActiveListResult(Parcel in) {
        targetId = in.readInt();
        // The cast gives back null when targetType was written as null, so getTargetType may
        // return null and must not be unboxed without a check.
        targetType = (Integer) in.readValue(Integer.class.getClassLoader());
        publishId = in.readInt();
        userId = (Long) in.readValue(Long.class.getClassLoader());
        trueName = in.readString();
        heading = in.readString();
        company = in.readString();
        authStatus = in.readInt();
        activityName = in.readString();
        title = in.readString();
        content = in.readString();
        categoryId = in.readInt();
        categoryName = in.readString();
        address = in.readString();
        // eventTime and createdAt are in seconds, so multiply them by 1000 before building a
        // java.util.Date; for example, 1600000000 becomes 1600000000000 ms.
        eventTime = (Long) in.readValue(Long.class.getClassLoader());
        createdAt = (Long) in.readValue(Long.class.getClassLoader());
        predictCount = (Integer) in.readValue(Integer.class.getClassLoader());
        joinedCount = in.readInt();
        chargeType = (Integer) in.readValue(Integer.class.getClassLoader());
        charge = in.readString();
        isApply = in.readInt();
        isPraise = (Integer) in.readValue(Integer.class.getClassLoader());
        goodCount = in.readInt();
        forwardCount = in.readInt();
        commentCount = in.readInt();
        viewCount = in.readInt();
        collectId = in.readInt();
        isTop = in.readInt();
        remark = in.readString();
        status = in.readInt();
        imgUrl = in.readString();
        minPicture = in.readString();
        maxPicture = in.readString();
        forwardContent = in.readString();
        shareTitle = in.readString();
        shareContent = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads. A
        // new field must go in at the same position in both methods.
        dest.writeInt(targetId);
        dest.writeValue(targetType);
        dest.writeInt(publishId);
        dest.writeValue(userId);
        dest.writeString(trueName);
        dest.writeString(heading);
        dest.writeString(company);
        dest.writeInt(authStatus);
        dest.writeString(activityName);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeString(address);
        dest.writeValue(eventTime);
        dest.writeValue(createdAt);
        dest.writeValue(predictCount);
        dest.writeInt(joinedCount);
        dest.writeValue(chargeType);
        dest.writeString(charge);
        dest.writeInt(isApply);
        dest.writeValue(isPraise);
        dest.writeInt(goodCount);
        dest.writeInt(forwardCount);
        dest.writeInt(commentCount);
        dest.writeInt(viewCount);
        dest.writeInt(collectId);
        dest.writeInt(isTop);
        dest.writeString(remark);
        dest.writeInt(status);
        dest.writeString(imgUrl);
        dest.writeString(minPicture);
        dest.writeString(maxPicture);
        dest.writeString(forwardContent);
        dest.writeString(shareTitle);
        dest.writeString(shareContent);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special contents flag is needed.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name when it unparcels the object.
     * createFromParcel passes the Parcel to the protected constructor, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<FindActiveListResult> CREATOR = new Creator<FindActiveListResult>() {
        @Override
        public FindActiveListResult createFromParcel(Parcel in) {
            return new FindActiveListResult(in);
        }

        @Override
        public FindActiveListResult[] newArray(int size) {
            return new FindActiveListResult[size];
        }
    };

    public int getTargetId() {
        return targetId;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public int getPublishId() {
        return publishId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getHeading() {
        return heading;
    }

    public String getCompany() {
        return company;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * This can return null because eventTime is boxed. Unboxing it to a long without a check
     * throws a NullPointerException.
     */
    public Long getEventTime() {
        return eventTime;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Integer getPredictCount() {
        return predictCount;
    }

    public int getJoinedCount() {
        return joinedCount;
    }

    public Integer getChargeType() {
        return chargeType;
    }

    public String getCharge() {
        return charge;
    }

    public int getIsApply() {
        return isApply;
    }

    /**
     * This can be null as well as 1, where 1 means liked. Check for null before unboxing, or
     * compare with Integer.valueOf(1).equals(...).
     */
    public Integer getIsPraise() {
        return isPraise;
    }

    public int getGoodCount() {
        return goodCount;
    }

    /**
     * Changes the like count in place, for example from 4 to 5 after a like. The new value goes
     * into the next writeToParcel.
     */
    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getCollectId() {
        return collectId;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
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

    public String getShareContent() {
        return shareContent;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Replaces the share address. Along with setGoodCount, it is one of the only two values this
     * class allows to change after loading.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
