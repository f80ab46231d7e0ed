/*
 * Reads a top-level JSON array of order records into a list result bean, one bean per element,
 * copying each element's fields as strings. The list is attached to the result before filling, so
 * callers always see a list when the text was an array.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.OrderPlusBean;
import com.fenvorio.econuser.bean.OrderPlusListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderPlusListParser extends BaseParser{

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public BaseBean parse(String content) {

        OrderPlusListResultBean result = null;
        try {
            // Content must be a JSON array; anything else throws before the result exists, so the
            // method returns null.
            JSONArray jArray = new JSONArray(content);
            result = new OrderPlusListResultBean();
            // An empty array still returns a result with an empty, non-null list.
            List<OrderPlusBean> consultList = new ArrayList();
            result.setConsultList(consultList);
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json = jArray.getJSONObject(i);
                    OrderPlusBean bean = new OrderPlusBean();
                    // getString makes every key through plusRealTime required; a missing one stops
                    // the loop, but the result is already built, so it comes back with only the
                    // elements read before the failing one.
                    bean.setId(json.getString("id"));
                    bean.setHospitalId(json.getString("hospitalId"));
                    bean.setHospitalName(json.getString("hospitalName"));
                    // Several server keys differ from the bean's names: cellPhone fills the phone
                    // number, doctorPic the image, replyInfo the service text, descriptorInfo the
                    // description and patientFlag the new flag.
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
                    bean.setPlusRealTime(json.getString("plusRealTime"));
                    // consumeNum and remindMoney are optional; optString gives an empty string
                    // when they are absent.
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
