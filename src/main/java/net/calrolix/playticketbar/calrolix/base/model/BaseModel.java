package net.calrolix.playticketbar.calrolix.base.model;

/**
 * 数据层(model)接口的共同父接口
 */
public interface BaseModel {
}
