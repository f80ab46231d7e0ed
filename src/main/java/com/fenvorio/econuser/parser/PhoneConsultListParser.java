/*
 * Reads a top-level JSON array of phone consult records into a list result bean, one bean per
 * element, copying each field as a string.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PhoneConsultBean;
import com.fenvorio.econuser.bean.PhoneConsultListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneConsultListParser extends BaseParser{

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public BaseBean parse(String content) {

        PhoneConsultListResultBean result = null;
        try {
            // Non-array content throws before the result exists, so null is returned; an empty
            // array returns an empty list.
            JSONArray jArray = new JSONArray(content);
            result = new PhoneConsultListResultBean();
            List<PhoneConsultBean> consultList = new ArrayList();
            result.setConsultList(consultList);
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json = jArray.getJSONObject(i);
                    PhoneConsultBean bean = new PhoneConsultBean();
                    // Every getString key is required; a missing one ends the loop, and the result
                    // returns with only the earlier elements.
                    bean.setId(json.getString("id"));
                    bean.setHospitalId(json.getString("hospitalId"));
                    bean.setHospitalName(json.getString("hospitalName"));
                    // cellPhone fills the phone number and phonePreTime the creation time.
                    bean.setPhoneNum(json.getString("cellPhone"));
                    bean.setCreateTime(json.getString("phonePreTime"));
                    bean.setPatientName(json.getString("patientName"));
                    bean.setPatientId(json.getString("patientId"));
                    bean.setDoctorId(json.getString("doctorId"));
                    bean.setDoctorName(json.getString("doctorName"));
                    bean.setDoctorImg(json.getString("doctorPic"));
                    bean.setDeptName(json.getString("deptName"));
                    bean.setStatus(json.getString("status"));
                    bean.setTmTime(json.getString("tmTime"));
                    bean.setYtdTime(json.getString("ytdTime"));
                    // replyInfo fills the service text and patientFlag the new flag.
                    bean.setServiceDesc(json.getString("replyInfo"));
                    bean.setPrice(json.getString("price"));
                    bean.setNewFlag(json.getString("patientFlag"));
                    // consumeNum and remindMoney are optional and default to an empty string.
                    bean.setConsumeNum(json.optString("consumeNum"));
                    bean.setRemindMoney(json.optString("remindMoney"));
                    consultList.add(bean);
                }
            }
        } catch (JSONException e) {
            EconLog.logError(tag, e.getMessage());
        }
        return result;
    }

}
