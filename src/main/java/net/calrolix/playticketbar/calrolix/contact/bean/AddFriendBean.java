package net.calrolix.playticketbar.calrolix.contact.bean;

/**
 * One row of the add-friend list: the name shown.
 */
public class AddFriendBean {
    private String name;

    public AddFriendBean() {
    }

    public AddFriendBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
