// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;

/**
 * Accounts and sessions: SMS codes (generated, kept and written to the log), sign-up, the sign-in
 * paths, passwords, mobile and nickname changes, user info, sign-out and account deletion, push
 * token, and confirming a PC sign-in by scanning its code. Users live in table "users"
 * (password kept as a salted SHA-256), codes in "sms_codes", PC sign-ins in "pc_logins".
 */
public final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_TTL_MS = 10 * 60 * 1000;

    private Accounts() {
    }

    static void register() {
        on("POST", "/v1/v-code", Accounts::getCode);
        on("POST", "/v1/sign-up", Accounts::signUp);
        on("POST", "/v1/sign-in", q -> login(q, false));
        on("POST", "/v5/auth/mobile-sign-in", Accounts::codeLogin);
        on("POST", "/v4/auth/mobile", q -> login(q, true));
        on("POST", "/v5/auth/sec-verify", q -> {
            // one-tap sign-in needs the carrier's number check, which cannot be reached from here
            throw new Fail(20100, "本机号码认证服务不可用，请使用验证码或密码登录");
        });
        on("POST", "/v4/open-login/wechat", Accounts::wxLogin);
        on("POST", "/v4/open-login/wechat-mobile", Accounts::bindWxPhone);
        on("POST", "/v4/open-login/wechat-password", Accounts::bindWxPwd);
        on("POST", "/v1/forget-password", Accounts::forgetPwd);
        on("PUT", "/v1/u/reset-pwd", Accounts::changePwd);
        on("POST", "/v5/auth/set-password", q -> {
            setPwd(q.me(), q.need("password"));
            return null;
        });
        on("GET", "/v1/auth/mobile", q -> o("mobile", Store.str(q.me(), "mobile")));
        on("PUT", "/v1/u/reset-mobile", Accounts::changeMobile);
        on("POST", "/v1/user-info/nickname", Accounts::rename);
        on("GET", "/v5/u/user-info", Accounts::userInfo);
        on("POST", "/v1/sign-out", q -> {
            String t = q.token();
            if (t != null) Server.store.sessions.remove(t);
            return null;
        });
        on("POST", "/v5/auth/log-off", Accounts::deleteAccount);
        on("POST", "/v1/push/device_token", q -> {
            q.me().addProperty("device_token", q.need("device_token"));
            return null;
        });
        on("GET", "/v4/auth-qrcode/to-pc", Accounts::scanPc);
        on("POST", "/v4/auth-qrcode/to-pc", Accounts::confirmPc);
    }

    /** The code last sent to a mobile for a page, or null (tests read it here or in the log). */
    public static String lastCode(String mobile, String page) {
        synchronized (Server.LOCK) {
            JsonObject r = codeRow(mobile, page);
            return r == null ? null : Store.str(r, "code");
        }
    }

    /** Checks and uses up a code sent to mobile for page. Other areas (wallet binding) call this too. */
    public static void checkCode(String mobile, String page, String code) throws Fail {
        JsonObject r = codeRow(mobile, page);
        if (code == null || code.trim().isEmpty()) throw Fail.bad("请输入验证码");
        if (r == null || r.get("expires").getAsLong() < System.currentTimeMillis())
            throw new Fail(20010, "验证码已失效，请重新获取");
        if (!Store.str(r, "code").equals(code.trim())) throw new Fail(20011, "验证码错误");
        Server.store.remove("sms_codes", r.get("id").getAsInt());
    }

    public static JsonObject userByMobile(String mobile) {
        return Server.store.first("users", "mobile", mobile);
    }

    private static JsonObject codeRow(String mobile, String page) {
        for (JsonObject r : Server.store.table("sms_codes"))
            if (Store.str(r, "mobile").equals(mobile) && Store.str(r, "page").equals(page)) return r;
        return null;
    }

    private static String mobile(Req q, String field) throws Fail {
        String m = q.need(field);
        if (!m.matches("1\\d{10}")) throw Fail.bad("手机号格式有误");
        return m;
    }

    private static Object getCode(Req q) throws Fail {
        String mobile = mobile(q, "mobile"), page = q.need("page");
        JsonObject user = userByMobile(mobile);
        if (("sign_up".equals(page) || "reset_mobile".equals(page)) && user != null)
            throw new Fail(20002, "该手机号已注册");
        if ("forget_pwd".equals(page) && user == null) throw new Fail(20003, "该手机号未注册");
        JsonObject old = codeRow(mobile, page);
        if (old != null) Server.store.remove("sms_codes", old.get("id").getAsInt());
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Server.store.insert("sms_codes", o("mobile", mobile, "page", page, "code", code,
                "expires", System.currentTimeMillis() + CODE_TTL_MS));
        Server.log("SMS to " + mobile + " (" + page + "): verification code " + code);
        return null;
    }

    private static JsonObject newUser(String mobile, String password) throws Fail {
        JsonObject u = Server.store.insert("users", o("mobile", mobile, "nickname", "用户" + mobile.substring(7),
                "avatar", "", "company_name", "", "company_type", 0, "review_status", -100,
                "user_identity", "normal", "quick_state", 0, "bonus_points", 0, "mei_coin", 0,
                "user_no_word", false, "ctime", Store.now()));
        if (password != null) setPwd(u, password);
        return u;
    }

    private static Object signUp(Req q) throws Fail {
        String mobile = mobile(q, "mobile"), pwd = q.need("password");
        if (userByMobile(mobile) != null) throw new Fail(20002, "该手机号已注册");
        checkPwdForm(pwd);
        checkCode(mobile, "sign_up", q.str("v_code"));
        return session(newUser(mobile, pwd));
    }

    private static Object login(Req q, boolean wechat) throws Fail {
        String mobile = mobile(q, "mobile"), pwd = q.need("password");
        JsonObject u = userByMobile(mobile);
        if (u == null) throw new Fail(20003, "该手机号未注册");
        // after a sign-in without password (WeChat, SMS code) on the device the app sends the typed number's key
        boolean ok = wechat ? pwd.equals(wechatKey(mobile)) : pwdMatches(u, pwd);
        if (!ok) throw new Fail(20005, wechat ? "请使用验证码或密码登录" : "手机号或密码错误");
        return session(u);
    }

    private static Object codeLogin(Req q) throws Fail {
        String mobile = mobile(q, "mobile");
        checkCode(mobile, "mobile_signIn", q.str("vcode"));
        JsonObject u = userByMobile(mobile);
        if (u == null) u = newUser(mobile, null);
        return session(u);
    }

    /**
     * WeChat's code-for-openid exchange cannot be reached from here, so the code the app sends
     * stands for the WeChat account itself. Unbound accounts get 20301 with the openid to bind.
     */
    private static Object wxLogin(Req q) throws Fail {
        String openid = q.need("code");
        JsonObject u = Server.store.first("users", "wx_openid", openid);
        if (u == null) throw new Fail(20301, "请绑定手机号", new JsonPrimitive(openid));
        return session(u);
    }

    private static Object bindWxPhone(Req q) throws Fail {
        String mobile = mobile(q, "mobile"), openid = q.need("openid");
        JsonObject u = userByMobile(mobile);
        checkCode(mobile, "wechat_binding", q.str("v_code"));
        if (u == null) {
            // no account yet: the checked number may now be registered with a password
            Server.store.insert("sms_codes", o("mobile", mobile, "page", "wechat_checked", "code", openid,
                    "expires", System.currentTimeMillis() + CODE_TTL_MS));
            throw new Fail(20001, "该手机号未注册，请设置密码");
        }
        bindOpenid(u, openid);
        return session(u);
    }

    private static Object bindWxPwd(Req q) throws Fail {
        String mobile = mobile(q, "mobile"), pwd = q.need("password"), openid = q.need("openid");
        JsonObject u = userByMobile(mobile);
        if (u == null) {
            checkPwdForm(pwd);
            checkCode(mobile, "wechat_checked", openid);
            u = newUser(mobile, pwd);
        } else if (!pwdMatches(u, pwd)) {
            throw new Fail(20005, "手机号或密码错误");
        }
        bindOpenid(u, openid);
        return session(u);
    }

    private static void bindOpenid(JsonObject u, String openid) throws Fail {
        JsonObject other = Server.store.first("users", "wx_openid", openid);
        if (other != null && other != u) throw new Fail(20006, "该微信已绑定其他手机号");
        u.addProperty("wx_openid", openid);
    }

    private static Object forgetPwd(Req q) throws Fail {
        String mobile = mobile(q, "mobile"), pwd = q.need("password");
        JsonObject u = userByMobile(mobile);
        if (u == null) throw new Fail(20003, "该手机号未注册");
        checkPwdForm(pwd);
        checkCode(mobile, "forget_pwd", q.str("v_code"));
        setPwd(u, pwd);
        return null;
    }

    private static Object changePwd(Req q) throws Fail {
        JsonObject u = q.me();
        String old = q.need("password"), pwd = q.need("new_password");
        if (!pwdMatches(u, old)) throw new Fail(20005, "原密码错误");
        setPwd(u, pwd);
        return null;
    }

    private static Object changeMobile(Req q) throws Fail {
        JsonObject u = q.me();
        String to = mobile(q, "new_mobile");
        if (!pwdMatches(u, q.need("password"))) throw new Fail(20005, "密码错误");
        if (userByMobile(to) != null) throw new Fail(20002, "该手机号已注册");
        checkCode(to, "reset_mobile", q.str("v_code"));
        u.addProperty("mobile", to);
        return null;
    }

    private static Object rename(Req q) throws Fail {
        JsonObject u = q.me();
        String name = q.need("nickname");
        if (name.length() > 10) throw Fail.bad("昵称不能超过10个字");
        u.addProperty("nickname", name);
        return null;
    }

    private static Object deleteAccount(Req q) throws Fail {
        int id = q.myId();
        Server.store.sessions.values().removeIf(v -> v == id);
        Server.store.remove("users", id);
        return null;
    }

    private static Object scanPc(Req q) throws Fail {
        int id = q.myId();
        String pc = q.need("pc_id");
        JsonObject r = Server.store.first("pc_logins", "pc_id", pc);
        if (r != null && Store.str(r, "state").equals("confirmed")) throw new Fail(20012, "二维码已使用，请刷新后重试");
        if (r == null) r = Server.store.insert("pc_logins", o("pc_id", pc));
        r.addProperty("user_id", id);
        r.addProperty("state", "scanned");
        return Server.env(200, "扫码成功，请在手机上确认登录", null);
    }

    private static Object confirmPc(Req q) throws Fail {
        int id = q.myId();
        JsonObject r = Server.store.first("pc_logins", "pc_id", q.need("pc_id"));
        if (r == null || Store.num(r, "user_id") != id || !"scanned".equals(Store.str(r, "state")))
            throw new Fail(20012, "二维码已失效，请重新扫码");
        String token = UUID.randomUUID().toString().replace("-", "");
        Server.store.sessions.put(token, id);
        r.addProperty("state", "confirmed");
        r.addProperty("token", token);
        return Server.env(200, "登录成功", null);
    }

    /** Starts a session and returns the sign-in data the app stores (LoginBean / OauthBean). */
    static JsonObject session(JsonObject u) {
        // the account's older sessions end: they answer 20009 with the time of this login
        String now = Store.now();
        Server.store.sessions.forEach((t, id) -> {
            if (id == u.get("id").getAsInt()) Server.store.replaced.put(t, now);
        });
        Server.store.sessions.keySet().removeAll(Server.store.replaced.keySet());
        String token = UUID.randomUUID().toString().replace("-", "");
        Server.store.sessions.put(token, u.get("id").getAsInt());
        String m = Store.str(u, "mobile");
        return o("auth_token", token, "user_id", u.get("id"), "company_name", Store.str(u, "company_name"),
                "mobile", m.substring(0, 3) + "****" + m.substring(7), "no_hide_mobile", m,
                "review_status", u.get("review_status"), "user_nickname", Store.str(u, "nickname"),
                "user_identity", Store.str(u, "user_identity"), "is_password", u.has("pwd"),
                "sign_in", Store.today().equals(Store.str(u, "sign_in_day")));
    }

    /** getUserInfo's reply: the user's own fields, with the counts other areas add. */
    static JsonObject userInfo(Req q) throws Exception {
        JsonObject u = q.me();
        JsonObject info = o("avatar", Store.str(u, "avatar"), "nickname", Store.str(u, "nickname"),
                "mobile", Store.str(u, "mobile"), "company_name", Store.str(u, "company_name"));
        for (String k : new String[]{"company_type", "review_status", "quick_state", "bonus_points", "mei_coin",
                "user_identity", "user_no_word", "user_type"})
            if (u.has(k)) info.add(k, u.get(k));
        for (String k : new String[]{"collection_total", "coupon_count", "gp_order_delivery", "gp_order_evaluate",
                "gp_order_pay", "gp_order_rec", "gp_order_refund", "mall_order_evaluate", "mall_order_pay",
                "mall_order_rec", "user_fans_count", "user_follow_count", "user_release_count", "yun_order_pay",
                "yun_order_rec", "yun_order_settlement"})
            info.addProperty(k, 0);
        return Server.extended("user_info", q, info);
    }

    private static void checkPwdForm(String pwd) throws Fail {
        if (pwd.length() < 6 || pwd.length() > 16) throw Fail.bad("密码须为6-16位");
    }

    private static void setPwd(JsonObject u, String pwd) throws Fail {
        checkPwdForm(pwd);
        byte[] salt = new byte[8];
        RANDOM.nextBytes(salt);
        String s = Base64.getEncoder().encodeToString(salt);
        u.addProperty("pwd", s + ":" + sha(s + pwd));
    }

    private static boolean pwdMatches(JsonObject u, String pwd) {
        String h = Store.str(u, "pwd");
        if (h == null) return false;
        int i = h.indexOf(':');
        return h.substring(i + 1).equals(sha(h.substring(0, i) + pwd));
    }

    /** The key the app derives for a number signed in without password (HttpMethods.NoPwdLogin). */
    private static String wechatKey(String mobile) {
        Base64.Encoder b = Base64.getUrlEncoder();
        return hex("MD5", b.encodeToString(mobile.getBytes(StandardCharsets.UTF_8))
                + b.encodeToString("YMW_HASH".getBytes(StandardCharsets.UTF_8)));
    }

    private static String sha(String s) {
        return hex("SHA-256", s);
    }

    private static String hex(String alg, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
