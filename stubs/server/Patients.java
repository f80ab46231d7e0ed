// Part of the backend's stand-in (StubServer): the users' patients and their health file, the
// disease-course records and the uploaded pictures.
import static java.util.stream.Collectors.toList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class Patients extends StubServer {

    static final List<JSONObject> PATIENTS = new ArrayList<>();
    static final List<JSONObject> COURSES = new ArrayList<>();
    static final List<JSONObject> PICS = new ArrayList<>();

    static final String[] FIELDS = {"deptId", "hospitalId", "hospitalName", "deptName", "patientName", "sex", "birthday",
            "goodEntityName", "goodEntityIds", "cellphone", "complication"};

    static void init() {
        route("/client/patient/list.do", r -> rows(r.get("userId")));
        route("/client/patient/get.do", Patients::get);
        route("/client/patient/save.do", Patients::save);
        route("/client/patient/update.do", Patients::save);
        route("/client/patient/delete.do", Patients::delete);
        route("/client/patient/getSinglePatient.do", Patients::healthFile);
        route("/client/patient/updateHealthFile.do", Patients::updateHealthFile);
        route("/client/courseDisease/list.do", Patients::courses);
        route("/client/courseDisease/save.do", Patients::saveCourse);
        route("/client/trade_leads_pic/uploadCourse.do", Patients::upload);
        route("/client/trade_leads_pic/delete.do", Patients::deletePic);
    }

    static JSONObject get(String id) {
        return find(PATIENTS, "id", id);
    }

    static List<JSONObject> of(String userId) {
        return PATIENTS.stream().filter(p -> userId.equals(p.getString("userId"))).collect(toList());
    }

    /** The user's patients as list rows (snake_case keys). */
    static List<JSONObject> rows(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : of(userId))
            out.add(obj("id", p.getString("id"), "good_entity_name", p.getString("goodEntityName"),
                    "patient_name", p.getString("patientName"), "sex", p.getString("sex"), "age", String.valueOf(age(p.getString("birthday")))));
        return out;
    }

    static Object get(Req r) {
        JSONObject p = get(r.get("patientId"));
        if (p == null) return fail("患者不存在");
        JSONObject o = pick(p, "id", "hospitalName", "patientName", "deptName", "hospitalId", "sex", "deptId", "goodEntityIds",
                "goodEntityName", "birthday", "cellphone", "complication");
        o.put("age", String.valueOf(age(p.getString("birthday"))));
        return o;
    }

    /** Creates a patient (no id) or updates one; answers the user's whole patient list. */
    static Object save(Req r) {
        String userId = r.get("userId");
        if (!Users.USERS.containsKey(userId)) return failed(userId, "请先登录");
        if (r.get("patientName").isEmpty()) return failed(userId, "请填写患者姓名");
        JSONObject p;
        String content;
        if (r.get("id").isEmpty()) {
            JSONObject doctor = null;
            if (!r.get("inviteCode").isEmpty()) {
                doctor = find(list("doctors"), "inviteCode", r.get("inviteCode"));
                if (doctor == null) return failed(userId, "邀请码无效");
            }
            p = obj("id", newId("p"), "userId", userId, "inviteCode", r.get("inviteCode"), "diagnose", "", "baseIllness", "",
                    "doctorAvailableFlag", true);
            PATIENTS.add(p);
            if (doctor != null) Doctors.relate(doctor.getString("doctorId"), p.getString("id"), Doctors.BOUND, "");
            content = "添加成功";
        } else {
            p = get(r.get("id"));
            if (p == null || !userId.equals(p.getString("userId"))) return failed(userId, "患者不存在");
            content = "保存成功";
        }
        for (String f : FIELDS) p.put(f, r.get(f));
        return obj("map", obj("patientList", rows(userId)), "success", "true", "content", content);
    }

    /** A failed save, with the patient list the app's parser reads first. */
    static JSONObject failed(String userId, String content) {
        return obj("map", obj("patientList", rows(userId)), "success", "false", "content", content);
    }

    static Object delete(Req r) {
        JSONObject p = get(r.get("id"));
        if (p == null) return fail("患者不存在");
        PATIENTS.remove(p);
        Doctors.RELATIONS.removeIf(d -> p.getString("id").equals(d.getString("patientId")));
        return ok("删除成功");
    }

    static Object healthFile(Req r) {
        JSONObject p = get(r.get("patientId"));
        if (p == null) return fail("患者不存在");
        JSONObject file = pick(p, "sex", "patientName", "goodEntityName", "diagnose", "baseIllness");
        file.put("age", String.valueOf(age(p.getString("birthday"))));
        file.put("doctorAvailableFlag", p.getBooleanValue("doctorAvailableFlag"));
        return ok("", obj("HealthFile", file));
    }

    /** Sets what is sent non-empty: the diagnosis, the basic illness, the doctors-may-view switch. */
    static Object updateHealthFile(Req r) {
        JSONObject p = get(r.get("patientId"));
        if (p == null) return fail("患者不存在");
        if (!r.get("diagnose").isEmpty()) p.put("diagnose", r.get("diagnose"));
        if (!r.get("baseIllness").isEmpty()) p.put("baseIllness", r.get("baseIllness"));
        if (!r.get("doctorAvailableFlag").isEmpty()) p.put("doctorAvailableFlag", Boolean.parseBoolean(r.get("doctorAvailableFlag")));
        return ok("保存成功");
    }

    // ---- disease course and pictures ----

    static List<String> ids(String jsonArray) {
        List<String> out = new ArrayList<>();
        if (jsonArray.trim().startsWith("["))
            for (Object o : JSON.parseArray(jsonArray)) out.add(String.valueOf(o));
        return out;
    }

    static JSONArray picMap(List<?> picIds) {
        JSONArray out = new JSONArray();
        for (Object o : picIds) {
            String id = String.valueOf(o);
            JSONObject pic = find(PICS, "id", id);
            if (pic != null) out.add(obj("picId", id, "bigImage", pic.getString("bigImage"), "smallImage", pic.getString("smallImage")));
        }
        return out;
    }

    static Object courses(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : COURSES) {
            if (!r.get("relationId").equals(c.getString("relationId"))) continue;
            JSONObject o = pick(c, "id", "courseDiseaseTime", "courseDiseaseType", "relationId", "remark");
            o.put("picMap", picMap(c.getJSONArray("picIds")));
            rows.add(o);
        }
        rows.sort((a, b) -> b.getString("courseDiseaseTime").compareTo(a.getString("courseDiseaseTime")));
        return pageStart(rows, r);
    }

    /** Creates a course record (no id) or updates one, with its pictures. */
    static Object saveCourse(Req r) {
        if (r.get("courseDiseaseTime").isEmpty()) return result(fail("请选择时间"));
        JSONObject c;
        JSONObject first = obj("consumeNum", "", "integralSum", "");
        JSONObject patient = get(r.get("relationId"));
        if (r.get("id").isEmpty()) {
            if (patient == null) return result(fail("患者不存在"));
            c = obj("id", newId("c"), "relationId", patient.getString("id"), "relationType", r.get("relationType"));
            COURSES.add(c);
            first = Users.award(patient.getString("userId"), "firstCourseDisease", "");
        } else {
            c = find(COURSES, "id", r.get("id"));
            if (c == null) return result(fail("病程不存在"));
            if (patient != null) c.put("relationId", patient.getString("id"));
        }
        c.put("courseDiseaseTime", r.get("courseDiseaseTime"));
        c.put("courseDiseaseType", r.get("courseDiseaseType"));
        c.put("remark", r.get("remark"));
        c.put("picIds", new JSONArray(new ArrayList<Object>(ids(r.get("picIdString")))));
        JSONObject course = pick(c, "id", "relationId", "courseDiseaseTime", "courseDiseaseType", "remark");
        course.put("firstIntegral", first);
        return result(ok("保存成功", obj("courseDisease", course)));
    }

    /** Also states the result as resultCode/resultDesc, which one screen reads. */
    static JSONObject result(JSONObject o) {
        o.put("resultCode", "true".equals(o.getString("success")) ? "0" : "-1");
        o.put("resultDesc", o.getString("content"));
        return o;
    }

    static Object upload(Req r) {
        if (r.get("data").isEmpty()) return result(fail("请选择图片"));
        String id = newId("pic");
        String path = "/upload/" + (r.get("className").isEmpty() ? "patient" : r.get("className")) + "/" + id;
        saveImage(path + ".jpg", r.get("data"));
        IMAGES.put(path + "_s.jpg", IMAGES.get(path + ".jpg"));
        JSONObject pic = obj("id", id, "className", r.get("className"), "name", r.get("name"), "suffix", r.get("suffix"),
                "bigImage", path + ".jpg", "smallImage", path + "_s.jpg");
        PICS.add(pic);
        return result(ok("上传成功", obj("pic", pick(pic, "id", "bigImage", "smallImage"))));
    }

    static Object deletePic(Req r) {
        JSONObject pic = find(PICS, "id", r.get("id"));
        if (pic == null) return result(fail("图片不存在"));
        PICS.remove(pic);
        IMAGES.remove(pic.getString("bigImage"));
        IMAGES.remove(pic.getString("smallImage"));
        for (JSONObject c : COURSES) c.getJSONArray("picIds").remove(pic.getString("id"));
        return result(ok("删除成功"));
    }
}
