/*
 * Maps a JSON array of questionnaires onto MyQuestionnireBean objects with fastjson and wraps them
 * in a MyQuestionnireListBean.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyQuestionnireBean;
import com.fenvorio.econuser.bean.MyQuestionnireListBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyQuestionnaireParser extends BaseParser {
	public MyQuestionnaireParser() {
	}

	@Override
	public void handleIntent(Intent intent) {
		
	}

	/* (non-Javadoc)
	 * @see com.fenvorio.econuser.parser.ResponseParser#parse(java.lang.String)
	 */
	@Override
	public BaseBean parse(String content) {
		MyQuestionnireListBean bean = new MyQuestionnireListBean();
		try {
			// org.json parses the text first, so input that is not an array is caught below;
			// fastjson's parseArray then binds the re-serialized array to the bean class.
			JSONArray array = new JSONArray(content);
			List<MyQuestionnireBean> beanList = JSON.parseArray(array.toString(), MyQuestionnireBean.class);
			if (beanList != null) {
				bean.setMyQuestionnireBeans(beanList);
			}
		} catch (JSONException e) {
			// After this error the bean is still returned, with its list left unset, not null.
			e.printStackTrace();
		}
		
		return bean;
	}

}
