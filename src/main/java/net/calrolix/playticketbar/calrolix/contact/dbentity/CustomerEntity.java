/*
 * Stores one customer as mutable fields, filled either one setter at a time or all at once through
 * the twelve-argument constructor. userId and customerId are primitive longs that default to 0,
 * while id is a boxed Long that can stay null. The select flag has an uneven accessor pair: it is
 * read with getIsSelect and written with setSelect.
 */
package net.calrolix.playticketbar.calrolix.contact.dbentity;

/**
 * Cached customer row (the fields of CustomerBean), kept so the customer list shows before the server answers.
 */
public class CustomerEntity {
    /**
     * Boxed, so it can be null until a value is given; the full constructor also accepts null
     * here.
     */
    private Long id;
    private long userId;
    private long customerId;
    /**
     * There is no isSelect() or getSelect() method; code that reads or writes this flag must use
     * getIsSelect and setSelect.
     */
    private boolean isSelect;
    private String realName;
    private String company;
    private String heading;
    private String mobile;
    /**
     * authStatus and customerType are plain ints with no range check in this class; an unset value
     * reads as 0.
     */
    private int authStatus;
    private int customerType;
    private String firstLetter;
    /**
     * Kept as a string, so no date parsing or validation happens here.
     */
    private String birthday;

    public CustomerEntity() {
    }

    /**
     * Arguments follow the field order exactly. Several neighbours share a type (userId and
     * customerId as long, authStatus and customerType as int, and the run of strings), so swapping
     * two of them still compiles but stores the wrong values.
     */
    public CustomerEntity(Long id, long userId, long customerId, boolean isSelect, String realName, String company, String heading, String mobile, int authStatus, int customerType, String firstLetter, String birthday) {
        this.id = id;
        this.userId = userId;
        this.customerId = customerId;
        this.isSelect = isSelect;
        this.realName = realName;
        this.company = company;
        this.heading = heading;
        this.mobile = mobile;
        this.authStatus = authStatus;
        this.customerType = customerType;
        this.firstLetter = firstLetter;
        this.birthday = birthday;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
