/*
 * Deprecated screen that shows a consultation form with a greeting to the patient. It reads order,
 * patient, doctor, hospital and department details from the launching intent. openConsultChat
 * forwards those values to EconConversationActivity. Clicks on the back and right title buttons go
 * to FristBuyConsultClickListener, which is handed this activity. openConsultChat is not called
 * from within this class.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;

/**
 * 首次购买跳转到流程
 */
@Deprecated
public class FristBuyImageTextConsultActivity extends BaseActivity {
	private TextView titleText;
	ImageView backButton;
	TextView rightButton;

	private TextView patientNameText;
	private TextView sexText;
	EditText searchEdit;
	EditText beforeCareEdit;
	EditText otherDiseaseEdit;
	EditText questionEdit;
	String consultId = "";
	String patientId;
	private String patientName;
	private String patientSex;
	String doctorId;
	private String doctorName;
	String orderId;
	private String doctorImg;
	private String hospitalName;
	private String departmentName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frist_consult);
		// initView runs before the extras are read because the greeting below writes into views
		// that it finds.
		initView();
		patientId = getIntent().getStringExtra(
				"KEY_PATIENT_ID");
		patientName = getIntent().getStringExtra(
				"KEY_PATIENT_NAME");
		patientSex = getIntent().getStringExtra(
				"KEY_PATIENT_SEX");

		orderId = getIntent().getStringExtra("KEY_ORDER_ID");
		patientId = getIntent().getStringExtra("KEY_PATIENT_ID");
		doctorId = getIntent().getStringExtra("KEY_DOCTOR_ID");
		doctorName = getIntent().getStringExtra(
				"KEY_DOCTOR_NAME");
		patientName = getIntent().getStringExtra(
				"KEY_PATIENT_NAME");
		int archiveType = getIntent().getIntExtra(
				"KEY_FROM_BUY", -1);
		doctorImg = getIntent().getStringExtra(
				"KEY_DOCTOR_IMG");
		departmentName = getIntent().getStringExtra(
				"KEY_DEPARTMENT_NAME");
		hospitalName = getIntent().getStringExtra(
				"KEY_HOSPTAIL_NAME");
		EconApplication.appVersion = consultId;
		
		patientNameText.setText(patientName);
		// Same rule as the other consult screens: only "男" selects 先生, and anything else,
		// including null, selects 女士.
		if("男".equals(patientSex)){
			sexText.setText("先生，您好！");
		}else{
			sexText.setText("女士 ，您好！");
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		// clickListener is declared near the end of the class, but as a field initializer it is
		// already set before onCreate reaches this point.
		backButton.setOnClickListener(clickListener);

		patientNameText = (TextView) findViewById(R.id.patientNameId);
		searchEdit = (EditText) findViewById(R.id.searchKey);
		rightButton = (TextView) findViewById(R.id.title_bar_right);
		sexText = (TextView) findViewById(R.id.sexTextView);

		beforeCareEdit = (EditText) findViewById(R.id.beforeCareEt);
		otherDiseaseEdit = (EditText) findViewById(R.id.otherDiseaseEt);
		questionEdit = (EditText) findViewById(R.id.questionEt);
	
		titleText = (TextView) findViewById(R.id.title_bar_title);
		titleText.setText(getResources().getString(R.string.imageTextConsultStr));
		rightButton.setOnClickListener(clickListener);
	}
	
	

	/**
	 * 跳转到聊天页面
	 */
	final void openConsultChat() {
		// Passes on the values read in onCreate under the same keys, plus consultId and a true
		// KEY_SHOW_DOCTOR_HINT. Any extra that the launching intent lacked is passed on as null.
		Intent intent = new Intent(this, EconConversationActivity.class);
		intent.putExtra("KEY_PATIENT_ID", patientId);
		intent.putExtra("KEY_ORDER_ID", orderId);
		intent.putExtra("KEY_DOCTOR_ID", doctorId);
		intent.putExtra("KEY_DOCTOR_NAME", doctorName);
		intent.putExtra("KEY_PATIENT_NAME", patientName);
		intent.putExtra("KEY_DOCTOR_IMG", doctorImg);
		intent.putExtra("KEY_HOSPTAIL_NAME", hospitalName);
		intent.putExtra("KEY_DEPARTMENT_NAME", departmentName);
		intent.putExtra("KEY_CONSULT_ID", consultId);
		intent.putExtra("KEY_SHOW_DOCTOR_HINT", true);
		startActivity(intent);
	}

	/**
	 * 点击事件
	 */
	private View.OnClickListener clickListener = new FristBuyConsultClickListener(
			this);

}
