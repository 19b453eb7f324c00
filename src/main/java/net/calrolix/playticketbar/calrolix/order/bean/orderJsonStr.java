/*
 * Holds one system order's detail as plain fields for the detail form. Only qtState3 and qtState6
 * have setters, and every other field has just a getter. The class therefore gives no way to fill
 * those fields except by writing the private fields directly, for example through reflection.
 * OrderDetailFragment.show copies most of the String getters into its views, and its save() posts
 * twelve of those values back under keys spelled exactly like the fields here.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.util.Date;
import java.io.Serializable;

/**
 * The detail of one system (factory) order as the order API answers it: parties, boxes, seals,
 * dispatch dates and the flags of its sharing to the market.
 */
public class orderJsonStr implements Serializable {
    /**
     * OrderDetailFragment shows this as the business number and sends it as "id" in save(); if it
     * is null, Gson's JsonObject stores a JSON null for that key.
     */
    private String id;
    /**
     * address, bcontacts and packingRemarks fill editable loading fields and come back in save()
     * under these same key names, so renaming a field here does not change that request.
     */
    private String address;
    private String bcontacts;
    private String boxNum;
    private String boxarea;
    private String boxareaActual;
    private String caContact;
    private String card1;
    private String carrer;
    /**
     * chaozhong, daishi, guoye, wybh, boxNum and seal are also shown in EditTexts and saved back
     * verbatim after trimming; this bean checks none of their formats.
     */
    private String chaozhong;
    /**
     * client and cphone fill the top contact and phone lines of the form and are not among the
     * values save() sends back.
     */
    private String client;
    private String cphone;
    private String customerSuitcases;
    private String daishi;
    private String dantuo;
    /**
     * The two dispatch dates are Strings and reach readers exactly as they arrived, while the
     * three Date fields below need formatting before display.
     */
    private String diaoduJDate;
    private String diaoduSDate;
    private String diaoduremark;
    private String evoyage;
    private String guoye;
    private String imports;
    private String inportarea;
    private String orderField10;
    private String orderField3;
    private String packingRemarks;
    /**
     * The Date getters return the stored instance, and Date is mutable, so a caller that changes
     * the returned object changes this bean too.
     */
    private Date pinmaiMarketJdate;
    private Date pinmaiMarketSdate;
    private String points;
    /**
     * qtState3 and qtState6 are the only fields a caller can change on an order that is already
     * loaded.
     */
    private String qtState3;
    private String qtState6;
    private String qu;
    private String returnboxarea;
    private String seal;
    private String shipName;
    private String sijiMobile;
    private String sijiName;
    private String tnumber;
    private String userFenleiCheng;
    private String wybh;
    private String xianggui;
    private String ygtNumber;
    private String yunfei;
    private Date ztime;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getBcontacts() {
        return bcontacts;
    }

    public String getBoxNum() {
        return boxNum;
    }

    public String getBoxarea() {
        return boxarea;
    }

    public String getBoxareaActual() {
        return boxareaActual;
    }

    public String getCaContact() {
        return caContact;
    }

    public String getCard1() {
        return card1;
    }

    public String getCarrer() {
        return carrer;
    }

    public String getChaozhong() {
        return chaozhong;
    }

    public String getClient() {
        return client;
    }

    public String getCphone() {
        return cphone;
    }

    public String getCustomerSuitcases() {
        return customerSuitcases;
    }

    public String getDaishi() {
        return daishi;
    }

    public String getDantuo() {
        return dantuo;
    }

    public String getDiaoduJDate() {
        return diaoduJDate;
    }

    public String getDiaoduSDate() {
        return diaoduSDate;
    }

    public String getDiaoduremark() {
        return diaoduremark;
    }

    public String getEvoyage() {
        return evoyage;
    }

    public String getGuoye() {
        return guoye;
    }

    public String getImports() {
        return imports;
    }

    public String getInportarea() {
        return inportarea;
    }

    public String getOrderField10() {
        return orderField10;
    }

    public String getOrderField3() {
        return orderField3;
    }

    public String getPackingRemarks() {
        return packingRemarks;
    }

    public Date getPinmaiMarketJdate() {
        return pinmaiMarketJdate;
    }

    public Date getPinmaiMarketSdate() {
        return pinmaiMarketSdate;
    }

    public String getPoints() {
        return points;
    }

    public String getQtState3() {
        return qtState3;
    }

    public void setQtState3(String qtState3) {
        this.qtState3 = qtState3;
    }

    public String getQtState6() {
        return qtState6;
    }

    public void setQtState6(String qtState6) {
        this.qtState6 = qtState6;
    }

    public String getQu() {
        return qu;
    }

    public String getReturnboxarea() {
        return returnboxarea;
    }

    public String getSeal() {
        return seal;
    }

    public String getShipName() {
        return shipName;
    }

    public String getSijiMobile() {
        return sijiMobile;
    }

    public String getSijiName() {
        return sijiName;
    }

    public String getTnumber() {
        return tnumber;
    }

    public String getUserFenleiCheng() {
        return userFenleiCheng;
    }

    public String getWybh() {
        return wybh;
    }

    public String getXianggui() {
        return xianggui;
    }

    public String getYgtNumber() {
        return ygtNumber;
    }

    public String getYunfei() {
        return yunfei;
    }

    public Date getZtime() {
        return ztime;
    }
}
