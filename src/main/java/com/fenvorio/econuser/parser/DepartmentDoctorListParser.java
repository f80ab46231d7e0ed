/*
 * Parses a JSON object whose "doctors" array lists a department's doctors into a DepartmentBean
 * with one DoctorBean per entry. Each doctor field is copied from a differently named JSON key,
 * e.g. "familyname" to the doctor name and "favorableRate" to the praise index. Any JSON error
 * discards the whole result, and null is returned.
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

/**
 * 科室相关的医生列表
 * 
 *
 */
public class DepartmentDoctorListParser extends BaseParser {


	@Override
	public BaseBean parse(String str) {
		DepartmentBean departmentBean = new DepartmentBean();
		try {
			JSONObject doctorsJson = new JSONObject(str);
			if (doctorsJson != null) {
				// Without a "doctors" key, or with an empty array, the bean is returned without a
				// doctor list being set.
				if (doctorsJson.has("doctors")) {
					JSONArray doctorsArray = doctorsJson
							.getJSONArray("doctors");
					if (doctorsArray != null && doctorsArray.length() > 0) {
						List<DoctorBean> doctorList = new ArrayList<DoctorBean>();
						departmentBean.setDoctorList(doctorList);
						for (int i = 0; i < doctorsArray.length(); i++) {

							// Throws JSONException if an element is not an object, which makes the
							// whole parse return null rather than a partial list.
							JSONObject doctorJson = doctorsArray
									.getJSONObject(i);

							DoctorBean bean = new DoctorBean();
							// optString gives an empty string for a missing key, so absent fields
							// never abort the parse.
							bean.setId(doctorJson.optString("doctorId"));
							bean.setDoctorName(doctorJson
									.optString("familyname"));
							bean.setDoctorTitleId(doctorJson
									.optString("professionalRanksId"));
							bean.setDoctorTitle(doctorJson
									.optString("professionalRanksName"));

							bean.setDoctorDesc(doctorJson
									.optString("selfInfo"));
							bean.setPraiseIndex(doctorJson
									.optString("favorableRate"));
							bean.setDoctorImageUrl(doctorJson
									.optString("localPic"));
							bean.setSex(doctorJson.optString("sexual"));
							bean.setPhoneNum(doctorJson
									.optString("contactway"));
							bean.setDiseaseIds(doctorJson
									.optString("goodEntityIds"));
							bean.setDisease(doctorJson
									.optString("docEntityName"));
							bean.setHospitalId(doctorJson
									.optString("hospitalId"));
							bean.setHospitalName(doctorJson
									.optString("hospitalName"));
							bean.setDepartmentId(doctorJson.optString("deptId"));
							bean.setDepartmentName(doctorJson
									.optString("deptName"));
							bean.setOrderIndex(doctorJson.optString("orderIndex"));
							bean.setImgTextConsultPrice(doctorJson.optString("consultPrice"));
							// A missing flag reads as false.
							bean.setImgTextConsultFlag(doctorJson.optBoolean("consultFlag"));
							bean.setPhoneConsultPrice(doctorJson.optString("phonePrice"));
							bean.setPhoneConsultFlag(doctorJson.optBoolean("phoneFlag"));
							bean.setAppointmentDays(doctorJson.optString("appointmentDays"));
							bean.setAlternativeDate(doctorJson.optString("alternativeDate"));
							bean.setOrderPlusPrice(doctorJson.optString("plusPrice"));
							bean.setOrderPlusFlag(doctorJson.optBoolean("plusFlag"));
							bean.setPlusDays(doctorJson.optString("plusDays"));
							doctorList.add(bean);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Nulling the bean also drops any doctors already parsed, so callers get all of them
			// or nothing.
			departmentBean = null;
			EconLog.logError(tag, e.toString() + e.getMessage());
		}
		
	
		return departmentBean;
	}

	@Override
	public void handleIntent(Intent intent) {

	}
}
