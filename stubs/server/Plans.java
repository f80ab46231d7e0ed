// Part of the backend's stand-in (StubServer): recovery plans (from the data file), the users'
// plan joins and the dated task stages a join makes.
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class Plans extends StubServer {

    static final List<JSONObject> MEMBERS = new ArrayList<>();
    static final List<JSONObject> STAGES = new ArrayList<>();

    static void init() {
        route("/client/recoveryplan/typeList.do", r -> obj("typeList", list("planTypes")));
        route("/client/recoveryplan/recoveryPlanList.do", Plans::plans);
        route("/client/recoveryplan/getRecoveryPlanById.do", r -> plan(byId("plans", r.get("planId")), r.get("userId")));
        route("/client/recoveryplan/save.do", Plans::join);
        route("/client/recoveryplan/update.do", Plans::remind);
        route("/client/recoveryplan/delete.do", Plans::quit);
        route("/client/recoveryplan/get.do", r -> stage(find(STAGES, "id", r.get("id"))));
        route("/client/recoveryplan/updateState.do", Plans::done);
        route("/client/recoveryplan/getOperateHistoryListByPlanUserId.do", Plans::history);
    }

    static JSONObject member(String planId, String userId) {
        for (JSONObject m : MEMBERS) if (planId.equals(m.getString("planId")) && userId.equals(m.getString("userId"))) return m;
        return null;
    }

    /** A plan as the user sees it: joined or not (buttonFlag), reminders, number of people. */
    static JSONObject plan(JSONObject p, String userId) {
        if (p == null) return obj();
        JSONObject m = member(p.getString("id"), userId);
        int joined = Content.where(MEMBERS, "planId", p.getString("id")).size();
        JSONObject o = pick(p, "id", "deleteFlag", "picUrl", "recoveryDate", "recoveryContent", "initRecoveryPersonNum", "recoveryName",
                "createDate", "modifyDate");
        o.put("userId", userId);
        o.put("buttonFlag", m == null ? "0" : "1");
        o.put("recoveryPushFlag", m != null && m.getBooleanValue("recoveryPushFlag"));
        o.put("status", p.getBooleanValue("status"));
        o.put("recoveryStageNum", String.valueOf(p.getJSONArray("stages").size()));
        o.put("realRecoveryPersonNum", String.valueOf(joined));
        o.put("showRecoveryPersonNum", String.valueOf(p.getIntValue("initRecoveryPersonNum") + joined));
        return o;
    }

    /** All plans (typeId 0), the user's (1) or those of a type. */
    static Object plans(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        String type = r.get("typeId");
        for (Object o : list("plans")) {
            JSONObject p = (JSONObject) o;
            boolean mine = member(p.getString("id"), r.get("userId")) != null;
            if (r.all("typeId") || ("1".equals(type) && mine) || type.equals(p.getString("typeId"))) rows.add(plan(p, r.get("userId")));
        }
        return pageStart(rows, r);
    }

    static Object join(Req r) throws Exception {
        JSONObject p = byId("plans", r.get("planId"));
        String userId = r.get("userId");
        if (p == null) return fail("计划不存在");
        if (!Users.USERS.containsKey(userId)) return fail("请先登录");
        if (member(p.getString("id"), userId) != null) return fail("您已加入该计划");
        MEMBERS.add(obj("planId", p.getString("id"), "userId", userId, "recoveryPushFlag", Boolean.parseBoolean(r.get("recoveryPushFlag"))));
        for (Object o : p.getJSONArray("stages")) {
            JSONObject s = (JSONObject) o;
            STAGES.add(obj("id", newId("st"), "userId", userId, "planId", p.getString("id"), "stageName", s.getString("stageName"),
                    "realTime", day(s.getIntValue("day")), "descriptorinfo", p.getString("recoveryName") + "：" + s.getString("stageName"),
                    "recoveryPlanUrl", s.getString("url"), "videoUrl", s.getString("videoUrl"), "recoveryStageStatus", "0",
                    "modifyDate", now()));
        }
        JSONObject plan = plan(p, userId);
        plan.put("firstIntegral", Users.award(userId, "firstPlan", ""));
        return ok("加入成功", obj("plan", plan));
    }

    static Object remind(Req r) {
        JSONObject m = member(r.get("planId"), r.get("userId"));
        if (m == null) return fail("您还没有加入该计划");
        m.put("recoveryPushFlag", Boolean.parseBoolean(r.get("recoveryPushFlag")));
        return ok(m.getBooleanValue("recoveryPushFlag") ? "已开启提醒" : "已关闭提醒", obj("plan", plan(byId("plans", r.get("planId")), r.get("userId"))));
    }

    static Object quit(Req r) {
        JSONObject m = member(r.get("planId"), r.get("userId"));
        if (m == null) return fail("您还没有加入该计划");
        MEMBERS.remove(m);
        STAGES.removeIf(s -> r.get("planId").equals(s.getString("planId")) && r.get("userId").equals(s.getString("userId")));
        return ok("已退出该计划", obj("plan", plan(byId("plans", r.get("planId")), r.get("userId"))));
    }

    static JSONObject stage(JSONObject s) {
        return s == null ? obj() : pick(s, "id", "planId", "videoUrl", "recoveryStageStatus", "stageName", "realTime", "recoveryPlanUrl");
    }

    static Object done(Req r) {
        JSONObject s = find(STAGES, "id", r.get("id"));
        if (s == null) return fail("任务不存在");
        if ("2".equals(s.getString("recoveryStageStatus"))) return fail("该任务已完成");
        if (s.getString("realTime").compareTo(today()) > 0) return fail("该任务还没有开始");
        s.put("recoveryStageStatus", "2");
        s.put("modifyDate", now());
        return ok("任务已完成", obj("planUserMap", stage(s)));
    }

    static Object history(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject s : STAGES)
            if (r.get("planId").equals(s.getString("planId")) && r.get("userId").equals(s.getString("userId")))
                out.add(pick(s, "modifyDate", "stageName", "recoveryStageStatus"));
        return out;
    }
}
