// Stand-in for the IM SDK's RecallNotificationMessage: the notice left where a message was recalled (with a recalled text's content), encoded as JSON, in-process, written from its callers.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;
    private String recallContent;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, MediaMessageContent.UTF8));
            operatorId = json.optString("operatorId", null);
            recallTime = json.optLong("recallTime");
            originalObjectName = json.optString("originalObjectName", null);
            recallContent = json.optString("recallContent", null);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("operatorId", operatorId);
            json.put("recallTime", recallTime);
            json.putOpt("originalObjectName", originalObjectName);
            json.putOpt("recallContent", recallContent);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(MediaMessageContent.UTF8);
    }

    /** Who recalled the message. */
    public String getOperatorId() { return operatorId; }

    /** When it was recalled (ms). */
    public long getRecallTime() { return recallTime; }

    /** The @MessageTag value of the recalled body, e.g. "RC:TxtMsg". */
    public String getOriginalObjectName() { return originalObjectName; }

    /** The text of a recalled text message (kept so that it can be edited again), else null. */
    public String getRecallContent() { return recallContent; }

    public void setRecallContent(String recallContent) { this.recallContent = recallContent; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        public RecallNotificationMessage createFromParcel(Parcel in) { return new RecallNotificationMessage(in.createByteArray()); }
        public RecallNotificationMessage[] newArray(int size) { return new RecallNotificationMessage[size]; }
    };
}
