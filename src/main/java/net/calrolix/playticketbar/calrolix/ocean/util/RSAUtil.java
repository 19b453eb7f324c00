package net.calrolix.playticketbar.calrolix.ocean.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of a password with the server's public key before it is sent: load the key from
 * its Base64 (X.509) form, encrypt, and give the result back as Base64. "RSA/ECB/NoPadding" is what Android's
 * Cipher.getInstance("RSA") gives: one password always gives one text.
 */
public class RSAUtil {
    private static final String TRANSFORMATION = "RSA/ECB/NoPadding";

    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(buffer));
    }

    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    public static String byte2Base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
