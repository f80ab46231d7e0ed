/*
 * Parses a string it was handed, using BasicDataParser, without making any request. Callers set
 * the text with setUrl before execute; request checks it with HttpHelper.isErrorResult and parses
 * it on the background thread. handleResult then passes result to the listener. No form parameters
 * are built.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.parser.BasicDataParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class ResultOnlyTask extends BaseTask {
	
	private Activity activity;
	
	@Override
	protected String doInBackground(Void... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
	
	/**
	 * setUrl is protected, so only code in this package or a subclass can supply the text to
	 * parse.
	 */
	public ResultOnlyTask(Activity activity) {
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

	/** 只解析通过setUrl预先设置的返回数据，不发起请求*/
	protected String request(Void... params) {
		String requestResult;
		// url is never filled by this task, so it holds whatever was set with setUrl before
		// execute.
		if (HttpHelper.isErrorResult(this.url)) {
			requestResult = this.resultError;
		} else {
			this.result = this.parser.parse(this.url);
			requestResult = this.resultSuccess;
		}
		return requestResult;
	}

	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (this.resultError.equals(result)) {
			
		} 
		
		// The listener is called on both outcomes and receives null when the text was an error
		// result.
		if (this.getListener() != null) {
			this.getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		this.parser = new BasicDataParser();
	}	
}
