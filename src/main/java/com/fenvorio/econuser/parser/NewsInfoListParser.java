/*
 * Reads a bare JSON array of news items into a NewsInfoListResultBean. When the constructor flag
 * is set, it also writes the items to the local news table and records a version for their type.
 * parse fills only the item list, not the type id or list version, and saveNewsList does no
 * database work when the version is empty. Saving deletes the stored news of the type, inserts the
 * new items, then inserts or updates the matching common_version row.
 */
package com.fenvorio.econuser.parser;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.database.NewsTable;
import com.fenvorio.econuser.database.VersionTable;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * NewsInfoListParser.java
 * 功能描述：科普资讯列表
 */
public class NewsInfoListParser extends BaseParser {

	/**
	 * Fixed at construction; decides whether a successful parse is also written to the database.
	 */
	private boolean saveToDb;

	public NewsInfoListParser(boolean save) {
		saveToDb = save;
	}

	@Override
	public BaseBean parse(String responseBody) {
		NewsInfoListResultBean result = new NewsInfoListResultBean();
		List<NewsBean> newsList = new ArrayList<NewsBean>();
		result.setNewsBeanList(newsList);
		
		try {
			// The body must be a top-level array, not an object wrapping one.
			org.json.JSONArray jsonArray = new org.json.JSONArray(responseBody);
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					NewsBean bean = new NewsBean();
					// Every key except tag is read with getString, so an item missing any of them
					// throws.
					bean.setId(jsonArray.getJSONObject(i).getString("id"));
					bean.setNewsTitle(jsonArray.getJSONObject(i).getString("title"));
					bean.setAuthor(jsonArray.getJSONObject(i).getString("author"));
					bean.setImgUrl(jsonArray.getJSONObject(i).getString("listurl"));
					bean.setCreateDate(jsonArray.getJSONObject(i).getString("createDate"));
					bean.setSingleUrl(jsonArray.getJSONObject(i).getString("singleUrl"));
					bean.setNewsContent(jsonArray.getJSONObject(i).getString("instruction"));
					bean.setPdfUrl(jsonArray.getJSONObject(i).getString("pdfUrl"));
					bean.setVideoImgUrl(jsonArray.getJSONObject(i).getString("bigPic"));
					bean.setVideoUrl(jsonArray.getJSONObject(i).getString("url"));
					bean.setViewNum(jsonArray.getJSONObject(i).getString("viewNum"));
					// tag is optional: optString gives an empty string when it is absent.
					bean.setTag(jsonArray.getJSONObject(i).optString("tag"));
					
					newsList.add(bean);
				}
			}
		} catch (JSONException e) {
			EconLog.logError(tag, e.getMessage());
			// Returning here skips the save, so a partly parsed list never replaces stored news;
			// the caller gets the items parsed before the error.
			return result;
		}
		
		if (saveToDb) {
			saveNewsList(result);
		}
		return result;
	}

	/**
	 * 保存资讯列表至本地
	 * 
	 * @param resultBean
	 *            资讯列表结果
	 */
	public void saveNewsList(NewsInfoListResultBean resultBean) {
		if (resultBean == null) {
			return;
		}

		if (TextUtils.isEmpty(resultBean.getNewsListVersion())) { // 如果版本为空，则不进行保存
			return;
		}

		List<NewsBean> newsList = resultBean.getNewsBeanList();
		// With no items, the stored news for the type is kept, but the version row below is still
		// inserted if none exists yet.
		if (!isEmpty(newsList)) {
			// 删除资讯信息
			String deleteWhere = "type_id='"
					+ resultBean.getNewsTypeId() + "'";
			EconApplication
					.getInstance()
					.getResourceManager()
					.delete("news", deleteWhere,
							null);

			for (NewsBean bean : newsList) {
				// Each item takes the list's type id before it is turned into column values.
				bean.setTypeId(resultBean.getNewsTypeId());
				ContentValues values = NewsTable.toContentValues(bean);
				EconApplication.getInstance().getResourceManager().insert("news", values);
			}
		}

		Cursor c = EconApplication
				.getInstance()
				.getResourceManager()
				.query("common_version",
						new String[] { "type_name",
								"type_version" },
						"type_name='"
								+ resultBean.getNewsTypeId() + "'", null,
						null, null, null);

		// A null cursor is treated the same as no matching row, so a version row is inserted.
		if (c == null || c.getCount() < 1) {
			ContentValues values = VersionTable.toContentValues(
					resultBean.getNewsTypeId(),
					resultBean.getNewsListVersion());
			EconApplication
					.getInstance()
					.getResourceManager()
					.insert("common_version", values);
		} else {
			// An existing version is updated only when new items were stored, so an empty response
			// leaves the stored version unchanged.
			if (c.moveToFirst() && !isEmpty(newsList)) {
				ContentValues values = VersionTable.toContentValues(
						resultBean.getNewsTypeId(),
						resultBean.getNewsListVersion());
				EconApplication
						.getInstance()
						.getResourceManager()
						.update("common_version", values,
								"type_name='"
										+ resultBean.getNewsTypeId() + "'",
								null);
			}
		}

		// The cursor is closed on both branches, including when it had no rows.
		if (c != null) {
			c.close();
		}
	}

	@Override
	public void handleIntent(Intent intent) {
		
	}

}
