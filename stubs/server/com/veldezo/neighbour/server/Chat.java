// Backend stand-in for the chat service (Hyphenate's server): chat sessions of the app's accounts and one-to-one conversations, in memory.
package com.veldezo.neighbour.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldezo.neighbour.server.StubServer.Params;
import com.veldezo.neighbour.server.StubServer.Reply;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each account of the backend is a chat account: its name is the phone, its password the MD5 (hex)
 * of the phone. A login opens a session (one per account: a new login ends the older one) whose
 * token the other calls carry. Messages are kept in the order sent.
 * Synchronized: the HTTP threads and the tests share this state.
 */
final class Chat {

    private static final class Message {
        final String from, to, content;

        Message(String from, String to, String content) {
            this.from = from;
            this.to = to;
            this.content = content;
        }
    }

    private final Users users;
    private final Map<String, String> sessions = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();

    Chat(Users users) { this.users = users; }

    /** chat/login ?username, password: answers the session token. */
    synchronized Reply login(Params p) {
        String phone = p.get("username");
        if (phone == null || users.account(phone) == null) return Reply.fail("用户不存在");
        if (!md5(phone).equals(p.get("password"))) return Reply.fail("密码错误");
        sessions.values().remove(phone);
        String token = UUID.randomUUID().toString();
        sessions.put(token, phone);
        return Reply.ok("登录成功", token);
    }

    /** chat/logout ?token: ends that session. */
    synchronized Reply logout(Params p) {
        if (p.get("token") == null || sessions.remove(p.get("token")) == null) return Reply.fail("未登录");
        return Reply.ok("已退出", null);
    }

    /** chat/send ?token, to, content: keeps the message in the conversation of its sender and recipient. */
    synchronized Reply send(Params p) {
        String from = p.get("token") == null ? null : sessions.get(p.get("token"));
        if (from == null) return Reply.fail("未登录");
        if (p.get("to") == null || users.account(p.get("to")) == null) return Reply.fail("用户不存在");
        Message m = new Message(from, p.get("to"), p.get("content"));
        messages.add(m);
        return Reply.ok("发送成功", toJson(m));
    }

    /** chat/messages ?token, with, pageSize: the latest pageSize messages between the two, oldest first. */
    synchronized Reply messages(Params p) {
        String me = p.get("token") == null ? null : sessions.get(p.get("token"));
        if (me == null) return Reply.fail("未登录");
        List<Message> found = between(me, p.get("with"));
        int pageSize = p.getInt("pageSize") == null ? found.size() : p.getInt("pageSize");
        JsonArray rows = new JsonArray();
        for (Message m : found.subList(Math.max(0, found.size() - pageSize), found.size())) rows.add(toJson(m));
        return Reply.ok("查询成功", rows);
    }

    // ---- views for tests ----

    synchronized boolean online(String phone) { return sessions.containsValue(phone); }

    synchronized List<String> texts(String phone, String other) {
        List<String> texts = new ArrayList<>();
        for (Message m : between(phone, other)) texts.add(m.content);
        return texts;
    }

    // ---- helpers ----

    private List<Message> between(String one, String other) {
        List<Message> found = new ArrayList<>();
        for (Message m : messages) {
            if (m.from.equals(one) && m.to.equals(other) || m.from.equals(other) && m.to.equals(one)) found.add(m);
        }
        return found;
    }

    private static JsonObject toJson(Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("from", m.from);
        o.addProperty("to", m.to);
        o.addProperty("content", m.content);
        return o;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
