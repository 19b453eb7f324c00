package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 轮播图: one picture of the home carousel answer. No caller reads its fields.
 */
public class Imager {
}
