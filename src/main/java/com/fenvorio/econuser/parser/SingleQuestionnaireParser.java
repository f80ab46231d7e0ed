/*
 * Deserializes the whole response body into a MyQuestionnireBean with one fastjson call;
 * handleIntent is an empty override.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyQuestionnireBean;

/**
 * 
 * SingleQuestionnaireParser.java
 * 功能描述：获取我要测题目
 */
public class SingleQuestionnaireParser extends BaseParser {

	@Override
	public void handleIntent(Intent intent) {
		
	}

	/**
	 * There is no try/catch here, so a malformed body throws to the caller instead of returning
	 * null.
	 */
	@Override
	public BaseBean parse(String responseBody) {
		// fastjson fills the bean's properties by matching JSON keys and skips keys that have no
		// matching property.
		MyQuestionnireBean myQuestionnireBean = JSON.parseObject(responseBody,
				MyQuestionnireBean.class);
		return myQuestionnireBean;
	}

}
