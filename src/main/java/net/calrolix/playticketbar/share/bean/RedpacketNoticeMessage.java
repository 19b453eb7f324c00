/*
 * Lets the IM client carry a red-packet notice as a message body. The byte and Parcel constructors
 * both end in decode. encode and writeToParcel both produce the same UTF-8 JSON, so a Parcel round
 * trip is encode followed by decode. Only the sender name and id have setters; the acceptor fields
 * and receiveAll are fixed once the object is built or decoded.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;


import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notice that a red packet was received: who sent it, who took it and whether it is now empty.
 * Sent as JSON (user info under "user"); the parcel carries the same JSON.
 */
@MessageTag(value = "RedpacketNoticeMessage", flag = 3)
public class RedpacketNoticeMessage extends MessageContent {
    private String senderName;
    private String senderUserId;
    private String acceptName;
    private String acceptUserId;
    private boolean receiveAll;

    public RedpacketNoticeMessage(String senderName, String senderUserId, String acceptName, String acceptUserId, boolean receiveAll) {
        this.senderName = senderName;
        this.senderUserId = senderUserId;
        this.acceptName = acceptName;
        this.acceptUserId = acceptUserId;
        this.receiveAll = receiveAll;
    }

    /**
     * Builds the notice from a received body. data must not be null, because only JSONException is
     * caught.
     */
    public RedpacketNoticeMessage(byte[] data) {
        decode(data);
    }

    public RedpacketNoticeMessage(Parcel in) {
        decode(in.createByteArray());
    }

    /** A key that is missing leaves its field at its default; bad JSON leaves what was read before it. */
    private void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            senderName = json.optString("senderName", null);
            senderUserId = json.optString("senderUserId", null);
            acceptName = json.optString("acceptName", null);
            acceptUserId = json.optString("acceptUserId", null);
            // A missing "receiveAll" reads as false, the same as a notice that did not empty the
            // packet.
            receiveAll = json.optBoolean("receiveAll");
            // The "user" key is optional; without it setUserInfo is not called at all.
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // put with a null value removes the key, so a null field is left out of the JSON.
            // decode then reads it back as null through optString's fallback, so nulls survive a
            // round trip.
            json.put("senderName", senderName);
            json.put("senderUserId", senderUserId);
            json.put("acceptName", acceptName);
            json.put("acceptUserId", acceptUserId);
            json.put("receiveAll", receiveAll);
            // putOpt skips a null value, so "user" appears only when user info is set.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(encode());
    }

    /**
     * Android finds this field by name when unparceling. createFromParcel goes through the Parcel
     * constructor, which reads the one byte array that writeToParcel wrote.
     */
    public static final Creator<RedpacketNoticeMessage> CREATOR = new Creator<RedpacketNoticeMessage>() {
        @Override
        public RedpacketNoticeMessage createFromParcel(Parcel source) {
            return new RedpacketNoticeMessage(source);
        }

        @Override
        public RedpacketNoticeMessage[] newArray(int size) {
            return new RedpacketNoticeMessage[size];
        }
    };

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

    public String getAcceptName() {
        return acceptName;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public boolean isReceiveAll() {
        return receiveAll;
    }
}
