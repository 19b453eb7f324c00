/*
 * Holds one job post, either a recruitment or a job application, with its publisher, job terms,
 * contact, click count and share link, and carries it between screens as a Parcelable. Every field
 * has a getter, but only status has a setter, so it is the one value a holder can change after the
 * object is built. writeToParcel and the Parcel constructor must list the eighteen fields in the
 * same order.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 招聘/求职信息 (type 1: recruitment, type 2: job application)
 */
public class EmploymentEntity implements Parcelable {
    private int jobInfoId; // 招聘信息id
    private String user_id; // 发布者ID
    private String user_truename; // 发布者真实名字
    private String user_heading; // 发布者头像
    private String userCompany; // 发布者公司
    private String job; // 职位
    private String salary; // 薪资
    private String welfare; // 福利，以"，"分隔
    private String education; // 学历
    private String years; // 工作经验
    private String location; // 工作地点
    private String tele; // 联系方式
    private String explanation; // 职位描述/自我评价
    private String time; // 发布时间（毫秒）
    private int type; // 1招聘 2求职
    private int status; // 0取消发布 1发布中
    private int jobInfoClick; // 点击量
    private String url; // 分享网址

    public EmploymentEntity() {
    }

    /**
     * Reads in writeToParcel's order: jobInfoId first, then thirteen strings, then type, status
     * and jobInfoClick, then url. A new field has to be added at the same spot on both sides.
     */
    protected EmploymentEntity(Parcel in) {
        jobInfoId = in.readInt();
        user_id = in.readString();
        user_truename = in.readString();
        user_heading = in.readString();
        userCompany = in.readString();
        job = in.readString();
        salary = in.readString();
        welfare = in.readString();
        education = in.readString();
        years = in.readString();
        location = in.readString();
        tele = in.readString();
        explanation = in.readString();
        time = in.readString();
        // The three ints sit together after time. If two of them were swapped on one side, nothing
        // would fail; the values would silently trade places, so a type of 1 would turn up as the
        // status.
        type = in.readInt();
        status = in.readInt();
        jobInfoClick = in.readInt();
        url = in.readString();
    }

    /**
     * writeString records a null and readString returns it, so any string field may be null here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jobInfoId);
        dest.writeString(user_id);
        dest.writeString(user_truename);
        dest.writeString(user_heading);
        dest.writeString(userCompany);
        dest.writeString(job);
        dest.writeString(salary);
        dest.writeString(welfare);
        dest.writeString(education);
        dest.writeString(years);
        dest.writeString(location);
        dest.writeString(tele);
        dest.writeString(explanation);
        dest.writeString(time);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(jobInfoClick);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this public static CREATOR to rebuild the entity; createFromParcel delegates
     * to the Parcel constructor above.
     */
    public static final Creator<EmploymentEntity> CREATOR = new Creator<EmploymentEntity>() {
        @Override
        public EmploymentEntity createFromParcel(Parcel in) {
            return new EmploymentEntity(in);
        }

        @Override
        public EmploymentEntity[] newArray(int size) {
            return new EmploymentEntity[size];
        }
    };

    public int getJobInfoId() {
        return jobInfoId;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_truename() {
        return user_truename;
    }

    public String getUser_heading() {
        return user_heading;
    }

    public String getUserCompany() {
        return userCompany;
    }

    public String getJob() {
        return job;
    }

    public String getSalary() {
        return salary;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getEducation() {
        return education;
    }

    public String getYears() {
        return years;
    }

    public String getLocation() {
        return location;
    }

    public String getTele() {
        return tele;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter: status can be changed after the entity is built, while every other field
     * stays as it was built or unparcelled.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getJobInfoClick() {
        return jobInfoClick;
    }

    public String getUrl() {
        return url;
    }
}
