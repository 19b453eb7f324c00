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
}
