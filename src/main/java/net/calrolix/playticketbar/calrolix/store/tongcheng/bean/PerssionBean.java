/*
 * Carries three int flags for placing an order: forbidden, min_forbidden and is_cs, each with a
 * plain getter and setter; a new instance holds 0 in all three until they are set.
 */
package net.calrolix.playticketbar.calrolix.store.tongcheng.bean;

/* 下单权限*/
public class PerssionBean {
    private int forbidden;//是否禁止下单
    private int min_forbidden;
    private int is_cs;//是否添加客服

    public int getMin_forbidden() {
        return min_forbidden;
    }

    public void setMin_forbidden(int min_forbidden) {
        this.min_forbidden = min_forbidden;
    }

    public int getForbidden() {
        return forbidden;
    }

    public void setForbidden(int forbidden) {
        this.forbidden = forbidden;
    }

    public int getIs_cs() {
        return is_cs;
    }

    public void setIs_cs(int is_cs) {
        this.is_cs = is_cs;
    }
}
