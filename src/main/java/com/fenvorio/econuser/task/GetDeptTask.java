/*
 * Loads the details of one department by id and gives the parsed reply to the listener. The
 * constructor sets the one form parameter. doInBackground posts it and parses the reply with
 * DepartmentDetailsParser. The completion step dismisses the dialog, then either toasts a network
 * error or calls the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.DepartmentDetailsParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取科室信息
 */
public class GetDeptTask extends BaseTask {

	private Activity activity;

	/**
	 * 科室id
	 */
	private String deptId;

	private final String deptIdKey = "deptId";

	/**
	 * 获取科室信息
	 * 
	 * @param activity
	 * @param deptId
	 */
	public GetDeptTask(Activity activity, String deptId) {
		super();
		this.activity = activity;
		this.deptId = deptId;

		params = new ArrayList<NameValuePair>();
		NameValuePair param = new BasicNameValuePair(deptIdKey, this.deptId);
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

	protected String fetchDept(Void... args) {
		url = HttpHelper.postForm(
				"http://s.medapp.example/client/dept/get.do", params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// Only the error check on the raw reply decides the status; a null parse still returns
			// "SUCCESS".
			return "SUCCESS";
		}
	}

	@Override
	protected void initParser() {
		parser = new DepartmentDetailsParser();
	}

	@Override
	protected String doInBackground(Void... args) {
		return fetchDept(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onFetchDeptFinished(result);
	}

	protected void onFetchDeptFinished(String status) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// On "ERROR" the listener is skipped entirely, so callers that wait on it get no callback
		// for a failed request.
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
