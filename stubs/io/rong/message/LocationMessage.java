// Stand-in for the IM SDK's LocationMessage: a place (latitude, longitude, name, map image) encoded as JSON, in-process, written from its callers.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.imgUri = imgUri;
        return message;
    }

    protected LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, MediaMessageContent.UTF8));
            lat = json.optDouble("latitude");
            lng = json.optDouble("longitude");
            poi = json.optString("poi", null);
            imgUri = MediaMessageContent.uri(json.optString("imgUri"));
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("latitude", lat);
            json.put("longitude", lng);
            json.putOpt("poi", poi);
            json.putOpt("imgUri", MediaMessageContent.str(imgUri));
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(MediaMessageContent.UTF8);
    }

    public double getLat() { return lat; }
    public double getLng() { return lng; }
    public String getPoi() { return poi; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        public LocationMessage createFromParcel(Parcel in) { return new LocationMessage(in.createByteArray()); }
        public LocationMessage[] newArray(int size) { return new LocationMessage[size]; }
    };
}
