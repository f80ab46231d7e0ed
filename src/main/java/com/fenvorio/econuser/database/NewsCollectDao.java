/*
 * Converts saved news articles between NewsBean objects and rows of news_collect, whose schema
 * EconDbHelper builds from these constants with news_id unique. toContentValues prepares a row for
 * EconDbHelper.insert, where saving the same article a second time returns -1, and toNewsList
 * rebuilds beans from a query cursor.
 */
package com.fenvorio.econuser.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvorio.econuser.bean.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏表
 * 
 */
public class NewsCollectDao extends BaseDao {
	public static final String TABLE_NAME = "news_collect";
	public static final String NEWS_ID = "news_id";
	public static final String VIEW_NUM = "view_num";
	public static final String PDF_URL = "pdf_url";
	public static final String VIDEO_URL = "video_url";
	public static final String VIDEO_IMG_URL = "video_img_url";
	/**
	 * The reserve columns exist in the schema, but neither method here reads or writes them, so
	 * inserted rows leave them NULL.
	 */
	public static final String RESERVE_ONE = "reserve_one";
	public static final String RESERVE_TWO = "reserve_two";
	public static final String RESERVE_THREE = "reserve_three";

	public static final String TITLE = "title";
	public static final String CONTENT = "content";

	public static final String TYPE_ID = "type_id";
	public static final String IMG_URL = "img_url";
	public static final String NEWS_DATE = "news_date";
	public static final String SINGLE_URL = "singleUrl";
	public static final String AUTHOR = "author";

	/**
	 * 新闻
	 * 
	 * @param newBean
	 * 
	 * @return
	 */
	public static ContentValues toContentValues(NewsBean newBean) {
		ContentValues values = new ContentValues();
		// The bean's id, not its newsId, is what gets stored as news_id; toNewsList copies it back
		// into both fields.
		values.put(NEWS_ID, newBean.getId());
		values.put(VIDEO_IMG_URL, newBean.getVideoImgUrl());
		values.put(VIDEO_URL, newBean.getVideoUrl());
		values.put(PDF_URL, newBean.getPdfUrl());
		values.put(VIEW_NUM, newBean.getViewNum());
		values.put(TITLE, newBean.getNewsTitle());
		values.put(CONTENT, newBean.getNewsContent());
		values.put(TYPE_ID, newBean.getTypeId());
		values.put(IMG_URL, newBean.getImgUrl());
		values.put(NEWS_DATE, newBean.getCreateDate());
		values.put(SINGLE_URL, newBean.getSingleUrl());
		values.put(AUTHOR, newBean.getAuthor());
		return values;
	}

	/**
	 * 新闻
	 * 
	 * @param cursor
	 * @return
	 */
	public static List<NewsBean> toNewsList(Cursor cursor) {
		// Every row from the first onward becomes a NewsBean; a null cursor gives an empty list,
		// and the cursor stays open for the caller to close. All twelve columns read below must be
		// in the cursor, since a missing one makes getColumnIndex return -1 and getString fail.
		List<NewsBean> list = new ArrayList<NewsBean>();
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				NewsBean newsBean = new NewsBean();
				String title = cursor.getString(cursor.getColumnIndex(TITLE));
				String content = cursor.getString(cursor.getColumnIndex(CONTENT));
				String typeId = cursor.getString(cursor.getColumnIndex(TYPE_ID));
				String imgUrl = cursor.getString(cursor.getColumnIndex(IMG_URL));
				String date = cursor.getString(cursor.getColumnIndex(NEWS_DATE));
				String author = cursor.getString(cursor.getColumnIndex(AUTHOR));
				String singleUrl = cursor.getString(cursor.getColumnIndex(SINGLE_URL));
				String videoImgUrl = cursor.getString(cursor.getColumnIndex(VIDEO_IMG_URL));
				String newsId = cursor.getString(cursor.getColumnIndex(NEWS_ID));
				String videoUrl = cursor.getString(cursor.getColumnIndex(VIDEO_URL));
				String pdfUrl = cursor.getString(cursor.getColumnIndex(PDF_URL));
				String viewNum = cursor.getString(cursor.getColumnIndex(VIEW_NUM));
				newsBean.setNewsTitle(title);
				newsBean.setNewsContent(content);
				newsBean.setTypeId(typeId);
				newsBean.setImgUrl(imgUrl);
				newsBean.setCreateDate(date);
				newsBean.setAuthor(author);
				newsBean.setSingleUrl(singleUrl);
				newsBean.setVideoImgUrl(videoImgUrl);
				newsBean.setNewsId(newsId);
				// Setting id as well as newsId means a bean read here can be passed straight back
				// to toContentValues, which stores getId().
				newsBean.setId(newsId);
				newsBean.setVideoUrl(videoUrl);
				newsBean.setPdfUrl(pdfUrl);
				newsBean.setViewNum(viewNum);
				list.add(newsBean);
				cursor.moveToNext();
			}
			return list;
		} else {
			return list;
		}
	}
}
