/*
 * Custom chat message content that carries a BusinessOrder, a text content string and an extra
 * string, plus the sender's user info held by the MessageContent base class. It moves between
 * three forms: direct construction through obtain, JSON bytes through encode and the byte-array
 * constructor, and a Parcel through writeToParcel and the Parcel constructor reached via CREATOR.
 * In the JSON form the order is nested as a Gson-produced string under "orderMarketMsg", not as an
 * object, so decoding reads it as text and parses it a second time.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:OrderMarketMsg", flag = 3)
public class OrderMarketMsg extends MessageContent {
    private static final String TAG = "RC:OrderMarketMsg";
    /**
     * content and extra start as "", so a message decoded from JSON without those keys keeps ""
     * rather than null.
     */
    private String content = "";
    private BusinessOrder orderMarketMsg = null;
    private String extra = "";


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    /**
     * Reads content, order, extra and user info in exactly the order writeToParcel writes them;
     * reordering either side shifts every later value into the wrong field.
     */
    public OrderMarketMsg(Parcel in) {
        content = in.readString();
        orderMarketMsg =ParcelUtils.readFromParcel(in,BusinessOrder.class);
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
    /**
     * Factory around the private constructor; no user info is set here, so that part is left to
     * the base class.
     */
    public static OrderMarketMsg obtain(BusinessOrder homeOrder,String extra,String content) {
        return new OrderMarketMsg(homeOrder,extra,content);
    }
    private OrderMarketMsg(BusinessOrder homeOrder,String extra,String content) {
        this.orderMarketMsg = homeOrder;
        this.extra = extra;
        this.content = content;
    }
    /**
     * Reverses encode. Absent keys leave content and extra at their defaults. A JSONException is
     * logged and ends decoding, so fields set before the failing key keep their new values.
     */
    public OrderMarketMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                this.setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                this.setExtra(jsonObj.optString("extra"));
            }
            // An absent order key still leaves a newly constructed BusinessOrder here instead of
            // the null default.
            BusinessOrder order = new BusinessOrder();
            if (jsonObj.has("orderMarketMsg")) {
                Gson gson = new Gson();
                // encode stores the order as a string such as "{...}" holding Gson output, so it
                // is read with getString and parsed again by Gson rather than fetched with
                // getJSONObject.
                order = gson.fromJson(jsonObj.getString("orderMarketMsg"), BusinessOrder.class);
                this.setOrderMarketMsg(order);
            } else {
                this.setOrderMarketMsg(order);
            }
            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }
    /**
     * Builds JSON with the keys content, orderMarketMsg, extra and, when available, user, then
     * returns it as UTF-8 bytes that the byte-array constructor reads back.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        Gson gson = new Gson();
        String orderStr = gson.toJson(this.orderMarketMsg, new TypeToken<BusinessOrder>() {
        }.getType());
        try {
            jsonObj.put("content", this.content);
            // The order goes in as a Gson JSON string, which is why the decoder calls getString on
            // this key.
            jsonObj.put("orderMarketMsg", gson.toJson(this.orderMarketMsg, new TypeToken<BusinessOrder>() {
            }.getType()));
            jsonObj.put("extra", this.extra);
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (Exception e) {
            // Any failure stops the remaining puts, but the partly filled object is still encoded
            // below.
            Log.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Write order must mirror the Parcel constructor: content, order, extra, user info.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        ParcelUtils.writeToParcel(dest, this.orderMarketMsg);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public static final Creator<OrderMarketMsg> CREATOR = new Creator<OrderMarketMsg>() {
        @Override public OrderMarketMsg createFromParcel(Parcel source) {
            return new OrderMarketMsg(source);
        }

        @Override public OrderMarketMsg[] newArray(int size) {
            return new OrderMarketMsg[size];
        }
    };

    public BusinessOrder getOrderMarketMsg() {
        return orderMarketMsg;
    }

    public void setOrderMarketMsg(BusinessOrder orderMarketMsg) {
        this.orderMarketMsg = orderMarketMsg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
