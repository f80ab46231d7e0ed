/*
 * Asks the server to delete one patient record by id and hands the parsed reply to the listener.
 * The id is packed into a single form parameter in the constructor. doInBackground posts it and
 * stores the parsed reply in result. onPostExecute dismisses any progress dialog before choosing
 * between an error toast and the listener callback.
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
 * 删除病人
 */
public class DeletePatientTask extends BaseTask {

	private Activity activity;

	private String patientId;

	private final String idKey = "id";

	/**
	 * 删除病人
	 * 
	 * @param activity
	 * @param patientId
	 */
	public DeletePatientTask(Activity activity, String patientId) {
		super();
		this.activity = activity;
		this.patientId = patientId;

		params = new ArrayList<NameValuePair>();
		NameValuePair param = new BasicNameValuePair(idKey, this.patientId);
		params.add(param);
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

	protected String deletePatient(Void... args) {
		url = HttpHelper.postForm(
				"http://s.medapp.example/client/patient/delete.do", params);
		// Only a reply that isErrorResult flags counts as a failure.
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// Any reply that is not flagged is reported as "SUCCESS", even when parse returns
			// null, so the listener may receive null.
			return "SUCCESS";
		}
	}

	@Override
	protected void initParser() {
		parser = new BaseParser();
	}

	@Override
	protected String doInBackground(Void... args) {
		return deletePatient(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onDeletePatientFinished(result);
	}

	protected void onDeletePatientFinished(String status) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// On "ERROR" the listener is not called at all, so a caller waiting on it gets no callback
		// for a failed delete.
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
