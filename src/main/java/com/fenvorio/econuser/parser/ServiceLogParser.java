/*
 * Turns a bare JSON array of service log entries into a ServiceLogListBean, copying the date, type
 * and detail text of each. On a parse error, such as an entry missing one of the three keys, it
 * prints the stack trace and returns null, not a partial list. It logs nothing through EconLog.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ServiceLogBean;
import com.fenvorio.econuser.bean.ServiceLogListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务日志
 * 
 */
public class ServiceLogParser extends BaseParser {

	@Override
	public void handleIntent(Intent intent) {

	}

	@Override
	public BaseBean parse(String responseBody) {
		ServiceLogListBean beanList = new ServiceLogListBean();
		List<ServiceLogBean> logBeans = new ArrayList<ServiceLogBean>();
		beanList.setLogList(logBeans);
		
		try {
			JSONArray array = new JSONArray(responseBody);
			// An empty array gives a bean with an empty list, not null.
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject logObject = array.getJSONObject(i);
					ServiceLogBean log = new ServiceLogBean();
					// The server's createDate becomes the service date.
					log.setServiceDate(logObject.getString("createDate"));
					log.setType(logObject.getString("type"));
					log.setDesc(logObject.getString("detailInfo"));
					logBeans.add(log);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			beanList = null;
		}
		
		return beanList;
	}

}
