/*
 * Holds one user-binding record as strings: the binding ids, the user's id and login name, company
 * and department ids and names, a bind status, an apply status and ten spare text fields. It
 * declares no constructor, so a new instance starts with every field null, and each accessor only
 * reads or writes its own field.
 */
package net.calrolix.playticketbar.calrolix.order.bean;

/**
 * 用户绑定
 */
public class SysUserBindApp {
    /**
     * id and userBindId are separate fields; setting either leaves the other unchanged, so code
     * that fills one must fill the other itself if both are read later.
     */
    private String id; // user_bind_id
    private String userBindId;
    /**
     * userId and userName are not linked; changing the id does not refresh the login name.
     */
    private String userId;
    private String userName; // 登录名
    private String companyId; // 公司id
    private String companyName; //公司名称
    private String officeName; // 部门名称
    private String officeId; // 部门id
    /**
     * By the listed codes, bound is "1" and not bound is "2", while bindApplyStatus below uses "1"
     * and "0"; the two fields do not share a coding, so "0" here matches neither listed bind
     * state.
     */
    private String bindStatus; // 绑定状态(催办登录页是否选择常用人员标识)1绑定2未绑定
    private String bindApplyStatus; // 1申请中 0未申请
    /**
     * The ten temp fields carry no fixed meaning in this class; each is an independent string that
     * callers may use or leave null.
     */
    private String userTempField1; // 用户临时
    private String userTempField2; // 用户临时
    private String userTempField3; // 用户临时
    private String userTempField4; // 用户临时
    private String userTempField5; // 用户临时
    private String userTempField6; // 用户临时
    private String userTempField7; // 用户临时
    private String userTempField8; // 用户临时
    private String userTempField9; // 用户临时
    private String userTempField10; // 用户临时

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserBindId() {
        return userBindId;
    }

    public void setUserBindId(String userBindId) {
        this.userBindId = userBindId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    /**
     * Accepts any string, including values outside the listed codes or null; no check is made
     * here.
     */
    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getBindApplyStatus() {
        return bindApplyStatus;
    }

    public void setBindApplyStatus(String bindApplyStatus) {
        this.bindApplyStatus = bindApplyStatus;
    }

    public String getUserTempField1() {
        return userTempField1;
    }

    public void setUserTempField1(String userTempField1) {
        this.userTempField1 = userTempField1;
    }

    public String getUserTempField2() {
        return userTempField2;
    }

    public void setUserTempField2(String userTempField2) {
        this.userTempField2 = userTempField2;
    }

    public String getUserTempField3() {
        return userTempField3;
    }

    public void setUserTempField3(String userTempField3) {
        this.userTempField3 = userTempField3;
    }

    public String getUserTempField4() {
        return userTempField4;
    }

    public void setUserTempField4(String userTempField4) {
        this.userTempField4 = userTempField4;
    }

    public String getUserTempField5() {
        return userTempField5;
    }

    public void setUserTempField5(String userTempField5) {
        this.userTempField5 = userTempField5;
    }

    public String getUserTempField6() {
        return userTempField6;
    }

    public void setUserTempField6(String userTempField6) {
        this.userTempField6 = userTempField6;
    }

    public String getUserTempField7() {
        return userTempField7;
    }

    public void setUserTempField7(String userTempField7) {
        this.userTempField7 = userTempField7;
    }

    public String getUserTempField8() {
        return userTempField8;
    }

    public void setUserTempField8(String userTempField8) {
        this.userTempField8 = userTempField8;
    }

    public String getUserTempField9() {
        return userTempField9;
    }

    public void setUserTempField9(String userTempField9) {
        this.userTempField9 = userTempField9;
    }

    public String getUserTempField10() {
        return userTempField10;
    }

    public void setUserTempField10(String userTempField10) {
        this.userTempField10 = userTempField10;
    }
}
