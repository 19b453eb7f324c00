package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One entry of a dictionary list (box types, fee items, ports): its code and its label.
 */
public class BoxType implements Serializable {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
