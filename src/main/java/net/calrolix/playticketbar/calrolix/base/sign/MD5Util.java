/*
 * Computes the MD5 digest of a string as hex text; Sign uses it for request signatures.
 */
package net.calrolix.playticketbar.calrolix.base.sign;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String EncodingMD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so %02x always gives two digits;
                // for example, byte -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including null text, comes out as an unchecked RuntimeException
            // wrapping the cause.
            throw new RuntimeException(e);
        }
    }
}
