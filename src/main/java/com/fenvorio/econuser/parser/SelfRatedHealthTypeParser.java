/*
 * Parses a bare JSON array of types with fastjson into the type list of a SelfRatedHealthListBean.
 * An empty or null body gives the bean with an empty list. Any exception while parsing gives null.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 自评类型信息
 * 
 */
public class SelfRatedHealthTypeParser extends BaseParser {

	@Override
	public void handleIntent(Intent intent) {
		//无扩展信息
	}

	@Override
	public BaseBean parse(String responseBody) {
		SelfRatedHealthListBean typeList = new SelfRatedHealthListBean();
		List<EconTypeBean> typeBeans = new ArrayList<EconTypeBean>();
		typeList.setSelfratedHealthTypeBeans(typeBeans);
		
		try {
			if (!TextUtils.isEmpty(responseBody)) {
				String dataStr = responseBody;
				// If parseArray returns null, addAll throws and the catch below returns null.
				typeBeans.addAll(JSON.parseArray(dataStr, EconTypeBean.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			EconLog.logError(tag, e.getMessage());
			typeList = null;
		}
		return typeList;
	}

}
