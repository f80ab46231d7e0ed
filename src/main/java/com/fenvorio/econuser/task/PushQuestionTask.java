/*
 * Fetches a single questionnaire by posting a push id to getSingleQuestionPath and parsing the
 * reply with SingleQuestionnaireParser. The constructor builds the one pair, onPreExecute shows
 * the dialog and sets the parser, and request runs in the background. handleResult either reports
 * the failure and stops the list's refresh states, or passes result to the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.ListView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.SingleQuestionnaireParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 根据推送id获取单个问卷
 */

public class PushQuestionTask extends BaseTask {

	private final String pushIdKey = "pushId";
	private Activity activity;
	/** 推送id*/
	private String pushId;
	private PulldownListView listView;
	
	@Override
	protected String doInBackground(Void... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
	
	/**
	 * The list view passed in must be a PulldownListView, since the cast throws ClassCastException
	 * otherwise, and it must not be null because handleResult calls it on error.
	 */
	public PushQuestionTask(Activity activity , String pushId , ListView listView) {
		this.activity = activity;
		this.pushId = pushId;
		this.listView = (PulldownListView)listView;
		this.params = new ArrayList<NameValuePair>();
		NameValuePair pushIdPair = new BasicNameValuePair(this.pushIdKey, this.pushId);
		this.params.add(pushIdPair);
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
		this.url = HttpHelper.postForm(serverBaseUrl + getSingleQuestionPath, this.params);
		String requestResult;
		if (HttpHelper.isErrorResult(this.url)) {
			requestResult = this.resultError;
		} else {
			this.result = this.parser.parse(this.url);
			// The parse result is not null-checked, so SUCCESS can come with a null result.
			requestResult = this.resultSuccess;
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
			// Ends the refresh and load-more states so a failed load does not leave the list
			// indicator running.
			this.listView.stopRefresh();
			this.listView.stopLoadMore();
		}
		else if (this.getListener() != null) {
			this.getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		this.parser = new SingleQuestionnaireParser();
	}

}
