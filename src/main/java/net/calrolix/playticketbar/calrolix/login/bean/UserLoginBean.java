/*
 * Carries the signed-in user's account, profile, location codes, licence pictures and status
 * flags. Most fields are read-only. Setters exist only for industryName, authenticationStatus,
 * idName, idCard, idCardStatus, bindingStatus, secretPasswordStatus and bandingCardName, so these
 * are the values that can be updated in place after the bean is loaded.
 */
package net.calrolix.playticketbar.calrolix.login.bean;

/**
 * The logged-in user as users/login, users/register and users/edit return it; UserManager keeps it
 * as JSON under the preference key "user". registerStatus 2 means the profile is complete.
 */
public class UserLoginBean {
    /**
     * id is a boxed Long and may be null. Unboxing it to a long without a check throws a
     * NullPointerException.
     */
    private Long id;
    /**
     * The token is stored alongside the profile; toString leaves it out of its text.
     */
    private String token;
    private String username;
    private String mobile;
    private String truename;
    private String heading;
    private int sex;
    private String birthday;
    private String email;
    private String telePhone;
    private String company;
    private String job;
    private String carNumber;
    private int industryId;
    private String industryName;
    /**
     * The province, city and area codes are kept as strings, for current residence and for
     * hometown alike; this class does no lookup of their names.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String homeTownProvinceCode;
    private String homeTownCityCode;
    private String hometownAreaCode;
    private String businessLicense;
    private String operationLicense;
    private String qualCertificate;
    private String businessCard;
    /**
     * A primitive int, so a missing value reads as 0, which is not the complete value 2.
     */
    private int registerStatus;
    private int status;
    private int authenticationStatus;
    private String idName;
    private String idCard;
    private int idCardStatus;
    /**
     * bindingStatus and secretPasswordStatus are boxed (Integer and Short). Null means no value,
     * which is distinct from 0, so callers must check for null before unboxing.
     */
    private Integer bindingStatus;
    private Short secretPasswordStatus;
    private int effect;
    private double wqMoneyCharge;
    private String inviteCode;
    /**
     * bandingCardName has a setter but no getter, so it can be written but cannot be read back
     * through this class.
     */
    private String bandingCardName;

    public Long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTruename() {
        return truename;
    }

    public String getHeading() {
        return heading;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public int getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getHomeTownProvinceCode() {
        return homeTownProvinceCode;
    }

    public String getHomeTownCityCode() {
        return homeTownCityCode;
    }

    public String getHometownAreaCode() {
        return hometownAreaCode;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getOperationLicense() {
        return operationLicense;
    }

    public String getQualCertificate() {
        return qualCertificate;
    }

    public String getBusinessCard() {
        return businessCard;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(int authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public Integer getBindingStatus() {
        return bindingStatus;
    }

    /**
     * Accepts null, which clears the binding status rather than setting it to 0.
     */
    public void setBindingStatus(Integer bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public Short getSecretPasswordStatus() {
        return secretPasswordStatus;
    }

    /**
     * Accepts null. Callers passing a literal must cast it, as in (short) 1, because a plain int
     * does not box to Short.
     */
    public void setSecretPasswordStatus(Short secretPasswordStatus) {
        this.secretPasswordStatus = secretPasswordStatus;
    }

    public int getEffect() {
        return effect;
    }

    public double getWqMoneyCharge() {
        return wqMoneyCharge;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setBandingCardName(String bandingCardName) {
        this.bandingCardName = bandingCardName;
    }

    /**
     * Builds a short text from id, username, truename and registerStatus only, for example
     * UserLoginBean{id=5, username=abc, truename=null, registerStatus=2`}`. A null field prints as
     * null through string concatenation.
     */
    @Override
    public String toString() {
        return "UserLoginBean{id=" + id + ", username=" + username + ", truename=" + truename
                + ", registerStatus=" + registerStatus + "}";
    }
}
