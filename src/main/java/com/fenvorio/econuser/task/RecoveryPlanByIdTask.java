/*
 * Fetches one recovery plan by plan id for a user and delivers it to a listener. The constructor,
 * whose activity argument comes last, builds planId and userId form pairs. The request step posts
 * them and parses the reply with PlanParser. handleResult closes any dialog, toasts on failure and
 * always calls the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PlanParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class RecoveryPlanByIdTask extends BaseTask {
	private Activity activity;
	private final String planIdKey = "planId", userIdKey = "userId";
	private String planId, userId;

	public RecoveryPlanByIdTask(String planId, String userId, Activity activity) {
		this.activity = activity;
		this.planId = planId;
		this.userId = userId;
		params = new ArrayList<NameValuePair>();
		NameValuePair planIdParam = new BasicNameValuePair(planIdKey,
				this.planId);
		params.add(planIdParam);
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
		return requestRecoveryPlanById(arg0);

	}

	protected String requestRecoveryPlanById(Void... arg0) {
		url = HttpHelper.postForm(
				"http://api.service.example/client/recoveryplan/getRecoveryPlanById.do", params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// A null parse is treated like a network failure, so "SUCCESS" guarantees a non-null
			// result.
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
		// The listener runs on both outcomes. After an "ERROR" it gets null when the parse failed,
		// or whatever result held before when HttpHelper flagged the reply.
		if(getListener()!=null){
			getListener().onResult(result);	
		}		
	}

	@Override
	protected void initParser() {
		parser = new PlanParser();
	}
}
