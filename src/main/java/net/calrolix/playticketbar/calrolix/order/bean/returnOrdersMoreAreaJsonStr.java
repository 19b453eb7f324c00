package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * The loading places of a system order, as openCdApi answers them.
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class returnOrdersMoreAreaJsonStr implements Serializable {
}
