// Backend stand-in for the app's server: the "my" page's task counts, the settings and the real-name records, in memory.
package com.veldezo.neighbour.server;

import com.google.gson.JsonObject;
import com.veldezo.neighbour.server.StubServer.Account;
import com.veldezo.neighbour.server.StubServer.Params;
import com.veldezo.neighbour.server.StubServer.Reply;

import java.util.HashMap;
import java.util.Map;

/**
 * One real-name record per user. It starts under review; the review is an operator's act
 * (StubServer.reviewRealName), and only a failed record may be sent again. Record status follows
 * the app's review codes: 0 under review, 1 passed, 2 failed. The app reads nIsRealName 0 as "not
 * verified" and any other value as verified, so it is 1 only while the record has passed.
 * Synchronized: the HTTP threads and the tests share this state.
 */
final class Profile {
    static final int CHECKING = 0, PASSED = 1, FAILED = 2;
    static final int REAL_NAME_NONE = 0, REAL_NAME_PASSED = 1;
    /** users/getUsetTaskNumInfo type: which side of the "my" page asks. */
    static final int TYPE_MERCHANT = 1, TYPE_USER = 2;

    private static final class IdCard {
        final int nId, nUserId;
        String name, number, positive, negative;
        int status;

        IdCard(int nId, int nUserId) {
            this.nId = nId;
            this.nUserId = nUserId;
        }
    }

    private final Users users;
    private final Tasks tasks;
    private final Messages messages;
    private final Map<Integer, IdCard> cards = new HashMap<>();
    private int nextCardId = 1;

    Profile(Users users, Tasks tasks, Messages messages) {
        this.users = users;
        this.tasks = tasks;
        this.messages = messages;
    }

    /**
     * users/getUsetTaskNumInfo ?nUserId, type. Merchant: enrollNum (applications to own tasks waiting
     * for review), examineNum (proofs on own tasks waiting for review); user: completeNum (taken
     * enrolments still to work on, as userTask/listTaskDrow lists them), commitNum (own proofs
     * waiting for review). Reviewed ones drop out. Both: messageNum (unread system messages).
     */
    synchronized Reply getUsetTaskNumInfo(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        Integer type = p.getInt("type");
        if (account == null) return Reply.fail("用户不存在");
        if (type == null || (type != TYPE_MERCHANT && type != TYPE_USER)) return Reply.fail("参数 type 无效");
        int[] waiting = tasks.waiting(account.nId, type == TYPE_MERCHANT);
        JsonObject o = new JsonObject();
        o.addProperty("nUserId", account.nId);
        o.addProperty("type", type);
        o.addProperty("enrollNum", type == TYPE_MERCHANT ? waiting[0] : 0);
        o.addProperty("examineNum", type == TYPE_MERCHANT ? waiting[1] : 0);
        o.addProperty("completeNum", type == TYPE_USER ? waiting[0] : 0);
        o.addProperty("commitNum", type == TYPE_USER ? waiting[1] : 0);
        o.addProperty("messageNum", messages.unread(account.nId));
        return Reply.ok("查询成功", o);
    }

    /** users/getUserSettings ?nUserId: the Alipay binding (null when unbound), real-name state and record, member name. */
    synchronized Reply getUserSettings(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        if (account == null) return Reply.fail("用户不存在");
        JsonObject alipay = null;
        if (account.alipayAccount != null) {
            alipay = new JsonObject();
            alipay.addProperty("nApplyId", account.alipayId);
            alipay.addProperty("nApplyAccount", account.alipayAccount);
            alipay.addProperty("nApplyName", account.alipayName);
            alipay.addProperty("nUserId", account.nId);
        }
        IdCard card = cards.get(account.nId);
        JsonObject o = new JsonObject();
        o.addProperty("nUserId", account.nId);
        o.add("cloudAccountDO", alipay);
        o.add("cloudIdcardDO", card == null ? null : toJson(card));
        o.addProperty("nIsRealName", account.isRealName);
        o.addProperty("taobaoMemberName", account.taobaoMemberName);
        return Reply.ok("查询成功", o);
    }

    /** idCard/findMyIdCard ?nUserId: the user's record; success with null data when there is none. */
    synchronized Reply findMyIdCard(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        if (account == null) return Reply.fail("用户不存在");
        IdCard card = cards.get(account.nId);
        return card == null ? Reply.ok("尚未提交实名认证", null) : Reply.ok("查询成功", toJson(card));
    }

    /** idCard/upMyIdCard ?nUserId, nName, nNumber, nPositive, nNegative: a first record, under review. */
    synchronized Reply upMyIdCard(Params p) {
        Account account = users.account(p.getInt("nUserId"));
        if (account == null) return Reply.fail("用户不存在");
        if (cards.containsKey(account.nId)) return Reply.fail("已提交过实名认证");
        String refusal = refusal(p);
        if (refusal != null) return Reply.fail(refusal);
        IdCard card = new IdCard(nextCardId++, account.nId);
        fill(card, p);
        cards.put(account.nId, card);
        users.setRealName(account.nId, REAL_NAME_NONE);
        return Reply.ok("提交成功，等待审核", null);
    }

    /** idCard/updateMyIdCard ?nId, nUserId, nNumber, nPositive, nNegative, nName: resends a failed record. */
    synchronized Reply updateMyIdCard(Params p) {
        Integer nUserId = p.getInt("nUserId");
        IdCard card = nUserId == null ? null : cards.get(nUserId);
        if (card == null || p.getInt("nId") == null || card.nId != p.getInt("nId")) return Reply.fail("实名认证记录不存在");
        if (card.status != FAILED) return Reply.fail("只有审核未通过的认证可以重新提交");
        String refusal = refusal(p);
        if (refusal != null) return Reply.fail(refusal);
        fill(card, p);
        return Reply.ok("提交成功，等待审核", null);
    }

    /** The operator's review of a record under review; the user gets a system message with the outcome. */
    synchronized void reviewRealName(int nUserId, boolean pass) {
        IdCard card = cards.get(nUserId);
        if (card == null || card.status != CHECKING) {
            throw new IllegalStateException("no real-name record under review for user " + nUserId);
        }
        card.status = pass ? PASSED : FAILED;
        users.setRealName(nUserId, pass ? REAL_NAME_PASSED : REAL_NAME_NONE);
        if (pass) {
            messages.post(nUserId, "实名认证已通过", "您提交的实名认证已通过审核。");
        } else {
            messages.post(nUserId, "实名认证未通过", "您提交的实名认证未通过审核，请核对姓名、身份证号和证件照片后重新提交。");
        }
    }

    // ---- helpers ----

    /** Why these record fields are refused, or null. */
    private static String refusal(Params p) {
        if (p.get("nName") == null) return "姓名不允许为空";
        if (p.get("nNumber") == null || !p.get("nNumber").matches("\\d{17}[\\dXx]|\\d{15}")) return "请输入正确的身份证号码";
        if (p.get("nPositive") == null || p.get("nNegative") == null) return "请上传身份证正反面照片";
        return null;
    }

    private static void fill(IdCard card, Params p) {
        card.name = p.get("nName");
        card.number = p.get("nNumber");
        card.positive = p.get("nPositive");
        card.negative = p.get("nNegative");
        card.status = CHECKING;
    }

    /** A record as the app reads it (MyIdCardInform.DataBean, SystemSetting's cloudIdcardDO). */
    private static JsonObject toJson(IdCard c) {
        // The sex digit of the number (17th of 18, last of 15): odd 男 (0), even 女 (1).
        char sexDigit = c.number.charAt(c.number.length() == 18 ? 16 : 14);
        JsonObject o = new JsonObject();
        o.addProperty("nId", c.nId);
        o.addProperty("nUserId", c.nUserId);
        o.addProperty("nName", c.name);
        o.addProperty("nNumber", c.number);
        o.addProperty("nPositive", c.positive);
        o.addProperty("nNegative", c.negative);
        o.addProperty("nSex", (sexDigit - '0') % 2 == 1 ? 0 : 1);
        o.addProperty("nStatus", c.status);
        return o;
    }
}
