// Stand-in for the IM SDK's MessageContent: base of every message body, encoded to JSON bytes, in-process, written from its callers.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private boolean destruct;

    /** The body as UTF-8 JSON bytes; each type also has a constructor taking these bytes. */
    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }

    /** True for a burn-after-reading message. */
    public boolean isDestruct() { return destruct; }

    /** The carried user info as {"id","name","portrait"}, or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) json.put("portrait", userInfo.getPortraitUri().toString());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /** Reads what getJSONUserInfo writes; null when the object has no id. */
    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) return null;
        String portrait = json.optString("portrait");
        return new UserInfo(id, json.optString("name", null), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }

    @Override
    public int describeContents() { return 0; }
}
