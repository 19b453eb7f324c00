/*
 * Describes the relation to another user: follow and collect states, the collection record id and
 * a remark. Unlike most beans here, every field has a setter, so an instance can be updated in
 * place.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;

/**
 * 与对方的关系：关注、收藏（collectionId 为收藏记录 id）和备注
 */
public class Friend implements Serializable {
    private int followStatus;
    private int collectStatus;
    /**
     * Boxed, so it can be null, while the two status ints read 0 when unset.
     */
    private Integer collectionId;
    private String remark;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public Integer getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Integer collectionId) {
        this.collectionId = collectionId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
