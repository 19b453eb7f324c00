/*
 * Summarizes a user's invitations: authed and registed counts, today's authed count, today's
 * reward and the invited people. The outer class and each Invitation expose getters only, so
 * nothing here changes an instance.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.util.List;

/**
 * 我的邀请：已认证/已注册数、今日新增和邀请的人
 */
public class InvitationVO {
    private int authed;
    private int registed;
    private int authedCntOfToday;
    /**
     * Kept as a string while the counts are ints, so it needs parsing before any sum.
     */
    private String rewardsOfAuthToday;
    private List<Invitation> list;

    public int getAuthed() {
        return authed;
    }

    public int getRegisted() {
        return registed;
    }

    public int getAuthedCntOfToday() {
        return authedCntOfToday;
    }

    public String getRewardsOfAuthToday() {
        return rewardsOfAuthToday;
    }

    public List<Invitation> getList() {
        return list;
    }

    /** 一位受邀的人 */
    public static class Invitation {
        private long userId;
        private String userName;
        private String heading;
        private String company;
        /**
         * A String, while authed and registed below are ints; these are separate fields, and
         * nothing here derives one from the other.
         */
        private String authStatus;
        private int authed;
        private int registed;

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeading() {
            return heading;
        }

        public String getCompany() {
            return company;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public int getAuthed() {
            return authed;
        }

        public int getRegisted() {
            return registed;
        }

    }

}
