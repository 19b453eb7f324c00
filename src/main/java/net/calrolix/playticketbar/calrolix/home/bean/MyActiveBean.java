/*
 * Holds two lists of activity entries for the current user, one for the activities they published
 * and one for those they applied to. Each entry carries display-ready text (date, time, expected
 * count, status) together with the organiser's name, avatar and company.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 我的活动: the ones I published and the ones I applied for.
 */
public class MyActiveBean {
    /**
     * Either array can be null when absent, so check for null before reading it or taking its
     * length.
     */
    private MyActiveList[] published;
    private MyActiveList[] applyed;

    public MyActiveList[] getPublished() {
        return published;
    }

    public MyActiveList[] getApplyed() {
        return applyed;
    }

    /**
     * 活动
     */
    public static class MyActiveList {
        private int activityId;
        private String activityName;
        private String picture;
        private String heading;
        /**
         * date and time are separate strings already formatted for display; nothing in this class
         * parses or combines them.
         */
        private String date;
        private String time;
        private String userName;
        private String company;
        private String address;
        /**
         * predictNum is kept as text, so arithmetic on it needs a parse that can fail on
         * non-numeric input.
         */
        private String predictNum;
        /**
         * Compare status with "CLOSED" by string equality. A null status is not CLOSED.
         */
        private String status; // CLOSED when closed

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getPicture() {
            return picture;
        }

        public String getHeading() {
            return heading;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getUserName() {
            return userName;
        }

        public String getCompany() {
            return company;
        }

        public String getAddress() {
            return address;
        }

        public String getPredictNum() {
            return predictNum;
        }

        public String getStatus() {
            return status;
        }
    }
}
