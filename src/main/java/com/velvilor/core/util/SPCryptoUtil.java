/*
 * Provides Base64 without line breaks, and AES text encryption whose output is Base64. Both AES
 * methods derive the key the same way in cipher, so text decrypts only with the key string it was
 * encrypted with. Any exception, such as an empty key, null input, bad padding or malformed
 * Base64, ends in "".
 */
package com.velvilor.core.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64 and AES (key derived from the key text) helpers; failures give an empty string.
 */
public final class SPCryptoUtil {

    public static byte[] base64Decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encryptAES(String plain, String key) {
        try {
            return base64Encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String decryptAES(String encrypted, String key) {
        try {
            // The order is the reverse of encryptAES: Base64-decode first, then decrypt, then read
            // the bytes as UTF-8.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(base64Decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("no key");
        }
        // The AES key is the first 16 bytes of the SHA-256 digest of the key text's UTF-8 bytes,
        // giving AES-128 whatever the text's length.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] aesKey = new byte[16];
        System.arraycopy(digest, 0, aesKey, 0, 16);
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(aesKey, "AES"));
        return c;
    }
}
