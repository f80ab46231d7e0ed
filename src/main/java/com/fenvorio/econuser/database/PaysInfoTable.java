/*
 * Names the paysinfo table and its two columns, plus four doctor-related table names, and builds a
 * row from a code and its content.
 */
package com.fenvorio.econuser.database;

import android.content.ContentValues;

public class PaysInfoTable extends BaseDao {
    public static final String TABLE_PAYSINFO = "paysinfo_table";

    /** declare base table columns */
    public static final String PAYSINFO_CODE = "paysinfo_code";

    /** declare base table columns  */
    public static final String PAYSINFO_CONTENT = "paysinfo_content";

    /**
     * 医生简介
     */
    public static final String TABLE_DOCTOR_JJSM = "doctorjjsm";

    /**
     * 出诊经验
     */
    public static final String TABLE_DOCTOR_PCE = "doctorpce";

    /**
     * 就诊评价
     */
    public static final String TABLE_DOCTOR_CPE = "doctorcpe";

    /**
     * 病历扫描
     */
    public static final String TABLE_DOCTOR_PS = "doctorps";

    /**
     * The second argument, though named title, goes into the paysinfo_content column; a row holds
     * just these two values.
     */
    public static ContentValues toContentValues(String code, String title) {
        ContentValues values = new ContentValues();
        values.put(PAYSINFO_CODE, code);
        values.put(PAYSINFO_CONTENT, title);
        return values;
    }
}
