/*
 * Changes a recovery plan's state by posting its id to recoveryPlanStatePath and parsing the reply
 * with TaskUpdateParser. The constructor builds the single id pair, onPreExecute shows the dialog
 * and installs the parser, request runs in the background, and handleResult dismisses the dialog
 * and reports on the UI thread.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.TaskUpdateParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 更新康复方案状态
 */

public class UpdateRecoveryStateTask extends BaseTask {

	private final String idKey = "id";
	private Activity activity;
	private String recoveryId;
	
	@Override
	protected String doInBackground(Void... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
	
	/**
	 * Only the id pair is sent; any target state has to be derived on the server from this id.
	 */
	public UpdateRecoveryStateTask(String recoveryId , Activity activity) {
		this.activity = activity;
		this.recoveryId = recoveryId;
		this.params = new ArrayList<NameValuePair>();
		NameValuePair idPair = new BasicNameValuePair(this.idKey, this.recoveryId);
		this.params.add(idPair);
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
		this.url = HttpHelper.postForm(serverBaseUrl + recoveryPlanStatePath, this.params);
		String requestResult;
		if (HttpHelper.isErrorResult(this.url)) {
			requestResult = this.resultError;
		} else {
			this.result = this.parser.parse(this.url);
			// A null parse result is reported as ERROR, the same as a network failure.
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
		// Passing 1 gives a long toast.
		if (this.resultError.equals(result)) {
			showToast(this.activity , 
					this.activity.getString(R.string.netErrorMsgStr) ,
					1);
		} 
		
		// Called for both outcomes; result is null after any error, so the listener must check it.
		if (this.getListener() != null) {
			this.getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		this.parser = new TaskUpdateParser();
	}

}
