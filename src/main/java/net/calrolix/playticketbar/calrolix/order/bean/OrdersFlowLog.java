/*
 * Setters cover flowId, _type, remake and fileUrl, so a new log entry can be built in code.
 * createUserName and createDate have getters only, so they are read from data that is received.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.util.Date;
import java.io.Serializable;

/**
 * One remark or picture added to a step of a system order's flow.
 */
public class OrdersFlowLog implements Serializable {
    private String flowId;
    private String _type;
    private String remake;
    private String fileUrl;
    private String createUserName;
    private Date createDate;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    /**
     * _type has a setter but no getter, so within this class it is only ever written.
     */
    public void set_type(String _type) {
        this._type = _type;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Date getCreateDate() {
        return createDate;
    }
}
