/*
 * Form for adding a patient: a name, a sex radio button, a birthday from a date picker dialog and
 * a disease chosen in another screen. The title-bar buttons, layouts and dialog buttons all share
 * PatientAddClickListener, and the disease comes back through onActivityResult under requestCode.
 * submitPatient validates the form and starts PatientSaveTask, whose result goes to
 * PatientAddResultCallback. On success, handleAddResult refreshes the app's patient list,
 * broadcasts the change and closes with the result.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.PatientAddResultBean;
import com.fenvorio.econuser.task.PatientSaveTask;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DialogFactory;

/**
 * 添加患者
 */
public class PatientAddActivity extends BaseActivity {

	View titleBarLeft;
	View titleBarRight;
	View birthdayLayout;
	View treatmentDiseaseLayout;
	View confirmImage;
	View dateDoneImage;
	View dialogOkButton;
	View dialogCancelButton;

	private EditText nameInput;
	private RadioButton boyRadio;
	private RadioButton girlRadio;
	private TextView birthdayView;
	private TextView diseaseView;

	Dialog exitDialog;
	Dialog datePickerDialog;

	/**
	 * Comes from KEY_BOOLEAN and defaults to false; when true, a successful add also opens
	 * MainActivity.
	 */
	boolean fromMain;
	/**
	 * Date fields read by updateBirthdayText. The month is zero-based, as in DatePicker, so the
	 * defaults format as 1970-01-01.
	 */
	int year = 1970;
	int month = 0;
	int day = 1;
	String diseaseId;

	/**
	 * onActivityResult accepts disease results only for this code.
	 */
	private final int requestCode = 1000;
	private View.OnClickListener clickListener = new PatientAddClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_add);
		fromMain = getIntent().getBooleanExtra("KEY_BOOLEAN", false);
		initView();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_bar_title)).setText(getString(R.string.patientAddStr));
		titleBarLeft = findViewById(R.id.title_bar_left);
		((ImageView) titleBarLeft).setImageResource(R.drawable.btn_back_selector);
		titleBarLeft.setVisibility(View.VISIBLE);
		titleBarLeft.setOnClickListener(clickListener);
		titleBarRight = findViewById(R.id.title_bar_right);
		((ImageView) titleBarRight).setImageResource(R.drawable.btn_done_selector);
		titleBarRight.setVisibility(View.VISIBLE);
		titleBarRight.setOnClickListener(clickListener);

		nameInput = (EditText) findViewById(R.id.nameInput);
		boyRadio = (RadioButton) findViewById(R.id.boy);
		girlRadio = (RadioButton) findViewById(R.id.girl);
		birthdayView = (TextView) findViewById(R.id.birthday);
		diseaseView = (TextView) findViewById(R.id.treatmentDisease);
		birthdayLayout = findViewById(R.id.birthdayLayout);
		birthdayLayout.setOnClickListener(clickListener);
		treatmentDiseaseLayout = findViewById(R.id.treatmentDiseaseLayout);
		treatmentDiseaseLayout.setOnClickListener(clickListener);

		// The exit confirmation dialog, built once and reused.
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert, null);
		((TextView) dialogView.findViewById(R.id.dialogTitle)).setText(getString(R.string.dialogTitleStr));
		((TextView) dialogView.findViewById(R.id.dialogContent)).setText(getString(R.string.patientAddExitStr));
		dialogOkButton = dialogView.findViewById(R.id.dialogOk);
		dialogCancelButton = dialogView.findViewById(R.id.dialogCancel);
		dialogOkButton.setOnClickListener(clickListener);
		dialogCancelButton.setOnClickListener(clickListener);
		exitDialog = DialogFactory.createCenteredDialog(this, dialogView, R.style.zoomStyle);
	}

	final void showDatePicker() {
		// Built on first use only. Later calls reuse the same dialog, so the picker is seeded from
		// year, month and day just once.
		if (datePickerDialog == null) {
			View datePickerView = LayoutInflater.from(this).inflate(R.layout.dialog_date_select, null);
			DatePicker datePicker = (DatePicker) datePickerView.findViewById(R.id.datePickerId);
			dateDoneImage = datePickerView.findViewById(R.id.done);
			dateDoneImage.setOnClickListener(clickListener);
			datePickerDialog = DialogFactory.createBottomDialog(this, datePickerView);
			datePicker.init(year, month, day, new PatientAddDateListener(this));
		}
		datePickerDialog.show();
	}

	final void updateBirthdayText() {
		// Shifts the month up by one and pads month and day to two digits: year 1990, month 2, day
		// 5 gives "1990-03-05".
		String date = new StringBuilder().append(year).append("-")
				.append((month + 1) < 10 ? "0" + (month + 1) : (month + 1)).append("-")
				.append((day < 10) ? "0" + day : day).toString();
		// A date later than now shows red error text instead. submitPatient rejects any text
		// containing "当前", which that error text contains.
		if (DateUtil.parseDate(date) > System.currentTimeMillis()) {
			birthdayView.setText("当前的日期错误!");
			birthdayView.setTextColor(Color.RED);
		} else {
			birthdayView.setText(date);
			birthdayView.setTextColor(Color.BLACK);
		}
	}

	final void submitPatient() {
		String name = nameInput.getText().toString();
		// The checks run in order: name, sex, birthday, disease. Only the first failure is
		// toasted, and nothing is sent.
		if (TextUtils.isEmpty(name)) {
			showToast(this, getString(R.string.patientNameIsNullToastStr), Toast.LENGTH_LONG);
			return;
		}
		String sex;
		if (boyRadio.isChecked()) {
			// Sex is sent as the Chinese character for male or female.
			sex = "男";
		} else if (girlRadio.isChecked()) {
			sex = "女";
		} else {
			showToast(this, getString(R.string.patientSexIsNullToastStr), Toast.LENGTH_LONG);
			return;
		}
		String birthday = birthdayView.getText().toString();
		if (TextUtils.isEmpty(birthday) || birthday.contains("当前")) {
			showToast(this, "请选择正确的出生日期", Toast.LENGTH_LONG);
			return;
		}
		String disease = diseaseView.getText().toString();
		if (TextUtils.isEmpty(disease)) {
			showToast(this, getString(R.string.diseaseIsNullToastStr), Toast.LENGTH_LONG);
			return;
		}
		// The empty strings are passed as they stand; the owner id and cellphone come from the
		// current user.
		PatientSaveTask task = new PatientSaveTask(this, "", "", "", "", name, sex, birthday,
				disease, diseaseId, EconApplication.getInstance().getCurrentUser().getId(),
				EconApplication.getInstance().getCurrentUser().getCellphone(), "", "");
		task.setListener(new PatientAddResultCallback(this));
		task.execute();
	}

	final void handleAddResult(PatientAddResultBean result) {
		// A null result is dropped without a message.
		if (null == result) {
			return;
		}
		// The server's message is toasted whether or not the add succeeded. Only the exact string
		// "true" counts as success; on failure the screen stays open.
		showToast(this, result.getContent(), Toast.LENGTH_LONG);
		if ("true".equals(result.getSuccess())) {
			EconApplication.getInstance().setPatientList(result.getPatientList());
			// The steps run in order: cache the returned list, broadcast that a patient now
			// exists, open MainActivity if fromMain is set, then return the result bean and
			// finish.
			Intent broadcast = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_GET_PATIENT");
			broadcast.putExtra("KEY_NO_PATIENT", false);
			sendBroadcast(broadcast);
			if (fromMain) {
				startActivity(new Intent(this, MainActivity.class));
			}
			Intent data = new Intent();
			data.putExtra("KEY_PATIENT_ADD_RESULT", result);
			setResult(Activity.RESULT_OK, data);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes, cancellations and null data go on to super without changing the
		// disease.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
			diseaseId = data.getStringExtra("KEY_ID");
			diseaseView.setText(data.getStringExtra("KEY_STRING"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back takes the same path as the title-bar back button.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			clickListener.onClick(titleBarLeft);
			// Returning true consumes the key, so the default back handling does not finish the
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
