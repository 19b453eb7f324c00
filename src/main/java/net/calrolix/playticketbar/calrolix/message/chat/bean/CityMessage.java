/*
 * Holds one city-channel socket message as plain string fields. Gson fills each field from the
 * JSON key spelled the same way, so renaming a field breaks parsing. Only sender_id has a setter;
 * every other value stays as parsed.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

/**
 * A city-channel message as the chat socket delivers it (JSON read with Gson).
 */
public class CityMessage {
    private String type;
    private String action;
    private String message_id;
    private String sender_id;
    private String user_id;
    private String nick_name;
    private String avatar;
    private String code;
    private String city_name;
    private String city_avatar;
    private String message;
    /**
     * Unlike its snake_case neighbours this name is camelCase, so its JSON key must be camelCase
     * too.
     */
    private String videoLength;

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

    /**
     * This is the only mutator, so sender_id is the one value that can be changed after parsing.
     */
    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCode() {
        return code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_avatar() {
        return city_avatar;
    }

    public String getMessage() {
        return message;
    }

    public String getVideoLength() {
        return videoLength;
    }
}
