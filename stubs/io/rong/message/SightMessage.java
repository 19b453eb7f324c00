// Stand-in for the IM SDK's SightMessage: a short video (thumbnail, local file, URL, seconds) encoded as JSON, in-process, written from its callers.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private Uri thumbUri;
    private int duration;

    public static SightMessage obtain(Uri thumbUri, Uri localPath, int duration) {
        SightMessage message = new SightMessage();
        message.thumbUri = thumbUri;
        message.setLocalPath(localPath);
        message.duration = duration;
        return message;
    }

    protected SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = fromJson(data);
        thumbUri = uri(json.optString("thumbUri"));
        duration = json.optInt("duration");
    }

    @Override
    public byte[] encode() {
        JSONObject json = toJson();
        try {
            json.putOpt("thumbUri", str(thumbUri));
            json.put("duration", duration);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(UTF8);
    }

    public Uri getThumbUri() { return thumbUri; }
    public int getDuration() { return duration; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        public SightMessage createFromParcel(Parcel in) { return new SightMessage(in.createByteArray()); }
        public SightMessage[] newArray(int size) { return new SightMessage[size]; }
    };
}
