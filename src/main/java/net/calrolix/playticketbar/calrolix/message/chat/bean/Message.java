/*
 * Holds one one-to-one socket message as read-only strings, filled by Gson from matching JSON
 * keys. Besides the sender's name and avatar it carries their company and auth_status.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

/**
 * A one-to-one message as the chat socket delivers it (JSON read with Gson).
 */
public class Message {
    private String type;
    private String action;
    private String message_id;
    private String sender_id;
    private String nick_name;
    private String avatar;
    private String company;
    /**
     * auth_status is kept as a string, so comparisons must use string values, not numbers.
     */
    private String auth_status;
    private String message;

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public String getMessage() {
        return message;
    }
}
