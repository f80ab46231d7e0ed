/*
 * Builds a SelfRatedHealthListBean from a root object holding a date, an optional type list and a
 * required selfratedHealths array. fastjson turns the whole type list into EconTypeBean items,
 * while each health entry is copied field by field with getString. Any org.json error, including a
 * missing required key, discards the partial result and returns null.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.bean.SelfRatedHealthBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：自评健康档案（包含类型)
 */
public class SelfRatedHealthParser extends BaseParser {
	
	@Override
	public void handleIntent(Intent intent) {
		//无扩展信息
	}

	@Override
	public BaseBean parse(String responseBody) {
		SelfRatedHealthListBean beanList = new SelfRatedHealthListBean();
		List<SelfRatedHealthBean> selfRatedHealthBeans = new ArrayList<SelfRatedHealthBean>();
		beanList.setSelfRatedHealthBeans(selfRatedHealthBeans);
		
		try {
			JSONObject jsonRootObject = new JSONObject(responseBody);
			if (jsonRootObject != null) {
				// selfratedHealthDate is required; without it the method returns null.
				beanList.setSelfratedHealthDate(jsonRootObject.getString("selfratedHealthDate"));
				// Only the type list is optional; when it is absent, the bean's type list is not
				// set here.
				if (jsonRootObject.has("selfratedHealthType")) {
					beanList.setSelfratedHealthTypeBeans(JSON.parseArray(jsonRootObject.getString("selfratedHealthType"), EconTypeBean.class));
				}
				
				JSONArray jsonArray = jsonRootObject.getJSONArray("selfratedHealths");
				if (jsonArray == null || jsonArray.length() <= 0) {
					// An empty array still returns the bean, with the date and types filled and an
					// empty item list.
					return beanList;
				}

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonChildOb = jsonArray.getJSONObject(i);
					if (jsonChildOb == null) {
						continue;
					}
					
					SelfRatedHealthBean bean = new SelfRatedHealthBean();
					// Every entry must have all six keys; a single missing key makes the whole
					// result null, not only that entry.
					bean.setImageUrl(jsonChildOb.getString("picUrl"));
					bean.setId(jsonChildOb.getString("id"));
					bean.setTitle(jsonChildOb.getString("questionName"));
					bean.setContent(jsonChildOb.getString("quessionInstruction"));
					bean.setDateDtring(jsonChildOb.getString("cTime"));
					bean.setLinkUrl(jsonChildOb.getString("htmlUrl"));
					selfRatedHealthBeans.add(bean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			EconLog.logError(tag,e.getMessage());
			beanList = null;
		}
		
		return beanList;
	}

}
