package net.calrolix.playticketbar.calrolix.advertisement.bean;

/**
 * The splash advert of system/queryhomeAdvertise. Only position 1 is cached and shown, between
 * startDate and endDate ("yyyy-MM-dd HH:mm:ss").
 */
public class AdvertisementBean {
    private int position;
    private String advertisePic;
    private String startDate;
    private String endDate;

    public int getPosition() {
        return position;
    }

    public String getAdvertisePic() {
        return advertisePic;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        return "AdvertisementBean{position=" + position + ", advertisePic=" + advertisePic
                + ", startDate=" + startDate + ", endDate=" + endDate + "}";
    }
}
