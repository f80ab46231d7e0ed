/*
 * Adds, updates or deletes a recovery plan depending on an operation code, and reports the outcome
 * to a listener. The constructor builds planId and userId form pairs, plus recoveryPushFlag except
 * for deletes. The request step picks the endpoint by the same code, posts, and parses the reply
 * with PlanOperParser. handleResult closes any dialog, toasts on failure and always calls the
 * listener. The code must match across both steps, so it is stored in operation.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PlanOperParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class RecoveryPlanEditTask extends BaseTask {
	private String planId;
	private String userId;
	private boolean recoveryPushFlag;
	private Activity activity;
	private final String planIdKey = "planId", userIdKey = "userId",
			recoveryPushFlagKey = "recoveryPushFlag";
	/**
	 * 1 means save, 2 update and 3 delete; the constructor and the request step both branch on it.
	 */
	private int operation;

	public RecoveryPlanEditTask(String planId, String userId,
			boolean recoveryPushFlag, Activity activity, int operation) {
		this.activity = activity;
		this.planId = planId;
		this.userId = userId;
		this.recoveryPushFlag = recoveryPushFlag;
		this.operation = operation;
		// 判断执行的是添加还是更新还是删除
		params = new ArrayList<NameValuePair>();

		NameValuePair planIdParam = new BasicNameValuePair(planIdKey,
				this.planId);
		params.add(planIdParam);

		NameValuePair userIdParam = new BasicNameValuePair(userIdKey,
				this.userId);
		params.add(userIdParam);

		// 删除时不提交推送标志
		if (operation != 3) {
			// The flag is sent as the text "true" or "false" from String.valueOf.
			NameValuePair recoveryPushFlagParam = new BasicNameValuePair(
					recoveryPushFlagKey, String.valueOf(this.recoveryPushFlag));
			params.add(recoveryPushFlagParam);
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

	@Override
	protected String doInBackground(Void... arg0) {
		return requestRecoveryPlanChange(arg0);
	}

	protected String requestRecoveryPlanChange(Void... arg0) {
		// For example, operation 2 with push enabled posts planId, userId and
		// recoveryPushFlag=true to the update endpoint. Operation 3 posts only planId and userId
		// to the delete endpoint.
		if (operation == 1) {
			// 添加
			url = HttpHelper.postForm(
					"http://api.service.example/client/recoveryplan/save.do", params);
		} else if (operation == 2) {
			// 更新
			url = HttpHelper.postForm(
					"http://api.service.example/client/recoveryplan/update.do", params);
		} else if (operation == 3) {
			// 删除
			url = HttpHelper.postForm(
					"http://api.service.example/client/recoveryplan/delete.do", params);
		}

		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			// A null from PlanOperParser counts as failure, so the listener may receive null after
			// an "ERROR".
			if (result == null) {
				return "ERROR";
			} else {
				return "SUCCESS";
			}
		}
	}

	@Override
	protected void onPostExecute(final String paramResult) {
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
		if (getListener() != null) {
			getListener().onResult(result);
		} 
	}

	@Override
	protected void initParser() {
		parser = new PlanOperParser();
	}
}
