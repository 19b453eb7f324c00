package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * An order in the form it is shared in a chat.
 */
public class shareOrder implements Serializable {
    private net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder data;

    public net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder getData() {
        return data;
    }
}
