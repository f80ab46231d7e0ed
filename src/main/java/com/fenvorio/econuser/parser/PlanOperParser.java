/*
 * Reads an operation reply into a plan operation bean, copying success and content and, when map
 * holds a non-empty plan, mapping that plan with fastjson and attaching its firstIntegral object.
 * Any exception turns the result into null.
 */
package com.fenvorio.econuser.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.bean.PlanOperBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONObject;

public class PlanOperParser extends BaseParser{

    @Override
    public BaseBean parse(String content) {
        PlanOperBean bean = new PlanOperBean();
        try {
            JSONObject json = new JSONObject(content);
            if (json != null) {
                JSONObject map = json.optJSONObject("map");
                bean.setContent(json.optString("content"));
                bean.setSuccess(json.optString("success"));
                // optString returns an empty string when map has no plan, which skips the plan
                // step.
                if (map != null&&!TextUtils.isEmpty(map.optString("plan"))) {
                    PlanBean planBean = JSON.parseObject(map.optString("plan"), PlanBean.class);
                    // getJSONObject throws if plan is not an object, and the catch-all then
                    // returns null.
                    JSONObject plan = map.getJSONObject("plan");
                    if (plan!=null){
                        // firstIntegral is mapped on its own into the plan's ttb bean.
                        planBean.setTtbBean(JSON.parseObject(plan.optString("firstIntegral"),GetTTBBean.class));
                    }
                    bean.setPlan(planBean);

                }

            }

        } catch (Exception e) {
            EconLog.logError(tag, e.getMessage());
            bean = null;
        }

        return bean;
    }

}
