/*
 * Holds one group category as an id and a display name, exposed through getters.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 群类别
 */
public class HerdTypeBeban {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
