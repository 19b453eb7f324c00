/*
 * Holds a second form of red records: three totals at the top level and a list of SelfdetailBean
 * entries carrying per-item detail. Every field is private and reached only through plain getters
 * and setters with no validation or cross-field checks, so no total is ever computed from the list
 * and the two can disagree if they are set separately. Unset totals read as 0 or 0.0, and unset
 * strings and the list read as null.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import java.util.List;

public class RedRecordsBean2 {

    /**
     * Kept as a double, so sums of amounts carry binary floating-point rounding; for example 0.1 +
     * 0.2 gives 0.30000000000000004, so display code should format the value rather than print it
     * raw.
     */
    private double allreciveAmt;
    private int allreciveRedBook;
    private int luckpeople;
    /**
     * Null until setSelfdetail is called; getSelfdetail returns this same list object, not a copy,
     * so changes through the returned list show up here.
     */
    private List<SelfdetailBean> selfdetail;

    public double getAllreciveAmt() {
        return allreciveAmt;
    }

    public void setAllreciveAmt(double allreciveAmt) {
        this.allreciveAmt = allreciveAmt;
    }

    public int getAllreciveRedBook() {
        return allreciveRedBook;
    }

    public void setAllreciveRedBook(int allreciveRedBook) {
        this.allreciveRedBook = allreciveRedBook;
    }

    public int getLuckpeople() {
        return luckpeople;
    }

    public void setLuckpeople(int luckpeople) {
        this.luckpeople = luckpeople;
    }

    public List<SelfdetailBean> getSelfdetail() {
        return selfdetail;
    }

    public void setSelfdetail(List<SelfdetailBean> selfdetail) {
        this.selfdetail = selfdetail;
    }


    /**
     * One detail entry: amount is a double, bestOfLuck and whichOne are ints stored without any
     * range check and defaulting to 0, and the times, IDs, names, type and photo are strings kept
     * exactly as set.
     */
    public static class SelfdetailBean {

        private double amount;
        private int bestOfLuck;
        private String insertTime;
        private String lastUpdateTime;
        private String receiveCustId;
        private String receiveRedBookName;
        private String receiveWhoRedBook;
        private String redType;
        private String sendRedBookId;
        private String sendRedBookName;
        private String sendRedBookUid;
        private String uid;
        private String userPhoto;
        private int whichOne;

        public String getRedType() {
            return redType;
        }

        public void setRedType(String redType) {
            this.redType = redType;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getBestOfLuck() {
            return bestOfLuck;
        }

        public void setBestOfLuck(int bestOfLuck) {
            this.bestOfLuck = bestOfLuck;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getReceiveCustId() {
            return receiveCustId;
        }

        public void setReceiveCustId(String receiveCustId) {
            this.receiveCustId = receiveCustId;
        }

        public String getReceiveRedBookName() {
            return receiveRedBookName;
        }

        public void setReceiveRedBookName(String receiveRedBookName) {
            this.receiveRedBookName = receiveRedBookName;
        }

        public String getReceiveWhoRedBook() {
            return receiveWhoRedBook;
        }

        public void setReceiveWhoRedBook(String receiveWhoRedBook) {
            this.receiveWhoRedBook = receiveWhoRedBook;
        }



        public String getSendRedBookId() {
            return sendRedBookId;
        }

        public void setSendRedBookId(String sendRedBookId) {
            this.sendRedBookId = sendRedBookId;
        }

        public String getSendRedBookName() {
            return sendRedBookName;
        }

        public void setSendRedBookName(String sendRedBookName) {
            this.sendRedBookName = sendRedBookName;
        }

        public String getSendRedBookUid() {
            return sendRedBookUid;
        }

        public void setSendRedBookUid(String sendRedBookUid) {
            this.sendRedBookUid = sendRedBookUid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public int getWhichOne() {
            return whichOne;
        }

        public void setWhichOne(int whichOne) {
            this.whichOne = whichOne;
        }
    }
}
