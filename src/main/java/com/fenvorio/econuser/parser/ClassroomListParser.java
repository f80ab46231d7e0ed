/*
 * Turns a JSON array of classroom entries into a ClassroomListResultBean, building one
 * ClassroomBean per element and collecting them in a list that is attached to the result before
 * the loop fills it.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ClassroomBean;
import com.fenvorio.econuser.bean.ClassroomListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 健康课堂列表数据解析类，实现BaseParser
 */
public class ClassroomListParser extends BaseParser {

	@Override
	public void handleIntent(Intent arg0) {

	}

	@Override
	public BaseBean parse(String arg0) {
		ClassroomListResultBean classroomListResultBean = null;
		try {

			// Input that is not a JSON array throws here, before the result bean exists, so parse
			// returns null.
			JSONArray jsonArray = new JSONArray(arg0);
			classroomListResultBean = new ClassroomListResultBean();
			List<ClassroomBean> classroomList = new ArrayList<ClassroomBean>();
			// The list is attached before it is filled, so if a later element lacks a key and
			// throws, the result still holds the entries parsed before it.
			classroomListResultBean.setClassroomList(classroomList);
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					ClassroomBean classroomBean = new ClassroomBean();
					classroomBean.setId(object.getString("id"));
					classroomBean.setDate(object.getString("createDate"));
					classroomBean.setImgUrl(object.getString("listurl"));
					classroomBean.setName(object.getString("author"));
					classroomBean.setSingleUrl(object.getString("singleUrl"));
					classroomBean.setTitle(object.getString("title"));
					classroomList.add(classroomBean);
				}
			}
		} catch (JSONException e) {
			EconLog.logError(tag, e.getMessage());
		}
		return classroomListResultBean;
	}

}
