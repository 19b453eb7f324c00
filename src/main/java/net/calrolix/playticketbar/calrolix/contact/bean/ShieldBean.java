/*
 * Pairs a relation id with a free-text remark in a Serializable holder; relationId can only be set
 * from outside, while remark has both a getter and a setter.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;

/**
 * A shield (block) request: whom and why.
 */
public class ShieldBean implements Serializable {
    private String relationId;
    private String remark;

    public ShieldBean() {
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
