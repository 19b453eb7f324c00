// Stand-in for the IM SDK's TypingStatus: who is typing what kind of message, in-process, written from its callers.
package io.rong.imlib.typingmessage;

public class TypingStatus {
    private final String userId;
    private final String typingContentType;
    private final long sentTime;

    public TypingStatus(String userId, String typingContentType, long sentTime) {
        this.userId = userId;
        this.typingContentType = typingContentType;
        this.sentTime = sentTime;
    }

    public String getUserId() { return userId; }

    /** The @MessageTag value of the message being typed (text or voice). */
    public String getTypingContentType() { return typingContentType; }

    public long getSentTime() { return sentTime; }
}
