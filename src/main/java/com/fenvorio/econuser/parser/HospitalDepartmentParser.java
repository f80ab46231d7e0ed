/*
 * Parses a JSON object with a "hospital" array, where each hospital carries a "deptlist" of
 * departments, into a DepartmentSelectResultBean of HospitalBeans, each holding its
 * DepartmentBeans. Every key is read with getString or getJSONArray, so each one is required.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DepartmentSelectResultBean;
import com.fenvorio.econuser.bean.HospitalBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HospitalDepartmentParser extends BaseParser {

	/**
	 * Log tag for parse failures.
	 */
	private static final String TAG = "DepartmentDoctorsLogic";
	@Override
	public BaseBean parse(String str) {

		DepartmentSelectResultBean resultBean = new DepartmentSelectResultBean();
		
		List<HospitalBean> hospitalList = new ArrayList<HospitalBean>();
		// Attached before parsing, so the result is never null: a missing "hospital" gives an
		// empty list.
		resultBean.setHospitalList(hospitalList);
		
		try {
			
			JSONObject json = new JSONObject(str);
			
			JSONArray hospitalsArray = json.getJSONArray("hospital"); //医院列表
			if (hospitalsArray != null && hospitalsArray.length() > 0) {
				for (int m = 0; m < hospitalsArray.length(); m++) {
					JSONObject hospitalObj = hospitalsArray.getJSONObject(m);
					if (hospitalObj != null) {
						
						HospitalBean hospitalBean = new HospitalBean();
						hospitalBean.setId(hospitalObj.getString("hospitalid"));
						// Ids are read as text, e.g. a numeric hospitalid 12 becomes "12".
						hospitalBean.setHospitalName(hospitalObj.getString("hospitalname"));
						
						//科室
						JSONArray deptsArray = hospitalObj.getJSONArray("deptlist");
						List<DepartmentBean> departmentList = new ArrayList<DepartmentBean>();
						// Each hospital gets its own department list, which stays empty when
						// "deptlist" is an empty array.
						hospitalBean.setDepartmentList(departmentList);
						if (deptsArray != null && deptsArray.length() > 0) {
							for (int n = 0; n < deptsArray.length(); n++) {
								JSONObject departmentObj = deptsArray
										.getJSONObject(n);
								DepartmentBean departmentBean = new DepartmentBean();

								departmentBean.setId(departmentObj
										.getString("deptid"));
								departmentBean.setTagId(departmentObj
										.getString("tagId"));
								departmentBean.setDepartmentName(departmentObj
										.getString("deptname"));
								departmentList.add(departmentBean);
							}
						}
						// The hospital is added only after all its departments parse, so a failure
						// inside one drops that hospital but keeps those before it.
						hospitalList.add(hospitalBean);
					}			
				}	
			}
		} catch (JSONException e) {
			e.printStackTrace();
			EconLog.logError(TAG, e.getMessage());
		} 
		return resultBean;
	}

	@Override
	public void handleIntent(Intent intent) {

	}
}
