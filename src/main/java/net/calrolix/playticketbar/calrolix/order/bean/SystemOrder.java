package net.calrolix.playticketbar.calrolix.order.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One page of system (factory) orders as openCdApi answers it.
 */
public class SystemOrder implements Serializable {
    private List<OrdersVo> data;

    public List<OrdersVo> getData() {
        return data;
    }
}
