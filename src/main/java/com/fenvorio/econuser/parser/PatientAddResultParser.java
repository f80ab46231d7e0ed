/*
 * Reads a result object whose map holds a patientList array, copying success and content and
 * turning each array element into a patient bean. The list is attached up front, so a valid object
 * with an empty array yields an empty list.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientAddResultBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatientAddResultParser extends BaseParser {

    @Override
    public BaseBean parse(String content) {
        PatientAddResultBean datasource = null;
        try {
            JSONObject json = new JSONObject(content);
            datasource = new PatientAddResultBean();
            List<PatientBean> patientList = new ArrayList<PatientBean>();
            datasource.setPatientList(patientList);
            if (json != null) {
                // map and its patientList array are both required; if either is missing,
                // getJSONObject or getJSONArray throws after success and content may be unset, and
                // the result returns with an empty list.
                JSONObject map = json.getJSONObject("map");
                datasource.setSuccess(json.getString("success"));
                datasource.setContent(json.getString("content"));
                if (map != null) {
                    JSONArray pcList = map.getJSONArray("patientList");
                    if (pcList != null && pcList.length() > 0) {
                        for (int i = 0; i < pcList.length(); i++) {
                            JSONObject jsonChidren = pcList.getJSONObject(i);
                            PatientBean bean = new PatientBean();
                            // id, disease name, patient name and sex are required per patient; age
                            // is optional and defaults to an empty string.
                            bean.setId(jsonChidren.getString("id"));
                            bean.setDisease(jsonChidren.getString("good_entity_name"));
                            bean.setPatientName(jsonChidren.getString("patient_name"));
                            bean.setSex(jsonChidren.getString("sex"));
                            bean.setAge(jsonChidren.optString("age"));
                            patientList.add(bean);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EconLog.logError(tag, e.getMessage());
        }
        // Null only when the content is not a JSON object at all.
        return datasource;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

}
