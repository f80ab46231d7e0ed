/*
 * Reads the outcome of a picture upload: the top-level success and content strings, and the
 * uploaded picture under map.pic, mapped by fastjson.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.bean.HealthFileDCPicUploadBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthFileDCPicUploadParser extends BaseParser {


    @Override
    public BaseBean parse(String json) {
        HealthFileDCPicUploadBean bean = new HealthFileDCPicUploadBean();
        try {
            JSONObject obj = new JSONObject(json);
            if (obj != null) {
                JSONObject mapObj = obj.optJSONObject("map");
                bean.setContent(obj.optString("content"));
                bean.setSuccess(obj.optString("success"));
                // Without a map object the bean keeps success and content but has no picture.
                // Malformed JSON makes the result null.
                if (mapObj != null) {
                    bean.setPicBean(JSON.parseObject(mapObj.optString("pic"), HealthFileDCPicBean.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
