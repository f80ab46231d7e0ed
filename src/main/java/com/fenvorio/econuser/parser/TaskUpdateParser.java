/*
 * Reads an update response: success and content strings from the root and, when map is present, a
 * TaskDetailsBean that fastjson parses from map.planUserMap. Every read uses opt methods, so
 * missing keys do not fail. The broad catch returns null for invalid JSON or fastjson errors.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TaskDetailsBean;
import com.fenvorio.econuser.bean.TaskUpdateBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONObject;

public class TaskUpdateParser extends BaseParser {

	@Override
	public BaseBean parse(String responseBody) {
		TaskUpdateBean result = new TaskUpdateBean();
		try {
			JSONObject jsonRootObject = new JSONObject(responseBody);
			if (jsonRootObject != null) {
				result.setContent(jsonRootObject.optString("content"));
				result.setSuccess(jsonRootObject.optString("success"));
				
				// optJSONObject gives null when map is missing or not an object, so the task
				// details stay unset.
				JSONObject mapObj = jsonRootObject.optJSONObject("map");
				if (mapObj != null) {
					result.setTaskDetailsBean(JSON.parseObject(mapObj.optString("planUserMap"), TaskDetailsBean.class));
				}
			}
		} catch (Exception e) {
			EconLog.logError(tag,e.getMessage());
			result = null;
		}
		return result;
	}

}
