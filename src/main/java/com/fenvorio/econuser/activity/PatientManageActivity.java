/*
 * Lists the current user's patients and lets them be opened, picked, added or deleted. onCreate
 * reads KEY_IS_FORRESULT, which decides both the title and which item-click listener the list
 * gets, and loads patients with a PatientListTask only when a user is logged in. onPatientsLoaded
 * refills the list behind the adapter, mirrors it into the application's patient list when one
 * exists, broadcasts whether any patients exist, and opens the add screen when there are none.
 * Deleting starts from the context menu, which stores the selected id and shows a confirmation
 * dialog; deletePatient then runs a DeletePatientTask.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.PatientAdapter;
import com.fenvorio.econuser.bean.PatientAddResultBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.PatientListResultBean;
import com.fenvorio.econuser.task.DeletePatientTask;
import com.fenvorio.econuser.task.PatientListTask;
import com.fenvorio.econuser.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class PatientManageActivity extends BaseActivity {

	private TextView titleView;
	ImageView leftButton;
	ImageView rightButton;
	/**
	 * Read in onCreate before initView, because initView uses it to choose the title and the
	 * item-click behaviour.
	 */
	private boolean forResult=false;
	
	/**
	 * The same list object is handed to the adapter in initView; it is always cleared and refilled
	 * in place, never reassigned.
	 */
	List<PatientBean> patients;
	/**
	 * onActivityResult for REQUEST_EDIT_PATIENT writes into this object, so it has to be set
	 * before that result comes back.
	 */
	PatientBean currentPatient;
	PatientAdapter adapter;
	private RelativeLayout emptyLayout;
	private final int REQUEST_EDIT_PATIENT=101;
	/**
	 * Used both for the add screen opened automatically when no patients exist and to recognise
	 * its result.
	 */
	public static final int REQUEST_ADD_PATIENT=103;
	private ListView patientListView;
	private View dialogView;
	private TextView dialogTitleView;
	private TextView dialogContentView;
	Button okButton;
	Button cancelButton;
	Dialog deleteDialog;
	/**
	 * Set by showDeleteDialog and read by deletePatient, so a delete confirmation always follows a
	 * context-menu choice.
	 */
	String selectedPatientId;

	private View.OnClickListener clickListener=new PatientManageClickListener(
			this);
	private View.OnClickListener dialogClickListener=new PatientManageDialogClickListener(
			this);

	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_manage);
		forResult=getIntent().getBooleanExtra("KEY_IS_FORRESULT", false);
		initView();
		// Without a current user no load runs and the list shows its empty view.
		if (EconApplication.getInstance().getCurrentUser()!=null) {
			loadPatients();
		}
	}
	
	/**
	 * 患者列表
	 */
	private void loadPatients(){
		PatientListTask task=new PatientListTask(this, EconApplication.getInstance().getCurrentUser().getId());
		task.setListener(new PatientManageDataCallback(this));
		task.execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	void onPatientsLoaded(PatientListResultBean result){
		if (null!=result) {
			// Refilled in place because the adapter holds this same reference.
			patients.clear();
			patients.addAll(result.getPatientList());
			adapter.notifyDataSetChanged();
			// The application's list is replaced only when one was already set; a null one stays
			// null.
			if (EconApplication.getInstance().getPatientList()!=null) {
				EconApplication.getInstance().setPatientList(patients);
			}
			Intent mIntent=new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_GET_PATIENT");
			// KEY_NO_PATIENT is true when the application's list is null or empty, and in that
			// same case the add screen is opened below.
			if (EconApplication.getInstance().getPatientList()!=null
					&& EconApplication.getInstance().getPatientList().size()>0) {
				mIntent.putExtra("KEY_NO_PATIENT", false);
			}else{
				mIntent.putExtra("KEY_NO_PATIENT", true);
			}
			sendBroadcast(mIntent);
			if (EconApplication.getInstance().getPatientList()==null
					|| EconApplication.getInstance().getPatientList().size()<=0) {
				startActivityForResult(new Intent(PatientManageActivity.this, PatientAddActivity.class),REQUEST_ADD_PATIENT);
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.contextmenu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// info carries the adapter position of the long-pressed row; only deleteSingle is handled,
		// and the super result is returned for every item.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		switch (item.getItemId()) {
		case R.id.deleteSingle:
			showDeleteDialog(info);
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void initView() {
		titleView=(TextView) findViewById(R.id.title_bar_title);
		if (forResult) {
			titleView.setText(getString(R.string.patientSelectStr));
		}else {
			titleView.setText(getString(R.string.patientManageStr));
		}
		
		leftButton=(ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);
		rightButton=(ImageView) findViewById(R.id.title_bar_right);
		rightButton.setImageResource(R.drawable.btn_add_patient_selector);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(clickListener);

		emptyLayout = (RelativeLayout) findViewById(R.id.myLayoutId);

		// The delete confirmation is built once here with fixed title and text, and both of its
		// buttons share dialogClickListener.
		dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert,
				null);
		dialogTitleView = (TextView) dialogView.findViewById(R.id.dialogTitle);
		dialogContentView = (TextView) dialogView
				.findViewById(R.id.dialogContent);
		okButton = (Button) dialogView.findViewById(R.id.dialogOk);
		cancelButton = (Button) dialogView.findViewById(R.id.dialogCancel);
		deleteDialog = DialogFactory.createCenteredDialog(this, dialogView,
				R.style.zoomStyle);
		dialogTitleView.setText(getString(R.string.dialogTitleStr));
		dialogContentView.setText(getString(R.string.delPatitentCompStr));
		cancelButton.setOnClickListener(dialogClickListener);
		okButton.setOnClickListener(dialogClickListener);

		patientListView = (ListView) findViewById(R.id.patientListView);
		registerForContextMenu(patientListView);
		// The empty layout shows automatically while the adapter has no rows.
		patientListView.setEmptyView(emptyLayout);
		if (forResult) {
			patientListView.setOnItemClickListener(new PatientManageItemClickListener(
					this));
		}else{
			patientListView.setOnItemClickListener(new PatientManageOpenDetailsListener(this));
		}
		// The adapter must receive this exact list, since later loads and results modify it in
		// place.
		patients = new ArrayList<PatientBean>();
		adapter = new PatientAdapter(patients, this);
		patientListView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An add result carries the whole patient list, which replaces the current rows; the
		// application's list is updated only when it already exists.
		if (requestCode == REQUEST_ADD_PATIENT
				&& resultCode == Activity.RESULT_OK
				&& data!=null){
			PatientAddResultBean bean = (PatientAddResultBean) data.getSerializableExtra("KEY_PATIENT_ADD_RESULT");
			if (null!=bean) {
				patients.clear();
				patients.addAll(bean.getPatientList());
				adapter.notifyDataSetChanged();
				if (EconApplication.getInstance().getPatientList()!=null) {
					EconApplication.getInstance().setPatientList(patients);
				}
			}
		}else if (REQUEST_EDIT_PATIENT==requestCode && resultCode==Activity.RESULT_OK && data!=null) {
			// An edit result copies only name, disease, sex and age onto currentPatient, then
			// refreshes the rows.
			PatientBean patient=(PatientBean) data.getSerializableExtra("KEY_PATIENT");
			if (null!=patient) {
				currentPatient.setPatientName(patient.getPatientName());
				currentPatient.setDisease(patient.getDisease());
				currentPatient.setSex(patient.getSex());
				currentPatient.setAge(patient.getAge());
				adapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void showDeleteDialog(AdapterView.AdapterContextMenuInfo info) {
		int position = info.position;
		// Remembers the id at the long-pressed position; the dialog itself is the one built in
		// initView and is reused.
		selectedPatientId=patients.get(position).getId();
		deleteDialog.show();
	}
	
	/**
	 * 删除患者
	 */
	public void deletePatient(){
		DeletePatientTask task=new DeletePatientTask(this, selectedPatientId);
		// The dialog is dismissed before the task runs, and the callback built with this activity
		// receives the delete result.
		deleteDialog.dismiss();
		task.setListener(new PatientManageReloadCallback(this));
		task.execute();
	}

}
