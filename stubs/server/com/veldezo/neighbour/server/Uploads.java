// Backend stand-in for the Qiniu upload host: upload tokens, the form upload, and the stored files served back.
package com.veldezo.neighbour.server;

import com.google.gson.JsonObject;
import com.veldezo.neighbour.server.StubServer.FilePart;
import com.veldezo.neighbour.server.StubServer.Params;
import com.veldezo.neighbour.server.StubServer.Reply;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Tokens have the form the Qiniu SDK parses: accessKey:sign:policy, policy being the URL-safe base64
 * of {"scope","deadline"} (seconds) and sign the URL-safe base64 of its HMAC-SHA1 under this server's
 * secret key. The SDK's form upload POSTs multipart/form-data to "/" with token, key (when given),
 * crc32 (when checked) and file; the answer is {"key","hash"} (hash: Qiniu's etag), or HTTP 4xx with
 * {"error"}. Stored files are served back by GET /key. Synchronized: HTTP threads and tests share it.
 */
final class Uploads {
    static final String ACCESS_KEY = "stub-access-key", SCOPE = "neighbour";
    static final long TOKEN_SECONDS = 3600;
    private static final int ETAG_BLOCK = 4 << 20;

    private static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final byte[] secretKey = new byte[20];
    /** Issued token -> its deadline (seconds since the epoch). */
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();

    Uploads() { new SecureRandom().nextBytes(secretKey); }

    /** qiniu/getToken: a new upload token, valid for TOKEN_SECONDS. */
    synchronized Reply getToken(Params p) {
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", SCOPE);
        policy.addProperty("deadline", deadline);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        String token = ACCESS_KEY + ":" + base64(hmacSha1(encoded)) + ":" + encoded;
        tokens.put(token, deadline);
        return Reply.ok("获取成功", token);
    }

    /** POST / (multipart/form-data): token, key, crc32, file. */
    synchronized Reply upload(Params p) {
        // A token counts only if this instance issued it; its signature is never checked, unlike
        // Qiniu, which verifies it against the account's secret key.
        Long deadline = p.get("token") == null ? null : tokens.get(p.get("token"));
        FilePart file = p.file("file");
        if (deadline == null) return error(401, "bad token");
        if (deadline < System.currentTimeMillis() / 1000) return error(401, "expired token");
        if (file == null) return error(400, "file is empty");
        CRC32 crc = new CRC32();
        crc.update(file.bytes);
        if (p.get("crc32") != null && !p.get("crc32").equals(String.valueOf(crc.getValue()))) {
            return error(406, "crc32 not match");
        }
        // When no key is given, this stub stores the file under "upload/" plus a random UUID,
        // unlike Qiniu, which uses the file's etag hash as the key.
        String key = p.get("key") != null ? p.get("key") : "upload/" + UUID.randomUUID();
        // An existing key is silently overwritten here, unlike Qiniu, where a token scoped to the
        // bucket alone may only add files and rejects a different file under a key already in use.
        files.put(key, new StoredFile(file.contentType, file.bytes));
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", etag(file.bytes));
        return Reply.bytes(200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8),
                "stored " + key + " (" + file.bytes.length + " bytes)");
    }

    /** GET /key: the stored file. */
    synchronized Reply serve(String key) {
        StoredFile f = files.get(key);
        return f == null ? new Reply(404, StubServer.FAILURE, "no such file", null)
                : Reply.bytes(200, f.contentType, f.bytes, f.bytes.length + " bytes");
    }

    /** Stores a file the server makes itself (an APK), served like an upload. */
    synchronized void put(String key, String contentType, byte[] bytes) {
        files.put(key, new StoredFile(contentType, bytes));
    }

    // ---- views for tests ----

    synchronized byte[] bytes(String key) {
        StoredFile f = files.get(key);
        return f == null ? null : f.bytes.clone();
    }

    synchronized boolean issued(String token) { return tokens.containsKey(token); }

    // ---- helpers ----

    private static Reply error(int httpStatus, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return Reply.bytes(httpStatus, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8), message);
    }

    private static String base64(byte[] bytes) { return Base64.getUrlEncoder().encodeToString(bytes); }

    private byte[] hmacSha1(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag: SHA-1 per 4 MB block; one block 0x16 + its SHA-1, more 0x96 + SHA-1 of the SHA-1s. */
    private static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            ByteArrayOutputStream digests = new ByteArrayOutputStream();
            for (int off = 0; off == 0 || off < data.length; off += ETAG_BLOCK) {
                sha1.update(data, off, Math.min(ETAG_BLOCK, data.length - off));
                digests.write(sha1.digest());
            }
            boolean one = digests.size() == 20;
            ByteArrayOutputStream etag = new ByteArrayOutputStream();
            etag.write(one ? 0x16 : 0x96);
            etag.write(one ? digests.toByteArray() : sha1.digest(digests.toByteArray()));
            return base64(etag.toByteArray());
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
