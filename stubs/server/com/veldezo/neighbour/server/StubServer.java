// Backend stand-in for the app's server: HTTP on 127.0.0.1, routing by path, the JSON envelope, main().
package com.veldezo.neighbour.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-memory backend on the JDK's HTTP server. Every answer is the app's envelope
 * {"code": int, "msg": String, "data": ...}, computed from the request and the state.
 * Parameters come from the URL query string and from an x-www-form-urlencoded body (query first).
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18321;
    /** Envelope codes, as the app compares them. */
    public static final int SUCCESS = 200, NOT_REGISTERED = 201, FAILURE = 500;

    /** One endpoint: computes the answer of one request. */
    public interface Endpoint {
        Reply handle(Params params);
    }

    /** The request's parameters, URL-decoded (UTF-8); an empty value counts as missing. */
    public static final class Params {
        private final Map<String, String> values;

        Params(Map<String, String> values) { this.values = values; }

        public String get(String key) {
            String v = values.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        /** The value as an int, or null when missing or not a number. */
        public Integer getInt(String key) {
            String v = get(key);
            try {
                return v == null ? null : Integer.valueOf(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public String toString() { return values.toString(); }
    }

    /** An answer: the envelope plus the HTTP status it travels with. */
    public static final class Reply {
        final int httpStatus, code;
        final String msg;
        final Object data;

        Reply(int httpStatus, int code, String msg, Object data) {
            this.httpStatus = httpStatus;
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(String msg, Object data) { return new Reply(200, SUCCESS, msg, data); }

        public static Reply of(int code, String msg) { return new Reply(200, code, msg, null); }

        public static Reply fail(String msg) { return new Reply(200, FAILURE, msg, null); }
    }

    /** What tests may read about one account (a copy: changing it changes nothing on the server). */
    public static final class Account implements Cloneable {
        public final int nId;
        public final String phone;
        public String passwordHash, unionId, name, logo = "", token;
        public int sex, isRealName;
        public double investMoney;

        Account(int nId, String phone, String passwordHash) {
            this.nId = nId;
            this.phone = phone;
            this.passwordHash = passwordHash;
            this.name = phone;
        }

        Account copy() {
            try {
                return (Account) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final Users users = new Users();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);

        route("users/sendSms", users::sendSms);
        route("users/register", users::register);
        route("users/login", users::login);
        route("users/updateUserInfo", users::updateUserInfo);
        route("users/wechatLogin", users::wechatLogin);
        route("users/wechatLoginByUser", users::wechatLoginByUser);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            log("listening on " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot bind 127.0.0.1:" + port, e);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    /** Adds or replaces the endpoint for a path such as "users/login" (no leading slash). */
    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    // ---- views for tests (no HTTP) ----

    /** The last code sent to this phone for this type (used or not), or null. */
    public String lastSmsCode(String phone, int type) { return users.lastSmsCode(phone, type); }

    /** A copy of the account registered with this phone, or null. */
    public Account account(String phone) { return users.account(phone); }

    public int accountCount() { return users.accountCount(); }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Reply reply;
        Params params = null;
        try {
            params = readParams(exchange);
            Endpoint endpoint = routes.get(path);
            reply = endpoint == null
                    ? new Reply(404, FAILURE, "no such endpoint", null)
                    : endpoint.handle(params);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            reply = new Reply(500, FAILURE, "server error: " + e, null);
        }
        log(exchange.getRequestMethod() + " /" + path + " " + params
                + " -> " + reply.code + " " + reply.msg);

        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", reply.code);
        envelope.addProperty("msg", reply.msg);
        envelope.add("data", gson.toJsonTree(reply.data));
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.httpStatus, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Params readParams(HttpExchange exchange) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), values);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), values);
        }
        return new Params(values);
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!into.containsKey(key)) {
                into.put(key, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    static void log(String line) { System.out.println("[stub-server] " + line); }
}
