/*
 * Maps news rows between NewsBean objects and the news table. toContentValues turns a bean into
 * one row's values, and toNewsList turns each row of a query cursor back into a bean. Both methods
 * rely on the column-name constants, so a renamed column must match the table schema and both
 * methods. News id, type id and view count are all read back as strings through getString.
 */
package com.fenvorio.econuser.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvorio.econuser.bean.NewsBean;

import java.util.ArrayList;
import java.util.List;

public class NewsTable extends BaseDao{

	public static final String TABLE_NAME = "news";

	public static final String NEWS_ID = "news_id";

	public static final String VIEW_NUM = "view_num"; 

	public static final String PDF_URL = "pdf_url";

	public static final String VIDEO_URL = "video_url";

	public static final String VIDEO_IMG_URL = "video_img_url";

	public static final String RESERVE_ONE = "reserve_one";

	public static final String RESERVE_TWO = "reserve_two";

	public static final String RESERVE_THREE = "reserve_three";

	/**声明newstable列‘title’、 */
	public static final String TITLE = "title"; 
	/**声明newstable列‘content’、 */
	public static final String CONTENT = "content";
	/**声明newstable列‘type_id’、 */
	public static final String TYPE_ID = "type_id";
	/**声明newstable列‘img_url’、 */
	public static final String IMG_URL = "img_url";
	/**声明newstable列‘news_date’、 */
	public static final String NEWS_DATE = "news_date";
	/**声明newstable列‘singleUrl’、 */
	public static final String SINGLE_URL = "singleUrl";
	/**声明newstable列‘author’、 */
	public static final String AUTHOR = "author";

	/**
	 * Builds one news row from a bean. The id comes from getId(), and toNewsList restores it
	 * through setId() and setNewsId(). View count and URLs are stored as the bean returns them.
	 */
	public static ContentValues toContentValues(NewsBean bean) {
		ContentValues values = new ContentValues();
		values.put(NEWS_ID, bean.getId());
		values.put(VIDEO_IMG_URL, bean.getVideoImgUrl());
		values.put(VIDEO_URL, bean.getVideoUrl());
		values.put(PDF_URL, bean.getPdfUrl());
		values.put(VIEW_NUM, bean.getViewNum());
		values.put(TITLE,bean.getNewsTitle());
		values.put(CONTENT,bean.getNewsContent());
		values.put(TYPE_ID,bean.getTypeId());
		values.put(IMG_URL,bean.getImgUrl());
		values.put(NEWS_DATE,bean.getCreateDate());
		values.put(SINGLE_URL,bean.getSingleUrl());
		values.put(AUTHOR,bean.getAuthor());
		return values;
	}

	/**
	 * Reads every row, from the first to the last, into a new list. A null or empty cursor gives
	 * an empty list. The cursor is left past its last row and is not closed, so the caller still
	 * owns it. Every named column must be in the query's projection, because getColumnIndex gives
	 * -1 for a missing one.
	 */
	public static List<NewsBean> toNewsList(Cursor cursor) {
		List<NewsBean> list = new ArrayList<NewsBean>();
		if (cursor != null) {
			// Starts from the first row whatever the cursor's position was, so a cursor that was
			// already read through is read again from the start.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				NewsBean bean = new NewsBean();
				bean.setNewsTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
				bean.setNewsContent(cursor.getString(cursor.getColumnIndex(CONTENT)));
				bean.setTypeId(cursor.getString(cursor.getColumnIndex(TYPE_ID)));
				bean.setImgUrl(cursor.getString(cursor.getColumnIndex(IMG_URL)));
				bean.setCreateDate(cursor.getString(cursor.getColumnIndex(NEWS_DATE)));
				bean.setAuthor(cursor.getString(cursor.getColumnIndex(AUTHOR)));
				bean.setSingleUrl(cursor.getString(cursor.getColumnIndex(SINGLE_URL)));
				// The stored news_id fills both newsId and id, which the collect table keys on.
				bean.setNewsId(cursor.getString(cursor.getColumnIndex(NEWS_ID)));
				bean.setId(bean.getNewsId());
				bean.setVideoImgUrl(cursor.getString(cursor.getColumnIndex(VIDEO_IMG_URL)));
				bean.setVideoUrl(cursor.getString(cursor.getColumnIndex(VIDEO_URL)));
				bean.setPdfUrl(cursor.getString(cursor.getColumnIndex(PDF_URL)));
				bean.setViewNum(cursor.getString(cursor.getColumnIndex(VIEW_NUM)));
				list.add(bean);
				// Moving on after each add is what ends the loop: isAfterLast turns true one step
				// past the last row.
				cursor.moveToNext();
			}
		}
		return list;
	}
}
