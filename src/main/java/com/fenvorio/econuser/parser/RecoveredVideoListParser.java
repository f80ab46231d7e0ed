/*
 * Parses a paged video list. records, page and total come from the root object, and fastjson maps
 * the rows array to RecoveredVideoBean items. Every root field is read with opt methods, so
 * missing keys give zero or empty values instead of errors. Root text that is not a JSON object
 * gives null.
 */
package com.fenvorio.econuser.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.RecoveredVideoBean;
import com.fenvorio.econuser.bean.RecoveredVideoListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * RecoveredVideoListParser.java
 * 功能描述：康复视频列表解析
 */
public class RecoveredVideoListParser extends BaseParser {

	@Override
	public BaseBean parse(String responseBody) {
		RecoveredVideoListResultBean result = new RecoveredVideoListResultBean();
		List<RecoveredVideoBean> videoList = new ArrayList<RecoveredVideoBean>();
		result.setVideoList(videoList);
		
		try {
			JSONObject jsonRootObject = new JSONObject(responseBody);
			if (jsonRootObject != null) {
				// records is read as an int, while page and total stay strings.
				result.setRecords(jsonRootObject.optInt("records"));
				result.setPage(jsonRootObject.optString("page"));
				result.setTotal(jsonRootObject.optString("total"));
				// optString returns the rows array as JSON text, which fastjson then parses in one
				// call.
				String dataStr = jsonRootObject.optString("rows");
				if (!TextUtils.isEmpty(dataStr)) {
					List<RecoveredVideoBean> rows = JSON.parseArray(dataStr, RecoveredVideoBean.class);
					// A null result from fastjson is skipped, so the list stays empty.
					if (rows != null) {
						videoList.addAll(rows);
					}
				}
			}
		} catch (JSONException e) {
			EconLog.logError(tag, e.getMessage());
			result = null;
		}
		return result;
	}

}
