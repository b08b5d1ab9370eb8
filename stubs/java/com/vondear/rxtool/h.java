// Stand-in for RxTool's encrypt tool (h): MD5 hex digest with java.security.MessageDigest.
package com.vondear.rxtool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class h {

    private h() {
    }

    /** MD5 of the UTF-8 bytes of text, as 32 lower-case hex characters; null for null. */
    public static String a(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte x : digest) {
                hex.append(Character.forDigit((x >> 4) & 0xF, 16));
                hex.append(Character.forDigit(x & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
