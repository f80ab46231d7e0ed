/*
 * Fetches the departments under a given parent department id and passes the parsed reply to the
 * listener. The parent id is the single form parameter, and DepartmentParser turns the reply into
 * result. The completion step dismisses the progress dialog, toasts on an error and always
 * notifies the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.DepartmentParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 根据父科室id获取科室列表
 */
public class FetchFirstDeptTask extends BaseTask {

	private Activity activity;

	/**
	 * 父科室id
	 */
	private String deptId;

	private final String deptIdKey = "deptId";

	/**
	 * 根据父科室id获取科室列表
	 * 
	 * @param activity
	 * @param deptId
	 */
	public FetchFirstDeptTask(Activity activity, String deptId) {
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

	protected String fetchFirstDept(Void... args) {
		url = HttpHelper.postForm(
				"http://s.medapp.example/client/dept/firstshow.do", params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// Both a flagged error reply and a null parse give "ERROR", and either one triggers
			// the network error toast.
			return result == null ? "ERROR"
					: "SUCCESS";
		}
	}

	@Override
	protected void initParser() {
		// DepartmentParser decides what kind of object ends up in result, and the listener
		// receives it unchanged.
		parser = new DepartmentParser();
	}

	@Override
	protected String doInBackground(Void... args) {
		return fetchFirstDept(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onFetchFinished(result);
	}

	protected void onFetchFinished(String status) {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if ("ERROR".equals(status)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr),
					Toast.LENGTH_LONG);
		}

		// The listener runs even after "ERROR", so it must accept a null or unparsed result, as
		// when the parse returned null.
		if (getListener() != null) {
			getListener().onResult(result);
		}
	}

}
