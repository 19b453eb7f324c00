package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * The detail of a system order, as openCdApi answers it.
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class returnSystemOrderJsonStr implements Serializable {
}
