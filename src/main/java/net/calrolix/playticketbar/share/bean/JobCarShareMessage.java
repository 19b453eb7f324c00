/*
 * Chat message content for a shared second-hand car or job listing, carrying summary fields and
 * the full listing entity. encode writes the plain fields with org.json and turns whichever entity
 * is set into a JSON string with Gson, nested as a string value. decode reverses this, parsing
 * each entity string back with Gson only when its key exists. Both the byte-array and Parcel
 * constructors go through decode, and writeToParcel stores the bytes from encode.
 */
package net.calrolix.playticketbar.share.bean;

import android.os.Parcel;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;

/**
 * Shared second-hand car (type 1) or job (type 2): id, title, image and the entity itself as JSON.
 * Sent as JSON (user info under "user"); the parcel carries the same JSON.
 */
@MessageTag(value = "JobCarShareMessage", flag = 3)
public class JobCarShareMessage extends MessageContent {
    /**
     * One Gson instance, shared by every message, handles both entity directions.
     */
    private static final Gson GSON = new Gson();
    private String id;
    /**
     * In ShareMessageClickHandler, 1 selects the car entity and 2 the job entity; any other value
     * opens nothing.
     */
    private int type;
    private String title;
    private String content;
    private String imageUrl;
    private String extra;
    private CarTradingEntity carTradingEntity;
    private EmploymentEntity employmentEntity;

    public JobCarShareMessage() {
    }

    /**
     * Either entity may be null; only the one matching type is read when the message is opened.
     */
    public static JobCarShareMessage obtain(String id, int type, String title, String content, String imageUrl, String extra, CarTradingEntity carTradingEntity, EmploymentEntity employmentEntity) {
        JobCarShareMessage m = new JobCarShareMessage();
        m.id = id;
        m.type = type;
        m.title = title;
        m.content = content;
        m.imageUrl = imageUrl;
        m.extra = extra;
        m.carTradingEntity = carTradingEntity;
        m.employmentEntity = employmentEntity;
        return m;
    }

    public JobCarShareMessage(byte[] data) {
        decode(data);
    }

    public JobCarShareMessage(Parcel in) {
        decode(in.createByteArray());
    }

    /** A key that is missing leaves its field at its default; bad JSON leaves what was read before it. */
    private void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("id", null);
            // optInt gives 0 when type is missing, a value matching neither listing kind.
            type = json.optInt("type");
            title = json.optString("title", null);
            content = json.optString("content", null);
            imageUrl = json.optString("imageUrl", null);
            extra = json.optString("extra", null);
            // The entity is stored as a string, so getString returns the embedded JSON text that
            // Gson parses; an absent key leaves the field null.
            carTradingEntity = json.has("carTradingEntity") ? GSON.fromJson(json.getString("carTradingEntity"), CarTradingEntity.class) : null;
            employmentEntity = json.has("employmentEntity") ? GSON.fromJson(json.getString("employmentEntity"), EmploymentEntity.class) : null;
            // Read last, so a bad "user" value leaves all fields above already set.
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
            json.put("id", id);
            json.put("type", type);
            json.put("title", title);
            json.put("content", content);
            json.put("imageUrl", imageUrl);
            json.put("extra", extra);
            // putOpt skips a null entity, so only a set entity gets a key; a car share with no job
            // entity, for example, encodes no "employmentEntity".
            json.putOpt("carTradingEntity", carTradingEntity == null ? null : GSON.toJson(carTradingEntity));
            json.putOpt("employmentEntity", employmentEntity == null ? null : GSON.toJson(employmentEntity));
            // User info is added the same way, only when present.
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
     * Recreates a message from a Parcel through the Parcel constructor, which decodes the stored
     * JSON bytes.
     */
    public static final Creator<JobCarShareMessage> CREATOR = new Creator<JobCarShareMessage>() {
        @Override
        public JobCarShareMessage createFromParcel(Parcel source) {
            return new JobCarShareMessage(source);
        }

        @Override
        public JobCarShareMessage[] newArray(int size) {
            return new JobCarShareMessage[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public CarTradingEntity getCarTradingEntity() {
        return carTradingEntity;
    }

    public EmploymentEntity getEmploymentEntity() {
        return employmentEntity;
    }
}
