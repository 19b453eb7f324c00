/*
 * Holds an ID-card string and an int status. idCard is package-private, so same-package code can
 * bypass the accessors, and the status defaults to 0.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

public class BankFistBind {
    String idCard;
    private int idCardStatus;
    public BankFistBind(){}

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
