/*
 * Converts disease-type rows of entity_table into ContentValues and back into either NewsTypeBean
 * or DiseaseBean lists. Unlike the other converters in this package, both list methods close the
 * cursor, so callers must not use it afterwards.
 */
package com.fenvorio.econuser.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvorio.econuser.bean.DiseaseBean;
import com.fenvorio.econuser.bean.NewsTypeBean;

import java.util.ArrayList;
import java.util.List;

public class EntityDao extends BaseDao {
	public static final String TABLE_NAME = "entity_table";

	public static final String ID = "entity_id";
	public static final String NAME = "entity_name";
	public static final String TYPE_NAME = "entity_type_name";

	/**
	 * 疾病类型
	 * 
	 * @param id
	 *            id
	 * @param typeId
	 *            名称
	 * @param typeName
	 *            类型名称
	 * @return
	 */
	public static ContentValues toContentValues(String id, String typeId, String typeName) {
		ContentValues values = new ContentValues();
		// typeId is stored as entity_name and typeName as entity_type_name; toEntityList maps them
		// back to name and paramName.
		values.put(ID, id);
		values.put(NAME, typeId);
		values.put(TYPE_NAME, typeName);
		return values;
	}

	/**
	 * 疾病类型
	 * 
	 * @param cursor
	 * @return
	 */
	public static List<NewsTypeBean> toEntityList(Cursor cursor) {
		List<NewsTypeBean> list = new ArrayList<NewsTypeBean>();
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				NewsTypeBean newsTypeBean = new NewsTypeBean();
				String id = cursor.getString(cursor.getColumnIndex(ID));
				String name = cursor.getString(cursor.getColumnIndex(NAME));
				String title = cursor.getString(cursor.getColumnIndex(TYPE_NAME));
				newsTypeBean.setId(id);
				newsTypeBean.setName(name);
				newsTypeBean.setParamName(title);
				list.add(newsTypeBean);
				cursor.moveToNext();
			}
			cursor.close();
			return list;
		} else {
			return list;
		}
	}

	/**
	 * checkId is one id or a comma-separated list of ids marking rows as checked, and null checks
	 * nothing. Each part must equal the row id exactly: with "3,7" the row with id 7 is checked,
	 * but with "3, 7" the part " 7" matches no row.
	 */
	public static List<DiseaseBean> toDiseaseList(Cursor cursor,String checkId) {
		List<DiseaseBean> list = new ArrayList<DiseaseBean>();
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				DiseaseBean newsTypeBean = new DiseaseBean();
				String id = cursor.getString(cursor.getColumnIndex(ID));
				newsTypeBean.setId(id);
				newsTypeBean.setDiseaseName(cursor.getString(cursor.getColumnIndex(NAME)));
				newsTypeBean.setDiseaseType(cursor.getString(cursor.getColumnIndex(TYPE_NAME)));
				if(checkId != null){
					if(checkId.contains(",")){
						String[] checkIds = checkId.split(",");
						for(int i=0;i<checkIds.length;i++){
							if(checkIds[i].equals(id)){
								newsTypeBean.setChecked(true);
							}
						}
					}else if(checkId.equals(id)){
						newsTypeBean.setChecked(true);
					}
				}
				list.add(newsTypeBean);
				cursor.moveToNext();
			}
			cursor.close();
			return list;
		} else {
			return list;
		}
	}
}
