/*
 * Chat message content holding a video url, a base64 thumbnail string and a duration, with one
 * JSON format for both sending and parceling. encode writes the fields and any user info into a
 * UTF-8 JSON object. The byte-array and Parcel constructors both feed decode, which reads the same
 * keys back, and writeToParcel simply stores the bytes from encode.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;


import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video picked from the album: remote url, base64 thumbnail and length in seconds.
 * Sent as JSON (user info under "user"); the parcel carries the same JSON.
 */
@MessageTag(value = "AlbumVideoMessage", flag = 3)
public class AlbumVideoMessage extends MessageContent {
    private String videoUrl;
    private String base64imageCode;
    private int duration;

    public AlbumVideoMessage(String videoUrl, String base64imageCode, int duration) {
        this.videoUrl = videoUrl;
        this.base64imageCode = base64imageCode;
        this.duration = duration;
    }

    public AlbumVideoMessage(byte[] data) {
        decode(data);
    }

    public AlbumVideoMessage(Parcel in) {
        decode(in.createByteArray());
    }

    /** A key that is missing leaves its field at its default; bad JSON leaves what was read before it. */
    private void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString with a null fallback turns an absent key into null; encode omits null
            // fields because put with a null value removes the key, so null round-trips as null.
            videoUrl = json.optString("videoUrl", null);
            base64imageCode = json.optString("base64imageCode", null);
            // A missing or non-numeric duration reads as 0.
            duration = json.optInt("duration");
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
            json.put("base64imageCode", base64imageCode);
            json.put("duration", duration);
            // putOpt skips a null user, so the "user" key exists only when user info is set.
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
     * Parcelable factory that rebuilds a message through the Parcel constructor.
     */
    public static final Creator<AlbumVideoMessage> CREATOR = new Creator<AlbumVideoMessage>() {
        @Override
        public AlbumVideoMessage createFromParcel(Parcel source) {
            return new AlbumVideoMessage(source);
        }

        @Override
        public AlbumVideoMessage[] newArray(int size) {
            return new AlbumVideoMessage[size];
        }
    };

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBase64imageCode() {
        return base64imageCode;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
