/*
 * Holds one group announcement as read-only fields: the ids of the announcement, its group and its
 * author, the author's name and picture, the text, and updatedAt. Being Serializable, it can be
 * put into an Intent or Bundle as a single object.
 */
package net.calrolix.playticketbar.calrolix.ocean.bean;

import java.io.Serializable;

/**
 * One announcement of a group: author, text, time of its last change.
 */
public class AnnouncementVo implements Serializable {
    private int id;
    private int group_id;
    private int user_id;
    private String user_name;
    private String heading;
    private String content;
    private long updatedAt;

    public int getId() {
        return id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHeading() {
        return heading;
    }

    public String getContent() {
        return content;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
