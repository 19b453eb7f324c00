/*
 * Wraps an array of same-city businesses from a search, each with a name, a head picture and a
 * description.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 同城搜索结果
 */
public class SearchTongCityListBean {
    /**
     * data is null until something fills it, so a caller must check for null before iterating.
     */
    private TongCityListBean[] data;

    public TongCityListBean[] getData() {
        return data;
    }

    /**
     * 同城商家
     */
    public static class TongCityListBean {
        private String name;
        /**
         * The field and its getter keep the underscore spelling head_pic.
         */
        private String head_pic;
        private String descr;

        public String getName() {
            return name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getDescr() {
            return descr;
        }
    }
}
