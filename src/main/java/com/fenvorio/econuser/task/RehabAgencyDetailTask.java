/*
 * Fetches one rehabilitation agency's detail by record id. The constructor sends the id as the
 * only form field, and onPreExecute may show a progress dialog. The background step posts the form
 * and parses the reply. showResult closes the dialog, shows a toast on a network error and hands
 * result to the listener in every case.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.RecoveredInstitutionDetailsParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RehabAgencyDetailTask extends BaseTask {
	private Activity activity;
	private String recordId;
	private final String idKey="id";
	public RehabAgencyDetailTask(Activity activity,String recordId){//arg2 记录id
		this.activity=activity;
		this.recordId=recordId;
		params=new ArrayList<NameValuePair>();
		NameValuePair nvp1 =new BasicNameValuePair(idKey, this.recordId);
		params.add(nvp1);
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
		
		return fetchAgency(arg0);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	protected String fetchAgency(Void...arg0){	
		url=HttpHelper.postForm("http://api.service.example/client/rehabilitationAgency/selectById.do", params);
		if(HttpHelper.isErrorResult(url)){
			return "ERROR";
		}else{
			// The parse result is not checked for null, so a null parse still returns "SUCCESS",
			// and the listener gets null with no toast.
			result=parser.parse(url);
		}
		return "SUCCESS";
		
	}
	protected void showResult(String result){
		if(progressDialog!=null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		if("ERROR".equals(result)){
			showToast(activity,activity.getString(R.string.netErrorMsgStr),1);
		}
		
		// The listener is reached on the error path too, after the toast.
		if(getListener()!=null){
			getListener().onResult(this.result);
		}
	}
	@Override
	protected void initParser() {
		parser=new RecoveredInstitutionDetailsParser();

	}
}
