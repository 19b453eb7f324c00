/*
 * Holds a visitor summary for one user: the user id and head image, a visitor count, two influence
 * numbers and a list of visitors. The outer class is read-only. Each ListBean has setters for id,
 * heading, name, company and job, but authStatus and time can only be read.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.util.List;

/**
 * 我的访客：访客数、信用分和访客列表
 */
public class CallerBean {
    private long userId;
    private String heading;
    private int visitorsCnt;
    private int influence;
    private int influencePlus;
    /**
     * Null when unset, because there is no default empty list, so check for null before iterating.
     */
    private List<ListBean> list;

    public long getUserId() {
        return userId;
    }

    public String getHeading() {
        return heading;
    }

    public int getVisitorsCnt() {
        return visitorsCnt;
    }

    public int getInfluence() {
        return influence;
    }

    public int getInfluencePlus() {
        return influencePlus;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一位访客，time 为秒 */
    public static class ListBean {
        private long visitorId;
        private String heading;
        private String userName;
        private String company;
        private String job;
        /**
         * A String here, while BusinessCard keeps authStatus as an int, so each comparison must
         * match its own type.
         */
        private String authStatus;
        /**
         * A primitive long, so an unset value reads as 0.
         */
        private long time;

        public long getVisitorId() {
            return visitorId;
        }

        public void setVisitorId(long visitorId) {
            this.visitorId = visitorId;
        }

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public long getTime() {
            return time;
        }

    }

}
