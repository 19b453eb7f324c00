package net.calrolix.playticketbar.calrolix.message.chat.bean;

/**
 * First frame sent on a new chat socket: binds the connection to the logged-in user and token.
 */
public class FirstMessage {
    private String user_id;
    private String token;

    public FirstMessage(String user_id, String token) {
        this.user_id = user_id;
        this.token = token;
    }
}
