package net.calrolix.playticketbar.calrolix.ocean.bean;

import java.io.Serializable;

/**
 * A user's real-name data: name, gender (1 male), ID number, address, paper type, job type and the pictures
 * of the ID card, driving licence and the app's own card.
 */
public class UploadUserInfo implements Serializable {
    private String name_lu;
    private int gender_lu;
    private String number_lu;
    private String address;
    private String papers_type;
    private String job_type;
    private String image_lu;
    private String image_card;
    private String image_driving;

    public String getName_lu() {
        return name_lu;
    }

    public int getGender_lu() {
        return gender_lu;
    }

    public String getNumber_lu() {
        return number_lu;
    }

    public String getAddress() {
        return address;
    }

    public String getPapers_type() {
        return papers_type;
    }

    public String getJob_type() {
        return job_type;
    }

    public String getImage_lu() {
        return image_lu;
    }

    public String getImage_card() {
        return image_card;
    }

    public String getImage_driving() {
        return image_driving;
    }
}
