/*
 * Grid entry pairing an int icon with a display name, both set once in the constructor.
 */
package net.calrolix.playticketbar.calrolix.base.widget.GridView;

/**
 * 宫格中的一项：图标与名称
 */
public class ItmBean {

    private int icon;
    private String name;

    public ItmBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
