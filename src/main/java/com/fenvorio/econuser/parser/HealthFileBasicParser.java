/*
 * Takes the HealthFile entry under map and maps it to a HealthFileBasicBean with fastjson.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileBasicBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONObject;

public class HealthFileBasicParser extends BaseParser {


    @Override
    public BaseBean parse(String json) {
        // With no map object, the empty bean made here is returned. Any exception, from org.json
        // or from fastjson, gives null.
        HealthFileBasicBean bean = new HealthFileBasicBean();
        try {
            JSONObject obj = new JSONObject(json);
            if (obj != null) {
                JSONObject mapObj = obj.optJSONObject("map");
                if (mapObj != null) {
                    bean = JSON.parseObject(mapObj.optString("HealthFile"), HealthFileBasicBean.class);
                }
            }
        } catch (Exception e) {
            bean = null;
            EconLog.logError(tag, e.getMessage());
        }
        return bean;
    }


}
