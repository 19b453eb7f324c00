package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One shipping company of the ship-company pick list.
 */
public class returnShipCompany implements Serializable {
    private String shipCompany;

    public String getShipCompany() {
        return shipCompany;
    }
}
