/*
 * Parcelable holder of an order's details as 41 string fields, passed through a Parcel and
 * printable through toString. Objects come from the no-argument constructor plus setters, from the
 * 14-argument constructor that puts fixed Chinese label text in place of blank arguments, or from
 * CREATOR reading a Parcel. writeToParcel and the Parcel constructor handle the fields in one
 * shared sequence, and nothing else ties the two together, so a new field must be added to both at
 * the same position. Only the 14-argument constructor and setWeight_of_goods transform their
 * input; every other path stores values as given.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.calrolix.playticketbar.share.util.IsBlankUtil;

public class OrderMarketMsgModel implements Parcelable {
    /**
     * Every field starts as "", so getters on an object from the no-argument constructor return ""
     * rather than null; a setter given null stores null, which writeString and readString carry
     * through a Parcel unchanged.
     */
    private String orderId = "";
    private String groupID = "";
    private String user_id = "";
    private String publish_date = "";
    private String remark_1 = "";
    private String remark_2 = "";
    private String remark_3 = "";
    private String remark_4 = "";
    private String remark_5 = "";
    private String conpamy = "";
    private String lu99Number = "";
    private String phone = "";
    private String boxType = "";
    private String packTime = "";
    private String msgContent = "";
    private String telphone = "";
    /**
     * The status fields take any string; nothing here checks their values, and they are filled
     * only through setters or a Parcel.
     */
    private String data_status = "";
    private String send_status = "";
    private String receipt_status = "";
    private String trading_state = "";
    private String order_status = "";
    private String weight_of_goods = "";
    private String matching_push = "";
    private String white_card = "";//是否是白卡求购
    private String market_must = "";//求购是否须知
    private String vehicle = "";//是否需要车型
    private String must_remake = "";//是否需要备注
    private String packTimeStr = "";//装箱时间字符串

    private String apply_update_status = "";//修改申请状态
    private String moreOrderUrl = "";



    private String receiptAgreement = "";//结款协议
    private String settlementChannel = "";//结算渠道
    private String settlementMethod = "";//结算方式
    private String freightRate = "";//运费比例
    private String singlePersonPenalty = "";//单人罚
    private String singlesPenalty = "";//拼车罚
    /**
     * field1 to field5 are filled only by their setters or a Parcel and are read by their getters,
     * toString and writeToParcel.
     */
    private String field1 = "";
    private String field2 = "";
    private String field3 = "";
    private String field4 = "";
    private String field5 = "";

    /**
     * Leaves every field at "", for callers that fill the object through setters.
     */
    public OrderMarketMsgModel(){
    }

    /**
     * Reads the 41 strings in the order writeToParcel wrote them, from orderId through field5; any
     * mismatch in order or count shifts values into the wrong fields without raising an error.
     */
    protected OrderMarketMsgModel(Parcel in) {
        orderId = in.readString();
        groupID = in.readString();
        user_id = in.readString();
        publish_date = in.readString();
        remark_1 = in.readString();
        remark_2 = in.readString();
        remark_3 = in.readString();
        remark_4 = in.readString();
        remark_5 = in.readString();
        conpamy = in.readString();
        lu99Number = in.readString();
        phone = in.readString();
        boxType = in.readString();
        packTime = in.readString();
        msgContent = in.readString();
        telphone = in.readString();
        data_status = in.readString();
        send_status = in.readString();
        receipt_status = in.readString();
        trading_state = in.readString();
        order_status = in.readString();
        weight_of_goods = in.readString();
        matching_push = in.readString();
        white_card = in.readString();
        market_must = in.readString();
        vehicle = in.readString();
        must_remake = in.readString();
        packTimeStr = in.readString();
        apply_update_status = in.readString();
        moreOrderUrl = in.readString();
        receiptAgreement = in.readString();
        settlementChannel = in.readString();
        settlementMethod = in.readString();
        freightRate = in.readString();
        singlePersonPenalty = in.readString();
        singlesPenalty = in.readString();
        field1 = in.readString();
        field2 = in.readString();
        field3 = in.readString();
        field4 = in.readString();
        field5 = in.readString();
    }

    /**
     * Rebuilds models from a Parcel through the protected constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<OrderMarketMsgModel> CREATOR = new Creator<OrderMarketMsgModel>() {
        @Override
        public OrderMarketMsgModel createFromParcel(Parcel in) {
            return new OrderMarketMsgModel(in);
        }

        @Override
        public OrderMarketMsgModel[] newArray(int size) {
            return new OrderMarketMsgModel[size];
        }
    };

    /**
     * Fills twelve fields from the arguments. Each argument for which IsBlankUtil.isNull is true
     * is replaced by a fixed label, for example phone becomes "手机" and packTime becomes "装箱时间",
     * while a blank moreOrderUrl becomes "". Two arguments are stored under other field names,
     * described at getRemark_4 and getRemark_5, and every field not assigned here keeps "".
     */
    public OrderMarketMsgModel(String remark_4,String user_id,String conpamy,String phone,String telphone,String boxType,String remark_3,String lu99Number
            ,String remark_1, String weight_of_goods,String packTime,String msgContent,String orderId,String moreOrderUrl){
        this.orderId = IsBlankUtil.isNull(orderId) ? "订单编号": orderId;
        this.conpamy = IsBlankUtil.isNull(conpamy) ?"发单":conpamy;
        this.phone = IsBlankUtil.isNull(phone) ? "手机" : phone;
        this.telphone = IsBlankUtil.isNull(telphone) ? "座机" : telphone;
        this.boxType = IsBlankUtil.isNull(boxType) ? "箱型" : boxType;
        this.remark_5 = IsBlankUtil.isNull(remark_3) ? "门点" : remark_3;
        this.remark_4 = IsBlankUtil.isNull(lu99Number) ? "类型" : lu99Number;
        this.weight_of_goods = IsBlankUtil.isNull(weight_of_goods) ? "货重" : weight_of_goods;
        this.remark_1 = IsBlankUtil.isNull(remark_1) ? "付款方式" : remark_1;
        this.packTime = IsBlankUtil.isNull(packTime) ? "装箱时间" : packTime;
        this.msgContent = IsBlankUtil.isNull(msgContent) ? "拼卖信息" : msgContent;
        this.moreOrderUrl = IsBlankUtil.isNull(moreOrderUrl) ? "" : moreOrderUrl;
    }

    /**
     * Returns the label "订单编号" when the 14-argument constructor received an order id that
     * IsBlankUtil.isNull flags.
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Stores the value as given; the label fallback exists only in the 14-argument constructor.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    /**
     * Stays "" for objects built by the 14-argument constructor, which does not assign this field.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    /**
     * After the 14-argument constructor this holds "付款方式" when its remark_1 argument was blank.
     */
    public String getRemark_1() {
        return remark_1;
    }

    public void setRemark_1(String remark_1) {
        this.remark_1 = remark_1;
    }

    public String getRemark_2() {
        return remark_2;
    }

    public void setRemark_2(String remark_2) {
        this.remark_2 = remark_2;
    }

    /**
     * Left "" by the 14-argument constructor, so only setRemark_3 or a Parcel fills it.
     */
    public String getRemark_3() {
        return remark_3;
    }

    public void setRemark_3(String remark_3) {
        this.remark_3 = remark_3;
    }

    /**
     * After the 14-argument constructor this holds its lu99Number argument, or "类型" when that
     * argument was blank.
     */
    public String getRemark_4() {
        return remark_4;
    }

    public void setRemark_4(String remark_4) {
        this.remark_4 = remark_4;
    }

    /**
     * After the 14-argument constructor this holds its remark_3 argument, or "门点" when that
     * argument was blank.
     */
    public String getRemark_5() {
        return remark_5;
    }

    public void setRemark_5(String remark_5) {
        this.remark_5 = remark_5;
    }

    /**
     * Holds "发单" when the 14-argument constructor got a blank conpamy argument.
     */
    public String getConpamy() {
        return conpamy;
    }

    public void setConpamy(String conpamy) {
        this.conpamy = conpamy;
    }

    /**
     * The 14-argument constructor leaves this "" and stores its lu99Number argument in remark_4
     * instead, so only setLu99Number or a Parcel fills it.
     */
    public String getLu99Number() {
        return lu99Number;
    }

    public void setLu99Number(String lu99Number) {
        this.lu99Number = lu99Number;
    }

    /**
     * Holds "手机" after the 14-argument constructor when its phone argument was blank, so a caller
     * cannot tell that label from a stored value by this getter alone.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Holds "箱型" when the 14-argument constructor got a blank box type.
     */
    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    /**
     * Holds "装箱时间" when the 14-argument constructor got a blank packTime; packTimeStr is a
     * separate field and is not touched there.
     */
    public String getPackTime() {
        return packTime;
    }

    public void setPackTime(String packTime) {
        this.packTime = packTime;
    }

    /**
     * Holds "拼卖信息" when the 14-argument constructor got a blank msgContent.
     */
    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * Holds "座机" when the 14-argument constructor got a blank telphone argument.
     */
    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getData_status() {
        return data_status;
    }

    public void setData_status(String data_status) {
        this.data_status = data_status;
    }

    public String getSend_status() {
        return send_status;
    }

    public void setSend_status(String send_status) {
        this.send_status = send_status;
    }

    public String getReceipt_status() {
        return receipt_status;
    }

    public void setReceipt_status(String receipt_status) {
        this.receipt_status = receipt_status;
    }

    public String getTrading_state() {
        return trading_state;
    }

    public void setTrading_state(String trading_state) {
        this.trading_state = trading_state;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * A blank weight gives "货重" through the 14-argument constructor but "" through
     * setWeight_of_goods, since the two paths substitute different values.
     */
    public String getWeight_of_goods() {
        return weight_of_goods;
    }

    /**
     * The only setter that normalises input: any value IsBlankUtil.isNull flags is stored as "",
     * whereas every other setter stores its argument as given.
     */
    public void setWeight_of_goods(String weight_of_goods) {
        this.weight_of_goods = IsBlankUtil.isNull(weight_of_goods)?"":weight_of_goods;
    }

    public String getMatching_push() {
        return matching_push;
    }

    public void setMatching_push(String matching_push) {
        this.matching_push = matching_push;
    }

    public String getWhite_card() {
        return white_card;
    }

    public void setWhite_card(String white_card) {
        this.white_card = white_card;
    }

    public String getMarket_must() {
        return market_must;
    }

    public void setMarket_must(String market_must) {
        this.market_must = market_must;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getMust_remake() {
        return must_remake;
    }

    public void setMust_remake(String must_remake) {
        this.must_remake = must_remake;
    }

    /**
     * Stays "" after the 14-argument constructor, which fills packTime only.
     */
    public String getPackTimeStr() {
        return packTimeStr;
    }

    public void setPackTimeStr(String packTimeStr) {
        this.packTimeStr = packTimeStr;
    }

    public String getApply_update_status() {
        return apply_update_status;
    }

    public void setApply_update_status(String apply_update_status) {
        this.apply_update_status = apply_update_status;
    }

    /**
     * The 14-argument constructor turns a blank URL into "" here rather than into a label.
     */
    public String getMoreOrderUrl() {
        return moreOrderUrl;
    }

    /**
     * Stores the value as given, with no blank check, unlike the 14-argument constructor.
     */
    public void setMoreOrderUrl(String moreOrderUrl) {
        this.moreOrderUrl = moreOrderUrl;
    }

    public String getReceiptAgreement() {
        return receiptAgreement;
    }

    public void setReceiptAgreement(String receiptAgreement) {
        this.receiptAgreement = receiptAgreement;
    }

    public String getSettlementChannel() {
        return settlementChannel;
    }

    public void setSettlementChannel(String settlementChannel) {
        this.settlementChannel = settlementChannel;
    }

    public String getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(String settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public String getFreightRate() {
        return freightRate;
    }

    public void setFreightRate(String freightRate) {
        this.freightRate = freightRate;
    }

    public String getSinglePersonPenalty() {
        return singlePersonPenalty;
    }

    public void setSinglePersonPenalty(String singlePersonPenalty) {
        this.singlePersonPenalty = singlePersonPenalty;
    }

    public String getSinglesPenalty() {
        return singlesPenalty;
    }

    public void setSinglesPenalty(String singlesPenalty) {
        this.singlesPenalty = singlesPenalty;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getField4() {
        return field4;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public String getField5() {
        return field5;
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

    /**
     * Prints all 41 fields in declaration order, each inside single quotes; a null field appears
     * as 'null', exactly like a field holding the text null.
     */
    @Override
    public String toString() {
        return "OrderMarketMsgModel{" +
                "orderId='" + orderId + '\'' +
                ", groupID='" + groupID + '\'' +
                ", user_id='" + user_id + '\'' +
                ", publish_date='" + publish_date + '\'' +
                ", remark_1='" + remark_1 + '\'' +
                ", remark_2='" + remark_2 + '\'' +
                ", remark_3='" + remark_3 + '\'' +
                ", remark_4='" + remark_4 + '\'' +
                ", remark_5='" + remark_5 + '\'' +
                ", conpamy='" + conpamy + '\'' +
                ", lu99Number='" + lu99Number + '\'' +
                ", phone='" + phone + '\'' +
                ", boxType='" + boxType + '\'' +
                ", packTime='" + packTime + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", telphone='" + telphone + '\'' +
                ", data_status='" + data_status + '\'' +
                ", send_status='" + send_status + '\'' +
                ", receipt_status='" + receipt_status + '\'' +
                ", trading_state='" + trading_state + '\'' +
                ", order_status='" + order_status + '\'' +
                ", weight_of_goods='" + weight_of_goods + '\'' +
                ", matching_push='" + matching_push + '\'' +
                ", white_card='" + white_card + '\'' +
                ", market_must='" + market_must + '\'' +
                ", vehicle='" + vehicle + '\'' +
                ", must_remake='" + must_remake + '\'' +
                ", packTimeStr='" + packTimeStr + '\'' +
                ", apply_update_status='" + apply_update_status + '\'' +
                ", moreOrderUrl='" + moreOrderUrl + '\'' +
                ", receiptAgreement='" + receiptAgreement + '\'' +
                ", settlementChannel='" + settlementChannel + '\'' +
                ", settlementMethod='" + settlementMethod + '\'' +
                ", freightRate='" + freightRate + '\'' +
                ", singlePersonPenalty='" + singlePersonPenalty + '\'' +
                ", singlesPenalty='" + singlesPenalty + '\'' +
                ", field1='" + field1 + '\'' +
                ", field2='" + field2 + '\'' +
                ", field3='" + field3 + '\'' +
                ", field4='" + field4 + '\'' +
                ", field5='" + field5 + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 41 fields in declaration order, the same sequence the Parcel constructor reads;
     * null strings are written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(groupID);
        dest.writeString(user_id);
        dest.writeString(publish_date);
        dest.writeString(remark_1);
        dest.writeString(remark_2);
        dest.writeString(remark_3);
        dest.writeString(remark_4);
        dest.writeString(remark_5);
        dest.writeString(conpamy);
        dest.writeString(lu99Number);
        dest.writeString(phone);
        dest.writeString(boxType);
        dest.writeString(packTime);
        dest.writeString(msgContent);
        dest.writeString(telphone);
        dest.writeString(data_status);
        dest.writeString(send_status);
        dest.writeString(receipt_status);
        dest.writeString(trading_state);
        dest.writeString(order_status);
        dest.writeString(weight_of_goods);
        dest.writeString(matching_push);
        dest.writeString(white_card);
        dest.writeString(market_must);
        dest.writeString(vehicle);
        dest.writeString(must_remake);
        dest.writeString(packTimeStr);
        dest.writeString(apply_update_status);
        dest.writeString(moreOrderUrl);
        dest.writeString(receiptAgreement);
        dest.writeString(settlementChannel);
        dest.writeString(settlementMethod);
        dest.writeString(freightRate);
        dest.writeString(singlePersonPenalty);
        dest.writeString(singlesPenalty);
        dest.writeString(field1);
        dest.writeString(field2);
        dest.writeString(field3);
        dest.writeString(field4);
        dest.writeString(field5);
    }
}
