/*
 * Carries the details of one vessel call as plain strings: English and Chinese names, call sign,
 * inbound, outbound and domestic voyage numbers, owner, a status code, terminal code and name,
 * planned and actual berthing and departure times, container cut-off times, five spare note
 * fields, two display fields and a destination port. Each field has one getter and one setter that
 * read or write it directly; nothing is computed, checked or kept in step between fields.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the Java runtime derives one from the class's fields and
 * signatures; adding, removing or retyping a field changes that value, and instances serialized
 * before the change will then fail to deserialize.
 */
public class ReturnShipName implements Serializable {
    private String vesselEname;//船名
    private String vesselCname;//中文船名
    private String vesselCallsign;//呼号
    private String vesselUncode;//标准船名代码
    private String voyageIn;//进口航次
    private String voyageOut;//出口航次
    private String voyageInAndOut;//内贸船航次
    private String shipOwner;//船东
    /**
     * The status is kept as a code string, not a number or enum, so callers must compare against
     * strings such as "6", not the int 6; the setter accepts any text without checking it against
     * the listed codes.
     */
    private String tradeFlag;//状态 6靠泊 5 截进仓 4截重 3截关 9离开
    /**
     * Holds the terminal code while workTerminalTranser holds its display name; setting one does
     * not fill the other, so a caller that changes the code must set the name as well.
     */
    private String workTerminal;//作业码头
    private String workTerminalTranser;//作业码头名称
    /**
     * Every time field in the class is a raw string with no parsing, so its format and any
     * ordering between plan and actual values are left to whoever fills and reads the object.
     */
    private String dependPlanTime;//计划靠离泊时间
    private String leavePlanTime;//计划离泊时间
    private String dependActualTime;//实际靠泊时间
    private String leaveActualTime;//实际离泊时间
    /**
     * This second plan/actual pair for berthing and leaving is separate storage from
     * dependPlanTime through leaveActualTime above; no method copies between the two sets, so
     * reading one set gives null if only the other was filled.
     */
    private String dependBerthPlanTime;//计划靠泊时间
    private String leaveBerthPlanTime;//计划离泊时间
    private String dependBerthActualTime;//实际靠泊时间
    private String leaveBerthActualTime;//实际离泊时间
    /**
     * The four container times are stored independently; the class does not require begin before
     * end or close before stop.
     */
    private String ctnBeginTime;//开港时间
    private String ctnEndTime;//停港时间
    private String ctnCloseTime;//截重时间
    private String ctnStopTime;//截关时间
    /*
    * 备注字段
    * */
    private String remake1;
    private String remake2;
    private String remake3;
    private String remake4;
    private String remake5;

    //是否显示船名码头标签
    private String showLabel;
    //靠泊中船名
    private String showVesselLabelName;

    private String arrivalPort;//目的港

    /**
     * Returns the flag text as set, with no boolean conversion, so null, an empty string and any
     * other value reach the caller unchanged and the caller decides what counts as showing the
     * label.
     */
    public String getShowLabel() {
        return showLabel;
    }

    public void setShowLabel(String showLabel) {
        this.showLabel = showLabel;
    }

    public String getShowVesselLabelName() {
        return showVesselLabelName;
    }

    public void setShowVesselLabelName(String showVesselLabelName) {
        this.showVesselLabelName = showVesselLabelName;
    }

    public String getWorkTerminalTranser() {
        return workTerminalTranser;
    }

    public void setWorkTerminalTranser(String workTerminalTranser) {
        this.workTerminalTranser = workTerminalTranser;
    }

    public String getArrivalPort() {
        return arrivalPort;
    }

    public void setArrivalPort(String arrivalPort) {
        this.arrivalPort = arrivalPort;
    }

    /**
     * Getters return the field directly and setters overwrite it without null checks, so a later
     * set replaces the earlier value and passing null clears it.
     */
    public String getVesselEname() {
        return vesselEname;
    }

    public void setVesselEname(String vesselEname) {
        this.vesselEname = vesselEname;
    }

    public String getVesselCname() {
        return vesselCname;
    }

    public void setVesselCname(String vesselCname) {
        this.vesselCname = vesselCname;
    }

    public String getVesselCallsign() {
        return vesselCallsign;
    }

    public void setVesselCallsign(String vesselCallsign) {
        this.vesselCallsign = vesselCallsign;
    }

    public String getVesselUncode() {
        return vesselUncode;
    }

    public void setVesselUncode(String vesselUncode) {
        this.vesselUncode = vesselUncode;
    }

    public String getVoyageIn() {
        return voyageIn;
    }

    public void setVoyageIn(String voyageIn) {
        this.voyageIn = voyageIn;
    }

    public String getVoyageOut() {
        return voyageOut;
    }

    public void setVoyageOut(String voyageOut) {
        this.voyageOut = voyageOut;
    }

    public String getVoyageInAndOut() {
        return voyageInAndOut;
    }

    public void setVoyageInAndOut(String voyageInAndOut) {
        this.voyageInAndOut = voyageInAndOut;
    }

    public String getShipOwner() {
        return shipOwner;
    }

    public void setShipOwner(String shipOwner) {
        this.shipOwner = shipOwner;
    }

    public String getTradeFlag() {
        return tradeFlag;
    }

    public void setTradeFlag(String tradeFlag) {
        this.tradeFlag = tradeFlag;
    }

    public String getWorkTerminal() {
        return workTerminal;
    }

    public void setWorkTerminal(String workTerminal) {
        this.workTerminal = workTerminal;
    }

    public String getDependPlanTime() {
        return dependPlanTime;
    }

    public void setDependPlanTime(String dependPlanTime) {
        this.dependPlanTime = dependPlanTime;
    }

    public String getLeavePlanTime() {
        return leavePlanTime;
    }

    public void setLeavePlanTime(String leavePlanTime) {
        this.leavePlanTime = leavePlanTime;
    }

    public String getDependActualTime() {
        return dependActualTime;
    }

    public void setDependActualTime(String dependActualTime) {
        this.dependActualTime = dependActualTime;
    }

    public String getLeaveActualTime() {
        return leaveActualTime;
    }

    public void setLeaveActualTime(String leaveActualTime) {
        this.leaveActualTime = leaveActualTime;
    }

    public String getDependBerthPlanTime() {
        return dependBerthPlanTime;
    }

    public void setDependBerthPlanTime(String dependBerthPlanTime) {
        this.dependBerthPlanTime = dependBerthPlanTime;
    }

    public String getLeaveBerthPlanTime() {
        return leaveBerthPlanTime;
    }

    public void setLeaveBerthPlanTime(String leaveBerthPlanTime) {
        this.leaveBerthPlanTime = leaveBerthPlanTime;
    }

    public String getDependBerthActualTime() {
        return dependBerthActualTime;
    }

    public void setDependBerthActualTime(String dependBerthActualTime) {
        this.dependBerthActualTime = dependBerthActualTime;
    }

    public String getLeaveBerthActualTime() {
        return leaveBerthActualTime;
    }

    public void setLeaveBerthActualTime(String leaveBerthActualTime) {
        this.leaveBerthActualTime = leaveBerthActualTime;
    }

    public String getCtnBeginTime() {
        return ctnBeginTime;
    }

    public void setCtnBeginTime(String ctnBeginTime) {
        this.ctnBeginTime = ctnBeginTime;
    }

    public String getCtnEndTime() {
        return ctnEndTime;
    }

    public void setCtnEndTime(String ctnEndTime) {
        this.ctnEndTime = ctnEndTime;
    }

    public String getCtnCloseTime() {
        return ctnCloseTime;
    }

    public void setCtnCloseTime(String ctnCloseTime) {
        this.ctnCloseTime = ctnCloseTime;
    }

    public String getCtnStopTime() {
        return ctnStopTime;
    }

    public void setCtnStopTime(String ctnStopTime) {
        this.ctnStopTime = ctnStopTime;
    }

    public String getRemake5() {
        return remake5;
    }

    public void setRemake5(String remake5) {
        this.remake5 = remake5;
    }

    public String getRemake4() {
        return remake4;
    }

    public void setRemake4(String remake4) {
        this.remake4 = remake4;
    }

    public String getRemake3() {
        return remake3;
    }

    public void setRemake3(String remake3) {
        this.remake3 = remake3;
    }

    public String getRemake2() {
        return remake2;
    }

    public void setRemake2(String remake2) {
        this.remake2 = remake2;
    }

    public String getRemake1() {
        return remake1;
    }

    public void setRemake1(String remake1) {
        this.remake1 = remake1;
    }
}
