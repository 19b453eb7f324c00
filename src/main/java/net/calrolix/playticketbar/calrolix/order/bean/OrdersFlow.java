package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One flow step of a system order (OrdersVo.ordersFlowList).
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class OrdersFlow implements Serializable {
}
