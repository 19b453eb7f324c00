package net.calrolix.playticketbar.calrolix.base.view.impl;

/**
 * 视图基类
 * */
public interface IBaseView {

}
