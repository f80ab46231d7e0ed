/*
 * Reads a response object into an operation result bean, copying its success and content strings
 * and, when a map holds a courseDisease object, mapping that object's firstIntegral text with
 * fastjson. Any exception, from either library, turns the result into null.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.OperDCBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONObject;

public class OperDcParser extends BaseParser {


    @Override
    public BaseBean parse(String content) {
        OperDCBean bean = new OperDCBean();
        try {
            JSONObject json1 = new JSONObject(content);
            if (json1 != null) {
                // optJSONObject gives null when map is absent, so a reply with no map still yields
                // a bean with only success and content.
                JSONObject map = json1.optJSONObject("map");
                bean.setContent(json1.optString("content"));
                bean.setSuccess(json1.optString("success"));

                if (map != null) {
                    // getJSONObject throws when map lacks courseDisease, and the catch-all below
                    // then returns null.
                    JSONObject courseDisease = map.getJSONObject("courseDisease");
                    if (courseDisease!=null){
                        bean.setTtbBean(JSON.parseObject(courseDisease.optString("firstIntegral"),GetTTBBean.class));
                    }
                }

            }
        } catch (Exception e) {
            EconLog.logError(tag, e.getMessage());
            bean = null;
        }

        return bean;
    }





}
