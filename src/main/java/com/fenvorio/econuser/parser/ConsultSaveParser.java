/*
 * Turns a JSON response into a ConsultBean: top-level content and success strings, then id,
 * department, doctor, hospital, patient, price, optional masterConsultId and status from
 * map.consultOrder. Parsing stops at the first missing key or malformed JSON; the error is printed
 * and logged under logTag, and the partly filled bean is still returned.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * ConsultSaveParser.java功能描述：创建咨询单
 */
public class ConsultSaveParser extends BaseParser {

	/**
	 * The tag comes from the runtime class name, so subclasses log under their own name.
	 */
	protected String logTag = getClass().getSimpleName();

	/**
	 * Empty body: this parser does nothing with intents.
	 */
	@Override
	public void handleIntent(Intent intent) {

	}

	/**
	 * This parser never returns null. On a JSON error the bean keeps every field set before the
	 * failing key.
	 */
	@Override
	public BaseBean parse(String responseBody) {
		ConsultBean consultOrderBean = new ConsultBean();

		try {
			// Malformed text throws JSONException here, so the returned bean then has no fields
			// set.
			JSONObject jsonRootObject = new JSONObject(responseBody);
			if (jsonRootObject != null) {
				consultOrderBean.setContent(jsonRootObject
						.getString("content"));
				// getString turns non-string JSON values into text, so a boolean true is stored as
				// the string "true".
				consultOrderBean.setSuccess(jsonRootObject
						.getString("success"));
				// A missing "map" or "consultOrder" ends parsing in the catch, which leaves
				// content and success set.
				JSONObject jsonMap = jsonRootObject
						.getJSONObject("map");
				if (jsonMap != null) {
					JSONObject consultOrderObject = jsonMap.getJSONObject("consultOrder");
					if (consultOrderObject != null) {
						// Each getString throws on a missing key, so this order decides what is
						// filled; for example, if price is absent, id through patientName are set
						// while masterConsultId and status are not.
						consultOrderBean.setId(consultOrderObject
								.getString("id"));
						consultOrderBean.setDeptId(consultOrderObject
								.getString("deptId"));
						consultOrderBean.setDeptName(consultOrderObject
								.getString("deptName"));
						consultOrderBean.setDoctorId(consultOrderObject
								.getString("doctorId"));
						consultOrderBean.setDoctorName(consultOrderObject
								.getString("doctorName"));
						consultOrderBean.setHospitalId(consultOrderObject
								.getString("hospitalId"));
						consultOrderBean.setHospitalName(consultOrderObject
								.getString("hospitalName"));
						consultOrderBean.setPatientId(consultOrderObject
								.getString("patientId"));
						consultOrderBean.setPatientName(consultOrderObject
								.getString("patientName"));
						consultOrderBean.setPrice(consultOrderObject
								.getString("price"));
						
						// masterConsultId is the only optional order field.
						if (consultOrderObject.has("masterConsultId")) {
							consultOrderBean.setMasterConsultId(consultOrderObject.getString("masterConsultId"));
						}
						
						// Status is read last, so a missing earlier field leaves it unset.
						consultOrderBean.setStatus(consultOrderObject
								.getString("status"));
					}
				}
			}
		} catch (JSONException e) {
			// The stack trace and the message are both written, then control falls through to
			// return the bean.
			e.printStackTrace();
			EconLog.logError(logTag, e.getMessage());
		}
		return consultOrderBean;
	}

}
