// Stand-in for the IM SDK's DestructionCmdMessage: a command naming read burn-after-reading messages (UIds); not stored, in-process, written from its callers.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:BurnCmd", flag = MessageTag.NONE)
public class DestructionCmdMessage extends MessageContent {
    private final List<String> burnMessageUIds = new ArrayList<>();

    public DestructionCmdMessage() {
    }

    public DestructionCmdMessage(byte[] data) {
        try {
            JSONArray array = new JSONObject(new String(data, MediaMessageContent.UTF8)).optJSONArray("uids");
            for (int i = 0; array != null && i < array.length(); i++) burnMessageUIds.add(array.getString(i));
        } catch (JSONException ignored) {
        }
    }

    public void addBurnMessageUId(String uId) {
        burnMessageUIds.add(uId);
    }

    public List<String> getBurnMessageUIds() {
        return burnMessageUIds;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("uids", new JSONArray(burnMessageUIds));
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(MediaMessageContent.UTF8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<DestructionCmdMessage> CREATOR = new Creator<DestructionCmdMessage>() {
        public DestructionCmdMessage createFromParcel(Parcel in) { return new DestructionCmdMessage(in.createByteArray()); }
        public DestructionCmdMessage[] newArray(int size) { return new DestructionCmdMessage[size]; }
    };
}
