/*
 * Holds the values of one order record as a flat, mutable JavaBean, with well over a hundred
 * private fields, each read and written only through its own get/set pair. No constructor is
 * declared, so the compiler-supplied no-argument constructor leaves every field null until its
 * setter runs. No accessor validates, converts, trims or derives anything, and each setter assigns
 * only its own field, so calls can come in any order and setting one field never changes another.
 * Counts, totals, fees and flags are all kept as String and the dates as java.util.Date, so
 * callers must parse text before doing arithmetic and must compare flags as strings. The class
 * overrides neither equals nor hashCode, so two instances with identical values still compare
 * unequal and hash by identity.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.util.Date;

/**
 * 箱单据
 */
public class OrdersChiVo{

    /**
     * id
     */
    private String id;
    /**
     * 排车单（调度）ID
     */
    private String dispatchId;
    /**
     * 子运单ID
     */
    private String ordersId;
    /**
     * 父运单ID
     */
    private String parentsId;
    /**
     * 是否允许移动1允许0不允许
     *
     */
    private String userFenlei;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 配单号
     */
    private String number;
    /**
     * 箱单证号
     */
    private String bnumber;
    /**
     * 班轮班期
     */
    private Date btime;
    /**
     * 客户
     */
    private String client;
    /**
     * 客户联系人
     */
    private String ccontact;
    /**
     * 客户电话
     */
    private String cphone;
    /**
     * 车队名称
     */
    private String carrer;
    /**
     * 车队联系人
     */
    private String caContact;
    /**
     * 车队电话
     */
    private String caPhone;
    /**
     * 预支方案
     */
    private String advancePlan;
    /**
     * 预支名称
     */
    private String advanceName;
    /**
     * 预支电话
     */
    private String advanceMobile;
    /**
     * 照片
     */
    private String zhaopian;
    /**
     * 开票
     */
    private String kaipiao;
    /**
     * 账期
     */
    private String zhangqi;
    /**
     * 调度
     */
    private String dispatch;
    /**
     * 制单人
     */
    private String drawer;
    /**
     * 接单编号
     */
    private String tnumber;
    /**
     * 进出口
     */
    private String imports;
    /**
     * 接单时间
     */
    private Date ctime;
    /**
     * 船公司船名
     */
    private String shipName;
    /**
     * 船公司
     */
    private String shipCompany;
    /**
     * 出口航次
     */
    private String evoyage;
    /**
     * 进口航次
     */
    private String iVoyage;
    /**
     * 码头
     */
    private String wharf;
    /**
     * 截重时间
     */
    private Date boxkDate;
    /**
     * 截放行条
     */
    private Date boxsDate;
    /**
     * 预计到达
     */
    private Date yarrival;
    /**
     * 实际到达
     */
    private Date sarrival;
    /**
     * free time
     */
    private Date yligang;
    /**
     * 实际截押
     */
    private Date sligang;
    /**
     * 清关
     */
    private Date clearance;
    /**
     * 截补
     */
    private Date intercepting;
    /**
     * 船图
     */
    private String ship;
    /**
     * 目的地
     */
    private String destination;
    /**
     * 中转港
     */
    private String transit;
    /**
     * 装卸地点
     */
    private String unloading;
    /**
     * 领箱时间
     */
    private Date boxLi;
    /**
     * 箱号
     */
    private String boxNum;
    /**
     * 铅封号
     */
    private String seal;
    /**
     * 胶条/验箱
     */
    private String boxVerif;
    /**
     * 返空联系人
     */
    private String boxContact;
    /**
     * 返空电话
     */
    private String boxPhone;
    /**
     * 返空地址
     */
    private String boxAddress;

    /**
     * 返空地址省份
     *
     */
    private String province;
    /**
     * 返空地址城市
     *
     */
    private String city;
    /**返空地址区县*/
    private String areaId;

    /**
     * 制单时间
     *
     */
    private Date ztime;
    /**
     * 返空位置
     */
    private String boxarea;
    /**
     * 返空联系人
     *
     */
    private String bcontacts;
    /**
     * 返空联系方式
     *
     */
    private String biphone;
    /**
     * 返空详细地址
     *
     */
    private String address;
    /**
     * 点位数
     *
     */
    private String points;
    /**
     * 点位数
     *
     */
    private String pointsZh;
    /**
     * 是否加急
     *
     */
    private String urgent;
    /**
     * 运单备注
     */
    private String ordNotes;
    /**
     * 车辆备注
     */
    private String carNotes;
    //登录名
    private String userLoginname;
    //单据状态
    private String state;

    /**
     * Like every field in this class, these have no initializer, so each starts as null and stays
     * null unless its setter is called. Any of them that carries a number carries its text, so "2"
     * and "02" are different values under equals.
     */
    private String xianggui;
    private String shuliang;
    private String jian;
    private String tiji;
    private String zhong;
    private String yunfei;
    private String beizhu;
    private String carId;
    private String carname;
    private String sijiname;
    /**
     * This field is separate from state above and from chiStates near the end of the class. The
     * three share no storage, so writing one through its setter leaves the others as they were.
     */
    private String states;
    //已配单
    private String state0;
    /**
     * state0 through state9 and the lettered variants after them are unrelated String fields.
     * Nothing in the class maps a value of state onto them or keeps them mutually exclusive, so
     * several can be non-null at once.
     */
    private String state1;
    private String state2;
    private String statedd;
    private String statell;
    //已接单
    private String state3;
    //看重返
    private String state4;
    private String statexf;
    //已返
    private String state5;
    private String state6;
    //待确认签单
    private String state7;
    private String state8;
    //下单定舱
    private String state9;
    private String statex;
    //历史单据
    private String statest;
    //未发布
    private String statenull;
    //区域
    private String qu;
    //其他（未发车、异常单）
    private String qtstate;
    /**
     * qtstate1 to qtstate8 are eight independent fields beside qtstate. None is derived from
     * qtstate or from another, and each changes only through its own setter.
     */
    private String qtstate1;
    private String qtstate2;
    private String qtstate3;
    private String qtstate4;
    private String qtstate5;
    private String qtstate6;
    private String qtstate7;
    private String qtstate8;
    //创建时间
    private Date createDate;
    /**
     * This field is distinct from chiFenlei, chiState and chiStates. Each is set through its own
     * setter, and none is checked against the others.
     */
    private String chiType;
    //到港时间
    private Date daoludate;
    //客户ID
    private String clientId;
    //网约编号
    private String wybh;
    /**
     * This text field is separate from boxarea, and assigning one does not copy into the other.
     * Its amount is kept in boxareaActualFee, which is declared near the end of the class.
     */
    private String boxareaActual;//申请返空位置选择
    private String zhongzhi;
    private String zyuanyin;
    /**
     * Like every Date field here, the setter keeps the caller's Date object itself. If the caller
     * mutates that object afterwards, what getStopDate returns changes too, so pass a Date the
     * caller will not reuse.
     */
    private Date stopDate;
    private Date delDate;
    private String sijiId;
    /**
     * The three code fields here and their amount partners below are all plain text. No amount is
     * looked up from its code anywhere in this class, so the code and the fee must be set
     * separately.
     */
    private String shenheboxarea;//返空审核费用编号
    private String returnboxarea;//返空费用编号
    private String inportarea;//提柜费用项
    /**
     * The field is declared here, but its accessors sit near the end of the class, after
     * boxareaActualFee. Member placement has no effect on access in Java.
     */
    private String inportareaFee;//提柜费用金额
    /**
     * Its getter and setter are the pair declared just after boxareaActualFee at the end of the
     * class. The value is text, like every other amount here.
     */
    private String returnboxareaFee;//返空费用金额
    /**
     * Because amounts are Strings, adding them with + concatenates: "12.5" + "3" yields "12.53".
     * Parse each value, for example with new BigDecimal(...), before summing, and turn the result
     * back into text before calling a setter.
     */
    private String commissionCosts;//佣金费用
    private String carrerId;//车队司机ID
    /**
     * The field has no initializer, so a new instance holds null rather than the default code
     * named beside it. A check written as "1".equals(getDelFlag()) treats null as not deleted,
     * while getDelFlag().equals("1") throws NullPointerException on a fresh object.
     */
    private String delFlag;//0是默认值，1是已经删除
    /**
     * Nothing here ties this flag to cheduiId or chedui. Setting the flag leaves them unchanged,
     * so callers that rely on the pairing must set both themselves.
     */
    private String chiFenlei;//1-箱单据 2跟货单据
    private String cheduiId;//车队ID， chiFenlei为1用这个
    private String chedui;
    /**
     * diaoduState, sijiState and feeState are three separate status strings, each changed only
     * through its own setter. None of them is reset when state changes.
     */
    private String diaoduState;
    private String sijiState;
    private String feeState;
    private String sourcesOrderId;
    /**
     * Only the ID text of the linked record is held, not the record object. Resolving the link
     * needs a separate lookup by this value.
     */
    private String relationMarketId;//箱单据可以关联报价、能关联后台市场报价ID
    private String zhutidanhao;//跟货单据主体单号
    /**
     * The three relation IDs here pair with plain user IDs further down: sendUserId, jiedanUserId
     * and lockUserId. The class keeps each pair as independent fields and never compares one
     * against the other.
     */
    private String sendUserRelationId;
    private String jiedanUserRelationId;//接单人关联
    private String lockUserRelationId;//今天主动锁定关联
    /**
     * jianTotal, tijiTotal and zhongTotal are stored values, not sums. No code here adds up jian,
     * tiji or zhong, so a total stays whatever was last set even after the per-item fields change.
     */
    private String jianTotal;
    private String tijiTotal;
    private String zhongTotal;
    /**
     * Links to other records are kept as bare ID strings: this field, parentsId, ordersId, oneDai
     * and receiptRelationOrderid. Following any of them needs the other record to be loaded
     * separately.
     */
    private String relationOrderid;//现有箱单据关联护货跟货（父单）
    private String createFromMarketUserid;//市场创建订单的userid
    /**
     * Only the user ID text is stored. The bean has no time field or logic of its own for this
     * lock, so clearing it here means calling setLockUserId(null).
     */
    private String lockUserId;//今天主动锁定，今天刷单用这个字段，刷单操作放锁定时间，解锁后删除数据
    /**
     * The bean property name comes from the accessor spelling getSendUserIgonreStatus. Any
     * mapping, column alias or JSON key that refers to it must use sendUserIgonreStatus exactly as
     * written; the same holds for the remarks field below.
     */
    private String sendUserIgonreStatus;//发货人屏蔽该单（1屏蔽 0未屏蔽）
    private String sendUserIgonreRemarks;//发货人屏蔽备注 为了取消单据用，以后备注
    /**
     * This flag is text, not a boolean. A fresh instance reports null, which matches neither of
     * the two codes in its comment, so a string comparison against either code returns false.
     */
    private String dantuo;//是否需要单托（1-需要，0-不需要）
    /**
     * Each role here has an ID field and a name field: salesmanId/salesman, operationId/operation,
     * customerServiceId/customerService, financeId/finance and dispatcherId/dispatcher. The two
     * halves are set separately and can disagree if only one setter is called.
     */
    private String salesmanId;
    private String operationId;
    private String customerServiceId;
    private String dispatcher;//调度
    private String dispatcherId;
    private String financeId;
    private String finance;
    private String salesman;
    private String operation;
    private String customerService;
    /**
     * This field is kept apart from jiedanRemarks. Changing the status does not clear or replace
     * the remark.
     */
    private String jiedanStatus;//接单选择状态
    private String jiedanRemarks;//接单备注（不接单时选择）
    /**
     * ignoreStatus, ignoreRemarks and ignoreUserId (declared near the end) are three separate
     * fields. Setting ignoreStatus does not record who did it unless setIgnoreUserId is also
     * called.
     */
    private String ignoreStatus;//忽略单据状态（1是忽略）
    private String ignoreRemarks;//忽略单据备注
    /**
     * The status is compared as text. A record whose status was never set returns null, which is
     * neither of the two listed codes.
     */
    private String cancelStatus;//取消单据状态（1是 0否）
    private String cancelRemarks;//取消备注
    private String importSysStatus;//是否需要导入用信息系统字段
    /**
     * jiedanUserId, jiedanUserName and jiedanUserFirm hold three attributes of one user as plain
     * copies of text. Nothing in this class keeps them in step with each other or with that user's
     * own record.
     */
    private String jiedanUserId;
    private String jiedanUserName;
    private String jiedanUserFirm;  //接单人公司
    /**
     * The send-user trio mirrors the jiedan trio above and is equally independent. A name set
     * without its ID, or the reverse, is accepted as is.
     */
    private String sendUserId;
    private String sendUserName;
    private String sendUserFirm;
    private String diaoduCompanyId;
    private String diaoduRelationUserId;
    private String sendUserMarstUserId; //货主前端通用订单ID
    private String sendUserMarstRelationUserId; //关联的货主市场信息ID
    private String relationCdMarketId; //工贸供应链关联的市场order表ID
    private String openHistory; //是否显示历史
    private String packingList; //装箱单
    /**
     * This field's accessors sit at the top of the method list, next to packingList, rather than
     * near the declaration.
     */
    private String  receiptRelationOrderid;

    /**
     * This field is distinct from carrerId. Both are plain text and are not checked for
     * consistency with each other.
     */
    private String carrerRelationUserId; //车队司机关联货主ID
    //----------------------------------
    private String orderField1;
    private String orderField2;
    private String orderField3;
    private String orderField4;
    private String orderField5;
    private String orderField6;
    private String orderField7;
    private String orderField8;
    private String orderField9;
    private String orderField10;
    /**
     * receiptTime and leadTime are two independent Date fields. No ordering between them is
     * enforced, so either can be earlier than the other or null.
     */
    private Date receiptTime; //实际放行条日期
    private Date leadTime; //提箱日期（预计码头提箱日期）
    private String packingRemarks; //装箱备注
    private String weituoRemarks; //委托备注
    /**
     * This ID is paired with startAreaName, but the name is not looked up from the ID here; both
     * must be set by the caller.
     */
    private String startAreaId;//超重用这个来区分
    private String startAreaName;
    //箱单业务撤销
    private String chiField1;
    private String chiField2;
    private String chiField3;
    private String chiField4;
    private String chiField5;
    private String chiField6;
    private String chiField7;
    private String chiField8;
    private String chiField9;
    private String chiField10;
    /**
     * This field is separate from chiStates at the end of the class. The two names differ by one
     * letter but share no storage.
     */
    private String chiState;//跟货单据
    private String card1;
    private String oneDai;//1代表了弃单的第二个父订单
    private String jiesuanZhang;
    private String weituoNo;//委托编号
    /**
     * This code is kept as text. A fresh instance reports null, which matches neither listed code,
     * so compare with the literal on the left of equals.
     */
    private String containerState;//货物箱型（1整箱、2 散货）
    /**
     * Several IDs here have a Zh-suffixed sibling: distributionOfIdZh, distributionTeamIdZh and
     * sendSingleIdZh. The suffixed and unsuffixed fields are stored separately, and setting one
     * does not fill the other.
     */
    private String distributionOfId;//外部调度分配到车队ID
    private String distributionOfIdZh;//外部安排调度给调度ID
    private String internalOrForeignMarks;//货主内部箱单据、外部箱单据（1内部 2外部）
    private String distributionTeamId;//分配到车队ID
    private String distributionTeamIdZh;//分配到车队（正航）
    /**
     * This field is separate from imports near the top of the class. The two are not kept equal by
     * any code here.
     */
    private String importOrExport;//进出口
    private String sendSingleId;//发货人接口使用(发单给叫车司机)
    private String sendSingleIdZh;//发货人接口使用(发单给叫车司机)
    /**
     * This flag is text, not a boolean, so a fresh instance reports null rather than any "not
     * printed" code.
     */
    private String isPrintBox;//1已打

    /**
     * Accessors are not in declaration order. This pair's field is declared near the end of the
     * field list, just after receiptRelationOrderid.
     */
    public String getCarrerRelationUserId() {
        return carrerRelationUserId;
    }
    public void setCarrerRelationUserId(String carrerRelationUserId) {
        this.carrerRelationUserId = carrerRelationUserId;
    }

    public String getPackingList() {
        return packingList;
    }
    public void setPackingList(String packingList) {
        this.packingList = packingList;
    }

    public String getReceiptRelationOrderid() {
        return receiptRelationOrderid;
    }
    public void setReceiptRelationOrderid(String receiptRelationOrderid) {
        this.receiptRelationOrderid = receiptRelationOrderid;
    }
    
    public String getOpenHistory() {
        return openHistory;
    }
    public void setOpenHistory(String openHistory) {
        this.openHistory = openHistory;
    }
    
    /**
     * The property name follows the accessor spelling, sendUserMarstRelationUserId. Any mapping
     * that refers to it, or to sendUserMarstUserId below, must match that spelling.
     */
    public String getSendUserMarstRelationUserId() {
        return sendUserMarstRelationUserId;
    }
    public void setSendUserMarstRelationUserId(String sendUserMarstRelationUserId) {
        this.sendUserMarstRelationUserId = sendUserMarstRelationUserId;
    }

    public String getSendUserMarstUserId() {
        return sendUserMarstUserId;
    }
    public void setSendUserMarstUserId(String sendUserMarstUserId) {
        this.sendUserMarstUserId = sendUserMarstUserId;
    }

    public String getRelationCdMarketId() {
        return relationCdMarketId;
    }
    public void setRelationCdMarketId(String relationCdMarketId) {
        this.relationCdMarketId = relationCdMarketId;
    }

    public String getDiaoduCompanyId() {
        return diaoduCompanyId;
    }
    public void setDiaoduCompanyId(String diaoduCompanyId) {
        this.diaoduCompanyId = diaoduCompanyId;
    }

    public String getDiaoduRelationUserId() {
        return diaoduRelationUserId;
    }
    public void setDiaoduRelationUserId(String diaoduRelationUserId) {
        this.diaoduRelationUserId = diaoduRelationUserId;
    }

    public String getRelationMarketId() {
        return relationMarketId;
    }
    public void setRelationMarketId(String relationMarketId) {
        this.relationMarketId = relationMarketId;
    }

    public String getZhutidanhao() {
        return zhutidanhao;
    }
    public void setZhutidanhao(String zhutidanhao) {
        this.zhutidanhao = zhutidanhao;
    }

    public String getSendUserRelationId() {
        return sendUserRelationId;
    }
    public void setSendUserRelationId(String sendUserRelationId) {
        this.sendUserRelationId = sendUserRelationId;
    }

    public String getJiedanUserRelationId() {
        return jiedanUserRelationId;
    }
    public void setJiedanUserRelationId(String jiedanUserRelationId) {
        this.jiedanUserRelationId = jiedanUserRelationId;
    }

    public String getLockUserRelationId() {
        return lockUserRelationId;
    }
    public void setLockUserRelationId(String lockUserRelationId) {
        this.lockUserRelationId = lockUserRelationId;
    }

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

    public String getRelationOrderid() {
        return relationOrderid;
    }
    public void setRelationOrderid(String relationOrderid) {
        this.relationOrderid = relationOrderid;
    }

    public String getCreateFromMarketUserid() {
        return createFromMarketUserid;
    }
    public void setCreateFromMarketUserid(String createFromMarketUserid) {
        this.createFromMarketUserid = createFromMarketUserid;
    }

    public String getLockUserId() {
        return lockUserId;
    }
    public void setLockUserId(String lockUserId) {
        this.lockUserId = lockUserId;
    }

    public String getSendUserIgonreStatus() {
        return sendUserIgonreStatus;
    }
    public void setSendUserIgonreStatus(String sendUserIgonreStatus) {
        this.sendUserIgonreStatus = sendUserIgonreStatus;
    }

    public String getSendUserIgonreRemarks() {
        return sendUserIgonreRemarks;
    }
    public void setSendUserIgonreRemarks(String sendUserIgonreRemarks) {
        this.sendUserIgonreRemarks = sendUserIgonreRemarks;
    }

    public String getDantuo() {
        return dantuo;
    }
    public void setDantuo(String dantuo) {
        this.dantuo = dantuo;
    }

    public String getSalesmanId() {
        return salesmanId;
    }
    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getOperationId() {
        return operationId;
    }
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getCustomerServiceId() {
        return customerServiceId;
    }
    public void setCustomerServiceId(String customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    /**
     * Do not confuse this with getDispatch further down, which reads the separate dispatch field.
     * getDispatcherId reads yet another field.
     */
    public String getDispatcher() {
        return dispatcher;
    }
    public void setDispatcher(String dispatcher) {
        this.dispatcher = dispatcher;
    }

    public String getDispatcherId() {
        return dispatcherId;
    }
    public void setDispatcherId(String dispatcherId) {
        this.dispatcherId = dispatcherId;
    }

    public String getFinanceId() {
        return financeId;
    }
    public void setFinanceId(String financeId) {
        this.financeId = financeId;
    }

    public String getFinance() {
        return finance;
    }
    public void setFinance(String finance) {
        this.finance = finance;
    }

    public String getSalesman() {
        return salesman;
    }
    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getOperation() {
        return operation;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getCustomerService() {
        return customerService;
    }
    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getJiedanStatus() {
        return jiedanStatus;
    }
    public void setJiedanStatus(String jiedanStatus) {
        this.jiedanStatus = jiedanStatus;
    }

    public String getJiedanRemarks() {
        return jiedanRemarks;
    }
    public void setJiedanRemarks(String jiedanRemarks) {
        this.jiedanRemarks = jiedanRemarks;
    }

    public String getIgnoreStatus() {
        return ignoreStatus;
    }
    public void setIgnoreStatus(String ignoreStatus) {
        this.ignoreStatus = ignoreStatus;
    }

    public String getIgnoreRemarks() {
        return ignoreRemarks;
    }
    public void setIgnoreRemarks(String ignoreRemarks) {
        this.ignoreRemarks = ignoreRemarks;
    }

    /**
     * This returns null on a record whose cancel status was never set, so write the comparison as
     * a literal followed by equals(getCancelStatus()) to avoid a NullPointerException.
     */
    public String getCancelStatus() {
        return cancelStatus;
    }
    public void setCancelStatus(String cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public String getCancelRemarks() {
        return cancelRemarks;
    }
    public void setCancelRemarks(String cancelRemarks) {
        this.cancelRemarks = cancelRemarks;
    }

    public String getImportSysStatus() {
        return importSysStatus;
    }
    public void setImportSysStatus(String importSysStatus) {
        this.importSysStatus = importSysStatus;
    }

    public String getJiedanUserId() {
        return jiedanUserId;
    }
    public void setJiedanUserId(String jiedanUserId) {
        this.jiedanUserId = jiedanUserId;
    }

    public String getJiedanUserName() {
        return jiedanUserName;
    }
    public void setJiedanUserName(String jiedanUserName) {
        this.jiedanUserName = jiedanUserName;
    }

    public String getJiedanUserFirm() {
        return jiedanUserFirm;
    }
    public void setJiedanUserFirm(String jiedanUserFirm) {
        this.jiedanUserFirm = jiedanUserFirm;
    }

    public String getSendUserId() {
        return sendUserId;
    }
    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }
    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserFirm() {
        return sendUserFirm;
    }
    public void setSendUserFirm(String sendUserFirm) {
        this.sendUserFirm = sendUserFirm;
    }

    /**
     * The id field is where this record's own identity is kept, but equals and hashCode are not
     * based on it. Match records by comparing getId() values, not by calling equals on the beans.
     */
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
	
    /**
     * ordersId and parentsId are set independently. The bean does not check that a child's
     * parentsId refers to another record's id or that the two differ.
     */
    public String getOrdersId() {
		return ordersId;
	}
	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}
    public String getParentsId() {
		return parentsId;
	}
	public void setParentsId(String parentsId) {
		this.parentsId = parentsId;
	}

	public String getUserFenlei() {
        return userFenlei;
    }
    public void setUserFenlei(String userFenlei) {
        this.userFenlei = userFenlei;
    }

    public String getCreateBy() {
        return createBy;
    }
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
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
     * This returns the same Date instance held in the field. Code that calls
     * getBtime().setTime(getBtime().getTime() + 86400000L) moves this record's value forward one
     * day in place, with no setter call.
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

    public String getCarrer() {
        return carrer;
    }
    public void setCarrer(String carrer) {
        this.carrer = carrer;
    }

    public String getCaContact() {
        return caContact;
    }
    public void setCaContact(String caContact) {
        this.caContact = caContact;
    }

    public String getCaPhone() {
        return caPhone;
    }
    public void setCaPhone(String caPhone) {
        this.caPhone = caPhone;
    }

    public String getAdvancePlan() {
        return advancePlan;
    }
    public void setAdvancePlan(String advancePlan) {
        this.advancePlan = advancePlan;
    }

    public String getAdvanceName() {
        return advanceName;
    }
    public void setAdvanceName(String advanceName) {
        this.advanceName = advanceName;
    }

    public String getAdvanceMobile() {
        return advanceMobile;
    }
    public void setAdvanceMobile(String advanceMobile) {
        this.advanceMobile = advanceMobile;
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

    /**
     * This reads dispatch, which is independent of dispatchId (whose accessors are further down)
     * and of dispatcher and dispatcherId.
     */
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

    /**
     * This reads imports only; importOrExport near the end of the class is a separate field with
     * its own accessors.
     */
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

    public String getShipName() {
        return shipName;
    }
    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipCompany() {
        return shipCompany;
    }
    public void setShipCompany(String shipCompany) {
        this.shipCompany = shipCompany;
    }

    public String getEvoyage() {
        return evoyage;
    }
    public void setEvoyage(String evoyage) {
        this.evoyage = evoyage;
    }

    /**
     * The lowercase i after get is what makes the Java Beans property name come out as iVoyage,
     * matching the field. A getter spelled getIVoyage would be introspected as property IVoyage,
     * because a name whose first two letters are uppercase is left as is.
     */
    public String getiVoyage() {
        return iVoyage;
    }
    public void setiVoyage(String iVoyage) {
        this.iVoyage = iVoyage;
    }

    public String getWharf() {
        return wharf;
    }
    public void setWharf(String wharf) {
        this.wharf = wharf;
    }

    public Date getBoxkDate() {
        return boxkDate;
    }
    public void setBoxkDate(Date boxkDate) {
        this.boxkDate = boxkDate;
    }

    public Date getBoxsDate() {
        return boxsDate;
    }
    public void setBoxsDate(Date boxsDate) {
        this.boxsDate = boxsDate;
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

    public Date getBoxLi() {
        return boxLi;
    }
    public void setBoxLi(Date boxLi) {
        this.boxLi = boxLi;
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

    public String getBoxVerif() {
        return boxVerif;
    }
    public void setBoxVerif(String boxVerif) {
        this.boxVerif = boxVerif;
    }

    /**
     * boxContact/boxPhone/boxAddress and bcontacts/biphone/address are two separate sets of
     * fields. Writing one set leaves the other as it was.
     */
    public String getBoxContact() {
        return boxContact;
    }
    public void setBoxContact(String boxContact) {
        this.boxContact = boxContact;
    }

    public String getBoxPhone() {
        return boxPhone;
    }
    public void setBoxPhone(String boxPhone) {
        this.boxPhone = boxPhone;
    }

    public String getBoxAddress() {
        return boxAddress;
    }
    public void setBoxAddress(String boxAddress) {
        this.boxAddress = boxAddress;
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

    /**
     * areaId, city and province are stored exactly as given. The class does not check that the
     * area belongs to the city or the city to the province.
     */
    public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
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

    /**
     * points is text, so a count must be parsed before it is compared. "10".compareTo("9") is
     * negative because strings compare character by character, and '1' sorts before '9'.
     */
    public String getPoints() {
        return points;
    }
    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * pointsZh is a separate field from points. Setting one leaves the other untouched.
     */
    public String getPointsZh() {
        return pointsZh;
    }
    public void setPointsZh(String pointsZh) {
        this.pointsZh = pointsZh;
    }

    public String getUrgent() {
        return urgent;
    }
    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }

    public String getOrdNotes() {
        return ordNotes;
    }
    public void setOrdNotes(String ordNotes) {
        this.ordNotes = ordNotes;
    }

    public String getCarNotes() {
        return carNotes;
    }
    public void setCarNotes(String carNotes) {
        this.carNotes = carNotes;
    }

    public String getUserLoginname() {
        return userLoginname;
    }
    public void setUserLoginname(String userLoginname) {
        this.userLoginname = userLoginname;
    }

    /**
     * This returns only the stored code. None of the stateN, statex or qtstate fields are
     * consulted or updated.
     */
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }

    public String getXianggui() {
        return xianggui;
    }
    public void setXianggui(String xianggui) {
        this.xianggui = xianggui;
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

    public String getCarId() {
        return carId;
    }
    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarname() {
        return carname;
    }
    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getSijiname() {
        return sijiname;
    }
    public void setSijiname(String sijiname) {
        this.sijiname = sijiname;
    }

    public String getState0() {
        return state0;
    }
    public void setState0(String state0) {
        this.state0 = state0;
    }

    public String getState1() {
        return state1;
    }
    public void setState1(String state1) {
        this.state1 = state1;
    }

    public String getState2() {
        return state2;
    }
    public void setState2(String state2) {
        this.state2 = state2;
    }

    public String getStatedd() {
        return statedd;
    }
    public void setStatedd(String statedd) {
        this.statedd = statedd;
    }

    public String getStatell() {
        return statell;
    }
    public void setStatell(String statell) {
        this.statell = statell;
    }

    public String getState3() {
        return state3;
    }
    public void setState3(String state3) {
        this.state3 = state3;
    }

    public String getState4() {
        return state4;
    }
    public void setState4(String state4) {
        this.state4 = state4;
    }

    public String getStatexf() {
        return statexf;
    }
    public void setStatexf(String statexf) {
        this.statexf = statexf;
    }

    public String getState5() {
        return state5;
    }
    public void setState5(String state5) {
        this.state5 = state5;
    }

    public String getState6() {
        return state6;
    }
    public void setState6(String state6) {
        this.state6 = state6;
    }

    public String getState7() {
        return state7;
    }
    public void setState7(String state7) {
        this.state7 = state7;
    }

    public String getState8() {
        return state8;
    }
    public void setState8(String state8) {
        this.state8 = state8;
    }

    public String getState9() {
        return state9;
    }
    public void setState9(String state9) {
        this.state9 = state9;
    }

    public String getStatex() {
        return statex;
    }
    public void setStatex(String statex) {
        this.statex = statex;
    }

    /**
     * The states field is declared right after sijiname near the top, but its accessors sit here
     * after statex. It is still unrelated to state and chiStates.
     */
    public String getStates() {
        return states;
    }
    public void setStates(String states) {
        this.states = states;
    }

    public String getStatest() {
        return statest;
    }
    public void setStatest(String statest) {
        this.statest = statest;
    }

    public String getStatenull() {
        return statenull;
    }
    public void setStatenull(String statenull) {
        this.statenull = statenull;
    }

    public String getQu() {
        return qu;
    }
    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getQtstate() {
        return qtstate;
    }
    public void setQtstate(String qtstate) {
        this.qtstate = qtstate;
    }

    public String getQtstate1() {
        return qtstate1;
    }
    public void setQtstate1(String qtstate1) {
        this.qtstate1 = qtstate1;
    }

    public String getQtstate2() {
        return qtstate2;
    }
    public void setQtstate2(String qtstate2) {
        this.qtstate2 = qtstate2;
    }

    public String getQtstate3() {
        return qtstate3;
    }
    public void setQtstate3(String qtstate3) {
        this.qtstate3 = qtstate3;
    }

    public String getQtstate4() {
        return qtstate4;
    }
    public void setQtstate4(String qtstate4) {
        this.qtstate4 = qtstate4;
    }

    public String getQtstate5() {
        return qtstate5;
    }
    public void setQtstate5(String qtstate5) {
        this.qtstate5 = qtstate5;
    }

    public String getQtstate6() {
        return qtstate6;
    }
    public void setQtstate6(String qtstate6) {
        this.qtstate6 = qtstate6;
    }

    public String getQtstate7() {
        return qtstate7;
    }
    public void setQtstate7(String qtstate7) {
        this.qtstate7 = qtstate7;
    }

    public String getQtstate8() {
        return qtstate8;
    }
    public void setQtstate8(String qtstate8) {
        this.qtstate8 = qtstate8;
    }

    /**
     * createDate is distinct from ctime and ztime. All three are separate Date fields with no
     * derivation between them.
     */
    public Date getCreateDate() {
        return createDate;
    }
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getChiType() {
        return chiType;
    }
    public void setChiType(String chiType) {
        this.chiType = chiType;
    }

    public Date getDaoludate() {
        return daoludate;
    }
    public void setDaoludate(Date daoludate) {
        this.daoludate = daoludate;
    }

    public String getClientId() {
        return clientId;
    }
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getWybh() {
        return wybh;
    }
    public void setWybh(String wybh) {
        this.wybh = wybh;
    }

    public String getBoxareaActual() {
        return boxareaActual;
    }
    public void setBoxareaActual(String boxareaActual) {
        this.boxareaActual = boxareaActual;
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

    public Date getStopDate() {
        return stopDate;
    }
    public void setStopDate(Date stopDate) {
        this.stopDate = stopDate;
    }

    public Date getDelDate() {
        return delDate;
    }
    public void setDelDate(Date delDate) {
        this.delDate = delDate;
    }

    /**
     * dispatchId is declared second in the field list but accessed here. Placement makes no
     * difference in Java.
     */
    public String getDispatchId() {
        return dispatchId;
    }
    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getSijiId() {
        return sijiId;
    }
    public void setSijiId(String sijiId) {
        this.sijiId = sijiId;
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
    /**
     * This is the code text only; its amount is read with getInportareaFee near the end of the
     * class.
     */
    public String getInportarea() {
		return inportarea;
	}
	public void setInportarea(String inportarea) {
		this.inportarea = inportarea;
	}
	public String getCommissionCosts() {
        return commissionCosts;
    }
    public void setCommissionCosts(String commissionCosts) {
        this.commissionCosts = commissionCosts;
    }

    public String getCarrerId() {
        return carrerId;
    }
    public void setCarrerId(String carrerId) {
        this.carrerId = carrerId;
    }

    /**
     * Soft-delete data travels as this text plus delDate, and neither accessor touches the other.
     * Marking a record deleted with a date needs both setters called.
     */
    public String getDelFlag() {
        return delFlag;
    }
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getChiFenlei() {
        return chiFenlei;
    }
    public void setChiFenlei(String chiFenlei) {
        this.chiFenlei = chiFenlei;
    }

    public String getCheduiId() {
        return cheduiId;
    }
    public void setCheduiId(String cheduiId) {
        this.cheduiId = cheduiId;
    }

    public String getChedui() {
        return chedui;
    }
    public void setChedui(String chedui) {
        this.chedui = chedui;
    }

    public String getDiaoduState() {
        return diaoduState;
    }
    public void setDiaoduState(String diaoduState) {
        this.diaoduState = diaoduState;
    }

    public String getSijiState() {
        return sijiState;
    }
    public void setSijiState(String sijiState) {
        this.sijiState = sijiState;
    }

    public String getFeeState() {
        return feeState;
    }
    public void setFeeState(String feeState) {
        this.feeState = feeState;
    }

    public String getSourcesOrderId() {
        return sourcesOrderId;
    }
    public void setSourcesOrderId(String sourcesOrderId) {
        this.sourcesOrderId = sourcesOrderId;
    }

    public String getStartAreaId() {
        return startAreaId;
    }
    public void setStartAreaId(String startAreaId) {
        this.startAreaId = startAreaId;
    }

    public String getStartAreaName() {
        return startAreaName;
    }
    public void setStartAreaName(String startAreaName) {
        this.startAreaName = startAreaName;
    }

    public Date getReceiptTime() {
        return receiptTime;
    }
    public void setReceiptTime(Date receiptTime) {
        this.receiptTime = receiptTime;
    }

    public Date getLeadTime() {
        return leadTime;
    }
    public void setLeadTime(Date leadTime) {
        this.leadTime = leadTime;
    }

    public String getPackingRemarks() {
        return packingRemarks;
    }
    public void setPackingRemarks(String packingRemarks) {
        this.packingRemarks = packingRemarks;
    }

    public String getWeituoRemarks() {
        return weituoRemarks;
    }
    public void setWeituoRemarks(String weituoRemarks) {
        this.weituoRemarks = weituoRemarks;
    }

    public String getOrderField1() {
        return orderField1;
    }
    public void setOrderField1(String orderField1) {
        this.orderField1 = orderField1;
    }

    public String getOrderField2() {
        return orderField2;
    }
    public void setOrderField2(String orderField2) {
        this.orderField2 = orderField2;
    }

    public String getOrderField3() {
        return orderField3;
    }
    public void setOrderField3(String orderField3) {
        this.orderField3 = orderField3;
    }

    public String getOrderField4() {
        return orderField4;
    }
    public void setOrderField4(String orderField4) {
        this.orderField4 = orderField4;
    }

    public String getOrderField5() {
        return orderField5;
    }
    public void setOrderField5(String orderField5) {
        this.orderField5 = orderField5;
    }

    public String getOrderField6() {
        return orderField6;
    }
    public void setOrderField6(String orderField6) {
        this.orderField6 = orderField6;
    }

    public String getOrderField7() {
        return orderField7;
    }
    public void setOrderField7(String orderField7) {
        this.orderField7 = orderField7;
    }

    public String getOrderField8() {
        return orderField8;
    }
    public void setOrderField8(String orderField8) {
        this.orderField8 = orderField8;
    }

    public String getOrderField9() {
        return orderField9;
    }
    public void setOrderField9(String orderField9) {
        this.orderField9 = orderField9;
    }

    public String getOrderField10() {
        return orderField10;
    }
    public void setOrderField10(String orderField10) {
        this.orderField10 = orderField10;
    }

    /**
     * This reads chiState only; chiStates has its own accessor pair near the end of the class.
     */
    public String getChiState() {
        return chiState;
    }
    public void setChiState(String chiState) {
        this.chiState = chiState;
    }

    public String getChiField1() {
        return chiField1;
    }
    public void setChiField1(String chiField1) {
        this.chiField1 = chiField1;
    }

    public String getChiField2() {
        return chiField2;
    }
    public void setChiField2(String chiField2) {
        this.chiField2 = chiField2;
    }

    public String getChiField3() {
        return chiField3;
    }
    public void setChiField3(String chiField3) {
        this.chiField3 = chiField3;
    }

    public String getChiField4() {
        return chiField4;
    }
    public void setChiField4(String chiField4) {
        this.chiField4 = chiField4;
    }

    public String getChiField5() {
        return chiField5;
    }
    public void setChiField5(String chiField5) {
        this.chiField5 = chiField5;
    }

    public String getChiField6() {
        return chiField6;
    }
    public void setChiField6(String chiField6) {
        this.chiField6 = chiField6;
    }

    public String getChiField7() {
        return chiField7;
    }
    public void setChiField7(String chiField7) {
        this.chiField7 = chiField7;
    }

    public String getChiField8() {
        return chiField8;
    }
    public void setChiField8(String chiField8) {
        this.chiField8 = chiField8;
    }

    public String getChiField9() {
        return chiField9;
    }
    public void setChiField9(String chiField9) {
        this.chiField9 = chiField9;
    }

    public String getChiField10() {
        return chiField10;
    }
    public void setChiField10(String chiField10) {
        this.chiField10 = chiField10;
    }

    public String getCard1() {
        return card1;
    }
    public void setCard1(String card1) {
        this.card1 = card1;
    }

    public String getOneDai() {
        return oneDai;
    }
    public void setOneDai(String oneDai) {
        this.oneDai = oneDai;
    }

    public String getJiesuanZhang() {
        return jiesuanZhang;
    }
    public void setJiesuanZhang(String jiesuanZhang) {
        this.jiesuanZhang = jiesuanZhang;
    }

    public String getWeituoNo() {
        return weituoNo;
    }
    public void setWeituoNo(String weituoNo) {
        this.weituoNo = weituoNo;
    }

    public String getContainerState() {
        return containerState;
    }
    public void setContainerState(String containerState) {
        this.containerState = containerState;
    }

    public String getDistributionOfId() {
        return distributionOfId;
    }
    public void setDistributionOfId(String distributionOfId) {
        this.distributionOfId = distributionOfId;
    }

    public String getDistributionOfIdZh() {
        return distributionOfIdZh;
    }
    public void setDistributionOfIdZh(String distributionOfIdZh) {
        this.distributionOfIdZh = distributionOfIdZh;
    }

    public String getInternalOrForeignMarks() {
        return internalOrForeignMarks;
    }
    public void setInternalOrForeignMarks(String internalOrForeignMarks) {
        this.internalOrForeignMarks = internalOrForeignMarks;
    }

    public String getImportOrExport() {
        return importOrExport;
    }
    public void setImportOrExport(String importOrExport) {
        this.importOrExport = importOrExport;
    }

    public String getDistributionTeamId() {
        return distributionTeamId;
    }
    public void setDistributionTeamId(String distributionTeamId) {
        this.distributionTeamId = distributionTeamId;
    }

    public String getDistributionTeamIdZh() {
        return distributionTeamIdZh;
    }
    public void setDistributionTeamIdZh(String distributionTeamIdZh) {
        this.distributionTeamIdZh = distributionTeamIdZh;
    }

    public String getSendSingleId() {
        return sendSingleId;
    }
    public void setSendSingleId(String sendSingleId) {
        this.sendSingleId = sendSingleId;
    }

    public String getSendSingleIdZh() {
        return sendSingleIdZh;
    }
    public void setSendSingleIdZh(String sendSingleIdZh) {
        this.sendSingleIdZh = sendSingleIdZh;
    }

    /**
     * Because the field is a String, the getter takes the get prefix and the Java Beans property
     * is named isPrintBox. The is prefix only marks a getter for boolean properties, so
     * introspection exposes no property named printBox.
     */
    public String getIsPrintBox() {
        return isPrintBox;
    }

    public void setIsPrintBox(String isPrintBox) {
        this.isPrintBox = isPrintBox;
    }

    /**
     * This returns a String, not a Date, unlike the other time fields. Any time stored here is
     * text in whatever format the caller passed to the setter.
     */
    public String getLoadingAndUnloadingTime() {
        return loadingAndUnloadingTime;
    }

    public void setLoadingAndUnloadingTime(String loadingAndUnloadingTime) {
        this.loadingAndUnloadingTime = loadingAndUnloadingTime;
    }

    /**
     * The field is declared after its accessors. Java lets methods use a field declared later in
     * the class body, so this placement is valid and the field still starts null.
     */
    private String loadingAndUnloadingTime;
    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
    private String agentId; //代理商

    /**
     * The property name is isAgreement because the getter returns String and uses the get prefix.
     * An is-prefixed method would only be picked up as a getter if it returned boolean.
     */
    public String getIsAgreement() {
        return isAgreement;
    }

    public void setIsAgreement(String isAgreement) {
        this.isAgreement = isAgreement;
    }
    private String isAgreement;//是否按公司费用

    /**
     * This is the amount partner of boxareaActual. Both are text, and neither is derived from the
     * other.
     */
    public String getBoxareaActualFee() {
        return boxareaActualFee;
    }

    public void setBoxareaActualFee(String boxareaActualFee) {
        this.boxareaActualFee = boxareaActualFee;
    }
    /**
     * This reads the field declared next to inportarea near the top of the class, and it is the
     * only getter for that field.
     */
    public String getInportareaFee() {
    	return inportareaFee;
    }
    public void setInportareaFee(String inportareaFee) {
    	this.inportareaFee =inportareaFee;
    }

	private String  boxareaActualFee;  //箱单申请返空费用
    public String getReturnboxareaFee() {
		return returnboxareaFee;
	}

	public void setReturnboxareaFee(String returnboxareaFee) {
		this.returnboxareaFee = returnboxareaFee;
	}
    /**
     * Like the other fee fields this is text. Nothing here computes it from other fields, so the
     * caller that sets it supplies the final value.
     */
    public String getChaozhongFee() {
        return chaozhongFee;
    }
    public void setChaozhongFee(String chaozhongFee) {
        this.chaozhongFee = chaozhongFee;
    }
    private String chaozhongFee; //超重费用  （主表加字段：差价）
    
    
    /**
     * To total daishiFee, guoyeFee, guoshiFee and chaozhongFee, parse each value first. A
     * never-set fee returns null, and new BigDecimal(null) throws NullPointerException, so treat
     * null as zero before adding.
     */
    public String getDaishiFee() {
        return daishiFee;
    }
    public void setDaishiFee(String daishiFee) {
        this.daishiFee = daishiFee;
    }
    private String daishiFee; //代缴费用
    public String getGuoyeFee() {
        return guoyeFee;
    }
    public void setGuoyeFee(String guoyeFee) {
        this.guoyeFee = guoyeFee;
    }
    private String guoyeFee; //过夜费用
    /**
     * guoshi is the type code paired with guoshiFee. The two are set separately, and the fee is
     * not derived from the type.
     */
    public String getGuoshi() {
        return guoshi;
    }
    public void setGuoshi(String guoshi) {
        this.guoshi = guoshi;
    }
    private String guoshi; //过境类型
    public String getGuoshiFee() {
        return guoshiFee;
    }
    public void setGuoshiFee(String guoshiFee) {
        this.guoshiFee = guoshiFee;
    }
    private String guoshiFee; //过境费用



    public String getYgtNumber() {
        return ygtNumber;
    }
    public void setYgtNumber(String ygtNumber) {
        this.ygtNumber = ygtNumber;
    }
    private String ygtNumber;  //云顾托单号

    /**
     * This field is separate from sourcesOrderId. The class does not check that a source type
     * accompanies a source order ID.
     */
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
    private String sourceType;//订单来源 1市场 2管理平台

    /**
     * chiStates and chiState are different fields despite the near-identical names. Each has its
     * own accessor pair and starts null.
     */
    public String getChiStates() {
        return chiStates;
    }
    public void setChiStates(String chiStates) {
        this.chiStates = chiStates;
    }
    private String chiStates;  //判断单据是否已出箱型

    /**
     * This is stored apart from ignoreStatus and ignoreRemarks. Neither setter fills the others,
     * so recording who ignored a record needs this setter called as well.
     */
    public String getIgnoreUserId() {
        return ignoreUserId;
    }

    public void setIgnoreUserId(String ignoreUserId) {
        this.ignoreUserId = ignoreUserId;
    }
    private String ignoreUserId;//忽略人


    public String getMarketChi() {
        return marketChi;
    }

    public void setMarketChi(String marketChi) {
        this.marketChi = marketChi;
    }

    /**
     * This is the last field of the class and, like the others, has no initializer. A fresh bean
     * reports null here until setMarketChi runs, and null matches neither value in the comment.
     */
    private String marketChi;//1不是市场，其他市场看订单
}
