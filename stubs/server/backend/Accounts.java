package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: users, SMS codes, sign-up, log-in and passwords. Passwords arrive
 * as MD5 hashes and are kept as they came.
 */
class Accounts {
    private static final long CODE_LIFETIME = 10 * 60 * 1000;
    private static final long CODE_INTERVAL = 60 * 1000;
    private static final String VIP_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static class User {
        final String id;
        String mobile;
        String password;
        String payPassword;
        final String vipCode;
        User recommender;
        long bindTime;
        String nickName = "";
        String avatar = "";
        String userSign = "";

        User(String id, String mobile, String vipCode) {
            this.id = id;
            this.mobile = mobile;
            this.vipCode = vipCode;
        }
    }

    private static class Code {
        final String code;
        final long sentAt;

        Code(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();

    Accounts(BackendServer server) {
        this.server = server;
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("phone_code", this::phoneCode);
        endpoints.put("register", this::register);
        endpoints.put("passwordlogin", this::passwordLogin);
        endpoints.put("login", this::login);
        endpoints.put("check_username", this::checkUsername);
        endpoints.put("finf_password", this::findPassword);
        endpoints.put("user_info", this::userInfo);
        endpoints.put("up_user_head", this::upUserHead);
        endpoints.put("change_login_password", form -> changePassword(form, "7", false));
        endpoints.put("change_pay_password", form -> changePassword(form, "4", true));
        endpoints.put("change_bind_phone", this::changeBindPhone);
    }

    User byMobile(String mobile) {
        for (User user : usersById.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    User byId(String id) {
        return id == null ? null : usersById.get(id);
    }

    Collection<User> users() {
        return usersById.values();
    }

    /**
     * A new user with this mobile and password hash, as sign-up and the server's seed data make them.
     */
    User add(String mobile, String password) {
        User user = new User(String.valueOf(usersById.size() + 1), mobile, newVipCode());
        user.password = password;
        usersById.put(user.id, user);
        return user;
    }

    static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends (logs) a 6-digit code for one mobile and purpose. Type 6 is for a new number, 9 for a
     * number not in use, 8 for any number, the others for a registered one.
     */
    private String phoneCode(Map<String, String> form) {
        String mobile = form.get("mobile");
        String type = form.get("type");
        String secret = System.getProperty("foldcity.sms_secret", "YOUR_SEND_CODE_SECRET");
        if (!md5(secret).equals(form.get("token"))) {
            return BackendServer.refuse("非法请求");
        }
        if (!isMobile(mobile)) {
            return BackendServer.refuse("请输入有效手机号");
        }
        boolean registered = byMobile(mobile) != null;
        if ("6".equals(type) && registered) {
            return BackendServer.refuse("该手机号已注册");
        }
        if ("9".equals(type) && registered) {
            return BackendServer.refuse("该手机号已被使用");
        }
        if (!"6".equals(type) && !"8".equals(type) && !"9".equals(type) && !registered) {
            return BackendServer.refuse("用户不存在");
        }
        String key = mobile + "/" + type;
        long now = System.currentTimeMillis();
        Code last = codes.get(key);
        if (last != null && now - last.sentAt < CODE_INTERVAL) {
            return BackendServer.refuse("验证码发送太频繁，请稍后再试");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, new Code(code, now));
        server.log("SMS to " + mobile + " type " + type + " code " + code);
        return BackendServer.ok("验证码已发送", null);
    }

    /**
     * True once for the code last sent to this mobile for this purpose, within its lifetime.
     */
    boolean useCode(String mobile, String type, String code) {
        String key = mobile + "/" + type;
        Code sent = codes.get(key);
        if (sent == null || !sent.code.equals(code) || System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private String register(Map<String, String> form) {
        String mobile = form.get("mobile");
        String password = form.get("password");
        if (!isMobile(mobile)) {
            return BackendServer.refuse("请输入有效手机号");
        }
        if (password == null || password.isEmpty()) {
            return BackendServer.refuse("请输入密码");
        }
        if (byMobile(mobile) != null) {
            return BackendServer.refuse("该手机号已注册");
        }
        if (!useCode(mobile, "6", form.get("code"))) {
            return BackendServer.refuse("验证码错误");
        }
        String invite = form.get("invite_user_mobile");
        User recommender = null;
        for (User other : usersById.values()) {
            if (invite != null && (invite.equalsIgnoreCase(other.vipCode) || invite.equals(other.mobile))) {
                recommender = other;
            }
        }
        User user = add(mobile, password);
        if (recommender != null) {
            user.recommender = recommender;
            user.bindTime = System.currentTimeMillis();
        }
        server.points.registered(user);
        return BackendServer.ok("注册成功", loginData(user));
    }

    private String newVipCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(VIP_CHARS.charAt(random.nextInt(VIP_CHARS.length())));
            }
            boolean taken = false;
            for (User user : usersById.values()) {
                taken |= user.vipCode.equals(code.toString());
            }
            if (!taken) {
                return code.toString();
            }
        }
    }

    private static JSONObject loginData(User user) {
        JSONObject data = new JSONObject(true);
        data.put("user_id", user.id);
        data.put("has_pay_pwd", user.payPassword == null ? 0 : 1);
        data.put("vip_code", user.vipCode);
        return data;
    }

    private String passwordLogin(Map<String, String> form) {
        User user = byMobile(form.get("mobile"));
        if (user == null) {
            return BackendServer.refuse("用户不存在");
        }
        if (!user.password.equalsIgnoreCase(form.get("password"))) {
            return BackendServer.refuse("密码错误");
        }
        return BackendServer.ok("登录成功", loginData(user));
    }

    private String login(Map<String, String> form) {
        User user = byMobile(form.get("mobile"));
        if (user == null) {
            return BackendServer.refuse("用户不存在");
        }
        if (!useCode(user.mobile, "1", form.get("code"))) {
            return BackendServer.refuse("验证码错误");
        }
        return BackendServer.ok("登录成功", loginData(user));
    }

    private String checkUsername(Map<String, String> form) {
        String mobile = form.get("mobile");
        if (!isMobile(mobile)) {
            return BackendServer.refuse("请输入有效手机号");
        }
        return BackendServer.ok("查询成功", byMobile(mobile) != null);
    }

    private String findPassword(Map<String, String> form) {
        User user = byMobile(form.get("mobile"));
        String password = form.get("new_password");
        if (user == null) {
            return BackendServer.refuse("用户不存在");
        }
        if (password == null || password.isEmpty()) {
            return BackendServer.refuse("请输入密码");
        }
        if (!useCode(user.mobile, "2", form.get("code"))) {
            return BackendServer.refuse("验证码错误");
        }
        user.password = password;
        return BackendServer.ok("密码已重置，请重新登录", null);
    }

    static String notLoggedIn() {
        return BackendServer.reply("2222", "请先登录", null);
    }

    /**
     * The profile of the user_id: avatar, nickname, mobile and signature.
     */
    private String userInfo(Map<String, String> form) {
        User user = usersById.get(form.get("user_id"));
        if (user == null) {
            return notLoggedIn();
        }
        JSONObject data = loginData(user);
        data.put("avatar", user.avatar);
        data.put("nick_name", user.nickName);
        data.put("mobile", user.mobile);
        data.put("user_sign", user.userSign);
        server.myTab.profile(user, data);
        server.merchants.shopState(user.id, data);
        return BackendServer.ok("获取成功", data);
    }

    /**
     * Sets the nickname, avatar URL and signature that the form holds; a field it lacks stays.
     */
    private String upUserHead(Map<String, String> form) {
        User user = usersById.get(form.get("user_id"));
        if (user == null) {
            return notLoggedIn();
        }
        user.nickName = form.getOrDefault("nick_name", user.nickName);
        user.avatar = form.getOrDefault("headImg", user.avatar);
        user.userSign = form.getOrDefault("user_sign", user.userSign);
        return BackendServer.ok("更新成功", null);
    }

    /**
     * Sets the login or pay password with a code sent to the user's own mobile for that purpose.
     */
    private String changePassword(Map<String, String> form, String type, boolean pay) {
        User user = usersById.get(form.get("user_id"));
        String password = form.get("new_password");
        if (user == null) {
            return notLoggedIn();
        }
        if (password == null || password.isEmpty()) {
            return BackendServer.refuse("请输入密码");
        }
        if (!useCode(user.mobile, type, form.get("code"))) {
            return BackendServer.refuse("验证码错误");
        }
        if (pay) {
            user.payPassword = password;
        } else {
            user.password = password;
        }
        return BackendServer.ok(pay ? "支付密码设置成功" : "登录密码修改成功", null);
    }

    /**
     * Moves the user to a new mobile that is not in use, with a code sent to that mobile.
     */
    private String changeBindPhone(Map<String, String> form) {
        User user = usersById.get(form.get("user_id"));
        String mobile = form.get("new_mobile");
        if (user == null) {
            return notLoggedIn();
        }
        if (!isMobile(mobile)) {
            return BackendServer.refuse("请输入有效手机号");
        }
        if (byMobile(mobile) != null) {
            return BackendServer.refuse("该手机号已被使用");
        }
        if (!useCode(mobile, "9", form.get("code"))) {
            return BackendServer.refuse("验证码错误");
        }
        user.mobile = mobile;
        return BackendServer.ok("手机号已更换", null);
    }
}
