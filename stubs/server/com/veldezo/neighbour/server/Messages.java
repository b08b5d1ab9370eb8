// Backend stand-in for the app's server: the system messages the server sends to a user, in memory.
package com.veldezo.neighbour.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldezo.neighbour.server.StubServer.Params;
import com.veldezo.neighbour.server.StubServer.Reply;
import com.veldezo.neighbour.server.StubServer.SystemMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages come from server events only (registration, the real-name review); a user reads them
 * page by page, newest first, and opening one marks it read. Message status: 0 unread, 1 read.
 * Synchronized: the HTTP threads and the tests share this state.
 */
final class Messages {
    static final int UNREAD = 0, READ = 1, PER_PAGE = 10;

    private final Map<Integer, SystemMessage> byId = new LinkedHashMap<>();
    private int nextId = 1;

    /** Sends this user a message, now. */
    synchronized void post(int nUserId, String title, String detail) {
        SystemMessage m = new SystemMessage(nextId++, nUserId, title, detail, System.currentTimeMillis());
        byId.put(m.taskMessageId, m);
    }

    /** sys/listSysMessage ?nowPage (from 1), nUserId: that user's messages, 10 a page, newest first. */
    synchronized Reply listSysMessage(Params p) {
        Integer nUserId = p.getInt("nUserId");
        if (nUserId == null) return Reply.fail("缺少参数 nUserId");
        int nowPage = Math.max(1, p.getInt("nowPage") == null ? 1 : p.getInt("nowPage"));
        List<SystemMessage> found = newestFirst(nUserId);
        JsonArray rows = new JsonArray();
        int from = (nowPage - 1) * PER_PAGE;
        for (int i = from; i < Math.min(found.size(), from + PER_PAGE); i++) rows.add(toJson(found.get(i)));
        JsonObject page = new JsonObject();
        page.addProperty("nowPage", nowPage);
        page.addProperty("perPage", PER_PAGE);
        page.addProperty("pageCount", (found.size() + PER_PAGE - 1) / PER_PAGE);
        page.addProperty("totalNumber", found.size());
        page.addProperty("limitPage", from);
        JsonObject data = new JsonObject();
        data.add("sysMesDtos", rows);
        data.add("pageDO", page);
        return Reply.ok("查询成功", data);
    }

    /** sys/updateSysMessage ?taskMessageId: marks that message read. */
    synchronized Reply updateSysMessage(Params p) {
        SystemMessage m = p.getInt("taskMessageId") == null ? null : byId.get(p.getInt("taskMessageId"));
        if (m == null) return Reply.fail("消息不存在");
        m.read = true;
        return Reply.ok("已读", null);
    }

    synchronized int unread(int nUserId) {
        int n = 0;
        for (SystemMessage m : byId.values()) if (m.nUserId == nUserId && !m.read) n++;
        return n;
    }

    // ---- views for tests ----

    synchronized List<SystemMessage> messages(int nUserId) {
        List<SystemMessage> copies = new ArrayList<>();
        for (SystemMessage m : newestFirst(nUserId)) copies.add(m.copy());
        return copies;
    }

    // ---- helpers ----

    /** Ids grow with time, so the highest id is the newest. */
    private List<SystemMessage> newestFirst(int nUserId) {
        List<SystemMessage> found = new ArrayList<>();
        for (SystemMessage m : byId.values()) if (m.nUserId == nUserId) found.add(0, m);
        return found;
    }

    /** A message as the app reads it (SystemMsg.DataBean.SysMesDtosBean). */
    private static JsonObject toJson(SystemMessage m) {
        JsonObject text = new JsonObject();
        text.addProperty("title", m.title);
        text.addProperty("detail", m.detail);
        text.addProperty("createTime", m.createTime);
        JsonObject o = new JsonObject();
        o.addProperty("taskMessageId", m.taskMessageId);
        o.addProperty("nUserId", m.nUserId);
        o.addProperty("status", m.read ? READ : UNREAD);
        o.add("cloudSysMessageDO", text);
        return o;
    }
}
