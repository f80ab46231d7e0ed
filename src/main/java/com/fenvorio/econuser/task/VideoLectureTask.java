/*
 * Fetches one video lecture's detail by id and hands the parsed object to the listener. The
 * constructor stores the id as the only form field, and requestData posts it and returns "ERROR"
 * on an HTTP error or a null parse. handleResult closes any dialog shown in onPreExecute and then
 * either shows a toast or calls the listener, never both.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.NewsDetailParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 视频讲座详情
 */
public class VideoLectureTask extends BaseTask {
	private final String idKey = "id";

	private Activity activity;
	private String id;

	@Override
	protected String doInBackground(Void... arg0) {
		return requestData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	public VideoLectureTask(Activity activity, String id) {
		this.activity = activity;
		this.id = id;

		params = new ArrayList<NameValuePair>();
		NameValuePair pair = new BasicNameValuePair(idKey, id);
		params.add(pair);
	}

	@Override
	protected void onPreExecute() {
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}

	protected String requestData(Void... arg0) {
		String diseaseListURL = "http://s.health-app.example/client/videoLectures/getById.do";
		url = HttpHelper.postForm(diseaseListURL, params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			// The reply is parsed with the NewsDetailParser set in initParser. Because a null from
			// it becomes "ERROR", the listener never receives null from this task.
			result = parser.parse(url);
			if (result == null) {
				return "ERROR";
			} else {
				return "SUCCESS";
			}
		}
	}

	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if ("ERROR".equals(result)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
		} else {
			if (getListener() != null) {
				getListener().onResult(this.result);
			}
		}
	}

	@Override
	protected void initParser() {
		parser = new NewsDetailParser();
	}

}
