package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * Answer of forwarding a system order to the market: the market order made from it.
 */
public class zhuanfa implements Serializable {
    private OrderMarket data;

    public OrderMarket getData() {
        return data;
    }
}
