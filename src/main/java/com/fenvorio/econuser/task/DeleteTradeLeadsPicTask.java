/*
 * Deletes one picture on the server by its id. The constructor stores the id as the only form
 * parameter. The task then posts it and parses the reply into result. On completion it closes the
 * progress dialog, shows a toast on a network error and notifies the listener.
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
 * 删除图片
 */

public class DeleteTradeLeadsPicTask extends BaseTask {

	private Activity activity;

	/**
	 * 图片id
	 */
	private String id;

	private final String idKey = "id";

	/**
	 * 
	 * @param activity
	 * @param id
	 */
	public DeleteTradeLeadsPicTask(Activity activity, String id) {
		super();

		this.activity = activity;
		this.id = id;

		params = new ArrayList<NameValuePair>();
		NameValuePair param1 = new BasicNameValuePair(idKey, this.id);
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

	protected String deletePic(Void... args) {
		url = HttpHelper.postForm(
				"http://s.medapp.example/client/trade_leads_pic/delete.do", params);
		if (HttpHelper.isErrorResult(url)) {
			// A failed post skips parsing, so result keeps whatever value it had before this call.
			return "ERROR";
		} else {
			result = parser.parse(url);
			return "SUCCESS";
		}
	}

	@Override
	protected void initParser() {
		parser = new BaseParser();
	}

	@Override
	protected String doInBackground(Void... args) {
		return deletePic(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onDeletePicFinished(result);
	}

	protected void onDeletePicFinished(String status) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if ("ERROR".equals(status)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr),
					Toast.LENGTH_LONG);
		}

		// The listener is called for both outcomes, so after "ERROR" it receives result without
		// the parse having run, and it must cope with that value.
		if (getListener() != null) {
			getListener().onResult(result);
		}

	}
}
