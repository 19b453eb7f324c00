/*
 * Pairs a list of SystemOrderFlow entries with one OrdersChiVo; the getter returns the stored list
 * itself, and ordersChi, being package-private, can also be read or replaced directly by classes
 * in this package.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.util.List;

public class ReturnSystemOrderFlow {
    //日期排序
    private List<SystemOrderFlow> KEY_FLOW_LIST;
    //箱型箱量
    OrdersChiVo ordersChi;

    public List<SystemOrderFlow> getKEY_FLOW_LIST() {
        return KEY_FLOW_LIST;
    }

    public void setKEY_FLOW_LIST(List<SystemOrderFlow> KEY_FLOW_LIST) {
        this.KEY_FLOW_LIST = KEY_FLOW_LIST;
    }

    public OrdersChiVo getOrdersChi() {
        return ordersChi;
    }

    public void setOrdersChi(OrdersChiVo ordersChi) {
        this.ordersChi = ordersChi;
    }
}
