package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * The remark extension of an order (order extension table).
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class ImOrdersExtVo implements Serializable {
}
