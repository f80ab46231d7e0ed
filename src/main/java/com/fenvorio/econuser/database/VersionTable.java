/*
 * Holds the column names of a name-to-version table, a set of key strings, and a builder for one
 * name-and-version row.
 */
package com.fenvorio.econuser.database;

import android.content.ContentValues;

public class VersionTable extends BaseDao {

    public static final String COLUMN_TYPE_NAME = "type_name";
    public static final String COLUMN_TYPE_VERSION = "type_version";

    public static final String KEY_COMMON_VERSION = "common_version";//常用信息版本号

    public static final String KEY_AREA_HOSPITALS = "areaHospitals";//区域医院

    public static final String KEY_ENTITY_TAGS = "entityTags";//医生标签

    public static final String KEY_ARTICLE_TYPE = "articleType";//资讯类型

    public static final String KEY_PAYS_INFO = "paysInfo";//病人与医生相关信息

    public static final String KEY_ADVERTISEMENTS = "advertisements";//广告


    /**
     * Whatever the parameter names say, the first argument fills type_name and the second fills
     * type_version.
     */
    public static ContentValues toContentValues(String typeId, String userId) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TYPE_NAME, typeId);
        values.put(COLUMN_TYPE_VERSION, userId);
        return values;
    }
}
