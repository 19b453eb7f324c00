/*
 * Wraps one boxed Integer status with a getter and setter; when unset it reads as null, not 0, so
 * unboxing it into an int throws.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

public class JsonInteger {

    /**
     * secretPasswordStatus : 0
     */

    Integer secretPasswordStatus;

    public Integer getSecretPasswordStatus() {
        return secretPasswordStatus;
    }

    public void setSecretPasswordStatus(Integer secretPasswordStatus) {
        this.secretPasswordStatus = secretPasswordStatus;
    }
}
