/*
 * Reads a top-level JSON array of patients into a list result bean, one patient bean per element.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.PatientListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatientListParser extends BaseParser {

    @Override
    public BaseBean parse(String content) {
        PatientListResultBean result = null;
        try {
            // Non-array content throws before the result exists, so null is returned.
            JSONArray json = new JSONArray(content);
            result = new PatientListResultBean();
            List<PatientBean> patientList = new ArrayList<PatientBean>();
            result.setPatientList(patientList);
            if (json != null && json.length() > 0) {
                for (int i = 0; i < json.length(); i++) {
                    JSONObject jsonChidren = json.getJSONObject(i);
                    PatientBean bean = new PatientBean();
                    // Only id is required; a missing id ends the loop and returns the patients
                    // read so far. The other fields use optString and default to an empty string.
                    bean.setId(jsonChidren.getString("id"));
                    bean.setDisease(jsonChidren.optString("good_entity_name"));
                    bean.setPatientName(jsonChidren.optString("patient_name"));
                    bean.setSex(jsonChidren.optString("sex"));
                    bean.setAge(jsonChidren.optString("age"));
                    patientList.add(bean);
                }
            }
        } catch (JSONException e) {
            EconLog.logError(tag, e.getMessage());
        }
        return result;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

}
