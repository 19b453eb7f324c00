/*
 * Verifies RSA signatures and decrypts DES data, both with keys passed in by the caller. doCheck
 * rebuilds a public key from Base64 X.509 bytes and checks a SHA1withRSA signature, while dec runs
 * one DES ECB decryption with PKCS5 padding.
 */
package com.zaltedex.crypto;

import android.support.annotation.Keep;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPCryptoUtil;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@Keep
public class SPCryptoUtils {

    public static boolean doCheck(String content, String sign, String rsaPublicKeyStr) {
        boolean flag = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Both the key and the signature arrive as Base64 text, and any failure to decode or
            // parse them falls to the catch, which returns false.
            byte[] publicKeyBytes = SPCryptoUtil.base64Decode(rsaPublicKeyStr);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            PublicKey pubKey = keyFactory.generatePublic(x509EncodedKeySpec);
            java.security.Signature signatureChecker = java.security.Signature
                    .getInstance("SHA1WithRSA");
            signatureChecker.initVerify(pubKey);
            // getBytes() uses the platform default charset, so the signer must have signed the
            // same byte encoding of the content.
            signatureChecker.update(content.getBytes());
            flag = signatureChecker.verify(SPCryptoUtil.base64Decode(sign));
        } catch (Exception e) {
            SPLog.w("Exception", e);
            flag = false;
        }
        return flag;
    }

    /**
     * DES解密算法
     *
     * @param input 待解密参数
     * @return
     */
    public static byte[] dec(byte[] key, byte[] input) {
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // DESKeySpec uses the first 8 bytes of key and throws if fewer are given; that
            // exception is rethrown below as unchecked.
            DESKeySpec deskey = new DESKeySpec(key);
            javax.crypto.SecretKey des3Key = keyFactory.generateSecret(deskey);
            Cipher decryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, des3Key, new SecureRandom());
            return decryptCipher.doFinal(input);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

}
