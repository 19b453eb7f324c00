package net.calrolix.playticketbar.calrolix.message.bean;

/**
 * One city of the city list (its code and name).
 */
public class ConfigBean {
    private String code;
    private String name;

    public ConfigBean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
