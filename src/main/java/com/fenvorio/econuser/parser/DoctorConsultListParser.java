/*
 * Parses a JSON array of consultation records into a DoctorConsultListResultBean holding one
 * DoctorConsultBean per record.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DoctorConsultBean;
import com.fenvorio.econuser.bean.DoctorConsultListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取会诊列表
 *
 */
public class DoctorConsultListParser extends BaseParser {

	/**
	 * Simple class name used as the log tag when parsing fails.
	 */
	protected String tag3 = this.getClass().getSimpleName();
	@Override
	public BaseBean parse(String str) {
		
		DoctorConsultListResultBean resultBean = new DoctorConsultListResultBean();
		List<DoctorConsultBean> consultList = new ArrayList<DoctorConsultBean>();
		// Set before parsing so the result is never null; on failure it keeps the records already
		// added.
		resultBean.setConsultList(consultList);
		
		
		try {
			JSONArray jsonArray = new JSONArray(str);
			
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json = jsonArray.getJSONObject(i);
					DoctorConsultBean tem = new DoctorConsultBean();
					// These six keys are read with getString and must be present; a missing one
					// throws and stops the loop at that record.
					tem.setCreateTime(json.getString("createTime"));
					tem.setDescriptorInfo(json.getString("descriptorInfo"));
					tem.setMasterConsultId(json.getString("masterConsultId"));
					tem.setNickName(json.getString("nickName"));
					tem.setPatientId(json.getString("patientId"));
					tem.setPatientName(json.getString("patientName"));
					// "consultResult" is optional and becomes an empty evaluation when absent.
					tem.setEvaluation(
							json.optString("consultResult")
							);
					consultList.add(tem);
				}
			}
		} catch (JSONException e) {
			EconLog.logError(tag3, e.toString());
		}
		
		return resultBean;
	}

	@Override
	public void handleIntent(Intent intent) {

	}

}
