package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One bill-of-lading entry of the port's pre-arrival data (SystemOrderShuaXiangBack.BlnoInfo).
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class YgtEdiPreArrivalInfoShareBlnoinfo implements Serializable {
}
