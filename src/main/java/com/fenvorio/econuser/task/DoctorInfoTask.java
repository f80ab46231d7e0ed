/*
 * Loads one doctor's details for a given patient and passes the parsed object to the listener. The
 * constructor packs doctorId and patientId into params, requestData posts them and parses the
 * reply into result, and handleResult closes any progress dialog opened in onPreExecute. On an
 * error the user gets a toast and the listener is not called.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.DoctorDetailParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 医生信息
 */
public class DoctorInfoTask extends BaseTask {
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

	public DoctorInfoTask(Activity activity, String doctorId, String patientId) {
		this.activity = activity;
		this.doctorId = doctorId;
		this.patientId = patientId;

		params = new ArrayList<NameValuePair>();
		NameValuePair pair = new BasicNameValuePair(doctorIdKey, doctorId);
		params.add(pair);
		NameValuePair pair2 = new BasicNameValuePair(patientIdKey, patientId);
		params.add(pair2);
	}

	@Override
	protected void onPreExecute() {
		// The dialog is created only when isShowDialog is true, which is why handleResult checks
		// progressDialog for null before dismissing it.
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}

	protected String requestData(Void... arg0) {
		String doctorInfoURL = "http://s.health-app.example/client/doctorInfo/getByDoctorId.do";
		url = HttpHelper.postForm(doctorInfoURL, params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			// The parsed value is not checked. If parse returns null, "SUCCESS" is still returned
			// and the listener receives null.
			result = parser.parse(url);
			return "SUCCESS";
		}
	}

	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if ("ERROR".equals(result)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
		} else {
			if (getListener() != null) {
				getListener().onResult(this.result);
			}
		}
	}

	@Override
	protected void initParser() {
		parser = new DoctorDetailParser();
	}

}
