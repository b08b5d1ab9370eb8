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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory backend on the JDK's HTTP server. Every answer is the app's envelope
 * {"code": int, "msg": String, "data": ...}, computed from the request and the state.
 * Parameters come from the URL query string and from an x-www-form-urlencoded or multipart/form-data
 * body (query first). A GET of a path that no endpoint claims serves the stored file of that path.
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
        private final Map<String, FilePart> files = new LinkedHashMap<>();

        Params(Map<String, String> values) { this.values = values; }

        /** The file part of a multipart body with this field name, or null. */
        public FilePart file(String name) { return files.get(name); }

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

        /** The value as a double, or null when missing or not a number. */
        public Double getDouble(String key) {
            String v = get(key);
            try {
                return v == null ? null : Double.valueOf(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public String toString() { return files.isEmpty() ? values.toString() : values + " files " + files.keySet(); }
    }

    /** A file sent in a multipart body: its bytes and the part's Content-Type. */
    public static final class FilePart {
        public final String contentType;
        public final byte[] bytes;

        FilePart(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An answer: the envelope plus the HTTP status it travels with, or bare bytes (files, uploads). */
    public static final class Reply {
        final int httpStatus, code;
        final String msg;
        final Object data;
        final String contentType;
        final byte[] body;

        Reply(int httpStatus, int code, String msg, Object data) {
            this(httpStatus, code, msg, data, null, null);
        }

        private Reply(int httpStatus, int code, String msg, Object data, String contentType, byte[] body) {
            this.httpStatus = httpStatus;
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.contentType = contentType;
            this.body = body;
        }

        /** These bytes as the whole answer, without the envelope; the status and msg go to the log. */
        public static Reply bytes(int httpStatus, String contentType, byte[] body, String msg) {
            return new Reply(httpStatus, httpStatus, msg, null, contentType, body);
        }

        public static Reply ok(String msg, Object data) { return new Reply(200, SUCCESS, msg, data); }

        public static Reply of(int code, String msg) { return new Reply(200, code, msg, null); }

        public static Reply fail(String msg) { return new Reply(200, FAILURE, msg, null); }
    }

    /** What tests may read about one account (a copy: changing it changes nothing on the server). */
    public static final class Account implements Cloneable {
        public final int nId;
        public final String phone;
        public String passwordHash, unionId, name, logo = "", token, taobaoMemberName;
        /** The bound Alipay account and its holder's name; null until a binding sets them. */
        public String alipayAccount, alipayName;
        /** The binding's id (the app's nApplyId); 0 until a binding sets it. */
        public int alipayId;
        /** How many more times the bound Alipay account may be changed (the app's nNum). */
        public int alipayChangesLeft = Wallet.ALIPAY_CHANGES;
        /** sex: 0 男, 1 女. isRealName: Profile.REAL_NAME_NONE or REAL_NAME_PASSED. */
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

    /** What tests may read about one task (a copy). Prices in yuan, times in ms since the epoch. */
    public static final class Task implements Cloneable {
        public final int taskId, nUserId, taskClassifyId;
        public String title, context, logo, downloadUrl;
        /** The operator's reason while the task has failed its review, else null. */
        public String failReason;
        public double unitPrice, discountUnitPrice, costPrice;
        public int total, receiveNum, finishNum, status, sureNumType, systemClassify;
        public long createTime;
        public List<String> images = new ArrayList<>();
        public List<Integer> tableIds = new ArrayList<>();

        Task(int taskId, int nUserId, int taskClassifyId) {
            this.taskId = taskId;
            this.nUserId = nUserId;
            this.taskClassifyId = taskClassifyId;
        }

        Task copy() {
            try {
                Task t = (Task) clone();
                t.images = new ArrayList<>(images);
                t.tableIds = new ArrayList<>(tableIds);
                return t;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * What tests may read about one user's enrolment on a task and the proof sent for it (a copy).
     * Review status of both, as Tasks names them: 0 waiting, 1 passed, 2 rejected.
     */
    public static final class Enrolment implements Cloneable {
        public final int enrollId, taskId, nUserId;
        public final Integer source;
        public final long enrollTime;
        /** The application's review (an enrolment on a category not of type 1 passes at once); reviewTime opens the window to work in. */
        public int status;
        public long reviewTime;
        /** The proof (userTask/upTask); commitTime stays 0 until one is sent, and is the time of the latest. */
        public List<String> images = new ArrayList<>();
        public String encode, detail, ip, failReason;
        public long commitTime;
        /** The proof's id (0 until one is sent) and review; failReason is set while it stays rejected. */
        public int taskCommitId, commitStatus;

        Enrolment(int enrollId, int taskId, int nUserId, Integer source, long enrollTime) {
            this.enrollId = enrollId;
            this.taskId = taskId;
            this.nUserId = nUserId;
            this.source = source;
            this.enrollTime = enrollTime;
        }

        Enrolment copy() {
            try {
                Enrolment e = (Enrolment) clone();
                e.images = new ArrayList<>(images);
                return e;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What tests may read about one system message (a copy). */
    public static final class SystemMessage implements Cloneable {
        public final int taskMessageId, nUserId;
        public final String title, detail;
        public final long createTime;
        public boolean read;

        SystemMessage(int taskMessageId, int nUserId, String title, String detail, long createTime) {
            this.taskMessageId = taskMessageId;
            this.nUserId = nUserId;
            this.title = title;
            this.detail = detail;
            this.createTime = createTime;
        }

        SystemMessage copy() {
            try {
                return (SystemMessage) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What tests may read about one recharge order (a copy). Amount in yuan, time in ms since the epoch. */
    public static final class Order implements Cloneable {
        public final String outTradeNo;
        public final int nUserId, payChannel;
        public final double amount;
        public final long createTime;
        public boolean paid;

        Order(String outTradeNo, int nUserId, int payChannel, double amount, long createTime) {
            this.outTradeNo = outTradeNo;
            this.nUserId = nUserId;
            this.payChannel = payChannel;
            this.amount = amount;
            this.createTime = createTime;
        }

        Order copy() {
            try {
                return (Order) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final Messages messages = new Messages();
    private final Users users = new Users(messages);
    private final Wallet wallet = new Wallet(users);
    private final Tasks tasks = new Tasks(users, wallet);
    private final Profile profile = new Profile(users, tasks, messages);
    private final Uploads uploads = new Uploads();
    private final Chat chat = new Chat(users);
    private final Versions versions;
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
        route("users/getUsetTaskNumInfo", profile::getUsetTaskNumInfo);
        route("users/getUserSettings", profile::getUserSettings);
        route("idCard/findMyIdCard", profile::findMyIdCard);
        route("idCard/upMyIdCard", profile::upMyIdCard);
        route("idCard/updateMyIdCard", profile::updateMyIdCard);
        route("sys/listSysMessage", messages::listSysMessage);
        route("sys/updateSysMessage", messages::updateSysMessage);

        route("pay/appPay", wallet::appPay);
        route("sys/listSysInfoMoney", wallet::listSysInfoMoney);
        route("users/isBindingAlipay", wallet::isBindingAlipay);
        route("users/bindingAlipay", wallet::bindingAlipay);
        route("users/investWithdraw", wallet::investWithdraw);
        route("users/listInvestRecode", wallet::listInvestRecode);
        route("users/listWithdrawal", wallet::listWithdrawal);

        route("sys/listTaskClassify", tasks::listTaskClassify);
        route("taskCenter/publishTask", tasks::publishTask);
        route("sys/listTaskTable", tasks::listTaskTable);
        route("sys/updateUserTable", tasks::updateUserTable);
        route("taskCenter/listTask", tasks::listTask);
        route("taskCenter/getTask", tasks::getTask);
        route("userTask/enrollTaskBool", tasks::enrollTaskBool);
        route("userTask/enrollTask", tasks::enrollTask);
        route("userTask/upTask", tasks::upTask);
        route("userTask/listTaskDrow", tasks::listTaskDrow);
        route("userTask/cancelTask", tasks::cancelTask);
        route("userTask/failTask", tasks::failTask);
        route("shopTask/listTaskEnroll", tasks::listTaskEnroll);
        route("shopTask/examineTaskEnroll", tasks::examineTaskEnroll);
        route("shopTask/listExamineTask", tasks::listExamineTask);
        route("shopTask/examineTask", tasks::examineTask);
        route("shopTask/reviseTask", tasks::reviseTask);
        route("sys/listCloudSysCause", tasks::listCloudSysCause);

        route("chat/login", chat::login);
        route("chat/logout", chat::logout);
        route("chat/send", chat::send);
        route("chat/messages", chat::messages);

        route("qiniu/getToken", uploads::getToken);
        route("", uploads::upload);

        versions = new Versions(baseUrl(), uploads);
        uploads.put(Users.DEFAULT_LOGO, "image/png", Users.defaultLogoPng());
        users.defaultLogo = baseUrl() + Users.DEFAULT_LOGO;
        route("sys/checkUpdate", versions::checkUpdate);
        route("neighbour/version", versions::neighbourVersion);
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

    /** Copies of all tasks, oldest first. */
    public List<Task> tasks() { return tasks.tasks(); }

    /** A copy of the task, or null. */
    public Task task(int taskId) { return tasks.task(taskId); }

    /** A copy of this user's enrolment on the task (with its proof), or null. */
    public Enrolment enrolment(int taskId, int nUserId) { return tasks.enrolment(taskId, nUserId); }

    /**
     * Publishes a task through the code of taskCenter/publishTask, with its parameter names
     * (nUserId, title, context, taskClassifyId, unitPrice, total, ...), without taking its price
     * from the publisher's balance, and passes the operator's review; answers the new, promoting task's id.
     */
    public int publishTask(Map<String, String> params) {
        Reply reply = tasks.publish(new Params(new LinkedHashMap<>(params)), false);
        if (reply.code != SUCCESS) throw new IllegalArgumentException(reply.msg);
        tasks.reviewTask((Integer) reply.data, true, null);
        return (Integer) reply.data;
    }

    /**
     * Enrols the user on the task through the code of userTask/enrollTask (source 0); answers the
     * enrolment id. On a category of type 1 it is an application waiting for the publisher's review.
     */
    public int enrollTask(int taskId, int nUserId) {
        call(tasks::enrollTask, "taskId", String.valueOf(taskId), "nUserId", String.valueOf(nUserId), "source", "0");
        return tasks.enrolment(taskId, nUserId).enrollId;
    }

    /** The publisher passes or rejects this user's application through the code of shopTask/examineTaskEnroll. */
    public void examineTaskEnroll(int taskId, int nUserId, boolean pass) {
        Enrolment e = tasks.enrolment(taskId, nUserId);
        if (e == null) throw new IllegalArgumentException("no enrolment of user " + nUserId + " on task " + taskId);
        call(tasks::examineTaskEnroll, "enrollIds", String.valueOf(e.enrollId), "status", pass ? "1" : "2",
                "shopUserId", String.valueOf(tasks.task(taskId).nUserId));
    }

    /**
     * Sends this user's proof through the code of userTask/upTask (image: comma-separated URLs,
     * detail: the order number or null); answers the proof's taskCommitId.
     */
    public int upTask(int taskId, int nUserId, String image, String detail) {
        call(tasks::upTask, "taskId", String.valueOf(taskId), "nUserId", String.valueOf(nUserId),
                "image", image, "detail", detail);
        return tasks.enrolment(taskId, nUserId).taskCommitId;
    }

    /** The publisher passes this user's proof, or rejects it for failReason, through the code of shopTask/examineTask. */
    public void examineTask(int taskId, int nUserId, boolean pass, String failReason) {
        Enrolment e = tasks.enrolment(taskId, nUserId);
        if (e == null) throw new IllegalArgumentException("no enrolment of user " + nUserId + " on task " + taskId);
        call(tasks::examineTask, "taskCommitIds", String.valueOf(e.taskCommitId), "status", pass ? "1" : "2",
                "failReason", failReason, "shopUserId", String.valueOf(tasks.task(taskId).nUserId));
    }

    /** The reasons to reject a proof that the server holds (sys/listCloudSysCause). */
    public List<String> rejectCauses() { return Tasks.causes(); }

    /**
     * The operator's review of this user's real-name record, which must be under review: sets its
     * status and the account's nIsRealName, and sends the user a system message with the outcome.
     */
    public void reviewRealName(int nUserId, boolean pass) { profile.reviewRealName(nUserId, pass); }

    /**
     * The operator's review of this task, which must be under review: a pass makes it promoting and
     * lists it; a fail (failReason required) marks it review failed with the reason the publisher's
     * row shows, and refunds what publishing it took.
     */
    public void reviewTask(int taskId, boolean pass, String failReason) { tasks.reviewTask(taskId, pass, failReason); }

    /**
     * Alipay's asynchronous notice that this recharge order (out_trade_no) was paid: the order
     * becomes paid and the user's balance grows by its amount, with a balance record. Only the
     * first notice of an order counts: true then, false for a repeat.
     */
    public boolean alipayNotify(String outTradeNo) { return wallet.alipayNotify(outTradeNo); }

    /** A copy of this user's newest recharge order, or null. */
    public Order lastOrder(int nUserId) { return wallet.lastOrder(nUserId); }

    /** Copies of this user's system messages, newest first. */
    public List<SystemMessage> systemMessages(int nUserId) { return messages.messages(nUserId); }

    /** True while this phone's chat account has a session (chat/login until chat/logout or a newer login). */
    public boolean chatOnline(String phone) { return chat.online(phone); }

    /** The texts of the chat messages between these two phones, in the order sent. */
    public List<String> chatTexts(String phone, String other) { return chat.texts(phone, other); }

    /** The bytes stored under this key (an upload or an APK), or null. */
    public byte[] upload(String key) { return uploads.bytes(key); }

    /** True when this server issued the upload token (expired or not). */
    public boolean tokenIssued(String token) { return uploads.issued(token); }

    /** Sets the version sys/checkUpdate answers for this platform, with a new APK behind its URL. */
    public void setVersion(int platform, String num, String text) { versions.setVersion(platform, num, text); }

    /** Sets the version neighbour/version answers for the companion app, with a new APK. */
    public void setNeighbourVersion(String num, String text) { versions.setNeighbourVersion(num, text); }

    /** Runs the endpoint on these parameters (null values left out); throws with its msg unless it succeeds. */
    private static void call(Endpoint endpoint, String... keysAndValues) {
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Reply reply = endpoint.handle(new Params(values));
        if (reply.code != SUCCESS) throw new IllegalArgumentException(reply.msg);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Reply reply;
        Params params = null;
        try {
            params = readParams(exchange);
            Endpoint endpoint = routes.get(path);
            if (endpoint != null) {
                reply = endpoint.handle(params);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                reply = uploads.serve(path);
            } else {
                reply = new Reply(404, FAILURE, "no such endpoint", null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            reply = new Reply(500, FAILURE, "server error: " + e, null);
        }
        log(exchange.getRequestMethod() + " /" + path + " " + params
                + " -> " + reply.code + " " + reply.msg);

        byte[] body = reply.body;
        if (body == null) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("msg", reply.msg);
            envelope.add("data", gson.toJsonTree(reply.data));
            body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type",
                reply.contentType != null ? reply.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.httpStatus, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Params readParams(HttpExchange exchange) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), values);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Params params = new Params(values);
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), values);
        } else if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(type, readAll(exchange.getRequestBody()), params);
        }
        return params;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern PART_TYPE = Pattern.compile("^content-type:\\s*(.+)$",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    /**
     * multipart/form-data (RFC 7578): parts between "--boundary" lines, each headers + blank line +
     * content. Parts with a filename go to the files, others to the values (UTF-8). The body is read
     * as ISO-8859-1, which maps each byte to one char, so file bytes come back unchanged.
     */
    private static void parseMultipart(String type, byte[] body, Params into) {
        Matcher boundary = BOUNDARY.matcher(type);
        if (!boundary.find()) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find() || !part.endsWith("\r\n")) continue;
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (head.toLowerCase().contains("filename=")) {
                Matcher partType = PART_TYPE.matcher(head);
                into.files.put(name.group(1), new FilePart(
                        partType.find() ? partType.group(1).trim() : "application/octet-stream", content));
            } else if (!into.values.containsKey(name.group(1))) {
                into.values.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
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
