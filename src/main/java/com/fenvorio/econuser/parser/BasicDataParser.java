/*
 * Turns a response holding a "describies" array into a BasicDataBean with three description texts,
 * each chosen by its entry's code. On malformed JSON the error is logged, but the bean is still
 * returned with whatever texts were filled before the failure.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.BasicDataBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础数据获取，包括：图文咨询说明，电话咨询说明，订单Plus说明
 * 
 */
public class BasicDataParser extends BaseParser {

	@Override
	public void handleIntent(Intent intent) {
		//无扩展内容
	}

	@Override
	public BaseBean parse(String responseBody) {
		BasicDataBean basicData = new BasicDataBean();
		
		try {
			JSONObject jsonRootObject = new JSONObject(responseBody);
			if (jsonRootObject != null) {
				// getJSONArray throws when the key is absent, so a missing array ends in the catch
				// block, not in the empty check below.
				JSONArray jsonArray = jsonRootObject.getJSONArray("describies");
				if (jsonArray == null || jsonArray.length() <= 0) {
					return basicData;
				}

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonChildOb = jsonArray.getJSONObject(i);
					if (jsonChildOb == null) {
						continue;
					}
					
					// A missing code or intro throws, which ends the whole loop; later entries are
					// not read.
					String code = jsonChildOb.getString("code");
					String intro = jsonChildOb.getString("intro");
					// Entries with any other code are ignored. A repeated code overwrites the
					// earlier text, so the last entry wins.
					if ("doctorcpe".equals(code)) {
						basicData.setImgTextConsultDesc(intro);
					} else if ("doctorpce".equals(code)) {
						basicData.setPhoneConsultDesc(intro);
					} else if ("doctorps".equals(code)) {
						basicData.setOrderPlusDesc(intro);
					}
				}
			}
		} catch (JSONException e) {
			EconLog.logError(tag,e.toString());
		}
		return basicData;
	}

}
