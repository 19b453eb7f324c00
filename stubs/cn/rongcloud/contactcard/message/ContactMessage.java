// Stand-in for the IM SDK contact-card plugin's ContactMessage: a shared card (id, name, image, sender) encoded as JSON, in-process, written from its callers.
package cn.rongcloud.contactcard.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:CardMsg", flag = MessageTag.ISCOUNTED)
public class ContactMessage extends MessageContent {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String[] KEYS = {"userId", "name", "portraitUri", "sendUserId", "sendUserName", "extra"};
    private final String[] values = new String[KEYS.length];

    public static ContactMessage obtain(String id, String name, String imgUrl, String sendUserId, String sendUserName, String extra) {
        ContactMessage message = new ContactMessage();
        String[] v = {id, name, imgUrl, sendUserId, sendUserName, extra};
        System.arraycopy(v, 0, message.values, 0, v.length);
        return message;
    }

    private ContactMessage() {
    }

    public ContactMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF8));
            for (int i = 0; i < KEYS.length; i++) values[i] = json.optString(KEYS[i], null);
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < KEYS.length; i++) json.putOpt(KEYS[i], values[i]);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(UTF8);
    }

    public String getId() { return values[0]; }
    public String getName() { return values[1]; }
    public String getImgUrl() { return values[2]; }
    public String getSendUserId() { return values[3]; }
    public String getSendUserName() { return values[4]; }
    public String getExtra() { return values[5]; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<ContactMessage> CREATOR = new Creator<ContactMessage>() {
        public ContactMessage createFromParcel(Parcel in) { return new ContactMessage(in.createByteArray()); }
        public ContactMessage[] newArray(int size) { return new ContactMessage[size]; }
    };
}
