/*
 * Immutable menu entry: the constructor fixes the icon and the label, and there are no setters, so
 * changing an entry means building a new object.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 弹窗菜单的一项：图标（0 为无图标）和文字
 */
public class PopWindowItmBean {
    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public PopWindowItmBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

}
