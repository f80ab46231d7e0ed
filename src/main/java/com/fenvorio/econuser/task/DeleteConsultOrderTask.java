/*
 * Deletes one consultation order on the server and reports the outcome to the task's listener. The
 * constructor builds the form parameters once. onPreExecute may show a progress dialog.
 * doInBackground posts the form and parses the reply into the shared result field. onPostExecute
 * closes the dialog, then either shows a network error toast or passes result on.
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
 * 删除订单
 */
public class DeleteConsultOrderTask extends BaseTask {

	private Activity activity;

	/**
	 * 订单id
	 */
	private String consultOrderId;

	private final String consultOrderIdKey = "consultOrderId";

	/**
	 * 0
	 */
	private final String flagKey = "flag";

	/**
	 * 删除订单
	 * 
	 * @param activity
	 * @param consultOrderId
	 */
	public DeleteConsultOrderTask(Activity activity, String consultOrderId) {
		super();
		this.activity = activity;
		this.consultOrderId = consultOrderId;

		params = new ArrayList<NameValuePair>();
		NameValuePair param = new BasicNameValuePair(consultOrderIdKey,
				this.consultOrderId);
		params.add(param);
		// The flag parameter is always sent as "0"; the caller cannot choose it.
		NameValuePair param1 = new BasicNameValuePair(flagKey, "0");
		params.add(param1);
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

	protected String deleteConsultOrder(Void... args) {
		url = HttpHelper.postForm(
				"http://s.medapp.example/client/consultOrder/deleteConsultOrderById.do", params);
		// The value postForm returns, kept in url, is the reply text itself, which is then checked
		// and parsed.
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// A reply that the parser turns into null also counts as a failure, so the listener is
			// never called with a null result here.
			return result == null ? "ERROR"
					: "SUCCESS";
		}
	}

	@Override
	protected void initParser() {
		parser = new BaseParser();
	}

	@Override
	protected String doInBackground(Void... args) {
		return deleteConsultOrder(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onDeleteOrderFinished(result);
	}

	protected void onDeleteOrderFinished(String status) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// The listener gets the parsed result field, not the status string; on "ERROR" it is
		// skipped and only the toast appears.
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
