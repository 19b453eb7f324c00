package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One loading-point entry of a company's dictionary (getcompanydictlist).
 * No caller reads a member of it; it is carried along (serialized with the beans that hold it).
 */
public class zhuangxiangyaodian implements Serializable {
}
