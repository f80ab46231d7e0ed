/*
 * Maps one consult order JSON object onto a ConsultBean, field by field. Some keys change meaning
 * on the way: consultDate becomes the create time, picUrl the doctor image and descriptorInfo the
 * description.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultParser extends BaseParser {

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseBean parse(String jsonStr) {
        JSONObject json = null;
        // Text that is not a JSON object leaves this null, so null is returned. If the text parses
        // but a key is missing, getString throws and the partly filled bean is returned.
        ConsultBean bean = null;
        try {
            json = new JSONObject(jsonStr);
            bean = new ConsultBean();
            if(json!=null){
                // consultOrderId fills both id and consultOrderId, so the two always match.
                bean.setId(json.getString("consultOrderId"));
                bean.setMasterConsultId(json.getString("masterConsultId"));
                bean.setCreateTime(json.getString("consultDate"));
                bean.setPatientName(json.getString("patientName"));
                bean.setPatientId(json.getString("patientId"));
                bean.setDoctorId(json.getString("doctorId"));
                bean.setDoctorName(json.getString("doctorName"));
                bean.setDoctorImg(json.getString("picUrl"));
                bean.setDesc(json.getString("descriptorInfo"));
                bean.setDeptId(json.getString("deptId"));
                bean.setDeptName(json.getString("deptName"));
                bean.setConsultOrderId(json.getString("consultOrderId"));
                bean.setStatus(json.getString("status"));
                bean.setNewFlag(json.getString("newFlag"));
                bean.setPrice(json.getString("price"));
                bean.setHospitalId(json.getString("hospitalId"));
                bean.setHospitalName(json.getString("hospitalName"));

            }
        } catch (JSONException e) {
            EconLog.logError(tag, e.toString());
        }
        return bean;
    }
}
