// Stand-in for the IM SDK's media message base: a body with a local file and a remote URL, encoded as JSON, in-process, written from its callers.
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    static final Charset UTF8 = Charset.forName("UTF-8");
    private Uri localPath;
    private Uri mediaUrl;
    private String name;
    private String extra;

    public Uri getLocalPath() { return localPath; }
    public void setLocalPath(Uri localPath) { this.localPath = localPath; }
    public Uri getMediaUrl() { return mediaUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    /** The fields every media body shares; subclasses add theirs and encode the object. */
    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("localPath", str(localPath));
            json.putOpt("mediaUrl", str(mediaUrl));
            json.putOpt("name", name);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** Reads what toJson wrote and returns the object for the subclass's own fields. */
    JSONObject fromJson(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF8));
            localPath = uri(json.optString("localPath"));
            mediaUrl = uri(json.optString("mediaUrl"));
            name = json.optString("name", null);
            extra = json.optString("extra", null);
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            return json;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    static String str(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    static Uri uri(String s) {
        return TextUtils.isEmpty(s) ? null : Uri.parse(s);
    }
}
