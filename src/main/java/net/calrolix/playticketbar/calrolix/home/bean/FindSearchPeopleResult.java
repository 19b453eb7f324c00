/*
 * Wraps an array of people search hits. Each hit carries a user id, a name, an avatar, a company
 * and a verification status.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 人脉搜索结果
 */
public class FindSearchPeopleResult {
    private PeopleDetailResult[] items;

    public PeopleDetailResult[] getItems() {
        return items;
    }

    /**
     * 用户
     */
    public static class PeopleDetailResult {
        /**
         * userId is a primitive int here, unlike the Long in other user beans, so a missing id
         * reads as 0 rather than null.
         */
        private int userId;
        private String name;
        private String heading;
        private String company;
        private int authStatus; // 3已认证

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

        public int getAuthStatus() {
            return authStatus;
        }
    }
}
