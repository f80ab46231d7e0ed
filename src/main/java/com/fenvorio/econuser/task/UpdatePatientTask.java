/*
 * Sends a full edit of an existing patient record, covering hospital, department, personal
 * details, the goodEntityName and goodEntityIds values, cellphone, invite code and complication,
 * and reports the server's reply. The constructor copies fourteen values into fields and turns
 * each into a form pair. The request step posts them and parses the reply with
 * PatientAddResultParser into result. handleResult closes any dialog, then shows a network toast
 * on failure or hands result to the listener on success.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.PatientAddResultParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class UpdatePatientTask extends BaseTask{
	private Activity activity;
	private String hospitalId,
					deptId,
					hospitalName,
					deptName,
					patientName,
					sex,
					birthday,
					goodEntityName,
					goodEntityIds,
					userId,
					recordId,
					cellphone,
					complication,
					inviteCode;
	/**
	 * Form keys match the server's field names, not the Java field names: the record id goes out
	 * under "id".
	 */
	private final String
					hospitalIdKey="hospitalId",				
					deptIdKey="deptId",
					hospitalNameKey="hospitalName",
					deptNameKey="deptName",
					patientNameKey="patientName",
					sexKey="sex",
					birthdayKey="birthday",
					goodEntityNameKey="goodEntityName",
					goodEntityIdsKey="goodEntityIds",
					userIdKey="userId",
					recordIdKey="id",
					cellphoneKey="cellphone",
					inviteCodeKey="inviteCode",
					complicationKey="complication";
	
	
					
	/**
	 * Arguments are all strings and positional, so callers must keep this order. Note that
	 * cellphone, inviteCode and complication come last, in that order, unlike the field
	 * declarations above.
	 */
	public UpdatePatientTask(final Activity activity,
			String hospitalId,String deptId,
			String hospitalName,String deptName,
			String patientName,String sex,
			String birthday,String goodEntityName,
			String goodEntityIds,
			String userId,String recordId,String cellphone,String inviteCode,String complication) {
		this.activity = activity;
		this.hospitalId=hospitalId;
		this.deptId=deptId;		
		this.hospitalName=hospitalName;
		this.deptName=deptName;
		this.patientName=patientName;
		this.sex=sex;
		this.birthday=birthday;		
		this.goodEntityName=goodEntityName;		
		this.goodEntityIds=goodEntityIds;
		this.userId=userId;
		this.recordId=recordId;
		this.cellphone=cellphone;
		this.inviteCode=inviteCode;
		this.complication=complication;
		// Every value becomes a pair even when null or empty, so params always holds fourteen
		// pairs. Their order follows these statements rather than the constructor, starting with
		// deptId.
		params=new ArrayList<NameValuePair>();
		
		NameValuePair deptIdParam=new BasicNameValuePair(deptIdKey,this.deptId);
		params.add(deptIdParam);
		NameValuePair hospitalIdParam=new BasicNameValuePair(hospitalIdKey,this.hospitalId);
		params.add(hospitalIdParam);
		NameValuePair hospitalNameParam=new BasicNameValuePair(hospitalNameKey,this.hospitalName);
		params.add(hospitalNameParam);
		
		NameValuePair deptNameParam=new BasicNameValuePair(deptNameKey,this.deptName);
		params.add(deptNameParam);
		NameValuePair patientNameParam=new BasicNameValuePair(patientNameKey,this.patientName);
		params.add(patientNameParam);
		
		NameValuePair sexParam=new BasicNameValuePair(sexKey,this.sex);
		params.add(sexParam);
		
		NameValuePair birthdayParam=new BasicNameValuePair(birthdayKey,this.birthday);
		params.add(birthdayParam);
		
		NameValuePair goodEntityNameParam=new BasicNameValuePair(goodEntityNameKey,this.goodEntityName);
		params.add(goodEntityNameParam);
		NameValuePair goodEntityIdsParam=new BasicNameValuePair(goodEntityIdsKey,this.goodEntityIds);
		params.add(goodEntityIdsParam);
		// This uses the constructor parameter rather than the field, but the two hold the same
		// value at this point.
		NameValuePair userIdParam=new BasicNameValuePair(userIdKey,userId);
		params.add(userIdParam);
		
		NameValuePair recordParam=new BasicNameValuePair(recordIdKey,this.recordId);
		params.add(recordParam);
		
		NameValuePair cellphoneParam=new BasicNameValuePair(cellphoneKey,this.cellphone);
		params.add(cellphoneParam);
		
		NameValuePair inviteCodeParam=new BasicNameValuePair(inviteCodeKey,this.inviteCode);
		params.add(inviteCodeParam);
		
		NameValuePair complicationParam=new BasicNameValuePair(complicationKey,this.complication);
		params.add(complicationParam);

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
				return requestPatientUpdate(arg0);
	}
	
	
	//修改
		protected String requestPatientUpdate(Void... arg0) {
			// Only HttpHelper's error check decides failure; the parsed result is reported as
			// "SUCCESS" even if it is null.
			url=HttpHelper.postForm("http://api.service.example/client/patient/update.do",params);	
			if(HttpHelper.isErrorResult(url)){
				return "ERROR";
			}else{
				result=parser.parse(url);
				return "SUCCESS";
			}
			
		}
	
		
	@Override
	protected void onPostExecute(final String paramResult) {
		handleResult(paramResult);
	}
	
	protected void handleResult(String paramResult) {
		if(progressDialog!=null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		// Failures are shown only as a toast and the listener hears about successful updates
		// alone, so a caller waiting on it gets no callback after an error.
		if("ERROR".equals(paramResult)){
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
		}else{
			if(getListener()!=null){
				getListener().onResult(result);
			}
		}
		
	}

	@Override
	protected void initParser() {
		parser=new PatientAddResultParser();
		
	}
}
