/*
 * Reads the server's reply to a sent message into a SendMessageResultBean: the success field plus,
 * when present, the stored message's id, time, images and chat id.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SendMessageResultBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送文字或者语音消息后解析类，实现BaseParser
 */
public class SendMessageParser extends BaseParser {

	@Override
	public void handleIntent(Intent arg0) {

	}

	/**
	 * 解析发送消息后的返回json数据 返回SendMessageResultBean对象
	 * 
	 * @param jsonStr
	 *            json数据
	 * @return 解析后的对象 SendMessageResultBean
	 */
	@Override
	public BaseBean parse(String jsonStr) {
		SendMessageResultBean bean = new SendMessageResultBean();
		try {
			JSONObject json = new JSONObject(jsonStr);
			if (json != null) {
				// success is required; if it is missing, the exception leaves the bean empty, but
				// the bean is still returned.
				bean.setSuccess(json.getString("success"));
				// optJSONObject gives null when message is absent, so a reply with only success
				// still parses.
				JSONObject msgObject = json.optJSONObject("message");
				if (msgObject != null) {
					bean.setId(msgObject.getString("id"));
					bean.setCreateDate(msgObject.getString("consultTime"));
					bean.setBigImg(msgObject.getString("bigImage"));
					bean.setSmallImg(msgObject.getString("smallImage"));
					bean.setMasterConsultId(msgObject.getString("chatId"));
				}
			}
		} catch (JSONException e) {
			EconLog.logError(tag, e.toString());
		}
		return bean;
	}
}
