package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One split (sub-) shipment of a system order (OrdersVo.fdVoList).
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class FdVo implements Serializable {
}
