// Backend stand-in for the app's server: accounts, SMS codes, the profile and the users/* endpoints, in memory.
package com.veldezo.neighbour.server;

import com.google.gson.JsonObject;
import com.veldezo.neighbour.server.StubServer.Account;
import com.veldezo.neighbour.server.StubServer.Params;
import com.veldezo.neighbour.server.StubServer.Reply;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accounts keyed by phone. A password is kept as the hash the app sends (MD5 of password + last 6
 * phone digits); the server never sees it plain. SMS code types: 0 = register (also WeChat binding),
 * 1 = reset password, change of the Alipay account; a code serves one successful request. A new
 * account gets a welcome system message.
 * Synchronized: the HTTP threads and the tests share this state.
 */
final class Users {
    static final int SMS_REGISTER = 0, SMS_VERIFY = 1;

    private static final class SmsCode {
        final String value;
        boolean used;

        SmsCode(String value) { this.value = value; }
    }

    private final SecureRandom random = new SecureRandom();
    private final Messages messages;
    private final Map<String, Account> byPhone = new LinkedHashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private int nextId = 1;

    Users(Messages messages) { this.messages = messages; }

    /** users/sendSms ?nUsername, paraOne (ignored), type. */
    synchronized Reply sendSms(Params p) {
        String phone = p.get("nUsername");
        Integer type = p.getInt("type");
        if (!isPhone(phone)) return Reply.fail("请输入正确的手机号");
        if (type == null) return Reply.fail("参数 type 缺失或无效");
        if (type == SMS_VERIFY && !byPhone.containsKey(phone)) return Reply.fail("用户不存在");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(codeKey(phone, type), new SmsCode(code));
        StubServer.log("SMS to " + phone + " (type " + type + "): " + code);
        return Reply.ok("验证码已发送", null);
    }

    /** users/register ?nUsername, code, nPassword, nEncode. */
    synchronized Reply register(Params p) {
        String phone = p.get("nUsername");
        String hash = p.get("nPassword");
        if (!isPhone(phone)) return Reply.fail("请输入正确的手机号");
        if (hash == null) return Reply.fail("请输入密码");
        if (byPhone.containsKey(phone)) return Reply.fail("该手机号已注册");
        if (!useCode(phone, SMS_REGISTER, p.get("code"))) return Reply.fail("验证码错误");
        create(phone, hash);
        return Reply.ok("注册成功", null);
    }

    /** users/login: ?nUsername, nPassword, nEncode (sign in), or ?nId (reload the profile). */
    synchronized Reply login(Params p) {
        String phone = p.get("nUsername");
        if (phone == null && p.get("nId") != null) {
            Account account = byId(p.getInt("nId"));
            if (account == null) return Reply.fail("用户不存在");
            // A reload keeps the session's token (the app does not store the token from this call).
            if (account.token == null) account.token = newToken();
            return Reply.ok("获取成功", toJson(account));
        }
        String hash = p.get("nPassword");
        if (phone == null || hash == null) return Reply.fail("请输入手机号和密码");
        Account account = byPhone.get(phone);
        if (account == null) return Reply.fail("用户不存在");
        if (!hash.equals(account.passwordHash)) return Reply.fail("密码错误");
        account.token = newToken();
        return Reply.ok("登录成功", toJson(account));
    }

    /**
     * users/updateUserInfo: type 1 (reset password) ?nUsername, nPassword, code; type 2 (profile)
     * ?nId and whichever of nLogo, nSex, nName, taobaoMemberName change.
     */
    synchronized Reply updateUserInfo(Params p) {
        String type = p.get("type");
        if ("1".equals(type)) return resetPassword(p);
        if ("2".equals(type)) return updateProfile(p);
        return Reply.fail("不支持的修改类型: " + type);
    }

    private Reply updateProfile(Params p) {
        Account account = byId(p.getInt("nId"));
        Integer sex = p.getInt("nSex");
        if (account == null) return Reply.fail("用户不存在");
        if (p.get("nSex") != null && (sex == null || sex < 0 || sex > 1)) return Reply.fail("性别无效");
        if (p.get("nLogo") == null && sex == null && p.get("nName") == null && p.get("taobaoMemberName") == null) {
            return Reply.fail("没有要修改的内容");
        }
        if (p.get("nLogo") != null) account.logo = p.get("nLogo");
        if (sex != null) account.sex = sex;
        if (p.get("nName") != null) account.name = p.get("nName");
        if (p.get("taobaoMemberName") != null) account.taobaoMemberName = p.get("taobaoMemberName");
        return Reply.ok("修改成功", null);
    }

    private Reply resetPassword(Params p) {
        String phone = p.get("nUsername");
        String hash = p.get("nPassword");
        Account account = phone == null ? null : byPhone.get(phone);
        if (account == null) return Reply.fail("用户不存在");
        if (hash == null) return Reply.fail("请输入新密码");
        if (!useCode(phone, SMS_VERIFY, p.get("code"))) return Reply.fail("验证码错误");
        account.passwordHash = hash;
        return Reply.ok("密码修改成功", null);
    }

    /** users/wechatLogin ?nApplyAccount (the WeChat unionid), nEncode. */
    synchronized Reply wechatLogin(Params p) {
        String unionId = p.get("nApplyAccount");
        if (unionId == null) return Reply.fail("缺少参数 nApplyAccount");
        Account account = byUnionId(unionId);
        if (account == null) return Reply.of(StubServer.NOT_REGISTERED, "请先绑定手机号");
        account.token = newToken();
        return Reply.ok("登录成功", toJson(account));
    }

    /** users/wechatLoginByUser: nUsername, code, nPassword, nApplyAccount, nName, nLogo, nEncode. */
    synchronized Reply wechatLoginByUser(Params p) {
        String phone = p.get("nUsername");
        String hash = p.get("nPassword");
        String unionId = p.get("nApplyAccount");
        if (!isPhone(phone)) return Reply.fail("请输入正确的手机号");
        if (hash == null || unionId == null) return Reply.fail("缺少参数 nPassword 或 nApplyAccount");
        Account account = byPhone.get(phone);
        if (account != null && !hash.equals(account.passwordHash)) return Reply.fail("密码错误");
        if (account != null && account.unionId != null && !account.unionId.equals(unionId)) {
            return Reply.fail("该手机号已绑定其他微信");
        }
        Account bound = byUnionId(unionId);
        if (bound != null && bound != account) return Reply.fail("该微信已绑定其他手机号");
        if (!useCode(phone, SMS_REGISTER, p.get("code"))) return Reply.fail("验证码错误");
        if (account == null) {
            account = create(phone, hash);
            if (p.get("nName") != null) account.name = p.get("nName");
            if (p.get("nLogo") != null) account.logo = p.get("nLogo");
        }
        account.unionId = unionId;
        account.token = newToken();
        return Reply.ok("绑定成功", toJson(account));
    }

    /** Sets the account's nIsRealName (the real-name records decide it). */
    synchronized void setRealName(int nId, int isRealName) { byId(nId).isRealName = isRealName; }

    /** Adds yuan to the balance (negative: takes them), rounded to the fen (the wallet decides it). */
    synchronized void addMoney(int nId, double yuan) {
        Account account = byId(nId);
        account.investMoney = Math.round((account.investMoney + yuan) * 100) / 100.0;
    }

    /** Sets the account's Alipay binding and the changes of it left (the wallet decides them). */
    synchronized void setAlipay(int nId, int alipayId, String alipayAccount, String alipayName, int changesLeft) {
        Account account = byId(nId);
        account.alipayChangesLeft = changesLeft;
        account.alipayId = alipayId;
        account.alipayAccount = alipayAccount;
        account.alipayName = alipayName;
    }

    // ---- views for tests ----

    synchronized String lastSmsCode(String phone, int type) {
        SmsCode code = codes.get(codeKey(phone, type));
        return code == null ? null : code.value;
    }

    synchronized Account account(String phone) {
        Account account = byPhone.get(phone);
        return account == null ? null : account.copy();
    }

    synchronized int accountCount() { return byPhone.size(); }

    /** A copy of the account with this id, or null. */
    synchronized Account account(Integer nId) {
        Account account = byId(nId);
        return account == null ? null : account.copy();
    }

    // ---- helpers ----

    /** Where the avatar of a new account is served: a plain grey square the server stores at start. */
    static final String DEFAULT_LOGO = "avatar/default.png";
    String defaultLogo = "";

    static byte[] defaultLogoPng() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x9E9E9E);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Account create(String phone, String hash) {
        Account account = new Account(nextId++, phone, hash);
        account.logo = defaultLogo;
        byPhone.put(phone, account);
        messages.post(account.nId, "欢迎加入", "注册成功，欢迎加入！完善个人资料并完成实名认证后，就可以领取任务和发布任务了。");
        return account;
    }

    /** True, and the code spent, when it equals the unused code last sent for this phone and type. */
    synchronized boolean useCode(String phone, int type, String given) {
        SmsCode code = codes.get(codeKey(phone, type));
        if (code == null || code.used || !code.value.equals(given)) return false;
        code.used = true;
        return true;
    }

    private Account byId(Integer nId) {
        for (Account a : byPhone.values()) if (nId != null && a.nId == nId) return a;
        return null;
    }

    private Account byUnionId(String unionId) {
        for (Account a : byPhone.values()) if (unionId.equals(a.unionId)) return a;
        return null;
    }

    private static String codeKey(String phone, int type) { return phone + "#" + type; }

    private static boolean isPhone(String phone) { return phone != null && phone.matches("\\d{11}"); }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The user as the app reads it: field names of commonres.bean.User.DataBean (others stay 0/null). */
    static JsonObject toJson(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("nId", a.nId);
        o.addProperty("nUsername", a.phone);
        o.addProperty("nName", a.name);
        o.addProperty("nUserToken", a.token);
        o.addProperty("nLogo", a.logo);
        o.addProperty("nSex", a.sex);
        o.addProperty("nIsRealName", a.isRealName);
        o.addProperty("taobaoMemberName", a.taobaoMemberName);
        o.addProperty("investMoney", a.investMoney);
        o.addProperty("nNum", a.alipayChangesLeft);
        return o;
    }
}
