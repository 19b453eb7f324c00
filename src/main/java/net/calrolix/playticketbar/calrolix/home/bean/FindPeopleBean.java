/*
 * Holds the image, name and company strings of one user entry. It can be built empty or with all
 * three values at once.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

/**
 * 寻找用户信息
 */

public class FindPeopleBean {

    private String UserImage;
    private String UserName;
    private String UserConpany;

    public FindPeopleBean() {
    }

    /**
     * The fields start with an uppercase letter, so they never clash with the lowercase parameters
     * and can be assigned without this.
     */
    public FindPeopleBean(String userImage, String userName, String userConpany) {
        UserImage = userImage;
        UserName = userName;
        UserConpany = userConpany;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserConpany() {
        return UserConpany;
    }

    public void setUserConpany(String userConpany) {
        UserConpany = userConpany;
    }
}
