/*
 * Turns a paged conversation response into a list of EconConversationBean messages held by an
 * EconConversationMsgListResultBean. Each element of the rows array becomes one message whose type
 * string picks the extra payload: plain for 1 and 2, a questionnaire parsed from the json field
 * for 3, and a teaching item for 4. Any other type is logged and dropped.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationBean;
import com.fenvorio.econuser.bean.EconConversationMsgListResultBean;
import com.fenvorio.econuser.bean.MyQuestionnireBean;
import com.fenvorio.econuser.bean.PatientTeachingBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话信息解析类实现BaseParser
 */
public class ConversationMsgListParser extends BaseParser {

	@Override
	public void handleIntent(Intent arg0) {

	}

	/**
	 * 解析json字符串，返回EconConversationMsgListResultBean对象。
	 * 
	 * @param jsonStr
	 *            json数据
	 * @return 对象 EconConversationMsgListResultBean
	 */
	@Override
	public BaseBean parse(String jsonStr) {
		// The result and its empty list are created up front, so callers always get a non-null
		// bean, empty when rows is missing or the input fails to parse.
		EconConversationMsgListResultBean econConversationMsgListResultBean = new EconConversationMsgListResultBean();
		List<EconConversationBean> econConversationMsgList = new ArrayList<EconConversationBean>();
		econConversationMsgListResultBean
				.setConversationMsgList(econConversationMsgList);
		try {
			JSONObject json = new JSONObject(jsonStr);
			JSONArray jsonArray = null;
			if (json != null) {
				// optJSONArray yields null when rows is absent or not an array, which skips the
				// loop.
				jsonArray = json.optJSONArray("rows");
			}
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					EconConversationBean econConversationBean = new EconConversationBean();
					econConversationBean.setId(object.getString("id"));
					econConversationBean
							.setBigImage(object.getString("bigImage"));
					econConversationBean.setSmallImage(object
							.getString("smallImage"));
					econConversationBean.setConsultTime(object
							.getString("consultTime"));
					String content = object.getString("content");
					econConversationBean.setMsgText(content);
					econConversationBean.setMasterConsultId(object
							.getString("chatId"));
					String msgType = object.getString("type");
					int type = 0;
					if ("2".equals(msgType)) {
						type = 2;
					} else if ("1".equals(msgType)) {
						type = 1;
					} else if ("3".equals(msgType)) {
						type = 3;
						MyQuestionnireBean myQuestionnireBean = JSON
								.parseObject(object.optString("json"),
										MyQuestionnireBean.class);
						econConversationBean
								.setMyQuestionnireBean(myQuestionnireBean);
					} else if("4".equals(msgType)) {
						// For type 4 the json field holds a URL rather than an object, and the
						// message text doubles as the teaching content.
						String url = object.optString("json");
						type = 4;
						PatientTeachingBean patientTeachingBean = new PatientTeachingBean();
						patientTeachingBean.setContent(content);
						patientTeachingBean.setUrl(url);
						econConversationBean.setPatientTeachingBean(patientTeachingBean);
					} else {
						EconLog.logError(tag, "暂不支持的消息类型：" + msgType);
						// continue skips the sender fields and the add, so unsupported messages
						// never reach the list.
						continue;
					}
					econConversationBean.setMsgType(type);
					econConversationBean.setMsgSenderImg(object
							.getString("fromImage"));
					econConversationBean.setMsgSenderName(object
							.getString("fromName"));
					econConversationBean.setPatientId(object
							.getString("fromId"));
					// The sender flag is true only when client is the string 2.
					econConversationBean.setSender("2".equals(object
							.getString("client")));
					econConversationMsgList.add(econConversationBean);
				}
			}

		} catch (JSONException e) {
			// A missing required key ends the whole loop here; messages parsed before it stay in
			// the list.
			EconLog.logError(tag, e.getMessage());
		}
		return econConversationMsgListResultBean;
	}
}
