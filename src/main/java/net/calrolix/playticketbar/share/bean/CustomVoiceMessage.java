/*
 * Chat message content for a recorded video: remote url, local file path, duration, an extra text
 * and a thumbnail string. Instances are built either from the five values or from encoded bytes or
 * a Parcel, and both of those go through the same JSON reader. encode writes all five fields and
 * optional user info as UTF-8 JSON, and writeToParcel reuses those bytes.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;


import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Short video recorded in the chat: remote url, local file, length in seconds, summary text and thumbnail url.
 * Sent as JSON (user info under "user"); the parcel carries the same JSON.
 */
@MessageTag(value = "CustomVoiceMessage", flag = 3)
public class CustomVoiceMessage extends MessageContent {
    private String videoUrl;
    private String localPath;
    private int duration;
    private String extra;
    private String base64imageCode;

    public CustomVoiceMessage(String videoUrl, String localPath, int duration, String extra, String base64imageCode) {
        this.videoUrl = videoUrl;
        this.localPath = localPath;
        this.duration = duration;
        this.extra = extra;
        this.base64imageCode = base64imageCode;
    }

    public CustomVoiceMessage(byte[] data) {
        decode(data);
    }

    public CustomVoiceMessage(Parcel in) {
        decode(in.createByteArray());
    }

    /** A key that is missing leaves its field at its default; bad JSON leaves what was read before it. */
    private void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A key absent from the JSON decodes to null, including one dropped because its field
            // was null at encode time.
            videoUrl = json.optString("videoUrl", null);
            localPath = json.optString("localPath", null);
            // optInt yields 0 when duration is missing or not numeric.
            duration = json.optInt("duration");
            extra = json.optString("extra", null);
            base64imageCode = json.optString("base64imageCode", null);
            // User info is read last, so a malformed "user" object still leaves every other field
            // set.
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
            json.put("videoUrl", videoUrl);
            json.put("localPath", localPath);
            // duration is always written, even when 0, since an int value never makes put drop the
            // key.
            json.put("duration", duration);
            json.put("extra", extra);
            json.put("base64imageCode", base64imageCode);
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
     * Lets Android recreate the message from a Parcel through the Parcel constructor.
     */
    public static final Creator<CustomVoiceMessage> CREATOR = new Creator<CustomVoiceMessage>() {
        @Override
        public CustomVoiceMessage createFromParcel(Parcel source) {
            return new CustomVoiceMessage(source);
        }

        @Override
        public CustomVoiceMessage[] newArray(int size) {
            return new CustomVoiceMessage[size];
        }
    };

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getBase64imageCode() {
        return base64imageCode;
    }
}
