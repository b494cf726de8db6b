package com.teldelix.app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lowercase hex characters. Used for request signs (AppUtils) and for
 * passwords: login sends encode(password) and registration / reset store encrypt(password), so both
 * must give the same digest for the server to match them.
 */
public class CryptoUtils {

    private CryptoUtils() {
    }

    /** Lowercase hex MD5 of the UTF-8 bytes of text; "" for null. */
    public static String encrypt(String text) {
        // Null maps to "" rather than to a digest, so null and "" give different results.
        if (text == null) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask undoes sign extension. Byte 0xF3 is -13; -13 >> 4 is -1, and -1 & 0xf
                // is 15, giving 'f'; -13 & 0xf is 3, giving '3'.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /** The same digest as {@link #encrypt(String)}. */
    public static String encode(String text) {
        return encrypt(text);
    }
}
