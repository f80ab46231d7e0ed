/*
 * Parses a paged record list. records, page and total are kept as strings from the root, and
 * fastjson maps the rows array to TTBPayRecordBean items. Missing root keys give empty strings.
 * Root text that is not a JSON object returns null. Only org.json errors are caught here, so
 * exceptions thrown by fastjson or by addAll reach the caller.
 */
package com.fenvorio.econuser.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TTBPayRecordBean;
import com.fenvorio.econuser.bean.TTBPayRecordListBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * TTBPayRecordParser.java
 * 功能描述：TTB消费记录解析类
 */
public class TTBPayRecordParser extends BaseParser {

	@Override
	public BaseBean parse(String responseBody) {
		TTBPayRecordListBean result = new TTBPayRecordListBean();
		List<TTBPayRecordBean> ttbList = new ArrayList<TTBPayRecordBean>();
		result.setTtbList(ttbList);
		
		try {
			JSONObject jsonRootObject = new JSONObject(responseBody);
			if (jsonRootObject != null) {
				// Unlike the video list parser, records stays a string.
				result.setRecords(jsonRootObject.optString("records"));
				result.setPage(jsonRootObject.optString("page"));
				result.setTotal(jsonRootObject.optString("total"));
				String dataStr = jsonRootObject.optString("rows");
				if (!TextUtils.isEmpty(dataStr)) {
					ttbList.addAll(JSON.parseArray(dataStr, TTBPayRecordBean.class));
				}
			}
		} catch (JSONException e) {
			EconLog.logError(tag,e.getMessage());
			result = null;
		}
		
		return result;
	}

}
