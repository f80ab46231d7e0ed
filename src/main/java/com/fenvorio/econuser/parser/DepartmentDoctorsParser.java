/*
 * Parses a JSON array of doctor records into DoctorBean objects collected on a DepartmentBean,
 * whose list is attached before parsing so the returned bean is never null.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentDoctorsParser extends BaseParser {

	@Override
	public void handleIntent(Intent arg0) {

	}

	/**
	 * 解析json字符串
	 */
	@Override
	public BaseBean parse(String arg0) {
		DepartmentBean departmentBean = new DepartmentBean();
		List<DoctorBean> doctorList = new ArrayList<DoctorBean>();
		departmentBean.setDoctorList(doctorList);
		try {

			// Input that is not an array throws here, and the bean comes back with an empty doctor
			// list.
			JSONArray jsonArray = new JSONArray(arg0);
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject != null) {
						DoctorBean doctorBean = new DoctorBean();
						// doctorId maps to the bean id, and familyname to the display name.
						doctorBean.setId(jsonObject.getString("doctorId"));
						doctorBean
								.setDoctorName(jsonObject.getString("familyname"));
						doctorBean.setDisease(jsonObject
								.getString("docEntityName"));
						doctorBean.setDoctorImageUrl(jsonObject
								.getString("localPic"));
						doctorBean
								.setHospitalName(jsonObject
										.getString("hospitalName"));
						doctorBean
								.setDoctorTitle(jsonObject
										.getString("professionalRanksName"));
						// Boolean.parseBoolean is true only for the text true in any letter case;
						// values such as 1 or yes become false.
						doctorBean.setImgTextConsultFlag(Boolean
								.parseBoolean(jsonObject
										.getString("consultFlag")));
						doctorBean
								.setPhoneConsultFlag(Boolean
										.parseBoolean(jsonObject
												.getString("phoneFlag")));
						doctorBean.setOrderPlusFlag(Boolean
								.parseBoolean(jsonObject.getString("plusFlag")));
						// Counts, times and prices are kept as the strings the server sent, with
						// no number parsing.
						doctorBean.setRemainedNum(jsonObject
								.getString("remainedNum"));
						doctorBean.setConsultBeginTime(jsonObject
								.getString("consultBeginTime"));
						doctorBean.setConsultEndTime(jsonObject
								.getString("consultEndTime"));
						doctorBean.setOriginalConsultPrice(jsonObject
								.getString("originalConsultPrice"));
						doctorBean.setOriginalPhonePrice(jsonObject
								.getString("originalPhonePrice"));
						doctorBean.setOriginalPlusPrice(jsonObject
								.getString("originalPlusPrice"));
						// These five fields use optString, so a missing key yields an empty string
						// instead of aborting the parse like the getString fields above.
						doctorBean.setDoctorFlag(jsonObject.optString("doctorFlag"));
						doctorBean.setPatientId(jsonObject.optString("patientId"));
						doctorBean.setPatientName(jsonObject.optString("patientName"));
						doctorBean.setDoctorPatientId(jsonObject.optString("doctorPatientId"));
						doctorBean.setChatId(jsonObject.optString("chatId"));
						doctorList.add(doctorBean);
					}
				}
			}
		} catch (JSONException e) {
			// Any missing required key stops the loop; doctors added earlier remain in the
			// returned list.
			e.printStackTrace();
			EconLog.logError(tag, e.getMessage());
		}
		return departmentBean;
	}

}
