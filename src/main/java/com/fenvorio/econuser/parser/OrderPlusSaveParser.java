/*
 * Turns the JSON reply to a plus-order save into an OrderPlusBean. It reads content and success at
 * the root, then twelve fields of map.plusOrder, then an optional firstIntegral object wrapped in
 * a GetTTBBean. Fields are copied one at a time into a bean made before parsing starts. The caller
 * therefore always gets that bean back, filled as far as parsing got.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.OrderPlusBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * OrderPlusSaveParser.java
 * 功能描述：订单Plus创建结果解析类
 */
public class OrderPlusSaveParser extends BaseParser {

	/**
	 * The tag comes from the runtime class name, so subclasses log under their own name.
	 */
	protected String logTag = getClass().getSimpleName();
	
	@Override
	public void handleIntent(Intent intent) {

	}

	/**
	 * This parser never returns null. On a JSON error the bean keeps every field set before the
	 * failing key.
	 */
	@Override
	public BaseBean parse(String responseBody) {
		// Created outside the try so that the catch can fall through to returning it.
		OrderPlusBean orderPlusBean = new OrderPlusBean();
		
		try {
			// An empty or non-JSON body throws JSONException right here, so the returned bean then
			// has no field set.
			JSONObject jsonRootObject = new JSONObject(responseBody);
			if (jsonRootObject != null) {
				orderPlusBean.setContent(jsonRootObject.getString("content"));
				orderPlusBean.setSuccess(jsonRootObject.getString("success"));
				// A missing "map" or "plusOrder" ends parsing in the catch, which leaves content
				// and success set.
				JSONObject jsonMap = jsonRootObject.getJSONObject("map");
				if (jsonMap != null) {
					JSONObject plusOrderObject = jsonMap.getJSONObject("plusOrder");
					if (plusOrderObject != null) {
						// getString coerces numbers to text, so a numeric id such as 42 is stored
						// as "42". If "deptName" is absent, only id and deptId end up set.
						orderPlusBean.setId(plusOrderObject.getString("id"));
						orderPlusBean.setDeptId(plusOrderObject.getString("deptId"));
						orderPlusBean.setDeptName(plusOrderObject.getString("deptName"));
						orderPlusBean.setDoctorId(plusOrderObject.getString("doctorId"));
						orderPlusBean.setDoctorName(plusOrderObject.getString("doctorName"));
						orderPlusBean.setHospitalId(plusOrderObject.getString("hospitalId"));
						orderPlusBean.setHospitalName(plusOrderObject.getString("hospitalName"));
						orderPlusBean.setPatientId(plusOrderObject.getString("patientId"));
						orderPlusBean.setPatientName(plusOrderObject.getString("patientName"));
						orderPlusBean.setPlusTime(plusOrderObject.getString("plusTime"));
						orderPlusBean.setPrice(plusOrderObject.getString("price"));
						orderPlusBean.setStatus(plusOrderObject.getString("status"));
						
						// Without firstIntegral the TTB bean stays unset; its two inner fields
						// default to "".
						JSONObject jsonTtb = plusOrderObject.optJSONObject("firstIntegral");
						if (jsonTtb != null){
							GetTTBBean getTTBBean = new GetTTBBean();
							getTTBBean.setConsumeNum(jsonTtb.optString("consumeNum"));
							getTTBBean.setIntegralSum(jsonTtb.optString("integralSum"));
							orderPlusBean.setTtbBean(getTTBBean);
						}
						
						
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			EconLog.logError(logTag, e.getMessage());
		}
		
		return orderPlusBean;
	}

}
