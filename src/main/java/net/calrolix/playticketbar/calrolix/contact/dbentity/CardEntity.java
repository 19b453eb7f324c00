/*
 * Holds one business card as plain mutable fields, each read and written through its own getter
 * and setter, so a card can be kept locally and read back field by field. Phone numbers come in
 * two independent slots per kind (mobile1/mobile2, tel1/tel2). Every field starts out null except
 * audit, which starts at 0.
 */
package net.calrolix.playticketbar.calrolix.contact.dbentity;

/**
 * Cached business card row: the fields read from the card picture, its recognition state (audit, fields) and sort letter.
 */
public class CardEntity {
    /**
     * Boxed Long, so it can be null before a value is assigned; compare ids with equals, not ==.
     */
    private Long id;
    private String name;
    private String cname;
    private String duty;
    /**
     * The two slots are independent: nothing here keeps them ordered or distinct, so either one
     * may be null or repeat the other.
     */
    private String mobile1;
    private String mobile2;
    private String tel1;
    private String tel2;
    private String email;
    private String fax;
    private String website;
    private String address;
    private String logo;
    /**
     * Stored as one string; any structure inside it is not parsed or checked by this class.
     */
    private String fields;
    private String carduuid;
    /**
     * Primitive int, so an audit that was never set reads as 0 rather than null.
     */
    private int audit;
    /**
     * Kept as a String rather than a char, so it may be null or longer than one character; nothing
     * here checks it.
     */
    private String firstLetter;

    public CardEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getCarduuid() {
        return carduuid;
    }

    public void setCarduuid(String carduuid) {
        this.carduuid = carduuid;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
