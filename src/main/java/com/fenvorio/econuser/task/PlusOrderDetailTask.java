/*
 * Fetches a doctor's plus-order details and delivers them to the listener only when a parsed
 * object exists. The constructor sets the single doctorId form field, and onPreExecute always
 * opens a progress dialog. requestData posts the field and parses the reply into result, and
 * handleResult closes the dialog and chooses between a toast and the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PlusOrderParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PlusOrderDetailTask extends BaseTask {
	private String doctorIdKey = "doctorId";

	private Activity activity;
	private String doctorId;

	@Override
	protected String doInBackground(Void... arg0) {
		return requestData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	public PlusOrderDetailTask(Activity activity, String doctorId) {
		this.activity = activity;
		this.doctorId = doctorId;
		params = new ArrayList<NameValuePair>();
		NameValuePair pair = new BasicNameValuePair(doctorIdKey, doctorId);
		params.add(pair);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = DialogFactory.createProgressDialog(activity);
		progressDialog.show();
		super.onPreExecute();
	}

	protected String requestData(Void... arg0) {
		String diseaseListURL = "http://s.health-app.example/client/plusOrder/getPlusDetail.do";
		url = HttpHelper.postForm(diseaseListURL, params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			// A null parse still yields "SUCCESS" here; handleResult catches it by testing
			// this.result.
			result = parser.parse(url);
			return "SUCCESS";
		}
	}

	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The two values differ: result is the status string from requestData, and this.result is
		// the parsed object. Either an HTTP error or a null parse therefore leads to the toast
		// instead of the listener.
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
		parser = new PlusOrderParser();
	}
}
