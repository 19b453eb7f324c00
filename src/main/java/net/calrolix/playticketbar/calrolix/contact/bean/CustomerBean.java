/*
 * Carries one customer entry as plain fields with getters and setters, plus a select flag and an
 * index letter. setFirstLetter does not store its argument: it derives one letter from that text
 * through PinYinUtils. Calling setFirstLetter(realName) therefore gives Chinese names a Latin
 * letter. The all-arguments constructor stores firstLetter as given, without that step.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;
import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;

/**
 * One customer of the user: who it is (userId/customerId), how to show and sort it, and whether it is picked in a list.
 */
public class CustomerBean implements Serializable {
    private long id;
    private long userId;
    private long customerId;
    /**
     * false after the no-argument constructor; changed only through setSelect or the constructor.
     */
    private boolean select;
    private String realName;
    private String company;
    private String heading;
    private String mobile;
    private int authStatus;
    private int customerType;
    /**
     * After setFirstLetter this holds one of A to Z or "#". Through the constructor it can be any
     * string, including null.
     */
    private String firstLetter;
    private String birthday;

    public CustomerBean() {
    }

    /**
     * Stores every value as passed, in field order; no letter is derived here.
     */
    public CustomerBean(long id, long userId, long customerId, boolean select, String realName, String company, String heading, String mobile, int authStatus, int customerType, String firstLetter, String birthday) {
        this.id = id;
        this.userId = userId;
        this.customerId = customerId;
        this.select = select;
        this.realName = realName;
        this.company = company;
        this.heading = heading;
        this.mobile = mobile;
        this.authStatus = authStatus;
        this.customerType = customerType;
        this.firstLetter = firstLetter;
        this.birthday = birthday;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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

    /** Stores the upper-case first pinyin letter of the given text, or "#" when there is none. */
    public void setFirstLetter(String text) {
        // Takes the first character of the pinyin text and upper-cases it. If the conversion
        // returned "zhang", the letter would be "Z".
        try {
            String letter = PinYinUtils.convertHanzi2Pinyin(text, false).substring(0, 1).toUpperCase();
            // Any non-Latin result, such as a digit or a symbol, becomes "#".
            this.firstLetter = letter.matches("[A-Z]") ? letter : "#";
        } catch (Exception e) {
            this.firstLetter = "#";
        }
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
