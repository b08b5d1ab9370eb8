// Backend stand-in for the app's server: the balance, Alipay recharge orders, the Alipay binding and withdrawals, in memory.
package com.veldezo.neighbour.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldezo.neighbour.server.StubServer.Account;
import com.veldezo.neighbour.server.StubServer.Order;
import com.veldezo.neighbour.server.StubServer.Params;
import com.veldezo.neighbour.server.StubServer.Reply;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The balance (Account.investMoney, yuan) changes only here, each change with a balance record.
 * Tasks pay through it too: commissions and refunds in, raises of a task out.
 * A recharge is an order for Alipay; it is credited only when Alipay's asynchronous notice says it
 * was paid (alipayNotify), never on the app's word. A withdrawal goes to the bound Alipay account:
 * the money leaves the balance at once and the withdrawal waits under review for the operator's
 * payout. The withdrawal limits are fixed from the start.
 * Balance record status: 1 money in, 2 money out (the app signs the amount by it). Withdrawal
 * status, as the app names them: 0 under review, 1 passed, 2 paid, 3 payout failed, 4 refused.
 * Synchronized: the HTTP threads and the tests share this state.
 */
final class Wallet {
    static final int RECORD_IN = 1, RECORD_OUT = 2;
    static final int WITHDRAWAL_CHECKING = 0;
    /** nApplyClassify of a withdrawal: where it is paid out, Alipay (the only channel). */
    static final int CLASSIFY_ALIPAY = 1;
    /** Withdrawal limits in yuan, both included. */
    static final int MIN_WITHDRAWAL = 1, MAX_WITHDRAWAL = 5000;
    /** users/bindingAlipay type: bind a first account, or change the bound one. */
    static final int BIND = 1, CHANGE = 2;
    /** How many times each account may change its bound Alipay account. */
    static final int ALIPAY_CHANGES = 3;
    static final int PER_PAGE = 10;

    private static final class Record {
        final int id, nUserId, status;
        final double money;
        final String detail;
        final long createTime;

        Record(int id, int nUserId, double money, int status, String detail, long createTime) {
            this.id = id;
            this.nUserId = nUserId;
            this.money = money;
            this.status = status;
            this.detail = detail;
            this.createTime = createTime;
        }
    }

    private static final class Withdrawal {
        final int id, nUserId;
        final double money;
        final String account, number;
        final long createTime;
        int status = WITHDRAWAL_CHECKING;

        Withdrawal(int id, int nUserId, double money, String account, String number, long createTime) {
            this.id = id;
            this.nUserId = nUserId;
            this.money = money;
            this.account = account;
            this.number = number;
            this.createTime = createTime;
        }
    }

    private final Users users;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private int nextOrder = 1, nextRecordId = 1, nextWithdrawalId = 1, nextBindingId = 1;

    Wallet(Users users) { this.users = users; }

    /** pay/appPay ?nUserId, money (yuan), payChannel: a new unpaid order; data is its order string for Alipay's PayTask. */
    synchronized Reply appPay(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        Double money = amount(p.getDouble("money"));
        Integer channel = p.getInt("payChannel");
        if (account == null) return Reply.fail("用户不存在");
        if (money == null) return Reply.fail("充值金额无效");
        if (channel == null) return Reply.fail("缺少参数 payChannel");
        long now = System.currentTimeMillis();
        Order o = new Order(number("R", now, nextOrder++), account.nId, channel, money, now);
        orders.put(o.outTradeNo, o);
        return Reply.ok("下单成功", orderString(o));
    }

    /**
     * Alipay's asynchronous notice that this order was paid: marks it paid and credits the user,
     * once. True when this notice did so, false when the order was paid already.
     */
    synchronized boolean alipayNotify(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null) throw new IllegalArgumentException("no such order: " + outTradeNo);
        if (o.paid) return false;
        o.paid = true;
        users.addMoney(o.nUserId, o.amount);
        record(o.nUserId, o.amount, RECORD_IN, "支付宝充值");
        return true;
    }

    /** Adds yuan (rounded to the fen) to the user's balance, with a balance record. */
    synchronized void credit(int nUserId, double money, String detail) {
        double fen = Math.round(money * 100) / 100.0;
        users.addMoney(nUserId, fen);
        record(nUserId, fen, RECORD_IN, detail);
    }

    /** Takes yuan (rounded to the fen) from the user's balance, with a balance record; false, taking nothing, when it is short. */
    synchronized boolean debit(int nUserId, double money, String detail) {
        double fen = Math.round(money * 100) / 100.0;
        if (fen > users.account(nUserId).investMoney) return false;
        users.addMoney(nUserId, -fen);
        record(nUserId, fen, RECORD_OUT, detail);
        return true;
    }

    /** sys/listSysInfoMoney: the withdrawal limits, as text: [minimum, maximum]. */
    Reply listSysInfoMoney(Params p) {
        JsonArray limits = new JsonArray();
        limits.add(String.valueOf(MIN_WITHDRAWAL));
        limits.add(String.valueOf(MAX_WITHDRAWAL));
        return Reply.ok("查询成功", limits);
    }

    /** users/isBindingAlipay ?nUserId: whether an Alipay account is bound, and which. */
    synchronized Reply isBindingAlipay(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        if (account == null) return Reply.fail("用户不存在");
        JsonObject o = new JsonObject();
        o.addProperty("bindingAlipay", account.alipayAccount != null);
        o.addProperty("nApplyAccount", account.alipayAccount);
        return Reply.ok("查询成功", o);
    }

    /**
     * users/bindingAlipay: type 1 binds ?nUserId, nUsername, nApplyAccount, nApplyName; type 2
     * changes the bound account, also ?nApplyId (the binding's id) and code (an SMS code of type 1
     * sent to the user's phone). The binding keeps its id; each change spends one of the account's
     * changes left, and none left refuses it.
     */
    synchronized Reply bindingAlipay(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        Integer type = p.getInt("type");
        if (account == null) return Reply.fail("用户不存在");
        if (!account.phone.equals(p.get("nUsername"))) return Reply.fail("用户信息不符");
        if (type == null || (type != BIND && type != CHANGE)) return Reply.fail("不支持的绑定类型: " + p.get("type"));
        if (p.get("nApplyName") == null) return Reply.fail("姓名不允许为空");
        if (p.get("nApplyAccount") == null) return Reply.fail("支付宝账号不允许为空");
        if (type == BIND) {
            if (account.alipayAccount != null) return Reply.fail("已绑定支付宝");
            users.setAlipay(account.nId, nextBindingId++, p.get("nApplyAccount"), p.get("nApplyName"), account.alipayChangesLeft);
            return Reply.ok("绑定成功", null);
        }
        if (account.alipayAccount == null) return Reply.fail("尚未绑定支付宝");
        if (p.getInt("nApplyId") == null || p.getInt("nApplyId") != account.alipayId) return Reply.fail("支付宝绑定记录不存在");
        if (account.alipayChangesLeft <= 0) return Reply.fail("支付宝账号修改次数已用完");
        if (p.get("code") == null) return Reply.fail("验证码不能为空");
        if (!users.useCode(account.phone, Users.SMS_VERIFY, p.get("code"))) return Reply.fail("验证码错误");
        users.setAlipay(account.nId, account.alipayId, p.get("nApplyAccount"), p.get("nApplyName"), account.alipayChangesLeft - 1);
        return Reply.ok("修改成功", null);
    }

    /** users/investWithdraw ?nUserId, nApplyMoney (yuan): to the bound Alipay account, within the limits and the balance. */
    synchronized Reply investWithdraw(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        Double money = amount(p.getDouble("nApplyMoney"));
        if (account == null) return Reply.fail("用户不存在");
        if (account.alipayAccount == null) return Reply.fail("请先绑定支付宝");
        if (money == null) return Reply.fail("提现金额无效");
        if (money < MIN_WITHDRAWAL || money > MAX_WITHDRAWAL) {
            return Reply.fail("最小可提现金额为" + MIN_WITHDRAWAL + "元,最多可提现金额为" + MAX_WITHDRAWAL + "元");
        }
        if (money > account.investMoney) return Reply.fail("余额不足");
        long now = System.currentTimeMillis();
        users.addMoney(account.nId, -money);
        withdrawals.add(new Withdrawal(nextWithdrawalId, account.nId, money, account.alipayAccount,
                number("W", now, nextWithdrawalId++), now));
        record(account.nId, money, RECORD_OUT, "提现到支付宝");
        return Reply.ok("提现申请已提交，等待审核", null);
    }

    /** users/listInvestRecode ?nUserId, nowPage (from 1): the balance records, 10 a page, newest first. */
    synchronized Reply listInvestRecode(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        if (account == null) return Reply.fail("用户不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (Record r : records) {
            if (r.nUserId != account.nId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("investRecodeId", r.id);
            o.addProperty("nUserId", r.nUserId);
            o.addProperty("money", String.format(Locale.ROOT, "%.2f", r.money));
            o.addProperty("status", r.status);
            o.addProperty("detail", r.detail);
            o.addProperty("createTime", r.createTime);
            rows.add(0, o);
        }
        return Reply.ok("查询成功", page("cloudInvestRecodeDOS", rows, p));
    }

    /** users/listWithdrawal ?nUserId, nowPage (from 1): the withdrawals, 10 a page, newest first. */
    synchronized Reply listWithdrawal(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        if (account == null) return Reply.fail("用户不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (Withdrawal w : withdrawals) {
            if (w.nUserId != account.nId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("nWithdrawalId", w.id);
            o.addProperty("nUserId", w.nUserId);
            o.addProperty("nApplyMoney", w.money);
            o.addProperty("nApplyAccount", w.account);
            o.addProperty("nApplyClassify", CLASSIFY_ALIPAY);
            o.addProperty("nWithdrawalStatus", w.status);
            o.addProperty("nCreateTime", w.createTime);
            o.addProperty("nWithdrawalNum", w.number);
            rows.add(0, o);
        }
        return Reply.ok("查询成功", page("cloudWithdrawalDOS", rows, p));
    }

    // ---- views for tests ----

    /** A copy of this user's newest order, or null. */
    synchronized Order lastOrder(int nUserId) {
        Order last = null;
        for (Order o : orders.values()) if (o.nUserId == nUserId) last = o;
        return last == null ? null : last.copy();
    }

    // ---- helpers ----

    private void record(int nUserId, double money, int status, String detail) {
        records.add(new Record(nextRecordId++, nUserId, money, status, detail, System.currentTimeMillis()));
    }

    /** The amount when it is a positive number of yuan with at most two decimals, else null. */
    private static Double amount(Double money) {
        return money != null && money > 0 && Math.abs(money * 100 - Math.round(money * 100)) < 1e-6 ? money : null;
    }

    /** A trade number: the prefix, the time to the second, then the sequence number. */
    private static String number(String prefix, long time, int sequence) {
        return String.format(Locale.ROOT, "%s%tY%<tm%<td%<tH%<tM%<tS%05d", prefix, time, sequence);
    }

    /**
     * The order as Alipay's app payment takes it: URL-encoded key=value pairs, the trade in
     * biz_content. A real backend adds its app_id and notify_url and signs the string with its
     * key; the stand-in has neither, so the string is only for the app to pass on.
     */
    private static String orderString(Order o) {
        JsonObject trade = new JsonObject();
        trade.addProperty("out_trade_no", o.outTradeNo);
        trade.addProperty("total_amount", String.format(Locale.ROOT, "%.2f", o.amount));
        trade.addProperty("subject", "余额充值");
        trade.addProperty("product_code", "QUICK_MSECURITY_PAY");
        return "method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp="
                + encode(String.format(Locale.ROOT, "%tF %<tT", o.createTime))
                + "&biz_content=" + encode(trade.toString());
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** One page of rows (newest first) under this list name, with the app's pageDO. */
    private static JsonObject page(String listName, List<JsonObject> rows, Params p) {
        int nowPage = Math.max(1, p.getInt("nowPage") == null ? 1 : p.getInt("nowPage"));
        int from = (nowPage - 1) * PER_PAGE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + PER_PAGE); i++) list.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("nowPage", nowPage);
        page.addProperty("perPage", PER_PAGE);
        page.addProperty("pageCount", (rows.size() + PER_PAGE - 1) / PER_PAGE);
        page.addProperty("totalNumber", rows.size());
        page.addProperty("limitPage", from);
        JsonObject data = new JsonObject();
        data.add(listName, list);
        data.add("pageDO", page);
        return data;
    }
}
