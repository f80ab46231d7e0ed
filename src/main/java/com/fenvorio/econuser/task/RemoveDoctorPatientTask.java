/*
 * Ends a doctor–patient relationship by posting to an update endpoint with the operation fixed to
 * "removeDoctor". The constructor builds three form parameters, and onPreExecute may show a
 * progress dialog. doInBackground posts the form and parses the reply into result. The completion
 * step dismisses the dialog and either toasts a network error or passes result to the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.BaseParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 移除医生
 */
public class RemoveDoctorPatientTask extends BaseTask {

	private Activity activity;

	/**
	 * removeDoctor
	 */
	private final String operateKey = "operate";

	private final String rejectReasonKey = "rejectReason";

	/**
	 * 医患关系id
	 */
	private String doctorPatientId;

	private final String doctorPatientIdKey = "doctorPatientId";

	/**
	 * 移除医生
	 * 
	 * @param activity
	 * @param doctorPatientId
	 */
	public RemoveDoctorPatientTask(Activity activity, String doctorPatientId) {
		super();
		this.activity = activity;
		this.doctorPatientId = doctorPatientId;

		params = new ArrayList<NameValuePair>();

		// The operate value is hard-coded, so this task can only send the "removeDoctor" operation
		// to updateDp.do.
		NameValuePair param1 = new BasicNameValuePair(operateKey,
				"removeDoctor");
		params.add(param1);

		// rejectReason is always included, with an empty value, next to the operation.
		NameValuePair param2 = new BasicNameValuePair(rejectReasonKey, "");
		params.add(param2);

		NameValuePair param3 = new BasicNameValuePair(doctorPatientIdKey,
				this.doctorPatientId);
		params.add(param3);

	}

	@Override
	protected void onPreExecute() {
		// 创建并显示进度框
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}

		super.onPreExecute();
	}

	protected String removeDoctorPatient(Void... args) {
		url = HttpHelper.postForm(
				"http://s.medapp.example/client/doctorPatient/updateDp.do", params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// A null parse counts as "ERROR", so the listener is reached only when the reply was
			// both received without error and parsed.
			return result == null ? "ERROR"
					: "SUCCESS";
		}
	}

	@Override
	protected void initParser() {
		parser = new BaseParser();
	}

	@Override
	protected String doInBackground(Void... args) {
		return removeDoctorPatient(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onRemoveFinished(result);
	}

	protected void onRemoveFinished(String status) {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// After "ERROR" the listener is not called, and the caller sees only the toast.
		if ("ERROR".equals(status)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr),
					Toast.LENGTH_LONG);
		} else {
			if (getListener() != null) {
				getListener().onResult(result);
			}
		}

	}

}
