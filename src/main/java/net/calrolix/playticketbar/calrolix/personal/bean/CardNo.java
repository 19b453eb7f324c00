/*
 * Serializable holder for one bank card's details, all as strings: the holder and reserved phone,
 * bank id and name, card number, validity and type values. Each accessor is a plain get or set
 * except setBankType, which also writes cardType. toString prints every field except bankname and
 * bankType.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and a
 * change to the fields can stop older serialized instances from reading back.
 */
public class CardNo implements Serializable{

    private String name;
    private String sysnb;
    private String bankId;
    private String reservePhone;
    private String holderName;
    private String sysnbOne;
    private String validity;
    private String cardType;
    private String cardNo;
    private String bankname;
    private String bankType;

    public String getBankType() {
        return bankType;
    }

    /**
     * Setting bankType overwrites cardType with the same value, so call order matters:
     * setBankType("A") then setCardType("B") leaves cardType as B, but the reverse order leaves it
     * as A. Any other way of setting bankType leaves cardType untouched.
     */
    public void setBankType(String bankType) {
        this.bankType = bankType;
        this.setCardType(bankType);
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSysnb() {
        return sysnb;
    }

    public void setSysnb(String sysnb) {
        this.sysnb = sysnb;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getReservePhone() {
        return reservePhone;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getSysnbOne() {
        return sysnbOne;
    }

    public void setSysnbOne(String sysnbOne) {
        this.sysnbOne = sysnbOne;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public String toString() {
        return "CardNo{" +
                "name='" + name + '\'' +
                ", sysnb='" + sysnb + '\'' +
                ", bankId='" + bankId + '\'' +
                ", reservePhone='" + reservePhone + '\'' +
                ", holderName='" + holderName + '\'' +
                ", sysnbOne='" + sysnbOne + '\'' +
                ", validity='" + validity + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }
}
