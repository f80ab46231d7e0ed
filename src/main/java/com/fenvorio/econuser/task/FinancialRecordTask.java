/*
 * Requests one page of a user's financial records, filtered by status, and feeds them to a
 * pull-down list screen. Four form fields are built once in the constructor. The request step
 * posts them and parses the reply with PayRecordListParser. handleResult either passes the records
 * to the listener or, on failure, shows a toast and stops the list's refresh and load-more states;
 * the list view is kept only for that failure path.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Toast;

import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PayRecordListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class FinancialRecordTask extends BaseTask{
	private Activity activity;
	private String userId,status,start,pageSize;
	private final String userIdKey="userId",
				 statusKey="status",		
				 startKey="start",		
				 pageSizeKey="pageSize";
	private PulldownListView listView;
	
	public FinancialRecordTask(final Activity activity
			,String userId,String status,String start,String pageSize,final ListView listView) {
		this.activity = activity;
		this.userId = userId;
		this.status = status;
		this.start = start;
		this.pageSize = pageSize;
		// The cast means the caller must pass a PulldownListView; any other ListView fails here
		// with a ClassCastException.
		this.listView=(PulldownListView) listView;
		// Values are sent as the given strings, start and pageSize included, so the caller formats
		// the paging numbers.
		params=new ArrayList<NameValuePair>();
		NameValuePair  userIdParam=new BasicNameValuePair(userIdKey,this.userId);
		params.add(userIdParam);
		
		NameValuePair statusParam=new BasicNameValuePair(statusKey,this.status);
		params.add(statusParam);
		
		NameValuePair startParam=new BasicNameValuePair(startKey,this.start);
		params.add(startParam);
		
		NameValuePair pageSizeParam=new BasicNameValuePair(pageSizeKey,this.pageSize);
		params.add(pageSizeParam);
		
	}

	@Override
	protected void onPreExecute() {
		if(isShowDialog()){
			progressDialog=DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Void... arg0) {
		return requestFinancialRecords(arg0);
	}
	protected String requestFinancialRecords(Void... arg0){
		url=HttpHelper.postForm("http://api.service.example/client/financialRecord/financialRecordList.do", params);
		if(HttpHelper.isErrorResult(url)){
			return "ERROR";
		}else{
			result=parser.parse(url);
			return "SUCCESS";
		}
		
	}
	@Override
	protected void onPostExecute(String paramResult) {
		handleResult(paramResult);
	}

	protected void handleResult(String paramResult) {
		if(progressDialog!=null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		// No listener call follows an error, so both list indicators are stopped here directly,
		// whichever one the user triggered.
		if("ERROR".equals(paramResult)){
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
			listView.stopRefresh();
			listView.stopLoadMore();
		}else{
			if(getListener()!=null){
				getListener().onResult(result);
			}
		}
		
	}	
	
	@Override
	protected void initParser() {
		parser=new PayRecordListParser();
		
	}
	
}
