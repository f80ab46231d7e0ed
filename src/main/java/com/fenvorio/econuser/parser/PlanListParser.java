/*
 * Reads a paged plan object into a plan list bean, copying records, page and total as strings and
 * turning each object in rows into a plan bean. Any JSONException makes the whole result null.
 */
package com.fenvorio.econuser.parser;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanListParser extends BaseParser {

    @Override
    public BaseBean parse(String content) {
        // The list is attached before parsing, so a reply without rows still yields a bean with an
        // empty list.
        PlanListBean bean = new PlanListBean();
        List<PlanBean> planList = new ArrayList();
        bean.setPlanList(planList);
        try {
            JSONObject json = new JSONObject(content);
            if (json != null) {
                bean.setRecords(json.optString("records"));
                bean.setPage(json.optString("page"));
                bean.setTotal(json.optString("total"));
                // optJSONArray gives null when rows is absent or not an array, which skips the
                // loop.
                JSONArray rows = json.optJSONArray("rows");
                if (rows != null && rows.length() > 0) {
                    for (int i = 0; i < rows.length(); i++) {
                        // getJSONObject throws on a non-object element, and the catch then
                        // discards all rows.
                        JSONObject row = rows.getJSONObject(i);
                        PlanBean planBean = new PlanBean();
                        if (row != null) {
                            planBean.setId(row.optString("id"));
                            // optBoolean gives false when status is absent.
                            planBean.setStatus(row.optBoolean("status"));
                            planBean.setDeleteFlag(row.optString("deleteFlag"));
                            planBean.setButtonFlag(row.optString("buttonFlag"));
                            planBean.setPicUrl(row.optString("picUrl"));
                            planBean.setRecoveryDate(row.optString("recoveryDate"));
                            planBean.setShowRecoveryPersonNum(row.optString("showRecoveryPersonNum"));
                            planBean.setRecoveryContent(row.optString("recoveryContent"));
                            planBean.setRecoveryStageNum(row.optString("recoveryStageNum"));
                            planBean.setRecoveryName(row.optString("recoveryName"));

                            planList.add(planBean);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            EconLog.logError(tag, e.getMessage());
            bean = null;
        }

        return bean;
    }

}
