package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * The detail of a system order, as openCdApi answers it.
 */
public class returnSystemOrderJsonStr implements Serializable {
    private orderJsonStr data;

    public orderJsonStr getData() {
        return data;
    }
}
