/*
 * A mutable data holder for one contact row: ten fields set through a full constructor or left at
 * defaults by the empty one, then read and changed through getters and setters. No method checks
 * or transforms its values. The two Long ids can be null, while the three int fields cannot and
 * start at 0.
 */
package net.calrolix.playticketbar.calrolix.contact.dbentity;

public class ContactEntity {
    /**
     * Boxed Long, so this is null after the no-arg constructor until setId is called.
     */
    private Long id;
    private Long userId;
    private int tableId;
    private String trueName;
    private String company;
    private String heading;
    private int authStatus;
    private String firstLetter ;
    /**
     * Stored as an int rather than a boolean. The class gives no meaning to particular values, so
     * any int is accepted.
     */
    private int isFriend;
    private String mobile;
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    /**
     * Assigns each argument to the field of the same name in parameter order, with no null or
     * range checks.
     */
    public ContactEntity(Long id, Long userId, int tableId, String trueName, String company, String heading, int authStatus, String firstLetter, int isFriend, String mobile) {
        this.id = id;
        this.userId = userId;
        this.tableId = tableId;
        this.trueName = trueName;
        this.company = company;
        this.heading = heading;
        this.authStatus = authStatus;
        this.firstLetter = firstLetter;
        this.isFriend = isFriend;
        this.mobile = mobile;
    }

    /**
     * Leaves every String and Long field null and every int field 0, for callers that fill the
     * object through setters.
     */
    public ContactEntity(){

    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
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

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

}
