package net.calrolix.playticketbar.calrolix.message.bean;

/**
 * Event posted on the event bus with one text (a message id, or a result such as "领取成功").
 */
public class MessageEvent {
    private String message;

    public MessageEvent() {
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
