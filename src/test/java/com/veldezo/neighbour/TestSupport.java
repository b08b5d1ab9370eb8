package com.veldezo.neighbour;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldezo.neighbour.server.StubServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Shared by the app's tests: the backend stand-in on the app's setting, waiting, clean-up. */
public final class TestSupport {

    private static StubServer server;

    private TestSupport() {
    }

    /** The backend stand-in, started once per test JVM on the port of the app's base URL. */
    public static synchronized StubServer server() {
        if (server == null) server = StubServer.start(StubServer.DEFAULT_PORT);
        return server;
    }

    /** Runs the main looper until the condition holds; the app's network answers land there. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Lets queued work run and resets static state for the next test: ARouter's, and FileProvider's
     * cached roots, which would point at this test's data directory.
     */
    public static void reset() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** The hash the app sends for a password: MD5 of the password and the phone's last 6 digits. */
    public static String passwordHash(String phone, String password) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((password + phone.substring(phone.length() - 6)).getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Calls the backend as the app does (POST, query parameters) and returns the JSON answer. */
    public static String post(String path, String... keysAndValues) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + path + query).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** An account made straight on the backend, for jobs that start from an existing one. */
    public static void registerAccount(String phone, String password) throws Exception {
        post("users/sendSms", "nUsername", phone, "paraOne", "", "type", "0");
        post("users/register", "nUsername", phone, "code", server().lastSmsCode(phone, 0),
                "nPassword", passwordHash(phone, password), "nEncode", "test");
    }
}
