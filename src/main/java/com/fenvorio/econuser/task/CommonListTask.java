/*
 * Fetches the shared common-data lists by posting five date strings and a fixed type field to the
 * common list endpoint, then parsing the reply with CommonDataParser. The constructor builds the
 * whole form once into the inherited params list. onPreExecute may show a progress dialog, and
 * doInBackground posts the form and parses the response into result. onPostExecute closes the
 * dialog and then either shows a network-error toast or hands result to the listener, never both.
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

public class CommonListTask extends BaseTask {
	private Activity activity;

	/**
	 * Each date is sent under the matching key below; a null argument still produces a pair, with
	 * a null value.
	 */
	private String advertisementDate;
	private String paysinfoDate;
	private String articletypeDate;
	private String entitytagsDate;
	private String areahospitalsDate;

	/**
	 * These key strings are the form field names the server receives, so renaming one changes the
	 * request, not just the code.
	 */
	private final String advertisementDateKey = "advertisementDate";
	private final String paysinfoDateKey = "paysinfoDate";
	private final String articletypeDateKey = "articletypeDate";
	private final String entitytagsDateKey = "entitytagsDate";
	private final String areahospitalsDateKey = "areahospitalsDate";

	public CommonListTask(String advertisementDate, String paysinfoDate,
			String articletypeDate, String entitytagsDate,
			String areahospitalsDate, Activity activity) {
		this.activity = activity;
		this.advertisementDate = advertisementDate;
		this.paysinfoDate = paysinfoDate;
		this.articletypeDate = articletypeDate;
		this.entitytagsDate = entitytagsDate;
		this.areahospitalsDate = areahospitalsDate;

		params = new ArrayList<NameValuePair>();
		NameValuePair advertisementDateP = new BasicNameValuePair(this.advertisementDateKey,
				this.advertisementDate);
		params.add(advertisementDateP);
		NameValuePair paysinfoDateP = new BasicNameValuePair(
				this.paysinfoDateKey, this.paysinfoDate);
		params.add(paysinfoDateP);
		NameValuePair articletypeDateP = new BasicNameValuePair(this.articletypeDateKey, this.articletypeDate);
		params.add(articletypeDateP);
		NameValuePair entitytagsDateP = new BasicNameValuePair(
				this.entitytagsDateKey, this.entitytagsDate);
		params.add(entitytagsDateP);
		NameValuePair areahospitalsDateP = new BasicNameValuePair(
				this.areahospitalsDateKey, this.areahospitalsDate);
		params.add(areahospitalsDateP);
		// type is always sent as the literal "0", whatever the caller passes.
		NameValuePair typeP = new BasicNameValuePair(
				"type", "0");
		params.add(typeP);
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
		// The field url receives the response returned by postForm, not an address; it is checked
		// for the error marker before any parsing.
		url = HttpHelper.postForm("http://api.clinic.example/client/common/list.do",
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
		// result here is the status string returned by doInBackground; it shadows the parsed
		// result field, which is read below as this.result.
		if ("ERROR".equals(result)) {
			this.showToast(this.activity,
					this.activity.getString(R.string.netErrorMsgStr),
					Toast.LENGTH_LONG);
		} else {
			if (getListener() != null) {

				getListener().onResult(this.result);
			}
		}
	}

	@Override
	protected void initParser() {
		// doInBackground calls parse on this parser without a null check, so the parser must be
		// set before the task runs.
		parser = new com.fenvorio.econuser.parser.CommonDataParser();
	}
}
