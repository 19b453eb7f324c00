/*
 * One node of a region tree: it carries its own code, its parent's code and a level, and child
 * holds the nodes one level down. It is Serializable, and the ArrayList used for child is
 * Serializable too.
 */
package net.calrolix.playticketbar.calrolix.base.city.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省/市/区县，child 为下一级
 */
public class City implements Serializable {

    private String id;
    private String code;
    private String parentCode;
    private String name;
    private String shortName;
    private String level;
    private ArrayList<City> child;

    /**
     * Leaves every field null, child included, so callers of getChild must handle null for objects
     * built this way.
     */
    public City() {
    }

    public City(String id, String code, String parentCode, String name, String shortName, String level, ArrayList<City> child) {
        this.id = id;
        this.code = code;
        this.parentCode = parentCode;
        this.name = name;
        this.shortName = shortName;
        this.level = level;
        this.child = child;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<City> getChild() {
        return child;
    }

    public void setChild(ArrayList<City> child) {
        this.child = child;
    }

    /**
     * Returns only the name, so anything that prints a City shows just that text.
     */
    @Override
    public String toString() {
        return name;
    }
}
