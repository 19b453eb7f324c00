/*
 * Message object for an event bus, with no setters. The three constructors set different fields,
 * and any field a constructor does not take stays 0 or null, so a receiver must switch on code,
 * and on type for the four-argument form, before reading the other fields.
 */
package net.calrolix.playticketbar.calrolix.base.eventbus;

import net.calrolix.playticketbar.calrolix.personal.bean.BankListSelectBean;
import net.calrolix.playticketbar.calrolix.personal.bean.BankTypeBean;

/**
 * EventBus 消息：code 区分事件；type 区分来源（1001 支付结果、1002 选择银行卡类型），msg 为文字，
 * banList 为选中的提现银行卡，bankType 为选中的卡种/银行
 */
public class EventMsg {

    private int type;
    private int code;
    private String msg;
    private BankListSelectBean.BankCardList banList;
    private BankTypeBean bankType;

    /**
     * Code only: type is 0, and msg, banList and bankType are null.
     */
    public EventMsg(int code) {
        this.code = code;
    }

    /**
     * Type stays 0 here, so receivers cannot use type to tell this form apart.
     */
    public EventMsg(int code, BankListSelectBean.BankCardList banList) {
        this.code = code;
        this.banList = banList;
    }

    public EventMsg(int type, int code, String msg, BankTypeBean bankType) {
        this.type = type;
        this.code = code;
        this.msg = msg;
        this.bankType = bankType;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BankListSelectBean.BankCardList getBanList() {
        return banList;
    }

    public BankTypeBean getBankType() {
        return bankType;
    }
}
