/*
 * Holds one transport order as a flat, serializable set of String and Date fields: customer and
 * carrier contacts, vessel and port dates, container details, progress and settlement flags,
 * receivable and payable fee amounts with their fee-item ids, and two nested lists. Nearly every
 * member is a getter or setter that touches one field, with no validation or conversion. Four
 * getters derive their result: three choose between a raw field and its "Sub" companion depending
 * on whether the raw one is empty, and the working-time getter prefers formatting the Date ztime
 * over stored text. Because these read only the final field values, the order of setter calls does
 * not matter. toString prints a fixed subset for logging.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null and stays null
 * until its setter runs, and callers must handle null from any getter. Because the class is
 * Serializable, every field value must also be serializable at runtime. String and Date are, but
 * the lists assigned to ordersFlowList and fdVoList, and their OrdersFlow and FdVo elements, must
 * be too, or writing the object throws NotSerializableException. equals and hashCode are not
 * overridden, so two instances with the same id are still distinct keys in sets and maps.
 */
public class OrdersVo implements Serializable {

	/**
	 * Fixed so that adding or removing fields does not change the stream version. Changing this
	 * number makes previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * id, ordersId and parentsId are independent strings, and nothing in this class derives one
	 * from another. id is the first value toString prints.
	 */
	private String id;
	private String ordersId;
	private String parentsId;

	/**
	 * 用户类型订单  0  1  2
	 */
	private String userFenlei;
	/**
	 * 用户类别  尾部绑定id
	 */
	private String userFenleiWei;
	/**
	 * 用户类别  承运单位id
	 */
	private String userFenleiCheng;
	/**
	 * 创建者
	 */
	private String createBy;
	/**
	 * 到站
	 */
	private String number;
	/**
	 * 到站id
	 */
	private String bnumber;
	/**
	 * 提货时间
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
	 * 客户联系电话
	 */
	private String cphone;
	/**
	 * 承运单位
	 */
	private String carrer;
	/**
	 * 承运联系人
	 */
	private String caContact;
	/**
	 * 承运联系电话
	 */
	private String caPhone;
	/**
	 * 照片
	 */
	private String zhaopian;
	/**
	 * 开票方
	 */
	private String kaipiao;
	/**
	 * 账期
	 */
	private String zhangqi;
	/**
	 * 安排人
	 */
	private String dispatch;
	/**
	 * 开单人
	 */
	private String drawer;
	/**
	 * 起运地
	 */
	private String tnumber;
	/**
	 * 主提单号
	 */
	private String zhutidanhao;
	/**
	 * 进口/出口
	 */
	private String imports;
	/**
	 * 资料收集时间
	 */
	private Date ctime;
	/**
	 * 船名
	 */
	private String shipName;
	/**
	 * 船公司
	 */
	private String shipCompany;
	/**
	 * 英航次
	 */
	private String evoyage;

	/**
	 * Its accessors are named getiVoyage and setiVoyage with a lowercase i, which JavaBeans
	 * introspection maps to the property iVoyage. Renaming them to getIVoyage would change the
	 * derived property name to IVoyage for any tool that binds through accessors.
	 */
	private String iVoyage;
	/**
	 * 码头
	 */
	private String wharf;
	/**
	 * 截重柜日
	 */
	private Date boxkDate;
	/**
	 * 开舱日
	 */
	private Date boxsDate;
	/**
	 * 预计到货时间
	 */
	private Date yarrival;
	/**
	 * 实际到货时间
	 */
	private Date sarrival;
	/**
	 * 预计离港时间
	 */
	private Date yligang;
	/**
	 * 实际离港时间
	 */
	private Date sligang;
	/**
	 * 清关日期
	 */
	private Date clearance;
	/**
	 * 截单时间
	 */
	private Date intercepting;
	/**
	 * 船代
	 */
	private String ship;
	/**
	 * 目的地
	 */
	private String destination;
	/**
	 * 中途港口
	 */
	private String transit;
	/**
	 * 卸货港
	 */
	private String unloading;
	/**
	 * 要求返柜日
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
	 * 验箱
	 */
	private String boxVerif;
	/**
	 * 提柜地址联系人
	 */
	private String boxContact;
	/**
	 * 提柜联系电话
	 */
	private String boxPhone;
	/**
	 * 制定地址
	 */
	private String boxAddress;
	//省份
	private String province;
	//城市
	private String city;
	//区
	private String qu;
	/**
	 * 地区id
	 */
	private String areaId;
	/**
	 * 做箱时间
	 */
	private Date ztime;
	/**
	 * 提柜地区
	 */
	private String boxarea;
	/**
	 * 联系人
	 */
	private String bcontacts;
	/**
	 * 电话
	 */
	private String biphone;
	/**
	 * 其他地址信息
	 */
	private String address;
	/**
	 * 分点派送
	 */
	private String points;
	/**
	 * 0是普通单  1是紧急单
	 */
	private String urgent;
	/**
	 * 订单备注
	 */
	private String ordNotes;
	/**
	 * 用车备注
	 */
	private String carNotes;
	/**
	 * 业务员登录账号
	 */
	private String userLoginName;
	/**
	 * 箱柜
	 */
	private String xianggui;
	/**
	 * 数量
	 */
	private String shuliang;
	/**
	 * 件;
	 */
	private String jian;
	/**
	 * 体积
	 */
	private String tiji;
	/**
	 * 重
	 */
	private String zhong;
	/**
	 * 件数合计
	 */
	private String jianTotal;
	/**
	 * 方数合计
	 */
	private String tijiTotal;
	/**
	 * 重量合计
	 */
	private String zhongTotal;
	/**
	 * 运费
	 */
	private String yunfei;
	/**
	 * 备注
	 */
	private String beizhu;
	/**
	 * 调度备注
	 */
	private String diaoduremark;
	//车辆
	private String carName;
	//司机
	private String sijiName;
	/**
	 * 位置
	 */
	private String state;

	/**
	 * 车辆信息
	 */
	private String state0;
	/**
	 * 出发时间
	 */
	private String state1;
	/**
	 * 到达到达时间     
	 */
	private String statedd;
	/**
	 * 超重
	 */
	private String statell;
	/**
	 * 滞港费
	 */
	private String state2;
	/**
	 * 产生费用
	 */
	private String state3;
	/**
	 * 费用状态
	 */
	private String state4;
	/**
	 * 修理费
	 */
	private String statexf;
	/**
	 * 财务是否修改
	 */
	private String state5;
	/**
	 * 其他信息
	 */
	private String state6;
	/**
	 * 异常了
	 */
	private String state7;
	/**
	 * 不接受订单
	 */
	private String state8;
	/**
	 * 接受订单
	 */
	private String state9;
	/**
	 * 新车方
	 */
	private String statex;
	/**
	 * 是否收款
	 */
	private String states;
	/**
	 * 是否已结款
	 */
	private String statest;
	/**
	 * 空
	 */
	private String statenull;
	/**
	 * 1是提柜完成
	 */
	private String qtstate;
	/**
	 * 2是重柜完成
	 */
	private String qtstate1;
	/**
	 * 3是卸货完成
	 */
	private String qtstate2;
	/**
	 * 4是结算完成
	 */
	private String qtstate3;
	/**
	 * 5是还柜
	 */
	private String qtstate4;
	/**
	 * 6是打印磅单的标识
	 */
	private String qtstate5;
	/**
	 * 7 是押给通费用的标识
	 */
	private String qtstate6;
	/**
	 * 8 没有提柜
	 */
	private String qtstate7;
	/**
	 * 9 做箱箱好的
	 */
	private String qtstate8;
	/**
	 * Like every Date field here, createDate, updateDate and daoludate are stored and returned by
	 * reference. Setters keep the caller's object and getters hand back that same object, so
	 * mutating a Date after setting or getting it also changes this order's value.
	 */
	private Date createDate;
	private Date updateDate;
	private Date daoludate;
	/**
	 * 客户表id
	 */
	private String clientId;
	/**
	 * 删除标记
	 */
	private String delFlag;
	/**
	 * 业务编号
	 */
	private String wybh;
	/**
	 * 实际提柜的地方
	 */
	private String boxareaActual;
	/**
	 * 重量
	 */
	private String zhongzhi;
	/**
	 * 重量原因
	 */
	private String zyuanyin;
	/**
	 * 停运时间
	 */
	private Date stopDate;
	/**
	 * 删除时间
	 */
	private Date delDate;
	/**
	 * 车队id
	 */
	private String dispatchId;
	/**
	 * 司机id
	 */
	private String sijiId;
	/**
	 * 审核时柜区
	 */
	private String shenheboxarea;
	/**
	 * 回柜区
	 */
	private String returnboxarea;
	/**
	 * 进港区
	 */
	private String inportarea;
	/**
	 * 制单人
	 */
	private String createUserName;
	/**
	 * 签收区
	 */
	private String areaName;
	/**
	 * orderField1 to orderField10 are untyped String slots with plain accessors. Only orderField3
	 * is printed by toString, so values placed in the other nine never appear in log output.
	 */
	private String orderField1;
	private String orderField2;
	/**
	 * 确保和采销客户需求时间-客户确认
	 */
	private String orderField3;
	private String orderField4;
	private String orderField5;
	private String orderField6;
	private String orderField7;
	private String orderField8;
	private String orderField9;
	private String orderField10;
	/**
	 * 装卸货时长
	 */
	private String loadingAndUnloadingTime;
	/**
	 * 委托备注
	 */
	private String weituoRemarks;

	/**
	 * 该单的额外费用
	 */
	private String orderCount;

	/**
	 * 是否是一订多车 YC Y是1  N是0
	 */
	private String isQuery;

	/**
	 * 是否结款
	 */
	private String isClearCost;

	//箱柜参数
	private String boxNumStatus;
	/**
	 * sealStatus and boxNumStatus sit beside seal and boxNum, but no code here updates them
	 * together. Setting a new boxNum leaves boxNumStatus as it was.
	 */
	private String sealStatus;
	/**
	 * card1 has plain accessors and is printed by toString right after sealStatus.
	 */
	private String card1;


	/**
	 * Held as a single String. This class never splits, counts or checks the ids inside it, so its
	 * format is whatever the code filling it uses.
	 */
	private String pinguiIds;
	/********************************费用扩展**********************************/
	/**
	 * 业务员
	 */
	private String salesman;
	/**
	 * 操作人
	 */
	private String operation;
	/**
	 * 客服
	 */
	private String customerService;
	/**
	 * 其他人
	 */
	private String others;


	/********************************费用扩展end**********************************/
	/**
	 * 转单原始单号
	 */
	private String sourcesOrderId;


	/**
	 * feeState, diaoduState and sijiState accept any text, including null. No set of allowed
	 * values is enforced here, and no method moves an order from one of these states to another.
	 */
	private String feeState;

	private String diaoduState;

	private String sijiState;
	//是否报价
	private String isAgreement;

	//绑定人的id
	private String carrerRelationUserId;

	/**********封装data**********/

	/**
	 * 拆柜地点 --- 查询封装
	 */
	private String inPortWorkNo;

	public String getCard1() {
		return card1;
	}

	public void setCard1(String card1) {
		this.card1 = card1;
	}

	/**
	 * Returns the raw points value. getPointsZh also looks at this field, but only pointsZh
	 * decides what that getter returns.
	 */
	public String getPoints() {
		return points;
	}

	public String getCarrerRelationUserId() {
		return carrerRelationUserId;
	}

	public void setCarrerRelationUserId(String carrerRelationUserId) {
		this.carrerRelationUserId = carrerRelationUserId;
	}

	/**
	 * areaDistance and runningTime are kept as text, so no unit handling or numeric parsing
	 * happens here. Any arithmetic on them needs conversion by the caller, which must cope with
	 * null and non-numeric input.
	 */
	private String areaDistance;

	/**
	 * 路程运行时间
	 */
	private String runningTime;

	/**
	 * 是否显示箱柜详情
	 */
	private String isShowboxdetail;

	/**
	 * 箱柜价格
	 */
	private String xiangguiCount;


	/**
	 * boxParam has plain accessors and is not included in toString output.
	 */
	private String boxParam;

	/**
	 * Returns the raw text. A caller deciding whether to show box details must handle null, which
	 * is the value until setIsShowboxdetail runs.
	 */
	public String getIsShowboxdetail() {
		return isShowboxdetail;
	}

	public void setIsShowboxdetail(String isShowboxdetail) {
		this.isShowboxdetail = isShowboxdetail;
	}

	public String getXiangguiCount() {
		return xiangguiCount;
	}

	public void setXiangguiCount(String xiangguiCount) {
		this.xiangguiCount = xiangguiCount;
	}

	public String getUserFenleiCheng() {
		return userFenleiCheng;
	}

	public void setUserFenleiCheng(String userFenleiCheng) {
		this.userFenleiCheng = userFenleiCheng;
	}

	public String getUserFenleiWei() {
		return userFenleiWei;
	}

	public void setUserFenleiWei(String userFenleiWei) {
		this.userFenleiWei = userFenleiWei;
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

	public String getOthers() {
		return others;
	}

	public void setOthers(String others) {
		this.others = others;
	}

	/**
	 * The othersId field these accessors use is declared further down, beside inoutstatus and
	 * sourceType.
	 */
	public String getOthersId() {
		return othersId;
	}

	public void setOthersId(String othersId) {
		this.othersId = othersId;
	}

	public String getZhutidanhao() {
		return zhutidanhao;
	}

	public void setZhutidanhao(String zhutidanhao) {
		this.zhutidanhao = zhutidanhao;
	}

	/**
	 * isClearCost is returned as stored, with no conversion to a boolean. Comparisons must match
	 * the exact text, and the value is null when never set.
	 */
	public String getIsClearCost() {
		return isClearCost;
	}

	public void setIsClearCost(String isClearCost) {
		this.isClearCost = isClearCost;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getInoutstatus() {
		return inoutstatus;
	}

	public void setInoutstatus(String inoutstatus) {
		this.inoutstatus = inoutstatus;
	}

	/**
	 * matou and cometime have plain accessors and neither appears in toString. cometime is a Date
	 * and is kept by reference like the other Date fields.
	 */
	private String matou;

	private Date cometime;


	public String getMatou() {
		return matou;
	}

	public void setMatou(String matou) {
		this.matou = matou;
	}

	public Date getCometime() {
		return cometime;
	}

	public void setCometime(Date cometime) {
		this.cometime = cometime;
	}

	/**
	 * Returns the stored flag text unchanged. Callers testing it must compare against the exact
	 * strings used by whoever filled the object, and must allow for null.
	 */
	public String getIsQuery() {
		return isQuery;
	}

	public void setIsQuery(String isQuery) {
		this.isQuery = isQuery;
	}

	/**
	 * Returns costFormUrlSub only when costFormUrl holds text; otherwise it returns costFormUrl
	 * itself, so null stays null. For example, costFormUrl "a" with costFormUrlSub "b" gives "b",
	 * while costFormUrl null gives null even if costFormUrlSub is "b". A value set through
	 * setCostFormUrlSub is therefore visible only while costFormUrl is non-empty.
	 */
	public String getCostFormUrlSub() {
		if (!TextUtils.isEmpty(costFormUrl))
			return costFormUrlSub;
		else
			return costFormUrl;
	}

	/**
	 * Applies the same rule as getCostFormUrlSub to packingList and packingListSub. packingListSub
	 * comes back only when packingList is non-empty, so with packingList null the result is null
	 * even if packingListSub has been set.
	 */
	public String getPackingListSub() {
		if (!TextUtils.isEmpty(packingList))
		return packingListSub;
		else
			return packingList;
	}

	/**
	 * Stores only packingListSub. Whether getPackingListSub returns it depends on packingList,
	 * which is set separately through setPackingList.
	 */
	public void setPackingListSub(String packingListSub) {
		this.packingListSub = packingListSub;
	}

	/**
	 * The companion value read by getPackingListSub. No getter returns it unconditionally.
	 */
	private String packingListSub;

	/**
	 * inoutstatus, sourceType and othersId are declared here, but their accessors appear earlier
	 * in the class. None of the three is printed by toString.
	 */
	private String inoutstatus;
	private String sourceType;
	private String othersId;




	/**
	 * Stores costFormUrlSub. getCostFormUrlSub returns it only while costFormUrl is non-empty.
	 */
	public void setCostFormUrlSub(String costFormUrlSub) {
		this.costFormUrlSub = costFormUrlSub;
	}

	/**
	 * 费用单地址url
	 */
	private String costFormUrl;

	/**
	 * Has no unconditional getter. Its only read is the conditional one in getCostFormUrlSub.
	 */
	private String costFormUrlSub;

	/**
	 * 装箱单url
	 */
	private String packingList;


	/**
	 * Returns the raw value unchanged. Unlike getCostFormUrlSub, it never substitutes the
	 * companion field.
	 */
	public String getCostFormUrl() {
		return costFormUrl;
	}

	public void setCostFormUrl(String costFormUrl) {
		this.costFormUrl = costFormUrl;
	}

	/**
	 * packingList is printed by toString; packingListSub is not.
	 */
	public String getPackingList() {
		return packingList;
	}

	public void setPackingList(String packingList) {
		this.packingList = packingList;
	}

	/**
	 * 图片集合
	 */
	private String clpOriginInfo;

	/* 封单 */
	private String openHistory;

	public String getClpOriginInfo() {
		return clpOriginInfo;
	}

	public void setClpOriginInfo(String clpOriginInfo) {
		this.clpOriginInfo = clpOriginInfo;
	}

	public String getOpenHistory() {
		return openHistory;
	}

	public void setOpenHistory(String openHistory) {
		this.openHistory = openHistory;
	}

	/**
	 * 条码费
	 */
	private String tiaomaFee;

	public String getTiaomaFee() {
		return tiaomaFee;
	}

	public void setTiaomaFee(String tiaomaFee) {
		this.tiaomaFee = tiaomaFee;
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
	 * 业务员
	 */
	private String salesmanId;
	/**
	 * 操作人
	 */
	private String operationId;
	/**
	 * 客服
	 */
	private String customerServiceId;

	/**
	 * dispatcher and dispatcherId are set independently, so nothing keeps a name and its id
	 * consistent. The same holds for finance and financeId, salesman and salesmanId, operation and
	 * operationId, and customerService and customerServiceId.
	 */
	private String dispatcher;
	private String dispatcherId;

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

	/**
	 * Neither financeId nor finance is printed by toString.
	 */
	private String financeId;

	private String finance;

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

	public String getBoxEnclosureUrl() {
		return boxEnclosureUrl;
	}

	public void setBoxEnclosureUrl(String boxEnclosureUrl) {
		this.boxEnclosureUrl = boxEnclosureUrl;
	}

	/**
	 * boxEnclosureUrl has plain accessors and no Sub companion, so it is always returned exactly
	 * as stored.
	 */
	private String boxEnclosureUrl;

	public String getClpInfo() {
		return clpInfo;
	}

	public void setClpInfo(String clpInfo) {
		this.clpInfo = clpInfo;
	}

	/**
	 * 放行文件原图缓存地址
	 */
	private String clpInfo;

	/**
	 * Uses the same selection as getCostFormUrlSub with the test written the other way round. When
	 * boxNumUrl is null or empty, that value itself is returned; otherwise boxNumUrlSub is
	 * returned. For example, boxNumUrl "a" with boxNumUrlSub null gives null, so a non-empty raw
	 * value does not guarantee a non-null result.
	 */
	public String getBoxNumUrlSub() {
		if (TextUtils.isEmpty(boxNumUrl))
			return boxNumUrl;
		else
			return boxNumUrlSub;
	}

	public void setBoxNumUrlSub(String boxNumUrlSub) {
		this.boxNumUrlSub = boxNumUrlSub;
	}

	public String getBoxNumUrl() {
		return boxNumUrl;
	}

	/**
	 * Changing boxNumUrl can switch getBoxNumUrlSub between returning this raw value and returning
	 * boxNumUrlSub. Both fields must hold their final values before the Sub getter is read.
	 */
	public void setBoxNumUrl(String boxNumUrl) {
		this.boxNumUrl = boxNumUrl;
	}

	public String getPreEntryTime() {
		return preEntryTime;
	}

	public void setPreEntryTime(String preEntryTime) {
		this.preEntryTime = preEntryTime;
	}

	/**
	 * Like arrivalTime, ygtSuitcaseTime, suitcaseTime and customerSuitcases, preEntryTime is a
	 * String rather than a Date. No date parsing or formatting is applied to it here.
	 */
	private String preEntryTime;

	/**
	 * 叫板集装箱
	 */
	private String boxNumUrl;
	/**
	 * Read only through the conditional getBoxNumUrlSub.
	 */
	private String boxNumUrlSub;

	/**
	 * 叫板集装箱
	 */
	private String ygtSuitcaseTime;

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

	/**
	 * 预计到达时间
	 */
	private String arrivalTime;
	/**
	 * 地址信息
	 */
	private String dzkaInfo;

	public String getDzkaInfo() {
		return dzkaInfo;
	}

	public void setDzkaInfo(String dzkaInfo) {
		this.dzkaInfo = dzkaInfo;
	}

	public String getYgtInfo() {
		return ygtInfo;
	}

	public void setYgtInfo(String ygtInfo) {
		this.ygtInfo = ygtInfo;
	}

	/**
	 * 拒绝进港图片信息
	 */
	private String ygtInfo;

	public String getPinguiIds() {
		return pinguiIds;
	}

	public void setPinguiIds(String pinguiIds) {
		this.pinguiIds = pinguiIds;
	}

	public String getDiaoduremark() {
		return diaoduremark;
	}

	public void setDiaoduremark(String diaoduremark) {
		this.diaoduremark = diaoduremark;
	}

	/**
	 * 运单号
	 */
	private String workNumber;

	/**
	 * Neither workNumber nor returnDate is printed by toString, so log output does not show them
	 * even when they are set.
	 */
	public void setWorkNumber(String workNumber) {
		this.workNumber = workNumber;
	}

	public void setReturnDate(Date returnDate) {
		this.returnDate = returnDate;
	}

	/**
	 * 发货日期
	 */
	private Date returnDate;


	/**
	 * 船公司编码
	 */
	private String unCode;

	public String getUnCode() {
		return unCode;
	}

	public void setUnCode(String unCode) {
		this.unCode = unCode;
	}

	public String getInPortWorkNo() {
		return inPortWorkNo;
	}

	public void setInPortWorkNo(String inPortWorkNo) {
		this.inPortWorkNo = inPortWorkNo;
	}

	/**
	 * 截港日期
	 */
	private String suitcaseTime;

	public String getSuitcaseTime() {
		return suitcaseTime;
	}

	public void setSuitcaseTime(String suitcaseTime) {
		this.suitcaseTime = suitcaseTime;
	}

	/**
	 * 客户截港时间
	 */
	private String customerSuitcases;

	public String getCustomerSuitcases() {
		return customerSuitcases;
	}

	public void setCustomerSuitcases(String customerSuitcases) {
		this.customerSuitcases = customerSuitcases;
	}

	/** 箱型转换值**/

	private String forwarder;
	/**
	 * forwarder and forwarderName are separate strings. Nothing here derives forwarderName from
	 * forwarder.
	 */
	private String forwarderName;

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

	/**
	 * 标签中文分类
	 */
	private String tagChiFenlei;

	/**
	 * tagChiFenlei and tagChiFenleiMarket are independent strings. Neither is derived from the
	 * other, and neither appears in toString.
	 */
	public String getTagChiFenlei() {
		return tagChiFenlei;
	}

	public void setTagChiFenlei(String tagChiFenlei) {
		this.tagChiFenlei = tagChiFenlei;
	}

	/**
	 * 标签中文分类（市场）
	 */
	private String tagChiFenleiMarket;

	public String getTagChiFenleiMarket() {
		return tagChiFenleiMarket;
	}

	public void setTagChiFenleiMarket(String tagChiFenleiMarket) {
		this.tagChiFenleiMarket = tagChiFenleiMarket;
	}

	/**
	 * ygtNumber is stored apart from boxNum, and nothing here keeps the two equal.
	 */
	public String getYgtNumber() {
		return ygtNumber;
	}

	public void setYgtNumber(String ygtNumber) {
		this.ygtNumber = ygtNumber;
	}

	/**
	 * ygt柜号
	 */
	private String ygtNumber;

	/**
	 * boxareaActualFee, inportareaFee and returnboxareaFee are stored apart from boxareaActual,
	 * inportarea and returnboxarea. Setting one field never updates or checks the other.
	 */
	public String getBoxareaActualFee() {
		return boxareaActualFee;
	}

	public void setBoxareaActualFee(String boxareaActualFee) {
		this.boxareaActualFee = boxareaActualFee;
	}

	public String getInportareaFee() {
		return inportareaFee;
	}

	public void setInportareaFee(String inportareaFee) {
		this.inportareaFee = inportareaFee;
	}

	public String getReturnboxareaFee() {
		return returnboxareaFee;
	}

	public void setReturnboxareaFee(String returnboxareaFee) {
		this.returnboxareaFee = returnboxareaFee;
	}

	/**
	 * 实际提柜区Id
	 */
	private String boxareaActualFee;
	/**
	 * 进港区Id
	 */
	private String inportareaFee;
	/**
	 * 回柜区Id
	 */
	private String returnboxareaFee;


	/**
	 * 超重极限费
	 */
	private String chaozhongFee;
	/**
	 * 待时
	 */
	private String daishiFee;
	/**
	 * 过夜
	 */
	private String guoyeFee;
	/**
	 * 国税
	 */
	private String guoshi;
	/**
	 * guoshiFee is a separate field from guoshi, each with its own accessors, and neither is
	 * derived from the other. The same holds for chaozhongFee and chaozhong, daishiFee and daishi,
	 * and guoyeFee and guoye.
	 */
	private String guoshiFee;


	public String getChaozhongFee() {
		return chaozhongFee;
	}

	public void setChaozhongFee(String chaozhongFee) {
		this.chaozhongFee = chaozhongFee;
	}

	public String getDaishiFee() {
		return daishiFee;
	}

	public void setDaishiFee(String daishiFee) {
		this.daishiFee = daishiFee;
	}

	public String getGuoyeFee() {
		return guoyeFee;
	}

	public void setGuoyeFee(String guoyeFee) {
		this.guoyeFee = guoyeFee;
	}

	public String getGuoshi() {
		return guoshi;
	}

	public void setGuoshi(String guoshi) {
		this.guoshi = guoshi;
	}

	public String getGuoshiFee() {
		return guoshiFee;
	}

	public void setGuoshiFee(String guoshiFee) {
		this.guoshiFee = guoshiFee;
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

	/**
	 * 计划提箱时间
	 */
	private Date receiptTime;
	/**
	 * leadTime is a Date with plain accessors, set independently of receiptTime and kept by
	 * reference.
	 */
	private Date leadTime;


	/**
	 * 预支明细
	 */
	private String advancePlan;
	/**
	 * 预支人
	 */
	private String advanceName;

	/**
	 * 预支人电话
	 */
	private String advanceMobile;
	/**
	 * 预支人id
	 */
	private String advanceUserid;

	/**
	 * advancePlan, advanceName, advanceMobile and advanceUserid are stored as given, with no
	 * format check and no link enforced between the name and the id.
	 */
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

	public String getAdvanceUserid() {
		return advanceUserid;
	}

	public void setAdvanceUserid(String advanceUserid) {
		this.advanceUserid = advanceUserid;
	}

	/**
	 * 超重
	 */
	private String chaozhong;
	/**
	 * 待时
	 */
	private String daishi;
	/**
	 * 过道
	 */
	private String guoye;
	/**
	 * 落箱地区名称
	 */
	private String luoxiangplace;
	/**
	 * 码头名称
	 */
	private String chongjingangchang;
	/**
	 * 到箱地区名称
	 */
	private String daoxiangplace;
	/**
	 * 单托
	 */
	private String dantuo;

	/**
	 * 一单一车
	 */
	private String oneDai;
	/**
	 * 结算账号
	 */
	private String jiesuanZhang;
	/**
	 * 委托号
	 */
	private String weituoNo;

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
	 * orderCount is a String, not a number, so no summing or parsing happens here. toString prints
	 * it.
	 */
	public String getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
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

	/**
	 * 箱况
	 */
	private String containerState;
	/**
	 * 配送单Id
	 */
	private String distributionOfId;
	/**
	 * 配送单Id 查询封装
	 */
	private String distributionOfIdZh;
	/**
	 * 往来标记（内贸/外贸）
	 */
	private String internalOrForeignMarks;
	/**
	 * 进出港
	 */
	private String importOrExport;
	/**
	 * 配送车队
	 */
	private String distributionTeamId;
	/**
	 * 配送车队查询封装
	 */
	private String distributionTeamIdZh;
	/**
	 * 派送点
	 */
	private String sendSingleId;
	/**
	 * 派送点查询封装
	 */
	private String sendSingleIdZh;

	/**
	 * 是否打印标签
	 */
	private String isPrintBox;


	/**
	 * 归属车队ID
	 */
	private String agentId;


	/**
	 * The distribution fields come in id and Zh pairs, such as distributionOfId and
	 * distributionOfIdZh. Each field is set on its own, and nothing here fills the Zh value from
	 * the id.
	 */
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
	 * Returns the raw flag string. Nothing converts it to a boolean, so callers must handle null
	 * and unexpected text.
	 */
	public String getIsPrintBox() {
		return isPrintBox;
	}

	public void setIsPrintBox(String isPrintBox) {
		this.isPrintBox = isPrintBox;
	}

	/**
	 * loadingAndUnloadingTime is kept as text and is printed by toString.
	 */
	public String getLoadingAndUnloadingTime() {
		return loadingAndUnloadingTime;
	}

	public void setLoadingAndUnloadingTime(String loadingAndUnloadingTime) {
		this.loadingAndUnloadingTime = loadingAndUnloadingTime;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getIsAgreement() {
		return isAgreement;
	}

	public void setIsAgreement(String isAgreement) {
		this.isAgreement = isAgreement;
	}

	/**
	 * The packingRemarks field is declared near the end of the class, and toString does not print
	 * it.
	 */
	public void setPackingRemarks(String packingRemarks) {
		this.packingRemarks = packingRemarks;
	}

	/**
	 * weituoRemarks is printed by toString; its getter is placed near the end of the class.
	 */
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
	 * startAreaId and startAreaName are set independently, so nothing keeps the name matching the
	 * id. The getter for the name sits further down.
	 */
	public String getStartAreaId() {
		return startAreaId;
	}

	public void setStartAreaId(String startAreaId) {
		this.startAreaId = startAreaId;
	}

	public void setStartAreaName(String startAreaName) {
		this.startAreaName = startAreaName;
	}

	public String getSealStatus() {
		return sealStatus;
	}

	public void setSealStatus(String sealStatus) {
		this.sealStatus = sealStatus;
	}

	public String getBoxNumStatus() {
		return boxNumStatus;
	}

	public void setBoxNumStatus(String boxNumStatus) {
		this.boxNumStatus = boxNumStatus;
	}

	public String getSijiState() {
		return sijiState;
	}

	public void setSijiState(String sijiState) {
		this.sijiState = sijiState;
	}

	public String getDiaoduState() {
		return diaoduState;
	}

	public void setDiaoduState(String diaoduState) {
		this.diaoduState = diaoduState;
	}

	public String getFeeState() {
		return feeState;
	}

	public void setFeeState(String feeState) {
		this.feeState = feeState;
	}

	/**
	 * The list is stored as given. setOrdersFlowList keeps the caller's list object and
	 * getOrdersFlowList returns that same object, so adding to or clearing it elsewhere changes
	 * this order. It is null until set.
	 */
	private List<OrdersFlow> ordersFlowList;

	public List<OrdersFlow> getOrdersFlowList() {
		return ordersFlowList;
	}

	public void setOrdersFlowList(List<OrdersFlow> ordersFlowList) {
		this.ordersFlowList = ordersFlowList;
	}

	/**
	 * carrerId, cheduiId and chedui are independent fields. Setting one does not touch the others.
	 */
	public String getCarrerId() {
		return carrerId;
	}

	public void setCarrerId(String carrerId) {
		this.carrerId = carrerId;
	}

	/**
	 * 车队id
	 */
	private String carrerId;
	/**
	 * 承运商ID
	 */
	private String cheduiId;

	public String getSourcesOrderId() {
		return sourcesOrderId;
	}

	public void setSourcesOrderId(String sourcesOrderId) {
		this.sourcesOrderId = sourcesOrderId;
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

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getCommissionCosts() {
		return commissionCosts;
	}

	public void setCommissionCosts(String commissionCosts) {
		this.commissionCosts = commissionCosts;
	}

	/**
	 * 承运商
	 */
	private String chedui;
	/**
	 * 车辆
	 */
	private String carId;
	/**
	 * 代招供内部车辆需要的费用
	 */
	private String commissionCosts;


	/**
	 * leaderUserId and leader are set separately. The getter for leader appears further down, and
	 * neither field is printed by toString.
	 */
	public String getLeaderUserId() {
		return leaderUserId;
	}

	public void setLeaderUserId(String leaderUserId) {
		this.leaderUserId = leaderUserId;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	private String leaderUserId;

	public String getRunSheetId() {
		return runSheetId;
	}

	public void setRunSheetId(String runSheetId) {
		this.runSheetId = runSheetId;
	}

	public String getShenheboxarea() {
		return shenheboxarea;
	}

	public void setShenheboxarea(String shenheboxarea) {
		this.shenheboxarea = shenheboxarea;
	}

	public void setReturnboxarea(String returnboxarea) {
		this.returnboxarea = returnboxarea;
	}


	/**
	 * 跑单
	 */
	private String runSheetId;

	public String getInportarea() {
		return inportarea;
	}

	public void setInportarea(String inportarea) {
		this.inportarea = inportarea;
	}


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

	/**
	 * The only place id is written. No check is made for null, empty or repeated values.
	 */
	public void setId(String id) {
		this.id = id;
	}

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

	/**
	 * number and bnumber are written independently, so nothing keeps them in step.
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	public void setBnumber(String bnumber) {
		this.bnumber = bnumber;
	}

	public void setBtime(Date btime) {
		this.btime = btime;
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

	public void setCarrer(String carrer) {
		this.carrer = carrer;
	}

	public void setCaContact(String caContact) {
		this.caContact = caContact;
	}

	public void setCaPhone(String caPhone) {
		this.caPhone = caPhone;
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

	public void setDispatch(String dispatch) {
		this.dispatch = dispatch;
	}

	public void setDrawer(String drawer) {
		this.drawer = drawer;
	}

	public void setTnumber(String tnumber) {
		this.tnumber = tnumber;
	}

	public void setImports(String imports) {
		this.imports = imports;
	}

	/**
	 * The ctime accessors are named setCTime and getCTime, which bean introspection maps to the
	 * property CTime rather than ctime. Tools that bind through accessors see that name, while
	 * toString labels the value ctime.
	 */
	public void setCTime(Date ctime) {
		this.ctime = ctime;
	}

	public void setShipName(String shipName) {
		this.shipName = shipName;
	}

	public void setShipCompany(String shipCompany) {
		this.shipCompany = shipCompany;
	}

	public void setEvoyage(String evoyage) {
		this.evoyage = evoyage;
	}

	/**
	 * 内航次
	 *
	 * @return the iVoyage
	 */
	public String getiVoyage() {
		return iVoyage;
	}

	/**
	 * 内航次
	 *
	 * @param iVoyage the iVoyage to set
	 */
	public void setiVoyage(String iVoyage) {
		this.iVoyage = iVoyage;
	}

	public void setWharf(String wharf) {
		this.wharf = wharf;
	}

	public void setBoxkDate(Date boxkDate) {
		this.boxkDate = boxkDate;
	}

	public void setBoxsDate(Date boxsDate) {
		this.boxsDate = boxsDate;
	}

	public void setYarrival(Date yarrival) {
		this.yarrival = yarrival;
	}

	public void setSarrival(Date sarrival) {
		this.sarrival = sarrival;
	}

	public void setYligang(Date yligang) {
		this.yligang = yligang;
	}

	public void setSligang(Date sligang) {
		this.sligang = sligang;
	}

	public void setClearance(Date clearance) {
		this.clearance = clearance;
	}

	public void setIntercepting(Date intercepting) {
		this.intercepting = intercepting;
	}

	public void setShip(String ship) {
		this.ship = ship;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setTransit(String transit) {
		this.transit = transit;
	}

	public void setUnloading(String unloading) {
		this.unloading = unloading;
	}

	/**
	 * Returns the Date held in boxLi by reference, so changes made to it by the caller affect this
	 * order.
	 */
	public Date getBoxLi() {
		return boxLi;
	}

	public void setBoxLi(Date boxLi) {
		this.boxLi = boxLi;
	}

	public void setBoxNum(String boxNum) {
		this.boxNum = boxNum;
	}

	public void setSeal(String seal) {
		this.seal = seal;
	}

	public void setBoxVerif(String boxVerif) {
		this.boxVerif = boxVerif;
	}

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

	public void setBoxAddress(String boxAddress) {
		this.boxAddress = boxAddress;
	}

	/**
	 * province and city are stored as separate strings. No combined address is built from them
	 * here.
	 */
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

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setZtime(Date ztime) {
		this.ztime = ztime;
	}

	public void setBoxarea(String boxarea) {
		this.boxarea = boxarea;
	}

	public void setBcontacts(String bcontacts) {
		this.bcontacts = bcontacts;
	}

	public void setBiphone(String biphone) {
		this.biphone = biphone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Changing points does not change what getPointsZh returns, because that getter returns
	 * pointsZh.
	 */
	public void setPoints(String points) {
		this.points = points;
	}

	/**
	 * Returns the raw urgent string without converting it to a boolean. Callers must handle null
	 * and any text other than the expected values.
	 */
	public String getUrgent() {
		return urgent;
	}

	public void setUrgent(String urgent) {
		this.urgent = urgent;
	}

	public void setOrdNotes(String ordNotes) {
		this.ordNotes = ordNotes;
	}

	public void setCarNotes(String carNotes) {
		this.carNotes = carNotes;
	}

	public String getUserLoginName() {
		return userLoginName;
	}

	public void setUserLoginName(String userLoginName) {
		this.userLoginName = userLoginName;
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

	public void setJian(String jian) {
		this.jian = jian;
	}

	public void setTiji(String tiji) {
		this.tiji = tiji;
	}

	public void setZhong(String zhong) {
		this.zhong = zhong;
	}

	public void setYunfei(String yunfei) {
		this.yunfei = yunfei;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public void setSijiName(String sijiName) {
		this.sijiName = sijiName;
	}

	public String getSijiMobile() {
		return sijiMobile;
	}

	public void setSijiMobile(String sijiMobile) {
		this.sijiMobile = sijiMobile;
	}

	/**
	 * state through statenull are each independent Strings with their own accessors. No method
	 * reads several of them together or moves an order between them, so keeping them consistent is
	 * up to the code that sets them.
	 */
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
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

	public String getState2() {
		return state2;
	}

	public void setState2(String state2) {
		this.state2 = state2;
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

	/**
	 * qtstate to qtstate8 are separate fields rather than one stage number. Several can be set at
	 * once, and nothing here clears earlier flags when a later one is set.
	 */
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
	 * Keeps the caller's Date object. getCreateDate, placed further down, returns that same
	 * object.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Date getDaoludate() {
		return daoludate;
	}

	public void setDaoludate(Date daoludate) {
		this.daoludate = daoludate;
	}

	/**
	 * clientId is independent of client, and neither setter updates the other.
	 */
	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/**
	 * Returns the raw deletion flag. This class does not filter or hide an order based on its
	 * value.
	 */
	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public void setWybh(String wybh) {
		this.wybh = wybh;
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

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * jianTotal, tijiTotal and zhongTotal are not computed from jian, tiji and zhong. They hold
	 * only what was set through their own setters.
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

	/**
	 * 司机手机号
	 */
	private String sijiMobile;

	/**
	 * Builds "OrdersVo{" followed by name=value pairs for a fixed subset of the fields, then a
	 * closing brace. String fields are wrapped in single quotes and Date fields are not, so a null
	 * id prints as id='null' and a null btime as btime=null. Dates use Date.toString. The ys and
	 * yf fee amounts, their ids and both lists are not printed, so a field must be added here by
	 * hand to appear in logs.
	 */
	@Override
	public String toString() {
		return "OrdersVo{" +
				"id='" + id + '\'' +
				", ordersId='" + ordersId + '\'' +
				", parentsId='" + parentsId + '\'' +
				", userFenlei='" + userFenlei + '\'' +
				", userFenleiWei='" + userFenleiWei + '\'' +
				", userFenleiCheng='" + userFenleiCheng + '\'' +
				", createBy='" + createBy + '\'' +
				", number='" + number + '\'' +
				", bnumber='" + bnumber + '\'' +
				", btime=" + btime +
				", client='" + client + '\'' +
				", ccontact='" + ccontact + '\'' +
				", cphone='" + cphone + '\'' +
				", carrer='" + carrer + '\'' +
				", caContact='" + caContact + '\'' +
				", caPhone='" + caPhone + '\'' +
				", zhaopian='" + zhaopian + '\'' +
				", kaipiao='" + kaipiao + '\'' +
				", zhangqi='" + zhangqi + '\'' +
				", dispatch='" + dispatch + '\'' +
				", drawer='" + drawer + '\'' +
				", tnumber='" + tnumber + '\'' +
				", zhutidanhao='" + zhutidanhao + '\'' +
				", imports='" + imports + '\'' +
				", ctime=" + ctime +
				", shipName='" + shipName + '\'' +
				", shipCompany='" + shipCompany + '\'' +
				", evoyage='" + evoyage + '\'' +
				", iVoyage='" + iVoyage + '\'' +
				", wharf='" + wharf + '\'' +
				", boxkDate=" + boxkDate +
				", boxsDate=" + boxsDate +
				", yarrival=" + yarrival +
				", sarrival=" + sarrival +
				", yligang=" + yligang +
				", sligang=" + sligang +
				", clearance=" + clearance +
				", intercepting=" + intercepting +
				", ship='" + ship + '\'' +
				", destination='" + destination + '\'' +
				", transit='" + transit + '\'' +
				", unloading='" + unloading + '\'' +
				", boxLi=" + boxLi +
				", boxNum='" + boxNum + '\'' +
				", seal='" + seal + '\'' +
				", boxNumStatus='" + boxNumStatus + '\'' +
				", sealStatus='" + sealStatus + '\'' +
				", card1='" + card1 + '\'' +
				", boxVerif='" + boxVerif + '\'' +
				", boxContact='" + boxContact + '\'' +
				", boxPhone='" + boxPhone + '\'' +
				", boxAddress='" + boxAddress + '\'' +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", qu='" + qu + '\'' +
				", areaId='" + areaId + '\'' +
				", ztime=" + ztime +
				", boxarea='" + boxarea + '\'' +
				", bcontacts='" + bcontacts + '\'' +
				", biphone='" + biphone + '\'' +
				", address='" + address + '\'' +
				", points='" + points + '\'' +
				", urgent='" + urgent + '\'' +
				", ordNotes='" + ordNotes + '\'' +
				", carNotes='" + carNotes + '\'' +
				", userLoginName='" + userLoginName + '\'' +
				", xianggui='" + xianggui + '\'' +
				", shuliang='" + shuliang + '\'' +
				", jian='" + jian + '\'' +
				", tiji='" + tiji + '\'' +
				", zhong='" + zhong + '\'' +
				", jianTotal='" + jianTotal + '\'' +
				", tijiTotal='" + tijiTotal + '\'' +
				", zhongTotal='" + zhongTotal + '\'' +
				", yunfei='" + yunfei + '\'' +
				", beizhu='" + beizhu + '\'' +
				", diaoduremark='" + diaoduremark + '\'' +
				", carName='" + carName + '\'' +
				", sijiName='" + sijiName + '\'' +
				", state='" + state + '\'' +
				", state0='" + state0 + '\'' +
				", state1='" + state1 + '\'' +
				", statedd='" + statedd + '\'' +
				", statell='" + statell + '\'' +
				", state2='" + state2 + '\'' +
				", state3='" + state3 + '\'' +
				", state4='" + state4 + '\'' +
				", statexf='" + statexf + '\'' +
				", state5='" + state5 + '\'' +
				", state6='" + state6 + '\'' +
				", state7='" + state7 + '\'' +
				", state8='" + state8 + '\'' +
				", state9='" + state9 + '\'' +
				", statex='" + statex + '\'' +
				", states='" + states + '\'' +
				", statest='" + statest + '\'' +
				", statenull='" + statenull + '\'' +
				", qtstate='" + qtstate + '\'' +
				", qtstate1='" + qtstate1 + '\'' +
				", qtstate2='" + qtstate2 + '\'' +
				", qtstate3='" + qtstate3 + '\'' +
				", qtstate4='" + qtstate4 + '\'' +
				", qtstate5='" + qtstate5 + '\'' +
				", qtstate6='" + qtstate6 + '\'' +
				", qtstate7='" + qtstate7 + '\'' +
				", qtstate8='" + qtstate8 + '\'' +
				", createDate=" + createDate +
				", updateDate=" + updateDate +
				", daoludate=" + daoludate +
				", clientId='" + clientId + '\'' +
				", delFlag='" + delFlag + '\'' +
				", wybh='" + wybh + '\'' +
				", boxareaActual='" + boxareaActual + '\'' +
				", zhongzhi='" + zhongzhi + '\'' +
				", zyuanyin='" + zyuanyin + '\'' +
				", stopDate=" + stopDate +
				", delDate=" + delDate +
				", dispatchId='" + dispatchId + '\'' +
				", sijiId='" + sijiId + '\'' +
				", shenheboxarea='" + shenheboxarea + '\'' +
				", returnboxarea='" + returnboxarea + '\'' +
				", inportarea='" + inportarea + '\'' +
				", createUserName='" + createUserName + '\'' +
				", areaName='" + areaName + '\'' +
				", orderField3='" + orderField3 + '\'' +
				", loadingAndUnloadingTime='" + loadingAndUnloadingTime + '\'' +
				", weituoRemarks='" + weituoRemarks + '\'' +
				", carNotes='" + carNotes + '\'' +
				", orderCount='" + orderCount + '\'' +
				", isQuery='" + isQuery + '\'' +
				", isClearCost='" + isClearCost + '\'' +
				", pinguiIds='" + pinguiIds + '\'' +
				", ygtInfo='" + ygtInfo + '\'' +
				", dzkaInfo='" + dzkaInfo + '\'' +
				", clpInfo='" + clpInfo + '\'' +
				", isShowboxdetail='" + isShowboxdetail + '\'' +
				", packingList='" + packingList + '\'' +
				", clpOriginInfo='" + clpOriginInfo + '\'' +
				'}';
	}

	/**
	 * Setting pointsZh is the only way to change what getPointsZh returns, because that getter
	 * ignores points.
	 */
	public void setPointsZh(String pointsZh) {
		this.pointsZh = pointsZh;
	}

	public String getId() {
		return id;
	}

	public String getNumber() {
		return number;
	}

	public String getBnumber() {
		return bnumber;
	}

	public String getTnumber() {
		return tnumber;
	}

	public String getWybh() {
		return wybh;
	}

	public String getClient() {
		return client;
	}

	public String getImports() {
		return imports;
	}

	public Date getZtime() {
		return ztime;
	}

	/**
	 * Prefers the Date ztime. When ztime is set, its millisecond time is passed to
	 * TimeUtil.getTimeMonth, that text is returned, and zuoxiangTime is ignored. Only when ztime
	 * is null does the stored zuoxiangTime come back, and it may itself be null. For example,
	 * calling setZuoxiangTime("x") and then setZtime with a date makes this getter return the
	 * formatted date, not "x".
	 */
	public String getZuoxiangTime() {
		if (ztime != null){
			// The text is formatted on every call, so a change to ztime, or to the Date object it
			// refers to, shows up on the next read.
			return TimeUtil.getTimeMonth(ztime.getTime());
		}
		// The fallback for orders with no ztime: the stored text is returned unchanged.
		return zuoxiangTime;
	}

	/**
	 * The stored value is visible only while ztime is null. Once ztime is set, getZuoxiangTime
	 * ignores it.
	 */
	public void setZuoxiangTime(String zuoxiangTime) {
		this.zuoxiangTime = zuoxiangTime;
	}

	/**
	 * 做箱时间
	 */
	private String zuoxiangTime;
	/**
	 * 起运地
	 */
	private String startAreaId;
	/**
	 * 起运地中文
	 */
	private String startAreaName;

	public String getStartAreaName() {
		return startAreaName;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getAddress() {
		return address;
	}

	public String getBiphone() {
		return biphone;
	}

	public String getXianggui() {
		return xianggui;
	}

	public String getBoxAddress() {
		return boxAddress;
	}

	public String getCarrer() {
		return carrer;
	}

	public String getCaContact() {
		return caContact;
	}

	public String getCaPhone() {
		return caPhone;
	}

	public Date getBtime() {
		return btime;
	}

	/**
	 * The value returned is always pointsZh, whether points is null, empty or holds text.
	 */
	public String getPointsZh() {
		if(points!=null){
			if(!TextUtils.isEmpty(points)){
			}
		}
		return pointsZh;
	}

	/**
	 * 派送点查询封装
	 */
	private String pointsZh;
	/**
	 * 跟车人
	 */
	private String leader;
	/**
	 * Written by setPackingRemarks and read by getPackingRemarks, and not printed by toString.
	 */
	private String packingRemarks;

	public String getBoxNum() {
		return boxNum;
	}

	public String getSeal() {
		return seal;
	}

	public String getBoxarea() {
		return boxarea;
	}

	public String getBoxareaActual() {
		return boxareaActual;
	}

	public String getReturnboxarea() {
		return returnboxarea;
	}

	public String getLeader() {
		return leader;
	}

	public String getYunfei() {
		return yunfei;
	}

	public String getBcontacts() {
		return bcontacts;
	}

	public String getSijiName() {
		return sijiName;
	}

	public String getDispatch() {
		return dispatch;
	}

	public String getDrawer() {
		return drawer;
	}

	public String getJian() {
		return jian;
	}

	public String getTiji() {
		return tiji;
	}

	public String getZhong() {
		return zhong;
	}

	public String getPackingRemarks() {
		return packingRemarks;
	}

	public String getWeituoRemarks() {
		return weituoRemarks;
	}

	public String getCarNotes() {
		return carNotes;
	}

	public String getOrdNotes() {
		return ordNotes;
	}


	public Date getCTime() {
		return ctime;
	}

	/**
	 * 船公司
	 *
	 * @return
	 */
	public String getShipCompany() {
		return shipCompany;
	}

	public String getShipName() {
		return shipName;
	}

	public String getEvoyage() {
		return evoyage;
	}

	public String getWharf() {
		return wharf;
	}

	public Date getBoxkDate() {
		return boxkDate;
	}

	public Date getBoxsDate() {
		return boxsDate;
	}

	public Date getYarrival() {
		return yarrival;
	}

	public Date getSarrival() {
		return sarrival;
	}

	public Date getYligang() {
		return yligang;
	}

	public Date getSligang() {
		return sligang;
	}

	public Date getClearance() {
		return clearance;
	}

	public Date getIntercepting() {
		return intercepting;
	}

	public String getShip() {
		return ship;
	}

	public String getDestination() {
		return destination;
	}

	public String getTransit() {
		return transit;
	}

	public String getUnloading() {
		return unloading;
	}

	public String getBoxVerif() {
		return boxVerif;
	}

	public String getCarName() {
		return carName;
	}

	public String getBeizhu() {
		return beizhu;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Returns the Date held in returnDate by reference, or null when setReturnDate has not run.
	 */
	public Date getReturnDate() {
		return returnDate;
	}


	public String getWorkNumber() {
		return workNumber;
	}

	/**
	 * Each ys field holds one receivable amount as a String, and yshj holds a total. Nothing here
	 * adds the items into yshj, so the total contains only what was set and may differ from the
	 * sum of the items.
	 */
	private String yshj;//	应收合计
	private String yfhj;//	应付合计
	private String ysjbyf;//	应收—运费
	private String ystxf;//	应收—提箱费
	private String ysjgf;//	应收—记港费
	private String ysczf;//	应收—订舱费
	private String ysdsf;//	应收—订舱费
	private String ystmf;//	应收—码头费
	private String ysgyf;//	应收—改约费
	private String yshxf;//	应收—货箱费
	private String ysgbf;//	应收—柜管费
	private String ysxxf;//	应收—卸箱费
	private String ysxiuxf;//	应收—修箱费
	private String yshyf;//	应收—货运费
	private String ysmx;//	应收—免箱
	private String ysfy;//	应收—其他
	private String ysfybz;//	应收其它—备注
	/**
	 * The yf fields mirror the ys block for payable amounts, with yfhj as their total, which is
	 * likewise not computed here. ysfybz and yffybz hold free text rather than amounts.
	 */
	private String yfjbyf;//	应付-运费
	private String yftxf;//	应付—提箱费
	private String yfjgf;//	应付—记港费
	private String yfczf;//	应付—订舱费
	private String yfdsf;//	应付—订舱费
	private String yfdjf;//	应付—单据费
	private String yfgyf;//	应付—改约费
	private String yftmf;//	应付—码头费
	private String yfgbf;//	应付—柜管费
	private String yfytf;//	应付—押图费
	private String yfyf;//	应付—押费
	private String yfgz;//	应付—港杂费
	private String yfglf;//	应付—管理费
	private String yfxiulifei;//	应付—修理费
	private String yfxxf;//	应付—卸箱费
	private String yfhxzf;//	应付—还箱杂费
	private String yfxiuxf;//	应付—修箱费
	private String yfhyf;//	应付—货运费
	private String yfmx;//	应付—免箱
	private String yffy;//	应付—其他
	private String yffybz;//	应付其他—备注

	/**
	 * Stored and returned by reference, like ordersFlowList, and null until setFdVoList runs.
	 */
	private List<FdVo> fdVoList;

	public String getYshj() {
		return yshj;
	}

	public void setYshj(String yshj) {
		this.yshj = yshj;
	}

	public String getYfhj() {
		return yfhj;
	}

	public void setYfhj(String yfhj) {
		this.yfhj = yfhj;
	}

	public String getYsjbyf() {
		return ysjbyf;
	}

	public void setYsjbyf(String ysjbyf) {
		this.ysjbyf = ysjbyf;
	}

	public String getYstxf() {
		return ystxf;
	}

	public void setYstxf(String ystxf) {
		this.ystxf = ystxf;
	}

	public String getYsjgf() {
		return ysjgf;
	}

	public void setYsjgf(String ysjgf) {
		this.ysjgf = ysjgf;
	}

	public String getYsczf() {
		return ysczf;
	}

	public void setYsczf(String ysczf) {
		this.ysczf = ysczf;
	}

	public String getYsdsf() {
		return ysdsf;
	}

	public void setYsdsf(String ysdsf) {
		this.ysdsf = ysdsf;
	}

	public String getYstmf() {
		return ystmf;
	}

	public void setYstmf(String ystmf) {
		this.ystmf = ystmf;
	}

	public String getYsgyf() {
		return ysgyf;
	}

	public void setYsgyf(String ysgyf) {
		this.ysgyf = ysgyf;
	}

	public String getYshxf() {
		return yshxf;
	}

	public void setYshxf(String yshxf) {
		this.yshxf = yshxf;
	}

	public String getYsgbf() {
		return ysgbf;
	}

	public void setYsgbf(String ysgbf) {
		this.ysgbf = ysgbf;
	}

	public String getYsxxf() {
		return ysxxf;
	}

	public void setYsxxf(String ysxxf) {
		this.ysxxf = ysxxf;
	}

	public String getYsxiuxf() {
		return ysxiuxf;
	}

	public void setYsxiuxf(String ysxiuxf) {
		this.ysxiuxf = ysxiuxf;
	}

	public String getYshyf() {
		return yshyf;
	}

	public void setYshyf(String yshyf) {
		this.yshyf = yshyf;
	}

	public String getYsmx() {
		return ysmx;
	}

	public void setYsmx(String ysmx) {
		this.ysmx = ysmx;
	}

	public String getYsfy() {
		return ysfy;
	}

	public void setYsfy(String ysfy) {
		this.ysfy = ysfy;
	}

	public String getYsfybz() {
		return ysfybz;
	}

	public void setYsfybz(String ysfybz) {
		this.ysfybz = ysfybz;
	}

	public String getYfjbyf() {
		return yfjbyf;
	}

	public void setYfjbyf(String yfjbyf) {
		this.yfjbyf = yfjbyf;
	}

	public String getYftxf() {
		return yftxf;
	}

	public void setYftxf(String yftxf) {
		this.yftxf = yftxf;
	}

	public String getYfjgf() {
		return yfjgf;
	}

	public void setYfjgf(String yfjgf) {
		this.yfjgf = yfjgf;
	}

	public String getYfczf() {
		return yfczf;
	}

	public void setYfczf(String yfczf) {
		this.yfczf = yfczf;
	}

	public String getYfdsf() {
		return yfdsf;
	}

	public void setYfdsf(String yfdsf) {
		this.yfdsf = yfdsf;
	}

	public String getYfdjf() {
		return yfdjf;
	}

	public void setYfdjf(String yfdjf) {
		this.yfdjf = yfdjf;
	}

	public String getYfgyf() {
		return yfgyf;
	}

	public void setYfgyf(String yfgyf) {
		this.yfgyf = yfgyf;
	}

	public String getYftmf() {
		return yftmf;
	}

	public void setYftmf(String yftmf) {
		this.yftmf = yftmf;
	}

	public String getYfgbf() {
		return yfgbf;
	}

	public void setYfgbf(String yfgbf) {
		this.yfgbf = yfgbf;
	}

	public String getYfytf() {
		return yfytf;
	}

	public void setYfytf(String yfytf) {
		this.yfytf = yfytf;
	}

	public String getYfyf() {
		return yfyf;
	}

	public void setYfyf(String yfyf) {
		this.yfyf = yfyf;
	}

	public String getYfgz() {
		return yfgz;
	}

	public void setYfgz(String yfgz) {
		this.yfgz = yfgz;
	}

	public String getYfglf() {
		return yfglf;
	}

	public void setYfglf(String yfglf) {
		this.yfglf = yfglf;
	}

	public String getYfxiulifei() {
		return yfxiulifei;
	}

	public void setYfxiulifei(String yfxiulifei) {
		this.yfxiulifei = yfxiulifei;
	}

	public String getYfxxf() {
		return yfxxf;
	}

	public void setYfxxf(String yfxxf) {
		this.yfxxf = yfxxf;
	}

	public String getYfhxzf() {
		return yfhxzf;
	}

	public void setYfhxzf(String yfhxzf) {
		this.yfhxzf = yfhxzf;
	}

	public String getYfxiuxf() {
		return yfxiuxf;
	}

	public void setYfxiuxf(String yfxiuxf) {
		this.yfxiuxf = yfxiuxf;
	}

	public String getYfhyf() {
		return yfhyf;
	}

	public void setYfhyf(String yfhyf) {
		this.yfhyf = yfhyf;
	}

	public String getYfmx() {
		return yfmx;
	}

	public void setYfmx(String yfmx) {
		this.yfmx = yfmx;
	}

	public String getYffy() {
		return yffy;
	}

	public void setYffy(String yffy) {
		this.yffy = yffy;
	}

	public String getYffybz() {
		return yffybz;
	}

	public void setYffybz(String yffybz) {
		this.yffybz = yffybz;
	}

	public List<FdVo> getFdVoList() {
		return fdVoList;
	}

	public void setFdVoList(List<FdVo> fdVoList) {
		this.fdVoList = fdVoList;
	}

	/**
	 * Each Id field sits beside an amount field with the same stem, such as ystxfId for ystxf.
	 * They are set separately, and nothing checks that an amount has an id or that an id has an
	 * amount. yshyfId and yfhyfId follow the same pattern further down.
	 */
	private String ysjbyfId;
	private String ystxfId;
	private String ysjgfId;
	private String ysczfId;
	private String ysdsfId;
	private String ystmfId;
	private String ysgyfId;
	private String yshxfId;
	private String ysgbfId;
	private String ysxxfId;
	private String ysxiuxfId;
	private String yfjbyfId;
	private String yftxfId;
	private String yfjgfId;
	private String yfczfId;
	private String yfdsfId;
	private String yfdjfId;
	private String yfgyfId;
	private String yftmfId;
	private String yfgbfId;
	private String yfytfId;
	private String yfyfId;
	private String yfgzId;
	private String yfglfId;
	private String yfxiulifeiId;
	private String yfxxfId;
	private String yfhxzfId;
	private String yfxiuxfId;


	public String getYsjbyfId() {
		return ysjbyfId;
	}

	public void setYsjbyfId(String ysjbyfId) {
		this.ysjbyfId = ysjbyfId;
	}

	public String getYstxfId() {
		return ystxfId;
	}

	public void setYstxfId(String ystxfId) {
		this.ystxfId = ystxfId;
	}

	public String getYsjgfId() {
		return ysjgfId;
	}

	public void setYsjgfId(String ysjgfId) {
		this.ysjgfId = ysjgfId;
	}

	public String getYsczfId() {
		return ysczfId;
	}

	public void setYsczfId(String ysczfId) {
		this.ysczfId = ysczfId;
	}

	public String getYsdsfId() {
		return ysdsfId;
	}

	public void setYsdsfId(String ysdsfId) {
		this.ysdsfId = ysdsfId;
	}

	public String getYstmfId() {
		return ystmfId;
	}

	public void setYstmfId(String ystmfId) {
		this.ystmfId = ystmfId;
	}

	public String getYsgyfId() {
		return ysgyfId;
	}

	public void setYsgyfId(String ysgyfId) {
		this.ysgyfId = ysgyfId;
	}

	public String getYshxfId() {
		return yshxfId;
	}

	public void setYshxfId(String yshxfId) {
		this.yshxfId = yshxfId;
	}

	public String getYsgbfId() {
		return ysgbfId;
	}

	public void setYsgbfId(String ysgbfId) {
		this.ysgbfId = ysgbfId;
	}

	public String getYsxxfId() {
		return ysxxfId;
	}

	public void setYsxxfId(String ysxxfId) {
		this.ysxxfId = ysxxfId;
	}

	public String getYsxiuxfId() {
		return ysxiuxfId;
	}

	public void setYsxiuxfId(String ysxiuxfId) {
		this.ysxiuxfId = ysxiuxfId;
	}

	public String getYfjbyfId() {
		return yfjbyfId;
	}

	public void setYfjbyfId(String yfjbyfId) {
		this.yfjbyfId = yfjbyfId;
	}

	public String getYftxfId() {
		return yftxfId;
	}

	public void setYftxfId(String yftxfId) {
		this.yftxfId = yftxfId;
	}

	public String getYfjgfId() {
		return yfjgfId;
	}

	public void setYfjgfId(String yfjgfId) {
		this.yfjgfId = yfjgfId;
	}

	public String getYfczfId() {
		return yfczfId;
	}

	public void setYfczfId(String yfczfId) {
		this.yfczfId = yfczfId;
	}

	public String getYfdsfId() {
		return yfdsfId;
	}

	public void setYfdsfId(String yfdsfId) {
		this.yfdsfId = yfdsfId;
	}

	public String getYfdjfId() {
		return yfdjfId;
	}

	public void setYfdjfId(String yfdjfId) {
		this.yfdjfId = yfdjfId;
	}

	public String getYfgyfId() {
		return yfgyfId;
	}

	public void setYfgyfId(String yfgyfId) {
		this.yfgyfId = yfgyfId;
	}

	public String getYftmfId() {
		return yftmfId;
	}

	public void setYftmfId(String yftmfId) {
		this.yftmfId = yftmfId;
	}

	public String getYfgbfId() {
		return yfgbfId;
	}

	public void setYfgbfId(String yfgbfId) {
		this.yfgbfId = yfgbfId;
	}

	public String getYfytfId() {
		return yfytfId;
	}

	public void setYfytfId(String yfytfId) {
		this.yfytfId = yfytfId;
	}

	public String getYfyfId() {
		return yfyfId;
	}

	public void setYfyfId(String yfyfId) {
		this.yfyfId = yfyfId;
	}

	public String getYfgzId() {
		return yfgzId;
	}

	public void setYfgzId(String yfgzId) {
		this.yfgzId = yfgzId;
	}

	public String getYfglfId() {
		return yfglfId;
	}

	public void setYfglfId(String yfglfId) {
		this.yfglfId = yfglfId;
	}

	public String getYfxiulifeiId() {
		return yfxiulifeiId;
	}

	public void setYfxiulifeiId(String yfxiulifeiId) {
		this.yfxiulifeiId = yfxiulifeiId;
	}

	public String getYfxxfId() {
		return yfxxfId;
	}

	public void setYfxxfId(String yfxxfId) {
		this.yfxxfId = yfxxfId;
	}

	public String getYfhxzfId() {
		return yfhxzfId;
	}

	public void setYfhxzfId(String yfhxzfId) {
		this.yfhxzfId = yfhxzfId;
	}

	public String getYfxiuxfId() {
		return yfxiuxfId;
	}

	public void setYfxiuxfId(String yfxiuxfId) {
		this.yfxiuxfId = yfxiuxfId;
	}

	/**
	 * 序号
	 */
	private String xuhao;

	/**
	 * xuhao is a String, so if callers sort by it the comparison is textual: "10" sorts before
	 * "9".
	 */
	public String getXuhao() {
		return xuhao;
	}

	public void setXuhao(String xuhao) {
		this.xuhao = xuhao;
	}


	/**
	 * Declared apart from the Id block above but used the same way. It is set and read on its own,
	 * with no link to yshyf enforced.
	 */
	private String yshyfId;

	public String getYshyfId() {
		return yshyfId;
	}

	public void setYshyfId(String yshyfId) {
		this.yshyfId = yshyfId;
	}

	/**
	 * Like yshyfId, it is independent of its amount field yfhyf. Neither is printed by toString.
	 */
	private String yfhyfId;

	public String getYfhyfId() {
		return yfhyfId;
	}

	public void setYfhyfId(String yfhyfId) {
		this.yfhyfId = yfhyfId;
	}

}
