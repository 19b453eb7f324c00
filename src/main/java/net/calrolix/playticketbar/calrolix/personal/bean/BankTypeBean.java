/*
 * Describes a bank or card kind, built either empty or from all five values.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 银行卡的银行/卡种
 */
public class BankTypeBean {
    private int id;
    private String name;
    private String logo;
    private int type;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BankTypeBean() {
    }

    /**
     * Parameters come as id, logo, name: logo before name, the reverse of the field order. Both
     * are strings, so swapping them still compiles.
     */
    public BankTypeBean(int id, String logo, String name, int type, boolean select) {
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.type = type;
        this.select = select;
    }
}
