package com.fenvorio.econuser.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.DoctorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐医生 friend表
 */
public class DoctorDao extends BaseDao {
	public static final String TABLE_NAME = "doctor_table";
	/**
	 * Both tables are built with every column constant below, and only the table name differs, so
	 * the same ContentValues can be written to either.
	 */
	public static final String FRIENDS_TABLE_NAME = "doctor_friends_table"; // 好友表

	public static final String USER_ID = "user_id";
	public static final String PATIENT_ID = "patient_id";
	public static final String DOCTOR_ID = "doctor_id";
	public static final String DOCTOR_NAME = "doctor_name";
	public static final String DOCTOR_TITLE = "doctor_title";
	public static final String DOCTOR_DESC = "doctor_desc";
	public static final String DOCTOR_DISEASE = "doctor_disease";
	public static final String DOCTOR_IMAGE = "doctor_image";
	public static final String DOCTOR_SEX = "doctor_sex";
	public static final String DOCTOR_PHONE = "doctor_phone";
	public static final String DISEASE_ID = "disease_id";
	/**
	 * These constants are spelled hosptial_ and deparent_ in the schema; renaming one changes the
	 * column name in newly created tables but not in databases that already exist.
	 */
	public static final String HOSPITAL_ID = "hosptial_id";
	public static final String HOSPITAL_NAME = "hosptial_name";
	public static final String DEPARTMENT_ID = "deparent_id";
	public static final String DEPARTMENT_NAME = "deparent_name";
	public static final String PRAISE_INDEX = "praise_index";
	public static final String IMAGE_TEXT_PRICE = "image_text_price";
	public static final String PHONE_PRICE = "phone_price";
	public static final String ORDER_PLUS_PRICE = "order_plus_price";
	public static final String IMAGE_FLAG = "image_flag";
	public static final String PHONE_FLAG = "phone_flag";
	public static final String ORDER_FLAG = "order_flag";
	public static final String COLLECT_FLAG = "collect_flag";

	/**
	 * 医生
	 * 
	 * @param doctorBean
	 * @return
	 */
	public static ContentValues toContentValues(DoctorBean doctorBean) {
		ContentValues values = new ContentValues();
		// user_id comes from the current application user, not from the bean, so getCurrentUser()
		// must return a user here; the bean's own userId is only filled when reading.
		values.put(DoctorDao.USER_ID, EconApplication.getInstance().getCurrentUser().getId());
		values.put(DOCTOR_ID, doctorBean.getId());
		values.put(DOCTOR_NAME, doctorBean.getDoctorName());
		values.put(DOCTOR_TITLE, doctorBean.getDoctorTitle());
		values.put(DOCTOR_DESC, doctorBean.getDoctorDesc());
		values.put(DOCTOR_DISEASE, doctorBean.getDisease());
		values.put(DOCTOR_IMAGE, doctorBean.getDoctorImageUrl());
		values.put(DOCTOR_SEX, doctorBean.getSex());
		values.put(DOCTOR_PHONE, doctorBean.getPhoneNum());
		values.put(DISEASE_ID, doctorBean.getDiseaseIds());
		values.put(HOSPITAL_ID, doctorBean.getHospitalId());
		values.put(HOSPITAL_NAME, doctorBean.getHospitalName());
		values.put(DEPARTMENT_ID, doctorBean.getDepartmentId());
		values.put(DEPARTMENT_NAME, doctorBean.getDepartmentName());
		values.put(PRAISE_INDEX, doctorBean.getPraiseIndex());
		values.put(PATIENT_ID, doctorBean.getPatientId());
		values.put(IMAGE_TEXT_PRICE, doctorBean.getImgTextConsultPrice());
		values.put(PHONE_PRICE, doctorBean.getPhoneConsultPrice());
		values.put(ORDER_PLUS_PRICE, doctorBean.getOrderPlusPrice());
		values.put(IMAGE_FLAG, String.valueOf(doctorBean.isImgTextConsultFlag()));
		values.put(PHONE_FLAG, String.valueOf(doctorBean.isPhoneConsultFlag()));
		values.put(ORDER_FLAG, String.valueOf(doctorBean.isOrderPlusFlag()));
		values.put(COLLECT_FLAG, doctorBean.isCollect());
		return values;
	}

	/**
	 * Reads every row from the cursor's first position onward into a new DoctorBean; a null cursor
	 * gives an empty list, and the cursor is not closed here. The cursor must contain every column
	 * named below, since getColumnIndex returns -1 for a missing one and the getter then fails.
	 */
	public static List<DoctorBean> toDoctorList(Cursor cursor) {
		List<DoctorBean> list = new ArrayList<DoctorBean>();
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				DoctorBean doctorBean = new DoctorBean();
				doctorBean.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
				doctorBean.setId(cursor.getString(cursor.getColumnIndex(DOCTOR_ID)));
				doctorBean.setDoctorName(cursor.getString(cursor.getColumnIndex(DOCTOR_NAME)));
				doctorBean.setDoctorTitle(cursor.getString(cursor.getColumnIndex(DOCTOR_TITLE)));
				doctorBean.setDoctorDesc(cursor.getString(cursor.getColumnIndex(DOCTOR_DESC)));
				doctorBean.setDisease(cursor.getString(cursor.getColumnIndex(DOCTOR_DISEASE)));
				doctorBean.setDoctorImageUrl(cursor.getString(cursor.getColumnIndex(DOCTOR_IMAGE)));
				doctorBean.setSex(cursor.getString(cursor.getColumnIndex(DOCTOR_SEX)));
				doctorBean.setPhoneNum(cursor.getString(cursor.getColumnIndex(DOCTOR_PHONE)));
				doctorBean.setDiseaseIds(cursor.getString(cursor.getColumnIndex(DISEASE_ID)));
				doctorBean.setHospitalId(cursor.getString(cursor.getColumnIndex(HOSPITAL_ID)));
				doctorBean.setHospitalName(cursor.getString(cursor.getColumnIndex(HOSPITAL_NAME)));
				doctorBean.setDepartmentId(cursor.getString(cursor.getColumnIndex(DEPARTMENT_ID)));
				doctorBean.setDepartmentName(cursor.getString(cursor.getColumnIndex(DEPARTMENT_NAME)));
				doctorBean.setPraiseIndex(cursor.getString(cursor.getColumnIndex(PRAISE_INDEX)));
				doctorBean.setPatientId(cursor.getString(cursor.getColumnIndex(PATIENT_ID)));
				doctorBean.setImgTextConsultPrice(cursor.getString(cursor.getColumnIndex(IMAGE_TEXT_PRICE)));
				doctorBean.setPhoneConsultPrice(cursor.getString(cursor.getColumnIndex(PHONE_PRICE)));
				doctorBean.setOrderPlusPrice(cursor.getString(cursor.getColumnIndex(ORDER_PLUS_PRICE)));
				doctorBean.setImgTextConsultFlag(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(IMAGE_FLAG))));
				doctorBean.setPhoneConsultFlag(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(PHONE_FLAG))));
				doctorBean.setOrderPlusFlag(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(ORDER_FLAG))));
				doctorBean.setCollect(cursor.getInt(cursor.getColumnIndex(COLLECT_FLAG)) != 0);
				list.add(doctorBean);
				cursor.moveToNext();
			}
			return list;
		} else {
			return list;
		}
	}
}
