/*
 * Fetches the article tag list for one type and hands the parsed tags to a listener. The
 * constructor packs the type into the inherited params list, and onPreExecute may show a progress
 * dialog. doInBackground posts the form and parses the reply into the inherited result field, then
 * onPostExecute routes the status string to handleResult. initParser supplies the
 * ArticleLabelParser that the request step relies on.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.ArticleLabelParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class ArticleTagListTask extends BaseTask {

	private Activity activity;
	private String type;
	private final String typeKey = "type";

	public ArticleTagListTask(Activity activity, String type) {
		this.activity = activity;
		this.type = type;
		params = new ArrayList<NameValuePair>();
		NameValuePair typeParam = new BasicNameValuePair(typeKey,this.type);
		params.add(typeParam);
		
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
		return requestArticleTags(arg0);

	}

	/**
	 * Returns "ERROR" when HttpHelper flags the reply as failed. Otherwise it stores the parsed
	 * tags in result and returns "SUCCESS", even if the parser gave back null.
	 */
	protected String requestArticleTags(Void... arg0) {
		url = HttpHelper.postForm(
				"http://api.service.example/client/articleTag/list.do", params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			return "SUCCESS";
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
		} else {
			if (getListener() != null) {
				getListener().onResult(result);
			}
		}
	}

	@Override
	protected void initParser() {
		parser = new ArticleLabelParser();
	}

}
