/*
 * Reads a paged institution object into a list result, copying records as an int and page and
 * total as strings, and lets fastjson map the rows array into institution beans.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.RecoveredInstitutionBean;
import com.fenvorio.econuser.bean.RecoveredInstitutionListResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecoveredInstitutionListParser extends BaseParser {

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public BaseBean parse(String content) {
        // The result and list are built before parsing, so a reply without rows gives an empty
        // list.
        RecoveredInstitutionListResultBean result= new RecoveredInstitutionListResultBean();
        List<RecoveredInstitutionBean> datasourceBeanList = new ArrayList();
        result.setInstitutionList(datasourceBeanList);
        try {
            JSONObject json = new JSONObject(content);
            if (json != null) {
                // optInt gives 0 when records is absent, while page and total stay strings.
                result.setRecords(json.optInt("records"));
                result.setPage(json.optString("page"));
                result.setTotal(json.optString("total"));
                JSONArray rows = json.optJSONArray("rows");
                if (rows != null && rows.length() > 0) {
                    // The rows array is re-read as text so fastjson can map it to beans.
                    datasourceBeanList.addAll(JSON.parseArray(json.optString("rows"), RecoveredInstitutionBean.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only an org.json JSONException reaches here, which makes the result null.
            result = null;
        }
        return result;
    }

}
