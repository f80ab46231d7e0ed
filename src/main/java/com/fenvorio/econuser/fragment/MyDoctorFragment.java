/*
 * Shows the user's doctors, requested page by page through DoctorListTask, and lets the user add a
 * doctor by QR scan or remove one. initViews wires the list, the removal dialog and the listeners,
 * then calls loadDoctors, which starts the task with a DepartmentCallback. showDoctors takes a
 * DepartmentBean and uses refreshing to choose between replacing and extending doctors. Adding
 * runs through startAddDoctor, an optional patient picker, the QR scanner and onActivityResult,
 * and ends at DoctorDetailsActivity. Removal runs through DoctorItemLongClickListener,
 * RemoveDoctorDialogClickListener and RemoveDoctorCallback, which share selectedDoctor, doctors
 * and adapter.
 */
package com.fenvorio.econuser.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.DoctorDetailsActivity;
import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.adapter.MyDoctorAdapter;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.task.DoctorListTask;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.EconLog;
import com.fenvorio.econuser.view.PulldownListView;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorFragment extends  BaseFragment {
	PulldownListView listView;
	List<DoctorBean> doctors;
	private ImageView emptyImage;

	Dialog deleteDialog;
	private View dialogView;
	private TextView dialogTitleView;
	private TextView dialogContentView;

	Button okButton;
	Button cancelButton;

	/**
	 * Written by the long-click listener, read when removal is confirmed, and cleared by
	 * RemoveDoctorCallback after a successful removal.
	 */
	DoctorBean selectedDoctor;
	MyDoctorAdapter adapter;

	/**
	 * Filter and sort arguments passed as text to DoctorListTask. Each starts as "0" and nothing
	 * in this class changes them.
	 */
	String regionCode = "0";
	String hospitalCode = "0";
	String departmentCode = "0";
	String titleCode = "0";
	String sortOrder = "0";
	/**
	 * Page sent with the request. Here pages start at 0, and loadDoctors resets the page to 0.
	 */
	int pageIndex = 0;
	/**
	 * True means the next showDoctors call replaces the list, and false means it appends.
	 */
	boolean refreshing = true;

	/**
	 * Request codes that let onActivityResult tell the patient picker's result from the scanner's.
	 */
	private final int REQUEST_SELECT_PATIENT = 50003;
	private final int REQUEST_SCAN_QR = 50005;

	private View.OnClickListener dialogClickListener = new RemoveDoctorDialogClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated against the container without attaching, as a fragment's onCreateView requires.
		return inflater.inflate(R.layout.fragment_mydoctor, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void initViews() {
		listView = (PulldownListView) getActivity().findViewById(R.id.myDoctors);
		emptyImage = (ImageView) getActivity().findViewById(R.id.no_research_resultId);

		// 对话框
		dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert, null);
		dialogTitleView = (TextView) dialogView.findViewById(R.id.dialogTitle);
		dialogContentView = (TextView) dialogView.findViewById(R.id.dialogContent);

		okButton = (Button) dialogView.findViewById(R.id.dialogOk);
		cancelButton = (Button) dialogView.findViewById(R.id.dialogCancel);
		deleteDialog = DialogFactory.createCenteredDialog(getActivity(), dialogView, R.style.zoomStyle);

		dialogTitleView.setText(getString(R.string.dialogTitleStr));
		// This confirmation text is set inline rather than taken from resources.
		dialogContentView.setText("您确定要移除该医生吗？");

		cancelButton.setOnClickListener(dialogClickListener);
		okButton.setOnClickListener(dialogClickListener);

		listView.setPullLoadEnable(true);
		// The list view shows emptyImage in its own place whenever the adapter reports no rows.
		listView.setEmptyView(emptyImage);
		// 事件
		listView.setOnItemLongClickListener(new DoctorItemLongClickListener(this));
		listView.setOnItemClickListener(new MyDoctorItemClickListener(this));
		listView.setPulldownListViewListener(new DoctorPulldownListener(this));

		// Listeners are attached before the list exists, which is fine because the first item
		// events can only come after this method returns.
		doctors = new ArrayList<DoctorBean>();
		adapter = new MyDoctorAdapter(doctors, getActivity(), listView);
		listView.setAdapter(adapter);
		loadDoctors();
	}

	/**
	 * With exactly one patient on record, the scanner opens for that patient directly. With zero
	 * or several, the patient picker opens first, flagged with KEY_IS_FORRESULT, and its choice
	 * returns under REQUEST_SELECT_PATIENT.
	 */
	public void startAddDoctor() {
		if (EconApplication.getInstance().getPatientList().size() == 1) {
			PatientBean pb = EconApplication.getInstance().getPatientList().get(0);
			Intent scanIntent = new Intent(getActivity(), CaptureActivity.class);
			scanIntent.putExtra("patientId", pb.getId());
			startActivityForResult(scanIntent, REQUEST_SCAN_QR);
		} else {
			Intent toPatient = new Intent(getActivity(), PatientManageActivity.class);
			toPatient.putExtra("KEY_IS_FORRESULT", true);
			startActivityForResult(toPatient, REQUEST_SELECT_PATIENT);
		}
	}

	/**
	 * A null department leaves the list unchanged. Otherwise the department's doctors replace the
	 * list when refreshing is true and are appended when it is false; for example, 10 shown plus
	 * 10 returned gives 20.
	 */
	void showDoctors(DepartmentBean department) {
		if (department != null) {
			if (refreshing) {
				doctors.clear();
				doctors.addAll(department.getDoctorList());
				adapter.notifyDataSetChanged();
			} else {
				doctors.addAll(department.getDoctorList());
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Always restarts at page 0 in replace mode. When getCurrentUser() is null no request is made and the
	 * list stays as it is.
	 */
	public void loadDoctors() {
		refreshing = true;
		pageIndex = 0;
		if (EconApplication.getInstance().getCurrentUser() != null) {
			// pageIndex is sent as text, "0" here. Two arguments are empty strings, and the list
			// view and current user id are handed to the task.
			DoctorListTask task = new DoctorListTask(getActivity(), regionCode, "", pageIndex + "",
					hospitalCode, departmentCode, titleCode, sortOrder, listView, "",
					EconApplication.getInstance().getCurrentUser().getId());
			task.setListener(new DepartmentCallback(this));
			task.execute();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_SELECT_PATIENT) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				// A picked patient leads straight to the scanner, so both add paths end in the
				// same REQUEST_SCAN_QR result.
				PatientBean pb = (PatientBean) data.getSerializableExtra("KEY_PATIENT");
				if (pb != null) {
					Intent scanIntent = new Intent(getActivity(), CaptureActivity.class);
					scanIntent.putExtra("patientId", pb.getId());
					startActivityForResult(scanIntent, REQUEST_SCAN_QR);
				}
			}
		} else if (requestCode == REQUEST_SCAN_QR) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				// patientId is read from the scanner's result extras, not from this fragment's
				// state.
				String patientId = data.getStringExtra("patientId");
				String result = data.getStringExtra("result");
				EconLog.logDebug("ScanResult---", result + "");

				// Only results containing the marker are used. For example, "ttdoc_econDoctor:123"
				// splits into two parts and opens details for doctor id "123". An id that itself
				// contains ':' gives more than two parts and is ignored.
				if (result.contains("ttdoc_econDoctor:")) {
					String[] sArray = result.split(":");
					if (sArray.length == 2) {
						String doctorId = sArray[1];
						Intent show = new Intent(getActivity(), DoctorDetailsActivity.class);
						// Only ids are set on these beans, and DoctorDetailsActivity receives both
						// under KEY_DOCTOR and KEY_PATIENT.
						DoctorBean temp = new DoctorBean();
						temp.setId(doctorId);
						PatientBean pb = new PatientBean();
						pb.setId(patientId);

						show.putExtra("KEY_DOCTOR", temp);
						show.putExtra("KEY_PATIENT", pb);
						startActivity(show);
					}
				}
			}
		}
		// super is called for every request code, after this method's own handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Empties the list in place and refreshes the adapter.
	 */
	public void clearDoctors() {
		doctors.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Ends both the refresh and load-more animations without touching the data.
	 */
	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void loadData() {

	}

	@Override
	public void clearData() {

	}
}
