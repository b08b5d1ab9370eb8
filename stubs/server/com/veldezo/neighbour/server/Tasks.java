// Backend stand-in for the app's server: task categories, tags, published tasks and enrolments, in memory.
package com.veldezo.neighbour.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldezo.neighbour.server.StubServer.Account;
import com.veldezo.neighbour.server.StubServer.Enrolment;
import com.veldezo.neighbour.server.StubServer.Params;
import com.veldezo.neighbour.server.StubServer.Reply;
import com.veldezo.neighbour.server.StubServer.Task;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Categories, system tags and the reasons to reject a proof are fixed from the start. A task
 * belongs to the merchant who published it; a user enrols once per promoting task (never on an own
 * task). On a category of type 1 the enrolment is an application the publisher passes or rejects;
 * on others it is taken at once. A taken enrolment has the category's hours to send a proof; the
 * publisher passes it (the user earns the task's discounted price, the task one finished slot) or
 * rejects it with a reason, and the user may then send a new one while the task is promoting.
 * Publishing a task, and raising its price or quantity, is paid from the publisher's balance; a
 * new task waits for the operator's review (StubServer.reviewTask), which lists it or fails it
 * with a reason and a refund; closing it refunds the slots neither finished nor waiting for
 * review. Tags are a category's own or a user's own for a category (which only that user is
 * offered and may delete).
 * Synchronized: the HTTP threads and the tests share this state.
 */
final class Tasks {
    /** Category type 1: users apply first (the "试试" button), others are taken directly. */
    static final int TYPE_APPLY_FIRST = 1;
    /** Template kinds: what the task asks for and how the proof looks. */
    static final int TEMPLATE_GOODS = 1, TEMPLATE_DOWNLOAD = 2, TEMPLATE_GENERAL = 3, TEMPLATE_ARTICLE = 4;
    /**
     * Task status, as the app names them: 0 under review, 1 promoting, 2 review failed, 3 ended,
     * 4 closed, 5 expired. A new task is under review until the operator passes or fails it; a
     * promoting task ends when every slot is finished, and its publisher may close it.
     */
    static final int STATUS_CHECKING = 0, STATUS_ONGOING = 1, STATUS_CHECK_FAILED = 2, STATUS_FINISHED = 3, STATUS_CLOSED = 4;
    /** Review status of an application and of a proof: 0 waiting, 1 passed, 2 rejected. */
    static final int WAITING = 0, PASSED = 1, REJECTED = 2;
    /** userTask/cancelTask type 1 withdraws an application; any other gives back a taken task. */
    static final int CANCEL_APPLICATION = 1;
    static final int PER_PAGE = 10;
    private static final String[] CAUSES = {"截图不清晰", "截图与任务要求不符", "订单编号有误", "未按要求完成任务", "重复提交"};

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

    /** nUserId: 0 for a category's own tag, else the user who added it (the app's isSystem 1). */
    private static final class Tag {
        final int id, taskClassifyId, nUserId;
        final String detail;
        /** Deleted by its user: no longer offered, still shown on the tasks that have it. */
        boolean deleted;

        Tag(int id, int taskClassifyId, int nUserId, String detail) {
            this.id = id;
            this.taskClassifyId = taskClassifyId;
            this.nUserId = nUserId;
            this.detail = detail;
        }
    }

    private final Users users;
    private final Wallet wallet;
    private final Map<Integer, Classify> classifies = new LinkedHashMap<>();
    private final Map<Integer, Tag> tags = new LinkedHashMap<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Enrolment> enrolments = new LinkedHashMap<>();
    private int nextTaskId = 1, nextEnrollId = 1, nextCommitId = 1;

    Tasks(Users users, Wallet wallet) {
        this.users = users;
        this.wallet = wallet;
        add(new Classify(1, 1, TYPE_APPLY_FIRST, TEMPLATE_GOODS, "商品体验", "购买指定商品，提交订单编号和截图",
                "请输入订单编号", 2.0, 5, 0.8, 24));
        add(new Classify(4, 1, 0, TEMPLATE_DOWNLOAD, "应用下载", "下载并注册应用，上传注册成功截图",
                "请上传注册成功截图", 1.0, 10, 0.8, 2));
        add(new Classify(3, 1, 0, TEMPLATE_ARTICLE, "文章阅读", "阅读文章，上传阅读完成截图",
                "请上传阅读截图", 0.3, 20, 0.8, 1));
        add(new Classify(2, 1, 0, TEMPLATE_GENERAL, "关注点赞", "按要求关注或点赞，上传截图",
                "请上传完成截图", 0.5, 10, 0.8, 2));
        add(new Classify(5, 2, TYPE_APPLY_FIRST, TEMPLATE_GENERAL, "到店体验", "到店消费体验，上传消费凭证",
                "请上传消费凭证", 5.0, 2, 0.8, 48));
        String[][] systemTags = {{"1", "包邮"}, {"1", "好评返现"}, {"4", "新用户"}, {"4", "无需充值"},
                {"3", "阅读即可"}, {"2", "简单"}, {"5", "附近"}};
        for (String[] t : systemTags) {
            int id = tags.size() + 1;
            tags.put(id, new Tag(id, Integer.parseInt(t[0]), 0, t[1]));
        }
    }

    private void add(Classify c) { classifies.put(c.id, c); }

    /** sys/listTaskClassify ?classify: the categories of that classify value. */
    synchronized Reply listTaskClassify(Params p) {
        Integer classify = p.getInt("classify");
        JsonArray list = new JsonArray();
        // Without a classify (the merchant's home asks so), every category.
        for (Classify c : classifies.values()) if (classify == null || c.classify == classify) list.add(toJson(c));
        return Reply.ok("查询成功", list);
    }

    /** sys/listTaskTable ?nUserId, taskClassifyId: the category's tags, then the user's own for it. */
    synchronized Reply listTaskTable(Params p) {
        Account user = users.account(p.getInt("nUserId"));
        Integer classifyId = p.getInt("taskClassifyId");
        if (user == null) return Reply.fail("用户不存在");
        JsonArray list = new JsonArray();
        for (Tag t : tags.values()) {
            if (classifyId != null && t.taskClassifyId == classifyId && !t.deleted && (t.nUserId == 0 || t.nUserId == user.nId)) {
                list.add(toJson(t));
            }
        }
        JsonObject data = new JsonObject();
        data.add("tableDTOS", list);
        return Reply.ok("查询成功", data);
    }

    /**
     * sys/updateUserTable ?nUserId, taskClassifyId, type, detail, sysTableId. Type 0 adds the user's
     * tag detail to the category (answers it with its sysTableId); type 2 deletes the user's tag
     * sysTableId (answers its sysTableId only).
     */
    synchronized Reply updateUserTable(Params p) {
        Account user = users.account(p.getInt("nUserId"));
        if (user == null) return Reply.fail("用户不存在");
        JsonObject data = new JsonObject();
        if ("0".equals(p.get("type"))) {
            Integer classifyId = p.getInt("taskClassifyId");
            if (classifyId == null || !classifies.containsKey(classifyId)) return Reply.fail("任务分类不存在");
            if (p.get("detail") == null) return Reply.fail("请输入标签");
            Tag t = new Tag(tags.size() + 1, classifyId, user.nId, p.get("detail"));
            tags.put(t.id, t);
            data.addProperty("detail", t.detail);
            data.addProperty("sysTableId", t.id);
            return Reply.ok("添加成功", data);
        }
        if ("2".equals(p.get("type"))) {
            Tag t = p.getInt("sysTableId") == null ? null : tags.get(p.getInt("sysTableId"));
            if (t == null || t.deleted || t.nUserId != user.nId) return Reply.fail("只能删除自己添加的标签");
            t.deleted = true;
            data.addProperty("sysTableId", t.id);
            return Reply.ok("删除成功", data);
        }
        return Reply.fail("不支持的标签操作: " + p.get("type"));
    }

    /**
     * taskCenter/publishTask: nUserId, title, context, taskClassifyId, unitPrice, total, costPrice
     * (goods), downloadUrl (download/article), logo, image (csv URLs), sureNumType, systemClassify,
     * taskTableId (csv tag ids). Paid from the publisher's balance: (unitPrice + costPrice) x total.
     * The task waits under review. Answers the new task id.
     */
    synchronized Reply publishTask(Params p) {
        return publish(p, true);
    }

    /** publishTask, paid from the balance or (pay false: tasks that tests start from) free. */
    synchronized Reply publish(Params p, boolean pay) {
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
            if (tag == null || tag.deleted) return Reply.fail("标签不存在: " + id);
            tableIds.add(tag.id);
        }
        double costPrice = p.getDouble("costPrice") == null ? 0 : p.getDouble("costPrice");
        if (pay && !wallet.debit(owner.nId, (unitPrice + costPrice) * total, "发布任务：" + p.get("title"))) {
            return Reply.fail("余额不足，请先充值");
        }
        Task t = new Task(nextTaskId++, owner.nId, c.id);
        t.title = p.get("title");
        t.context = p.get("context");
        t.unitPrice = unitPrice;
        t.discountUnitPrice = Math.round(unitPrice * c.discount * 100) / 100.0;
        t.costPrice = costPrice;
        t.total = total;
        t.status = STATUS_CHECKING;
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

    /**
     * taskCenter/listTask: nowPage (from 1), perPage (10), newest first. Without status, the public
     * list: promoting tasks, of taskClassifyId when given, nUserId only setting draw. With status,
     * the tasks nUserId published that are in that status (the merchant's own tasks).
     */
    synchronized Reply listTask(Params p) {
        Integer classifyId = p.getInt("taskClassifyId");
        Integer status = p.getInt("status");
        Integer asker = p.getInt("nUserId");
        if (p.get("status") != null && (status == null || asker == null)) return Reply.fail("缺少参数 nUserId 或 status");
        List<Task> found = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (status != null ? t.nUserId == asker && t.status == status
                    : t.status == STATUS_ONGOING && (classifyId == null || t.taskClassifyId == classifyId)) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparingLong((Task t) -> t.createTime).thenComparingInt(t -> t.taskId).reversed());
        return Reply.ok("查询成功", page("cloudTaskDTOS", found, p, t -> toJson(t, asker)));
    }

    /** taskCenter/getTask: taskId, nUserId (the asking user: draw, drawTime). */
    synchronized Reply getTask(Params p) {
        Task t = p.getInt("taskId") == null ? null : tasks.get(p.getInt("taskId"));
        if (t == null) return Reply.fail("任务不存在");
        return Reply.ok("查询成功", toJson(t, p.getInt("nUserId")));
    }

    /** userTask/enrollTaskBool: taskId, nUserId. True when that user may enrol, false when a rejected proof may be sent again. */
    synchronized Reply enrollTaskBool(Params p) {
        if (resubmitting(p) != null) return Reply.ok("可以重新提交", false);
        String refusal = refusal(p);
        return refusal != null ? Reply.fail(refusal) : Reply.ok("可以报名", true);
    }

    /** The user's enrolment whose proof was rejected, on a promoting task: it takes a new proof. */
    private Enrolment resubmitting(Params p) {
        Task t = p.getInt("taskId") == null ? null : tasks.get(p.getInt("taskId"));
        Enrolment e = t == null || p.getInt("nUserId") == null ? null : enrolments.get(key(t.taskId, p.getInt("nUserId")));
        return e != null && e.commitStatus == REJECTED && t.status == STATUS_ONGOING ? e : null;
    }

    /**
     * userTask/enrollTask: taskId, nUserId, source. An application waits for review; other enrolments are
     * taken at once. Source 1 on an enrolment whose proof was rejected opens it for a new proof.
     */
    synchronized Reply enrollTask(Params p) {
        if (Integer.valueOf(1).equals(p.getInt("source")) && resubmitting(p) != null) return Reply.ok("请重新提交", null);
        String refusal = refusal(p);
        if (refusal != null) return Reply.fail(refusal);
        Task t = tasks.get(p.getInt("taskId"));
        int nUserId = p.getInt("nUserId");
        long now = System.currentTimeMillis();
        Enrolment e = new Enrolment(nextEnrollId++, t.taskId, nUserId, p.getInt("source"), now);
        if (classifies.get(t.taskClassifyId).type != TYPE_APPLY_FIRST) {
            e.status = PASSED;
            e.reviewTime = now;
        }
        enrolments.put(key(t.taskId, nUserId), e);
        t.receiveNum++;
        return Reply.ok("报名成功", null);
    }

    /**
     * userTask/upTask: taskId, nUserId, image (csv URLs), encode (device id), detail (order number),
     * ip. The proof of a taken enrolment on a promoting task: a first one within the window, or a new
     * one for a rejected proof. It waits for the publisher's review.
     */
    synchronized Reply upTask(Params p) {
        Task t = p.getInt("taskId") == null ? null : tasks.get(p.getInt("taskId"));
        if (t == null) return Reply.fail("任务不存在");
        if (p.getInt("nUserId") == null) return Reply.fail("缺少参数 nUserId");
        Enrolment e = enrolments.get(key(t.taskId, p.getInt("nUserId")));
        long now = System.currentTimeMillis();
        if (e == null) return Reply.fail("请先报名该任务");
        if (e.status != PASSED) return Reply.fail(e.status == WAITING ? "报名尚未通过审核" : "报名已被驳回");
        if (t.status != STATUS_ONGOING) return Reply.fail("任务已结束");
        if (e.commitTime != 0 && e.commitStatus != REJECTED) {
            return Reply.fail(e.commitStatus == WAITING ? "任务已提交，等待审核" : "任务已通过审核");
        }
        if (e.commitTime == 0 && windowEnd(e) <= now) return Reply.fail("任务已超时");
        if (p.get("image") == null) return Reply.fail("请上传截图");
        e.images = csv(p.get("image"));
        e.encode = p.get("encode");
        e.detail = p.get("detail");
        e.ip = p.get("ip");
        e.commitTime = now;
        if (e.taskCommitId == 0) e.taskCommitId = nextCommitId++;
        e.commitStatus = WAITING;
        e.failReason = null;
        return Reply.ok("提交成功，等待审核", null);
    }

    /** userTask/listTaskDrow ?nowPage, nUserId, perPage, sort: the user's taken enrolments to work on (promoting, no proof yet, window open). */
    synchronized Reply listTaskDrow(Params p) {
        Account user = users.account(p.getInt("nUserId"));
        if (user == null) return Reply.fail("用户不存在");
        long now = System.currentTimeMillis();
        List<Enrolment> found = new ArrayList<>();
        for (Enrolment e : enrolments.values()) if (e.nUserId == user.nId && workable(e, now)) found.add(e);
        sort(found, p, Comparator.comparingLong((Enrolment e) -> e.enrollTime).thenComparingInt(e -> e.enrollId));
        return Reply.ok("查询成功", page("cloudTaskEnrollDTOS", found, p, e -> enrolmentJson(e, now)));
    }

    /**
     * shopTask/listTaskEnroll ?nowPage, perPage, sort, status, and shopUserId (the publisher: the
     * applications to own tasks in that status) or nUserId (the user's own applications: status 0
     * answers those not taken, waiting and rejected). Applications are the enrolments on categories
     * of type 1.
     */
    synchronized Reply listTaskEnroll(Params p) {
        boolean shop = p.get("shopUserId") != null;
        Account asker = users.account(p.getInt(shop ? "shopUserId" : "nUserId"));
        Integer status = p.getInt("status");
        if (asker == null) return Reply.fail("用户不存在");
        long now = System.currentTimeMillis();
        List<Enrolment> found = new ArrayList<>();
        for (Enrolment e : enrolments.values()) {
            Task t = tasks.get(e.taskId);
            boolean statusFits = status == null || e.status == status || (!shop && status == WAITING && e.status == REJECTED);
            if ((shop ? t.nUserId : e.nUserId) == asker.nId && statusFits
                    && classifies.get(t.taskClassifyId).type == TYPE_APPLY_FIRST) {
                found.add(e);
            }
        }
        sort(found, p, Comparator.comparingLong((Enrolment e) -> e.enrollTime).thenComparingInt(e -> e.enrollId));
        return Reply.ok("查询成功", page("cloudTaskEnrollDTOS", found, p, e -> enrolmentJson(e, now)));
    }

    /**
     * shopTask/listExamineTask ?nowPage, perPage, sort, status, taskClassifyId ("" for all), and
     * shopUserId (the publisher: proofs sent to own tasks) or nUserId (the user's own proofs).
     */
    synchronized Reply listExamineTask(Params p) {
        boolean shop = p.get("shopUserId") != null;
        Account asker = users.account(p.getInt(shop ? "shopUserId" : "nUserId"));
        Integer status = p.getInt("status");
        Integer classifyId = p.getInt("taskClassifyId");
        if (asker == null) return Reply.fail("用户不存在");
        List<Enrolment> found = new ArrayList<>();
        for (Enrolment e : enrolments.values()) {
            Task t = tasks.get(e.taskId);
            if (e.commitTime != 0 && (shop ? t.nUserId : e.nUserId) == asker.nId
                    && (status == null || e.commitStatus == status)
                    && (classifyId == null || t.taskClassifyId == classifyId)) {
                found.add(e);
            }
        }
        sort(found, p, Comparator.comparingLong((Enrolment e) -> e.commitTime).thenComparingInt(e -> e.taskCommitId));
        return Reply.ok("查询成功", page("cloudTaskCommitDTOS", found, p, this::proofJson));
    }

    /** userTask/cancelTask ?nUserId, taskId, type: 1 withdraws an application waiting for review, any other value gives back a taken task with no proof sent. */
    synchronized Reply cancelTask(Params p) {
        Integer type = p.getInt("type");
        Enrolment e = p.getInt("taskId") == null || p.getInt("nUserId") == null ? null
                : enrolments.get(key(p.getInt("taskId"), p.getInt("nUserId")));
        if (type == null) return Reply.fail("参数 type 无效");
        if (e == null) return Reply.fail("报名不存在");
        if (type == CANCEL_APPLICATION && e.status != WAITING) return Reply.fail("只能取消待审核的报名");
        if (type != CANCEL_APPLICATION && (e.status != PASSED || e.commitTime != 0)) return Reply.fail("只能取消尚未提交的任务");
        enrolments.remove(key(e.taskId, e.nUserId));
        tasks.get(e.taskId).receiveNum--;
        return Reply.ok(type == CANCEL_APPLICATION ? "已取消报名" : "已取消任务", null);
    }

    /**
     * shopTask/examineTaskEnroll ?enrollIds (csv), status (1 pass, 2 reject), shopUserId (the
     * publisher of their tasks): reviews applications waiting, all or none. A pass opens the window.
     */
    synchronized Reply examineTaskEnroll(Params p) {
        Integer status = p.getInt("status");
        Integer shopUserId = p.getInt("shopUserId");
        if (status == null || (status != PASSED && status != REJECTED)) return Reply.fail("审核状态无效");
        List<Enrolment> found = new ArrayList<>();
        for (String id : csv(p.get("enrollIds"))) {
            Enrolment e = null;
            for (Enrolment each : enrolments.values()) if (String.valueOf(each.enrollId).equals(id)) e = each;
            if (e == null) return Reply.fail("报名不存在: " + id);
            Task t = tasks.get(e.taskId);
            if (shopUserId == null || t.nUserId != shopUserId) return Reply.fail("只能审核自己任务的报名");
            if (e.status != WAITING) return Reply.fail("该报名已审核");
            if (status == PASSED && t.status != STATUS_ONGOING) return Reply.fail("任务已结束");
            if (!found.contains(e)) found.add(e);
        }
        if (found.isEmpty()) return Reply.fail("请选择待审核的报名");
        long now = System.currentTimeMillis();
        for (Enrolment e : found) {
            e.status = status;
            e.reviewTime = now;
        }
        return Reply.ok(status == PASSED ? "审核通过" : "已驳回", found.size());
    }

    /**
     * shopTask/examineTask ?taskCommitIds (csv), status (1 pass, 2 reject), failReason (a reject's
     * reason), shopUserId (when given, the publisher of their tasks): reviews proofs waiting, all or
     * none. A pass pays the user the task's discounted price and counts a finished slot, ending the
     * task at its total; a reject keeps the reason for the user, and on a closed task refunds the
     * slot to the publisher.
     */
    synchronized Reply examineTask(Params p) {
        Integer status = p.getInt("status");
        Integer shopUserId = p.getInt("shopUserId");
        String reason = p.get("failReason");
        if (status == null || (status != PASSED && status != REJECTED)) return Reply.fail("审核状态无效");
        if (status == REJECTED && reason == null) return Reply.fail("请选择或输入驳回原因");
        List<Enrolment> found = new ArrayList<>();
        Map<Integer, Integer> passes = new HashMap<>();
        for (String id : csv(p.get("taskCommitIds"))) {
            Enrolment e = null;
            for (Enrolment each : enrolments.values()) if (each.taskCommitId != 0 && String.valueOf(each.taskCommitId).equals(id)) e = each;
            if (e == null) return Reply.fail("提交记录不存在: " + id);
            Task t = tasks.get(e.taskId);
            if (shopUserId != null && t.nUserId != shopUserId) return Reply.fail("只能审核自己任务的提交");
            if (e.commitStatus != WAITING) return Reply.fail("该提交已审核");
            if (found.contains(e)) continue;
            found.add(e);
            if (status == PASSED && t.finishNum + passes.merge(t.taskId, 1, Integer::sum) > t.total) return Reply.fail("任务名额已满");
        }
        if (found.isEmpty()) return Reply.fail("请选择待审核的任务");
        for (Enrolment e : found) {
            Task t = tasks.get(e.taskId);
            e.commitStatus = status;
            if (status == PASSED) {
                t.finishNum++;
                if (t.finishNum == t.total && t.status == STATUS_ONGOING) t.status = STATUS_FINISHED;
                wallet.credit(e.nUserId, t.discountUnitPrice, "任务佣金：" + t.title);
            } else {
                e.failReason = reason;
                if (t.status == STATUS_CLOSED) wallet.credit(t.nUserId, t.unitPrice + t.costPrice, "任务关闭退款：" + t.title);
            }
        }
        return Reply.ok(status == PASSED ? "审核通过" : "已驳回", found.size());
    }

    /** sys/listCloudSysCause: the reasons a publisher may pick to reject a proof. */
    Reply listCloudSysCause(Params p) {
        JsonArray list = new JsonArray();
        for (String cause : CAUSES) {
            JsonObject o = new JsonObject();
            o.addProperty("context", cause);
            list.add(o);
        }
        return Reply.ok("查询成功", list);
    }

    /**
     * userTask/failTask ?taskId: closes a promoting task or cancels its review. The slots neither
     * finished nor held by a proof waiting for review go back to the publisher's balance, each at
     * the unit price plus the goods' cost price.
     */
    synchronized Reply failTask(Params p) {
        Task t = p.getInt("taskId") == null ? null : tasks.get(p.getInt("taskId"));
        if (t == null) return Reply.fail("任务不存在");
        if (t.status != STATUS_ONGOING && t.status != STATUS_CHECKING) return Reply.fail("只有推广中或审核中的任务可以关闭");
        int left = t.total - t.finishNum;
        for (Enrolment e : enrolments.values()) if (e.taskId == t.taskId && e.commitTime != 0 && e.commitStatus == WAITING) left--;
        double refund = Math.round((t.unitPrice + t.costPrice) * Math.max(0, left) * 100) / 100.0;
        String done = t.status == STATUS_CHECKING ? "已取消审核" : "任务已关闭";
        t.status = STATUS_CLOSED;
        if (refund > 0) wallet.credit(t.nUserId, refund, "任务关闭退款：" + t.title);
        return Reply.ok(done + "，退回余额" + refund + "元", refund);
    }

    /**
     * shopTask/reviseTask ?taskId, nUserId (the publisher), and unitPrice (an increase of the unit
     * price, paid for every slot: total × it, rounded half up) or total (more slots, each paid at
     * unit price plus cost price). Paid from the publisher's balance; refused when it is short.
     */
    synchronized Reply reviseTask(Params p) {
        Task t = p.getInt("taskId") == null ? null : tasks.get(p.getInt("taskId"));
        Double price = p.getDouble("unitPrice");
        Integer more = p.getInt("total");
        if (t == null) return Reply.fail("任务不存在");
        if (p.getInt("nUserId") == null || p.getInt("nUserId") != t.nUserId) return Reply.fail("只能修改自己发布的任务");
        if (t.status != STATUS_ONGOING && t.status != STATUS_CHECKING) return Reply.fail("只有推广中或审核中的任务可以修改");
        if ((p.get("unitPrice") == null) == (p.get("total") == null)) return Reply.fail("请输入单价增量或数量增量");
        double cost;
        if (p.get("unitPrice") != null) {
            if (price == null || price <= 0 || Math.abs(price * 100 - Math.round(price * 100)) > 1e-6) return Reply.fail("单价增量无效");
            cost = new BigDecimal(t.total * price).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } else {
            if (more == null || more <= 0) return Reply.fail("数量增量无效");
            cost = (t.unitPrice + t.costPrice) * more;
        }
        if (!wallet.debit(t.nUserId, cost, (price != null ? "任务加价：" : "任务加量：") + t.title)) return Reply.fail("余额不足，请先充值");
        if (price != null) {
            t.unitPrice = Math.round((t.unitPrice + price) * 100) / 100.0;
            t.discountUnitPrice = Math.round(t.unitPrice * classifies.get(t.taskClassifyId).discount * 100) / 100.0;
        } else {
            t.total += more;
        }
        return Reply.ok("修改成功", Math.round(cost * 100) / 100.0);
    }

    /**
     * The operator's review of a task under review: a pass makes it promoting (listed), a fail
     * keeps the reason for the publisher and refunds what publishing it took.
     */
    synchronized void reviewTask(int taskId, boolean pass, String failReason) {
        Task t = tasks.get(taskId);
        if (t == null || t.status != STATUS_CHECKING) throw new IllegalStateException("no task " + taskId + " under review");
        if (!pass && failReason == null) throw new IllegalArgumentException("a failed review needs a reason");
        t.status = pass ? STATUS_ONGOING : STATUS_CHECK_FAILED;
        t.failReason = pass ? null : failReason;
        if (!pass) wallet.credit(t.nUserId, (t.unitPrice + t.costPrice) * t.total, "任务审核失败退款：" + t.title);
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

    static List<String> causes() { return Arrays.asList(CAUSES.clone()); }

    /**
     * What waits, for the "my" page: on the user's own tasks (onOwnTasks) {applications, proofs}
     * waiting for review; else {taken enrolments to work on, own proofs waiting for review}.
     */
    synchronized int[] waiting(int nUserId, boolean onOwnTasks) {
        long now = System.currentTimeMillis();
        int[] counts = new int[2];
        for (Enrolment e : enrolments.values()) {
            if ((onOwnTasks ? tasks.get(e.taskId).nUserId : e.nUserId) != nUserId) continue;
            if (onOwnTasks ? e.status == WAITING : workable(e, now)) counts[0]++;
            if (e.commitTime != 0 && e.commitStatus == WAITING) counts[1]++;
        }
        return counts;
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
        if (t.status != STATUS_ONGOING) return "任务已结束";
        return null;
    }

    /** When the enrolment's window to send a first proof closes (0 while it is not taken). */
    private long windowEnd(Enrolment e) {
        Task t = tasks.get(e.taskId);
        return e.status != PASSED ? 0 : e.reviewTime + classifies.get(t.taskClassifyId).commitHours * 3600_000L;
    }

    /** Taken, on a promoting task, no proof sent yet and the window open. */
    private boolean workable(Enrolment e, long now) {
        return e.commitTime == 0 && tasks.get(e.taskId).status == STATUS_ONGOING && windowEnd(e) > now;
    }

    /** Sorts oldest first for sort=asc, else newest first. */
    private static <T> void sort(List<T> items, Params p, Comparator<T> oldestFirst) {
        items.sort("asc".equals(p.get("sort")) ? oldestFirst : oldestFirst.reversed());
    }

    /** One page (nowPage from 1, perPage 10 unless given) of the items as rows under this list name, with the app's pageDO. */
    private static <T> JsonObject page(String listName, List<T> items, Params p, Function<T, JsonObject> row) {
        int nowPage = Math.max(1, p.getInt("nowPage") == null ? 1 : p.getInt("nowPage"));
        int perPage = Math.max(1, p.getInt("perPage") == null ? PER_PAGE : p.getInt("perPage"));
        int from = (nowPage - 1) * perPage;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + perPage); i++) rows.add(row.apply(items.get(i)));
        JsonObject page = new JsonObject();
        page.addProperty("nowPage", nowPage);
        page.addProperty("perPage", perPage);
        page.addProperty("pageCount", (items.size() + perPage - 1) / perPage);
        page.addProperty("totalNumber", items.size());
        page.addProperty("limitPage", from);
        JsonObject data = new JsonObject();
        data.add(listName, rows);
        data.add("pageDO", page);
        return data;
    }

    private static String key(int taskId, int nUserId) { return taskId + "#" + nUserId; }

    private static List<String> csv(String value) {
        List<String> items = new ArrayList<>();
        if (value != null) for (String item : value.split(",")) if (!item.trim().isEmpty()) items.add(item.trim());
        return items;
    }

    /** A category as the app reads it (TaskClassify.DataBean, and cloudTaskClassifyDO in tasks). */
    private static JsonObject toJson(Classify c) {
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
        o.add("cloudTaskTemplate", template(c));
        return o;
    }

    /** A tag as the app reads it (TableDTOSBean): isSystem 1 for a user's own. */
    private static JsonObject toJson(Tag tag) {
        JsonObject o = new JsonObject();
        o.addProperty("sysTableId", tag.id);
        o.addProperty("detail", tag.detail);
        o.addProperty("isSystem", tag.nUserId == 0 ? 0 : 1);
        return o;
    }

    /** A category's template (cloudTaskTemplate). */
    private static JsonObject template(Classify c) {
        JsonObject template = new JsonObject();
        template.addProperty("templateId", c.templateId);
        template.addProperty("taskTemplateId", c.id);
        template.addProperty("placeholder", c.placeholder);
        template.addProperty("detail", c.detail);
        template.addProperty("commitData", c.templateId == TEMPLATE_GOODS ? 1 : 0);
        template.addProperty("taskClassifyId", c.id);
        return template;
    }

    /** A user as the app reads one in tasks and rows (cloudUserDTO, cloudTaskUserDTO, cloudCommitUserDTO). */
    private static JsonObject toJson(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("nId", a.nId);
        o.addProperty("nUsername", a.phone);
        o.addProperty("nName", a.name);
        o.addProperty("nLogo", a.logo);
        o.addProperty("nIsRealName", a.isRealName);
        o.addProperty("taobaoMemberName", a.taobaoMemberName);
        return o;
    }

    /** Image URLs as cloudImageDOS, numbered from 1. */
    private static JsonArray images(List<String> urls) {
        JsonArray images = new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("imageId", i + 1);
            image.addProperty("image", urls.get(i));
            images.add(image);
        }
        return images;
    }

    /** The task as enrolment and proof rows carry it (cloudTaskDO). */
    private JsonObject taskDO(Task t) {
        Classify c = classifies.get(t.taskClassifyId);
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.taskId);
        o.addProperty("title", t.title);
        o.addProperty("logo", t.logo);
        o.addProperty("discountUnitPrice", t.discountUnitPrice);
        o.addProperty("taskClassifyId", t.taskClassifyId);
        o.addProperty("taskClassifyTitle", c.title);
        o.add("cloudTaskClassifyDO", toJson(c));
        o.add("cloudTaskUserDTO", toJson(users.account(t.nUserId)));
        return o;
    }

    /** An enrolment as a TaskDrowBean / TaskEnrollBean row: drawTime the window's seconds left to work in, dueTime its end. */
    private JsonObject enrolmentJson(Enrolment e, long now) {
        Task t = tasks.get(e.taskId);
        JsonObject o = new JsonObject();
        o.addProperty("enrollId", e.enrollId);
        o.addProperty("taskId", e.taskId);
        o.addProperty("nUserId", e.nUserId);
        o.addProperty("shopUserId", t.nUserId);
        o.addProperty("status", e.status);
        o.addProperty("createTime", e.enrollTime);
        o.addProperty("updateTime", e.status == WAITING ? e.enrollTime : e.reviewTime);
        o.addProperty("drawTime", workable(e, now) ? (windowEnd(e) - now) / 1000 : 0);
        o.addProperty("dueTime", windowEnd(e));
        o.add("cloudCommitUserDTO", toJson(users.account(e.nUserId)));
        o.add("cloudTaskDO", taskDO(t));
        o.add("cloudTaskTemplate", template(classifies.get(t.taskClassifyId)));
        return o;
    }

    /** A proof as a TaskExamineBean row: money is what a pass earns, button whether a rejected one may be sent again. */
    private JsonObject proofJson(Enrolment e) {
        Task t = tasks.get(e.taskId);
        JsonObject o = new JsonObject();
        o.addProperty("taskCommitId", e.taskCommitId);
        o.addProperty("taskId", e.taskId);
        o.addProperty("nUserId", e.nUserId);
        o.addProperty("shopUserId", t.nUserId);
        o.addProperty("status", e.commitStatus);
        o.addProperty("failReason", e.failReason);
        o.addProperty("detail", e.detail);
        o.addProperty("encode", e.encode);
        o.addProperty("ip", e.ip);
        o.addProperty("createTime", e.commitTime);
        o.addProperty("money", t.discountUnitPrice);
        o.addProperty("button", e.commitStatus == REJECTED && t.status == STATUS_ONGOING);
        o.add("cloudImageDOS", images(e.images));
        o.add("cloudCommitUserDTO", toJson(users.account(e.nUserId)));
        o.add("cloudTaskUserDTO", toJson(users.account(t.nUserId)));
        o.add("cloudTaskDO", taskDO(t));
        o.add("cloudTaskTemplate", template(classifies.get(t.taskClassifyId)));
        return o;
    }

    /** A task as the app reads it: a TaskBean row and TaskDetailsBean data, seen by user asker (or null). */
    private JsonObject toJson(Task t, Integer asker) {
        Classify c = classifies.get(t.taskClassifyId);
        Enrolment e = asker == null ? null : enrolments.get(key(t.taskId, asker));
        long now = System.currentTimeMillis();
        JsonArray tableIds = new JsonArray();
        JsonArray tableDtos = new JsonArray();
        for (int id : t.tableIds) {
            Tag tag = tags.get(id);
            JsonObject o = toJson(tag);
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
        o.addProperty("failReason", t.failReason);
        o.addProperty("sureNumType", t.sureNumType);
        o.addProperty("systemClassify", t.systemClassify);
        o.addProperty("createTime", t.createTime);
        o.addProperty("updateTime", t.createTime);
        o.addProperty("draw", e != null);
        o.addProperty("drawTime", e != null && workable(e, now) ? (windowEnd(e) - now) / 1000 : 0);
        o.add("cloudImageDOS", images(t.images));
        o.add("taskTable", tableIds);
        o.add("tableDTOS", tableDtos);
        o.add("cloudTaskClassifyDO", toJson(c));
        o.add("cloudUserDTO", toJson(users.account(t.nUserId)));
        return o;
    }
}
