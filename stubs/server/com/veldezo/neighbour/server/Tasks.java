// Backend stand-in for the app's server: task categories, tags, published tasks and enrolments, in memory.
package com.veldezo.neighbour.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldezo.neighbour.server.StubServer.Account;
import com.veldezo.neighbour.server.StubServer.Enrolment;
import com.veldezo.neighbour.server.StubServer.Params;
import com.veldezo.neighbour.server.StubServer.Reply;
import com.veldezo.neighbour.server.StubServer.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Categories and system tags are fixed from the start. A task belongs to the merchant who published
 * it; a user enrols once per task (never on an own task), then sends a proof for that enrolment.
 * Publishing takes no money yet. Synchronized: the HTTP threads and the tests share this state.
 */
final class Tasks {
    /** Category type 1: users apply first (the "试试" button), others are taken directly. */
    static final int TYPE_APPLY_FIRST = 1;
    /** Template kinds: what the task asks for and how the proof looks. */
    static final int TEMPLATE_GOODS = 1, TEMPLATE_DOWNLOAD = 2, TEMPLATE_GENERAL = 3, TEMPLATE_ARTICLE = 4;
    /** Task status: 1 = promoting (the stand-in has no review step, so a new task starts there). */
    static final int STATUS_ONGOING = 1;

    private static final class Classify {
        final int id, classify, type, templateId, minNum;
        final String title, detail, placeholder;
        final double minMoney, discount;
        /** The enrolment window, in hours. */
        final int commitHours;

        Classify(int id, int classify, int type, int templateId, String title, String detail,
                 String placeholder, double minMoney, int minNum, double discount, int commitHours) {
            this.id = id;
            this.classify = classify;
            this.type = type;
            this.templateId = templateId;
            this.title = title;
            this.detail = detail;
            this.placeholder = placeholder;
            this.minMoney = minMoney;
            this.minNum = minNum;
            this.discount = discount;
            this.commitHours = commitHours;
        }
    }

    private static final class Tag {
        final int id, taskClassifyId, isSystem;
        final String detail;

        Tag(int id, int taskClassifyId, int isSystem, String detail) {
            this.id = id;
            this.taskClassifyId = taskClassifyId;
            this.isSystem = isSystem;
            this.detail = detail;
        }
    }

    private final Users users;
    private final Map<Integer, Classify> classifies = new LinkedHashMap<>();
    private final Map<Integer, Tag> tags = new LinkedHashMap<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Enrolment> enrolments = new HashMap<>();
    private int nextTaskId = 1;

    Tasks(Users users) {
        this.users = users;
        add(new Classify(1, 1, TYPE_APPLY_FIRST, TEMPLATE_GOODS, "商品体验", "购买指定商品，提交订单编号和截图",
                "请输入订单编号", 2.0, 5, 0.8, 24));
        add(new Classify(2, 1, 0, TEMPLATE_DOWNLOAD, "应用下载", "下载并注册应用，上传注册成功截图",
                "请上传注册成功截图", 1.0, 10, 0.8, 2));
        add(new Classify(3, 1, 0, TEMPLATE_ARTICLE, "文章阅读", "阅读文章，上传阅读完成截图",
                "请上传阅读截图", 0.3, 20, 0.8, 1));
        add(new Classify(4, 1, 0, TEMPLATE_GENERAL, "关注点赞", "按要求关注或点赞，上传截图",
                "请上传完成截图", 0.5, 10, 0.8, 2));
        add(new Classify(5, 2, TYPE_APPLY_FIRST, TEMPLATE_GENERAL, "到店体验", "到店消费体验，上传消费凭证",
                "请上传消费凭证", 5.0, 2, 0.8, 48));
        String[][] systemTags = {{"1", "包邮"}, {"1", "好评返现"}, {"2", "新用户"}, {"2", "无需充值"},
                {"3", "阅读即可"}, {"4", "简单"}, {"5", "附近"}};
        for (String[] t : systemTags) {
            int id = tags.size() + 1;
            tags.put(id, new Tag(id, Integer.parseInt(t[0]), 1, t[1]));
        }
    }

    private void add(Classify c) { classifies.put(c.id, c); }

    /** sys/listTaskClassify ?classify: the categories of that classify value. */
    synchronized Reply listTaskClassify(Params p) {
        Integer classify = p.getInt("classify");
        if (classify == null) return Reply.fail("缺少参数 classify");
        JsonArray list = new JsonArray();
        for (Classify c : classifies.values()) if (c.classify == classify) list.add(toJson(c));
        return Reply.ok("查询成功", list);
    }

    /**
     * taskCenter/publishTask: nUserId, title, context, taskClassifyId, unitPrice, total, costPrice
     * (goods), downloadUrl (download/article), logo, image (csv URLs), sureNumType, systemClassify,
     * taskTableId (csv tag ids). Answers the new task id.
     */
    synchronized Reply publishTask(Params p) {
        Account owner = users.account(p.getInt("nUserId"));
        Classify c = p.getInt("taskClassifyId") == null ? null : classifies.get(p.getInt("taskClassifyId"));
        Double unitPrice = p.getDouble("unitPrice");
        Integer total = p.getInt("total");
        if (owner == null) return Reply.fail("用户不存在");
        if (c == null) return Reply.fail("任务分类不存在");
        if (p.get("title") == null) return Reply.fail("请输入任务标题");
        if (p.get("context") == null) return Reply.fail("请输入任务描述");
        if (unitPrice == null || unitPrice < c.minMoney) return Reply.fail("最少任务酬劳" + c.minMoney);
        if (total == null || total < c.minNum) return Reply.fail("最少任务名额" + c.minNum);
        boolean needsUrl = c.templateId == TEMPLATE_DOWNLOAD || c.templateId == TEMPLATE_ARTICLE;
        if (needsUrl && p.get("downloadUrl") == null) return Reply.fail("请输入下载链接");
        List<Integer> tableIds = new ArrayList<>();
        for (String id : csv(p.get("taskTableId"))) {
            Tag tag = id.matches("\\d{1,9}") ? tags.get(Integer.valueOf(id)) : null;
            if (tag == null) return Reply.fail("标签不存在: " + id);
            tableIds.add(tag.id);
        }
        Task t = new Task(nextTaskId++, owner.nId, c.id);
        t.title = p.get("title");
        t.context = p.get("context");
        t.unitPrice = unitPrice;
        t.discountUnitPrice = Math.round(unitPrice * c.discount * 100) / 100.0;
        t.costPrice = p.getDouble("costPrice") == null ? 0 : p.getDouble("costPrice");
        t.total = total;
        t.status = STATUS_ONGOING;
        t.sureNumType = p.getInt("sureNumType") == null ? 0 : p.getInt("sureNumType");
        t.systemClassify = p.getInt("systemClassify") == null ? 0 : p.getInt("systemClassify");
        t.logo = p.get("logo");
        t.downloadUrl = p.get("downloadUrl");
        t.images = csv(p.get("image"));
        t.tableIds = tableIds;
        t.createTime = System.currentTimeMillis();
        tasks.put(t.taskId, t);
        return Reply.ok("发布成功", t.taskId);
    }

    /** taskCenter/listTask: nowPage (from 1), perPage (10), taskClassifyId, nUserId (for draw); newest first. */
    synchronized Reply listTask(Params p) {
        int nowPage = Math.max(1, p.getInt("nowPage") == null ? 1 : p.getInt("nowPage"));
        int perPage = Math.max(1, p.getInt("perPage") == null ? 10 : p.getInt("perPage"));
        Integer classifyId = p.getInt("taskClassifyId");
        List<Task> found = new ArrayList<>();
        for (Task t : tasks.values()) if (classifyId == null || t.taskClassifyId == classifyId) found.add(t);
        found.sort(Comparator.comparingLong((Task t) -> t.createTime).thenComparingInt(t -> t.taskId).reversed());
        JsonArray rows = new JsonArray();
        int from = (nowPage - 1) * perPage;
        for (int i = from; i < Math.min(found.size(), from + perPage); i++) {
            rows.add(toJson(found.get(i), p.getInt("nUserId")));
        }
        JsonObject page = new JsonObject();
        page.addProperty("nowPage", nowPage);
        page.addProperty("perPage", perPage);
        page.addProperty("pageCount", (found.size() + perPage - 1) / perPage);
        page.addProperty("totalNumber", found.size());
        page.addProperty("limitPage", from);
        JsonObject data = new JsonObject();
        data.add("cloudTaskDTOS", rows);
        data.add("pageDO", page);
        return Reply.ok("查询成功", data);
    }

    /** taskCenter/getTask: taskId, nUserId (the asking user: draw, drawTime). */
    synchronized Reply getTask(Params p) {
        Task t = p.getInt("taskId") == null ? null : tasks.get(p.getInt("taskId"));
        if (t == null) return Reply.fail("任务不存在");
        return Reply.ok("查询成功", toJson(t, p.getInt("nUserId")));
    }

    /** userTask/enrollTaskBool: taskId, nUserId. True when that user may enrol. */
    synchronized Reply enrollTaskBool(Params p) {
        String refusal = refusal(p);
        return refusal != null ? Reply.fail(refusal) : Reply.ok("可以报名", true);
    }

    /** userTask/enrollTask: taskId, nUserId, source. */
    synchronized Reply enrollTask(Params p) {
        String refusal = refusal(p);
        if (refusal != null) return Reply.fail(refusal);
        Task t = tasks.get(p.getInt("taskId"));
        int nUserId = p.getInt("nUserId");
        enrolments.put(key(t.taskId, nUserId),
                new Enrolment(t.taskId, nUserId, p.getInt("source"), System.currentTimeMillis()));
        t.receiveNum++;
        return Reply.ok("报名成功", null);
    }

    /** userTask/upTask: taskId, nUserId, image (csv URLs), encode (device id), detail (order number), ip. */
    synchronized Reply upTask(Params p) {
        Task t = p.getInt("taskId") == null ? null : tasks.get(p.getInt("taskId"));
        if (t == null) return Reply.fail("任务不存在");
        if (p.getInt("nUserId") == null) return Reply.fail("缺少参数 nUserId");
        Enrolment e = enrolments.get(key(t.taskId, p.getInt("nUserId")));
        if (e == null) return Reply.fail("请先报名该任务");
        if (p.get("image") == null) return Reply.fail("请上传截图");
        e.images = csv(p.get("image"));
        e.encode = p.get("encode");
        e.detail = p.get("detail");
        e.ip = p.get("ip");
        e.commitTime = System.currentTimeMillis();
        return Reply.ok("提交成功，等待审核", null);
    }

    // ---- views for tests ----

    synchronized List<Task> tasks() {
        List<Task> copies = new ArrayList<>();
        for (Task t : tasks.values()) copies.add(t.copy());
        return copies;
    }

    synchronized Task task(int taskId) {
        Task t = tasks.get(taskId);
        return t == null ? null : t.copy();
    }

    synchronized Enrolment enrolment(int taskId, int nUserId) {
        Enrolment e = enrolments.get(key(taskId, nUserId));
        return e == null ? null : e.copy();
    }

    /** Copies of the enrolments on this user's own tasks (onOwnTasks) or those the user made. */
    synchronized List<Enrolment> enrolments(int nUserId, boolean onOwnTasks) {
        List<Enrolment> copies = new ArrayList<>();
        for (Enrolment e : enrolments.values()) {
            if ((onOwnTasks ? tasks.get(e.taskId).nUserId : e.nUserId) == nUserId) copies.add(e.copy());
        }
        return copies;
    }

    // ---- helpers ----

    /** Why this user may not enrol on this task, or null when they may. */
    private String refusal(Params p) {
        Task t = p.getInt("taskId") == null ? null : tasks.get(p.getInt("taskId"));
        Account user = users.account(p.getInt("nUserId"));
        if (t == null) return "任务不存在";
        if (user == null) return "用户不存在";
        if (t.nUserId == user.nId) return "不可报名自己的任务";
        if (enrolments.containsKey(key(t.taskId, user.nId))) return "已报名该任务";
        return null;
    }

    private static String key(int taskId, int nUserId) { return taskId + "#" + nUserId; }

    private static List<String> csv(String value) {
        List<String> items = new ArrayList<>();
        if (value != null) for (String item : value.split(",")) if (!item.trim().isEmpty()) items.add(item.trim());
        return items;
    }

    /** A category as the app reads it (TaskClassify.DataBean, and cloudTaskClassifyDO in tasks). */
    private static JsonObject toJson(Classify c) {
        JsonObject template = new JsonObject();
        template.addProperty("templateId", c.templateId);
        template.addProperty("taskTemplateId", c.id);
        template.addProperty("placeholder", c.placeholder);
        template.addProperty("detail", c.detail);
        template.addProperty("commitData", c.templateId == TEMPLATE_GOODS ? 1 : 0);
        template.addProperty("taskClassifyId", c.id);
        JsonObject o = new JsonObject();
        o.addProperty("taskClassifyId", c.id);
        o.addProperty("classify", c.classify);
        o.addProperty("title", c.title);
        o.addProperty("type", c.type);
        o.addProperty("image", "");
        o.addProperty("minMoney", c.minMoney);
        o.addProperty("minNum", c.minNum);
        o.addProperty("discount", c.discount);
        o.addProperty("commitTimeliness", String.valueOf(c.commitHours));
        o.addProperty("detail", c.detail);
        o.add("cloudTaskTemplate", template);
        return o;
    }

    /** A task as the app reads it: a TaskBean row and TaskDetailsBean data, seen by user asker (or null). */
    private JsonObject toJson(Task t, Integer asker) {
        Classify c = classifies.get(t.taskClassifyId);
        Account owner = users.account(t.nUserId);
        Enrolment e = asker == null ? null : enrolments.get(key(t.taskId, asker));
        long windowLeft = e == null ? 0 : e.enrollTime + c.commitHours * 3600_000L - System.currentTimeMillis();
        JsonObject user = new JsonObject();
        user.addProperty("nId", owner.nId);
        user.addProperty("nUsername", owner.phone);
        user.addProperty("nName", owner.name);
        user.addProperty("nLogo", owner.logo);
        user.addProperty("nIsRealName", owner.isRealName);
        user.addProperty("taobaoMemberName", (String) null);
        JsonArray images = new JsonArray();
        for (int i = 0; i < t.images.size(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("imageId", i + 1);
            image.addProperty("image", t.images.get(i));
            images.add(image);
        }
        JsonArray tableIds = new JsonArray();
        JsonArray tableDtos = new JsonArray();
        for (int id : t.tableIds) {
            Tag tag = tags.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("sysTableId", tag.id);
            o.addProperty("detail", tag.detail);
            o.addProperty("isSystem", tag.isSystem);
            o.addProperty("select", true);
            tableIds.add(id);
            tableDtos.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.taskId);
        o.addProperty("nUserId", t.nUserId);
        o.addProperty("taskClassifyId", t.taskClassifyId);
        o.addProperty("title", t.title);
        o.addProperty("context", t.context);
        o.addProperty("logo", t.logo);
        o.addProperty("downloadUrl", t.downloadUrl);
        o.addProperty("unitPrice", t.unitPrice);
        o.addProperty("discountUnitPrice", t.discountUnitPrice);
        o.addProperty("costPrice", t.costPrice);
        o.addProperty("totalPrice", Math.round((t.unitPrice + t.costPrice) * t.total * 100) / 100.0);
        o.addProperty("total", t.total);
        o.addProperty("receiveNum", t.receiveNum);
        o.addProperty("finishNum", t.finishNum);
        o.addProperty("status", t.status);
        o.addProperty("sureNumType", t.sureNumType);
        o.addProperty("systemClassify", t.systemClassify);
        o.addProperty("createTime", t.createTime);
        o.addProperty("updateTime", t.createTime);
        o.addProperty("draw", e != null);
        o.addProperty("drawTime", Math.max(0, windowLeft / 1000));
        o.add("cloudImageDOS", images);
        o.add("taskTable", tableIds);
        o.add("tableDTOS", tableDtos);
        o.add("cloudTaskClassifyDO", toJson(c));
        o.add("cloudUserDTO", user);
        return o;
    }
}
