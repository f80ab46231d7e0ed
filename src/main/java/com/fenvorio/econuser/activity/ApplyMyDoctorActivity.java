/*
 * Lets a patient apply to have a doctor as attending physician. onCreate reads the DoctorBean and
 * PatientBean from the intent. initView fills their names into the form and writes the text of a
 * result dialog ahead of time. The back button, the apply button and the dialog's OK button all
 * share one ApplyDoctorClickListener. The input field, buttons, dialog and beans are
 * package-visible fields.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.util.DialogFactory;

/**
 * 申请成为我的主治医生。填写患者信息
 */
public class ApplyMyDoctorActivity extends BaseActivity {
	private TextView titleView;
	ImageView backButton;

	private View dialogView;
	private TextView dialogContent;
	Button dialogOkButton;
	Dialog resultDialog;

	private TextView patientNameView;
	private TextView doctorNameView;
	EditText applyMessageInput;
	TextView applyButton;
	DoctorBean doctor;
	PatientBean patient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_apply_mydoctor);

		// Either extra may be missing; initView then leaves the labels and the dialog text at
		// their layout defaults.
		doctor = (DoctorBean) getIntent().getSerializableExtra("KEY_DOCTOR");
		patient = (PatientBean) getIntent().getSerializableExtra("KEY_PATIENT");
		initView();
	}

	@Override
	protected void initView() {

		// 标题栏控件
		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText("申请主治医");
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		// 结果对话框
		dialogView = LayoutInflater.from(this).inflate(
				R.layout.dialog_apply_result, null);
		dialogContent = (TextView) dialogView.findViewById(R.id.dialogContent);
		dialogOkButton = (Button) dialogView.findViewById(R.id.dialogOk);
		dialogOkButton.setOnClickListener(clickListener);

		// The dialog is built but not shown here. Because it is not cancelable and ignores taps
		// outside it, it can only be left through its OK button.
		resultDialog = DialogFactory.createCenteredDialog(this, dialogView,
				R.style.zoomStyle);
		resultDialog.setCancelable(false);
		resultDialog.setCanceledOnTouchOutside(false);

		patientNameView = (TextView) findViewById(R.id.patientName);
		doctorNameView = (TextView) findViewById(R.id.doctorName);
		applyMessageInput = (EditText) findViewById(R.id.applyMsg);
		applyButton = (TextView) findViewById(R.id.apply);
		applyButton.setOnClickListener(clickListener);
		// Names are filled in only when both beans are present: patient A and doctor B give the
		// label "A：" and a dialog text saying A has applied for doctor B.
		if (doctor != null && patient != null) {
			patientNameView.setText(patient.getPatientName() + "：");
			doctorNameView.setText("您正在申请成为" + doctor.getDoctorName()
					+ "医生的患者");
			dialogContent.setText("患者" + patient.getPatientName() + "已经申请"
					+ doctor.getDoctorName() + "医生为主治医,请耐心等待审核.");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * A field initializer runs at construction, so the listener exists before onCreate calls
	 * initView.
	 */
	private View.OnClickListener clickListener = new ApplyDoctorClickListener(
			this);

	@Override
	protected void initData() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
