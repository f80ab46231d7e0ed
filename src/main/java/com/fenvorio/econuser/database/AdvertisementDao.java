/*
 * Maps advertisement rows between ContentValues for insertion and NewsTypeBean objects for
 * display, using the same column constants that EconDbHelper uses to build advertisement_table.
 */
package com.fenvorio.econuser.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvorio.econuser.bean.NewsTypeBean;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementDao extends BaseDao {
	public static final String TABLE_NAME = "advertisement_table";

	public static final String AD_ID = "ad_id";
	public static final String IMAGE_URL = "image_url";
	public static final String LINK_URL = "link_url";
	public static final String AD_TITLE = "ad_title";

	/**
	 * 广告
	 * 
	 * @param id
	 *            广告id
	 * @param typeId
	 *            图片地址
	 * @param typeName
	 *            链接地址
	 * @param title
	 *            标题
	 * @return
	 */
	public static ContentValues toContentValues(String id, String typeId, String typeName, String title) {
		// The typeId argument is stored under image_url and typeName under link_url, so callers
		// pass the image address second and the link third.
		ContentValues values = new ContentValues();
		values.put(AD_ID, id);
		values.put(IMAGE_URL, typeId);
		values.put(LINK_URL, typeName);
		values.put(AD_TITLE, title);
		return values;
	}

	/**
	 * 广告
	 * 
	 * @param cursor
	 * @return
	 */
	public static List<NewsTypeBean> toAdvertisementList(Cursor cursor) {
		List<NewsTypeBean> list = new ArrayList<NewsTypeBean>();
		// A null cursor, which EconDbHelper.query returns after an exception, yields an empty
		// list; the cursor is not closed here, so the caller must close it.
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				NewsTypeBean newsTypeBean = new NewsTypeBean();
				String imageUrl = cursor.getString(cursor.getColumnIndex(IMAGE_URL));
				String linkUrl = cursor.getString(cursor.getColumnIndex(LINK_URL));
				// NewsTypeBean fields are reused: ad_id (read into animeTitle) becomes id,
				// image_url becomes name, link_url becomes paramName and ad_title becomes title.
				String animeTitle = cursor.getString(cursor.getColumnIndex(AD_ID));
				String title = cursor.getString(cursor.getColumnIndex(AD_TITLE));
				newsTypeBean.setId(animeTitle);
				newsTypeBean.setName(imageUrl);
				newsTypeBean.setParamName(linkUrl);
				newsTypeBean.setTitle(title);
				list.add(newsTypeBean);
				cursor.moveToNext();
			}
			return list;
		} else {
			return list;
		}
	}
}
