/*
 * Holds one server reply: a status code, a message, a payload of the caller's type T, a second
 * payload that is always a list of WarmP, and a success flag. Only code, message and data have
 * setters; data2 and success can only be read from code.
 */
package net.calrolix.playticketbar.calrolix.base.bean;

import java.util.List;

import net.calrolix.playticketbar.calrolix.home.model.WarmP;

/**
 * 接口返回的统一外壳：{"code":1000,"message":"...","data":...}
 * code 1000 为成功，1004 为令牌失效（见 Constant）。
 */
public class BaseEntity<T> {

    private int code;
    private String message;
    private T data;
    private List<WarmP> data2;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<WarmP> getData2() {
        return data2;
    }

    /**
     * 部分接口在 code 之外另给的业务结果
     */
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        // Leaves out data2 and success, so logs built from this show only code, message and data.
        return "BaseEntity{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
