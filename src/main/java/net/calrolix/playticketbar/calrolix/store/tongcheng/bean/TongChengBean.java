package net.calrolix.playticketbar.calrolix.store.tongcheng.bean;

/**
 * The city home page details (the answer of getIndexDetail); the app reads none of its fields.
 */
public class TongChengBean {
}
