package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One box item of a system order, as curidOrderItem answers after the car is confirmed.
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class jsonItemArrJsonStr implements Serializable {
}
