/*
 * Parses a paged notice response into an IndexNoticeListBean: records, page and total are copied
 * as strings, and each object in rows becomes a MsgCenterBean added to the bean's list in order.
 */
package com.fenvorio.econuser.parser;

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
 * 解析首页通知列表
 * </p>
 */
public class IndexNoticeParser extends BaseParser {

	@Override
	public BaseBean parse(String content) {

		IndexNoticeListBean bean = new IndexNoticeListBean();
		List<MsgCenterBean> msgList = new ArrayList<MsgCenterBean>();
		bean.setMsgCenterList(msgList);

		try {
			JSONObject jsonArray = new JSONObject(content);
			if (jsonArray != null) {
				bean.setRecords(jsonArray.optString("records"));
				bean.setPage(jsonArray.optString("page"));
				bean.setTotal(jsonArray.optString("total"));
				// optJSONArray yields null when rows is absent or not an array, which leaves the
				// list empty rather than failing.
				JSONArray rows = jsonArray.optJSONArray("rows");
				if (rows != null && rows.length() > 0) {
					for (int i = 0; i < rows.length(); i++) {
						JSONObject jo = rows.getJSONObject(i);
						if (jo != null) {
							MsgCenterBean msgBean = new MsgCenterBean();
							msgBean.setId(jo.optString("id"));
							msgBean.setContent(jo.optString("title"));
							msgBean.setCreateDate(jo.optString("day"));
							// optBoolean gives false when isRead is missing.
							msgBean.setPatientreadEnable(jo.optBoolean("isRead"));
							msgList.add(msgBean);
						}
					}
				}
			}
		} catch (JSONException e) {
			// Malformed content returns null, so callers must check for null before reading the
			// list.
			EconLog.logError(tag, e.getMessage());
			return null;
		}

		return bean;
	}

}
