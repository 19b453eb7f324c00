/*
 * Holds one order's data as a mutable, serializable bean with no logic of its own: mostly String
 * fields, plus Date fields, one Integer, two nested objects and two lists. Each getter returns its
 * own field and each setter replaces only that field, with no validation, parsing, copying or
 * cross-field updates. Related values such as the several id, phone, date and status fields are
 * therefore never kept in step by this class. Whoever builds the object must fill each one. Three
 * fields start with defaults; the rest are null until set, and no call order is required.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-arg one. Neither equals nor hashCode
 * is overridden, so two instances with identical field values are still unequal and hash
 * differently. No serialVersionUID is declared, so Java derives one from the class structure;
 * adding, removing or retyping any field changes it and breaks reading objects written before the
 * change. Nothing here is synchronized, so an instance written by one thread and read by another
 * needs outside coordination.
 */
public class OrderById implements Serializable {
    /**
     * Stored apart from conpamy, client, carrer and chedui. No setter copies one of these company
     * values into another, so each must be filled on its own.
     */
    private String companys;//委托合同公司
    /**
     * One of many phone-number fields (phone, telphone, receiptPhone, receiptTelphone, cphone,
     * ca_phone, box_phone, biphone, siji_mobile, advance_mobile). Each has its own setter, and
     * updating one leaves the others as they were.
     */
    private String mobile;
    private String job;//职务
    private String matching;//配包
    /**
     * Separate from receiptHeading and sendUserHeading. Each of the three changes only through its
     * own setter.
     */
    private String heading;//单据抬头,此字段已不用

    /**
     * Starts the receipt block. Every value from here to receiptUserName is plain text, and the
     * bean imposes no link between them, so a receipt id without a name or time is accepted as-is.
     */
    private String receiptUserId;
    /**
     * Not the same field as receipt_status further down, despite the similar name. Their accessors
     * are getReceiptStatus and getReceipt_status, and reading one never reflects a write to the
     * other.
     */
    private String receiptStatus;//区分画回单的跳转
    /**
     * The code is kept as a String and never checked against the listed values. Compare with
     * "1".equals(updateTag) rather than updateTag.equals("1"), because the field is null until set
     * and the second form would throw.
     */
    private String updateTag;//修改标签 1:首次填写 2:修改 3:再次上传
    /**
     * Held as text, not Date, so no format is enforced. A caller that sorts or compares these
     * times must parse them, and unparsable content goes through unchanged.
     */
    private String receiptTime;//上传回单提交时间
    private String cancelTime;//取消审核时间
    /**
     * Any string is accepted, including values outside the two the comment lists. Code that
     * branches on it should have a default path for null and unexpected values.
     */
    private String cancelTag;//取消审核  1：已取消审核,2未取消

    //单据画回单字段
    private String receiptId;//回单id
    /**
     * This and the receipt fields below it are free text for a single receipt. Nothing ties them
     * to receiptId, so clearing the id does not clear them.
     */
    private String receiptName;//抬头名称：送货单抬头
    private String receiptPhone;
    private String receiptTelphone;
    private String receiptHeading;//单据抬头:空单抬头
    /**
     * receiptField1 to receiptField5 are untyped slots. Only this first one carries a note here,
     * so the meaning of the others must come from the code that fills them.
     */
    private String receiptField1;//理货标志字段标志，备注
    private String receiptBoxNumber;//箱号/车号：证书号/备注标记
    private String receiptTitle;//空箱证/查验单里面的抬头
    private String receiptPackPerson;
    private String receiptPackTime;
    private String receiptPackAddress;
    private String receiptRemake;
    private String receiptField2;
    private String receiptField3;
    private String receiptField4;
    private String receiptField5;
    /**
     * Kept separately from user_id, remark_5 and receiptUserId. No setter derives one of these
     * user ids from another.
     */
    private String senderUserId;
    private String receiptUserNickName;
    private String receiptUserName;

    /**
     * One of several independent order identifiers here: id, orderId, orders_id, sources_order_id
     * and cdRelationOrderid. Setting one never fills or checks the others, so callers must use the
     * one their data source actually populates.
     */
    private String id;//订单id:orderlu_id
    /**
     * The "1" default is assigned when an instance is created through its constructor. Java
     * deserialization of a Serializable class does not run this initializer; the value read from
     * the stream is used instead, so an object saved with null comes back null. The setter accepts
     * null too.
     */
    private String groupID = "1";//默认值为"1"
    private String user_id;//用户id
    /**
     * Date is mutable, and the setter stores the reference it receives while the getter returns
     * that same object. Changing the Date afterwards, through either side, changes this order's
     * value too.
     */
    private Date publish_date;//发布时间
    private String remark_1;//用户头像
    /**
     * Held apart from publish_date. Nothing here formats the Date into this String, so the two can
     * disagree unless the caller sets both.
     */
    private String remark_2;//日期格式 xxxx-xx-xx
    /**
     * Like groupID, the "8" default applies only to newly constructed instances. Any later
     * setRemark_3 call, including one with null, replaces it.
     */
    private String remark_3 = "8";//用户等级：6号：2号 8号：1号
    private String remark_4;//内部企业id
    private String remark_5;//下单人id
    /**
     * Spelled as it stands, and its accessors match: getConpamy and setConpamy. Renaming the field
     * alone does not change the bean property name seen through those accessors.
     */
    private String conpamy;

    private String start_area_id;
    private String start_area_name;
    /**
     * A separate value from id and orderId. The bean never generates or validates it.
     */
    private String lu99Number;//订单编号
    private String phone;//下单人电话
    /**
     * Only a code string is stored, and the mapping in the comment lives elsewhere. boxParam
     * further down is a different field with its own accessors.
     */
    private String boxType;//箱型 ES:20GP;EE:40GP;EGS:20HQ
    /**
     * packTime and packTimeStr are independent. Setting the Date never updates the String, and the
     * reverse is also true, so a caller that needs both in agreement must set both.
     */
    private Date packTime;//装箱时间
    private String packTimeStr;
    private String apply_update_status;
    private String msgContent;//留言内容
    /**
     * Codes are Strings with no validation. Any value, null or an empty string passes through the
     * setter unchanged.
     */
    private String data_status;//订单状态 1有效 0无效
    private String send_status;//上传回单接单人 3，不显示，4 显示
    private String receipt_status;//是否有回单 3无6有
    /**
     * The setter accepts any code and does not check for a legal transition from the current one.
     * Moving from one trading state to another in the right order is up to the calling code.
     */
    private String trading_state;//交易状态 state field 1；发货人 2:接单人  3：确认完成 4：确认中 6：点击上传回单上传成功变成确认中了 8：发单人  9：平台交易完成
    /**
     * Same as trading_state: any code is stored directly, so a jump from 1 straight to 8 is not
     * prevented here. This field is separate from data_status, and neither setter affects the
     * other.
     */
    private String order_status;//订单执行状态 1 待发布 2待接单 3待取货 4待上传回单 5待上传合同，6待确认,7待结算 8结算完成 9异常运单 10 运单取消 11，待签收 12 后台设置异常状态 13已签收 14 回单确认
    /**
     * The weight is kept as entered text. Any numeric matching on it needs parsing by the caller,
     * which must cope with units or non-numeric input, because the bean rejects none.
     */
    private String weight_of_goods;//货物重量：用户输入参数加了单位匹配推送的判断条件
    private String matching_push;
    private String white_card;
    private String market_must;
    private String vehicle;//车辆类型:YCGJDK:厢式车：6.8米；YCGJPK14+：平板车：14+以上
    /**
     * Money amounts here, like orderFreight, yunfei and the _fee fields, are Strings. No
     * arithmetic or rounding happens in this class, so totals must be computed after the caller
     * converts them.
     */
    private String freightRate;//运率、运费
    private String must_remake;//必须查看的备注
    private String receiptAgreement;
    private String settlementChannel;
    private String settlementMethod;
    /**
     * singlePersonPenalty and singlesPenalty are two unrelated fields. Neither is derived from the
     * other or from the freight values.
     */
    private String singlePersonPenalty;
    private String singlesPenalty;

    /**
     * field1 to field5 are untyped slots distinct from receiptField1 to receiptField5 and
     * order_field1 to order_field10. Each group is read and written only through its own
     * accessors.
     */
    private String field1;
    private String field2;
    private String field3;
    private String field4;
    private String field5;
    private String lock_user;
    /**
     * The only Integer field. Because it is boxed, it is null until set, and assigning the result
     * of getLock_receipt_id() to an int in that state throws NullPointerException.
     */
    private Integer lock_receipt_id;
    /**
     * Another freight value beside freightRate and yunfei. The three are stored independently, and
     * none is computed from another.
     */
    private String orderFreight;
    private String orderSourceId;
    private String orderType;
    /**
     * orderTemp1 to orderTemp9 are declared out of numeric order (5 and 6 sit after orderForm, 7
     * to 9 after sendUserHeading). Field order does not affect behaviour, though it does feed the
     * derived serialVersionUID.
     */
    private String orderTemp1;
    private String orderTemp2;
    private String orderTemp3;
    private String orderTemp4;
    private String boxQuantity;
    /**
     * Only the code is stored. The assignment behaviour the comment describes is not carried out
     * by this bean and must be done by whatever code reads the value.
     */
    private String orderForm;//订单来源 隐藏 (a、app,由某某指定；b、微信，不接单;若修改b类订单，把自己指定自己)
    private String orderTemp5;
    private String orderTemp6;
    private String sendUserHeading;//发单人抬头
    private String orderTemp7;
    private String orderTemp8;
    private String orderTemp9;
    /**
     * The name is used exactly as written. Its accessors are getOrder_staart_id and
     * setOrder_staart_id, and bean-style tools derive the property name from those accessor names.
     */
    private String order_staart_id;//起始地id
    private String order_stop_id;//终点地id
    /**
     * order_ext1 to order_ext10 are free-text slots. Each setter stores exactly what it receives,
     * and the bean never checks the codes listed for order_ext7.
     */
    private String order_ext1;
    private String order_ext2;
    private String order_ext3;
    private String order_ext4;//业务类型
    private String order_ext5;
    private String order_ext6;
    private String order_ext7;//ADO：AD门到门、ADY：AD门到仓、ADS：AD仓到门、ADC：AD仓到仓、WDO：委托仓的门到门、WDY：委托仓门到仓、WDS：委托仓仓到门、WDC委托仓仓到仓
    private String order_ext8;
    private String order_ext9;
    private String order_ext10;//获取订单中的和约定是否关联
    /**
     * A nested object that stays null until set. For Java serialization of this bean to succeed,
     * the object held here must itself be serializable; otherwise writing throws
     * NotSerializableException.
     */
    private ImOrdersExtVo imOrdersExtVo;//订单备注（订单扩展表）
    /**
     * The accessors are getImOrderFee and setImOrderFee, matching the field name rather than the
     * type name. As with imOrdersExtVo, a non-null value must be serializable when this bean is
     * written out.
     */
    private OrderFee imOrderFee;//订单费用（订单费用表）
    private String order_firm;//省市区
    private String order_firm_all;//公司地址

    /**
     * Stored as text only. The bean neither builds nor checks this URL.
     */
    private String ygt_qrcode_url;
    private String ygt_number;//预配中心id
    private String suitcase_yard;//掏箱场站
    private String port_of_entry;//进港口岸
    private String packing_remarks;//拼车标记
    private String bl_number;//提单号
    /**
     * Independent of id and orderId. Nothing in the class relates orders_id to either.
     */
    private String orders_id;
    private String zhutidanhao;//订单提示
    private String order_field3;//区分运单/提单
    private String xianggui;//项归
    private String user_fenlei;//委托人分类
    private String user_fenlei_wei;//委托人昵称：可编辑
    private String user_fenlei_cheng;//委托人城市(没有用)
    private String order_field4;//委托人id
    private String areaDistance;//运距
    private String runningTime;//运行时间

    /**
     * Distinct from boxType. Each of the two codes is set separately.
     */
    private String boxParam;//箱型   1:300平米 平板;2:500平米 平板;
    private String number;//可用空箱
    private String bnumber;//返空排单
    /**
     * Mutable Date held by reference, like the other Date fields. Keeping bnumber and btime
     * consistent is left to the caller, because setting bnumber does not touch btime.
     */
    private Date btime;//返空排单修改时间

    private String client;//报备行货运公司
    private String ccontact;//联系人
    private String cphone;//联系电话

    /**
     * carrer_id, carrer, ca_contact and ca_phone form a group but are set one by one. A new
     * carrier id does not clear the old contact or phone.
     */
    private String carrer_id;//承运公司id
    private String carrer;
    private String ca_contact;//承运公司联系人
    private String ca_phone;//承运公司联系电话
    /**
     * Held apart from receipt_status and receiptId. No code here derives one from another.
     */
    private String zhaopian;//是否有回单
    private String kaipiao;//是否需要开票
    private String zhangqi;//付款账期

    private String dispatch;//调度
    private String drawer;//跟单
    private String tnumber;//托书/单号:0托书 1单号
    private String imports;//进口出口:0 进口 1出口
    /**
     * ctime and intercepting are separate Dates. Updating intercepting does not refresh ctime, so
     * the caller must set both.
     */
    private Date ctime;//截单日更新时间
    private String ship_name;//船名
    private String ship_company;//船公司
    private String evoyage;
    private String ivoyage;
    private String wharf;//码头
    /**
     * The bean does not check ordering between these Dates. boxs_date earlier than boxk_date, or
     * sligang earlier than yligang, is accepted without complaint.
     */
    private Date boxk_date;//开始用箱日期
    private Date boxs_date;//最后还箱日期
    private Date yarrival;//预计到港日期
    private Date sarrival;//实际到港日期
    private Date yligang;//预计离港日期
    private Date sligang;//实际离港日期
    private Date clearance;//清仓日期
    private Date intercepting;//截单日期

    /**
     * Not linked to ship_name. Both exist with their own accessors, and a value written to one is
     * invisible through the other.
     */
    private String ship;//船↓
    private String destination;
    private String transit;
    private String unloading;
    /**
     * Mutable Date shared by reference with whatever the setter was given.
     */
    private Date box_li;
    private String box_num;
    private String seal;
    /**
     * box_num_status and seal_status are codes stored beside box_num and seal. Changing box_num
     * does not reset its status.
     */
    private String box_num_status;
    private String seal_status;
    private String box_verif;
    private String box_contact;
    private String box_phone;
    private String box_address;

    /**
     * province, city, qu and area_id are filled independently. Nothing keeps area_id consistent
     * with the names.
     */
    private String province;//定位信息
    private String city;
    private String qu;
    private String area_id;
    /**
     * Another Date set only through its setter; it is not filled automatically when an order is
     * taken.
     */
    private Date ztime;//接单时间
    /**
     * The code is stored as a String, so compare with "1".equals(boxarea) to stay null-safe.
     */
    private String boxarea;//释放:0 未释放 1已申请释放
    private String bcontacts;//返空排单联系人
    private String biphone;//返空排单联系电话
    private String address;//返空排单地址↓
    private String points;//配载积点
    private String urgent;//紧急度(未用)
    private String ord_notes;//订单备注
    private String car_notes;//车辆备注
    private String user_loginName;//用户登录名
    /**
     * The per-item values shuliang, jian, tiji and zhong are plain text. The Total fields below
     * are not computed from them or from lu99OrdersItemList.
     */
    private String shuliang;
    private String jian;
    private String tiji;
    private String zhong;
    /**
     * jianTotal, tijiTotal and zhongTotal change only through their setters. After item values
     * change, the caller must recompute and set them, or they go stale.
     */
    private String jianTotal;
    private String tijiTotal;
    private String zhongTotal;
    private String yunfei;//运费
    private String diaoduremark;
    private String beizhu;
    /**
     * car_id and carName are two separate values. Setting one leaves the other unchanged, so a
     * caller switching vehicles must set both.
     */
    private String car_id;//车辆id:派单时通过车辆id传SiJi_JieDan_CarNo
    private String carName;//车辆名称:派单时通过车辆名称传SiJi_JieDan_CarNo
    private String siji_mobile;//司机电话
    private String sijiName;//司机名称
    private String client_id;//货主id
    private String wybh;//委托编号
    private String boxarea_actual;//实际提箱日期
    private String zhongzhi;//重置
    private String zyuanyin;//重置原因
    /**
     * del_date and stop_date are null until set. A null here is only an absent value, as the bean
     * has no flags tied to these dates.
     */
    private Date del_date;//删除
    private Date stop_date;//终止
    private String dispatch_id;//调度id
    private String siji_id;//司机id
    private String shenheboxarea;//提箱审核
    private String returnboxarea;//返空提箱申请
    private String inportarea;//进港申请:0 未申请  1已申请
    /**
     * Stored as text like the other money values, with no conversion.
     */
    private String commission_costs;//送佣成本（以前用的是账面成本，后来不用了，复用了该字段）
    private String chedui_id;//车队或代理公司id
    private String chedui;//车队或代理公司
    private String others_id;//其他审核人id：SiJi_JieDan_CarNo
    private String others;//其他审核人
    /**
     * diaodu_state, siji_state and fee_state are three unrelated codes, and no setter changes
     * another.
     */
    private String diaodu_state;//审核状态
    private String siji_state;//司机同意接单0:不同意 1： 同意
    private String fee_state;//清仓审核状态
    private String sources_order_id;//来源类型

    private String weituo_remarks;//委托备注
    private String order_field1;
    private String order_field2;
    /**
     * order_field5 to order_field10 are stored like any other field, whatever their notes say
     * about reuse. The accessors still read and write them directly.
     */
    private String order_field5;//10A-0002(暂时没用，转而使用order_field1）
    private String order_field6;//大-(暂时没用，转而使用order_field2）
    private String order_field7;//60000
    private String order_field8;//进潮州（暂时没用，转而使用order_field5）
    private String order_field9;//11111        !!!已不用，转而使用order_field5（改为接单城市id）
    private String order_field10;//131231231  !!!已不用，转而使用order_field6（改为接单城市id）
    private String is_query;
    private String card1;
    private String one_dai;
    private String jiesuan_zhang;
    private String weituo_no;//传委托编号
    /**
     * Any string is accepted, not only the two listed codes.
     */
    private String container_state;//limit_type	空重状态，1>空，2>重


    /**
     * Each id here is paired with an _zh field: distribution_of_id, distribution_team_id and
     * send_single_id. Every field in a pair has its own setter, so a caller changing an id must
     * also update its partner.
     */
    private String distribution_of_id; //进出口（省内） 进口ID
    private String distribution_of_id_zh; //进出口（省内） 进口id账号
    /**
     * internal_or_foreign_marks and import_or_export are distinct fields. Neither is derived from
     * the other or from imports.
     */
    private String internal_or_foreign_marks; //内贸 1;业务类型 进出口
    private String import_or_export; //进出口 业务类型
    private String distribution_team_id; //配送车队ID 车队ID
    private String distribution_team_id_zh; //配送车队id账号 车队id账号
    private String send_single_id; //配送接单ID 配送员ID
    private String send_single_id_zh; //配送接单id账号 配送员账号
    private String is_print_box; //是否有空箱证
    private String loading_and_unloading_time; //货物卸货时间
    private String agent_id; //代理公司Id
    /**
     * A flag stored as text with no fixed set of values enforced.
     */
    private String is_agreement; //是否签约

    //筛选大客户标识用 0龙华1盐田2东莞3宝安
    private String tagChiFenlei;
    private String tagChiFenleiMarket;

    //新增进仓时间字段
    private String inPortWorkNo;
    //suitcase_time冲柜时间
    private String suitcaseTime;
    //customer_suitcases归还柜子放箱时间
    private String customerSuitcases;
    //forwarder预录入中转公司
    private String forwarder;
    /**
     * forwarderName is not looked up from forwarder. Both come in through their own setters.
     */
    private String forwarderName;
    //un_code
    private String unCode;
    //return_date归还柜子日期
    private Date returnDate;
    //work_number进仓编号
    private String workNumber;
    //cometime进仓日期
    private Date cometime;
    //是否码头单
    private String matou;
    //进口出口(内贸,不接数据库)
    private String inoutstatus;
    //申请异常时区分是不是自动生成异常来源：1生成，0用户手动申请异常
    private String sourceType;
    //1:表示确认清仓费，0表示不需要确认清仓费
    private String isClearCost;
    //电子锁字段(已废弃)
    private String pinguiIds;
    /**
     * clpInfo, ygtInfo and dzkaInfo are opaque Strings. This class does not parse whatever
     * structure they may carry.
     */
    private String clpInfo;
    private String ygtInfo;
    private String dzkaInfo;
    //预录入时间
    private String preEntryTime;
    //亿通行柜子时间
    private String ygtSuitcaseTime;
    //预计到港日期--(保留Y.T.D单点登陆修改前的字段值：用于上传实际到港日期时间)
    private String arrivalTime;
    //柜号图片
    private String boxNumUrl;
    //封条图片
    private String boxEnclosureUrl;

    //代提后端人员
    private String advance_plan;
    /**
     * advance_plan, advance_name, advance_mobile and advance_userid are set one at a time, with no
     * grouping enforced.
     */
    private String advance_name;
    private String advance_mobile;
    private String advance_userid;

    /**
     * Each place field from here down has a matching _fee field (chaozhong with chaozhong_fee,
     * daishi with daishi_fee and so on). The bean does not require a fee when a place is set, or
     * the reverse.
     */
    private String chaozhong;//冲柜地点
    private String daishi;//代提地点
    private String guoye;//过夜地点,地磅地点
    private String luoxiangplace;//落箱地点
    private String chongjingangchang;//重进港口
    private String daoxiangplace;//到箱地点
    private String dantuo;//单托地点
    /**
     * These fees are text, so summing them requires parsing each one and handling null or
     * non-numeric values.
     */
    private String boxarea_actual_fee;//实际提柜费用
    private String inportarea_fee;//进仓费用
    private String returnboxarea_fee;//还柜费用
    private String chaozhong_fee;//冲柜费用
    private String daishi_fee;//代提费用
    private String guoye_fee;//过夜费用
    private String guoshi;//地磅地点,过夜
    private String guoshi_fee;//地磅费用,过夜
    /**
     * Plain text carried with the order. Nothing here appends to it or trims it.
     */
    private String appOrderImportUserLog;

    //关联的订单id
    private String cdRelationOrderid;
    //第二个订单信息列表
    private List<Lu99OrdersItem> lu99OrdersItemList;
    //每个订单关联的起始地列表
    private List<Lu99OrdersMoreArea> lu99OrdersMoreAreaList;

    /**
     * The accessors appear before the field they use. Java allows fields to be declared anywhere
     * in the class body, so the position has no effect.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Unlike most fields, this one starts non-null. A caller that checks only for null will treat
     * a fresh instance as having an orderId, and the setter can still set it to null.
     */
    private String orderId="";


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

    public String getReceiptUserName() {
        return receiptUserName;
    }

    public void setReceiptUserName(String receiptUserName) {
        this.receiptUserName = receiptUserName;
    }

    /**
     * Returns id only. It does not fall back to orderId or orders_id when id is null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter returns the "1" default until a setter call or deserialization supplies something
     * else.
     */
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

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
     * bean.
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

    /**
     * On a freshly constructed bean this returns the "8" default.
     */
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

    /**
     * Returns the shared Date reference. packTimeStr is not consulted.
     */
    public Date getPackTime() {
        return packTime;
    }

    public void setPackTime(Date packTime) {
        this.packTime = packTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * These accessors are declared before the telphone field, which is legal Java. The field is
     * independent of mobile and phone.
     */
    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * Declared after its accessors. That has no effect at run time, because Java resolves fields
     * by name across the whole class body.
     */
    private String telphone;//手机号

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
     * May return null. Unboxing the result into a primitive int without checking throws
     * NullPointerException.
     */
    public Integer getLock_receipt_id() {
        return lock_receipt_id;
    }

    /**
     * Accepts null, which clears the value. Callers passing an int rely on autoboxing.
     */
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

    /**
     * The property name comes from this accessor as written, so renaming the field alone leaves
     * getOrder_staart_id unchanged.
     */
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
     * Returns the held object itself, so changes made through it are visible in this bean. Returns
     * null if nothing was set.
     */
    public ImOrdersExtVo getImOrdersExtVo() {
        return imOrdersExtVo;
    }

    public void setImOrdersExtVo(ImOrdersExtVo imOrdersExtVo) {
        this.imOrdersExtVo = imOrdersExtVo;
    }

    /**
     * Note the name: the getter is getImOrderFee and its type is OrderFee. The getter returns the
     * same reference that setImOrderFee stored.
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
     * Returns the stored mutable Date directly.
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

    /**
     * Returns the stored reference. No check against boxs_date is made here or in the setter.
     */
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
     * Returns whatever was last set. It is not recalculated from jian or from lu99OrdersItemList.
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

    public String getZhongTotal() {
        return zhongTotal;
    }

    public void setZhongTotal(String zhongTotal) {
        this.zhongTotal = zhongTotal;
    }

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

    /**
     * Independent of getCarName. The two may describe different vehicles if the caller updates
     * only one.
     */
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
     * null means the value was never set or was cleared through the setter.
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

    /**
     * The accessors read and write order_field5 directly, whatever the field's note says about its
     * use.
     */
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

    /**
     * Returns the raw code string, with no mapping to a type.
     */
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

    /**
     * Returns the stored Date reference, which callers may mutate.
     */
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

    /**
     * Mutable Date returned by reference, like every Date getter in this class.
     */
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

    public String getIsClearCost() {
        return isClearCost;
    }

    public void setIsClearCost(String isClearCost) {
        this.isClearCost = isClearCost;
    }

    /**
     * The accessors still read and write the field in full.
     */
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

    /**
     * Returns the String only. yarrival and sarrival are not consulted.
     */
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

    /**
     * A text amount; convert it before any arithmetic.
     */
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

    /**
     * Independent of lu99OrdersItemList and lu99OrdersMoreAreaList.
     */
    public String getCdRelationOrderid() {
        return cdRelationOrderid;
    }

    public void setCdRelationOrderid(String cdRelationOrderid) {
        this.cdRelationOrderid = cdRelationOrderid;
    }

    /**
     * Returns the stored list itself, or null if never set. Adding to or removing from the
     * returned list changes this bean's contents.
     */
    public List<Lu99OrdersItem> getLu99OrdersItemList() {
        return lu99OrdersItemList;
    }

    /**
     * Keeps the reference it receives, so later changes the caller makes to that list show up
     * here. Passing null clears it.
     */
    public void setLu99OrdersItemList(List<Lu99OrdersItem> lu99OrdersItemList) {
        this.lu99OrdersItemList = lu99OrdersItemList;
    }

    /**
     * Same behaviour as the item list: returns the stored list itself, or null.
     */
    public List<Lu99OrdersMoreArea> getLu99OrdersMoreAreaList() {
        return lu99OrdersMoreAreaList;
    }

    /**
     * Stores the given list by reference, with no copy. When this bean is serialized, the list and
     * its elements must be serializable.
     */
    public void setLu99OrdersMoreAreaList(List<Lu99OrdersMoreArea> lu99OrdersMoreAreaList) {
        this.lu99OrdersMoreAreaList = lu99OrdersMoreAreaList;
    }
}
