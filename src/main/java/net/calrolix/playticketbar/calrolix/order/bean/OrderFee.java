package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * The fee record of an order (order fee table), carried inside OrderById and OrderMarket.
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class OrderFee implements Serializable {
}
