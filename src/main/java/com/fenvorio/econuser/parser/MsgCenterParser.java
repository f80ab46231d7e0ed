/*
 * Parses a bare JSON array of notices into an IndexNoticeListBean, mapping each object to a
 * MsgCenterBean the same way the index notice list does, but without setting paging fields.
 */
package com.fenvorio.econuser.parser;

import android.text.TextUtils;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.IndexNoticeListBean;
import com.fenvorio.econuser.bean.MsgCenterBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能描述：
 * <p>
 * 消息中心
 * </p>
 */
public class MsgCenterParser extends BaseParser {

	@Override
	public BaseBean parse(String content) {

		IndexNoticeListBean bean = new IndexNoticeListBean();
		List<MsgCenterBean> msgList = new ArrayList<MsgCenterBean>();
		bean.setMsgCenterList(msgList);

		try {
			// Null or empty content skips parsing and returns the bean with an empty list rather
			// than null.
			if (!TextUtils.isEmpty(content)) {
				JSONArray jsonArray = new JSONArray(content);
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jo = jsonArray.getJSONObject(i);
						if (jo != null) {
							MsgCenterBean msgBean = new MsgCenterBean();
							msgBean.setId(jo.optString("id"));
							msgBean.setContent(jo.optString("title"));
							msgBean.setCreateDate(jo.optString("day"));
							msgBean.setPatientreadEnable(jo.optBoolean("isRead"));
							msgList.add(msgBean);
						}
					}
				}
			}
		} catch (JSONException e) {
			// Content that is not a JSON array, or an element that is not an object, returns null.
			EconLog.logError(tag, e.getMessage());
			return null;
		}

		return bean;
	}

}
