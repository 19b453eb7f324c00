/*
 * Chat message content for a shared article or discovery entry, carrying seven string fields.
 * obtain fills a blank instance. encode writes every field plus optional user info as UTF-8 JSON.
 * decode, reached from both the byte-array and the Parcel constructor, reads the same keys back.
 * writeToParcel stores the encoded bytes, so a parcelled copy and a received copy decode the same
 * way.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;


import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared article or discovery (type "1" or "2") with its title, summary, image and link.
 * Sent as JSON (user info under "user"); the parcel carries the same JSON.
 */
@MessageTag(value = "ArticleShareMessage", flag = 3)
public class ArticleShareMessage extends MessageContent {
    private String title;
    private String content;
    /**
     * ShareMessageClickHandler opens this value as the web page to load.
     */
    private String imgUrl;
    /**
     * Holds the image, not the link; see imgUrl.
     */
    private String uri;
    private String targetId;
    private String senderId;
    /**
     * Either "1" (article) or "2" (discovery); only "1" gets a page title when opened.
     */
    private String type;

    public ArticleShareMessage() {
    }

    /**
     * Static factory that sets the fields directly and reads no user info.
     */
    public static ArticleShareMessage obtain(String title, String content, String imgUrl, String uri, String targetId, String senderId, String type) {
        ArticleShareMessage m = new ArticleShareMessage();
        m.title = title;
        m.content = content;
        m.imgUrl = imgUrl;
        m.uri = uri;
        m.targetId = targetId;
        m.senderId = senderId;
        m.type = type;
        return m;
    }

    public ArticleShareMessage(byte[] data) {
        decode(data);
    }

    public ArticleShareMessage(Parcel in) {
        decode(in.createByteArray());
    }

    /** A key that is missing leaves its field at its default; bad JSON leaves what was read before it. */
    private void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Each key falls back to null, so a field that was null when encoded, and therefore
            // left out by put, comes back null.
            title = json.optString("title", null);
            content = json.optString("content", null);
            imgUrl = json.optString("imgUrl", null);
            uri = json.optString("uri", null);
            targetId = json.optString("targetId", null);
            senderId = json.optString("senderId", null);
            type = json.optString("type", null);
            // A "user" value that is not an object throws here, after all other fields are already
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
            json.put("title", title);
            json.put("content", content);
            json.put("imgUrl", imgUrl);
            json.put("uri", uri);
            json.put("targetId", targetId);
            json.put("senderId", senderId);
            json.put("type", type);
            // putOpt adds the key only when user info is present.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the JSON bytes as one byte array, which createByteArray in the Parcel constructor
        // reads back.
        out.writeByteArray(encode());
    }

    public static final Creator<ArticleShareMessage> CREATOR = new Creator<ArticleShareMessage>() {
        @Override
        public ArticleShareMessage createFromParcel(Parcel source) {
            return new ArticleShareMessage(source);
        }

        @Override
        public ArticleShareMessage[] newArray(int size) {
            return new ArticleShareMessage[size];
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
