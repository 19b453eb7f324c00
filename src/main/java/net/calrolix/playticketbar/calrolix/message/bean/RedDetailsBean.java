/*
 * Groups two nested records as plain mutable beans with getters and setters and no other logic:
 * one under sendpeople, and a list of AllBean entries under revicepeople. Unlike the other beans
 * in this package, it is not Parcelable, so it cannot be put into a Parcel as it stands. Every
 * field stays null or zero until a setter, or code that fills fields directly, sets it.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import java.util.List;

public class RedDetailsBean {

    /**
     * Null until setRevicepeople is called, so callers of getRevicepeople().getAll() must handle a
     * null at either level.
     */
    private RevicepeopleBean revicepeople;
    private SendpeopleBean sendpeople;

    public RevicepeopleBean getRevicepeople() {
        return revicepeople;
    }

    public void setRevicepeople(RevicepeopleBean revicepeople) {
        this.revicepeople = revicepeople;
    }

    public SendpeopleBean getSendpeople() {
        return sendpeople;
    }

    public void setSendpeople(SendpeopleBean sendpeople) {
        this.sendpeople = sendpeople;
    }

    /**
     * A flat record of the values kept under sendpeople: amounts as double, counts as int, and
     * times, ids and status as unparsed Strings.
     */
    public static class SendpeopleBean {

        /**
         * insertTime, lastUpdateTime and reviceTime are plain Strings; this class neither parses
         * nor checks their format.
         */
        private String insertTime;
        private String lastUpdateTime;
        /**
         * payAmount and supleramt are binary doubles, so decimal values such as 0.1 are not held
         * exactly, and sums of them can drift in the last digits.
         */
        private double payAmount;
        private String payRedBookID;
        private String payRedBookName;
        /**
         * redCnt and suplerRedCut are ints, and nothing here ties either of them to the size of
         * randomRedAmt.
         */
        private int redCnt;
        private String redTitle;
        private String redType;
        private String reviceTime;
        private String status;
        private int suplerRedCut;
        private double supleramt;
        private String uid;
        private String userphoto;
        /**
         * A list of boxed Double values. Elements may be null, and unboxing a null element to
         * double throws NullPointerException.
         */
        private List<Double> randomRedAmt;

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

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayRedBookID() {
            return payRedBookID;
        }

        public void setPayRedBookID(String payRedBookID) {
            this.payRedBookID = payRedBookID;
        }

        public String getPayRedBookName() {
            return payRedBookName;
        }

        public void setPayRedBookName(String payRedBookName) {
            this.payRedBookName = payRedBookName;
        }

        public int getRedCnt() {
            return redCnt;
        }

        public void setRedCnt(int redCnt) {
            this.redCnt = redCnt;
        }

        public String getRedTitle() {
            return redTitle;
        }

        public void setRedTitle(String redTitle) {
            this.redTitle = redTitle;
        }

        public String getRedType() {
            return redType;
        }

        public void setRedType(String redType) {
            this.redType = redType;
        }

        public String getReviceTime() {
            return reviceTime;
        }

        public void setReviceTime(String reviceTime) {
            this.reviceTime = reviceTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getSuplerRedCut() {
            return suplerRedCut;
        }

        public void setSuplerRedCut(int suplerRedCut) {
            this.suplerRedCut = suplerRedCut;
        }

        public double getSupleramt() {
            return supleramt;
        }

        public void setSupleramt(double supleramt) {
            this.supleramt = supleramt;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public void setUserphoto(String userphoto) {
            this.userphoto = userphoto;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by a caller are seen by this
         * bean.
         */
        public List<Double> getRandomRedAmt() {
            return randomRedAmt;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here.
         */
        public void setRandomRedAmt(List<Double> randomRedAmt) {
            this.randomRedAmt = randomRedAmt;
        }
    }

    /**
     * Wraps only the list of AllBean entries.
     */
    public static class RevicepeopleBean {
        private List<AllBean> all;

        /**
         * Returns the stored list, which is null until setAll is called.
         */
        public List<AllBean> getAll() {
            return all;
        }

        public void setAll(List<AllBean> all) {
            this.all = all;
        }

        /**
         * One entry of the revicepeople list: a double amount, the ints bestOfLuck and whichOne,
         * and Strings for the rest.
         */
        public static class AllBean {

            /**
             * The same double caveat as payAmount applies: decimal amounts are not held exactly.
             */
            private double amount;
            /**
             * Stored as a plain int. Nothing here limits it to 0 or 1, or keeps it unique across
             * the list.
             */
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
            /**
             * A plain int; nothing in this class checks it against the entry's position in the
             * list.
             */
            private int whichOne;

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

            public String getRedType() {
                return redType;
            }

            public void setRedType(String redType) {
                this.redType = redType;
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

            /**
             * Note the capital P here, unlike userphoto in SendpeopleBean. The two accessors have
             * different names.
             */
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
}
