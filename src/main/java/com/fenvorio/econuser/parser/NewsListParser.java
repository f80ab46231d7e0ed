/*
 * Parses a news list response into a NewsInfoListResultBean and, when built with saveToDb true,
 * writes it to the local database. The response's typeId and articleDate become the list's type
 * and version, and each object in articles becomes a NewsBean. saveNewsList then replaces that
 * type's rows in the news table and records the version in common_version, keyed by the type id.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能描述：
 * <p>
 * 解析新闻列表
 * </p>
 */
public class NewsListParser extends BaseParser {

	/**
	 * Set at construction; when false, parse only returns the bean and touches no tables.
	 */
	private boolean saveToDb;

	public NewsListParser(boolean isSaveToDb) {
		this.saveToDb = isSaveToDb;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fenvorio.econuser.parser.ResponseParser#parse(java.lang.String)
	 */
	@Override
	public BaseBean parse(String content) {

		NewsInfoListResultBean bean = new NewsInfoListResultBean();
		List<NewsBean> newsList = new ArrayList<NewsBean>();
		bean.setNewsBeanList(newsList);

		try {
			JSONObject object = new JSONObject(content);
			if (object != null) {
				// typeId, articleDate and articles are all optional at this level; an absent key
				// leaves the bean's default and an empty list.
				if (object.has("typeId")) {
					bean.setNewsTypeId(object.getString("typeId"));
				}

				if (object.has("articleDate")) {
					bean.setNewsListVersion(object.getString("articleDate"));
				}

				if (object.has("articles")) {
					JSONArray jsonArray = object.getJSONArray("articles");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							NewsBean newsBean = new NewsBean();
							// Inside an article every key except tag is read with getString, so
							// one missing key stops the loop with a JSONException.
							newsBean.setId(jsonArray.getJSONObject(i).getString("id"));
							newsBean.setNewsTitle(jsonArray.getJSONObject(i).getString("title"));
							newsBean.setAuthor(jsonArray.getJSONObject(i).getString("author"));
							newsBean.setImgUrl(jsonArray.getJSONObject(i).getString("listurl"));
							newsBean.setCreateDate(jsonArray.getJSONObject(i).getString("createDate"));
							newsBean.setSingleUrl(jsonArray.getJSONObject(i).getString("singleUrl"));
							newsBean.setNewsContent(jsonArray.getJSONObject(i).getString("instruction"));
							newsBean.setPdfUrl(jsonArray.getJSONObject(i).getString("pdfUrl"));
							newsBean.setVideoImgUrl(jsonArray.getJSONObject(i).getString("bigPic"));
							newsBean.setVideoUrl(jsonArray.getJSONObject(i).getString("url"));
							newsBean.setViewNum(jsonArray.getJSONObject(i).getString("viewNum"));
							newsBean.setTag(jsonArray.getJSONObject(i).optString("tag"));
							newsList.add(newsBean);
						}
					}
				}
			}
		} catch (JSONException e) {
			// On error the partly filled bean is returned, not null. It holds the articles parsed
			// before the failing one, and the database save is skipped.
			EconLog.logError(tag, e.getMessage());
			return bean;
		}

		if (saveToDb) {
			saveNewsList(bean);
		}

		return bean;
	}

	/**
	 * 保存到数据库
	 * 
	 * @param bean
	 */
	public void saveNewsList(NewsInfoListResultBean bean) {
		// Without a version nothing is written, not even the article rows.
		if (bean == null || TextUtils.isEmpty(bean.getNewsListVersion())) {
			return;
		}

		List<NewsBean> newsList = bean.getNewsBeanList();
		if (!isEmpty(newsList)) {
			String tb = "news";

			// 先删除同条类型数据
			String whereClause = "type_id=?";
			// Rows of the same type are deleted before inserting, so repeated saves replace the
			// list instead of duplicating it. For typeId 3 with two articles, every news row with
			// type_id 3 is deleted and then two rows are inserted.
			EconApplication.getInstance().getResourceManager()
					.delete(tb, whereClause, new String[] { String.valueOf(bean.getNewsTypeId()) });

			for (NewsBean newsBean : newsList) {
				// The list-level type id is copied onto each article so the inserted row carries
				// it.
				newsBean.setTypeId(bean.getNewsTypeId());
				ContentValues cv = NewsTable.toContentValues(newsBean);
				EconApplication.getInstance().getResourceManager()
						.insert(tb, cv);
			}
		}

		// 保存新闻列表版本
		String tb = "common_version";
		Cursor resVeCursor = EconApplication
				.getInstance()
				.getResourceManager()
				.query(tb,
						new String[] { "type_name",
								"type_version" },
						"type_name=?",
						new String[] { String.valueOf(bean.getNewsTypeId()) }, null,
								null, null);
		// With no version row yet, the version is inserted even when the article list was empty.
		if (resVeCursor == null || resVeCursor.getCount() < 1) { // 没有版本记录，需要进行插入
			ContentValues initialValues = VersionTable.toContentValues(
					bean.getNewsTypeId(), bean.getNewsListVersion());
			EconApplication.getInstance().getResourceManager()
			.insert(tb, initialValues);
		} else { // 存在，进行更新操作
			String _whereClause = "type_name=?";
			// An existing version row is updated only when articles were saved, so an empty list
			// keeps the earlier stored version.
			if (resVeCursor.moveToFirst() && !isEmpty(newsList)) {
				ContentValues values = VersionTable.toContentValues(
						bean.getNewsTypeId(), bean.getNewsListVersion());
				EconApplication.getInstance().getResourceManager()
						.update(tb, values, _whereClause,
								new String[] { String.valueOf(bean.getNewsTypeId()) });
			}
		}

		if (resVeCursor != null) {
			resVeCursor.close();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fenvorio.econuser.parser.ResponseParser#handleIntent()
	 */
	@Override
	public void handleIntent(Intent intent) {

	}
}
