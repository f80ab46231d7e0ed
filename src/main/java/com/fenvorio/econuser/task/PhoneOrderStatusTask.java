/*
 * Posts a status update for one phone order, carrying the call result, a remark and a version
 * value, and reports the server's reply. All four fields become form pairs in the constructor. The
 * request step posts them and parses the reply with the generic BaseParser into result.
 * handleResult closes any dialog, then shows a network toast on failure or hands result to the
 * listener on success.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.BaseParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class PhoneOrderStatusTask extends BaseTask {
	private Activity activity;
	private String phoneOrderId,phoneResult,remark,version;
	private final String phoneOrderIdKey="phoneOrderId",
						 phoneResultKey="phoneResult",
						 remarkKey="remark",
						 versionKey="version";
	
	public PhoneOrderStatusTask(Activity activity,String phoneOrderId,String phoneResult,String remark,String version) {
		this.activity=activity;
		this.phoneOrderId=phoneOrderId;
		this.phoneResult=phoneResult;
		this.remark=remark;
		this.version=version;
		// params always holds all four pairs, in this order, whatever their values.
		params=new ArrayList<NameValuePair>();
		NameValuePair  phoneOrderIdParam=new BasicNameValuePair(phoneOrderIdKey,this.phoneOrderId);
		params.add(phoneOrderIdParam);
		
		NameValuePair phoneResultParam=new BasicNameValuePair(phoneResultKey,this.phoneResult);
		params.add(phoneResultParam);
		
		NameValuePair remarkParam=new BasicNameValuePair(remarkKey,this.remark);
		params.add(remarkParam);
	
		NameValuePair versionParam=new BasicNameValuePair(versionKey,this.version);
		params.add(versionParam);
		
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
		return requestPhoneOrderStatusUpdate(arg0);
	}
	protected String requestPhoneOrderStatusUpdate(Void... arg0){
		url=HttpHelper.postForm("http://api.service.example/client/phoneOrder/updateStatus.do", params);
		if(HttpHelper.isErrorResult(url)){
			return "ERROR";
		}else{
			// A successful post is reported as "SUCCESS" even when BaseParser returns null, so the
			// listener must handle a null result.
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
		if("ERROR".equals(paramResult)){
			showToast(activity, activity.getString(R.string.netErrorMsgStr), Toast.LENGTH_LONG);
		}else{
			// The listener is optional; with none set, the reply is parsed but goes nowhere.
			if(getListener()!=null){
				getListener().onResult(result);
			}
		}
		
	}
	
	@Override
	protected void initParser() {
		parser=new BaseParser();
		
	}
}
