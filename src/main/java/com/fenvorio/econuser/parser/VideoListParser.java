/*
 * Reads success, content and the map.fourBlock array from a home-page response. Each array item
 * becomes a NewsBean, with its "homeurl" stored as the image URL. The bean and its list are
 * created first and the list is filled in place, so the bean already refers to every item added.
 */
package com.fenvorio.econuser.parser;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.IndexDataBean;
import com.fenvorio.econuser.bean.NewsBean;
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
 * 解析首页新闻图片列表
 * </p>
 */
public class VideoListParser extends BaseParser {
	
	/**
	 * 解析JSONObject对象
	 */
	@Override
	public BaseBean parse(String content) {

		// The empty list is set before parsing. A response without "map" or "fourBlock" gives an
		// empty list rather than null.
		IndexDataBean bean = new IndexDataBean();
		List<NewsBean> newsList = new ArrayList<NewsBean>();
		bean.setNewsList(newsList);
		try {
			JSONObject object = new JSONObject(content);
			if (object != null) {
				// optString yields "" when either key is absent, so these two reads never abort
				// parsing.
				bean.setSuccess(object.optString("success"));
				bean.setContent(object.optString("content"));
				JSONObject jsonObject = object.optJSONObject("map");
				if(jsonObject != null){
					JSONArray jsonArray = jsonObject.optJSONArray("fourBlock");
						if (jsonArray != null && jsonArray.length() > 0) {
							for (int j = 0; j < jsonArray.length(); j++) {
								NewsBean newsBean = new NewsBean();
								// "id" and "homeurl" are read with getString. One item lacking
								// either makes the whole parse return null.
								newsBean.setId(jsonArray.getJSONObject(j).getString("id"));
								newsBean.setImgUrl(jsonArray.getJSONObject(j).getString("homeurl"));
								newsList.add(newsBean);
							}
						}
				}
					
			}		
		} catch (JSONException e) {
			EconLog.logError(tag, e.getMessage());
			// The partly filled bean is dropped here, so any JSON error gives null, including one
			// bad item in fourBlock.
			return null;
		}

		return bean;
	}

}
