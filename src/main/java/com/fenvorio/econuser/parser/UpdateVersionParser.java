/*
 * Reads a version check response into an UpdateVersionBean with a success flag, an address and
 * content text. Each is read with an opt method, so a missing key gives false or an empty string.
 * Only text that is not a JSON object reaches the catch, and the result is then null.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.UpdateVersionBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查更新解析
 * 
 */
public class UpdateVersionParser extends BaseParser {

	@Override
	public void handleIntent(Intent intent) {
		// 无扩展信息
	}

	@Override
	public BaseBean parse(String responseBody) {
		UpdateVersionBean updateVersionBean = null;
		try {
			JSONObject jsonRootObject = new JSONObject(responseBody);
			// The bean is created after the root parse, so any valid object returns a bean, even
			// one with none of the three keys.
			updateVersionBean = new UpdateVersionBean();
			if (jsonRootObject != null) {
				updateVersionBean.setSuccessFlag(jsonRootObject
						.optBoolean("successFlag"));
				updateVersionBean.setAddress(jsonRootObject
						.optString("address"));
				updateVersionBean.setContent(jsonRootObject
						.optString("content"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			EconLog.logError(tag,e.getMessage());
			updateVersionBean = null;
		}
		
		return updateVersionBean;
	}

}
