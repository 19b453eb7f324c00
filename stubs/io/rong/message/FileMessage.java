// Stand-in for the IM SDK's FileMessage: a file (name, size, local path, URL) encoded as JSON, in-process, written from its callers.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private long size;
    private String type;

    /** A file body for a local file; name, size and type come from the file. */
    public static FileMessage obtain(Uri localUrl) {
        FileMessage message = new FileMessage();
        message.setLocalPath(localUrl);
        if (localUrl != null && localUrl.getPath() != null) {
            File file = new File(localUrl.getPath());
            message.setName(file.getName());
            message.size = file.length();
            int dot = file.getName().lastIndexOf('.');
            message.type = dot < 0 ? "" : file.getName().substring(dot + 1);
        }
        return message;
    }

    protected FileMessage() {
    }

    public FileMessage(byte[] data) {
        JSONObject json = fromJson(data);
        size = json.optLong("size");
        type = json.optString("type", null);
    }

    @Override
    public byte[] encode() {
        JSONObject json = toJson();
        try {
            json.put("size", size);
            json.putOpt("type", type);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(UTF8);
    }

    public long getSize() { return size; }
    public String getType() { return type; }
    public Uri getFileUrl() { return getMediaUrl(); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        public FileMessage createFromParcel(Parcel in) { return new FileMessage(in.createByteArray()); }
        public FileMessage[] newArray(int size) { return new FileMessage[size]; }
    };
}
