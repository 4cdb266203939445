/*
 * Hashes the text as UTF-8 with MD5 and returns the digest as lowercase hex.
 */
package com.garnoza.solutions.reallib.serialization;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a caller's file name into the MD5 hex digest ObjectSerializer stores the file under.
 */
public class FileNameEncryptor {

    public String generateMD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Masking gives 0 to 255 and %02x pads to two digits, so the 16 bytes always make
                // 32 characters; a byte of -1 becomes ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
