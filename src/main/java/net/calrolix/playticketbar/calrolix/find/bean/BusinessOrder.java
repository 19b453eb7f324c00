/*
 * Holds one order record as a flat set of String fields with plain getters and setters, and lets
 * it pass between Android components by flattening it into a Parcel. writeToParcel writes 47 of
 * the 63 fields in a fixed sequence, and the Parcel constructor reads them back in that same
 * sequence; CREATOR is the entry point the framework calls to rebuild an instance. The other 16
 * fields (companys, mobile, job, matching, heading, updateTag and the receipt and cancel fields)
 * are never written, so a rebuilt copy has them null. No method validates or converts anything, so
 * coordinates, times and status codes all stay text.
 */
package net.calrolix.playticketbar.calrolix.find.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessOrder implements Parcelable{
    /**
     * Starts null, unlike orderId and most fields below, which start as "" so a new order's
     * getters return an empty string rather than null.
     */
    private String id;
    private String orderId = "";
    private String groupID = "";
    private String user_id = "";
    private String publish_date;
    /**
     * Both coordinates are kept as text; a caller that needs numbers must parse them and handle
     * the "" default.
     */
    private String remark_1 = "";//lat 纬度
    private String remark_2 = "";//lng 经度
    private String remark_3 = "";
    private String remark_4 = "";
    private String remark_5 = "";
    private String conpamy = "";//货物名称
    private String lu99Number = "";//车牌号
    private String phone = "";
    private String boxType = "";//车长
    /**
     * Starts null while packTimeStr starts as ""; both are parceled, and nothing in this class
     * keeps the two in step.
     */
    private String packTime;//用车时间
    private String msgContent = "";
    private String telphone = "";
    private String data_status = "";
    private String send_status = "";
    private String receipt_status = "";
    private String trading_state = "";
    private String order_status = "";
    private String weight_of_goods = "";
    private String matching_push = "";
    private String white_card = "";
    private String market_must = "";
    private String vehicle = "";
    private String must_remake = "";
    private String packTimeStr = "";//用车时间字段
    private String apply_update_status = "";
    private String moreOrderUrl = "";
    private String receiptAgreement= "";
    private String settlementChannel= "";
    private String settlementMethod= "";
    private String freightRate= "";
    private String singlePersonPenalty= "";//接单人违约金
    private String singlesPenalty= "";
    private String field1= "";
    private String field2= "";
    private String field3= "";
    private String field4= "";
    private String field5= "";
    /**
     * From here down, only showBtnType, orderTemp6, orderTemp7, orderTemp8 and sendUserHeading are
     * written to the parcel; the rest start null and are null again on any copy rebuilt from a
     * parcel.
     */
    private String companys;//接单人公司
    private String mobile;//接单人电话
    private String job;//接单人职务
    /**
     * Compare this as a string, for example "2" rather than the number 2, since no conversion
     * happens here.
     */
    private String matching;//订单状态 0：进行中   犹豫不定状态 1进行中  2匹配成功 3：履行中  4：已履行 5：匹配中 6： 取消状态
    private String heading;//用户头像url
    /**
     * Together with orderTemp6, this is the only field that defaults to "1", which a new order
     * keeps until a setter or a parcel read replaces it.
     */
    private String showBtnType="1";//订单当前显示的数字类型（时间先后  1 2）
    private String orderTemp6="1";//订单当前显示的按钮类型 （同上：1，2）
    private String orderTemp7="";//订单当前显示的tag类型 （0，1，2）
    private String orderTemp8="";//订单标题，备用
    private String sendUserHeading="";//订单发布者的用户头像，备用
    /**
     * This receipt and cancel group has no initializers and is not parceled, so its values survive
     * only on the object they were set on.
     */
    private String receiptUserId;
    private String receiptStatus;
    /**
     * Null unless set; a parcel round trip drops it as well.
     */
    private String updateTag;//修改标识位 1.修改
    private String receiptTime;
    private String cancelTime;
    private String cancelTag;
    private String receiptId;
    private String receiptName;
    private String receiptPhone;
    private String receiptTelphone;
    private String receiptHeading;

    /**
     * None of the accessors copies or checks its value; a setter given null stores null, even on
     * fields whose default was "", and the getter then returns null.
     */
    public String getOrderTemp8() {
        return orderTemp8;
    }

    public void setOrderTemp8(String orderTemp8) {
        this.orderTemp8 = orderTemp8;
    }

    public String getSendUserHeading() {
        return sendUserHeading;
    }

    public void setSendUserHeading(String sendUserHeading) {
        this.sendUserHeading = sendUserHeading;
    }

    public String getOrderTemp6() {
        return orderTemp6;
    }

    public void setOrderTemp6(String orderTemp6) {
        this.orderTemp6 = orderTemp6;
    }

    public String getOrderTemp7() {
        return orderTemp7;
    }

    public void setOrderTemp7(String orderTemp7) {
        this.orderTemp7 = orderTemp7;
    }

    public String getShowBtnType() {
        return showBtnType;
    }

    public void setShowBtnType(String showBtnType) {
        this.showBtnType = showBtnType;
    }

    public String getReceiptUserId() {
        return receiptUserId;
    }

    public void setReceiptUserId(String receiptUserId) {
        this.receiptUserId = receiptUserId;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public String getUpdateTag() {
        return updateTag;
    }

    public void setUpdateTag(String updateTag) {
        this.updateTag = updateTag;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelTag() {
        return cancelTag;
    }

    public void setCancelTag(String cancelTag) {
        this.cancelTag = cancelTag;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public String getReceiptTelphone() {
        return receiptTelphone;
    }

    public void setReceiptTelphone(String receiptTelphone) {
        this.receiptTelphone = receiptTelphone;
    }

    public String getReceiptHeading() {
        return receiptHeading;
    }

    public void setReceiptHeading(String receiptHeading) {
        this.receiptHeading = receiptHeading;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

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

    public String getRemark_3() {
        return remark_3;
    }

    public void setRemark_3(String remark_3) {
        this.remark_3 = remark_3;
    }

    public String getRemark_4() {
        return remark_4;
    }

    public void setRemark_4(String remark_4) {
        this.remark_4 = remark_4;
    }

    public String getRemark_5() {
        return remark_5;
    }

    public void setRemark_5(String remark_5) {
        this.remark_5 = remark_5;
    }

    public String getConpamy() {
        return conpamy;
    }

    public void setConpamy(String conpamy) {
        this.conpamy = conpamy;
    }

    public String getLu99Number() {
        return lu99Number;
    }

    public void setLu99Number(String lu99Number) {
        this.lu99Number = lu99Number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public String getPackTime() {
        return packTime;
    }

    public void setPackTime(String packTime) {
        this.packTime = packTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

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

    public String getWeight_of_goods() {
        return weight_of_goods;
    }

    public void setWeight_of_goods(String weight_of_goods) {
        this.weight_of_goods = weight_of_goods;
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

    public String getMoreOrderUrl() {
        return moreOrderUrl;
    }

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

    public String getCompanys() {
        return companys;
    }

    public void setCompanys(String companys) {
        this.companys = companys;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position of each write is the contract with the constructor below: Parcel carries no
        // field names, so adding a field means a write here and a read at the same position there,
        // or every later read shifts. A null string is written as null and reads back as null; for
        // example, after setOrderId(null) the rebuilt copy returns null, not "".
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.groupID);
        dest.writeString(this.user_id);
        dest.writeString(this.publish_date);
        dest.writeString(this.remark_1);
        dest.writeString(this.remark_2);
        dest.writeString(this.remark_3);
        dest.writeString(this.remark_4);
        dest.writeString(this.remark_5);
        dest.writeString(this.conpamy);
        dest.writeString(this.lu99Number);
        dest.writeString(this.phone);
        dest.writeString(this.boxType);
        dest.writeString(this.packTime);
        dest.writeString(this.msgContent);
        dest.writeString(this.telphone);
        dest.writeString(this.data_status);
        dest.writeString(this.send_status);
        dest.writeString(this.receipt_status);
        dest.writeString(this.trading_state);
        dest.writeString(this.order_status);
        dest.writeString(this.weight_of_goods);
        dest.writeString(this.matching_push);
        dest.writeString(this.white_card);
        dest.writeString(this.market_must);
        dest.writeString(this.vehicle);
        dest.writeString(this.must_remake);
        dest.writeString(this.packTimeStr);
        dest.writeString(this.apply_update_status);
        dest.writeString(this.moreOrderUrl);
        dest.writeString(this.receiptAgreement);
        dest.writeString(this.settlementChannel);
        dest.writeString(this.settlementMethod);
        dest.writeString(this.freightRate);
        dest.writeString(this.singlePersonPenalty);
        dest.writeString(this.singlesPenalty);
        dest.writeString(this.field1);
        dest.writeString(this.field2);
        dest.writeString(this.field3);
        dest.writeString(this.field4);
        dest.writeString(this.field5);
        // These five are declared after the receiver fields but written after field5; their place
        // in this list, not their order of declaration, decides where the constructor reads them.
        dest.writeString(this.showBtnType);
        dest.writeString(this.orderTemp6);
        dest.writeString(this.orderTemp7);
        dest.writeString(this.orderTemp8);
        dest.writeString(this.sendUserHeading);
    }

    /**
     * Leaves every field at its initializer: "" for most, "1" for showBtnType and orderTemp6, and
     * null for id, publish_date, packTime and the unparceled fields.
     */
    public BusinessOrder() {
    }

    /**
     * Field initializers run before this body, but every parceled field is overwritten by its
     * read, so those defaults do not survive. The 16 unparceled fields keep their initializer,
     * which is null for each of them.
     */
    protected BusinessOrder(Parcel in) {
        // Reads must follow the exact sequence of writeToParcel; reading one step early or late
        // puts each later value into the wrong field.
        this.id = in.readString();
        this.orderId = in.readString();
        this.groupID = in.readString();
        this.user_id = in.readString();
        this.publish_date = in.readString();
        this.remark_1 = in.readString();
        this.remark_2 = in.readString();
        this.remark_3 = in.readString();
        this.remark_4 = in.readString();
        this.remark_5 = in.readString();
        this.conpamy = in.readString();
        this.lu99Number = in.readString();
        this.phone = in.readString();
        this.boxType = in.readString();
        this.packTime = in.readString();
        this.msgContent = in.readString();
        this.telphone = in.readString();
        this.data_status = in.readString();
        this.send_status = in.readString();
        this.receipt_status = in.readString();
        this.trading_state = in.readString();
        this.order_status = in.readString();
        this.weight_of_goods = in.readString();
        this.matching_push = in.readString();
        this.white_card = in.readString();
        this.market_must = in.readString();
        this.vehicle = in.readString();
        this.must_remake = in.readString();
        this.packTimeStr = in.readString();
        this.apply_update_status = in.readString();
        this.moreOrderUrl = in.readString();
        this.receiptAgreement = in.readString();
        this.settlementChannel = in.readString();
        this.settlementMethod = in.readString();
        this.freightRate = in.readString();
        this.singlePersonPenalty = in.readString();
        this.singlesPenalty = in.readString();
        this.field1 = in.readString();
        this.field2 = in.readString();
        this.field3 = in.readString();
        this.field4 = in.readString();
        this.field5 = in.readString();
        this.showBtnType = in.readString();
        this.orderTemp6 = in.readString();
        this.orderTemp7 = in.readString();
        this.orderTemp8 = in.readString();
        this.sendUserHeading = in.readString();
    }

    /**
     * Android finds this through a public static final field named CREATOR, so the name and
     * modifiers must stay.
     */
    public static final Creator<BusinessOrder> CREATOR = new Creator<BusinessOrder>() {
        @Override
        public BusinessOrder createFromParcel(Parcel source) {
            return new BusinessOrder(source);
        }

        @Override
        public BusinessOrder[] newArray(int size) {
            // The framework supplies the size; the array starts with every slot null.
            return new BusinessOrder[size];
        }
    };
}
