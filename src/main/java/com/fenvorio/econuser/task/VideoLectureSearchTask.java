/*
 * Searches video lectures by keyword and type, one page at a time. The constructor sends the page
 * number, type and search value, and refreshFlag configures the list parser. onPreExecute may show
 * a progress dialog, and the background step posts the form and parses the reply into result.
 * showResult closes the dialog, shows a toast and stops the list's refresh on failure, and
 * forwards result to the listener on both outcomes.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.NewsInfoListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 视频讲座搜索
 * 
 */
public class VideoLectureSearchTask extends BaseTask {
	private Activity activity;

	/**
	 * listView must be non-null whenever a request can fail, because the error path calls it
	 * without a check.
	 */
	private PulldownListView listView;
	private String pageNumber;
	private final String pageNumberKey="pageNumber";
	private String type;
	private final String typeKey="type";
	private String searchValue;
	private final String searchValueKey="searchValue";
	/**
	 * refreshFlag is only read by initParser, where it is passed to the parser's constructor.
	 */
	private boolean refreshFlag; 
	   
	public VideoLectureSearchTask(Activity activity,
			String pageNumber,
			String type,		
			String searchValue,
			PulldownListView listView,boolean refreshFlag) {//arg2 页码，arg3 分类（类型），arg4 搜索关键字，arg6 是否刷新
		this.activity = activity;
		this.pageNumber=pageNumber;
		this.searchValue=searchValue;
		this.type=type;
		this.listView=listView;
		this.refreshFlag=refreshFlag;
		params = new ArrayList<NameValuePair>();
		NameValuePair nvp1 = new BasicNameValuePair(this.pageNumberKey, this.pageNumber);
		params.add(nvp1);	
		NameValuePair nvp2 = new BasicNameValuePair(this.typeKey, this.type);
		params.add(nvp2); 
		NameValuePair nvp3=new BasicNameValuePair(this.searchValueKey,this.searchValue);
		params.add(nvp3);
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

		return searchVideos(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	/**
	 * Returns "ERROR" only when the helper flags the reply; the parse result is not checked.
	 */
	protected String searchVideos(Void... arg0) {
		url = HttpHelper.postForm("http://api.service.example/client/videoLectures/listBySearch.do",
				params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			 // A null parse still leads to "SUCCESS", so the listener may get null without any
			 // toast.
			 result=parser.parse(url);
		}
		return "SUCCESS";

	}

	protected void showResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// On failure the pull-down list's refresh and load-more indicators are stopped, so the
		// list does not stay in a loading state.
		if ("ERROR".equals(result)) {
			showToast(activity, activity.getString(R.string.netErrorMsgStr),
					1);
			listView.stopRefresh();
			listView.stopLoadMore();
		} 
		// The listener is called after a failure too, so it must handle a null or stale result.
		if (getListener() != null) {
			getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		parser = new NewsInfoListParser(refreshFlag);
	}
}
