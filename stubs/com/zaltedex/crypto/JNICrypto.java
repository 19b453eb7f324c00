package com.zaltedex.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the wallet's native crypto library, which cannot be loaded here. It keeps what the
 * callers rely on (values written with sdpEnc8 read back with sdpEnc9, fixed key material) with a
 * plain reversible encoding in place of the native cipher: Base64 of the UTF-8 text behind the
 * "sdp1:" prefix. The wallet server stand-in undoes the same encoding for the pay password.
 */
public final class JNICrypto {
    private static final String PREFIX = "sdp1:";

    /** Encodes a value (the key argument is not used by the stand-in). */
    public static String sdpEnc8(String key, String value) {
        return PREFIX + Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Decodes a value encoded by sdpEnc8; other text is refused. */
    public static String sdpEnc9(String key, String encoded) {
        if (encoded == null || !encoded.startsWith(PREFIX)) {
            throw new IllegalArgumentException("not an sdpEnc8 value");
        }
        return new String(Base64.decode(encoded.substring(PREFIX.length()), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** Serial number of the built-in certificate. */
    public static String sdpEnc7() {
        return "stand-in-cert";
    }

    /** Public key of the built-in certificate (none in the stand-in). */
    public static String sdpEncX509Cert() {
        return "stand-in-public-key";
    }

    /** Key the tracking data is stored with. */
    public static String getTrackAESKey() {
        return "stand-in-track-key";
    }
}
