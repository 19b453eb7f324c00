/*
 * Holds one container message record: job and message ids with message text, the bill number, seal
 * and container numbers, vessel code, name and voyage, transport, port and wharf codes, forwarder
 * details, truck and driver contacts, packing times and weights, seven spare fields, a user name,
 * an electronic pickup number and a list of per-bill entries. All fields except the list are
 * strings that the accessors store and return as given. Only the list carries a fastjson
 * annotation, which fixes its JSON key.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SystemOrderShuaXiangBack {
    /**
     * A private static constant, so it is not instance state and has no setter; within this class
     * it is read only by the static getter at the end.
     */
    private static final long serialVersionUID = 1L;
    private String jobid;
    private String msgid;//消息唯一标识
    private String msgdesc;//报错信息
    /**
     * ygtmsginfo is kept apart from msgdesc; setting one does not change or clear the other.
     */
    private String ygtmsginfo;
    private String identifyingcode;//提单号
    private String sealno;//封号
    private String ctnno;//集装箱号
    private String uncode;//船名标准代码
    private String vesselname;//中文船名
    private String evoyage;//航次
    /**
     * The transport mode is held as a code string; the setter does not check it against the six
     * listed codes, so any text, an empty string or null is kept.
     */
    private String tranportcode;//运输方式代码 1.水路运输 2.铁路运输 3.公路运输 4.航空运输 5.邮件运输 6.海上固定设施运输
    private String destinationportcode;//目的港代码
    /**
     * awaytime, appearanceTime, ctnstarttime and ctnendtime are raw strings with no parsing, so
     * date format and ordering such as start before end are not enforced here.
     */
    private String awaytime;//离港时间
    private String appearanceTime;//外观时间
    private String tkaddress;//仓库地址
    private String wharfcode;//码头代码
    private String forwardername;//货代公司名称
    private String forwarder;//货代公司编号
    private String ctnoperatorcode;//箱运营人代码
    private String ctnsizetype;//箱型
    private String carryno;//车牌号
    private String packingaddress;//装箱地址
    private String contacts;//联系人
    /**
     * Contact and driver phone numbers are free text; no length or digit check is made.
     */
    private String contactsmobile;//联系人电话
    private String cardrivename;//车司机名称
    private String cardrivemobile;//车司机电话
    private String carjobnumber;
    private String ctnstarttime;//预计装箱时间
    private String ctnendtime;//装箱结束时间
    /**
     * Both weights are strings, so code that adds or compares them must parse first; compared as
     * strings, "9" sorts after "10".
     */
    private String conttarewt;//空提箱重量
    private String cgoConttotalwt;//装箱总重
    /**
     * rsv1 to rsv7 have no fixed meaning in this class and are stored independently of one
     * another.
     */
    private String rsv1;//备注1
    private String rsv2;//备注2
    private String rsv3;//备注3
    private String rsv4;//备注4
    private String rsv5;//备注5
    private String rsv6;//备注6
    private String rsv7;//备注7
    private String ediUserName;
    //电子提货编号
    private String dzkaInfo;
    //分单号集合
    @JSONField(name = "BlnoInfo")
    private List<YgtEdiPreArrivalInfoShareBlnoinfo> BlnoInfo;

    /**
     * Accessors are plain field reads and writes with no validation or trimming, so a later set
     * replaces any earlier value and null clears it.
     */
    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }


    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgdesc() {
        return msgdesc;
    }

    public void setMsgdesc(String msgdesc) {
        this.msgdesc = msgdesc;
    }

    public String getYgtmsginfo() {
        return ygtmsginfo;
    }

    public void setYgtmsginfo(String ygtmsginfo) {
        this.ygtmsginfo = ygtmsginfo;
    }

    public String getIdentifyingcode() {
        return identifyingcode;
    }

    public void setIdentifyingcode(String identifyingcode) {
        this.identifyingcode = identifyingcode;
    }

    public String getSealno() {
        return sealno;
    }

    public void setSealno(String sealno) {
        this.sealno = sealno;
    }

    public String getCtnno() {
        return ctnno;
    }

    public void setCtnno(String ctnno) {
        this.ctnno = ctnno;
    }

    public String getUncode() {
        return uncode;
    }

    public void setUncode(String uncode) {
        this.uncode = uncode;
    }

    public String getVesselname() {
        return vesselname;
    }

    public void setVesselname(String vesselname) {
        this.vesselname = vesselname;
    }

    public String getEvoyage() {
        return evoyage;
    }

    public void setEvoyage(String evoyage) {
        this.evoyage = evoyage;
    }

    public String getTranportcode() {
        return tranportcode;
    }

    public void setTranportcode(String tranportcode) {
        this.tranportcode = tranportcode;
    }

    public String getDestinationportcode() {
        return destinationportcode;
    }

    public void setDestinationportcode(String destinationportcode) {
        this.destinationportcode = destinationportcode;
    }

    public String getAwaytime() {
        return awaytime;
    }

    public void setAwaytime(String awaytime) {
        this.awaytime = awaytime;
    }

    public String getAppearanceTime() {
        return appearanceTime;
    }

    public void setAppearanceTime(String appearanceTime) {
        this.appearanceTime = appearanceTime;
    }

    public String getTkaddress() {
        return tkaddress;
    }

    public void setTkaddress(String tkaddress) {
        this.tkaddress = tkaddress;
    }

    public String getWharfcode() {
        return wharfcode;
    }

    public void setWharfcode(String wharfcode) {
        this.wharfcode = wharfcode;
    }

    public String getForwardername() {
        return forwardername;
    }

    public void setForwardername(String forwardername) {
        this.forwardername = forwardername;
    }

    public String getForwarder() {
        return forwarder;
    }

    public void setForwarder(String forwarder) {
        this.forwarder = forwarder;
    }

    public String getCtnoperatorcode() {
        return ctnoperatorcode;
    }

    public void setCtnoperatorcode(String ctnoperatorcode) {
        this.ctnoperatorcode = ctnoperatorcode;
    }

    public String getCtnsizetype() {
        return ctnsizetype;
    }

    public void setCtnsizetype(String ctnsizetype) {
        this.ctnsizetype = ctnsizetype;
    }

    public String getCarryno() {
        return carryno;
    }

    public void setCarryno(String carryno) {
        this.carryno = carryno;
    }

    public String getPackingaddress() {
        return packingaddress;
    }

    public void setPackingaddress(String packingaddress) {
        this.packingaddress = packingaddress;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsmobile() {
        return contactsmobile;
    }

    public void setContactsmobile(String contactsmobile) {
        this.contactsmobile = contactsmobile;
    }

    public String getCardrivename() {
        return cardrivename;
    }

    public void setCardrivename(String cardrivename) {
        this.cardrivename = cardrivename;
    }

    public String getCardrivemobile() {
        return cardrivemobile;
    }

    public void setCardrivemobile(String cardrivemobile) {
        this.cardrivemobile = cardrivemobile;
    }

    public String getCarjobnumber() {
        return carjobnumber;
    }

    public void setCarjobnumber(String carjobnumber) {
        this.carjobnumber = carjobnumber;
    }

    public String getCtnstarttime() {
        return ctnstarttime;
    }

    public void setCtnstarttime(String ctnstarttime) {
        this.ctnstarttime = ctnstarttime;
    }

    public String getCtnendtime() {
        return ctnendtime;
    }

    public void setCtnendtime(String ctnendtime) {
        this.ctnendtime = ctnendtime;
    }

    public String getConttarewt() {
        return conttarewt;
    }

    public void setConttarewt(String conttarewt) {
        this.conttarewt = conttarewt;
    }

    public String getCgoConttotalwt() {
        return cgoConttotalwt;
    }

    public void setCgoConttotalwt(String cgoConttotalwt) {
        this.cgoConttotalwt = cgoConttotalwt;
    }

    public String getRsv1() {
        return rsv1;
    }

    public void setRsv1(String rsv1) {
        this.rsv1 = rsv1;
    }

    public String getRsv2() {
        return rsv2;
    }

    public void setRsv2(String rsv2) {
        this.rsv2 = rsv2;
    }

    public String getRsv3() {
        return rsv3;
    }

    public void setRsv3(String rsv3) {
        this.rsv3 = rsv3;
    }

    public String getRsv4() {
        return rsv4;
    }

    public void setRsv4(String rsv4) {
        this.rsv4 = rsv4;
    }

    public String getRsv5() {
        return rsv5;
    }

    public void setRsv5(String rsv5) {
        this.rsv5 = rsv5;
    }

    public String getRsv6() {
        return rsv6;
    }

    public void setRsv6(String rsv6) {
        this.rsv6 = rsv6;
    }

    public String getRsv7() {
        return rsv7;
    }

    public void setRsv7(String rsv7) {
        this.rsv7 = rsv7;
    }

    public String getEdiUserName() {
        return ediUserName;
    }

    public void setEdiUserName(String ediUserName) {
        this.ediUserName = ediUserName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * object; null comes back if nothing was set. Through the annotation on the field, fastjson
     * uses the key "BlnoInfo", with a capital B, for this list.
     */
    public List<YgtEdiPreArrivalInfoShareBlnoinfo> getBlnoInfo() {
        return BlnoInfo;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which lets the
     * bare assignment reach the field; renaming the parameter to BlnoInfo would assign it to
     * itself and leave the field unchanged. The list is stored by reference.
     */
    public void setBlnoInfo(List<YgtEdiPreArrivalInfoShareBlnoinfo> blnoInfo) {
        BlnoInfo = blnoInfo;
    }

    /**
     * Returns the pickup number as set, or null until setDzkaInfo has been called.
     */
    public String getDzkaInfo() {
        return dzkaInfo;
    }

    public void setDzkaInfo(String dzkaInfo) {
        this.dzkaInfo = dzkaInfo;
    }

    /**
     * Static, so it is called on the class rather than on an instance and returns the constant 1
     * held in serialVersionUID.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
