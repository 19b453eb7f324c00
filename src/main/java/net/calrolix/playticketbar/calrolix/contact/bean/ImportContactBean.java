package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;
import net.calrolix.playticketbar.calrolix.base.utils.PinYinUtils;

/**
 * A phone-book contact matched against the app: the app account behind the number (if any) and its friend status.
 */
public class ImportContactBean implements Serializable {
    private long userId;
    private String contactName;
    private String mobile;
    private String wqbName;
    private String heading;
    private int status;
    private String firstLetter;

    public ImportContactBean() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWqbName() {
        return wqbName;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    /** Stores the upper-case first pinyin letter of the given text, or "#" when there is none. */
    public void setFirstLetter(String text) {
        try {
            String letter = PinYinUtils.convertHanzi2Pinyin(text, false).substring(0, 1).toUpperCase();
            this.firstLetter = letter.matches("[A-Z]") ? letter : "#";
        } catch (Exception e) {
            this.firstLetter = "#";
        }
    }
}
