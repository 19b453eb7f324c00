package net.calrolix.playticketbar.calrolix.order.bean;

import java.util.Date;
import java.util.List;
import java.io.Serializable;

/**
 * One step of a system order's flow: its name, planned and actual dates, state and the remarks logged on it.
 */
public class SystemOrderFlow implements Serializable {
    private String flowId;
    private String flowName;
    private Date planDate;
    private Date actualDate;
    private String state;
    private List<OrdersFlowLog> ordersFlowLogList;

    public String getFlowId() {
        return flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public Date getPlanDate() {
        return planDate;
    }

    public Date getActualDate() {
        return actualDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<OrdersFlowLog> getOrdersFlowLogList() {
        return ordersFlowLogList;
    }
}
