package net.calrolix.playticketbar.calrolix.message.chat.bean;

import net.calrolix.playticketbar.calrolix.message.chat.utils.GroupMessageDBUtil;
import net.calrolix.playticketbar.calrolix.message.chat.utils.PersonMessageDBUtil;

/**
 * One row of the recent-chats list (a person, a group or a city channel), stored by RecentItemDao:
 * picture, name, tag, last message, the socket action it came with, pinned (top) and notify flags,
 * and the time of the last message. Rows sort by that time, oldest first.
 */
public class RecentItem implements Comparable<RecentItem> {
    private Long recentId;
    private String headImg;
    private String name;
    private String tag;
    private int vertify;
    private String message;
    private String action;
    private int top;
    private int notify;
    private long time;

    public RecentItem(Long recentId, String headImg, String name, String tag, int vertify, String message, String action, int top, int notify, long time) {
        this.recentId = recentId;
        this.headImg = headImg;
        this.name = name;
        this.tag = tag;
        this.vertify = vertify;
        this.message = message;
        this.action = action;
        this.top = top;
        this.notify = notify;
        this.time = time;
    }

    public RecentItem() {
    }

    /**
     * Unread messages of this chat: one-to-one chats ("ws/user/...") count in the person message
     * table, the others in the group message table.
     */
    public int getUnReadNum() {
        if (action != null && action.startsWith("ws/user")) {
            return PersonMessageDBUtil.getInstance().getNewCount("" + recentId);
        }
        return GroupMessageDBUtil.getInstance().getNewCount("" + recentId);
    }

    @Override
    public int compareTo(RecentItem other) {
        return Long.compare(time, other.time);
    }

    public Long getRecentId() {
        return recentId;
    }

    public void setRecentId(Long recentId) {
        this.recentId = recentId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getVertify() {
        return vertify;
    }

    public void setVertify(int vertify) {
        this.vertify = vertify;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
