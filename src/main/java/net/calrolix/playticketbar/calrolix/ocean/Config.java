package net.calrolix.playticketbar.calrolix.ocean;

/**
 * The keys of the face-recognition cloud account that AuthService asks a token with. They are the
 * account's own; the values here are the placeholders AuthService itself names.
 */
public class Config {
    public static final String apiKey = "YOUR_API_KEY";
    public static final String secretKey = "YOUR_SECRET_KEY";
}
