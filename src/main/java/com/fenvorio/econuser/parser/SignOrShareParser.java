/*
 * Reads a response holding success and content strings, plus a GetTTBBean that fastjson parses
 * from map.firstIntegral. Missing keys give empty strings. Any exception, including one thrown by
 * fastjson, returns null.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.SignOrShareBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONObject;

/**
 * 签到或分享结果解析
 * 
 */
public class SignOrShareParser extends BaseParser {

	@Override
	public BaseBean parse(String responseBody) {
		SignOrShareBean result = new SignOrShareBean();
		
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			if (jsonObject != null) {
				JSONObject map = jsonObject.optJSONObject("map");
				result.setContent(jsonObject.optString("content"));
				result.setSuccess(jsonObject.optString("success"));
				// A missing or non-object map leaves the reward bean unset.
				if (map != null) {
					result.setTtbBean(JSON.parseObject(map.optString("firstIntegral"), GetTTBBean.class));
				}
			}
		} catch (Exception e) {
			EconLog.logError(tag,e.getMessage());
			result = null;
		}
		
		return result;
	}

}
