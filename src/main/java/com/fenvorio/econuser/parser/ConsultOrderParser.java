/*
 * Reads a JSON object holding a consult order id and a consult id into a ConsultBean, and returns
 * null when the text is not an object or either key is absent.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析咨询订单结果
 * 
 *
 */
public class ConsultOrderParser extends BaseParser {

	/**
	 * Simple class name, e.g. "ConsultOrderParser", used as the log tag on failure.
	 */
	protected String tag4 = this.getClass().getSimpleName();
	@Override
	public BaseBean parse(String str) {
		ConsultBean bean = new ConsultBean();
		try {
		
			JSONObject json = new JSONObject(str);
			
			if (json != null) {
				bean.setConsultOrderId(json.getString("consultOrderId"));
				bean.setMasterConsultId(json.getString("consultId"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
			EconLog.logError(tag4, e.getMessage());
		}
		return bean;
	}

	@Override
	public void handleIntent(Intent intent) {

	}
}
