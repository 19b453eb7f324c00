/*
 * Holds the profile data shown on a shareable card: identity, company and job, two counts, a
 * status and share text. Its only constructor takes all eleven values, so there is no empty
 * instance, and only getters read them back. Every field is an int or a String, so Java
 * serialization writes an instance whole.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;

/**
 * 名片：分享和二维码页用的用户信息
 */
public class BusinessCard implements Serializable {
    private int userId;
    private String name;
    private String heading;
    private String company;
    private String job;
    private int friendsCnt;
    private int relationShipCnt;
    private int authStatus;
    private String url;
    private String title;
    private String content;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHeading() {
        return heading;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }

    public int getFriendsCnt() {
        return friendsCnt;
    }

    public int getRelationShipCnt() {
        return relationShipCnt;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Arguments are positional. name, heading, company and job are four strings in a row, then
     * url, title and content are three more, so a swapped pair still compiles.
     */
    public BusinessCard(int userId, String name, String heading, String company, String job, int friendsCnt,
                        int relationShipCnt, int authStatus, String url, String title, String content) {
        this.userId = userId;
        this.name = name;
        this.heading = heading;
        this.company = company;
        this.job = job;
        this.friendsCnt = friendsCnt;
        this.relationShipCnt = relationShipCnt;
        this.authStatus = authStatus;
        this.url = url;
        this.title = title;
        this.content = content;
    }

}
