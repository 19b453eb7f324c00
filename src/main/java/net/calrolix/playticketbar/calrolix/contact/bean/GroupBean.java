/*
 * Holds one group's id, name, image, role and select flag, each with a getter and a setter. The
 * five-argument constructor stores them as given; the no-argument one leaves id and role at 0, the
 * strings null and select false.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;

/**
 * A group chat the user belongs to; role tells whether the user manages it. Also the cached group row.
 */
public class GroupBean implements Serializable {
    private long id;
    private String name;
    private String image;
    /**
     * A plain int with no range check; it is stored exactly as passed.
     */
    private int role;
    private boolean select;

    public GroupBean() {
    }

    /**
     * The arguments follow the field order: id, name, image, role, select.
     */
    public GroupBean(long id, String name, String image, int role, boolean select) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.role = role;
        this.select = select;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
