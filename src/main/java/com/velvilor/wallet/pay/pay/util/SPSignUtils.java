package com.velvilor.wallet.pay.pay.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest signatures for wallet pages: MD5, SHA1 or SHA256 of the text, in lower-case hex.
 */
public final class SPSignUtils {

    /** The text's digest by the method's name; "" for an unknown method. */
    public static String sign(String content, String method) {
        String algorithm = "MD5".equalsIgnoreCase(method) ? "MD5"
                : "SHA1".equalsIgnoreCase(method) ? "SHA-1"
                : "SHA256".equalsIgnoreCase(method) ? "SHA-256" : null;
        if (algorithm == null || content == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
