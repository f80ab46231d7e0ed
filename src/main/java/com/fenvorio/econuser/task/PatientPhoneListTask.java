/*
 * Fetches one page of a patient's phone consultation list for a user and fills a pull-down list
 * with it. The constructor builds userId, pageNumber and patientId form fields. The request step
 * posts them and parses the reply with PhoneConsultListParser into result. handleResult closes any
 * dialog and then either forwards result to the listener or shows a network toast and halts the
 * list's loading states.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PhoneConsultListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class PatientPhoneListTask extends BaseTask {
	private Activity activity;
	private PulldownListView pullListView;
	private String userId,pageNumber,patientId;
	private final String userIdKey="userId",
								  pageNumberKey="pageNumber",
								  patientIdKey="patientId";
	
	public PatientPhoneListTask(Activity activity,String userId,
			String pageNumber,String patientId,PulldownListView pullListView) {
		this.activity=activity;
		this.userId=userId;
		this.pageNumber=pageNumber;
		// The list is held only to stop its indicators after a failed request.
		this.pullListView=pullListView;
		this.patientId=patientId;
		params=new ArrayList<NameValuePair>();
		NameValuePair  param=new BasicNameValuePair(userIdKey,this.userId);
		params.add(param);
		
		// Paging here goes by page number, passed as a string, rather than by a start offset.
		NameValuePair pageNumberParam=new BasicNameValuePair(pageNumberKey,this.pageNumber);
		params.add(pageNumberParam);
		
		NameValuePair patientIdParam=new BasicNameValuePair(patientIdKey,this.patientId);
		params.add(patientIdParam);
		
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
		return requestPatientPhoneList(arg0);
	}

	protected String requestPatientPhoneList(Void... arg0){
		url=HttpHelper.postForm("http://api.service.example/client/phoneOrder/patientPhoneList.do", params);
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
		// On error the listener is skipped, so load-more and refresh are both ended here directly,
		// covering whichever gesture started the request.
		if("ERROR".equals(paramResult)){
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
			pullListView.stopLoadMore();
			pullListView.stopRefresh();
		}else{
			if(getListener()!=null){
				getListener().onResult(result);
			}
		}
		
	}
	
	@Override
	protected void initParser() {
		parser=new PhoneConsultListParser();
		
	}
}
