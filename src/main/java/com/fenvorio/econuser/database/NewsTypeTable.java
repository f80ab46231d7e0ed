/*
 * Converts news type entries to and from the news_type table. toContentValues builds a row from an
 * id and a name, and toNewsTypeList reads each cursor row back into a NewsTypeBean. Both
 * directions use the same pairing of id with type_id and name with type_name.
 */
package com.fenvorio.econuser.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvorio.econuser.bean.NewsTypeBean;

import java.util.ArrayList;
import java.util.List;

public class NewsTypeTable extends BaseDao{
	
	
	public static final String TABLE_NAME = "news_type";
	
	/**声明newstypetable列‘type_id’、 */
	public static final String TYPE_ID = "type_id";
	/**声明newstypetable列‘type_name’、 */
	public static final String TYPE_NAME = "type_name";
	
	public static ContentValues toContentValues(String id,String name) {
		ContentValues values = new ContentValues();
		values.put(TYPE_ID, id);
		values.put(TYPE_NAME, name);
		return values;
	}
	
	
	/**
	 * A null or empty cursor gives an empty list; the cursor is left open for the caller.
	 */
	public static List<NewsTypeBean> toNewsTypeList(Cursor cursor) {
		List<NewsTypeBean> list = new ArrayList<NewsTypeBean>();
		if (cursor != null) {
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				NewsTypeBean bean = new NewsTypeBean();
				bean.setId(cursor.getString(cursor.getColumnIndex(TYPE_ID)));
				bean.setName(cursor.getString(cursor.getColumnIndex(TYPE_NAME)));
				list.add(bean);
				cursor.moveToNext();
			}
		}
		return list;
	}

}
