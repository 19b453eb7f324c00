/*
 * Holds a record of red items in two parts: one SummaryBean with overall totals and a list of
 * AllRedBookBean entries, one per item. Every value sits in a private field reached only through
 * plain getters and setters, with no checks, defaults or derived values, so no call order matters.
 * Unset object fields stay null and unset numeric fields stay 0. Getters return the stored
 * references themselves, so a caller that changes a returned list changes this bean's contents.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

import java.util.List;

public class RedRecordsBean {

    /**
     * The field name starts with a capital S while its accessors are getSummary and setSummary, so
     * code that reads fields directly by reflection sees the name Summary, whereas code that works
     * through bean accessors sees summary.
     */
    private SummaryBean Summary;
    /**
     * Null until setAllRedBook is called, so code that iterates it needs a null check first.
     */
    private List<AllRedBookBean> allRedBook;

    public SummaryBean getSummary() {
        return Summary;
    }

    public void setSummary(SummaryBean Summary) {
        this.Summary = Summary;
    }

    public List<AllRedBookBean> getAllRedBook() {
        return allRedBook;
    }

    public void setAllRedBook(List<AllRedBookBean> allRedBook) {
        this.allRedBook = allRedBook;
    }


    /**
     * One entry of the list: amounts are doubles and counts are ints, while times, IDs, names,
     * type and status are kept as raw strings with no parsing or validation here.
     */
    public static class AllRedBookBean {

        private String insertTime;
        private String lastUpdateTime;
        private double payAmount;
        private String payRedBookID;
        private String payRedBookName;
        private int redCnt;
        private String redTitle;
        private String redType;
        private String status;
        private int suplerRedCut;
        private double supleramt;
        private String uid;
        private String userphoto;
        /**
         * Elements are boxed Double, so an entry may be null, and unboxing a null entry into a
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

        public List<Double> getRandomRedAmt() {
            return randomRedAmt;
        }

        public void setRandomRedAmt(List<Double> randomRedAmt) {
            this.randomRedAmt = randomRedAmt;
        }
    }

    /**
     * Both totals are stored as strings, unlike the double and int values in AllRedBookBean, so a
     * caller must parse them before any arithmetic and must handle text that is not a number.
     */
    public static class SummaryBean {

        private String allpayamt;
        private String sumRedCnt;

        public String getAllpayamt() {
            return allpayamt;
        }

        public void setAllpayamt(String allpayamt) {
            this.allpayamt = allpayamt;
        }

        public String getSumRedCnt() {
            return sumRedCnt;
        }

        public void setSumRedCnt(String sumRedCnt) {
            this.sumRedCnt = sumRedCnt;
        }
    }
}
