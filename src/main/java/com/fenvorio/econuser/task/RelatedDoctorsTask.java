/*
 * Loads one page of doctors related to a user and drives a pull-down list's loading state. The
 * constructor puts the page number and userId into params, requestData posts them and parses the
 * reply into result, and handleResult dismisses any dialog before acting on the status. On failure
 * it shows a toast and ends both the refresh and load-more indicators; on success it only informs
 * the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.DepartmentDoctorsParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RelatedDoctorsTask extends BaseTask {
	private final String pageNumberKey = "pageNumber";
	private final String userIdKey = "userId";

	private Activity activity;
	private String userId;
	private String page;
	/**
	 * Held so that an error can end the list's loading state. It must be non-null whenever the
	 * error path runs.
	 */
	private PulldownListView listView;

	@Override
	protected String doInBackground(Void... arg0) {
		return requestData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	public RelatedDoctorsTask(Activity activity, String page, String userId, PulldownListView listView) {
		this.activity = activity;
		this.page = page;
		this.userId = userId;
		this.listView = listView;

		params = new ArrayList<NameValuePair>();
		NameValuePair pair1 = new BasicNameValuePair(pageNumberKey, page);
		params.add(pair1);
		NameValuePair pair2 = new BasicNameValuePair(userIdKey, userId);
		params.add(pair2);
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
		String relatedDoctorsURL = "http://s.health-app.example/client/doctorPatient/listRelationDoctorByUserId.do";
		url = HttpHelper.postForm(relatedDoctorsURL, params);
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
		if ("ERROR".equals(result)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			if (getListener() != null) {
				getListener().onResult(this.result);
			}
		}
	}

	@Override
	protected void initParser() {
		parser = new DepartmentDoctorsParser();
	}

}
