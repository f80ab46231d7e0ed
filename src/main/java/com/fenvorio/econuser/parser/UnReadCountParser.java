/*
 * Reads the total, chatNum and quession counts from a response object into a
 * MyServiceUnReadMsgBean as integers.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyServiceUnReadMsgBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能描述：
 * <p>获取未读消息数量</p>
 */
public class UnReadCountParser extends BaseParser {
	public UnReadCountParser() {
	}

	@Override
	public void handleIntent(Intent intent) {
		
	}

	@Override
	public BaseBean parse(String content) {
		MyServiceUnReadMsgBean bean = null;
		try {
			JSONObject object = new JSONObject(content);
			// The bean is created only after the JSON parses, so malformed content returns null,
			// while a missing key returns a bean holding only the counts set before it.
			bean = new MyServiceUnReadMsgBean();
			if (object != null) {
				bean.setTotal(Integer.valueOf(object.getString("total")));
				bean.setImgTextConsultUnReadSize(Integer.valueOf(object.getString("chatNum")));
				bean.setQuessionUnReadSize(Integer.valueOf(object.getString("quession")));
			}
		} catch (JSONException e) {
			EconLog.logError(tag, e.getMessage());
		}
		
		return bean;
	}

}
