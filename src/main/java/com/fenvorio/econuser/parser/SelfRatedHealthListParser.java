/*
 * Turns the typeList array of a JSON object into EconTypeBean items inside a
 * SelfRatedHealthListBean; intent handling is a no-op.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelfRatedHealthListParser extends BaseParser {

    @Override
    public BaseBean parse(String json) {
        SelfRatedHealthListBean bean = new SelfRatedHealthListBean();
        List<EconTypeBean> list = new ArrayList<EconTypeBean>();
        bean.setSelfratedHealthTypeBeans(list);
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj != null) {
                // optString returns the array as JSON text, which fastjson then maps. A missing or
                // empty typeList leaves the list empty.
                String recordList = jsonObj.optString("typeList");
                if (!TextUtils.isEmpty(recordList)) {
                    List<EconTypeBean> jsonList = JSON.parseArray(recordList,
                            EconTypeBean.class);
                    list.addAll(jsonList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            EconLog.logError(tag, e.getMessage());
            // Any exception, from org.json or from fastjson, gives null instead of a partial bean.
            bean = null;
        }
        return bean;
    }


    @Override
    public void handleIntent(Intent intent) {

    }
}
