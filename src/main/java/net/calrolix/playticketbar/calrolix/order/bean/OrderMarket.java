/*
 * Carries one order record as a mutable bag of values. It has a long run of private fields, mostly
 * Strings, with some java.util.Date values, one Integer and two nested objects, each read and
 * written through plain getters and setters with no checks or conversion. Nothing is derived, so a
 * value and its total, or a Date and a text form of a time, change only when each is set on its
 * own. Only groupID, remark_3 and orderId start non-null. The class implements Serializable, so an
 * instance and the objects it references travel together when serialized.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's structure. Adding,
 * removing or retyping a field changes that value, and bytes written before such a change then
 * fail to deserialize with InvalidClassException. No constructor is declared, so the implicit
 * no-argument constructor applies only the three field initializers and leaves every other field
 * null.
 */
public class OrderMarket implements Serializable {

	/**
	 * id, orders_id, orderId and sources_order_id are four unrelated fields. No setter copies one
	 * into another, so code that fills one and reads another gets null, or "" for orderId.
	 */
	private String id;
	/**
	 * The implicit constructor applies this default. setGroupID replaces it outright, and passing
	 * null leaves the field null; nothing restores the initial value.
	 */
	private String groupID = "1";
	private String number;
	/**
	 * The field keeps whatever Date reference is passed in, and getBtime hands that same object
	 * back. Calling setTime on the returned Date therefore changes this order's value without
	 * going through the setter. The same holds for every Date field in the class.
	 */
	private Date btime;
	/**
	 * client, ccontact and cphone are set independently of client_id. Changing the id does not
	 * refresh the name or contact fields, so callers must keep them consistent themselves.
	 */
	private String client;
	private String ccontact;
	private String cphone;
	private String job;
	private String matching;
	/**
	 * car_id and carName are separate fields with separate setters. Replacing one leaves the other
	 * as it was.
	 */
	private String car_id;
	private String boxarea;
	/**
	 * jian, tiji and zhong are kept as text. Any arithmetic on them must parse first. For example,
	 * Integer.parseInt(null) or parsing "3.5" as an int throws NumberFormatException, and new
	 * BigDecimal(null) throws NullPointerException.
	 */
	private String jian;
	private String tiji;
	private String zhong;
	private String yunfei;
	private String address;
	/**
	 * Stored as text like the other quantities. No setter checks that it is numeric or
	 * non-negative.
	 */
	private String shuliang;
	/**
	 * telphone, phone, mobile and cphone are four independent strings. Setting one never fills the
	 * others, so a reader that picks the wrong one sees null.
	 */
	private String telphone;
	private String user_loginName;
	private String area_id;
	/**
	 * The getter getOrder_staart_id gives JavaBeans introspection the property name
	 * order_staart_id exactly as spelled. Renaming the field or its accessors changes the key that
	 * any reflection-based mapping or JSON binding has to use.
	 */
	private String order_staart_id;
	private String order_stop_id;
	private String boxType;
	/**
	 * Each of the three _id fields here has a matching _zh field. Their setters are independent,
	 * so updating an id leaves its companion unchanged until it is set separately.
	 */
	private String distribution_of_id;
	private String distribution_of_id_zh;
	private String distribution_team_id;
	private String distribution_team_id_zh;
	private String send_single_id;
	private String send_single_id_zh;
	/**
	 * Independent of sourceType further down. Both are free strings, and neither setter touches
	 * the other field.
	 */
	private String orderSourceId;
	private String xianggui;
	private String phone;
	private String points;
	/**
	 * province, city and qu are stored separately with no cross-check. A city that does not belong
	 * to the given province is accepted as is.
	 */
	private String province;
	private String city;
	private String qu;
	private String luoxiangplace;
	private String daoxiangplace;
	private String car_notes;
	private String runningTime;
	/**
	 * boxParam is a single String with no structure imposed here. Any parsing of its content
	 * happens in the code that reads it.
	 */
	private String boxParam;
	/**
	 * order_ext1 through order_ext10 are ten free text slots with identical plain accessors. The
	 * class gives them no format or meaning and never reads them itself.
	 */
	private String order_ext1;
	private String order_ext2;
	private String order_ext3;
	private String order_ext4;
	private String order_ext5;
	private String order_ext6;
	private String order_ext7;
	private String order_ext8;
	private String order_ext9;
	private String order_ext10;
	/**
	 * Held by reference: getImOrdersExtVo returns the same object, so edits made through it show
	 * up on this order. Java serialization of this class succeeds only if the object stored here
	 * is itself serializable; otherwise writeObject throws NotSerializableException. A null value
	 * serializes without trouble.
	 */
	private ImOrdersExtVo imOrdersExtVo;
	private String sourceType;//订单来源

	/***********商检***************/
	private Date yarrival ;//预计到港日期
	/**
	 * None of these estimated and actual dates is checked against another. They can be set in any
	 * order and with any values, including an actual date earlier than an estimated one.
	 */
	private Date sarrival;//实际到港日期
	private Date yligang;//预计离港日期
	private Date sligang;//实际离港日期
	private String dispatch;//关务
	private String drawer;//拖车
	/**
	 * ctime and ztime are separate Date fields. Each getter returns its own stored reference, and
	 * neither is filled from the other.
	 */
	private Date ctime;//报关日期
	private String tnumber;//提柜编号
	private String imports;//进出口
	/**
	 * ship_name, ship_company and ship are independent strings. Filling one leaves the others
	 * null.
	 */
	private String ship_name;
	private String ship_company;
	/**
	 * evoyage and ivoyage are plain strings and are not tied to imports or import_or_export. Both
	 * can be filled whatever direction those fields hold.
	 */
	private String evoyage;//出口航次
	private String ivoyage;//进口航次
	private Date clearance;//清关时间
	private Date intercepting;//拦截时间
	private String destination;//目的地
	/**
	 * wharf and matou are separate fields with separate accessors. setWharf does not touch matou,
	 * so code reading one will not see a value written to the other.
	 */
	private String wharf;//码头
	private String ship;
	/**
	 * boxk_date and boxs_date are not compared with each other. A closing time before the opening
	 * time is accepted.
	 */
	private Date boxk_date;//开舱时间
	private Date boxs_date;//截舱时间
	private Date ztime;//制单日期
	/**
	 * Separate from boxarea, shenheboxarea, returnboxarea and the *_fee strings. Changing any one
	 * box area leaves the others and the fee values unchanged.
	 */
	private String boxarea_actual;//实返箱区
	private String transit;//中转地
	private String unloading;//卸箱地
	/**
	 * zhongzhi and zyuanyin are set independently. Neither setter requires or clears the other.
	 */
	private String zhongzhi;
	private String zyuanyin;
	private String matou;//码头



	/**
	 * 件量
	 */
	private String jianTotal;
	/**
	 * 体积总量
	 */
	private String tijiTotal;
	/**
	 * 重量总量
	 */
	private String zhongTotal;

	/**
	 * Exposed as the property imOrderFee, because JavaBeans naming follows getImOrderFee rather
	 * than the OrderFee type name. Like imOrdersExtVo, it is returned by reference, and it must be
	 * serializable for this class to serialize.
	 */
	private  OrderFee imOrderFee;
	/**
	 * Held as a String. The class attaches no fixed set of values to it.
	 */
	private String apply_update_status;
	/********** 订单系统**********************************/
	private String ord_notes;
	/**
	 * box_address, box_contact and box_phone are stored apart from bcontacts and biphone. The two
	 * sets of contact details are never synced.
	 */
	private String box_address;
	private String biphone;
	private String bcontacts;
	private String box_contact;
	private String box_phone;
	/**
	 * box_li is a Date, while many other times in the class are Strings such as receiptTime or
	 * suitcaseTime. Code comparing them has to convert one side first.
	 */
	private Date box_li;
	/**
	 * box_num, box_num_status and receiptBoxNumber are three separate fields. Writing a box number
	 * does not reset its status.
	 */
	private String box_num;
	/**
	 * seal and seal_status are independent. Replacing the seal value leaves the previous status in
	 * place until setSeal_status is called.
	 */
	private String seal;
	/**
	 * The property names follow the accessors exactly, mixing styles: getSiji_mobile gives
	 * siji_mobile, getSijiName gives sijiName, getSiji_id gives siji_id. A mapping must use each
	 * spelling as written.
	 */
	private String siji_mobile;
	private String sijiName;
	/**
	 * Held as text, unlike the Date-typed times. The class does not parse or check its format, and
	 * cancelTag is set separately.
	 */
	private String cancelTime;//取消订单的时间
	/**
	 * customerSuitcases, suitcaseTime and ygtSuitcaseTime are three independent strings. None is
	 * filled from another.
	 */
	private String customerSuitcases;//客户放柜时间
	//是否查询订单
	private String is_query;

	/**
	 * orderForm and orderType are separate strings. Neither setter checks or changes the other.
	 */
	private String orderForm;
	/**
	 * Not linked to zhong or zhongTotal. The three weight-like values can disagree because each is
	 * set on its own.
	 */
	private String weight_of_goods;    //货物重量
	private String receiptAgreement;   //约定
	/**
	 * freightRate, yunfei and orderFreight are three unrelated strings. Nothing here multiplies a
	 * rate by a quantity, so any figure wanted must be set explicitly.
	 */
	private String freightRate; 		//费率
	private String packing_remarks;   // 装箱注意事项
	/**
	 * forwarder and forwarderName are set separately. Changing the one does not update the other.
	 */
	private String forwarder;		  //货代
	private String forwarderName;	  //货代
	private String trading_state;     //交易状态
	private String settlementChannel;
	private String settlementMethod;
	/**
	 * singlePersonPenalty and singlesPenalty are both free text. No numeric range or format is
	 * enforced.
	 */
	private String singlePersonPenalty;
	private String singlesPenalty;
	/**
	 * field1 to field5 are generic slots with plain accessors. They sit apart from order_field*,
	 * orderTemp*, order_ext* and receiptField*, which are separate sets of fields.
	 */
	private String field1;
	private String field2;
	private String field3;
	private String field4;
	private String field5;
	
	private String orderType;//订单类型
	/**
	 * orderTemp1 through orderTemp9 have plain accessors. Their getters and setters are grouped
	 * together lower in the class.
	 */
	private String orderTemp1;//订单字段1
	private String orderTemp2;
	private String orderTemp3;
	private String orderTemp4;
	private String orderTemp5;
	private String orderTemp6;//订单字段6
	private String orderTemp7;//订单字段7
	private String orderTemp8;//订单字段8
	private String orderTemp9;//订单字段9
	/**
	 * Held as text, so a count has to be parsed before use. It is independent of shuliang and
	 * jian.
	 */
	private String boxQuantity;//箱子数量
	private String sendUserHeading;
	/**
	 * order_firm and order_firm_all are set independently. An updated reference does not refresh
	 * the stored name.
	 */
	private String order_firm;//关联CRM的客户
	private String order_firm_all;//客户名
	/**
	 * The accessors for order_field1 to order_field10 are spread through the class out of numeric
	 * order, for example order_field3 and order_field4 come before order_field1. Search by name
	 * when changing them.
	 */
	private String order_field1;
	private String order_field2;
	private String order_field3;
	private String order_field4;
	private String order_field5;
	private String order_field6;
	private String order_field7;
	private String order_field8;
	private String order_field9;
	private String order_field10;
	
	/**
	 * weituo_remarks and weituo_no are separate strings with separate accessors.
	 */
	private String weituo_remarks;

	//二维码地址
	private String ygt_qrcode_url;

	/**
	 * ygt_number, ygt_qrcode_url, ygtInfo and ygtSuitcaseTime are four independent values. Nothing
	 * here builds one from another.
	 */
	private String ygt_number;

	//挪柜
	private String suitcase_yard;

	//入境口岸
	private String port_of_entry;

	//提单号
	private String bl_number;

	//ID
	private String orders_id;

	//箱号状态
	private String box_num_status;

	//封号状态
	private String seal_status;

	/**
	 * Distinct from receiptStatus declared later. Introspection sees two properties,
	 * receipt_status from getReceipt_status and receiptStatus from getReceiptStatus, so writing
	 * one leaves the other untouched.
	 */
	private String receipt_status;

	//送单状态
	private String send_status;
	/**
	 * start_area_name is not looked up from start_area_id. The two must be set together, or a
	 * reader sees a stale name.
	 */
	private String start_area_name;//起点城市名称

	/**
	 * Plain string with no transition rules. The setter accepts any value, including null, and
	 * does not interact with data_status, trading_state or the other status fields.
	 */
	private String order_status;//订单原状态



	/**
	 * 开始地点
	 */
	private String start_area_id;

	/**
	 * advance_mobile, advance_name, advance_plan and advance_userid form a loose group. Each has
	 * its own setter, and none clears the others.
	 */
	private String advance_mobile;
	private String advance_name;
	private String advance_plan;
	private String advance_userid;
	private String agent_id;
	private String appOrderImportUserLog;
	/**
	 * Distance and running time are strings, so any arithmetic has to parse them first. Null or
	 * non-numeric text fails in Double.parseDouble with NullPointerException or
	 * NumberFormatException.
	 */
	private String areaDistance;
	/**
	 * A String, unlike the Date-typed sarrival and yarrival. The two kinds of arrival value are
	 * not converted into each other.
	 */
	private String arrivalTime;
	private String beizhu;
	private String bnumber;
	/**
	 * Both URL fields take any text. No format is checked, and nothing is fetched here.
	 */
	private String boxEnclosureUrl;
	private String boxNumUrl;
	private String box_verif;
	private String boxarea_actual_fee;
	private String ca_contact;
	private String ca_phone;
	private String cancelTag;
	private String carName;
	private String card1;
	private String carrer;
	private String carrer_id;
	/**
	 * cdRelationOrderid is exposed under that exact property name, with its lowercase "id". It is
	 * not linked to orderId or orders_id.
	 */
	private String cdRelationOrderid;
	/**
	 * Each base field here, such as chaozhong, daishi, guoye and guoshi, has a matching _fee
	 * string. The fee is set separately and not derived from its base value.
	 */
	private String chaozhong;
	private String chaozhong_fee;
	private String chedui;
	private String chedui_id;
	private String chongjingangchang;
	private String client_id;
	private String clpInfo;
	/**
	 * cometime is a Date returned by reference, like the other Date fields. It is independent of
	 * arrivalTime and sarrival.
	 */
	private Date cometime;
	private String commission_costs;
	/**
	 * companys and conpamy are two different fields with their own accessors. A value written to
	 * one is never visible through the other.
	 */
	private String companys;
	private String conpamy;
	private String container_state;
	private String daishi;
	private String daishi_fee;
	private String dantuo;
	private String data_status;
	/**
	 * del_date and stop_date are Date fields that start null. Nothing in the class sets them
	 * automatically when a status changes.
	 */
	private Date del_date;
	/**
	 * The state strings diaodu_state, siji_state and fee_state are independent. Any state flow
	 * among them is up to the calling code.
	 */
	private String diaodu_state;
	private String diaoduremark;
	private String dispatch_id;
	private String dzkaInfo;
	private String fee_state;
	private String guoshi;
	private String guoshi_fee;
	private String guoye;
	private String guoye_fee;
	private String heading;
	/**
	 * import_or_export, imports and inoutstatus are separate strings that are never compared or
	 * synced by this class.
	 */
	private String import_or_export;
	private String inPortWorkNo;
	private String inoutstatus;
	private String inportarea;
	private String inportarea_fee;
	private String internal_or_foreign_marks;
	/**
	 * Because the type is String rather than boolean, the accessor is getIsClearCost and
	 * introspection names the property isClearCost. The same applies to is_query, is_agreement and
	 * is_print_box, which are likewise Strings read through get methods.
	 */
	private String isClearCost;
	private String is_agreement;
	private String is_print_box;
	private String jiesuan_zhang;
	private String kaipiao;
	private String loading_and_unloading_time;
	/**
	 * The only Integer field, and it starts null. Assigning getLock_receipt_id() to an int unboxes
	 * the value and throws NullPointerException while it is unset.
	 */
	private Integer lock_receipt_id;
	private String lock_user;
	/**
	 * Introspection yields the property name lu99Number from getLu99Number, digits included.
	 * Renaming either side breaks name-based binding.
	 */
	private String lu99Number;
	private String market_must;
	private String matching_push;
	private String mobile;
	private String msgContent;
	private String must_remake;
	private String one_dai;
	private String orderFreight;
	private String others;
	private String others_id;
	/**
	 * packTime is a Date and packTimeStr a separate String. Setting one does not format or parse
	 * into the other, so they can disagree.
	 */
	private Date packTime;
	private String packTimeStr;
	/**
	 * pinguiIds is held as one string. Splitting it into ids is left to the calling code.
	 */
	private String pinguiIds;
	private String preEntryTime;
	private Date publish_date;
	/**
	 * The receipt* fields and the accessors near the end of the class form their own group. They
	 * are not copied from the order's own contact or box fields.
	 */
	private String receiptBoxNumber;
	private String receiptField1;
	private String receiptField2;
	private String receiptField3;
	private String receiptField4;
	private String receiptField5;
	private String receiptHeading;
	private String receiptId;
	private String receiptName;
	private String receiptPackAddress;
	private String receiptPackPerson;
	private String receiptPackTime;
	private String receiptPhone;
	private String receiptRemake;
	private String receiptStatus;
	private String receiptTelphone;
	private String receiptTime;
	private String receiptTitle;
	/**
	 * receiptUserId and senderUserId are separate, and user_id is separate again. None of the
	 * three setters writes the others.
	 */
	private String receiptUserId;
	private String receiptUserName;
	private String receiptUserNickName;
	/**
	 * remark_1 to remark_5 are independent text slots. Only remark_3 has a non-null initial value.
	 */
	private String remark_1;
	private String remark_2;
	/**
	 * The only remark with a default. setRemark_3(null) clears it, and nothing reapplies the
	 * initial value afterwards.
	 */
	private String remark_3 = "8";
	private String remark_4;
	private String remark_5;
	/**
	 * returnDate is a Date handed back by reference. It is not tied to returnboxarea or
	 * returnboxarea_fee.
	 */
	private Date returnDate;
	private String returnboxarea;
	private String returnboxarea_fee;
	private String senderUserId;
	private String shenheboxarea;
	private String siji_id;
	private String siji_state;
	private String sources_order_id;
	private Date stop_date;
	private String suitcaseTime;
	/**
	 * tagChiFenlei and tagChiFenleiMarket are independent strings with their own accessors.
	 */
	private String tagChiFenlei;
	private String tagChiFenleiMarket;
	private String unCode;
	private String updateTag;
	private String urgent;
	/**
	 * user_fenlei, user_fenlei_cheng and user_fenlei_wei are three separate strings with no link
	 * between them here.
	 */
	private String user_fenlei;
	private String user_fenlei_cheng;
	private String user_fenlei_wei;
	/**
	 * Distinct from user_loginName and receiptUserId. A login name set here is not used to find or
	 * fill user_id.
	 */
	private String user_id;
	private String vehicle;
	private String weituo_no;
	private String white_card;
	private String workNumber;
	private String wybh;
	private String ygtInfo;
	private String ygtSuitcaseTime;
	private String zhangqi;
	private String zhaopian;
	private String zhutidanhao;
	/**
	 * Starts as an empty string rather than null, so getOrderId never returns null until
	 * setOrderId(null) is called. A check such as orderId.isEmpty() is therefore safe only before
	 * that happens.
	 */
	private String orderId = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGroupID() {
		return groupID;
	}

	/**
	 * Overwrites the initial group value unconditionally, including with null.
	 */
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	/**
	 * Returns the stored reference, so changing the returned Date alters this order's
	 * publish_date.
	 */
	public Date getPublish_date() {
		return publish_date;
	}
	public void setPublish_date(Date publish_date) {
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
	/**
	 * Replaces the initial remark_3 value. Passing null leaves it null.
	 */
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

	/**
	 * Returns the stored Date itself. packTimeStr is not refreshed when this Date is read or
	 * mutated.
	 */
	public Date getPackTime() {
		return packTime;
	}

	/**
	 * Stores the given reference without copying it. Later changes the caller makes to that Date
	 * therefore show through getPackTime.
	 */
	public void setPackTime(Date packTime) {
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
		this.order_status = order_status	;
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

	public String getLock_user() {
		return lock_user;
	}

	public void setLock_user(String lock_user) {
		this.lock_user = lock_user;
	}

	/**
	 * May return null. Auto-unboxing it, for example in lock_receipt_id == 0 with an int literal,
	 * throws NullPointerException while unset.
	 */
	public Integer getLock_receipt_id() {
		return lock_receipt_id;
	}

	public void setLock_receipt_id(Integer lock_receipt_id) {
		this.lock_receipt_id = lock_receipt_id;
	}

	public String getOrderFreight() {
		return orderFreight;
	}

	public void setOrderFreight(String orderFreight) {
		this.orderFreight = orderFreight;
	}

	public String getOrderSourceId() {
		return orderSourceId;
	}

	public void setOrderSourceId(String orderSourceId) {
		this.orderSourceId = orderSourceId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderTemp1() {
		return orderTemp1;
	}

	public void setOrderTemp1(String orderTemp1) {
		this.orderTemp1 = orderTemp1;
	}

	public String getOrderTemp2() {
		return orderTemp2;
	}

	public void setOrderTemp2(String orderTemp2) {
		this.orderTemp2 = orderTemp2;
	}

	public String getOrderTemp3() {
		return orderTemp3;
	}

	public void setOrderTemp3(String orderTemp3) {
		this.orderTemp3 = orderTemp3;
	}

	public String getOrderTemp4() {
		return orderTemp4;
	}

	public void setOrderTemp4(String orderTemp4) {
		this.orderTemp4 = orderTemp4;
	}

	public String getBoxQuantity() {
		return boxQuantity;
	}

	public void setBoxQuantity(String boxQuantity) {
		this.boxQuantity = boxQuantity;
	}

	public String getOrderForm() {
		return orderForm;
	}

	public void setOrderForm(String orderForm) {
		this.orderForm = orderForm;
	}

	public String getOrderTemp5() {
		return orderTemp5;
	}

	public void setOrderTemp5(String orderTemp5) {
		this.orderTemp5 = orderTemp5;
	}

	public String getOrderTemp6() {
		return orderTemp6;
	}

	public void setOrderTemp6(String orderTemp6) {
		this.orderTemp6 = orderTemp6;
	}
	public String getSendUserHeading() {
		return sendUserHeading;
	}

	public void setSendUserHeading(String sendUserHeading) {
		this.sendUserHeading = sendUserHeading;
	}

	public String getOrderTemp7() {
		return orderTemp7;
	}

	public void setOrderTemp7(String orderTemp7) {
		this.orderTemp7 = orderTemp7;
	}

	public String getOrderTemp8() {
		return orderTemp8;
	}

	public void setOrderTemp8(String orderTemp8) {
		this.orderTemp8 = orderTemp8;
	}

	public String getOrderTemp9() {
		return orderTemp9;
	}

	public void setOrderTemp9(String orderTemp9) {
		this.orderTemp9 = orderTemp9;
	}


	public String getOrder_staart_id() {
		return order_staart_id;
	}

	public void setOrder_staart_id(String order_staart_id) {
		this.order_staart_id = order_staart_id;
	}

	public String getOrder_stop_id() {
		return order_stop_id;
	}

	public void setOrder_stop_id(String order_stop_id) {
		this.order_stop_id = order_stop_id;
	}

	public String getOrder_ext1() {
		return order_ext1;
	}

	public void setOrder_ext1(String order_ext1) {
		this.order_ext1 = order_ext1;
	}

	public String getOrder_ext2() {
		return order_ext2;
	}

	public void setOrder_ext2(String order_ext2) {
		this.order_ext2 = order_ext2;
	}

	public String getOrder_ext3() {
		return order_ext3;
	}

	public void setOrder_ext3(String order_ext3) {
		this.order_ext3 = order_ext3;
	}

	public String getOrder_ext4() {
		return order_ext4;
	}

	public void setOrder_ext4(String order_ext4) {
		this.order_ext4 = order_ext4;
	}

	public String getOrder_ext5() {
		return order_ext5;
	}

	public void setOrder_ext5(String order_ext5) {
		this.order_ext5 = order_ext5;
	}

	public String getOrder_ext6() {
		return order_ext6;
	}

	public void setOrder_ext6(String order_ext6) {
		this.order_ext6 = order_ext6;
	}
	public String getOrder_ext7() {
		return order_ext7;
	}

	public void setOrder_ext7(String order_ext7) {
		this.order_ext7 = order_ext7;
	}

	public String getOrder_ext8() {
		return order_ext8;
	}

	public void setOrder_ext8(String order_ext8) {
		this.order_ext8 = order_ext8;
	}

	public String getOrder_ext9() {
		return order_ext9;
	}

	public void setOrder_ext9(String order_ext9) {
		this.order_ext9 = order_ext9;
	}

	public String getOrder_ext10() {
		return order_ext10;
	}

	public void setOrder_ext10(String order_ext10) {
		this.order_ext10 = order_ext10;
	}

	/**
	 * Returns the held object itself. Changes made through it affect this order, and null is
	 * returned when nothing was set.
	 */
	public ImOrdersExtVo getImOrdersExtVo() {
		return imOrdersExtVo;
	}

	public void setImOrdersExtVo(ImOrdersExtVo imOrdersExtVo) {
		this.imOrdersExtVo = imOrdersExtVo;
	}

	/**
	 * Returns the held OrderFee object itself, or null when none was set.
	 */
	public OrderFee getImOrderFee() {
		return imOrderFee;
	}

	public void setImOrderFee(OrderFee imOrderFee) {
		this.imOrderFee = imOrderFee;
	}

	public String getOrder_firm() {
		return order_firm;
	}

	public void setOrder_firm(String order_firm) {
		this.order_firm = order_firm;
	}

	public String getOrder_firm_all() {
		return order_firm_all;
	}

	public void setOrder_firm_all(String order_firm_all) {
		this.order_firm_all = order_firm_all;
	}
	public String getYgt_qrcode_url() {
		return ygt_qrcode_url;
	}

	public void setYgt_qrcode_url(String ygt_qrcode_url) {
		this.ygt_qrcode_url = ygt_qrcode_url;
	}

	public String getYgt_number() {
		return ygt_number;
	}

	public void setYgt_number(String ygt_number) {
		this.ygt_number = ygt_number;
	}
	public String getSuitcase_yard() {
		return suitcase_yard;
	}

	public void setSuitcase_yard(String suitcase_yard) {
		this.suitcase_yard = suitcase_yard;
	}

	public String getPort_of_entry() {
		return port_of_entry;
	}

	public void setPort_of_entry(String port_of_entry) {
		this.port_of_entry = port_of_entry;
	}

	public String getPacking_remarks() {
		return packing_remarks;
	}

	public void setPacking_remarks(String packing_remarks) {
		this.packing_remarks = packing_remarks;
	}

	public String getBl_number() {
		return bl_number;
	}

	public void setBl_number(String bl_number) {
		this.bl_number = bl_number;
	}

	public String getOrders_id() {
		return orders_id;
	}

	public void setOrders_id(String orders_id) {
		this.orders_id = orders_id;
	}
	public String getZhutidanhao() {
		return zhutidanhao;
	}

	public void setZhutidanhao(String zhutidanhao) {
		this.zhutidanhao = zhutidanhao;
	}
	public String getOrder_field3() {
		return order_field3;
	}

	public void setOrder_field3(String order_field3) {
		this.order_field3 = order_field3;
	}

	public String getXianggui() {
		return xianggui;
	}

	public void setXianggui(String xianggui) {
		this.xianggui = xianggui;
	}

	public String getUser_fenlei() {
		return user_fenlei;
	}

	public void setUser_fenlei(String user_fenlei) {
		this.user_fenlei = user_fenlei;
	}

	public String getUser_fenlei_wei() {
		return user_fenlei_wei;
	}

	public void setUser_fenlei_wei(String user_fenlei_wei) {
		this.user_fenlei_wei = user_fenlei_wei;
	}

	public String getUser_fenlei_cheng() {
		return user_fenlei_cheng;
	}

	public void setUser_fenlei_cheng(String user_fenlei_cheng) {
		this.user_fenlei_cheng = user_fenlei_cheng;
	}

	public String getOrder_field4() {
		return order_field4;
	}

	public void setOrder_field4(String order_field4) {
		this.order_field4 = order_field4;
	}


	public String getAreaDistance() {
		return areaDistance;
	}

	public void setAreaDistance(String areaDistance) {
		this.areaDistance = areaDistance;
	}

	public String getRunningTime() {
		return runningTime;
	}

	public void setRunningTime(String runningTime) {
		this.runningTime = runningTime;
	}

	public String getBoxParam() {
		return boxParam;
	}

	public void setBoxParam(String boxParam) {
		this.boxParam = boxParam;
	}


	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getBnumber() {
		return bnumber;
	}
	public void setBnumber(String bnumber) {
		this.bnumber = bnumber;
	}
	/**
	 * Returns the stored Date object, so callers that need an independent value must copy it
	 * themselves.
	 */
	public Date getBtime() {
		return btime;
	}
	public void setBtime(Date btime) {
		this.btime = btime;
	}
	public String getClient() {
		return client;
	}
	public void setClient(String client) {
		this.client = client;
	}
	public String getCcontact() {
		return ccontact;
	}
	public void setCcontact(String ccontact) {
		this.ccontact = ccontact;
	}
	public String getCphone() {
		return cphone;
	}
	public void setCphone(String cphone) {
		this.cphone = cphone;
	}
	public String getCarrer_id() {
		return carrer_id;
	}
	public void setCarrer_id(String carrer_id) {
		this.carrer_id = carrer_id;
	}
	public String getCarrer() {
		return carrer;
	}
	public void setCarrer(String carrer) {
		this.carrer = carrer;
	}
	public String getCa_contact() {
		return ca_contact;
	}
	public void setCa_contact(String ca_contact) {
		this.ca_contact = ca_contact;
	}
	public String getCa_phone() {
		return ca_phone;
	}
	public void setCa_phone(String ca_phone) {
		this.ca_phone = ca_phone;
	}
	public String getZhaopian() {
		return zhaopian;
	}
	public void setZhaopian(String zhaopian) {
		this.zhaopian = zhaopian;
	}
	public String getKaipiao() {
		return kaipiao;
	}
	public void setKaipiao(String kaipiao) {
		this.kaipiao = kaipiao;
	}
	public String getZhangqi() {
		return zhangqi;
	}
	public void setZhangqi(String zhangqi) {
		this.zhangqi = zhangqi;
	}
	public String getDispatch() {
		return dispatch;
	}
	public void setDispatch(String dispatch) {
		this.dispatch = dispatch;
	}
	public String getDrawer() {
		return drawer;
	}
	public void setDrawer(String drawer) {
		this.drawer = drawer;
	}
	public String getTnumber() {
		return tnumber;
	}
	public void setTnumber(String tnumber) {
		this.tnumber = tnumber;
	}
	public String getImports() {
		return imports;
	}
	public void setImports(String imports) {
		this.imports = imports;
	}
	public Date getCtime() {
		return ctime;
	}
	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}
	public String getShip_name() {
		return ship_name;
	}
	public void setShip_name(String ship_name) {
		this.ship_name = ship_name;
	}
	public String getShip_company() {
		return ship_company;
	}
	public void setShip_company(String ship_company) {
		this.ship_company = ship_company;
	}
	public String getEvoyage() {
		return evoyage;
	}
	public void setEvoyage(String evoyage) {
		this.evoyage = evoyage;
	}
	public String getIvoyage() {
		return ivoyage;
	}
	public void setIvoyage(String ivoyage) {
		this.ivoyage = ivoyage;
	}
	public String getWharf() {
		return wharf;
	}
	public void setWharf(String wharf) {
		this.wharf = wharf;
	}
	public Date getBoxk_date() {
		return boxk_date;
	}
	public void setBoxk_date(Date boxk_date) {
		this.boxk_date = boxk_date;
	}
	public Date getBoxs_date() {
		return boxs_date;
	}
	public void setBoxs_date(Date boxs_date) {
		this.boxs_date = boxs_date;
	}
	/**
	 * Returns the stored reference without any check against sarrival, yligang or sligang.
	 */
	public Date getYarrival() {
		return yarrival;
	}
	public void setYarrival(Date yarrival) {
		this.yarrival = yarrival;
	}
	public Date getSarrival() {
		return sarrival;
	}
	public void setSarrival(Date sarrival) {
		this.sarrival = sarrival;
	}
	public Date getYligang() {
		return yligang;
	}
	public void setYligang(Date yligang) {
		this.yligang = yligang;
	}
	public Date getSligang() {
		return sligang;
	}
	public void setSligang(Date sligang) {
		this.sligang = sligang;
	}
	public Date getClearance() {
		return clearance;
	}
	public void setClearance(Date clearance) {
		this.clearance = clearance;
	}
	public Date getIntercepting() {
		return intercepting;
	}
	public void setIntercepting(Date intercepting) {
		this.intercepting = intercepting;
	}
	public String getShip() {
		return ship;
	}
	public void setShip(String ship) {
		this.ship = ship;
	}
	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getTransit() {
		return transit;
	}
	public void setTransit(String transit) {
		this.transit = transit;
	}
	public String getUnloading() {
		return unloading;
	}
	public void setUnloading(String unloading) {
		this.unloading = unloading;
	}
	public Date getBox_li() {
		return box_li;
	}
	public void setBox_li(Date box_li) {
		this.box_li = box_li;
	}
	public String getBox_num() {
		return box_num;
	}
	public void setBox_num(String box_num) {
		this.box_num = box_num;
	}
	public String getSeal() {
		return seal;
	}
	public void setSeal(String seal) {
		this.seal = seal;
	}
	public String getBox_num_status() {
		return box_num_status;
	}

	public void setBox_num_status(String box_num_status) {
		this.box_num_status = box_num_status;
	}

	public String getSeal_status() {
		return seal_status;
	}

	public void setSeal_status(String seal_status) {
		this.seal_status = seal_status;
	}

	public String getBox_verif() {
		return box_verif;
	}
	public void setBox_verif(String box_verif) {
		this.box_verif = box_verif;
	}
	public String getBox_contact() {
		return box_contact;
	}
	public void setBox_contact(String box_contact) {
		this.box_contact = box_contact;
	}
	public String getBox_phone() {
		return box_phone;
	}
	public void setBox_phone(String box_phone) {
		this.box_phone = box_phone;
	}
	public String getBox_address() {
		return box_address;
	}
	public void setBox_address(String box_address) {
		this.box_address = box_address;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getQu() {
		return qu;
	}
	public void setQu(String qu) {
		this.qu = qu;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public Date getZtime() {
		return ztime;
	}
	public void setZtime(Date ztime) {
		this.ztime = ztime;
	}
	public String getBoxarea() {
		return boxarea;
	}
	public void setBoxarea(String boxarea) {
		this.boxarea = boxarea;
	}
	public String getBcontacts() {
		return bcontacts;
	}
	public void setBcontacts(String bcontacts) {
		this.bcontacts = bcontacts;
	}
	public String getBiphone() {
		return biphone;
	}
	public void setBiphone(String biphone) {
		this.biphone = biphone;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPoints() {
		return points;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public String getUrgent() {
		return urgent;
	}
	public void setUrgent(String urgent) {
		this.urgent = urgent;
	}
	public String getOrd_notes() {
		return ord_notes;
	}
	public void setOrd_notes(String ord_notes) {
		this.ord_notes = ord_notes;
	}

	public String getCar_notes() {
		return car_notes;
	}

	public void setCar_notes(String car_notes) {
		this.car_notes = car_notes;
	}

	public String getUser_loginName() {
		return user_loginName;
	}

	public void setUser_loginName(String user_loginName) {
		this.user_loginName = user_loginName;
	}

	public String getShuliang() {
		return shuliang;
	}
	public void setShuliang(String shuliang) {
		this.shuliang = shuliang;
	}
	public String getJian() {
		return jian;
	}
	public void setJian(String jian) {
		this.jian = jian;
	}
	public String getTiji() {
		return tiji;
	}
	public void setTiji(String tiji) {
		this.tiji = tiji;
	}
	public String getZhong() {
		return zhong;
	}
	public void setZhong(String zhong) {
		this.zhong = zhong;
	}

	/**
	 * Returns the stored total exactly as set. It is not summed from jian, so with jian "2" on
	 * this order and no call to setJianTotal it still returns null.
	 */
	public String getJianTotal() {
		return jianTotal;
	}

	public void setJianTotal(String jianTotal) {
		this.jianTotal = jianTotal;
	}

	public String getTijiTotal() {
		return tijiTotal;
	}

	public void setTijiTotal(String tijiTotal) {
		this.tijiTotal = tijiTotal;
	}

	/**
	 * Returns whatever was last set. It is not computed from zhong or weight_of_goods.
	 */
	public String getZhongTotal() {
		return zhongTotal;
	}

	public void setZhongTotal(String zhongTotal) {
		this.zhongTotal = zhongTotal;
	}

	/**
	 * Returns the text last stored. Nothing here recomputes it from freightRate or a quantity.
	 */
	public String getYunfei() {
		return yunfei;
	}

	public void setYunfei(String yunfei) {
		this.yunfei = yunfei;
	}

	public String getDiaoduremark() {
		return diaoduremark;
	}

	public void setDiaoduremark(String diaoduremark) {
		this.diaoduremark = diaoduremark;
	}

	public String getBeizhu() {
		return beizhu;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	public String getCar_id() {
		return car_id;
	}
	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}
	public String getCarName() {
		return carName;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getSiji_mobile() {
		return siji_mobile;
	}

	public void setSiji_mobile(String siji_mobile) {
		this.siji_mobile = siji_mobile;
	}

	public String getSijiName() {
		return sijiName;
	}

	public void setSijiName(String sijiName) {
		this.sijiName = sijiName;
	}

	public String getClient_id() {
		return client_id;
	}

	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}

	public String getWybh() {
		return wybh;
	}

	public void setWybh(String wybh) {
		this.wybh = wybh;
	}

	public String getBoxarea_actual() {
		return boxarea_actual;
	}

	public void setBoxarea_actual(String boxarea_actual) {
		this.boxarea_actual = boxarea_actual;
	}

	public String getZhongzhi() {
		return zhongzhi;
	}

	public void setZhongzhi(String zhongzhi) {
		this.zhongzhi = zhongzhi;
	}

	public String getZyuanyin() {
		return zyuanyin;
	}

	public void setZyuanyin(String zyuanyin) {
		this.zyuanyin = zyuanyin;
	}

	/**
	 * Returns the stored Date reference, which is null until setDel_date is called.
	 */
	public Date getDel_date() {
		return del_date;
	}

	public void setDel_date(Date del_date) {
		this.del_date = del_date;
	}

	public Date getStop_date() {
		return stop_date;
	}

	public void setStop_date(Date stop_date) {
		this.stop_date = stop_date;
	}

	public String getDispatch_id() {
		return dispatch_id;
	}

	public void setDispatch_id(String dispatch_id) {
		this.dispatch_id = dispatch_id;
	}

	public String getSiji_id() {
		return siji_id;
	}

	public void setSiji_id(String siji_id) {
		this.siji_id = siji_id;
	}

	public String getShenheboxarea() {
		return shenheboxarea;
	}

	public void setShenheboxarea(String shenheboxarea) {
		this.shenheboxarea = shenheboxarea;
	}

	public String getReturnboxarea() {
		return returnboxarea;
	}

	public void setReturnboxarea(String returnboxarea) {
		this.returnboxarea = returnboxarea;
	}

	public String getInportarea() {
		return inportarea;
	}

	public void setInportarea(String inportarea) {
		this.inportarea = inportarea;
	}

	public String getCommission_costs() {
		return commission_costs;
	}

	public void setCommission_costs(String commission_costs) {
		this.commission_costs = commission_costs;
	}

	public String getChedui_id() {
		return chedui_id;
	}

	public void setChedui_id(String chedui_id) {
		this.chedui_id = chedui_id;
	}

	public String getChedui() {
		return chedui;
	}

	public void setChedui(String chedui) {
		this.chedui = chedui;
	}

	public String getOthers_id() {
		return others_id;
	}

	public void setOthers_id(String others_id) {
		this.others_id = others_id;
	}

	public String getOthers() {
		return others;
	}

	public void setOthers(String others) {
		this.others = others;
	}

	public String getDiaodu_state() {
		return diaodu_state;
	}

	public void setDiaodu_state(String diaodu_state) {
		this.diaodu_state = diaodu_state;
	}

	public String getSiji_state() {
		return siji_state;
	}

	public void setSiji_state(String siji_state) {
		this.siji_state = siji_state;
	}

	public String getFee_state() {
		return fee_state;
	}

	public void setFee_state(String fee_state) {
		this.fee_state = fee_state;
	}

	public String getSources_order_id() {
		return sources_order_id;
	}

	public void setSources_order_id(String sources_order_id) {
		this.sources_order_id = sources_order_id;
	}

	public String getStart_area_id() {
		return start_area_id;
	}

	public void setStart_area_id(String start_area_id) {
		this.start_area_id = start_area_id;
	}

	public String getStart_area_name() {
		return start_area_name;
	}

	public void setStart_area_name(String start_area_name) {
		this.start_area_name = start_area_name;
	}

	public String getWeituo_remarks() {
		return weituo_remarks;
	}

	public void setWeituo_remarks(String weituo_remarks) {
		this.weituo_remarks = weituo_remarks;
	}

	public String getOrder_field1() {
		return order_field1;
	}

	public void setOrder_field1(String order_field1) {
		this.order_field1 = order_field1;
	}

	public String getOrder_field2() {
		return order_field2;
	}

	public void setOrder_field2(String order_field2) {
		this.order_field2 = order_field2;
	}

	public String getOrder_field5() {
		return order_field5;
	}

	public void setOrder_field5(String order_field5) {
		this.order_field5 = order_field5;
	}

	public String getOrder_field6() {
		return order_field6;
	}

	public void setOrder_field6(String order_field6) {
		this.order_field6 = order_field6;
	}

	public String getOrder_field7() {
		return order_field7;
	}

	public void setOrder_field7(String order_field7) {
		this.order_field7 = order_field7;
	}

	public String getOrder_field8() {
		return order_field8;
	}

	public void setOrder_field8(String order_field8) {
		this.order_field8 = order_field8;
	}

	public String getOrder_field9() {
		return order_field9;
	}

	public void setOrder_field9(String order_field9) {
		this.order_field9 = order_field9;
	}

	public String getOrder_field10() {
		return order_field10;
	}

	public void setOrder_field10(String order_field10) {
		this.order_field10 = order_field10;
	}


	public String getIs_query() {
		return is_query;
	}

	public void setIs_query(String is_query) {
		this.is_query = is_query;
	}

	public String getCard1() {
		return card1;
	}

	public void setCard1(String card1) {
		this.card1 = card1;
	}

	public String getOne_dai() {
		return one_dai;
	}

	public void setOne_dai(String one_dai) {
		this.one_dai = one_dai;
	}

	public String getJiesuan_zhang() {
		return jiesuan_zhang;
	}

	public void setJiesuan_zhang(String jiesuan_zhang) {
		this.jiesuan_zhang = jiesuan_zhang;
	}

	public String getWeituo_no() {
		return weituo_no;
	}

	public void setWeituo_no(String weituo_no) {
		this.weituo_no = weituo_no;
	}

	public String getContainer_state() {
		return container_state;
	}

	public void setContainer_state(String container_state) {
		this.container_state = container_state;
	}

	public String getDistribution_of_id() {
		return distribution_of_id;
	}

	public void setDistribution_of_id(String distribution_of_id) {
		this.distribution_of_id = distribution_of_id;
	}

	public String getDistribution_of_id_zh() {
		return distribution_of_id_zh;
	}

	public void setDistribution_of_id_zh(String distribution_of_id_zh) {
		this.distribution_of_id_zh = distribution_of_id_zh;
	}

	public String getInternal_or_foreign_marks() {
		return internal_or_foreign_marks;
	}

	public void setInternal_or_foreign_marks(String internal_or_foreign_marks) {
		this.internal_or_foreign_marks = internal_or_foreign_marks;
	}

	public String getImport_or_export() {
		return import_or_export;
	}

	public void setImport_or_export(String import_or_export) {
		this.import_or_export = import_or_export;
	}

	public String getDistribution_team_id() {
		return distribution_team_id;
	}

	public void setDistribution_team_id(String distribution_team_id) {
		this.distribution_team_id = distribution_team_id;
	}

	public String getDistribution_team_id_zh() {
		return distribution_team_id_zh;
	}

	public void setDistribution_team_id_zh(String distribution_team_id_zh) {
		this.distribution_team_id_zh = distribution_team_id_zh;
	}


	public String getSend_single_id() {
		return send_single_id;
	}

	public void setSend_single_id(String send_single_id) {
		this.send_single_id = send_single_id;
	}

	public String getSend_single_id_zh() {
		return send_single_id_zh;
	}

	public void setSend_single_id_zh(String send_single_id_zh) {
		this.send_single_id_zh = send_single_id_zh;
	}

	public String getIs_print_box() {
		return is_print_box;
	}

	public void setIs_print_box(String is_print_box) {
		this.is_print_box = is_print_box;
	}

	public String getLoading_and_unloading_time() {
		return loading_and_unloading_time;
	}

	public void setLoading_and_unloading_time(String loading_and_unloading_time) {
		this.loading_and_unloading_time = loading_and_unloading_time;
	}

	public String getAgent_id() {
		return agent_id;
	}

	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}

	public String getIs_agreement() {
		return is_agreement;
	}

	public void setIs_agreement(String is_agreement) {
		this.is_agreement = is_agreement;
	}

	public String getTagChiFenlei() {
		return tagChiFenlei;
	}

	public void setTagChiFenlei(String tagChiFenlei) {
		this.tagChiFenlei = tagChiFenlei;
	}

	public String getTagChiFenleiMarket() {
		return tagChiFenleiMarket;
	}

	public void setTagChiFenleiMarket(String tagChiFenleiMarket) {
		this.tagChiFenleiMarket = tagChiFenleiMarket;
	}

	public String getInPortWorkNo() {
		return inPortWorkNo;
	}

	public void setInPortWorkNo(String inPortWorkNo) {
		this.inPortWorkNo = inPortWorkNo;
	}

	public String getSuitcaseTime() {
		return suitcaseTime;
	}

	public void setSuitcaseTime(String suitcaseTime) {
		this.suitcaseTime = suitcaseTime;
	}

	public String getCustomerSuitcases() {
		return customerSuitcases;
	}

	public void setCustomerSuitcases(String customerSuitcases) {
		this.customerSuitcases = customerSuitcases;
	}

	public String getForwarder() {
		return forwarder;
	}

	public void setForwarder(String forwarder) {
		this.forwarder = forwarder;
	}

	public String getForwarderName() {
		return forwarderName;
	}

	public void setForwarderName(String forwarderName) {
		this.forwarderName = forwarderName;
	}

	public String getUnCode() {
		return unCode;
	}

	public void setUnCode(String unCode) {
		this.unCode = unCode;
	}

	public Date getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(Date returnDate) {
		this.returnDate = returnDate;
	}

	public String getWorkNumber() {
		return workNumber;
	}

	public void setWorkNumber(String workNumber) {
		this.workNumber = workNumber;
	}

	public Date getCometime() {
		return cometime;
	}

	public void setCometime(Date cometime) {
		this.cometime = cometime;
	}

	public String getMatou() {
		return matou;
	}

	public void setMatou(String matou) {
		this.matou = matou;
	}

	public String getInoutstatus() {
		return inoutstatus;
	}

	public void setInoutstatus(String inoutstatus) {
		this.inoutstatus = inoutstatus;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * A String getter named with "get", so isClearCost appears as a String property and not as a
	 * boolean flag.
	 */
	public String getIsClearCost() {
		return isClearCost;
	}

	public void setIsClearCost(String isClearCost) {
		this.isClearCost = isClearCost;
	}

	public String getPinguiIds() {
		return pinguiIds;
	}

	public void setPinguiIds(String pinguiIds) {
		this.pinguiIds = pinguiIds;
	}

	public String getClpInfo() {
		return clpInfo;
	}

	public void setClpInfo(String clpInfo) {
		this.clpInfo = clpInfo;
	}

	public String getYgtInfo() {
		return ygtInfo;
	}

	public void setYgtInfo(String ygtInfo) {
		this.ygtInfo = ygtInfo;
	}

	public String getDzkaInfo() {
		return dzkaInfo;
	}

	public void setDzkaInfo(String dzkaInfo) {
		this.dzkaInfo = dzkaInfo;
	}

	public String getPreEntryTime() {
		return preEntryTime;
	}

	public void setPreEntryTime(String preEntryTime) {
		this.preEntryTime = preEntryTime;
	}

	public String getYgtSuitcaseTime() {
		return ygtSuitcaseTime;
	}

	public void setYgtSuitcaseTime(String ygtSuitcaseTime) {
		this.ygtSuitcaseTime = ygtSuitcaseTime;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getBoxNumUrl() {
		return boxNumUrl;
	}

	public void setBoxNumUrl(String boxNumUrl) {
		this.boxNumUrl = boxNumUrl;
	}

	public String getBoxEnclosureUrl() {
		return boxEnclosureUrl;
	}

	public void setBoxEnclosureUrl(String boxEnclosureUrl) {
		this.boxEnclosureUrl = boxEnclosureUrl;
	}

	public String getAdvance_plan() {
		return advance_plan;
	}

	public void setAdvance_plan(String advance_plan) {
		this.advance_plan = advance_plan;
	}

	public String getAdvance_name() {
		return advance_name;
	}

	public void setAdvance_name(String advance_name) {
		this.advance_name = advance_name;
	}

	public String getAdvance_mobile() {
		return advance_mobile;
	}

	public void setAdvance_mobile(String advance_mobile) {
		this.advance_mobile = advance_mobile;
	}

	public String getAdvance_userid() {
		return advance_userid;
	}

	public void setAdvance_userid(String advance_userid) {
		this.advance_userid = advance_userid;
	}

	public String getChaozhong() {
		return chaozhong;
	}

	public void setChaozhong(String chaozhong) {
		this.chaozhong = chaozhong;
	}

	public String getDaishi() {
		return daishi;
	}

	public void setDaishi(String daishi) {
		this.daishi = daishi;
	}

	public String getGuoye() {
		return guoye;
	}

	public void setGuoye(String guoye) {
		this.guoye = guoye;
	}

	public String getLuoxiangplace() {
		return luoxiangplace;
	}

	public void setLuoxiangplace(String luoxiangplace) {
		this.luoxiangplace = luoxiangplace;
	}

	public String getChongjingangchang() {
		return chongjingangchang;
	}

	public void setChongjingangchang(String chongjingangchang) {
		this.chongjingangchang = chongjingangchang;
	}

	public String getDaoxiangplace() {
		return daoxiangplace;
	}

	public void setDaoxiangplace(String daoxiangplace) {
		this.daoxiangplace = daoxiangplace;
	}

	public String getDantuo() {
		return dantuo;
	}

	public void setDantuo(String dantuo) {
		this.dantuo = dantuo;
	}

	public String getBoxarea_actual_fee() {
		return boxarea_actual_fee;
	}

	public void setBoxarea_actual_fee(String boxarea_actual_fee) {
		this.boxarea_actual_fee = boxarea_actual_fee;
	}

	public String getInportarea_fee() {
		return inportarea_fee;
	}

	public void setInportarea_fee(String inportarea_fee) {
		this.inportarea_fee = inportarea_fee;
	}

	public String getReturnboxarea_fee() {
		return returnboxarea_fee;
	}

	public void setReturnboxarea_fee(String returnboxarea_fee) {
		this.returnboxarea_fee = returnboxarea_fee;
	}

	public String getChaozhong_fee() {
		return chaozhong_fee;
	}

	public void setChaozhong_fee(String chaozhong_fee) {
		this.chaozhong_fee = chaozhong_fee;
	}

	public String getDaishi_fee() {
		return daishi_fee;
	}

	public void setDaishi_fee(String daishi_fee) {
		this.daishi_fee = daishi_fee;
	}

	public String getGuoye_fee() {
		return guoye_fee;
	}

	public void setGuoye_fee(String guoye_fee) {
		this.guoye_fee = guoye_fee;
	}

	public String getGuoshi() {
		return guoshi;
	}

	public void setGuoshi(String guoshi) {
		this.guoshi = guoshi;
	}

	public String getGuoshi_fee() {
		return guoshi_fee;
	}

	public void setGuoshi_fee(String guoshi_fee) {
		this.guoshi_fee = guoshi_fee;
	}

	public String getAppOrderImportUserLog() {
		return appOrderImportUserLog;
	}

	public void setAppOrderImportUserLog(String appOrderImportUserLog) {
		this.appOrderImportUserLog = appOrderImportUserLog;
	}

	public String getCdRelationOrderid() {
		return cdRelationOrderid;
	}

	public void setCdRelationOrderid(String cdRelationOrderid) {
		this.cdRelationOrderid = cdRelationOrderid;
	}

	/**
	 * Returns "" on a new instance, and returns null only after setOrderId(null).
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * Replaces the initial empty string. A null argument is stored as null.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	public String getReceiptUserId() {
		return receiptUserId;
	}

	public void setReceiptUserId(String receiptUserId) {
		this.receiptUserId = receiptUserId;
	}

	/**
	 * Reads receiptStatus, not receipt_status. The two getters can return different values for the
	 * same order.
	 */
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

	public String getReceiptField1() {
		return receiptField1;
	}

	public void setReceiptField1(String receiptField1) {
		this.receiptField1 = receiptField1;
	}

	public String getReceiptBoxNumber() {
		return receiptBoxNumber;
	}

	public void setReceiptBoxNumber(String receiptBoxNumber) {
		this.receiptBoxNumber = receiptBoxNumber;
	}

	public String getReceiptTitle() {
		return receiptTitle;
	}

	public void setReceiptTitle(String receiptTitle) {
		this.receiptTitle = receiptTitle;
	}

	public String getReceiptPackPerson() {
		return receiptPackPerson;
	}

	public void setReceiptPackPerson(String receiptPackPerson) {
		this.receiptPackPerson = receiptPackPerson;
	}

	public String getReceiptPackTime() {
		return receiptPackTime;
	}

	public void setReceiptPackTime(String receiptPackTime) {
		this.receiptPackTime = receiptPackTime;
	}

	public String getReceiptPackAddress() {
		return receiptPackAddress;
	}

	public void setReceiptPackAddress(String receiptPackAddress) {
		this.receiptPackAddress = receiptPackAddress;
	}

	public String getReceiptRemake() {
		return receiptRemake;
	}

	public void setReceiptRemake(String receiptRemake) {
		this.receiptRemake = receiptRemake;
	}

	public String getReceiptField2() {
		return receiptField2;
	}

	public void setReceiptField2(String receiptField2) {
		this.receiptField2 = receiptField2;
	}

	public String getReceiptField3() {
		return receiptField3;
	}

	public void setReceiptField3(String receiptField3) {
		this.receiptField3 = receiptField3;
	}

	public String getReceiptField4() {
		return receiptField4;
	}

	public void setReceiptField4(String receiptField4) {
		this.receiptField4 = receiptField4;
	}

	public String getReceiptField5() {
		return receiptField5;
	}

	public void setReceiptField5(String receiptField5) {
		this.receiptField5 = receiptField5;
	}

	/**
	 * Plain read of senderUserId. It is not derived from user_id or receiptUserId.
	 */
	public String getSenderUserId() {
		return senderUserId;
	}

	public void setSenderUserId(String senderUserId) {
		this.senderUserId = senderUserId;
	}

	public String getReceiptUserNickName() {
		return receiptUserNickName;
	}

	public void setReceiptUserNickName(String receiptUserNickName) {
		this.receiptUserNickName = receiptUserNickName;
	}

	/**
	 * receiptUserName and receiptUserNickName are separate. This getter never falls back to the
	 * nickname when the name is null.
	 */
	public String getReceiptUserName() {
		return receiptUserName;
	}

	public void setReceiptUserName(String receiptUserName) {
		this.receiptUserName = receiptUserName;
	}
}
