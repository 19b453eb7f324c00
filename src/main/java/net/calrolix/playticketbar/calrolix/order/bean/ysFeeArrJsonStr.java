/*
 * Carries one fee row between the fee screens and the server, with every amount kept as a String
 * and no arithmetic or format check inside. OrderCastFragment reads only zktype, xmu and heji from
 * the rows it lists. zktype decides between the payable and receivable lists, xmu and heji make
 * the line text, and heji is parsed into the totals. cyId, ddid and xmuSort have setters but no
 * getters, so nothing in this class reads them back; they are still ordinary fields and so belong
 * to the serialized form.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * One fee row of a system order (receivable/payable): item, currency, quantity, unit price, discount,
 * total, invoice data and the parties. Sent as paramJson to addRwoDataFy and listed by queryCdOrderFee.
 */
public class ysFeeArrJsonStr implements Serializable {
    /**
     * bzhong and huilv are stored separately; no method here converts heji or danjia by huilv.
     */
    private String bzhong;
    private String cyId;
    private String danjia;
    /**
     * OrderCastFragment asks for an order's fee list with the same key, ddid, holding the order
     * id.
     */
    private String ddid;
    private String enterpriseCode;
    private String fapiaoh;
    private String fbeizhu;
    private String gsi;
    private String gsiId;
    private String gsiLXR;
    /**
     * In OrderCastFragment, new BigDecimal fails on null, "" or text with units, and such a row
     * adds 0. For example, receivable rows with heji "100.5" and "abc" sum to 100.5.
     */
    private String heji;
    private String huilv;
    private String isFitcount;
    private String kaipiao;
    private String kaipiaotype;
    private String kou;
    /**
     * number, danjia and heji are set independently; nothing here computes heji from the other
     * two, so keeping them consistent is up to whoever fills the row.
     */
    private String number;
    /**
     * typeView sits next to type as its own String; setType does not refresh it, so both have to
     * be set.
     */
    private String type;
    private String typeView;
    private String unit;
    private String userType;
    private String wtLXR;
    private String wtName;
    private String wtPhone;
    private String xmu;
    private String xmuSort;
    private String xmuType;
    /**
     * Only the exact string "2" is payable in OrderCastFragment; "02", " 2", "1" and null all land
     * in the receivable list and its sum.
     */
    private String zktype;

    public String getBzhong() {
        return bzhong;
    }

    public void setBzhong(String bzhong) {
        this.bzhong = bzhong;
    }

    public void setCyId(String cyId) {
        this.cyId = cyId;
    }

    public String getDanjia() {
        return danjia;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public void setDdid(String ddid) {
        this.ddid = ddid;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getFapiaoh() {
        return fapiaoh;
    }

    public void setFapiaoh(String fapiaoh) {
        this.fapiaoh = fapiaoh;
    }

    public String getFbeizhu() {
        return fbeizhu;
    }

    public void setFbeizhu(String fbeizhu) {
        this.fbeizhu = fbeizhu;
    }

    public String getGsi() {
        return gsi;
    }

    public void setGsi(String gsi) {
        this.gsi = gsi;
    }

    public String getGsiId() {
        return gsiId;
    }

    public void setGsiId(String gsiId) {
        this.gsiId = gsiId;
    }

    public String getGsiLXR() {
        return gsiLXR;
    }

    public void setGsiLXR(String gsiLXR) {
        this.gsiLXR = gsiLXR;
    }

    public String getHeji() {
        return heji;
    }

    public void setHeji(String heji) {
        this.heji = heji;
    }

    public String getHuilv() {
        return huilv;
    }

    public void setHuilv(String huilv) {
        this.huilv = huilv;
    }

    public String getIsFitcount() {
        return isFitcount;
    }

    public void setIsFitcount(String isFitcount) {
        this.isFitcount = isFitcount;
    }

    public String getKaipiao() {
        return kaipiao;
    }

    public void setKaipiao(String kaipiao) {
        this.kaipiao = kaipiao;
    }

    public String getKaipiaotype() {
        return kaipiaotype;
    }

    public void setKaipiaotype(String kaipiaotype) {
        this.kaipiaotype = kaipiaotype;
    }

    public String getKou() {
        return kou;
    }

    public void setKou(String kou) {
        this.kou = kou;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeView() {
        return typeView;
    }

    public void setTypeView(String typeView) {
        this.typeView = typeView;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getWtLXR() {
        return wtLXR;
    }

    public void setWtLXR(String wtLXR) {
        this.wtLXR = wtLXR;
    }

    public String getWtName() {
        return wtName;
    }

    public void setWtName(String wtName) {
        this.wtName = wtName;
    }

    public String getWtPhone() {
        return wtPhone;
    }

    public void setWtPhone(String wtPhone) {
        this.wtPhone = wtPhone;
    }

    public String getXmu() {
        return xmu;
    }

    public void setXmu(String xmu) {
        this.xmu = xmu;
    }

    public void setXmuSort(String xmuSort) {
        this.xmuSort = xmuSort;
    }

    public String getXmuType() {
        return xmuType;
    }

    public void setXmuType(String xmuType) {
        this.xmuType = xmuType;
    }

    public String getZktype() {
        return zktype;
    }

    public void setZktype(String zktype) {
        this.zktype = zktype;
    }
}
