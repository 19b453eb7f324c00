/*
 * Wraps an array of group search hits. Each hit carries an id, a name, a picture, a current member
 * count, a district text and a description.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 群搜索结果
 */
public class FindSearchHerdResult {
    /**
     * items is null until something fills it, so a caller that iterates it must check for null
     * first.
     */
    private items[] items;

    public items[] getItems() {
        return items;
    }

    /**
     * 群
     */
    public static class items {
        /**
         * id is a primitive long, so a missing id reads as 0 and never as null.
         */
        private long id;
        private String name;
        private String image;
        private int currentGroupPeople;
        private String disrictName; // 省,市,区
        private String groupDiscribe; // 群介绍

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getCurrentGroupPeople() {
            return currentGroupPeople;
        }

        public String getDisrictName() {
            return disrictName;
        }

        public String getGroupDiscribe() {
            return groupDiscribe;
        }
    }
}
