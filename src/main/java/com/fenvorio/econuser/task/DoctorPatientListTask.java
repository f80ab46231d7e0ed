/*
 * Loads the patients linked to one user and delivers them to a listener. The constructor sends a
 * single userId form field. The request step posts it and parses the reply with
 * DepartmentDoctorsParser into the inherited result. handleResult closes any progress dialog
 * before reporting, and unlike a success-only callback it invokes the listener on both outcomes.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.DepartmentDoctorsParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class DoctorPatientListTask extends BaseTask {
	private Activity activity;
	private String userId;
	private final String userIdKey="userId";
	
	public DoctorPatientListTask(Activity activity,String userId) {
		this.activity=activity;
		this.userId=userId;
		params=new ArrayList<NameValuePair>();
		NameValuePair  param=new BasicNameValuePair(userIdKey,this.userId);
		params.add(param);
		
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
		return requestDoctorPatients(arg0);
	}

	protected String requestDoctorPatients(Void... arg0){
		url=HttpHelper.postForm("http://api.service.example/client/doctorPatient/listEntityByUserId.do", params);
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

	/**
	 * On "ERROR" the toast is shown and then the listener still runs. It receives result as it
	 * stood, since the request step skips parsing on that path.
	 */
	protected void handleResult(String paramResult) {
		if(progressDialog!=null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		if("ERROR".equals(paramResult)){
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
		}
		if(getListener()!=null){
			getListener().onResult(result);	
		}
		
	}
	
	@Override
	protected void initParser() {
		parser=new DepartmentDoctorsParser();
		
	}
}
