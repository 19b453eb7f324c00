/*
 * Holds a profile's verification data: a head image, name, company, job, two verification images
 * and two status values, each read through a getter with no setter.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 认证资料：头像、姓名、公司职位、认证图片和认证/年费状态
 */
public class AuthImg {
    private String heading;
    private String name;
    private String company;
    private String job;
    private String imageOne;
    private String imageTwo;
    private String authStatus;
    /**
     * Boxed, unlike the string authStatus, so it is null when unset and must be checked before
     * unboxing.
     */
    private Integer paymentStatus;

    public String getHeading() {
        return heading;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }

    public String getImageOne() {
        return imageOne;
    }

    public String getImageTwo() {
        return imageTwo;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

}
