/*
 * Holds one car trading listing and lets Android carry it between components as a Parcel. Plain
 * getters and setters hold the fields. writeToParcel and the protected Parcel constructor must
 * handle the same fields in the same sequence, because a Parcel has no field names and is read
 * back purely by position. CREATOR is the entry point Android uses to rebuild instances from a
 * Parcel, and it delegates to that constructor. The static REDIS_KEY is a class-level constant and
 * plays no part in parcelling.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 汽车交易信息
 */

public class CarTradingEntity implements Parcelable {
    /**
     * Has no access modifier, so other classes in this package can read and write it directly. It
     * is still parcelled, as one of the trailing int fields.
     */
    int carTradingId; // 汽车交易信息id

    /**
     * Static and final, so it belongs to the class rather than to an instance, and it is never
     * written to or read from the parcel.
     */
    public static final String REDIS_KEY = "CarTradingEntity.carTradingEntity.";
    private int publish_id; // 发布者ID
    private String publish_truename; // 发布者真实名字
    private String publish_heading;// 发布者头像
    private String publish_time; // 发布时间
    private String type; // 汽车类型
    /**
     * May be null: writeStringArray and createStringArray carry a null array through as null
     * rather than as an empty array.
     */
    private String[] carpicture; // 预览图片
    private String price; // 价钱
    private String mileage; // 里程数
    private String years; // 年份
    private String brand; // 品牌
    private String headline; // 一句话精彩描述
    private String horsepower;//马力
    private String emission;//排气量
    private String actuator;//变速箱
    private String introduction; // 车况介绍
    private int category; // 分类
    /**
     * The setter stores any int unchecked, so a value outside the codes listed beside this field
     * is kept and parcelled unchanged.
     */
    private int attached; // 0无 1透析 2回收 3介入 4上式 5按件 6业务 7有
    private int installment; // 0无 1有
    private int transfer; // 0无 1有
    private String tele; // 联系方式
    private String new2; // 备用字段2
    private String new3; // 备用字段3
    private int carTradingClick; // 汽车交易的点击量
    private String url; // 后台管理网址
    /**
     * Like attached, the setter does no range check; any int passes through writeToParcel and back
     * as is.
     */
    private int status;//0审核中 1拒绝 2通过 3关闭


    public int getPublish_id() {
        return publish_id;
    }

    public void setPublish_id(int publish_id) {
        this.publish_id = publish_id;
    }

    public String getPublish_truename() {
        return publish_truename;
    }

    public void setPublish_truename(String publish_truename) {
        this.publish_truename = publish_truename;
    }

    public String getPublish_heading() {
        return publish_heading;
    }

    public void setPublish_heading(String publish_heading) {
        this.publish_heading = publish_heading;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String[] getCarpicture() {
        return carpicture;
    }

    public void setCarpicture(String[] carpicture) {
        this.carpicture = carpicture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getAttached() {
        return attached;
    }

    public void setAttached(int attached) {
        this.attached = attached;
    }

    public int getInstallment() {
        return installment;
    }

    public void setInstallment(int installment) {
        this.installment = installment;
    }

    public int getTransfer() {
        return transfer;
    }

    public void setTransfer(int transfer) {
        this.transfer = transfer;
    }

    public String getTele() {
        return tele;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public String getNew2() {
        return new2;
    }

    public void setNew2(String new2) {
        this.new2 = new2;
    }

    public String getNew3() {
        return new3;
    }

    public void setNew3(String new3) {
        this.new3 = new3;
    }

    public int getCarTradingClick() {
        return carTradingClick;
    }

    public void setCarTradingClick(int carTradingClick) {
        this.carTradingClick = carTradingClick;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCarTradingId() {
        return carTradingId;
    }

    public void setCarTradingId(int carTradingId) {
        this.carTradingId = carTradingId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getHorsepower() {
        return horsepower;
    }

    public void setHorsepower(String horsepower) {
        this.horsepower = horsepower;
    }

    public String getEmission() {
        return emission;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    public String getActuator() {
        return actuator;
    }

    public void setActuator(String actuator) {
        this.actuator = actuator;
    }

    /**
     * Must be declared explicitly, because declaring the Parcel constructor stops Java from
     * supplying a default no-arg constructor.
     */
    public CarTradingEntity() {
    }
    @Override
    public int describeContents() {
        // Returns 0 because the fields are only ints, Strings and a String array, none of which is
        // a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the wire format, and the Parcel constructor must read in exactly
        // the same sequence. It differs from the declaration order: brand to actuator follow new3,
        // and carTradingId, category, status, url and carTradingClick come last. A new field must
        // be added at the same position in both methods. For example, swapping the writes of
        // carTradingId and category would silently put each value into the other field.
        dest.writeInt(this.publish_id);
        dest.writeString(this.publish_truename);
        dest.writeString(this.publish_heading);
        dest.writeString(this.publish_time);
        dest.writeString(this.type);
        // Writes the array length before the elements, with a length of -1 for a null array;
        // createStringArray relies on that prefix.
        dest.writeStringArray(this.carpicture);
        dest.writeString(this.price);
        dest.writeString(this.mileage);
        dest.writeString(this.years);
        dest.writeString(this.headline);
        dest.writeString(this.introduction);
        dest.writeInt(this.attached);
        dest.writeInt(this.installment);
        dest.writeInt(this.transfer);
        dest.writeString(this.tele);
        dest.writeString(this.new2);
        dest.writeString(this.new3);
        dest.writeString(this.brand);
        dest.writeString(this.horsepower);
        dest.writeString(this.emission);
        dest.writeString(this.actuator);
        dest.writeInt(this.carTradingId);
        dest.writeInt(this.category);
        dest.writeInt(this.status);
        dest.writeString(this.url);
        dest.writeInt(this.carTradingClick);
    }

    /**
     * Reads the fields positionally, in the same sequence as writeToParcel. A mismatch does not
     * fail on the spot; every later field is simply read from the wrong slot.
     */
    protected CarTradingEntity(Parcel in) {
        this.publish_id = in.readInt();
        this.publish_truename = in.readString();
        this.publish_heading = in.readString();
        this.publish_time = in.readString();
        this.type = in.readString();
        // Builds a new array from the length prefix, or returns null when the array was written as
        // null.
        this.carpicture = in.createStringArray();
        this.price = in.readString();
        this.mileage = in.readString();
        this.years = in.readString();
        this.headline = in.readString();
        this.introduction = in.readString();
        this.attached = in.readInt();
        this.installment = in.readInt();
        this.transfer = in.readInt();
        this.tele = in.readString();
        this.new2 = in.readString();
        this.new3 = in.readString();
        this.brand = in.readString();
        this.horsepower = in.readString();
        this.emission = in.readString();
        this.actuator = in.readString();
        this.carTradingId = in.readInt();
        this.category = in.readInt();
        this.status = in.readInt();
        this.url = in.readString();
        this.carTradingClick = in.readInt();
    }

    /**
     * Android finds this object through the public static field named CREATOR, so the field's name
     * and modifiers must stay as they are for unparcelling to work.
     */
    public static final Parcelable.Creator<CarTradingEntity> CREATOR = new Parcelable.Creator<CarTradingEntity>() {
        @Override
        public CarTradingEntity createFromParcel(Parcel source) {
            return new CarTradingEntity(source);
        }

        @Override
        public CarTradingEntity[] newArray(int size) {
            return new CarTradingEntity[size];
        }
    };
}
