/*
 * Builds a list of image-text consults, with a total count, from a JSON object whose list array
 * holds one consult per element. It fills fewer ConsultBean fields than the single-consult parser:
 * no department id, status, price, hospital id or order id.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImgTextConsultListParser extends BaseParser {

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseBean parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            ImgTextConsultListResultBean bean = new ImgTextConsultListResultBean();
            List<ConsultBean> consultList = new ArrayList<ConsultBean>();
            bean.setConsultList(consultList);
            // A missing list array leaves the consult list empty. total is read with optString, so
            // it becomes an empty string when absent.
            JSONArray jsonArray = null;
            if (jsonObject != null) {
                jsonArray = jsonObject.optJSONArray("list");
                bean.setTotal(jsonObject.optString("total"));
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The outer object variable is reused for each element; it is no longer needed
                    // once list and total have been read.
                    jsonObject = jsonArray.getJSONObject(i);
                    ConsultBean cbean = new ConsultBean();
                    // chatId fills both id and masterConsultId. Every key here is read with
                    // getString, so one missing key in any element makes the whole parse return
                    // null.
                    cbean.setId(jsonObject.getString("chatId"));
                    cbean.setMasterConsultId(jsonObject.getString("chatId"));
                    cbean.setCreateTime(jsonObject.getString("consultDate"));
                    cbean.setPatientName(jsonObject.getString("patientName"));
                    cbean.setPatientId(jsonObject.getString("patientId"));
                    cbean.setDoctorId(jsonObject.getString("doctorId"));
                    cbean.setDoctorName(jsonObject.getString("doctorName"));
                    cbean.setDoctorImg(jsonObject.getString("doctorImg"));
                    cbean.setDesc(jsonObject.getString("descriptorInfo"));
                    cbean.setDeptName(jsonObject.getString("deptName"));
                    cbean.setNewFlag(jsonObject.getString("newFlag"));
                    cbean.setHospitalName(jsonObject.getString("hospitalName"));
                    consultList.add(cbean);
                }
            }
            return bean;
        } catch (JSONException e) {
            EconLog.logError(tag, e.getMessage());
        }
        return null;
    }
}
