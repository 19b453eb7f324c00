/*
 * Chat message content for a shared post, carrying a title, a summary, an image uri and the post's
 * id. obtain fills a blank instance. encode turns those four fields plus optional user info into
 * UTF-8 JSON. decode, used by both the byte-array and Parcel constructors, reads them back.
 * writeToParcel writes the encoded bytes, so parceling goes through the same JSON.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;


import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared dynamic (post): title, summary, image and the id of the post.
 * Sent as JSON (user info under "user"); the parcel carries the same JSON.
 */
@MessageTag(value = "DynamicShareMessage", flag = 3)
public class DynamicShareMessage extends MessageContent {
    private String title;
    private String content;
    private String uri;
    /**
     * Read through getactivedId and passed by ShareMessageClickHandler as the "activeId" extra to
     * the post detail page.
     */
    private String activedId;

    public DynamicShareMessage() {
    }

    /**
     * Builds an instance from the four values without any user info.
     */
    public static DynamicShareMessage obtain(String title, String content, String uri, String activedId) {
        DynamicShareMessage m = new DynamicShareMessage();
        m.title = title;
        m.content = content;
        m.uri = uri;
        m.activedId = activedId;
        return m;
    }

    public DynamicShareMessage(byte[] data) {
        decode(data);
    }

    public DynamicShareMessage(Parcel in) {
        decode(in.createByteArray());
    }

    /** A key that is missing leaves its field at its default; bad JSON leaves what was read before it. */
    private void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            title = json.optString("title", null);
            content = json.optString("content", null);
            uri = json.optString("uri", null);
            // The key is spelled "activedId" in both encode and decode; changing it on one side
            // only would make this field decode as null.
            activedId = json.optString("activedId", null);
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
            json.put("title", title);
            json.put("content", content);
            json.put("uri", uri);
            json.put("activedId", activedId);
            // Absent user info adds no "user" key, and decode then leaves user info unset.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel constructor reads this array back with createByteArray.
        out.writeByteArray(encode());
    }

    public static final Creator<DynamicShareMessage> CREATOR = new Creator<DynamicShareMessage>() {
        @Override
        public DynamicShareMessage createFromParcel(Parcel source) {
            return new DynamicShareMessage(source);
        }

        @Override
        public DynamicShareMessage[] newArray(int size) {
            return new DynamicShareMessage[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getactivedId() {
        return activedId;
    }
}
