/*
 * Holds only private fields with getters and no setters, so other code can read an instance but
 * not change it. Being Serializable, it can be put into an Intent or a Bundle. Any getter returns
 * null for a field that the response left out.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * The fees of one order (order fee table), as queryOrderFeeByOrderId answers them. All amounts are text.
 */
public class OrderFeeById implements Serializable {
    private String ofTemp1;
    private String ofTemp2;
    private String doorPointFee;
    private String containerStuffingCharge;
    private String entryFee;
    private String overweightCost;
    /**
     * This value and waitingChargeExceedHourFee are separate fields. Like every amount here they
     * are strings, so a caller that adds them up must parse them first.
     */
    private String waitingChargeExceedHour;
    private String waitingChargeExceedHourFee;
    private String waitingCharge;
    private String noShowChargeFee;
    private String otherFee;

    public String getOfTemp1() {
        return ofTemp1;
    }

    public String getOfTemp2() {
        return ofTemp2;
    }

    public String getDoorPointFee() {
        return doorPointFee;
    }

    public String getContainerStuffingCharge() {
        return containerStuffingCharge;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public String getOverweightCost() {
        return overweightCost;
    }

    public String getWaitingChargeExceedHour() {
        return waitingChargeExceedHour;
    }

    public String getWaitingChargeExceedHourFee() {
        return waitingChargeExceedHourFee;
    }

    public String getWaitingCharge() {
        return waitingCharge;
    }

    public String getNoShowChargeFee() {
        return noShowChargeFee;
    }

    public String getOtherFee() {
        return otherFee;
    }
}
