/*
 * Lets the IM client carry a money-transfer card as a message body, in the same shape as the
 * red-packet notice. The byte and Parcel constructors both go through decode, and encode and
 * writeToParcel emit one UTF-8 JSON object with one key per field plus an optional "user". Every
 * field except accept is a string, so amounts and times travel as text and are never parsed here.
 * acceptTime has no getter or setter; it is only carried through the JSON round trip. targetName
 * and targetUserId change only through the constructor or decode.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;


import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transfer card in a private chat: amount, receiver, sender, trade number and whether it was accepted.
 * Sent as JSON (user info under "user"); the parcel carries the same JSON.
 */
@MessageTag(value = "TransferAccountMessage", flag = 3)
public class TransferAccountMessage extends MessageContent {
    private String account;
    private String targetName;
    private String targetUserId;
    private String sendTime;
    private String acceptTime;
    private boolean accept;
    private String lastMessageId;
    private String outTradeNo;
    private String senderName;
    private String senderUserId;
    private String extra;
    private String remarks;

    /**
     * The arguments map one-to-one onto the fields in declaration order. An acceptTime given here
     * can be read back only from the output of encode.
     */
    public TransferAccountMessage(String account, String targetName, String targetUserId, String sendTime, String acceptTime, boolean accept, String lastMessageId, String outTradeNo, String senderName, String senderUserId, String extra, String remarks) {
        this.account = account;
        this.targetName = targetName;
        this.targetUserId = targetUserId;
        this.sendTime = sendTime;
        this.acceptTime = acceptTime;
        this.accept = accept;
        this.lastMessageId = lastMessageId;
        this.outTradeNo = outTradeNo;
        this.senderName = senderName;
        this.senderUserId = senderUserId;
        this.extra = extra;
        this.remarks = remarks;
    }

    /**
     * data must be non-null UTF-8 JSON text. A null array is not caught, since only JSONException
     * is handled.
     */
    public TransferAccountMessage(byte[] data) {
        decode(data);
    }

    public TransferAccountMessage(Parcel in) {
        decode(in.createByteArray());
    }

    /** A key that is missing leaves its field at its default; bad JSON leaves what was read before it. */
    private void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Missing keys become null through the explicit fallback rather than optString's
            // default empty string, so an absent field can be told apart from an empty one.
            account = json.optString("account", null);
            targetName = json.optString("targetName", null);
            targetUserId = json.optString("targetUserId", null);
            sendTime = json.optString("sendTime", null);
            acceptTime = json.optString("acceptTime", null);
            // A missing "accept" decodes as false, so a card without the key reads as not
            // accepted.
            accept = json.optBoolean("accept");
            lastMessageId = json.optString("lastMessageId", null);
            outTradeNo = json.optString("outTradeNo", null);
            senderName = json.optString("senderName", null);
            senderUserId = json.optString("senderUserId", null);
            extra = json.optString("extra", null);
            remarks = json.optString("remarks", null);
            // "user" is read only when present; otherwise the user info is left untouched.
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
            // put drops a key whose value is null, and decode turns the missing key back into
            // null, so null fields survive a round trip.
            json.put("account", account);
            json.put("targetName", targetName);
            json.put("targetUserId", targetUserId);
            json.put("sendTime", sendTime);
            json.put("acceptTime", acceptTime);
            // accept is written as a JSON boolean, which matches the optBoolean read in decode.
            json.put("accept", accept);
            json.put("lastMessageId", lastMessageId);
            json.put("outTradeNo", outTradeNo);
            json.put("senderName", senderName);
            json.put("senderUserId", senderUserId);
            json.put("extra", extra);
            json.put("remarks", remarks);
            // putOpt writes "user" only when getJSONUserInfo returns a non-null object.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags is ignored: the parcel holds only the encoded JSON bytes, which the Parcel
        // constructor reads back.
        out.writeByteArray(encode());
    }

    /**
     * Android looks this field up by name; createFromParcel rebuilds the card by decoding the JSON
     * bytes from the parcel.
     */
    public static final Creator<TransferAccountMessage> CREATOR = new Creator<TransferAccountMessage>() {
        @Override
        public TransferAccountMessage createFromParcel(Parcel source) {
            return new TransferAccountMessage(source);
        }

        @Override
        public TransferAccountMessage[] newArray(int size) {
            return new TransferAccountMessage[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public boolean isAccept() {
        return accept;
    }

    /**
     * Changes only this object; the new value goes out the next time encode runs.
     */
    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
