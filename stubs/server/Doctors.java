// Part of the backend's stand-in (StubServer): doctors (from the data file), their lists and
// filters, and the doctor-patient links the app makes.
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Doctors extends StubServer {

    static final String APPLIED = "apply", BOUND = "bind", FOLLOWED = "follow", REMOVED = "removed";

    static final List<JSONObject> RELATIONS = new ArrayList<>();

    static void init() {
        route("/client/doctorInfo/list.do", r -> pageNumber(rows(filter(all(), r), r.get("patientId")), r));
        route("/client/doctorInfo/myDoctorList.do", r -> pageNumber(related(r.get("userId"), r, BOUND), r));
        route("/client/doctorInfo/cliniclist.do", Doctors::clinics);
        route("/client/doctorInfo/getByDoctorId.do", Doctors::detail);
        route("/client/doctorDiseaseSet/list.do", r -> obj("doctors", pageNumber(rows(withDisease(all(), r.get("diseaseId")), ""), r)));
        route("/client/visitsetting/list.do", r -> visits(doctor(r.get("doctorId"))));
        route("/client/doctorPatient/applyMyDoctor.do", Doctors::apply);
        route("/client/doctorPatient/bindDoctorPatient.do", Doctors::bind);
        route("/client/doctorPatient/save.do", Doctors::follow);
        route("/client/doctorPatient/remove.do", Doctors::unfollow);
        route("/client/doctorPatient/updateDp.do", Doctors::remove);
        route("/client/doctorPatient/listEntityByUserId.do", Doctors::seen);
        route("/client/doctorPatient/listRelationDoctorByUserId.do", r -> pageNumber(related(r.get("userId"), r, APPLIED, BOUND, FOLLOWED), r));
        route("/client/masterConsult/getByDoctorPatient.do", Doctors::chatOfPair);
    }

    static List<JSONObject> all() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list("doctors")) out.add((JSONObject) o);
        return out;
    }

    static JSONObject doctor(String id) {
        return find(list("doctors"), "doctorId", id);
    }

    static String names(String diseaseIds) {
        StringBuilder b = new StringBuilder();
        for (String id : diseaseIds.split(",")) {
            JSONObject t = byId("diseases", id.trim());
            if (t != null) b.append(b.length() == 0 ? "" : ",").append(t.getString("name"));
        }
        return b.toString();
    }

    static boolean offers(JSONObject d, String service) {
        return !s(d.get(service + "Price")).isEmpty();
    }

    /** A doctor as the lists show it, with the link to a patient when one is given. */
    static JSONObject row(JSONObject d, String patientId) {
        JSONObject dept = Content.findDept(d.getString("deptId"));
        JSONObject o = pick(d, "doctorId", "familyname", "sexual", "professionalRanksId", "professionalRanksName", "selfInfo",
                "sign", "favorableRate", "localPic", "contactway", "goodEntityIds", "orderIndex", "hospitalId", "deptId",
                "remainedNum", "consultBeginTime", "consultEndTime", "consultPrice", "phonePrice", "plusPrice",
                "appointmentDays", "alternativeDate", "plusDays");
        o.put("docEntityName", names(d.getString("goodEntityIds")));
        o.put("hospitalName", dept == null ? "" : dept.getString("hospitalName"));
        o.put("deptName", dept == null ? "" : dept.getString("name"));
        for (String service : new String[] {"consult", "phone", "plus"}) {
            o.put(service + "Flag", String.valueOf(offers(d, service)));
            o.put("original" + Character.toUpperCase(service.charAt(0)) + service.substring(1) + "Price", s(d.get(service + "Price")));
        }
        JSONObject link = link(d.getString("doctorId"), patientId);
        JSONObject patient = Patients.get(patientId);
        o.put("doctorFlag", link == null ? "" : link.getString("state"));
        o.put("doctorPatientId", link == null ? "" : link.getString("doctorPatientId"));
        o.put("patientId", patient == null ? "" : patientId);
        o.put("patientName", patient == null ? "" : patient.getString("patientName"));
        JSONObject chat = Orders.chatOf(patientId, d.getString("doctorId"));
        o.put("chatId", chat == null ? "" : chat.getString("chatId"));
        return o;
    }

    static List<JSONObject> rows(List<JSONObject> doctors, String patientId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : doctors) out.add(row(d, patientId));
        return out;
    }

    static List<JSONObject> withDisease(List<JSONObject> doctors, String diseaseId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : doctors)
            if (("," + d.getString("goodEntityIds") + ",").contains("," + diseaseId + ",")) out.add(d);
        return out;
    }

    /** The doctor list's filters ("0" = all): hospital, disease, service, area, department, keyword. */
    static List<JSONObject> filter(List<JSONObject> doctors, Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : doctors) {
            JSONObject dept = Content.findDept(d.getString("deptId"));
            JSONObject hospital = byId("hospitals", d.getString("hospitalId"));
            String diseases = names(d.getString("goodEntityIds"));
            String categories = "";
            for (String id : d.getString("goodEntityIds").split(",")) {
                JSONObject t = byId("diseases", id.trim());
                if (t != null) categories += "," + t.getString("category");
            }
            String service = r.get("type");
            String text = d.getString("familyname") + " " + diseases + " " + (dept == null ? "" : dept.getString("name") + " "
                    + dept.getString("hospitalName"));
            if (!r.all("hospitalId") && !r.get("hospitalId").equals(d.getString("hospitalId"))) continue;
            if (!r.all("entityCategoryId") && withDisease(List.of(d), r.get("entityCategoryId")).isEmpty()) continue;
            if (!r.all("type") && !offers(d, "1".equals(service) ? "consult" : "2".equals(service) ? "phone" : "plus")) continue;
            if (!r.all("areaName") && (hospital == null || !r.get("areaName").equals(hospital.getString("area")))) continue;
            if (!r.all("typeName") && !(categories + ",").contains("," + r.get("typeName") + ",")
                    && (dept == null || !r.get("typeName").equals(dept.getString("name")))) continue;
            if (!text.contains(r.get("searchValue"))) continue;
            out.add(d);
        }
        if ("consultPrice".equals(r.get("consultPrice")))
            out.sort((a, b) -> num(s(a.get("consultPrice")), 0) - num(s(b.get("consultPrice")), 0));
        return out;
    }

    static Object clinics(Req r) {
        List<JSONObject> out = new ArrayList<>();
        String now = now();
        for (JSONObject d : filter(all(), r)) {
            if (!"true".equals(d.getString("clinic"))) continue;
            boolean over = d.getString("consultEndTime").compareTo(now) < 0;
            if ("0".equals(r.get("flag")) && !over) continue;
            out.add(d);
        }
        return pageNumber(rows(out, ""), r);
    }

    static JSONArray visits(JSONObject d) {
        return d == null || d.getJSONArray("visit") == null ? new JSONArray() : d.getJSONArray("visit");
    }

    static Object detail(Req r) {
        JSONObject d = doctor(r.get("doctorId"));
        if (d == null) return fail("医生不存在");
        JSONObject row = row(d, r.get("patientId"));
        JSONObject doctor = pick(row, "doctorId", "familyname", "professionalRanksName", "docEntityName", "hospitalName",
                "deptName", "sign", "selfInfo", "orderIndex", "chatId");
        doctor.put("picUrl", d.getString("localPic"));
        doctor.put("isBind", BOUND.equals(row.getString("doctorFlag")) ? "1" : "0");
        return obj("doctor", doctor, "visit", visits(d));
    }

    // ---- doctor-patient links ----

    static JSONObject link(String doctorId, String patientId) {
        for (JSONObject l : RELATIONS)
            if (doctorId.equals(l.getString("doctorId")) && patientId.equals(l.getString("patientId"))) return l;
        return null;
    }

    /** Sets the link of a doctor and a patient to a state, making it when there is none. */
    static JSONObject relate(String doctorId, String patientId, String state, String reason) {
        JSONObject l = link(doctorId, patientId);
        if (l == null) {
            l = obj("doctorPatientId", newId("dp"), "doctorId", doctorId, "patientId", patientId,
                    "userId", Patients.get(patientId).getString("userId"), "applyReason", "", "rejectReason", "");
            RELATIONS.add(l);
        }
        l.put("state", state);
        if (BOUND.equals(state)) Orders.chat(patientId, doctorId);
        if (APPLIED.equals(state)) l.put("applyReason", reason);
        if (REMOVED.equals(state)) l.put("rejectReason", reason);
        return l;
    }

    /** Checks the doctor and the patient; null when both exist. */
    static JSONObject check(Req r) {
        if (doctor(r.get("doctorId")) == null) return fail("医生不存在");
        if (Patients.get(r.get("patientId")) == null) return fail("请先选择患者");
        return null;
    }

    static Object apply(Req r) {
        JSONObject bad = check(r);
        if (bad != null) return bad;
        JSONObject l = link(r.get("doctorId"), r.get("patientId"));
        if (l != null && BOUND.equals(l.getString("state"))) return fail("该医生已经是您的医生");
        relate(r.get("doctorId"), r.get("patientId"), APPLIED, r.get("applyReason"));
        return ok("申请已提交，请等待医生确认");
    }

    static Object bind(Req r) {
        JSONObject bad = check(r);
        if (bad != null) return bad;
        relate(r.get("doctorId"), r.get("patientId"), BOUND, "");
        return ok("绑定成功");
    }

    static Object follow(Req r) {
        JSONObject bad = check(r);
        if (bad != null) return bad;
        JSONObject l = link(r.get("doctorId"), r.get("patientId"));
        if (l == null || REMOVED.equals(l.getString("state"))) relate(r.get("doctorId"), r.get("patientId"), FOLLOWED, "");
        return ok("关注成功");
    }

    static Object unfollow(Req r) {
        JSONObject l = link(r.get("doctorId"), r.get("patientId"));
        if (l == null || !FOLLOWED.equals(l.getString("state"))) return fail("未关注该医生");
        l.put("state", REMOVED);
        return ok("已取消关注");
    }

    static Object remove(Req r) {
        JSONObject l = find(RELATIONS, "doctorPatientId", r.get("doctorPatientId"));
        if (l == null || REMOVED.equals(l.getString("state"))) return fail("该医生不在您的医生列表中");
        if ("removeDoctor".equals(r.get("operate"))) {
            l.put("state", REMOVED);
            l.put("rejectReason", r.get("rejectReason"));
        }
        return ok("已移除");
    }

    /** The doctors linked (in one of the states) to any of the user's patients, filtered. */
    static List<JSONObject> related(String userId, Req r, String... states) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : RELATIONS) {
            if (!userId.equals(l.getString("userId")) || !List.of(states).contains(l.getString("state"))) continue;
            JSONObject d = doctor(l.getString("doctorId"));
            if (!filter(List.of(d), r).isEmpty()) out.add(row(d, l.getString("patientId")));
        }
        return out;
    }

    /** The doctors the user's patients have talked with or ordered from. */
    static Object seen(Req r) {
        Map<String, JSONObject> out = new LinkedHashMap<>();
        for (JSONObject c : Orders.CHATS) {
            JSONObject p = Patients.get(c.getString("patientId"));
            JSONObject d = doctor(c.getString("doctorId"));
            if (p != null && d != null && r.get("userId").equals(p.getString("userId")))
                out.put(c.getString("doctorId") + "|" + p.getString("id"), row(d, p.getString("id")));
        }
        return new ArrayList<>(out.values());
    }

    static Object chatOfPair(Req r) {
        JSONObject bad = check(r);
        if (bad != null) return bad;
        JSONObject chat = Orders.chat(r.get("patientId"), r.get("doctorId"));
        JSONObject order = null;
        for (JSONObject o : Orders.CONSULTS) if (chat.getString("chatId").equals(o.getString("masterConsultId"))) order = o;
        return obj("consultOrderId", order == null ? "" : order.getString("id"), "consultId", chat.getString("chatId"));
    }
}
