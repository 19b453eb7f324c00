package net.calrolix.playticketbar.calrolix.message.bean;

/**
 * Answer of red_packets/send: the trade number of the new red packet, its amount and number of packets.
 */
public class SendRedPacketResult {
    private String outTradeNo;
    private String payAmount;
    private int redCnt;

    public SendRedPacketResult() {
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getRedCnt() {
        return redCnt;
    }

    public void setRedCnt(int redCnt) {
        this.redCnt = redCnt;
    }
}
