package net.calrolix.playticketbar.calrolix.base.inter;

/**
 * Each request ends in exactly one of these calls: success, transport failure, or a server code
 * with its message.
 */
public interface ApiCallBack<T> {

    //如果返回码为1000调用该方法
    void onSucc(T t);

    //如果访问接口失败调用成该方法
    void onFail();

    //非1000 code ，返回携带的信息
    void onMessage(int code, String message);
}
