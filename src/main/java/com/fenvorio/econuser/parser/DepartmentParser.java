/*
 * Parses one department response into a DepartmentBean carrying its scalar fields, its doctors and
 * its disease settings. Scalar fields are copied only when present, and the doctors and
 * diseaseSettings arrays each fill a list attached to the bean. Any parse error yields null rather
 * than a partial bean.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DiseaseBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 科室信息解析类实现BaseParser
 */
public class DepartmentParser extends BaseParser {

	/**
	 * Log tag used by parse when reporting a JSONException.
	 */
	private static final String TAG = "DepartmentLogic";

	@Override
	public void handleIntent(Intent intent) {

	}

	/**
	 * 解析返回的Json数据，返回DepartmentBean对象
	 * 
	 * @param jsonStr
	 *            json数据
	 */
	@Override
	public BaseBean parse(String jsonStr) {
		DepartmentBean departmentBean = new DepartmentBean();
		try {
			// 部门
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject != null) {
				// Each scalar key is checked with has, so an absent key leaves that field unset
				// instead of throwing.
				if (jsonObject.has("id")) {
					departmentBean.setId(jsonObject.getString("id"));
				}
				if (jsonObject.has("hospital_name")) {
					departmentBean.setHospitalName(jsonObject
							.getString("hospital_name"));
				}
				if (jsonObject.has("hid")) {
					departmentBean.setHid(jsonObject.getString("hid"));
				}
				if (jsonObject.has("consult_cost")) {
					departmentBean.setConsultCost(jsonObject
							.getString("consult_cost"));
				}
				if (jsonObject.has("dept_name")) {
					departmentBean.setDepartmentName(jsonObject
							.getString("dept_name"));
				}
				if (jsonObject.has("pic_url")) {
					departmentBean.setPicUrl(jsonObject.getString("pic_url"));
				}

				// Both lists are created and attached whenever the input is an object, so a
				// response without doctors or diseaseSettings still gives empty lists, not null.
				List<DoctorBean> doctorList = new ArrayList<DoctorBean>();
				List<DiseaseBean> diseaseBeans = new ArrayList<DiseaseBean>();
				departmentBean.setDoctorList(doctorList);
				departmentBean.setDiseaseBeans(diseaseBeans);

				if (jsonObject.has("doctors")) {
					JSONArray array = jsonObject.getJSONArray("doctors");
					// 科室的医生
					if (array != null && array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject2 = array.getJSONObject(i);
							if (jsonObject2 != null) {
								DoctorBean doctorBean = new DoctorBean();
								// Inside an array element every key is required; one missing field
								// throws and, through the catch below, makes parse return null.
								doctorBean.setId(jsonObject2
										.getString("doctorId"));
								doctorBean.setDoctorName(jsonObject2
										.getString("familyname"));
								doctorBean.setDisease(jsonObject2
										.getString("docEntityName"));
								doctorBean.setDepartmentName(jsonObject2
										.getString("deptName"));
								doctorBean.setDoctorImageUrl(jsonObject2
										.getString("localPic"));
								doctorBean.setHospitalName(jsonObject2
										.getString("hospitalName"));
								doctorBean.setDoctorTitle(jsonObject2
										.getString("professionalRanksName"));
								// Flags follow Boolean.parseBoolean: only the text true, ignoring
								// letter case, gives true.
								doctorBean.setImgTextConsultFlag(Boolean
										.parseBoolean(jsonObject2
												.getString("consultFlag")));
								doctorBean
										.setPhoneConsultFlag(Boolean
												.parseBoolean(jsonObject2
														.getString("phoneFlag")));
								doctorBean
										.setOrderPlusFlag(Boolean
												.parseBoolean(jsonObject2
														.getString("plusFlag")));
								doctorList.add(doctorBean);
							}
						}
					}
				}

				if (jsonObject.has("diseaseSettings")) {
					JSONArray diseaseList = jsonObject
							.getJSONArray("diseaseSettings");
					if (diseaseList != null && diseaseList.length() > 0) {
						for (int i = 0; i < diseaseList.length(); i++) {
							JSONObject diseaseObjects = diseaseList
									.getJSONObject(i);
							if (diseaseObjects != null) {
								DiseaseBean diseaseBean = new DiseaseBean();
								diseaseBean.setDiseaseId(diseaseObjects
										.getString("id"));
								diseaseBean.setDiseaseName(diseaseObjects
										.getString("diseaseName"));
								diseaseBean.setDiseaseType(diseaseObjects
										.getString("diseaseType"));
								// getBoolean accepts a JSON boolean or the strings true and false;
								// any other value throws.
								diseaseBean
										.setView(diseaseObjects
												.getBoolean("isView"));
								diseaseBean
										.setLocalUrl(diseaseObjects.getString("localUrl"));
								diseaseBeans.add(diseaseBean);
							}
						}
					}
				}
			}
			// The bean is returned from inside the try, so the null in the catch is the only other
			// outcome.
			return departmentBean;
		} catch (JSONException e) {
			e.printStackTrace();
			EconLog.logError(TAG, e.getMessage());
			// Returning null discards any fields and list entries already parsed, so callers get
			// either the whole department or nothing.
			return null;
		}
	}
}
