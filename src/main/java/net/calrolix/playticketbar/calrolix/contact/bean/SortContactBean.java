/*
 * Holds one contact for an alphabetically grouped list: identity and profile strings, an auth
 * status, a customer flag, a selection flag, and a first-letter key. setFirstLetter derives that
 * key from a name through PinYinUtils and falls back to "#". compareTo orders contacts by the key
 * and then by authStatus. The full constructor stores firstLetter as given, without that
 * conversion.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;

import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;

public class SortContactBean implements Serializable {
    private int id;
    /**
     * A boxed Long, so it can be null, but getUserId returns a primitive long and unboxes it;
     * calling the getter while userId is null throws NullPointerException.
     */
    private Long userId;
    private String trueName;//昵称
    private String company;//店铺名
    private String heading;//头像
    private int authStatus;
    private String firstLetter;//昵称首字母
    private int isCustomer;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;

    /**
     * Overloads setUserId(long) below. Both assign the same field, and only this one accepts a
     * null Long.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Neither constructor sets this flag, so it starts false.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SortContactBean() {
    }

    /**
     * firstLetter is assigned directly here, so a caller passing a raw name gets that name back
     * from getFirstLetter rather than its one-letter key.
     */
    public SortContactBean(Long userId, String trueName, String company, String heading,
                           int authStatus, String firstLetter, int isCustomer, int id,
                           String mobile) {
        this.id = id;
        this.userId = userId;
        this.trueName = trueName;
        this.company = company;
        this.heading = heading;
        this.authStatus = authStatus;
        this.firstLetter = firstLetter;
        this.isCustomer = isCustomer;
        this.mobile = mobile;
    }

    public int getIsCustomer() {
        return isCustomer;
    }

    public void setIsCustomer(int isCustomer) {
        this.isCustomer = isCustomer;
    }



    // Stores the upper-case first pinyin letter of the given text, or "#" if none
    public void setFirstLetter(String firstLetter) {

        // The argument must be non-null: this check runs outside the try, so null throws
        // NullPointerException instead of falling back to "#".
        if (firstLetter.equals("#")) {
            this.firstLetter = "#";
        } else {
            try {
                // Takes the first character of the converted text and upper-cases it; if the
                // converter returns "li", the key becomes "L". An empty result makes substring
                // throw, which the catch turns into "#".
                this.firstLetter = PinYinUtils.convertHanzi2Pinyin(firstLetter, false).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                this.firstLetter = "#";
            }
        }
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public void setHeading(String headPic) {
        this.heading = headPic;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }


    /**
     * Plain method, not Comparable. It orders by firstLetter string comparison, so "#" (0x23)
     * sorts before "A" (0x41). On equal letters, a bean whose authStatus is 3 sorts before one
     * whose status is not 3. Both firstLetter values must be non-null.
     */
    public int compareTo(SortContactBean user) {
        // Returns 0 only when both letters match and both or neither have authStatus 3, so a
        // stable sort keeps such contacts in their input order.
        if (firstLetter.compareTo(user.getFirstLetter()) < 0) {
            return -1;
        } else if (firstLetter.compareTo(user.getFirstLetter()) > 0) {
            return 1;
        } else {
            if (authStatus == 3 && user.getAuthStatus() != 3){
                return -1;
            }
            if (authStatus != 3 && user.getAuthStatus() == 3){
                return 1;
            }
            return 0;
        }
    }

    @Override
    public String toString() {
        // Omits id, mobile and isSelected, so two beans that differ only in those fields print
        // identically.
        return "SortContactBean{" +
                "userId=" + userId +
                ", trueName='" + trueName + '\'' +
                ", company='" + company + '\'' +
                ", heading='" + heading + '\'' +
                ", authStatus=" + authStatus +
                ", firstLetter='" + firstLetter + '\'' +
                ", isCustomer=" + isCustomer +
                '}';
    }
}
