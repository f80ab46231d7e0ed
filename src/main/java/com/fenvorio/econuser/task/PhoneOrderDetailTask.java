/*
 * Requests a doctor's phone-order details for a given version value and passes the parsed object
 * to the listener. The constructor puts doctorId and version into params, requestData posts them
 * and parses the reply into result, and handleResult chooses between an error toast and the
 * listener. Unlike most tasks here, the progress dialog is shown on every run.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PhoneOrderParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PhoneOrderDetailTask extends BaseTask {
	private String doctorIdKey = "doctorId";
	private String versionKey = "version";

	private Activity activity;
	private String doctorId;
	private String version;

	@Override
	protected String doInBackground(Void... arg0) {
		return requestData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	public PhoneOrderDetailTask(Activity activity, String doctorId, String version) {
		this.activity = activity;
		this.doctorId = doctorId;
		this.version = version;

		params = new ArrayList<NameValuePair>();
		NameValuePair pair = new BasicNameValuePair(doctorIdKey, doctorId);
		params.add(pair);
		NameValuePair pair2 = new BasicNameValuePair(versionKey, version);
		params.add(pair2);
	}

	@Override
	protected void onPreExecute() {
		// isShowDialog is not consulted; a dialog is created and shown each time, and handleResult
		// dismisses it.
		progressDialog = DialogFactory.createProgressDialog(activity);
		progressDialog.show();
		super.onPreExecute();
	}

	protected String requestData(Void... arg0) {
		String diseaseListURL = "http://s.health-app.example/client/phoneOrder/getPhoneDetail.do";
		url = HttpHelper.postForm(diseaseListURL, params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			return "SUCCESS";
		}
	}

	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Checking this.result as well catches a null parse that requestData reported as
		// "SUCCESS". In that case the listener is skipped and the user sees the network error
		// toast.
		if (this.result == null || "ERROR".equals(result)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
		} else {
			if (getListener() != null) {
				getListener().onResult(this.result);
			}
		}
	}

	@Override
	protected void initParser() {
		parser = new PhoneOrderParser();
	}
}
