package net.calrolix.playticketbar.calrolix.store.home.bean;

import java.util.ArrayList;

/**
 * One industry category; child holds the next level (null for the last level).
 */
public class CategoryBean {
    private String id;
    private String value;
    private ArrayList<CategoryBean> child;

    public CategoryBean(String id, String value, ArrayList<CategoryBean> child) {
        this.id = id;
        this.value = value;
        this.child = child;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public ArrayList<CategoryBean> getChild() {
        return child;
    }
}
