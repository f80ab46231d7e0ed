/*
 * Fetches the city list from the server and hands the parsed result to the task's listener.
 * onPreExecute may show a progress dialog, and doInBackground delegates to requestData, which
 * posts params and parses the reply into result. onPostExecute passes the status string to
 * handleResult, which dismisses the dialog and then either shows a toast or notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.CityListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

/**
 * 获取城市列表
 */
public class CityListTask extends BaseTask {
	private Activity activity;

	@Override
	protected String doInBackground(Void... arg0) {
		return requestData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	public CityListTask(Activity activity) {
		this.activity = activity;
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
		String doctorInfoURL = "http://s.health-app.example/client/hospital/listCity.do";
		url = HttpHelper.postForm(doctorInfoURL, params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			// Only an error that HttpHelper flags yields "ERROR". If parse returns null, the
			// method still returns "SUCCESS" and the listener receives null.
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
		parser = new CityListParser();

	}

}
