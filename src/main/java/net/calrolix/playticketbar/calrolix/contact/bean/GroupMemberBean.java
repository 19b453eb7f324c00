/*
 * Holds a group's current and maximum people counts and a list of Integer values named users, with
 * the fields declared between their accessors. The counts default to 0 and the list to null until
 * set, and getUsers returns that same list object.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.util.List;

public class GroupMemberBean {
    private int currentGroupPeople;

    public int getMaxGroupPeople() {
        return maxGroupPeople;
    }

    public void setMaxGroupPeople(int maxGroupPeople) {
        this.maxGroupPeople = maxGroupPeople;
    }

    private int maxGroupPeople;

    public int getCurrentGroupPeople() {
        return currentGroupPeople;
    }

    public void setCurrentGroupPeople(int currentGroupPeople) {
        this.currentGroupPeople = currentGroupPeople;
    }

    public List<Integer> getUsers() {
        return users;
    }

    public void setUsers(List<Integer> users) {
        this.users = users;
    }

    private List<Integer> users;
}
