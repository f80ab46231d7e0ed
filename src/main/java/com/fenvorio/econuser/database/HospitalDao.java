/*
 * Converts hospital rows of hospital_table between ContentValues and NewsTypeBean lists, using the
 * constants EconDbHelper also uses to create that table.
 */
package com.fenvorio.econuser.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvorio.econuser.bean.NewsTypeBean;

import java.util.ArrayList;
import java.util.List;

public class HospitalDao extends BaseDao {
	public static final String TABLE_NAME = "hospital_table";

	public static final String ID = "hosptial_id";
	public static final String NAME = "hosptial_name";
	public static final String AREA_NAME = "hosptial_aeraname";

	/**
	 * 医院
	 * 
	 * @param id
	 *            医院id
	 * @param typeId
	 *            医院名称
	 * @param typeName
	 *            地区名称
	 * @return
	 */
	public static ContentValues toContentValues(String id, String typeId, String typeName) {
		ContentValues values = new ContentValues();
		// typeId is stored as the hospital name and typeName as the area name; reading maps them
		// back to name and paramName.
		values.put(ID, id);
		values.put(NAME, typeId);
		values.put(AREA_NAME, typeName);
		return values;
	}

	/**
	 * 医院
	 * 
	 * @param cursor
	 * @return
	 */
	public static List<NewsTypeBean> toHospitalList(Cursor cursor) {
		List<NewsTypeBean> list = new ArrayList<NewsTypeBean>();
		// A null cursor gives an empty list; the cursor is not closed here, so the caller must
		// close it.
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				NewsTypeBean newsTypeBean = new NewsTypeBean();
				newsTypeBean.setId(cursor.getString(cursor.getColumnIndex(ID)));
				newsTypeBean.setName(cursor.getString(cursor.getColumnIndex(NAME)));
				newsTypeBean.setParamName(cursor.getString(cursor.getColumnIndex(AREA_NAME)));
				list.add(newsTypeBean);
				cursor.moveToNext();
			}
			return list;
		} else {
			return list;
		}
	}
}
