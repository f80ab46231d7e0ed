// Part of the backend's stand-in (StubServer): what the backend already holds and only lists —
// version info, dictionaries, home blocks, announcements, cities, hospitals and departments,
// articles, self-assessments, rehabilitation institutions and videos.
import static java.util.stream.Collectors.toList;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class Content extends StubServer {

    static void init() {
        route("/client/common/getVersion.do", r -> obj("successFlag",
                String.valueOf(r.num("version", 0) < version().getIntValue("forceBelow"))));
        route("/client/common/getVersionUpdate.do", Content::update);
        route("/client/common/list.do", Content::dictionaries);
        route("/client/common/userHomePageBussiness.do", r -> ok("", data.getJSONObject("home")));
        route("/client/common/videoList.do", r -> ok("", obj("fourBlock", data.getJSONObject("home").get("fourBlock"))));
        route("/client/announcement/list.do", r -> rows(slice(announcements(r), 0, 3)));
        route("/client/announcement/moreList.do", r -> pageStart(rows(announcements(r)), r));
        route("/client/hospital/listCity.do", Content::cities);
        route("/client/hospital/show.do", Content::hospitals);
        route("/client/dept/get.do", Content::dept);
        route("/client/dept/firstshow.do", Content::deptWithDoctors);
        route("/client/entity_tag/list.do", r -> pickAll(diseases(r.get("deptId")), "id", "name"));
        route("/client/videoLectures/list.do", Content::articles);
        route("/client/videoLectures/listBySearch.do", r -> pageNumber(articles(r.get("searchValue"), ""), r));
        route("/client/videoLectures/getById.do", Content::article);
        route("/client/articleTag/list.do", r -> list("articleTags"));
        route("/client/selfratedHealth/list.do", Content::selfRated);
        route("/client/rehabilitationAgency/list.do", r -> pageStart(pickAll(list("institutions"), "id", "synopsis", "headUrl", "agencyName"), r));
        route("/client/rehabilitationAgency/selectById.do", r -> byId("institutions", r.get("id")));
        route("/client/rehabilitationCategory/list.do", r -> list("videoCategories"));
        route("/client/rehabilitationVideo/listByTypeId.do", r -> pageStart(pickAll(where(list("videos"), "typeId", r.get("typeId")),
                "id", "listUrl", "title", "content", "singleUrl", "playNum", "bigImageUrl", "url"), r));
        route("/client/rehabilitationVideo/getPlayNumById.do", Content::played);
    }

    static JSONObject version() {
        return data.getJSONObject("version");
    }

    static List<JSONObject> pickAll(List<?> items, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : items) out.add(pick((JSONObject) o, keys));
        return out;
    }

    static List<JSONObject> where(List<?> items, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : items) if (value.equals(((JSONObject) o).getString(key))) out.add((JSONObject) o);
        return out;
    }

    static Object update(Req r) {
        JSONObject v = version();
        boolean newer = r.num("version", 0) < v.getIntValue("latest");
        return obj("successFlag", newer, "address", newer ? v.getString("address") : "", "content", newer ? v.getString("content") : "");
    }

    /** The dictionaries whose version stamp the app doesn't have yet, with the current stamps. */
    static Object dictionaries(Req r) {
        JSONObject stamps = data.getJSONObject("stamps");
        JSONObject o = new JSONObject(true);
        o.putAll(stamps);
        List<JSONObject> tags = new ArrayList<>();
        for (Object d : list("diseases")) {
            JSONObject t = (JSONObject) d;
            tags.add(obj("id", t.getString("id"), "name", t.getString("name"), "paramName", t.getString("category"), "title", ""));
        }
        List<JSONObject> hospitals = new ArrayList<>();
        for (Object h : list("hospitals")) {
            JSONObject t = (JSONObject) h;
            hospitals.add(obj("id", t.getString("id"), "name", t.getString("name"), "paramName", t.getString("area"), "title", ""));
        }
        o.put("articleType", fresh(r, "articletypeDate", pickAll(list("articleTypes"), "id", "name")));
        o.put("paysInfo", fresh(r, "paysinfoDate", list("paysInfo")));
        o.put("advertisements", fresh(r, "advertisementDate", list("advertisements")));
        o.put("entityTags", fresh(r, "entitytagsDate", tags));
        o.put("areaHospitals", fresh(r, "areahospitalsDate", hospitals));
        return o;
    }

    private static List<?> fresh(Req r, String stamp, List<?> items) {
        return data.getJSONObject("stamps").getString(stamp).equals(r.get(stamp)) ? new JSONArray() : items;
    }

    static List<JSONObject> announcements(Req r) {
        List<JSONObject> out = where(list("announcements"), "category", r.get("category").isEmpty() ? "1" : r.get("category"));
        out.sort((a, b) -> b.getString("day").compareTo(a.getString("day")));
        return out;
    }

    static List<JSONObject> rows(List<JSONObject> announcements) {
        List<JSONObject> out = pickAll(announcements, "id", "title", "day");
        for (JSONObject o : out) o.put("isRead", false);
        return out;
    }

    static Object cities(Req r) {
        Set<String> cities = new LinkedHashSet<>();
        for (Object h : list("hospitals")) cities.add(((JSONObject) h).getString("city"));
        return cities;
    }

    static Object hospitals(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject h : where(list("hospitals"), "city", r.get("provinceName"))) {
            JSONArray depts = new JSONArray();
            for (Object d : h.getJSONArray("depts")) {
                JSONObject t = (JSONObject) d;
                depts.add(obj("deptid", t.getString("id"), "tagId", t.getString("tagId"), "deptname", t.getString("name")));
            }
            out.add(obj("hospitalid", h.getString("id"), "hospitalname", h.getString("name"), "deptlist", depts));
        }
        return obj("hospital", out);
    }

    /** A department with its hospital's id and name (hid, hospitalName) and address, or null. */
    static JSONObject findDept(String deptId) {
        for (Object h : list("hospitals")) {
            JSONObject hospital = (JSONObject) h;
            JSONObject d = find(hospital.getJSONArray("depts"), "id", deptId);
            if (d != null) {
                JSONObject o = new JSONObject(true);
                o.putAll(d);
                o.put("hid", hospital.getString("id"));
                o.put("hospitalName", hospital.getString("name"));
                o.put("hospitalAddress", hospital.getString("address"));
                return o;
            }
        }
        return null;
    }

    static Object dept(Req r) {
        JSONObject d = findDept(r.get("deptId"));
        if (d == null) return fail("科室不存在");
        return obj("id", d.getString("id"), "dept_name", d.getString("name"), "consult_cost", d.getString("cost"),
                "hospital_name", d.getString("hospitalName"), "hid", d.getString("hid"), "hospitalAddress",
                d.getString("hospitalAddress"), "deptIntro", d.getString("intro"), "pic_url", d.getString("pic"));
    }

    static List<JSONObject> diseases(String deptId) {
        return where(list("diseases"), "deptId", deptId);
    }

    static Object deptWithDoctors(Req r) {
        JSONObject d = findDept(r.get("deptId"));
        if (d == null) return fail("科室不存在");
        List<JSONObject> doctors = new ArrayList<>();
        for (JSONObject doctor : where(list("doctors"), "deptId", d.getString("id"))) doctors.add(Doctors.row(doctor, ""));
        List<JSONObject> settings = new ArrayList<>();
        for (JSONObject t : diseases(d.getString("id")))
            settings.add(obj("id", t.getString("id"), "diseaseName", t.getString("name"), "diseaseType", t.getString("diseaseType"),
                    "isView", true, "localUrl", t.getString("localUrl")));
        return obj("id", d.getString("id"), "hospital_name", d.getString("hospitalName"), "hid", d.getString("hid"),
                "consult_cost", d.getString("cost"), "dept_name", d.getString("name"), "pic_url", d.getString("pic"),
                "doctors", doctors, "diseaseSettings", settings);
    }

    // ---- articles ----

    static JSONObject article(JSONObject a) {
        JSONObject o = pick(a, "id", "title", "author", "listurl", "createDate", "singleUrl", "instruction", "pdfUrl", "bigPic",
                "url", "viewNum", "tag");
        o.put("singleUrl", "/article/detail.html?id=" + a.getString("id"));
        return o;
    }

    /** Articles of a type ("" = all) whose title, tag, author or summary holds the keyword, newest first. */
    static List<JSONObject> articles(String keyword, String typeId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list("articles")) {
            JSONObject a = (JSONObject) o;
            String text = a.getString("title") + " " + a.getString("tag") + " " + a.getString("author") + " " + a.getString("instruction");
            if ((typeId.isEmpty() || typeId.equals(a.getString("typeId"))) && text.contains(keyword)) out.add(article(a));
        }
        out.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
        return out;
    }

    static Object articles(Req r) {
        if (r.get("version").isEmpty()) return pageNumber(articles(r.get("searchValue"), ""), r);
        JSONObject type = byId("articleTypes", r.get("typeId"));
        return obj("typeId", r.get("typeId"), "articleDate", type == null ? "" : type.getString("articleDate"),
                "articles", pageNumber(articles("", r.get("typeId")), r));
    }

    static Object article(Req r) {
        JSONObject a = byId("articles", r.get("id"));
        if (a == null) return fail("文章不存在");
        a.put("viewNum", String.valueOf(num(a.getString("viewNum"), 0) + 1));
        return article(a);
    }

    static Object selfRated(Req r) {
        List<JSONObject> items = r.all("selfratedHealthType") ? pickAll(list("selfRatedHealths"))
                : where(list("selfRatedHealths"), "typeId", r.get("selfratedHealthType"));
        return obj("selfratedHealthDate", data.getJSONObject("stamps").getString("selfratedHealthDate"),
                "selfratedHealthType", list("selfRatedTypes"),
                "selfratedHealths", pageNumber(pickAll(items, "picUrl", "id", "questionName", "quessionInstruction", "cTime", "htmlUrl"), r));
    }

    static Object played(Req r) {
        JSONObject v = byId("videos", r.get("id"));
        if (v == null) return fail("视频不存在");
        v.put("playNum", String.valueOf(num(v.getString("playNum"), 0) + 1));
        return ok(v.getString("playNum"));
    }

    static List<JSONObject> pickAll(List<?> items) {
        return items.stream().map(o -> (JSONObject) o).collect(toList());
    }
}
