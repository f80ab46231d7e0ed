/*
 * Asks the server to remove a patient from a doctor's patient list and reports the outcome. The
 * constructor builds the two-field form, and onPreExecute may show a progress dialog. The
 * background step posts the form, then showResult closes the dialog and either shows an error
 * toast or notifies the listener. The reply is never parsed, so success means only that the HTTP
 * helper did not flag an error.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 从医患关系中删除用户
 * 
 */
public class DoctorPatientRemoveTask extends BaseTask {
	private Activity activity;
	/**
	 * This class never assigns listView, so the error path checks it for null before it stops the
	 * list's refresh and load-more.
	 */
	private PulldownListView listView;
	private String doctorId;
	private final String doctorIdKey="doctorId";
	private String patientId;
	private final String patientIdKey="patientId";

	public DoctorPatientRemoveTask(Activity activity,
			 String doctorId,
			String patientId) {//arg2 医生id arg3 用户id
		this.activity = activity;
		this.doctorId = doctorId;
		this.patientId = patientId;
		params = new ArrayList<NameValuePair>();
		NameValuePair nvp1 = new BasicNameValuePair(this.doctorIdKey, this.doctorId);
		params.add(nvp1);
		NameValuePair nvp2 = new BasicNameValuePair(this.patientIdKey, this.patientId);
		params.add(nvp2);
	}

	@Override
	protected void onPreExecute() {
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}

		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Void... arg0) {

		return removeDoctorPatient(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	/**
	 * Only the transport decides the status: any reply that the helper does not flag as an error
	 * counts as "SUCCESS".
	 */
	protected String removeDoctorPatient(Void... arg0) {
		url = HttpHelper.postForm("http://api.service.example/client/doctorPatient/remove.do",
				params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		}
		return "SUCCESS";

	}

	protected void showResult(String result) {
		// The dialog is dismissed before the branch, so it closes on both outcomes.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if ("ERROR".equals(result)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr),
					1);
			if (listView != null) {
				listView.stopRefresh();
				listView.stopLoadMore();
			}
		} else {
			if (getListener() != null) {
				// This class never assigns result, so the listener receives whatever the inherited
				// field holds.
				getListener().onResult(this.result);
			}
		}
	}

	/**
	 * Leaving parser unset is harmless here because removeDoctorPatient never reads it.
	 */
	@Override
	protected void initParser() {
		// 删除操作不需要解析返回结果
	}
}
