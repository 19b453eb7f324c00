package net.calrolix.playticketbar.calrolix.order.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One page of bills (orders taken from the market) as openCdApi answers it.
 */
public class BoolOrder implements Serializable {
    private List<OrdersChiVo> data;

    public List<OrdersChiVo> getData() {
        return data;
    }
}
