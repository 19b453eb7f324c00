package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 去提交用户发布求职/招聘信息成功后返回类
 */

public class ReleaseResult {

}
