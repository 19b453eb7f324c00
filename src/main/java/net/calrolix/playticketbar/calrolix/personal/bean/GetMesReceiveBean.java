/*
 * Holds the current message setting as an int and the list of offered choices, each an id and a
 * name; all are read-only.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.util.List;

/**
 * 消息接收设置：当前的 msgType 和可选类型
 */
public class GetMesReceiveBean {
    private int msgType;
    /**
     * Null when unset, so check for null before iterating.
     */
    private List<TypeListBean> typeList;

    public int getMsgType() {
        return msgType;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    /** 一种接收方式 */
    public static class TypeListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

}
