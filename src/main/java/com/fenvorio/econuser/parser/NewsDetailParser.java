/*
 * Parses a single news article object into a NewsBean using getString for every field. The body
 * comes from instruction, the list image from listurl, the video image from bigPic and the video
 * link from url.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能描述：
 * <p>
 * 解析新闻内容
 * </p>
 */
public class NewsDetailParser extends BaseParser {

	/* (non-Javadoc)
	 * @see com.fenvorio.econuser.parser.ResponseParser#parse(java.lang.String)
	 */
	@Override
	public BaseBean parse(String content) {

		NewsBean bean = new NewsBean();
		try {
			JSONObject object = new JSONObject(content);
			if (object != null) {
				// Every key is required: if any of these eleven is absent, getString throws and
				// the catch returns null.
				bean.setId(object.getString("id"));
				bean.setNewsTitle(object.getString("title"));
				bean.setAuthor(object.getString("author"));
				bean.setImgUrl(object.getString("listurl"));
				bean.setCreateDate(object.getString("createDate"));
				bean.setSingleUrl(object.getString("singleUrl"));
				bean.setContent(object.getString("instruction"));
				bean.setPdfUrl(object.getString("pdfUrl"));
				bean.setVideoImgUrl(object.getString("bigPic"));
				bean.setVideoUrl(object.getString("url"));
				bean.setViewNum(object.getString("viewNum"));
			}
		} catch (JSONException e) {
			// The full exception text, not just its message, is logged before the method returns
			// null.
			EconLog.logError(tag, e.toString());
			bean = null;
		}

		return bean;
	}

	/* (non-Javadoc)
	 * @see com.fenvorio.econuser.parser.ResponseParser#handleIntent()
	 */
	@Override
	public void handleIntent(Intent intent) {
		
	}
}
