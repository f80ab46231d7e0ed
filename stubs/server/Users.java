// Part of the backend's stand-in (StubServer): users and their sign-in codes (SMS, captcha), coins,
// money records, the users' news and the questionnaires pushed to them.
import static java.util.stream.Collectors.toList;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class Users extends StubServer {

    static final Map<String, JSONObject> USERS = new LinkedHashMap<>();
    static final Map<String, String> SMS = new HashMap<>();
    static final Map<String, String> CAPTCHAS = new HashMap<>();
    static final List<JSONObject> COINS = new ArrayList<>();
    static final List<JSONObject> MONEY = new ArrayList<>();
    static final List<JSONObject> NEWS = new ArrayList<>();
    static final List<JSONObject> PUSHES = new ArrayList<>();
    /** userId|code|key of each award already given. */
    static final Set<String> AWARDED = new HashSet<>();
    static final Random RANDOM = new Random();

    static void init() {
        route("/client/user/save.do", Users::login);
        route("/client/user/update.do", Users::update);
        route("/client/messageAuthentication/send.do", Users::sendSms);
        route("/client/messageAuthentication/captcha.do", Users::captcha);
        route("/client/integralConsume/getIntegralByUserId.do", Users::balance);
        route("/client/integralConsume/getIntegral.do", Users::earn);
        route("/client/integralConsume/list.do", r -> pageStart(mine(COINS, r.get("userId"), "payType", r.get("payType")), r));
        route("/client/financialRecord/financialRecordList.do", r -> pageStart(mine(MONEY, r.get("userId"), "status", r.get("status")), r));
        route("/client/news/list.do", r -> pageStart(mine(NEWS, r.get("userId"), null, null), r));
        route("/client/quessionList/listByUserId.do", r -> pageNumber(mine(PUSHES, r.get("userId"), null, null), r));
        route("/client/quessionList/getSingleByClient.do", Users::push);
    }

    /** The rows of a user, newest first, optionally of one kind. */
    static List<JSONObject> mine(List<JSONObject> rows, String userId, String key, String value) {
        List<JSONObject> out = rows.stream().filter(o -> userId.equals(o.getString("userId"))
                && (key == null || value.equals(o.getString(key)))).collect(toList());
        java.util.Collections.reverse(out);
        return out;
    }

    static JSONObject user(JSONObject u) {
        return pick(u, "id", "userName", "sex", "nickName", "age", "netPic", "localPic", "cellphone", "loginType");
    }

    /** Register or log in: by phone and SMS code (type 1), or by a QQ (2) or WeChat (3) open id. */
    static Object login(Req r) {
        String type = r.get("loginType");
        String name = r.get("userName");
        if (name.isEmpty()) return loginFailed("登录失败，请重新登录");
        if ("1".equals(type) || type.isEmpty()) {
            if (!r.get("code").equals(SMS.get(name))) return loginFailed("验证码错误");
            SMS.remove(name);
        }
        JSONObject u = null;
        for (JSONObject o : USERS.values())
            if (name.equals(o.getString("userName")) && type.equals(o.getString("loginType"))) u = o;
        JSONObject first = obj("consumeNum", "", "integralSum", "");
        if (u == null) {
            u = obj("id", newId("u"), "userName", name, "sex", r.get("sex"), "nickName", r.get("nickName"), "age", "",
                    "netPic", r.get("netPic"), "localPic", "", "cellphone", "3".equals(type) || "2".equals(type) ? "" : name,
                    "loginType", type, "integral", 0);
            USERS.put(u.getString("id"), u);
            for (Object q : list("questionnaires")) {
                JSONObject t = (JSONObject) q;
                String pushId = newId("q");
                PUSHES.add(obj("id", pushId, "userId", u.getString("id"), "quesstionName", t.getString("quesstionName"),
                        "url", t.getString("page") + "?pushId=" + pushId, "newFlag", false, "patientreadEnable", true));
            }
            first = award(u.getString("id"), "firstLogin", "");
        }
        JSONObject user = user(u);
        user.put("firstIntegral", first);
        return ok("登录成功", obj("count", Patients.of(u.getString("id")).size() > 0, "user", user));
    }

    /** A failed login, with the (empty) user the app's parser requires to read the message. */
    static JSONObject loginFailed(String content) {
        return obj("success", "false", "content", content, "map", obj("count", false, "user",
                obj("firstIntegral", obj("consumeNum", "", "integralSum", ""))));
    }

    static Object update(Req r) {
        JSONObject u = USERS.get(r.get("id"));
        if (u == null) return obj("success", "false", "content", "用户不存在", "map", obj("user", obj()));
        String phone = r.get("cellphone");
        if (!phone.isEmpty() && !phone.equals(u.getString("cellphone"))) {
            if (!r.get("code").equals(SMS.get(phone)))
                return obj("success", "false", "content", "验证码错误", "map", obj("user", user(u)));
            SMS.remove(phone);
            u.put("cellphone", phone);
        }
        if (!r.get("nickName").isEmpty()) u.put("nickName", r.get("nickName"));
        if (!r.get("data").isEmpty()) u.put("localPic", saveImage("/avatar/" + newId("a") + ".png", r.get("data")));
        return ok("保存成功", obj("user", user(u)));
    }

    /** Sends an SMS code to a phone once the captcha of captchaId is read right. */
    static Object sendSms(Req r) throws Exception {
        String phone = r.get("mobileNumber");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String captcha = CAPTCHAS.get(r.get("captchaId"));
        if (captcha == null || !captcha.equals(r.get("captcha").trim())) return fail("图形验证码错误");
        CAPTCHAS.remove(r.get("captchaId"));
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS.put(phone, code);
        writeFile("sms/" + phone + ".txt", "您的验证码是" + code + "，请在页面中输入以完成验证。如非本人操作，请忽略本短信。\n");
        return ok("验证码已发送");
    }

    /** A new captcha for captchaId, as an image (and as text under captcha/). */
    static Object captcha(Req r) throws Exception {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CAPTCHAS.put(r.get("captchaId"), code);
        writeFile("captcha/" + r.get("captchaId") + ".txt", code + "\n");
        return png(code);
    }

    // ---- coins ----

    static JSONObject config(String code) {
        return find(list("integralConfig"), "integralCode", code);
    }

    static int balance(String userId) {
        JSONObject u = USERS.get(userId);
        return u == null ? 0 : u.getIntValue("integral");
    }

    /** Gives the coins of an award code once per user and key; returns the firstIntegral object. */
    static JSONObject award(String userId, String code, String key) {
        JSONObject c = config(code);
        JSONObject u = USERS.get(userId);
        if (u == null || c == null || !AWARDED.add(userId + "|" + code + "|" + key)) return obj("consumeNum", "", "integralSum", "");
        int n = c.getIntValue("integralNum");
        u.put("integral", balance(userId) + n);
        COINS.add(obj("userId", userId, "payType", "0", "createDate", now(), "consumeNum", String.valueOf(n),
                "integralName", c.getString("name"), "serviceName", "", "patientName", "", "doctorName", ""));
        return obj("consumeNum", String.valueOf(n), "integralSum", String.valueOf(balance(userId)));
    }

    /** The services by an order's type, named as the app's pay records show them. */
    static final Map<String, String> SERVICES = Map.of("chat", "在线交流服务", "phone", "电话咨询服务", "plus", "预约加号服务");

    /** Takes coins for a service type; false when the balance is short. */
    static boolean spend(String userId, int n, String type, String patient, String doctor) {
        if (n <= 0) return true;
        if (balance(userId) < n) return false;
        USERS.get(userId).put("integral", balance(userId) - n);
        COINS.add(obj("userId", userId, "payType", "1", "createDate", now(), "consumeNum", String.valueOf(n),
                "integralName", "", "serviceName", SERVICES.get(type), "patientName", patient, "doctorName", doctor));
        return true;
    }

    /** Records a payment (status 0) or refund (1) of an order. */
    static void money(String userId, String status, String type, JSONObject order) {
        MONEY.add(obj("userId", userId, "status", status, "type", type, "doctorName", order.getString("doctorName"),
                "patientName", order.getString("patientName"), "financialTime", now(),
                "remindMoney", order.getString("remindMoney"), "cousumeNum", order.getString("consumeNum")));
    }

    static void news(String userId, String title, String content, JSONObject order) {
        NEWS.add(obj("id", newId("n"), "userId", userId, "isRead", false, "newsTitle", title, "newsContent", content,
                "messageUrl", "", "familyName", order.getString("doctorName"), "hospitalName", order.getString("hospitalName"),
                "createDate", now()));
    }

    static Object balance(Req r) {
        String userId = r.get("userId");
        int spent = 0;
        for (JSONObject c : mine(COINS, userId, "payType", "1")) spent += c.getIntValue("consumeNum");
        String sum = String.valueOf(balance(userId));
        JSONObject o = ok("");
        o.put("integralBean", obj("integralSum", sum, "showIntegralSum", sum, "consumeNum", String.valueOf(spent)));
        o.put("configBeanList", list("integralConfig"));
        return o;
    }

    /** Earns coins: the daily sign-in (once a day) or an answered questionnaire (once each). */
    static Object earn(Req r) {
        String code = r.get("integralCode").isEmpty() ? r.get("businessType") : r.get("integralCode");
        boolean daily = "perDayFirstSignOn".equals(code);
        if ("quessionPush".equals(code)) {
            JSONObject push = find(PUSHES, "id", r.get("businessId"));
            if (push == null) return fail("问卷不存在");
            push.put("newFlag", true);
            push.put("patientreadEnable", false);
        }
        JSONObject first = award(r.get("userId"), code, daily ? today() : r.get("businessId"));
        String content = first.getString("consumeNum").isEmpty() ? (daily ? "今天已经签到过了" : "已经领取过了") : "获得" + first.getString("consumeNum") + "个嗵嗵币";
        return ok(content, obj("firstIntegral", first));
    }

    static Object push(Req r) {
        JSONObject push = find(PUSHES, "id", r.get("pushId"));
        if (push == null) return obj();
        return push;
    }

    /** Unanswered questionnaires of a user. */
    static int openPushes(String userId) {
        return (int) PUSHES.stream().filter(p -> userId.equals(p.getString("userId")) && !p.getBooleanValue("newFlag")).count();
    }

}
