/*
 * Reads one order record object into a single order bean, and adds bid, detail info and business
 * status when the reply carries a plusRecordDetail object.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.OrderPlusBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPlusParser extends BaseParser {

    @Override
    public BaseBean parse(String content) {
        JSONObject json = null;
        OrderPlusBean bean = null;
        try {
            // Text that is not a JSON object throws before the bean exists, so null is returned.
            json = new JSONObject(content);
            bean = new OrderPlusBean();
                if (json != null) {
                    // Every getString key is required, but the bean is created before these reads,
                    // so a missing key returns the bean filled only up to that field.
                    bean.setId(json.getString("id"));
                    bean.setHospitalId(json.getString("hospitalId"));
                    bean.setHospitalName(json.getString("hospitalName"));
                    bean.setPhoneNum(json.getString("cellPhone"));
                    bean.setPatientName(json.getString("patientName"));
                    bean.setPatientId(json.getString("patientId"));
                    bean.setDoctorId(json.getString("doctorId"));
                    bean.setDoctorName(json.getString("doctorName"));
                    bean.setDoctorImg(json.getString("doctorPic"));
                    bean.setDeptName(json.getString("deptName"));
                    bean.setDeptId(json.getString("deptId"));
                    bean.setStatus(json.getString("status"));
                    bean.setPlusPreTime(json.getString("plusPreTime"));
                    bean.setPlusTime(json.getString("plusTime"));
                    bean.setPrice(json.getString("price"));
                    bean.setServiceDesc(json.getString("replyInfo"));
                    bean.setDesc(json.getString("descriptorInfo"));
                    bean.setNewFlag(json.getString("patientFlag"));
                    bean.setPlusResult(json.getString("plusResult"));
                    bean.setPlusRealTime(json.getString("plusRealTime"));
                    // The has check lets replies without plusRecordDetail parse fully; if the key
                    // is present but not an object, getJSONObject throws and the bean stops there.
                    if(json.has("plusRecordDetail")){
                        JSONObject plusRecordObj = json.getJSONObject("plusRecordDetail");
                        if(plusRecordObj != null){
                            bean.setBid(plusRecordObj.getString("bid"));
                            bean.setDetailInfo(plusRecordObj.getString("detailInfo"));
                            bean.setBussinessStatus(plusRecordObj.getString("bussinessStatus"));
                        }
                    }
                }
        } catch (JSONException e) {
            // toString keeps the exception class in the log, not just its message.
            EconLog.logError(tag, e.toString());
        }
        return bean;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

}
