/*
 * Reads one patient object into a patient bean, copying hospital, department, disease and birthday
 * fields as strings.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PatientParser extends BaseParser {

    @Override
    public BaseBean parse(String content) {
        PatientBean patientBean = null;
        try {
            JSONObject jsonObj = new JSONObject(content);
            // The bean exists before the field reads, so a missing required key returns it partly
            // filled; only text that is not a JSON object returns null.
            patientBean = new PatientBean();
            if (jsonObj != null) {
                patientBean.setId(jsonObj.getString("id"));
                patientBean.setHospitalName(jsonObj.getString("hospitalName"));
                patientBean.setPatientName(jsonObj.getString("patientName"));
                patientBean.setDepartmentName(jsonObj.getString("deptName"));
                patientBean.setHospitalId(jsonObj.getString("hospitalId"));
                patientBean.setSex(jsonObj.getString("sex"));
                patientBean.setDepartmentId(jsonObj.getString("deptId"));
                // goodEntityIds fills the disease id string and goodEntityName the disease name.
                patientBean.setDiseaseIds(jsonObj.getString("goodEntityIds"));
                patientBean.setDisease(jsonObj.getString("goodEntityName"));
                patientBean.setPatientBrithday(jsonObj.getString("birthday"));
                // cellphone (lower-case) and complication are optional and default to an empty
                // string.
                patientBean.setPhoneNum(jsonObj.optString("cellphone"));
                patientBean.setComplication(jsonObj.optString("complication"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EconLog.logError(tag, e.getMessage());
        }
        return patientBean;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

}
