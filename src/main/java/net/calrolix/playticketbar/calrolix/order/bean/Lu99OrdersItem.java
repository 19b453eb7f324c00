/*
 * Holds one line item of an order, with its cargo measures, units, costs, timestamps and handling
 * details, through plain getters and setters with no checks. Every measure, including weight,
 * count, volume and freight, is a String such as "1.00" rather than a number. Its unit lives in a
 * separate field, so a reader must parse the text and pair it with its unit before any arithmetic
 * or comparison. Unlike CarrierOrClient and OrderBoolInfo, this class is not Serializable, so it
 * cannot be put into an Intent or Bundle as a Serializable extra.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.util.Date;

public class Lu99OrdersItem {
    /**
     * The item id is a boxed Long, so it may be null and unboxing a null throws. The order id that
     * the item belongs to is kept as a String instead.
     */
    private Long ordersItemId;//    number    编号
    private String  ordersId;//json     订单id 字符串
    private String  blNo;//null    null    货号
    private String  zhongDanwei;//    null    null    重量单位，kg，t
    /**
     * This flag is text rather than an int, so a check must compare it with "1" or "2" as strings.
     * The matching flags for count and volume are Strings as well.
     */
    private String  zhongstatus   ;//derictval    null    重量是理论还是实际     1理论  2实际
    /**
     * Decimal text such as "1.00". A caller that parses it must first handle null or empty text,
     * since nothing here supplies a default.
     */
    private String  zhong   ;//"1.00"    null    重量
    private String  xianggui ;//"0.00"    null    箱柜
    private String  shuliangDanwei;//null    null    数量单位
    private String  shuliang;//"1.00"    null    数量
    private String  jianDanwei;//null    null    件的单位
    private String  jianstatus;//    derictval    null    件是理论还是实际
    private String  jian;//"1.00"    null    件数
    private String  tijiDanwei;//    null    null    体积的单位
    private String  tijistatus;//    derictval    null    体积是理论还是实际
    private String  tiji;//    "1.00"    null    体积
    private String  yunfeiDanwei;//    null    null    预算运费的单位
    private String  maiTouDanwei;//    null    null    麦头的单位
    private String  maiTou;//    null    null    麦头
    /**
     * Freight is text such as "12.00", and its unit sits in yunfeiDanwei. Totalling freight over
     * several items means parsing each value and checking that the units agree.
     */
    private String  yunfei;//    "12.00"    null    预算运费
    private String  beizhu;//    null    null        备注

    /**
     * The Date fields hold mutable objects stored and returned by reference, so changing a Date
     * taken from a getter also changes this item.
     */
    private Date createTime;
    private String createBy;
    private Date updateDate;
    private Date delDate;
    /**
     * delFlag is text and delDate is a Date, and the setters never keep the two consistent with
     * each other.
     */
    private String delFlag;

    private String boxNum;//    null    null    快递单号
    private String seal;
    /**
     * zuotime is a Date while loadingandunloadingtime is plain text, so the two times need
     * different handling when shown or compared.
     */
    private Date zuotime;//    null    null    作货时间

    private String loadingandunloadingtime;//装卸货时间
    /**
     * ygtnumber holds a count as a String, so it must be parsed before use.
     */
    private String ygtnumber;//叉车数量
    private String ygtaddress;//自提点地址


    /**
     * Nine spare String slots, oiTemp2 to oiTemp10, with no meaning fixed by this class. Their
     * accessors only store and return the values.
     */
    private String oiTemp2;
    private String oiTemp3;
    private String oiTemp4;
    private String oiTemp5;
    private String oiTemp6;
    private String oiTemp7;
    private String oiTemp8;
    private String oiTemp9;
    private String oiTemp10;

    /**
     * Getters return the stored value itself, null included, and no getter supplies a default.
     */
    public Long getOrdersItemId() {
        return ordersItemId;
    }

    public void setOrdersItemId(Long ordersItemId) {
        this.ordersItemId = ordersItemId;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public String getBlNo() {
        return blNo;
    }

    public void setBlNo(String blNo) {
        this.blNo = blNo;
    }

    public String getZhongDanwei() {
        return zhongDanwei;
    }

    public void setZhongDanwei(String zhongDanwei) {
        this.zhongDanwei = zhongDanwei;
    }

    public String getZhongstatus() {
        return zhongstatus;
    }

    public void setZhongstatus(String zhongstatus) {
        this.zhongstatus = zhongstatus;
    }

    public String getZhong() {
        return zhong;
    }

    public void setZhong(String zhong) {
        this.zhong = zhong;
    }

    public String getXianggui() {
        return xianggui;
    }

    public void setXianggui(String xianggui) {
        this.xianggui = xianggui;
    }

    public String getShuliangDanwei() {
        return shuliangDanwei;
    }

    public void setShuliangDanwei(String shuliangDanwei) {
        this.shuliangDanwei = shuliangDanwei;
    }

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }

    public String getJianDanwei() {
        return jianDanwei;
    }

    public void setJianDanwei(String jianDanwei) {
        this.jianDanwei = jianDanwei;
    }

    public String getJianstatus() {
        return jianstatus;
    }

    public void setJianstatus(String jianstatus) {
        this.jianstatus = jianstatus;
    }

    public String getJian() {
        return jian;
    }

    public void setJian(String jian) {
        this.jian = jian;
    }

    public String getTijiDanwei() {
        return tijiDanwei;
    }

    public void setTijiDanwei(String tijiDanwei) {
        this.tijiDanwei = tijiDanwei;
    }

    public String getTijistatus() {
        return tijistatus;
    }

    public void setTijistatus(String tijistatus) {
        this.tijistatus = tijistatus;
    }

    public String getTiji() {
        return tiji;
    }

    public void setTiji(String tiji) {
        this.tiji = tiji;
    }

    public String getYunfeiDanwei() {
        return yunfeiDanwei;
    }

    public void setYunfeiDanwei(String yunfeiDanwei) {
        this.yunfeiDanwei = yunfeiDanwei;
    }

    public String getMaiTouDanwei() {
        return maiTouDanwei;
    }

    public void setMaiTouDanwei(String maiTouDanwei) {
        this.maiTouDanwei = maiTouDanwei;
    }

    public String getMaiTou() {
        return maiTou;
    }

    public void setMaiTou(String maiTou) {
        this.maiTou = maiTou;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes to that instance show
     * up in this item.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Date getDelDate() {
        return delDate;
    }

    public void setDelDate(Date delDate) {
        this.delDate = delDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(String boxNum) {
        this.boxNum = boxNum;
    }

    public String getSeal() {
        return seal;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    public Date getZuotime() {
        return zuotime;
    }

    public void setZuotime(Date zuotime) {
        this.zuotime = zuotime;
    }

    public String getLoadingandunloadingtime() {
        return loadingandunloadingtime;
    }

    public void setLoadingandunloadingtime(String loadingandunloadingtime) {
        this.loadingandunloadingtime = loadingandunloadingtime;
    }

    public String getYgtnumber() {
        return ygtnumber;
    }

    public void setYgtnumber(String ygtnumber) {
        this.ygtnumber = ygtnumber;
    }

    public String getYgtaddress() {
        return ygtaddress;
    }

    public void setYgtaddress(String ygtaddress) {
        this.ygtaddress = ygtaddress;
    }

    public String getOiTemp2() {
        return oiTemp2;
    }

    public void setOiTemp2(String oiTemp2) {
        this.oiTemp2 = oiTemp2;
    }

    public String getOiTemp3() {
        return oiTemp3;
    }

    public void setOiTemp3(String oiTemp3) {
        this.oiTemp3 = oiTemp3;
    }

    public String getOiTemp4() {
        return oiTemp4;
    }

    public void setOiTemp4(String oiTemp4) {
        this.oiTemp4 = oiTemp4;
    }

    public String getOiTemp5() {
        return oiTemp5;
    }

    public void setOiTemp5(String oiTemp5) {
        this.oiTemp5 = oiTemp5;
    }

    public String getOiTemp6() {
        return oiTemp6;
    }

    public void setOiTemp6(String oiTemp6) {
        this.oiTemp6 = oiTemp6;
    }

    public String getOiTemp7() {
        return oiTemp7;
    }

    public void setOiTemp7(String oiTemp7) {
        this.oiTemp7 = oiTemp7;
    }

    public String getOiTemp8() {
        return oiTemp8;
    }

    public void setOiTemp8(String oiTemp8) {
        this.oiTemp8 = oiTemp8;
    }

    public String getOiTemp9() {
        return oiTemp9;
    }

    public void setOiTemp9(String oiTemp9) {
        this.oiTemp9 = oiTemp9;
    }

    public String getOiTemp10() {
        return oiTemp10;
    }

    public void setOiTemp10(String oiTemp10) {
        this.oiTemp10 = oiTemp10;
    }
}
