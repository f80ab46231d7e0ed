/*
 * Shows a pull-to-refresh list of free-clinic doctors and a full-screen filter popup with two
 * lists, and sends a chosen patient and doctor on to the consult form. onCreate builds the views
 * first and then starts the first load through pulldownListener.onRefresh. Loaded doctors arrive
 * in updateDoctors, which replaces or appends rows depending on reloadDoctors, while
 * refreshDoctors only ends the list's loading indicators. The popup's left list is filled from a
 * local table by loadDepartments. The right list comes from loadHospitals, either as matching
 * table rows or as two fixed time entries. The helper listener classes get this activity and work
 * through its package-private fields, such as selectedDoctor, reloadDoctors, filterPopup and the
 * item lists.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.FreeClinicDoctorAdapter;
import com.fenvorio.econuser.adapter.NewsTypeAdapter;
import com.fenvorio.econuser.adapter.FreeClinicDepartmentAdapter;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.NewsTypeBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.PatientListResultBean;
import com.fenvorio.econuser.callback.LoginResultListener;
import com.fenvorio.econuser.database.EntityDao;
import com.fenvorio.econuser.task.PatientListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 义诊医生列表，可按科室及时间筛选
 */
public class FreeClinicListActivity extends BaseActivity {

	// 页码
	int listType = 0;
	// 筛选方式：1 科室
	int selectedIndex;
	// 科室ID
	String startIndex = "";
	// 时间标识
	String pageSize = "1";
	// 科室类型名称
	String departmentFilterId = "";
	String hospitalName;
	/**
	 * Set by loadDepartments to the name of the first department row; it keeps its old value when
	 * a load returns no rows.
	 */
	String defaultDeptName;
	// 选中医生的ID
	String selectedName;
	// 是否下拉刷新
	boolean reloadDoctors = true;

	PulldownListView doctorListView;
	PopupWindow filterPopup;
	View touchLayout;
	View leftButton;
	View rightButton;

	/**
	 * Replaced as a whole by updatePatients and then handed to EconApplication as the current
	 * patient list.
	 */
	List<PatientBean> patients = new ArrayList<PatientBean>();
	List<DoctorBean> doctors = new ArrayList<DoctorBean>();
	/**
	 * openClinic reads its image URL, so it must be set before any path that opens the consult
	 * form.
	 */
	DoctorBean selectedDoctor;
	List<NewsTypeBean> hospitalItems = new ArrayList<NewsTypeBean>();
	List<NewsTypeBean> departmentItems = new ArrayList<NewsTypeBean>();
	FreeClinicDepartmentAdapter departmentAdapter;
	LoginResultListener filterListener = new FreeClinicPatientActionListener(this);

	private FreeClinicDoctorAdapter doctorAdapter;
	private NewsTypeAdapter hospitalAdapter;
	private View popupView;
	private FreeClinicPulldownListener pulldownListener = new FreeClinicPulldownListener(this);

	/**
	 * initView has to run before the first refresh because the refresh feeds doctorAdapter and
	 * doctorListView, which initView creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freeclinic_list);
		initView();
		// 加载义诊医生
		pulldownListener.onRefresh();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		// One listener instance serves both title-bar buttons; leftButton and rightButton are kept
		// as fields so it can tell the two buttons apart.
		View.OnClickListener clickListener = new FreeClinicClickListener(this);
		((TextView) findViewById(R.id.title_bar_title)).setText(getString(R.string.freeClinicStr));
		ImageView backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		leftButton = backButton;
		leftButton.setOnClickListener(clickListener);
		rightButton = findViewById(R.id.title_bar_right);
		rightButton.setOnClickListener(clickListener);

		doctorListView = (PulldownListView) findViewById(R.id.freeClinicDoctors);
		// Turns on load-more at the bottom of the list, in addition to pull-down refresh.
		doctorListView.setPullLoadEnable(true);
		doctorAdapter = new FreeClinicDoctorAdapter(doctors, this, doctorListView);
		doctorListView.setAdapter(doctorAdapter);
		doctorListView.setPulldownListViewListener(pulldownListener);
		doctorListView.setOnItemClickListener(new FreeClinicDoctorItemClickListener(this));

		// 筛选弹出框
		popupView = LayoutInflater.from(this).inflate(R.layout.popup_freeclinic_filter, null);
		touchLayout = popupView.findViewById(R.id.touchLayout);
		ListView departmentListView = (ListView) popupView.findViewById(R.id.departmentListView);
		ListView hospitalListView = (ListView) popupView.findViewById(R.id.hospitalListView);
		// Both adapters wrap the live departmentItems and hospitalItems lists, so the load methods
		// change those lists in place and then notify the adapters.
		departmentAdapter = new FreeClinicDepartmentAdapter(departmentItems, this);
		departmentListView.setAdapter(departmentAdapter);
		departmentListView.setOnItemClickListener(new FreeClinicFilterItemClickListener(this));
		hospitalAdapter = new NewsTypeAdapter(hospitalItems, this);
		hospitalListView.setAdapter(hospitalAdapter);
		hospitalListView.setOnItemClickListener(new FreeClinicTimeFilterItemClickListener(this));
	}

	/**
	 * 从本地表读取科室类型，第一项为默认科室
	 */
	void loadDepartments(String tableName, String col, String orderBy) {
		// Clearing first means repeated calls replace the rows instead of adding duplicates.
		departmentItems.clear();
		// Only the single column col is requested, and col is also passed in the group-by
		// position, with orderBy giving the row order.
		Cursor cursor = EconApplication.getInstance().getResourceManager().query(tableName, new String[] {col}, null, null, col, null, orderBy);
		// A null cursor leaves the list empty; the adapter is still notified below, so the popup
		// shows no departments.
		if (cursor != null) {
			// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
			// body never runs.
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				NewsTypeBean bean = new NewsTypeBean();
				bean.setName(cursor.getString(cursor.getColumnIndex(col)));
				departmentItems.add(bean);
			}
			// The cursor is closed only after every row has been copied into a bean, because the
			// beans hold plain strings and not cursor positions.
			cursor.close();
		}
		if (departmentItems.size() > 0) {
			defaultDeptName = departmentItems.get(0).getName();
		}
		departmentAdapter.notifyDataSetChanged();
	}

	/**
	 * 读取该类型下的科室；无表名时为时间筛选项
	 */
	void loadHospitals(String tableName, String col, String value) {
		// With a table name, the list gets the rows where col equals value. With a null table
		// name, it gets exactly two fixed entries, all-time and over-time, in that order.
		hospitalItems.clear();
		if (tableName != null) {
			// The value is bound through the "?" placeholder instead of being joined into the
			// selection text.
			Cursor cursor = EconApplication.getInstance().getResourceManager().query(tableName, null, col + " =?", new String[] {value}, null, null, null);
			hospitalItems.addAll(EntityDao.toEntityList(cursor));
		} else {
			NewsTypeBean allTime = new NewsTypeBean();
			allTime.setName(getString(R.string.allTimeStr));
			hospitalItems.add(allTime);
			NewsTypeBean overTime = new NewsTypeBean();
			overTime.setName(getString(R.string.overTimeStr));
			hospitalItems.add(overTime);
		}
		hospitalAdapter.notifyDataSetChanged();
	}

	/**
	 * Only stops the pull-down and load-more animations; the rows change only through
	 * updateDoctors.
	 */
	void refreshDoctors() {
		doctorListView.stopRefresh();
		doctorListView.stopLoadMore();
	}

	/**
	 * A null department or a null doctor list leaves the current rows untouched.
	 */
	void updateDoctors(DepartmentBean dept) {
		if (dept != null && dept.getDoctorList() != null) {
			// When reloadDoctors is true the list is replaced, and when it is false the rows are
			// added for load-more. For example, with 10 rows shown and a page of 10 more, the list
			// grows to 20 when reloadDoctors is false and stays at 10 when it is true.
			if (reloadDoctors) {
				doctors.clear();
			}
			doctors.addAll(dept.getDoctorList());
			doctorAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 新增就诊人后的列表：用新增的就诊人咨询
	 */
	void updatePatients(PatientListResultBean result) {
		// A null result, a null list or an empty list opens nothing.
		if (result != null && result.getPatientList() != null && result.getPatientList().size() > 0) {
			patients.clear();
			patients.addAll(result.getPatientList());
			EconApplication.getInstance().setPatientList(patients);
			// Uses the first patient in the returned list.
			openClinic(patients.get(0));
		}
	}

	/**
	 * 登录后选择或新增就诊人
	 */
	void selectPatient() {
		// getCurrentUser() is dereferenced directly, so a user must already be logged in.
		PatientListTask task = new PatientListTask(this, EconApplication.getInstance().getCurrentUser().getId());
		task.setListener(new FreeClinicPatientListCallback(this));
		task.execute();
	}

	/**
	 * Each call builds a new PopupWindow around the single popupView inflated in initView. The
	 * fourth constructor argument makes the popup focusable.
	 */
	void showFilterPopup(View v) {
		filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		filterPopup.setTouchable(true);
		filterPopup.setTouchInterceptor(new FreeClinicPopupTouchListener(this));
		filterPopup.setOutsideTouchable(false);
		// The background is semi-transparent black. Touches pass first through
		// FreeClinicPopupTouchListener because outside touches are turned off.
		filterPopup.setBackgroundDrawable(new ColorDrawable(0x55000000));
		filterPopup.setOnDismissListener(new FreeClinicPopupDismissListener(this));
		filterPopup.showAsDropDown(v);
		// Every time the popup opens, the department highlight goes back to the first row.
		departmentAdapter.setSelectedPosition(0);
		departmentAdapter.notifyDataSetChanged();
	}

	/**
	 * selectedDoctor must not be null here. The patient's id, name and sex go to the consult form,
	 * which reads them as KEY_PATIENT_ID, KEY_PATIENT_NAME and KEY_PATIENT_SEX.
	 */
	private void openClinic(PatientBean patient) {
		Intent intent = new Intent(this, FreeClinict_Activity.class);
		intent.putExtra("KEY_PATIENT_ID", patient.getId());
		intent.putExtra("KEY_PATIENT_NAME", patient.getPatientName());
		intent.putExtra("KEY_PATIENT_SEX", patient.getSex());
		intent.putExtra("KEY_DOCTOR_IMG", selectedDoctor.getDoctorImageUrl());
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 110 needs RESULT_OK and a KEY_PATIENT extra, and then opens the consult form
		// with that patient.
		if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
			PatientBean patient = (PatientBean) data.getSerializableExtra("KEY_PATIENT");
			if (patient != null) {
				openClinic(patient);
			}
		} else if (requestCode == 103) {
			// Request 103 reloads the patient list whatever the result code is, with
			// FreeClinicPatientResultCallback handling the reply.
			PatientListTask task = new PatientListTask(this, EconApplication.getInstance().getCurrentUser().getId());
			task.setListener(new FreeClinicPatientResultCallback(this));
			task.execute();
		}
		// super is called for every request code, including those handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
