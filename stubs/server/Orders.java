// Part of the backend's stand-in (StubServer): chats and their messages, the image-text consult,
// phone and plus orders with their status changes and service logs, and the day's plan of a user.
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class Orders extends StubServer {

    static final List<JSONObject> CHATS = new ArrayList<>();
    static final List<JSONObject> MESSAGES = new ArrayList<>();
    static final List<JSONObject> CONSULTS = new ArrayList<>();
    static final List<JSONObject> PHONES = new ArrayList<>();
    static final List<JSONObject> PLUSES = new ArrayList<>();
    /** Service log entries of the orders. */
    static final List<JSONObject> LOGS = new ArrayList<>();
    /** A doctor's proposed change to a phone or plus order: bussinessStatus 7 until the patient accepts (3) or refuses (2). */
    static final List<JSONObject> PROPOSALS = new ArrayList<>();

    static final String[] PARTIES = {"deptId", "deptName", "doctorId", "doctorName", "hospitalId", "hospitalName", "patientId",
            "patientName"};

    static void init() {
        route("/client/im/patient_chat_list.do", Orders::chats);
        route("/client/im/message_list.do", Orders::messages);
        route("/client/im/send.do", Orders::send);
        route("/client/im/unview_count.do", Orders::unread);
        route("/client/consultOrder/save.do", r -> saveConsult(r, false));
        route("/client/consultOrder/saveByFree.do", r -> saveConsult(r, true));
        route("/client/consultOrder/get.do", Orders::consult);
        route("/client/consultOrder/listByDoctorId.do", Orders::doctorConsults);
        route("/client/consultOrder/updateStatus.do", r -> rate(CONSULTS, r.get("consultOrderId"), "consultResult", r));
        route("/client/consultOrder/deleteConsultOrderById.do", Orders::deleteConsult);
        route("/client/phoneOrder/getPhoneDetail.do", Orders::phoneDates);
        route("/client/phoneOrder/save.do", Orders::savePhone);
        route("/client/phoneOrder/getPatientPhoneOrder.do", r -> phone(find(PHONES, "id", r.get("phoneOrderId"))));
        route("/client/phoneOrder/patientPhoneList.do", r -> pageNumber(listOf(PHONES, r, "phone"), r));
        route("/client/phoneOrder/patientConfirm.do", r -> confirm(PHONES, r.get("phoneOrderId"), r));
        route("/client/phoneOrder/updateStatus.do", r -> rate(PHONES, r.get("phoneOrderId"), "phoneResult", r));
        route("/client/plusOrder/getPlusDetail.do", Orders::plusDates);
        route("/client/plusOrder/save.do", Orders::savePlus);
        route("/client/plusOrder/getPatientPlusOrder.do", r -> plus(find(PLUSES, "id", r.get("plusOrderId"))));
        route("/client/plusOrder/patientPlusList.do", r -> pageNumber(listOf(PLUSES, r, "plus"), r));
        route("/client/plusOrder/patientConfirm.do", r -> confirm(PLUSES, r.get("plusOrderId"), r));
        route("/client/plusOrder/updateStatus.do", r -> rate(PLUSES, r.get("plusOrderId"), "plusResult", r));
        route("/client/bussinessRecordDetail/list.do", r -> Content.pickAll(Content.where(LOGS, "businessId", r.get("bussinessId")),
                "createDate", "type", "detailInfo"));
        route("/client/common/firstUserHomePageBussiness.do", Orders::dayPlan);
        route("/doctor/order/update.do", Orders::doctorUpdate);
    }

    // ---- chats ----

    static JSONObject chatOf(String patientId, String doctorId) {
        if (doctorId.isEmpty()) return null;
        for (JSONObject c : CHATS)
            if (patientId.equals(c.getString("patientId")) && doctorId.equals(c.getString("doctorId"))) return c;
        return null;
    }

    /** The chat of a patient and a doctor, made when there is none (always a new one without a doctor). */
    static JSONObject chat(String patientId, String doctorId) {
        JSONObject c = chatOf(patientId, doctorId);
        if (c == null) {
            c = obj("chatId", newId("chat"), "patientId", patientId, "doctorId", doctorId, "consultDate", now(),
                    "descriptorInfo", "", "last", now());
            CHATS.add(c);
        }
        return c;
    }

    static List<JSONObject> messagesOf(String chatId) {
        return Content.where(MESSAGES, "chatId", chatId);
    }

    /** Messages from the doctor the patient has not read yet. */
    static int unread(String chatId) {
        int n = 0;
        for (JSONObject m : messagesOf(chatId)) if (!"2".equals(m.getString("client")) && !m.getBooleanValue("read")) n++;
        return n;
    }

    /** A message from the patient (client "2", read) or from the doctor (unread until the patient's app lists it). */
    static JSONObject addMessage(JSONObject chat, String fromId, String toId, String client, String type, String content, String image) {
        JSONObject patient = Patients.get(fromId);
        JSONObject user = patient == null ? null : Users.USERS.get(patient.getString("userId"));
        JSONObject doctor = patient == null ? Doctors.doctor(fromId) : null;
        JSONObject m = obj("id", newId("m"), "chatId", chat.getString("chatId"), "fromId", fromId, "toId", toId, "client", client,
                "type", type, "content", content, "bigImage", image, "smallImage", image, "json", "", "consultTime", now(),
                "fromName", patient != null ? patient.getString("patientName") : doctor != null ? doctor.getString("familyname") : "",
                "fromImage", user != null ? user.getString("localPic") : doctor != null ? doctor.getString("localPic") : "",
                "read", "2".equals(client));
        MESSAGES.add(m);
        chat.put("last", m.getString("consultTime"));
        if (chat.getString("descriptorInfo").isEmpty() && "2".equals(type)) chat.put("descriptorInfo", content);
        return m;
    }

    /** The chats of the user's patients, latest first, 15 a page by a 1-based page number. */
    static Object chats(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : CHATS) {
            JSONObject p = Patients.get(c.getString("patientId"));
            if (p == null || !r.get("patientId").equals(p.getString("userId"))) continue;
            JSONObject d = Doctors.doctor(c.getString("doctorId"));
            JSONObject row = d == null ? obj() : Doctors.row(d, p.getString("id"));
            rows.add(obj("chatId", c.getString("chatId"), "consultDate", c.getString("consultDate"), "patientName", p.getString("patientName"),
                    "patientId", p.getString("id"), "doctorId", c.getString("doctorId"), "doctorName", s(row.get("familyname")),
                    "doctorImg", s(row.get("localPic")), "descriptorInfo", c.getString("descriptorInfo"), "deptName", s(row.get("deptName")),
                    "newFlag", unread(c.getString("chatId")) > 0 ? "1" : "0", "hospitalName", s(row.get("hospitalName")), "last", c.getString("last")));
        }
        rows.sort((a, b) -> b.getString("last").compareTo(a.getString("last")));
        int size = Math.max(1, r.num("size", 15));
        return obj("total", String.valueOf((rows.size() + size - 1) / size),
                "list", slice(rows, (Math.max(1, r.num("start", 1)) - 1) * size, size));
    }

    /** A chat's newest messages, or those before message id; oldest first. Reading marks them read. */
    static Object messages(Req r) {
        List<JSONObject> all = messagesOf(r.get("chatId"));
        int end = all.size();
        JSONObject before = find(all, "id", r.get("id"));
        if (before != null) end = all.indexOf(before);
        int size = Math.max(1, r.num("size", 15));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : all.subList(Math.max(0, end - size), end)) {
            if ("2".equals(r.get("client"))) m.put("read", true);
            rows.add(pick(m, "id", "bigImage", "smallImage", "consultTime", "content", "chatId", "type", "json", "fromImage",
                    "fromName", "fromId", "client"));
        }
        return obj("success", "true", "content", "", "rows", rows);
    }

    static Object send(Req r) {
        String type = r.get("type");
        String content = r.get("content");
        JSONObject chat = find(CHATS, "chatId", r.get("chatId"));
        if (chat == null) {
            if (Patients.get(r.get("fromId")) == null || Doctors.doctor(r.get("toId")) == null) return fail("发送失败");
            chat = chat(r.get("fromId"), r.get("toId"));
        }
        String image = "";
        if ("1".equals(type)) {
            if (r.get("fileBase64").isEmpty()) return fail("图片为空");
            image = saveImage("/im/" + chat.getString("chatId") + "/" + newId("f") + ".jpg", r.get("fileBase64"));
        } else if (content.isEmpty()) return fail("消息为空");
        JSONObject m = addMessage(chat, r.get("fromId"), r.get("toId"), r.get("client"), type, content, image);
        return obj("success", "true", "content", "", "message", pick(m, "id", "consultTime", "bigImage", "smallImage", "chatId"));
    }

    static Object unread(Req r) {
        int chats = 0;
        for (JSONObject c : CHATS) {
            JSONObject p = Patients.get(c.getString("patientId"));
            if (p != null && r.get("uid").equals(p.getString("userId"))) chats += unread(c.getString("chatId"));
        }
        int questions = Users.openPushes(r.get("uid"));
        return obj("total", String.valueOf(chats + questions), "chatNum", String.valueOf(chats), "quession", String.valueOf(questions));
    }

    // ---- orders: common ----

    static void log(JSONObject order, String type, String text) {
        LOGS.add(obj("businessId", order.getString("id"), "createDate", now(), "type", type, "detailInfo", text));
    }

    /**
     * A new order of a patient with a doctor's service: the parties, the doctor's price, the coins
     * to take and the money left; paid ("1") when nothing is left to pay. Null with content set on failure.
     */
    static JSONObject order(Req r, String service, String prefix, JSONObject[] failure) {
        JSONObject patient = Patients.get(r.get("patientId"));
        JSONObject d = Doctors.doctor(r.get("doctorId"));
        if (patient == null) failure[0] = fail("请先选择患者");
        else if (d == null || !Doctors.offers(d, service)) failure[0] = fail("该医生暂未开通此服务");
        if (failure[0] != null) return null;
        JSONObject row = Doctors.row(d, patient.getString("id"));
        int price = num(s(d.get(service + "Price")), 0);
        int coins = Math.max(0, r.num("consumeNum", 0));
        JSONObject rate = Users.config("payPlusOrder");
        int perYuan = rate == null ? 100 : Math.max(1, rate.getIntValue("integralNum"));
        double money = Math.max(0, price - coins / (double) perYuan);
        if (coins > price * perYuan) {
            failure[0] = fail("嗵嗵币使用超出订单金额");
            return null;
        }
        String userId = patient.getString("userId");
        JSONObject o = obj("id", newId(prefix), "userId", userId);
        for (String k : PARTIES) o.put(k, s(row.get(k)));
        o.put("doctorName", d.getString("familyname"));
        o.put("patientName", patient.getString("patientName"));
        o.put("doctorPic", d.getString("localPic"));
        o.put("price", String.valueOf(price));
        o.put("costway", r.get("costway"));
        o.put("consumeNum", String.valueOf(coins));
        o.put("remindMoney", money == Math.rint(money) ? String.valueOf((int) money) : String.valueOf(money));
        o.put("status", money == 0 ? "1" : "0");
        o.put("type", "consult".equals(service) ? "chat" : service);
        o.put("createTime", now());
        o.put("patientFlag", "1");
        o.put("remark", "");
        if (Users.balance(userId) < coins) {
            failure[0] = fail("嗵嗵币余额不足");
            return null;
        }
        if (money == 0) paid(o);
        return o;
    }

    /** Pays an order: spends its coins and records the payment; false when the coins are short. */
    static boolean paid(JSONObject o) {
        String userId = o.getString("userId");
        String type = o.getString("type");
        if (!Users.spend(userId, num(o.getString("consumeNum"), 0), type, o.getString("patientName"), o.getString("doctorName"))) return false;
        if (num(o.getString("price"), 0) > 0) Users.money(userId, "0", type, o);
        return true;
    }

    static JSONObject created(JSONObject o, String what) {
        log(o, "0", "提交" + what + "订单" + ("1".equals(o.getString("status")) ? "" : "，等待支付"));
        Users.news(o.getString("userId"), what + "订单已提交", "您" + (o.getString("doctorName").isEmpty() ? "" : "向" + o.getString("doctorName") + "医生") + "提交的" + what + "订单已提交。", o);
        return Users.award(o.getString("userId"), "firstOrder", "");
    }

    /** Sets the patient's rating (1 to 5) and remark of an order. */
    static Object rate(List<JSONObject> orders, String id, String key, Req r) {
        JSONObject o = find(orders, "id", id);
        if (o == null) return fail("订单不存在");
        if ("0".equals(o.getString("status"))) return fail("订单尚未支付");
        int stars = r.num(key, 0);
        if (stars < 1 || stars > 5) return fail("请选择评价星级");
        if (!s(o.get(key)).isEmpty()) return fail("您已经评价过了");
        o.put(key, String.valueOf(stars));
        o.put("remark", r.get("remark"));
        if (orders == CONSULTS) o.put("status", "4");
        log(o, "0", "患者评价：" + stars + "星 " + r.get("remark"));
        return ok("评价成功");
    }

    /** The patient accepts (3) or refuses (2) the doctor's proposal bid. */
    static Object confirm(List<JSONObject> orders, String id, Req r) {
        JSONObject o = find(orders, "id", id);
        JSONObject p = find(PROPOSALS, "bid", r.get("bid"));
        if (o == null || p == null || !id.equals(p.getString("orderId")) || !"7".equals(p.getString("bussinessStatus")))
            return fail("没有待确认的变更");
        boolean accept = "3".equals(r.get("status"));
        if (!accept && !"2".equals(r.get("status"))) return fail("请选择同意或拒绝");
        p.put("bussinessStatus", r.get("status"));
        log(o, "0", (accept ? "患者同意：" : "患者拒绝：") + p.getString("detailInfo"));
        return ok(accept ? "已同意" : "已拒绝");
    }

    /**
     * The doctor's side, which the app lacks and tests call: sets an order's status (which pays an unpaid
     * order) and, with detailInfo, proposes a change of a phone or plus order for the patient to accept or refuse.
     */
    static Object doctorUpdate(Req r) {
        JSONObject o = find(PHONES, "id", r.get("orderId"));
        if (o == null) o = find(PLUSES, "id", r.get("orderId"));
        if (o == null) o = find(CONSULTS, "id", r.get("orderId"));
        if (o == null) return fail("订单不存在");
        if (!r.get("status").isEmpty()) {
            if ("0".equals(o.getString("status")) && !"0".equals(r.get("status")) && !paid(o)) return fail("嗵嗵币余额不足");
            // Refusing (3) a paid phone or plus order refunds it: an income record of the patient.
            if ("3".equals(r.get("status")) && !CONSULTS.contains(o) && !"3".equals(o.getString("status")))
                Users.money(o.getString("userId"), "1", o.getString("type"), o);
            o.put("status", r.get("status"));
        }
        if (!r.get("detailInfo").isEmpty()) {
            PROPOSALS.add(obj("bid", newId("b"), "orderId", o.getString("id"), "detailInfo", r.get("detailInfo"), "bussinessStatus", "7"));
            log(o, "1", "医生变更：" + r.get("detailInfo"));
        }
        return ok("");
    }

    /** The order's latest proposal, pending (7) or with the patient's answer. */
    static JSONObject proposal(JSONObject o) {
        JSONObject last = null;
        for (JSONObject p : PROPOSALS)
            if (o.getString("id").equals(p.getString("orderId"))) last = pick(p, "bid", "detailInfo", "bussinessStatus");
        return last;
    }

    static List<JSONObject> listOf(List<JSONObject> orders, Req r, String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject o = orders.get(i);
            if (r.get("userId").equals(o.getString("userId")) && (r.all("patientId") || r.get("patientId").equals(o.getString("patientId"))))
                out.add("phone".equals(kind) ? phone(o) : plus(o));
        }
        return out;
    }

    // ---- image-text consults ----

    static Object saveConsult(Req r, boolean free) {
        JSONObject[] failure = {null};
        JSONObject o;
        JSONObject chat;
        if (free) {
            JSONObject patient = Patients.get(r.get("patientId"));
            if (patient == null) return fail("请先选择患者");
            if (r.get("descriptorInfo").trim().isEmpty()) return fail("请描述病情");
            JSONObject d = Doctors.doctor(r.get("doctorId"));
            JSONObject row = d == null ? obj() : Doctors.row(d, patient.getString("id"));
            o = obj("id", newId("co"), "userId", patient.getString("userId"));
            for (String k : PARTIES) o.put(k, s(row.get(k)));
            o.put("doctorId", d == null ? "" : d.getString("doctorId"));
            o.put("doctorName", d == null ? "" : d.getString("familyname"));
            o.put("doctorPic", d == null ? "" : d.getString("localPic"));
            o.put("patientId", patient.getString("id"));
            o.put("patientName", patient.getString("patientName"));
            o.putAll(obj("price", "0", "costway", "0", "consumeNum", "0", "remindMoney", "0", "status", "1", "createTime", now()));
            chat = chat(patient.getString("id"), o.getString("doctorId"));
            addMessage(chat, patient.getString("id"), o.getString("doctorId"), "2", "2", r.get("descriptorInfo"), "");
            for (String picId : Patients.ids(r.get("picIdString"))) {
                JSONObject pic = find(Patients.PICS, "id", picId);
                if (pic != null) addMessage(chat, patient.getString("id"), o.getString("doctorId"), "2", "1", "", pic.getString("bigImage"));
            }
        } else {
            o = order(r, "consult", "co", failure);
            if (o == null) return failure[0];
            chat = chat(o.getString("patientId"), o.getString("doctorId"));
        }
        o.put("consultway", r.get("consultway"));
        o.put("version", r.get("version"));
        o.put("descriptorInfo", r.get("descriptorInfo"));
        o.put("masterConsultId", chat.getString("chatId"));
        o.put("consultResult", "");
        CONSULTS.add(o);
        created(o, free ? "义诊咨询" : "图文咨询");
        return ok(free ? "提交成功" : "下单成功", obj("consultOrder", pick(o, "id", "deptId", "deptName", "doctorId", "doctorName",
                "hospitalId", "hospitalName", "patientId", "patientName", "price", "masterConsultId", "status")));
    }

    static Object consult(Req r) {
        JSONObject o = find(CONSULTS, "id", r.get("consultOrderId"));
        if (o == null) return fail("订单不存在");
        JSONObject c = pick(o, "masterConsultId", "patientName", "patientId", "doctorId", "doctorName", "descriptorInfo", "deptId",
                "deptName", "status", "price", "hospitalId", "hospitalName");
        c.put("consultOrderId", o.getString("id"));
        c.put("consultDate", o.getString("createTime"));
        c.put("picUrl", o.getString("doctorPic"));
        c.put("newFlag", unread(o.getString("masterConsultId")) > 0 ? "1" : "0");
        return c;
    }

    /** A doctor's consults (paid or free), newest first, with the patients' ratings. */
    static Object doctorConsults(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = CONSULTS.size() - 1; i >= 0; i--) {
            JSONObject o = CONSULTS.get(i);
            if (!r.get("doctorId").equals(o.getString("doctorId")) || "0".equals(o.getString("status"))) continue;
            if (!r.all("patientId") && !r.get("patientId").equals(o.getString("patientId"))) continue;
            JSONObject user = Users.USERS.get(o.getString("userId"));
            JSONObject row = pick(o, "createTime", "descriptorInfo", "masterConsultId", "patientId", "patientName", "consultResult");
            row.put("nickName", user == null ? "" : user.getString("nickName"));
            rows.add(row);
        }
        return pageNumber(rows, r);
    }

    static Object deleteConsult(Req r) {
        JSONObject o = find(CONSULTS, "id", r.get("consultOrderId"));
        if (o == null) return fail("订单不存在");
        CONSULTS.remove(o);
        return ok("删除成功");
    }

    // ---- phone orders ----

    static boolean past(String date, String time) {
        return (date + " " + time).compareTo(now().substring(0, 16)) < 0;
    }

    static boolean phoneTaken(String doctorId, String date, String slot) {
        for (JSONObject o : PHONES)
            if (doctorId.equals(o.getString("doctorId")) && date.equals(o.getString("ytdTime")) && slot.equals(o.getString("tmTime")))
                return true;
        return false;
    }

    /** The doctor's call slots on the coming days: "1" bookable, "0" taken or past. */
    static Object phoneDates(Req r) throws Exception {
        JSONObject d = Doctors.doctor(r.get("doctorId"));
        JSONArray dates = new JSONArray();
        if (d != null && d.getJSONObject("phoneTimes") != null) {
            for (int i = 0; i < num(s(d.get("appointmentDays")), 7); i++) {
                String date = day(i);
                JSONArray slots = d.getJSONObject("phoneTimes").getJSONArray(weekday(date));
                if (slots == null) continue;
                JSONArray times = new JSONArray();
                for (Object slot : slots) {
                    String time = String.valueOf(slot);
                    boolean free = !past(date, time.substring(0, 5)) && !phoneTaken(d.getString("doctorId"), date, time);
                    times.add(obj("time", time, "flag", free ? "1" : "0"));
                }
                dates.add(obj("date", date, "keys", weekday(date), "timeList", times));
            }
        }
        JSONObject o = ok("");
        o.put("dateList", dates);
        return o;
    }

    static Object savePhone(Req r) throws Exception {
        JSONObject d = Doctors.doctor(r.get("doctorId"));
        String date = r.get("ytdTime");
        String time = r.get("tmTime");
        JSONArray slots = d == null || d.getJSONObject("phoneTimes") == null || !date.matches("\\d{4}-\\d{2}-\\d{2}") ? null
                : d.getJSONObject("phoneTimes").getJSONArray(weekday(date));
        if (slots == null || !slots.contains(time) || past(date, time.substring(0, 5))) return fail("请选择可预约的时间");
        if (phoneTaken(d.getString("doctorId"), date, time)) return fail("该时段已被预约，请选择其他时间");
        if (!r.get("cellPhone").matches("1\\d{10}")) return fail("请输入正确的手机号");
        JSONObject[] failure = {null};
        JSONObject o = order(r, "phone", "ph", failure);
        if (o == null) return failure[0];
        o.putAll(obj("ytdTime", date, "tmTime", time, "cellPhone", r.get("cellPhone"), "phonePreTime", now(), "replyInfo", "",
                "phoneResult", ""));
        PHONES.add(o);
        JSONObject order = pick(o, "id", "deptId", "deptName", "doctorId", "doctorName", "hospitalId", "hospitalName", "patientId",
                "patientName", "ytdTime", "tmTime", "price", "status");
        order.put("firstIntegral", created(o, "电话咨询"));
        return ok("下单成功", obj("phoneOrder", order));
    }

    static JSONObject phone(JSONObject o) {
        if (o == null) return fail("订单不存在");
        JSONObject p = pick(o, "id", "hospitalId", "hospitalName", "cellPhone", "phonePreTime", "patientName", "patientId", "doctorId",
                "doctorName", "doctorPic", "deptName", "deptId", "status", "tmTime", "ytdTime", "price", "replyInfo", "patientFlag",
                "phoneResult", "consumeNum", "remindMoney");
        if (proposal(o) != null) p.put("phoneRecordDetail", proposal(o));
        return p;
    }

    // ---- plus orders ----

    static final String[] HALVES = {"am", "pm"};

    static int plusTaken(String doctorId, String date, String half) {
        int n = 0;
        for (JSONObject o : PLUSES)
            if (doctorId.equals(o.getString("doctorId")) && date.equals(o.getString("plusTime")) && half.equals(o.getString("half"))) n++;
        return n;
    }

    /** A half day's code: "1" bookable, "0" full, "4" over, "" no session. */
    static String plusCode(JSONObject d, String date, String half) throws Exception {
        JSONObject sessions = d.getJSONObject("plusSessions") == null ? null : d.getJSONObject("plusSessions").getJSONObject(weekday(date));
        int quota = sessions == null ? 0 : sessions.getIntValue(half);
        if (quota <= 0) return "";
        if (past(date, "am".equals(half) ? "12:00" : "18:00")) return "4";
        return plusTaken(d.getString("doctorId"), date, half) >= quota ? "0" : "1";
    }

    /** The doctor's plus sessions on the coming days, keyed as the app reads them. */
    static Object plusDates(Req r) throws Exception {
        JSONObject d = Doctors.doctor(r.get("doctorId"));
        JSONArray dates = new JSONArray();
        for (int i = 0; d != null && i < num(s(d.get("plusDays")), 14); i++) {
            String date = day(i);
            String am = plusCode(d, date, "am");
            String pm = plusCode(d, date, "pm");
            if (am.isEmpty() && pm.isEmpty()) continue;
            JSONObject morning = new JSONObject();
            morning.put("", am);
            JSONObject afternoon = new JSONObject();
            afternoon.put("", pm);
            dates.add(obj("date", date, "keys", weekday(date), "morningMap", morning, "afternoonMap", afternoon));
        }
        JSONObject o = ok("");
        o.put("dateList", dates);
        return o;
    }

    static Object savePlus(Req r) throws Exception {
        JSONObject d = Doctors.doctor(r.get("doctorId"));
        String date = r.get("plusTime");
        if (d == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) return fail("请选择加号日期");
        String want = r.get("plusRealTime");
        String half = null;
        for (String h : HALVES)
            if (half == null && (!List.of(HALVES).contains(want) || want.equals(h)) && "1".equals(plusCode(d, date, h))) half = h;
        if (half == null) return fail("该日加号已满，请选择其他日期");
        if (r.get("descriptorInfo").trim().isEmpty()) return fail("请描述病情");
        if (!r.get("cellPhone").matches("1\\d{10}")) return fail("请输入正确的手机号");
        JSONObject[] failure = {null};
        JSONObject o = order(r, "plus", "pl", failure);
        if (o == null) return failure[0];
        o.putAll(obj("plusTime", date, "half", half, "plusRealTime", r.get("plusRealTime"), "descriptorInfo", r.get("descriptorInfo"),
                "cellPhone", r.get("cellPhone"), "plusPreTime", now(), "replyInfo", "", "plusResult", ""));
        PLUSES.add(o);
        JSONObject order = pick(o, "id", "deptId", "deptName", "doctorId", "doctorName", "hospitalId", "hospitalName", "patientId",
                "patientName", "plusTime", "price", "status");
        order.put("firstIntegral", created(o, "加号"));
        return ok("下单成功", obj("plusOrder", order));
    }

    static JSONObject plus(JSONObject o) {
        if (o == null) return fail("订单不存在");
        JSONObject p = pick(o, "id", "hospitalId", "hospitalName", "cellPhone", "patientName", "patientId", "doctorId", "doctorName",
                "doctorPic", "deptName", "deptId", "status", "plusPreTime", "plusTime", "price", "replyInfo", "descriptorInfo",
                "patientFlag", "plusResult", "plusRealTime", "consumeNum", "remindMoney");
        if (proposal(o) != null) p.put("plusRecordDetail", proposal(o));
        return p;
    }

    // ---- a user's day ----

    static boolean within(String date, Req r) {
        return date.compareTo(r.get("beginTime")) >= 0 && date.compareTo(r.get("endTime")) <= 0;
    }

    /** The user's phone and plus appointments and plan tasks between beginTime and endTime. */
    static Object dayPlan(Req r) {
        JSONArray appointments = new JSONArray();
        for (JSONObject o : PHONES)
            if (r.get("userId").equals(o.getString("userId")) && within(o.getString("ytdTime"), r))
                appointments.add(appointment(o, "phone", o.getString("ytdTime"), "电话咨询 " + o.getString("doctorName") + " " + o.getString("tmTime")));
        for (JSONObject o : PLUSES)
            if (r.get("userId").equals(o.getString("userId")) && within(o.getString("plusTime"), r))
                appointments.add(appointment(o, "plus", o.getString("plusTime"), "加号 " + o.getString("doctorName") + " "
                        + ("am".equals(o.getString("half")) ? "上午" : "下午")));
        JSONArray tasks = new JSONArray();
        for (JSONObject s : Plans.STAGES)
            if (r.get("userId").equals(s.getString("userId")) && within(s.getString("realTime"), r))
                tasks.add(obj("descriptorinfo", s.getString("descriptorinfo"), "recoveryStageId", s.getString("id"),
                        "realTime", s.getString("realTime"), "status", s.getString("recoveryStageStatus"), "type", "recoveryPlan",
                        "recoveryPlanUrl", s.getString("recoveryPlanUrl")));
        return ok("", obj("firstBlock", List.of(obj("appointment", appointments, "recoveryPlan", tasks))));
    }

    static JSONObject appointment(JSONObject o, String type, String date, String text) {
        JSONObject a = pick(o, "id", "status", "deptName", "doctorId", "doctorName", "patientId", "patientName", "hospitalId",
                "hospitalName", "deptId", "price", "cellPhone", "ytdTime", "tmTime", "descriptorInfo", "consumeNum", "remindMoney");
        JSONObject d = Doctors.doctor(o.getString("doctorId"));
        a.putAll(obj("illDescriptorinfo", text, "realTime", date, "type", type, "orderStatus", o.getString("status"),
                "localPic", o.getString("doctorPic"), "professionalRanksName", d == null ? "" : d.getString("professionalRanksName"),
                "consultOrderId", "", "consultPreTime", o.getString("createTime"), "consultType", type, "masterConsultId", ""));
        return a;
    }
}
