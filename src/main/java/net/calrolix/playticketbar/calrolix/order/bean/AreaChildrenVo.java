package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One district of a city, as getCdAreaUrl lists them.
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class AreaChildrenVo implements Serializable {
}
