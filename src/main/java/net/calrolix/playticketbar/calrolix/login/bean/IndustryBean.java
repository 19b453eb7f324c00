package net.calrolix.playticketbar.calrolix.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One industry of industry/menus: a group with its child industries, or a child (child null).
 * Passed between screens as the "IndustryBean1" (group) and "IndustryBean2" (child) extras.
 */
public class IndustryBean implements Serializable {
    private int id;
    private String name;
    private List<IndustryBean> child;
    private boolean select;

    public IndustryBean() {
    }

    public IndustryBean(int id, String name, List<IndustryBean> child, boolean select) {
        this.id = id;
        this.name = name;
        this.child = child;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IndustryBean> getChild() {
        return child;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
