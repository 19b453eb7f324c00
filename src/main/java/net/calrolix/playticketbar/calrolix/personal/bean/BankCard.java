/*
 * Describes one bound card. Every field has a getter, and selectPay alone can also be set, which
 * lets a list mark the chosen card.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 绑定的银行卡（id 为 -1 的是列表末尾"添加银行卡"那一行）
 */
public class BankCard {
    private int id;
    private int cardId;
    private String bankName;
    private String bankCode;
    private String typeName;
    private String cardNo;
    private String bankLogo;
    private String bankBackground;
    /**
     * Starts false under both constructors.
     */
    private boolean selectPay;

    public int getId() {
        return id;
    }

    public int getCardId() {
        return cardId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankBackground() {
        return bankBackground;
    }

    public boolean isSelectPay() {
        return selectPay;
    }

    public void setSelectPay(boolean selectPay) {
        this.selectPay = selectPay;
    }

    public BankCard() {
    }

    /**
     * Sets id alone: the strings stay null, cardId stays 0 and selectPay stays false, so such an
     * entry carries no card data.
     */
    public BankCard(int id) {
        this.id = id;
    }
}
