/*
 * Reads one phone consult object into a consult bean, adding bid, detail info and business status
 * when a phoneRecordDetail object is present.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PhoneConsultBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneConsultParser extends BaseParser {

    @Override
    public BaseBean parse(String content) {
        JSONObject json = null;
        PhoneConsultBean bean = null;
        try {
            // Text that is not a JSON object throws before the bean exists, so null is returned.
            json = new JSONObject(content);
            bean = new PhoneConsultBean();
                if (json != null) {
                    // All getString keys here are required; the bean is already created, so a
                    // missing key returns it filled only up to that field. Unlike the list parser,
                    // deptId and phoneResult are read too.
                    bean.setId(json.getString("id"));
                    bean.setHospitalId(json.getString("hospitalId"));
                    bean.setHospitalName(json.getString("hospitalName"));
                    bean.setPhoneNum(json.getString("cellPhone"));
                    bean.setCreateTime(json.getString("phonePreTime"));
                    bean.setPatientName(json.getString("patientName"));
                    bean.setPatientId(json.getString("patientId"));
                    bean.setDoctorId(json.getString("doctorId"));
                    bean.setDoctorName(json.getString("doctorName"));
                    bean.setDoctorImg(json.getString("doctorPic"));
                    bean.setDeptName(json.getString("deptName"));
                    bean.setDeptId(json.getString("deptId"));
                    bean.setStatus(json.getString("status"));
                    bean.setTmTime(json.getString("tmTime"));
                    bean.setYtdTime(json.getString("ytdTime"));
                    bean.setPrice(json.getString("price"));
                    bean.setServiceDesc(json.getString("replyInfo"));
                    bean.setNewFlag(json.getString("patientFlag"));
                    bean.setPhoneResult(json.getString("phoneResult"));
                    // has() makes phoneRecordDetail optional; if present but not an object,
                    // getJSONObject throws and the bean returns without the detail fields.
                    if(json.has("phoneRecordDetail")){
                        JSONObject phoneRecordObj = json.getJSONObject("phoneRecordDetail");
                        if(phoneRecordObj != null){
                            bean.setBid(phoneRecordObj.getString("bid"));
                            bean.setDetailInfo(phoneRecordObj.getString("detailInfo"));
                            bean.setBussinessStatus(phoneRecordObj.getString("bussinessStatus"));
                        }
                    }
                }
        } catch (JSONException e) {
            EconLog.logError(tag, e.toString());
        }
        return bean;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

}
