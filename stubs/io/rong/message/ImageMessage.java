// Stand-in for the IM SDK's ImageMessage: a picture (thumbnail, local file, remote URL) encoded as JSON, in-process, written from its callers.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        return message;
    }

    protected ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        thumUri = uri(fromJson(data).optString("thumUri"));
    }

    @Override
    public byte[] encode() {
        JSONObject json = toJson();
        try {
            // This stub stores the thumbnail as a URI string, whereas the SDK's ImageMessage puts
            // the thumbnail image itself, base64-encoded, in the JSON.
            json.putOpt("thumUri", str(thumUri));
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(UTF8);
    }

    public Uri getThumUri() { return thumUri; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        public ImageMessage createFromParcel(Parcel in) { return new ImageMessage(in.createByteArray()); }
        public ImageMessage[] newArray(int size) { return new ImageMessage[size]; }
    };
}
