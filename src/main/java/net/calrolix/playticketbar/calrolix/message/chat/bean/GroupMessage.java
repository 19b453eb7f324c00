/*
 * Holds one group socket message as string fields, filled by Gson from JSON keys of the same
 * spelling. It has getters only, so every value stays as parsed.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

/**
 * A group message as the chat socket delivers it (JSON read with Gson).
 */
public class GroupMessage {
    private String type;
    private String action;
    private String message_id;
    private String sender_id;
    private String nick_name;
    private String avatar;
    /**
     * The group's id, name and avatar come with each message, not from a separate lookup.
     */
    private String group_id;
    private String group_name;
    private String group_avatar;
    private String message;
    /**
     * This field is camelCase while the others are snake_case; its JSON key has to match that
     * spelling.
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

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public String getMessage() {
        return message;
    }

    public String getVideoLength() {
        return videoLength;
    }
}
