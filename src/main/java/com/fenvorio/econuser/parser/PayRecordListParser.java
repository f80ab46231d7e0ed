/*
 * Reads a paged payment-record object into a list result, copying total, page and records as
 * strings and handing the rows text to fastjson to map into record beans.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PayRecordBean;
import com.fenvorio.econuser.bean.PayRecordListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRecordListParser extends BaseParser{

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public BaseBean parse(String content) {
        // The result and its list are built before parsing, so this method never returns null; bad
        // input gives a result with an empty list.
        PayRecordListResultBean result = new PayRecordListResultBean();
        List<PayRecordBean> payRecordBeanList = new ArrayList();
        result.setPayRecordBeanList(payRecordBeanList);
        try {
            JSONObject json = new JSONObject(content);
            if (json != null) {
                result.setTotal(json.optString("total"));
                result.setPage(json.optString("page"));
                result.setRecords(json.optString("records"));
                // optString returns the rows array's JSON text, or an empty string when absent,
                // which skips the fastjson step.
                String rows = json.optString("rows");
                if (!TextUtils.isEmpty(rows)){
                    // A fastjson failure here is not an org.json JSONException, so it is caught
                    // separately here.
                    try {
                        List<PayRecordBean> parsedRows = JSON.parseArray(rows,PayRecordBean.class);
                        // Guards addAll against a null list from fastjson.
                        if (parsedRows != null) {
                            payRecordBeanList.addAll(parsedRows);
                        }
                    } catch (com.alibaba.fastjson.JSONException e) {
                        e.printStackTrace();
                        EconLog.logError(tag, e.getMessage());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EconLog.logError(tag, e.getMessage());
        }
        return result;
    }

}
