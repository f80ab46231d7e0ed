/*
 * Posts a page number and search value as a form and hands the raw reply to ClassroomListParser.
 * The parsed bean then goes to the listener. The constructor fixes the form once, and onPreExecute
 * may show a progress dialog that onPostExecute dismisses before reporting.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class ClassroomListTask extends BaseTask {
	private Activity activity;

	private final String pageNumberKey = "pageNumber";
	private String pageNumber;
	private final String searchValueKey = "searchValue";
	private String searchValue;

	public ClassroomListTask(Activity activity, String pageNumber,
			String searchValue) {
		this.activity = activity;
		this.pageNumber = pageNumber;
		this.searchValue = searchValue;

		// The form carries pageNumber first, then searchValue, both exactly as passed in.
		params = new ArrayList<NameValuePair>();
		NameValuePair pageNumberP = new BasicNameValuePair(this.pageNumberKey,
				this.pageNumber);
		params.add(pageNumberP);
		NameValuePair searchValueP = new BasicNameValuePair(
				this.searchValueKey, this.searchValue);
		params.add(searchValueP);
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
	protected String doInBackground(Void... params) {
		// The inherited url field receives the response body returned by postForm, not an address.
		// this.params is needed because the varargs parameter shadows the field.
		url = HttpHelper.postForm("http://api.clinic.example/client/videoLectures/list.do",
				this.params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			return "SUCCESS";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if ("ERROR".equals(result)) {
			this.showToast(this.activity, this.activity
					.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
		}
		// The listener is called on error too, with whatever this.result holds. The status string
		// named result only shadows that field.
		if (getListener() != null) {
			getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		this.parser = new com.fenvorio.econuser.parser.ClassroomListParser();
	}
}
