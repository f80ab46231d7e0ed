/*
 * Loads the operation log of a recovery plan by posting planId and userId to operateHistoryPath
 * and parsing the reply with TaskLogParser. It follows the same cycle as the other tasks: the
 * constructor builds params, onPreExecute shows the dialog and sets the parser, request runs in
 * the background, and handleResult reports on the UI thread.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.TaskLogParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 获取方案操作日志记录
 */

public class OperateHistoryTask extends BaseTask {

	private final String planIdKey = "planId";
	private final String userIdKey = "userId";
	private Activity activity;
	private String planId;
	private String userId;
	
	@Override
	protected String doInBackground(Void... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
	
	/**
	 * The two pairs are added as planId then userId; null arguments still add their keys with null
	 * values.
	 */
	public OperateHistoryTask(String planId , String userId , Activity activity) {
		this.activity = activity;
		this.planId = planId;
		this.userId = userId;
		this.params = new ArrayList<NameValuePair>();
		NameValuePair planIdPair = new BasicNameValuePair(this.planIdKey, this.planId);
		this.params.add(planIdPair);
		NameValuePair userIdPair = new BasicNameValuePair(this.userIdKey, this.userId);
		this.params.add(userIdPair);
	}
	
	@Override
	protected void onPreExecute() {
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}
	
	protected String request(Void... params) {
		// The response text goes into url and is parsed from there.
		this.url = HttpHelper.postForm(serverBaseUrl + operateHistoryPath, this.params);
		String requestResult;
		if (HttpHelper.isErrorResult(this.url)) {
			requestResult = this.resultError;
		} else {
			this.result = this.parser.parse(this.url);
			// A null from TaskLogParser is turned into ERROR, so a reply the parser cannot read
			// shows the same toast as a network failure.
			if (this.result == null) {
				requestResult = this.resultError;
			} else {
				requestResult = this.resultSuccess;
			}
		}
		return requestResult;
	}

	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (this.resultError.equals(result)) {
			showToast(this.activity , 
					this.activity.getString(R.string.netErrorMsgStr) ,
					1);
		} 
		
		// The listener is called on error as well and then receives null.
		if (this.getListener() != null) {
			this.getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		this.parser = new TaskLogParser();
	}

}
