package com.velvilor.analytics.data;

/**
 * One stored event: its row id and its (encrypted) message.
 */
public class EventData {
    private final int mId;
    private final String mEventMessage;

    public EventData(int id, String eventMessage) {
        mId = id;
        mEventMessage = eventMessage;
    }

    public int getId() {
        return mId;
    }

    public String getEventMessage() {
        return mEventMessage;
    }
}
