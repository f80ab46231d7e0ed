/*
 * Shows one patient's record and lets the user edit and resubmit it. onCreate reads the
 * PatientBean passed under KEY_PATIENT, builds the views, and starts a PatientGetTask for that id;
 * its callback is given this activity. fillPatientInfo copies a loaded patient into the read-only
 * labels and rebuilds the department and hospital beans from the patient's fields. enterEditMode
 * and exitEditMode swap those labels for input widgets, the year, month and day fields feed
 * updateBirthdayText, and onActivityResult stores the disease ids and text returned for request
 * 1001. savePatient checks every input and then sends it all to an UpdatePatientTask.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.HospitalBean;
import com.fenvorio.econuser.bean.PatientAddResultBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.task.PatientGetTask;
import com.fenvorio.econuser.task.UpdatePatientTask;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DialogFactory;

public class PatientDetailsActivity extends BaseActivity{
	
	private TextView titleView;
	ImageView leftButton;
	ImageView rightButton;
	
	private TextView nameView;
	private EditText nameInput;
	private TextView genderView;
	private EditText phoneInput;
	private RadioGroup genderGroup;
	private RadioButton boyRadio;
	private RadioButton girlRadio;
	private TextView birthdayView;
	private TextView phoneView;
	
	private TextView diseaseView;
	private ImageView diseaseImage;
	private ImageView birthdayImage;
	private TextView complicationView;
	private EditText complicationInput;
	
	/**
	 * Disease id string sent with an update; it starts as the loaded patient's value and is
	 * replaced by any disease selection returned in onActivityResult.
	 */
	String diseaseIds;
	
	/**
	 * Set by fillPatientInfo; savePatient declares a local with the same name, so the update sends
	 * the phone input's text, not this field.
	 */
	private String phoneNum;
	
	ImageView doneButton;
	
	/**
	 * Both are rebuilt from the loaded patient in fillPatientInfo; savePatient refuses to save
	 * while department is null, which is the case until patient data has arrived.
	 */
	private DepartmentBean department;
	private HospitalBean hospital;
	PatientBean patient;
	
	boolean editing=false;
	
	/**
	 * Date state in DatePicker terms: month is zero-based, so 0 is January, and these defaults
	 * start the picker at 1970-01-01.
	 */
	int year = 1970;
	int month = 0;
	int day = 1;
	
	private View datePickerView;
	private DatePicker datePicker;
	Dialog datePickerDialog;
	
	RelativeLayout diseaseLayout;
	RelativeLayout birthdayLayout;
	/**
	 * Matched in onActivityResult to accept a disease selection; the screen that returns it must
	 * be started with this same code.
	 */
	private final int requestCode=1001;
	/**
	 * One listener instance is shared by both title buttons, the birthday and disease rows and the
	 * date dialog's done button, so it has to tell them apart by view.
	 */
	private View.OnClickListener clickListener=new PatientDetailsClickListener(
			this);

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initView() {
		titleView=(TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.patientDetailStr));
		leftButton=(ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);
		rightButton=(ImageView) findViewById(R.id.title_bar_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.btn_edit_selector);
		rightButton.setOnClickListener(clickListener);
		
		complicationInput=(EditText) findViewById(R.id.bfzInput);
		nameInput=(EditText) findViewById(R.id.nameInput);
		phoneInput=(EditText) findViewById(R.id.phoneNumInput);
		genderGroup=(RadioGroup) findViewById(R.id.radioGroupGender);
		boyRadio=(RadioButton) findViewById(R.id.boy);
		girlRadio=(RadioButton) findViewById(R.id.girl);
		diseaseImage=(ImageView) findViewById(R.id.treatmentDiseaseDetailImg);
		birthdayImage=(ImageView) findViewById(R.id.birthdayDetailImg);
		birthdayLayout=(RelativeLayout) findViewById(R.id.birthdayLayout);
		diseaseLayout=(RelativeLayout) findViewById(R.id.treatmentDiseaseLayout);
		birthdayLayout.setOnClickListener(clickListener);
		diseaseLayout.setOnClickListener(clickListener);
		complicationView=(TextView) findViewById(R.id.bfz);
		nameView=(TextView) findViewById(R.id.patientName);
		genderView=(TextView) findViewById(R.id.patientGender);
		birthdayView=(TextView) findViewById(R.id.birthday);
		phoneView=(TextView) findViewById(R.id.treatmentDepartment);
		diseaseView=(TextView) findViewById(R.id.treatmentDisease);
		diseaseView.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		// Builds the date dialog here so its done button and date listener are wired before any
		// click can need them.
		showDatePicker();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_details);
		// Null when the extra is missing; then no load is started and the labels stay empty.
		patient=(PatientBean) getIntent().getSerializableExtra("KEY_PATIENT");
		
		// Views must be bound before the task starts, because its callback writes into them.
		initView();
		if (patient!=null) {
			PatientGetTask task=new PatientGetTask(this, patient.getId());
			task.setListener(new PatientDetailsDataCallback(this));
			task.execute();
		}
		
	}
	 @Override  
	    protected void onResume() {  
	        super.onResume();  
	    }
	 
	/**
	 * 填充页面数据
	 * @param patient
	 */
	void fillPatientInfo(PatientBean patient){
		// Replaces the patient from the intent with the loaded one, so later edits and savePatient
		// use that copy; a null argument clears it and leaves the views untouched.
		this.patient=patient;
		if (this.patient!=null) {
			diseaseIds=patient.getDiseaseIds();
			// The beans are rebuilt from flat patient fields because savePatient reads the ids and
			// names from these beans.
			department=new DepartmentBean();
			department.setId(patient.getDepartmentId());
			department.setDepartmentName(patient.getDepartmentName());
			hospital=new HospitalBean();
			hospital.setId(patient.getHospitalId());
			hospital.setHospitalName(patient.getHospitalName());
			
			nameView.setText(patient.getPatientName());
			genderView.setText(patient.getSex());
			complicationView.setText(patient.getComplication());
			birthdayView.setText(patient.getPatientBrithday());
			phoneNum=patient.getPhoneNum();
			phoneView.setText(phoneNum);
			diseaseView.setText(patient.getDisease());
		}
	}
	
	/**
	 * Checks run in the order name, sex, birthday, department, disease, phone; the first failure
	 * shows a toast and returns without sending anything.
	 */
	final void savePatient(){
		
		String name=nameInput.getText().toString();
		String phoneNum = phoneInput.getText().toString();
		if (TextUtils.isEmpty(name)) {
			showToast(this, getString(R.string.patientNameIsNullToastStr), Toast.LENGTH_LONG);
			return;
		}
		String complicationText = complicationInput.getText().toString();
		String sex="";
		if (boyRadio.isChecked()) {
			// The checked radio decides the sex text sent; with neither checked the save is
			// refused.
			sex="男";
		}else if(girlRadio.isChecked()){
			sex="女";
		}else{
			showToast(this, getString(R.string.patientSexIsNullToastStr), Toast.LENGTH_LONG);
			return;
		}
		String birthday=birthdayView.getText().toString();
		// updateBirthdayText writes an error message containing this text when the chosen date
		// lies in the future, so its presence means no valid date was picked.
		if (birthday.contains("当前")) {
			showToast(this, "请选择正确的出生日期", Toast.LENGTH_LONG);
			return;
		}
		if (null==department) {
			showToast(this, getString(R.string.departmentIsNullToastStr), Toast.LENGTH_LONG);
			return;
		}
		
		String disease=diseaseView.getText().toString();
		if (TextUtils.isEmpty(disease)) {
			showToast(this, getString(R.string.diseaseIsNullToastStr), Toast.LENGTH_LONG);
			return;
		}
		if (phoneNum.isEmpty()) {
			showToast(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_SHORT);
			return;
		}
		// The current user's id comes from the application singleton and the patient id from the
		// loaded patient; the birthday is sent exactly as the view displays it.
		UpdatePatientTask task=new UpdatePatientTask(this, hospital.getId()
				, department.getId()
				, hospital.getHospitalName() 
				, department.getDepartmentName() 
				, name 
				, sex 
				, birthday
				, disease 
				, diseaseIds
				, EconApplication.getInstance().getCurrentUser().getId()
				, patient.getId()
				, phoneNum
				, ""
				, complicationText
				);
		task.setListener(new PatientDetailsSaveCallback(this));
		task.execute();
	}
	
	/**
	 * Shows the message carried by the result; a null result shows nothing.
	 */
	void showAddResult(PatientAddResultBean result){
		if (null!=result) {
			showToast(this, result.getContent(), Toast.LENGTH_LONG);
		}
	}
	
	private void showDatePicker(){
		
		// Builds the dialog only once; later calls find it already set and do nothing.
		if(datePickerDialog==null){
			datePickerView=LayoutInflater.from(this).inflate(R.layout.dialog_date_select,null);
			
			datePicker=(DatePicker)datePickerView.findViewById(R.id.datePickerId);
			doneButton=(ImageView) datePickerView.findViewById(R.id.done);
			doneButton.setOnClickListener(clickListener);
			datePickerDialog=DialogFactory.createBottomDialog(this, datePickerView);
			// init sets the starting date from the year, month and day fields and attaches the
			// listener that is told about later changes.
			datePicker.init(year, month, day,new PatientDetailsDateListener(this));
		}
		
	}
	
	/**
	 * Labels are hidden with INVISIBLE rather than GONE, so they keep their space in the layout;
	 * the gender radio is preselected only when the stored sex is exactly 男 or 女.
	 */
	final void enterEditMode(){
		nameView.setVisibility(View.INVISIBLE);
		genderView.setVisibility(View.INVISIBLE);
		phoneView.setVisibility(View.INVISIBLE);
		complicationView.setVisibility(View.INVISIBLE);
		complicationInput.setVisibility(View.VISIBLE);
		phoneInput.setVisibility(View.VISIBLE);
		nameInput.setVisibility(View.VISIBLE);
		genderGroup.setVisibility(View.VISIBLE);
		birthdayImage.setVisibility(View.VISIBLE);
		diseaseImage.setVisibility(View.VISIBLE);
		if (patient!=null) {
			nameInput.setText(patient.getPatientName());
			phoneInput.setText(patient.getPhoneNum());
			complicationInput.setText(patient.getComplication());
			if ("男".equals(patient.getSex())) {
				boyRadio.setChecked(true);
			}else if ("女".equals(patient.getSex())) {
				girlRadio.setChecked(true);
			}
		}
	}
	
	final void exitEditMode(){
		nameView.setVisibility(View.VISIBLE);
		genderView.setVisibility(View.VISIBLE);
		phoneView.setVisibility(View.VISIBLE);
		complicationView.setVisibility(View.VISIBLE);
		// Copies the edited name and the checked gender back to the labels; with neither radio
		// checked the gender label keeps its previous text.
		nameView.setText(nameInput.getText().toString());
		if (boyRadio.isChecked()) {
			genderView.setText("男");
		}else if (girlRadio.isChecked()) {
			genderView.setText("女");
		}
		nameInput.setVisibility(View.INVISIBLE);
		phoneInput.setVisibility(View.INVISIBLE);
		complicationInput.setVisibility(View.INVISIBLE);
		genderGroup.setVisibility(View.INVISIBLE);
		diseaseImage.setVisibility(View.INVISIBLE);
		birthdayImage.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Only an OK result with data for request 1001 is taken, and the returned ids and label
	// replace the current disease choice before any save.
	if (requestCode == this.requestCode
	&& resultCode == Activity.RESULT_OK
	&& data!=null){
		diseaseIds=data.getStringExtra("KEY_ID");
		diseaseView.setText(data.getStringExtra("KEY_STRING"));
	}
 super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Pads month and day to two digits after shifting the zero-based month: year 1990, month 2,
	 * day 5 gives 1990-03-05.
	 */
	final void updateBirthdayText(){
		birthdayView.setText(new StringBuilder().append(year)
				.append("-")
				.append((month + 1) < 10 ? "0" + (month + 1) : (month + 1))
				.append("-")
				.append((day < 10) ? "0" + day : day));
		// Parses the formatted text back to milliseconds to compare with now; a later date is
		// replaced by a red error message, which savePatient then rejects.
		long time = DateUtil.parseDate(birthdayView.getText().toString());
		if (time>System.currentTimeMillis()) {
			birthdayView.setText("当前的日期错误!");
			birthdayView.setTextColor(Color.RED);
		} else {
			// Writing the date again and resetting the colour to black clears a red error left by
			// an earlier future date.
			birthdayView.setText(new StringBuilder().append(year)
					.append("-")
					.append((month + 1) < 10 ? "0" + (month + 1) : (month + 1))
					.append("-")
					.append((day < 10) ? "0" + day : day));
			birthdayView.setTextColor(Color.BLACK);
		}
	}
	
	
	
}
