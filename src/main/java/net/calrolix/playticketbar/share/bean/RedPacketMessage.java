/*
 * Custom chat message content holding an account, send time, sender name and id, remarks, a trade
 * number, a conversation type and a packet count, plus user info from the MessageContent base
 * class. It converts to JSON bytes through encode and back through the byte-array constructor, and
 * to a Parcel through writeToParcel and back through the Parcel constructor reached via CREATOR.
 * Each pair depends on the other using the same key names or the same field order.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RedPacketMessage", flag = 3)
public class RedPacketMessage extends MessageContent {
    private static final String TAG = "RedPacketMessage";
    private String account;//账号
    private String sendTime;//发送时间
    private String senderName;//发送人的用户昵称
    private String senderUserId;//发送人的用户Id
    private String remarks;//备注
    private String outTradeNo;//外部订单号
    /**
     * Both ints default to 0, which is also what they keep when the JSON lacks their keys; optInt
     * likewise yields 0 for a value it cannot read as a number.
     */
    private int conversationType;//会话类型
    private int packetNums;//红包领取数量


    public int getPacketNums() {
        return packetNums;
    }

    public void setPacketNums(int packetNums) {
        this.packetNums = packetNums;
    }

    /**
     * Reads six strings, two ints and the user info in exactly the order writeToParcel writes
     * them.
     */
    public RedPacketMessage(Parcel in) {
        account = in.readString();
        sendTime = in.readString();
        senderName = in.readString();
        senderUserId = in.readString();
        remarks = in.readString();
        outTradeNo = in.readString();
        conversationType = in.readInt();
        packetNums = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Reverses encode: each absent key leaves its field null, or 0 for the ints. A JSONException
     * is ignored, so a malformed payload gives a message holding only the fields set before the
     * failure.
     */
    public RedPacketMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }


        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("account")) {
                this.setAccount(jsonObj.optString("account"));
            }
            if (jsonObj.has("sendTime")) {
                this.setSendTime(jsonObj.optString("sendTime"));
            }
            if (jsonObj.has("senderName")) {
                this.setSenderName(jsonObj.optString("senderName"));
            }
            if (jsonObj.has("senderUserId")) {
                this.setSenderUserId(jsonObj.optString("senderUserId"));
            }
            if (jsonObj.has("remarks")) {
                this.setRemarks(jsonObj.optString("remarks"));
            }
            if (jsonObj.has("outTradeNo")) {
                this.setOutTradeNo(jsonObj.optString("outTradeNo"));
            }
            if (jsonObj.has("conversationType")) {
                this.setConversationType(jsonObj.optInt("conversationType"));
            }
            if (jsonObj.has("packetNums")) {
                this.setPacketNums(jsonObj.optInt("packetNums"));
            }
            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Stores the eight values as given with no checks; user info is not set here.
     */
    public RedPacketMessage(String account,String sendTime,String senderName,String senderUserId
            ,String remarks,String outTradeNo,int conversationType,int packetNums) {
        this.account = account;
        this.sendTime = sendTime;
        this.senderName = senderName;
        this.senderUserId = senderUserId;
        this.remarks = remarks;
        this.outTradeNo = outTradeNo;
        this.conversationType = conversationType;
        this.packetNums = packetNums;
    }
    /**
     * Serialises the eight fields and, when available, user info to UTF-8 JSON. The org.json put
     * removes a key whose value is null, so for example a null remarks field is simply absent and
     * the decoder leaves it null again.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
        jsonObj.put("account", this.account);
        jsonObj.put("sendTime", this.sendTime);
        jsonObj.put("senderName", this.senderName);
        jsonObj.put("senderUserId", this.senderUserId);
        jsonObj.put("remarks", this.remarks);
        jsonObj.put("outTradeNo",this.outTradeNo);
        jsonObj.put("conversationType",this.conversationType);
        jsonObj.put("packetNums",this.packetNums);
        if (this.getJSONUserInfo() != null) {
            jsonObj.putOpt("user", this.getJSONUserInfo());
        }
        } catch (Exception e) {
        }
        // Runs even if a put failed above, since that exception is swallowed, encoding whatever
        // keys were added.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if getBytes throws for UTF-8.
        return null;
    }


    /**
     * Field order must match the Parcel constructor: the six strings, then conversationType,
     * packetNums and user info.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.account);
        out.writeString(this.sendTime);
        out.writeString(this.senderName);
        out.writeString(this.senderUserId);
        out.writeString(this.remarks);
        out.writeString(this.outTradeNo);
        out.writeInt(this.conversationType);
        out.writeInt(this.packetNums);
        ParcelUtils.writeToParcel(out, this.getUserInfo());
    }


    /**
     * Rebuilds messages from a Parcel through the Parcel constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<RedPacketMessage> CREATOR = new Creator<RedPacketMessage>() {
        @Override
        public RedPacketMessage createFromParcel(Parcel source) {
            return new RedPacketMessage(source);
        }

        @Override
        public RedPacketMessage[] newArray(int size) {
            return new RedPacketMessage[size];
        }
    };

    // 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public int getConversationType() {
        return conversationType;
    }

    /**
     * Accepts any int; no range check happens here.
     */
    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }
}
