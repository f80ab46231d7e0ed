/*
 * Sends the installed versionCode, with fixed phoneType and clientType values, to the
 * version-update path and parses the reply with UpdateVersionParser. handleResult then dismisses
 * the dialog, shows a network-error toast on failure and hands the parsed result to the listener.
 * A reply that parses to null is reported as an error, the same as a failed request.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.UpdateVersionParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 版本检测
 */

public class VersionUpdateCheckTask extends BaseTask {

	private Activity activity;
	private final String versionKey = "version";
	private final String phoneTypeKey = "phoneType";
	private final String clientTypeKey = "clientType";
	
	@Override
	protected String doInBackground(Void... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
	
	public VersionUpdateCheckTask(Activity activity) {
		try {
			this.activity = activity;
			// versionCode is an int, sent as its decimal text, so 37 becomes "37".
			String version = String.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode);
			this.params = new ArrayList<NameValuePair>();
			NameValuePair versionPair = new BasicNameValuePair(this.versionKey, version);
			this.params.add(versionPair);
			NameValuePair phoneTypePair = new BasicNameValuePair(this.phoneTypeKey, "0");
			this.params.add(phoneTypePair);
			NameValuePair clientTypePair = new BasicNameValuePair(this.clientTypeKey, "0");
			this.params.add(clientTypePair);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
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
		this.url = HttpHelper.postForm(serverBaseUrl + versionUpdatePath, this.params);
		String requestResult;
		if (HttpHelper.isErrorResult(this.url)) {
			requestResult = this.resultError;
		} else {
			this.result = this.parser.parse(this.url);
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
			// 1 is the value of Toast.LENGTH_LONG in the Android API, the duration the other tasks
			// pass by name.
			showToast(this.activity , 
					this.activity.getString(R.string.netErrorMsgStr) ,
					1);
		} 
		
		// The listener always runs and receives null after a reply that could not be parsed.
		if (this.getListener() != null) {
			this.getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		this.parser = new UpdateVersionParser();
	}

}
