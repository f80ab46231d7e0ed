/*
 * Requests one page of recovery plans of a given type for a user and passes the parsed list to a
 * listener. The constructor builds pageSize, start, typeId and userId form pairs. The request step
 * posts them and parses the reply with PlanListParser, treating a null parse as failure.
 * handleResult closes any dialog, toasts on failure and calls the listener either way.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PlanListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class RecoveryPlanListTask extends BaseTask {
	private Activity activity;
	private final String startKey = "start", pageSizeKey = "10",
			typeIdKey = "typeId", userIdKey = "userId";
	private int start;
	private String typeId, userId;

	public RecoveryPlanListTask(int start, Activity activity, String typeId,
			String userId) {
		this.activity = activity;
		this.start = start;
		this.typeId = typeId;
		this.userId = userId;
		params = new ArrayList<NameValuePair>();
		// The page size is fixed at "10" and start arrives as an int; for start 20 the form
		// carries pageSize=10, start=20, then typeId and userId.
		NameValuePair pageSize = new BasicNameValuePair("pageSize", "10");
		params.add(pageSize);
		NameValuePair startParam = new BasicNameValuePair("start",
				String.valueOf(this.start));
		params.add(startParam);
		NameValuePair typeIdParam = new BasicNameValuePair(typeIdKey,
				this.typeId);
		params.add(typeIdParam);
		NameValuePair userIdParam = new BasicNameValuePair(userIdKey,
				this.userId);
		params.add(userIdParam);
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
	protected String doInBackground(Void... arg0) {
		return requestRecoveryPlanList(arg0);

	}

	protected String requestRecoveryPlanList(Void... arg0) {
		url = HttpHelper.postForm(
				"http://api.service.example/client/recoveryplan/recoveryPlanList.do", params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// Turning a null parse into "ERROR" means a "SUCCESS" status always comes with a
			// non-null result.
			if (result == null) {
				return "ERROR";
			} else {
				return "SUCCESS";
			}
		}

	}

	@Override
	protected void onPostExecute(String paramResult) {
		handleResult(paramResult);
	}

	protected void handleResult(String paramResult) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if ("ERROR".equals(paramResult)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr),
					Toast.LENGTH_LONG);
		} 
		// On failure the listener still runs and receives null or the earlier result, so it must
		// check before using it.
		if(getListener()!=null){
			getListener().onResult(result);	
		}
		
	}

	@Override
	protected void initParser() {
		parser = new PlanListParser();
	}
}
