package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One bill (a taken market order) as openCdApi answers it.
 */
public class ReturnOrderChi implements Serializable {
    private OrdersChiVo data;

    public OrdersChiVo getData() {
        return data;
    }
}
