/*
 * Reads a JSON object text into a base result bean holding its success and content strings, and is
 * the parent that the other response parsers extend, sharing its log tag, no-op intent hook and
 * empty-list helper.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParser implements ResponseParser {

	/**
	 * Holds the concrete subclass's simple name, so each parser's log lines carry its own class.
	 */
	protected String tag = getClass().getSimpleName();

	@Override
	public BaseBean parse(String content) {
		BaseBean obj = null;
		try {
			JSONObject json = new JSONObject(content);
			obj = new BaseBean();
			if (json != null) {
				obj.setSuccess(json.getString("success"));
				obj.setContent(json.getString("content"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			EconLog.logError(tag, e.getMessage());
			// A missing key or malformed text makes the whole result null instead of a half-filled
			// bean.
			obj = null;
		}
		return obj;
	}

	@Override
	public void handleIntent(Intent intent) {

	}

	/**
	 * Null and an empty list both count as empty.
	 */
	protected boolean isEmpty(List<?> list) {
		return list == null || list.size() <= 0;
	}

}
