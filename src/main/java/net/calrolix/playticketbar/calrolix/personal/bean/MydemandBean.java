/*
 * Splits a user's demands into two arrays, opened and closed. Each holds Mydemand entries with an
 * id, title, content, picture and status, all read-only.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 我的需求：进行中和已关闭的
 */
public class MydemandBean {
    /**
     * Arrays rather than lists, and null when unset, so check for null before reading length.
     */
    private Mydemand[] opened;
    private Mydemand[] closed;

    public Mydemand[] getOpened() {
        return opened;
    }

    public Mydemand[] getClosed() {
        return closed;
    }

    /** 一条需求，status 0 为进行中 */
    public static class Mydemand {
        private int demandId;
        private String title;
        private String content;
        private String picture;
        private int status;

        public int getDemandId() {
            return demandId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }

        public int getStatus() {
            return status;
        }

    }

}
