/*
 * Carries one carrier or client record of a partner as plain string fields, each with a getter and
 * setter and no checks. Every field, ids and flags included, is a String and starts as null, so
 * callers must compare flag values as text and handle null. Being Serializable lets a record
 * travel whole in an Intent or Bundle. With no explicit serialVersionUID, the default id follows
 * the class shape, so changing the fields breaks reading back copies written with the older shape.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

import java.io.Serializable;

/**
 * 合作伙伴的 承运商客户
 */
public class CarrierOrClient implements Serializable {
    /**
     * id is the record's own id as text and is kept separate from firm. Nothing in this class
     * links the two.
     */
    private String id;
    //关联ID
    private String firm;
    //关联名
    private String firmName;
    /**
     * name, mobile and phone are free text with no format check, and any of them may be null or
     * empty.
     */
    private String name;
    private String mobile;
    private String phone;
    //已授权
    private String relationState;
    //分类 carrier
    private String fenlei;
    //分类值 承运商
    private String fenleiZhi;
    /**
     * cartou, car1 and card1 are independent strings, and no accessor relates or validates them.
     */
    private String cartou;
    private String car1;
    //身份证
    private String card1;
    //是否为主账号
    private String userIsMaster;
    /**
     * firmNameCZ is stored apart from firmName, and setting one never updates the other.
     */
    private String firmNameCZ;
    private String zkType;
    //公司id
    private String companyId;
    //公司编码
    private String enterpriseBianma;
    // 关联编号
    private String relevantNumber;
    //此账户类型
    private String tagUserType;
    //业务员
    private String salesman;
    /**
     * Each staff role is kept as a display name plus an id in two separate fields. The setters
     * change one without the other, so code that updates a role must set both to keep them
     * matching.
     */
    private String salesmanId;
    //操作
    private String operation;
    private String operationId;
    //客服
    private String customerService;
    private String customerServiceId;
    //调度(合作伙伴详情)
    private String dispatch;
    private String dispatchId;
    //收款(车源公司详情)
    private String finance;
    /**
     * financeId completes the same name-and-id pattern used by salesman, operation,
     * customerService and dispatch.
     */
    private String financeId;
    //历史承载信息
    private String openHistory;

    public String getId() {
        return id;
    }

    /**
     * Setters store the argument exactly as given, null or empty included, with no trimming or
     * validation. The same holds for every accessor in this class.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelationState() {
        return relationState;
    }

    public void setRelationState(String relationState) {
        this.relationState = relationState;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getFenleiZhi() {
        return fenleiZhi;
    }

    public void setFenleiZhi(String fenleiZhi) {
        this.fenleiZhi = fenleiZhi;
    }

    public String getCartou() {
        return cartou;
    }

    public void setCartou(String cartou) {
        this.cartou = cartou;
    }

    public String getCar1() {
        return car1;
    }

    public void setCar1(String car1) {
        this.car1 = car1;
    }

    public String getCard1() {
        return card1;
    }

    public void setCard1(String card1) {
        this.card1 = card1;
    }

    public String getUserIsMaster() {
        return userIsMaster;
    }

    public void setUserIsMaster(String userIsMaster) {
        this.userIsMaster = userIsMaster;
    }

    public String getFirmNameCZ() {
        return firmNameCZ;
    }

    public void setFirmNameCZ(String firmNameCZ) {
        this.firmNameCZ = firmNameCZ;
    }

    public String getZkType() {
        return zkType;
    }

    public void setZkType(String zkType) {
        this.zkType = zkType;
    }

    /**
     * companyId and enterpriseBianma are separate strings, and the class never derives one from
     * the other.
     */
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEnterpriseBianma() {
        return enterpriseBianma;
    }

    public void setEnterpriseBianma(String enterpriseBianma) {
        this.enterpriseBianma = enterpriseBianma;
    }

    public String getRelevantNumber() {
        return relevantNumber;
    }

    public void setRelevantNumber(String relevantNumber) {
        this.relevantNumber = relevantNumber;
    }

    public String getTagUserType() {
        return tagUserType;
    }

    public void setTagUserType(String tagUserType) {
        this.tagUserType = tagUserType;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(String customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public String getDispatch() {
        return dispatch;
    }

    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getFinance() {
        return finance;
    }

    public void setFinance(String finance) {
        this.finance = finance;
    }

    public String getFinanceId() {
        return financeId;
    }

    public void setFinanceId(String financeId) {
        this.financeId = financeId;
    }

    public String getOpenHistory() {
        return openHistory;
    }

    public void setOpenHistory(String openHistory) {
        this.openHistory = openHistory;
    }
}
