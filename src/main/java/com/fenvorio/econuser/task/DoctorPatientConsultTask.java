/*
 * Looks up the consultation between one doctor and one patient and reports it to the listener. The
 * constructor fixes doctorId and patientId in params, and requestData posts them, parses the reply
 * into result and turns a null parse into "ERROR". handleResult then closes any progress dialog,
 * shows a toast on error and calls the listener in every case.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.ConsultOrderParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DoctorPatientConsultTask extends BaseTask {
	private final String doctorIdKey = "doctorId";
	private final String patientIdKey = "patientId";

	private Activity activity;
	private String doctorId;
	private String patientId;

	@Override
	protected String doInBackground(Void... arg0) {
		return requestData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	public DoctorPatientConsultTask(Activity activity, String doctorId, String patientId) {
		this.activity = activity;
		this.doctorId = doctorId;
		this.patientId = patientId;

		params = new ArrayList<NameValuePair>();
		NameValuePair pair = new BasicNameValuePair(doctorIdKey, doctorId);
		params.add(pair);
		NameValuePair pair1 = new BasicNameValuePair(patientIdKey, patientId);
		params.add(pair1);

	}

	@Override
	protected void onPreExecute() {
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}

	/**
	 * Two failure routes give "ERROR": HttpHelper flagging the raw reply, or the parser returning
	 * null for it.
	 */
	protected String requestData(Void... arg0) {
		String diseaseListURL = "http://s.health-app.example/client/masterConsult/getByDoctorPatient.do";
		url = HttpHelper.postForm(diseaseListURL, params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			if (result == null) {
				return "ERROR";
			} else {
				return "SUCCESS";
			}
		}
	}

	/**
	 * The listener call sits outside the error branch, so a caller sees onResult after a failure
	 * too and should check its argument for null.
	 */
	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if ("ERROR".equals(result)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
		}
		if (getListener() != null) {
			getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		parser = new ConsultOrderParser();
	}

}
