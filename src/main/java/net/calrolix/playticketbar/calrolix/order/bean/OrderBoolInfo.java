/*
 * Pairs one order with its fee record. Java serialization of this object also needs OrderById and
 * OrderFeeById to be Serializable whenever those fields are non-null.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

public class OrderBoolInfo implements Serializable {
    private OrderById order;
    private OrderFeeById orderFee;

    public OrderById getOrder() {
        return order;
    }

    public void setOrder(OrderById order) {
        this.order = order;
    }

    public OrderFeeById getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(OrderFeeById orderFee) {
        this.orderFee = orderFee;
    }
}
