/*
 * Passes an order to pay between Android components as a Parcelable. Its nested PayMethodBean is
 * Parcelable too, so the list of methods can be written inside it. Each class writes its fields in
 * a fixed order and reads them back in that order in the Parcel constructor that its CREATOR
 * calls.
 */
package net.calrolix.playticketbar.calrolix.store.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * An order to pay, as the order request or the store page sends it: number, amount, subject, the balance (charge) and the pay methods offered.
 */
public class PayListBean implements Parcelable {
    private String orderNo;
    private String money;
    private String charge;
    private String subject;
    private List<PayMethodBean> payMethod;

    public PayListBean() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMoney() {
        return money;
    }

    public String getCharge() {
        return charge;
    }

    public String getSubject() {
        return subject;
    }

    public List<PayMethodBean> getPayMethod() {
        return payMethod;
    }

    protected PayListBean(Parcel in) {
        // The read order must match writeToParcel exactly; a field added at a different place in
        // the two methods shifts every later value.
        orderNo = in.readString();
        money = in.readString();
        charge = in.readString();
        subject = in.readString();
        // This pairs with writeTypedList: a null list comes back null, and an empty list comes
        // back empty.
        payMethod = in.createTypedArrayList(PayMethodBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(money);
        dest.writeString(charge);
        dest.writeString(subject);
        dest.writeTypedList(payMethod);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild the object from a Parcel.
     */
    public static final Creator<PayListBean> CREATOR = new Creator<PayListBean>() {
        @Override
        public PayListBean createFromParcel(Parcel in) {
            return new PayListBean(in);
        }

        @Override
        public PayListBean[] newArray(int size) {
            return new PayListBean[size];
        }
    };

    /**
     * One pay method: its code (AlipaySDK, Wxpay, Wqbpay...), name and logo; selectPay is the choice on screen.
     */
    public static class PayMethodBean implements Parcelable {
        private String code;
        private String name;
        private String logo;
        /**
         * Holds the on-screen choice; it travels with the parcel, so a chosen method stays chosen
         * after the object is passed on.
         */
        private boolean selectPay;

        public PayMethodBean() {
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * The name and the selection are the only fields that can change after the object is
         * built.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isSelectPay() {
            return selectPay;
        }

        public void setSelectPay(boolean selectPay) {
            this.selectPay = selectPay;
        }

        protected PayMethodBean(Parcel in) {
            code = in.readString();
            name = in.readString();
            logo = in.readString();
            // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
            selectPay = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(logo);
            dest.writeByte((byte) (selectPay ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PayMethodBean> CREATOR = new Creator<PayMethodBean>() {
            @Override
            public PayMethodBean createFromParcel(Parcel in) {
                return new PayMethodBean(in);
            }

            @Override
            public PayMethodBean[] newArray(int size) {
                return new PayMethodBean[size];
            }
        };
    }
}
