package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One further loading place of an order.
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class Lu99OrdersMoreArea implements Serializable {
}
