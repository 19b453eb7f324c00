// Stand-in for the IM SDK's MessageBufferPool: queues command messages and sends them through the in-process store, written from its callers.
package io.rong.imlib.destruct;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MessageBufferPool {
    private static final MessageBufferPool INSTANCE = new MessageBufferPool();

    public static MessageBufferPool getInstance() {
        return INSTANCE;
    }

    /** Sends the message with no callback. */
    public void putMessageInBuffer(Message message) {
        RongIMClient.getInstance().sendMessage(message, null, null, null);
    }
}
