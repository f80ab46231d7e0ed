/*
 * Builds a PhoneConsultBean from the reply to a phone-consult save. It reads content and success
 * at the root, thirteen fields of map.phoneOrder including ytdTime and tmTime, and an optional
 * firstIntegral object as a GetTTBBean. The bean exists before parsing, so it is returned even
 * when a JSONException stops the copy partway. It then holds whatever was set before the failing
 * key.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.PhoneConsultBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneConsultSaveParser extends BaseParser {

	/**
	 * Taken from the runtime class, so a subclass logs under its own simple name.
	 */
	protected String tag2 = getClass().getSimpleName();

	@Override
	public void handleIntent(Intent intent) {

	}

	@Override
	public BaseBean parse(String jsonStr) {
		PhoneConsultBean phoneBean = new PhoneConsultBean();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject != null) {
				// getString throws on an absent key, so if "content" is missing, nothing at all is
				// set and the bean comes back with no field filled.
				phoneBean.setContent(jsonObject.getString("content"));
				phoneBean.setSuccess(jsonObject.getString("success"));
				JSONObject mapObject = jsonObject.getJSONObject("map");
				if (mapObject != null) {
					JSONObject phoneOrderObject = mapObject
							.getJSONObject("phoneOrder");
					if (phoneOrderObject != null) {
						phoneBean.setId(phoneOrderObject.getString("id"));
						phoneBean.setDeptId(phoneOrderObject
								.getString("deptId"));
						phoneBean.setDeptName(phoneOrderObject
								.getString("deptName"));
						phoneBean.setDoctorId(phoneOrderObject
								.getString("doctorId"));
						phoneBean.setDoctorName(phoneOrderObject
								.getString("doctorName"));
						phoneBean.setHospitalId(phoneOrderObject
								.getString("hospitalId"));
						phoneBean.setHospitalName(phoneOrderObject
								.getString("hospitalName"));
						phoneBean.setPatientId(phoneOrderObject
								.getString("patientId"));
						phoneBean.setPatientName(phoneOrderObject
								.getString("patientName"));
						phoneBean.setYtdTime(phoneOrderObject
								.getString("ytdTime"));
						phoneBean.setTmTime(phoneOrderObject
								.getString("tmTime"));
						phoneBean.setPrice(phoneOrderObject
								.getString("price"));
						phoneBean.setStatus(phoneOrderObject
								.getString("status"));
						// firstIntegral --> ttbBean
						JSONObject firstIntegralObject = phoneOrderObject
								.optJSONObject("firstIntegral");
						if (firstIntegralObject != null) {
							GetTTBBean ttbBean = new GetTTBBean();
							ttbBean.setConsumeNum(firstIntegralObject
									.optString("consumeNum"));
							ttbBean.setIntegralSum(firstIntegralObject
									.optString("integralSum"));
							phoneBean.setTtbBean(ttbBean);
						}
					}
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
			EconLog.logError(tag2, e.getMessage());
		}
		return phoneBean;
	}

}
