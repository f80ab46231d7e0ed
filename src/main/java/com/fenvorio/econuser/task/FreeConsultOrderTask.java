/*
 * Submits a free consultation from a patient to a doctor and reports the server's reply to the
 * listener. The constructor maps its arguments to four form fields, requestData posts them and
 * stores the parsed save result, and handleResult closes any dialog. It then shows a toast if the
 * request failed and calls the listener whatever the outcome.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.ConsultSaveParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FreeConsultOrderTask extends BaseTask {
	private final String patientIdKey = "patientId";
	private final String descriptorInfoKey = "descriptorInfo";
	private final String doctorIdKey = "doctorId";
	private final String picIdStringKey = "picIdString";

	private Activity activity;
	private String patientId;
	private String descriptorInfo;
	private String doctorId;
	private String picIdString;

	@Override
	protected String doInBackground(Void... arg0) {
		return requestData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	// 咨询
	public FreeConsultOrderTask(Activity activity, String patientId, String content, String doctorId, String descrption) {
		// Arguments map by position, not by name: content is sent as descriptorInfo and descrption
		// as picIdString. Swapping them at a call site changes which field the server receives.
		this.activity = activity;
		this.patientId = patientId;
		this.descriptorInfo = content;
		this.doctorId = doctorId;
		this.picIdString = descrption;

		params = new ArrayList<NameValuePair>();
		NameValuePair pair = new BasicNameValuePair(patientIdKey, patientId);
		params.add(pair);
		NameValuePair pair2 = new BasicNameValuePair(descriptorInfoKey, content);
		params.add(pair2);
		NameValuePair pair3 = new BasicNameValuePair(doctorIdKey, doctorId);
		params.add(pair3);
		NameValuePair pair4 = new BasicNameValuePair(picIdStringKey, descrption);
		params.add(pair4);
	}

	@Override
	protected void onPreExecute() {
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}

	protected String requestData(Void... arg0) {
		String diseaseListURL = "http://s.health-app.example/client/consultOrder/saveByFree.do";
		url = HttpHelper.postForm(diseaseListURL, params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			// There is no null check here. If parse returns null, this still returns "SUCCESS" and
			// the listener gets null.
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
		}
		// After a request error, both the toast and the listener call happen. The listener gets
		// whatever result held before, because requestData did not overwrite it.
		if (getListener() != null) {
			getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		parser = new ConsultSaveParser();
	}

}
