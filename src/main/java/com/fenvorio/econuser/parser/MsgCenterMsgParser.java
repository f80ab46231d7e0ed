/*
 * Parses a paged message response into a MsgCenterMsgListBean. records, page and total are copied
 * as strings, and each object in rows becomes a MsgCenterMsgBean with read flag, title, body,
 * link, family name, hospital and creation date.
 */
package com.fenvorio.econuser.parser;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MsgCenterMsgBean;
import com.fenvorio.econuser.bean.MsgCenterMsgListBean;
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
 * 解析消息列表
 * </p>
 */
public class MsgCenterMsgParser extends BaseParser {

	@Override
	public BaseBean parse(String content) {

		MsgCenterMsgListBean bean = new MsgCenterMsgListBean();
		List<MsgCenterMsgBean> msgList = new ArrayList<MsgCenterMsgBean>();
		bean.setMsgList(msgList);

		try {
			JSONObject jsonArray = new JSONObject(content);
			if (jsonArray != null) {
				bean.setRecords(jsonArray.optString("records"));
				bean.setPage(jsonArray.optString("page"));
				bean.setTotal(jsonArray.optString("total"));
				// A missing or non-array rows leaves the list empty instead of failing.
				JSONArray rows = jsonArray.optJSONArray("rows");
				if (rows != null && rows.length() > 0) {
					for (int i = 0; i < rows.length(); i++) {
						JSONObject jo = rows.getJSONObject(i);
						if (jo != null) {
							MsgCenterMsgBean msgBean = new MsgCenterMsgBean();
							msgBean.setId(jo.optString("id"));
							// isRead falls back to false when absent.
							msgBean.setIsRead(jo.optBoolean("isRead"));
							msgBean.setNewsTitile(jo.optString("newsTitle"));
							msgBean.setNewsContent(jo.optString("newsContent"));
							msgBean.setMessageUrl(jo.optString("messageUrl"));
							msgBean.setFamilyName(jo.optString("familyName"));
							msgBean.setHospitalName(jo.optString("hospitalName"));
							msgBean.setCreateDate(jo.optString("createDate"));;
							msgList.add(msgBean);
						}
					}
				}
			}
		} catch (JSONException e) {
			// Malformed content returns null, whereas keys missing from a row only produce empty
			// strings through optString.
			EconLog.logError(tag, e.getMessage());
			return null;
		}

		return bean;
	}

}
