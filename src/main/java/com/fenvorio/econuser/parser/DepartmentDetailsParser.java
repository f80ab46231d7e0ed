/*
 * Reads a single department's details from a JSON object into a DepartmentDetailsBean, copying
 * each field by key.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentDetailsBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentDetailsParser extends BaseParser {

	@Override
	public void handleIntent(Intent arg0) {

	}

	/**
	 * 根据请求出来的结果解析json字符串
	 * 
	 * @param arg0
	 *            json字符串
	 * @return DepartmentDetailsBean
	 */
	@Override
	public BaseBean parse(String arg0) {
		DepartmentDetailsBean departmentDetailsBean = null;
		try {
			// If the text is not a JSON object this throws before the bean is created, so parse
			// returns null.
			JSONObject jsonObject = new JSONObject(arg0);
			departmentDetailsBean = new DepartmentDetailsBean();
			if (jsonObject != null) {
				// Every key is required; the first missing one throws and the partly filled bean
				// is still returned. For example, with no hid, only id, name, cost and hospital
				// name are set.
				departmentDetailsBean.setId(jsonObject.getString("id"));
				departmentDetailsBean.setDeptName(jsonObject
						.getString("dept_name"));
				departmentDetailsBean.setConsultCost(jsonObject
						.getString("consult_cost"));
				departmentDetailsBean.setHosptailName(jsonObject
						.getString("hospital_name"));
				departmentDetailsBean.setHosptailId(jsonObject.getString("hid"));
				departmentDetailsBean.setHosptailAddress(jsonObject
						.getString("hospitalAddress"));
				departmentDetailsBean.setDeptInfo(jsonObject
						.getString("deptIntro"));
				departmentDetailsBean.setPicUrl(jsonObject
						.getString("pic_url"));
			}
		} catch (JSONException e) {
			EconLog.logError(tag, e.getMessage());
		}
		return departmentDetailsBean;
	}

}
