package net.calrolix.playticketbar.calrolix.ocean.bean;

import java.io.Serializable;

/**
 * Short info of a group: name, avatar, member count and the current user's rights in it.
 */
public class SimpleGroupDetail implements Serializable {
    private String name;
    private String heading;
    private int currentGroupPeople;
    private net.calrolix.playticketbar.calrolix.message.bean.GroupPurview groupPurviewVo;

    public String getName() {
        return name;
    }

    public String getHeading() {
        return heading;
    }

    public int getCurrentGroupPeople() {
        return currentGroupPeople;
    }

    public net.calrolix.playticketbar.calrolix.message.bean.GroupPurview getGroupPurviewVo() {
        return groupPurviewVo;
    }
}
