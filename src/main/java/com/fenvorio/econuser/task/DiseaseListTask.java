/*
 * Posts a disease id and a page number to the server and delivers the parsed doctor list to the
 * listener. The constructor builds params, requestData sends them and parses the reply into
 * result, and handleResult then dismisses any progress dialog. Unlike the tasks that stop at an
 * error, this one always calls the listener, so the listener must cope with a null result.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.DepartmentDoctorListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DiseaseListTask extends BaseTask {
	private final String diseaseIdKey = "diseaseId";
	private final String pageNumberKey = "pageNumber";

	private Activity activity;
	private String diseaseId;
	private String pageNumber;

	@Override
	protected String doInBackground(Void... arg0) {
		return requestData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	public DiseaseListTask(Activity activity, String diseaseId, String page) {
		this.activity = activity;
		this.diseaseId = diseaseId;
		this.pageNumber = page;

		// Params are built only here, from the constructor arguments. The stored diseaseId and
		// pageNumber fields are not read again in this class.
		params = new ArrayList<NameValuePair>();
		NameValuePair pair = new BasicNameValuePair(diseaseIdKey, diseaseId);
		params.add(pair);
		NameValuePair pair1 = new BasicNameValuePair(pageNumberKey, page);
		params.add(pair1);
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
		String diseaseListURL = "http://s.health-app.example/client/doctorDiseaseSet/list.do";
		url = HttpHelper.postForm(diseaseListURL, params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// A reply that HttpHelper accepts but that parses to null is also reported as "ERROR",
			// so the user sees the network toast.
			if (result == null) {
				return "ERROR";
			} else {
				return "SUCCESS";
			}
		}
	}

	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if ("ERROR".equals(result)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
		}
		// This runs on both paths. After an error toast, the listener still receives whatever
		// result holds, and requestData never sets result when the request itself failed.
		if (getListener() != null) {
			getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		parser = new DepartmentDoctorListParser();
	}

}
