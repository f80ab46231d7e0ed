/*
 * Reads a JSON array of strings into a CityListResultBean, making one CityBean per element with
 * the element's text as the city name.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.CityBean;
import com.fenvorio.econuser.bean.CityListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CityListParser extends BaseParser{

	@Override
	public BaseBean parse(String str) {
		CityListResultBean resultBean = new CityListResultBean();
		List<CityBean> cityList = new ArrayList<CityBean>();
		// The list is attached before parsing, so the caller always gets one: empty for text that
		// is not an array, or holding the cities read before a failing element.
		resultBean.setCityList(cityList);
		try {
			JSONArray mJsonArray = new JSONArray(str);
			if (mJsonArray != null && mJsonArray.length() > 0) {
				for (int i = 0; i < mJsonArray.length(); i++) {
					CityBean cityBean = new CityBean();
					cityBean.setCityName(mJsonArray.getString(i));
					cityList.add(cityBean);
				}
			}
		} catch (JSONException e) {
			EconLog.logError(tag, e.toString());
		}
		return resultBean;
	}

	@Override
	public void handleIntent(Intent intent) {

	}
}
