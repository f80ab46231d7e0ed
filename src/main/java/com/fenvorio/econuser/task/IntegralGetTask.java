/*
 * Requests a points award for a user, tied to a business type and a business id. The constructor
 * builds the form, and onPreExecute may show a progress dialog. The background step posts the form
 * and parses the reply with the parser from initParser. showResult closes the dialog, shows a
 * toast on failure and forwards result to the listener on both outcomes.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.SignOrShareParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class IntegralGetTask extends BaseTask {
	private Activity activity;
	private String userId;
	private final String userIdKey="userId";
	private String businessType;
	private final String integralCodeKey="integralCode";
	private String businessId;
	private final String businessIdKey="businessId";
	/**
	 * The type argument is stored as businessType and is sent under two keys.
	 */
	public IntegralGetTask(String type ,String userId,String businessId,Activity activity ){//arg1类型，arg2 用户id，arg3业务id，arg4activity
		this.activity=activity;
		this.businessType=type;
		this.userId=userId;
		this.businessId=businessId;
		params = new ArrayList<NameValuePair>();
		NameValuePair nvp1 = new BasicNameValuePair(this.userIdKey, this.userId);
		params.add(nvp1);
		NameValuePair nvp2 = new BasicNameValuePair("businessType", this.businessType);
		params.add(nvp2);
		// The same businessType value is sent again under the integralCode key, so the two fields
		// always carry equal values.
		NameValuePair nvp3 = new BasicNameValuePair(this.integralCodeKey, this.businessType);
		params.add(nvp3);
		NameValuePair nvp4 = new BasicNameValuePair(this.businessIdKey, this.businessId);
		params.add(nvp4);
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
		return fetchIntegral(arg0);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	/**
	 * Returns "ERROR" when the helper flags the reply or the parse yields null; otherwise the
	 * parsed object stays in result and "SUCCESS" is returned.
	 */
	protected String fetchIntegral(Void...arg0){
		url = HttpHelper.postForm("http://api.service.example/client/integralConsume/getIntegral.do", params);
		if(HttpHelper.isErrorResult(url)){
			return "ERROR";
		}else{
			result = parser.parse(url);
			if(result == null){
				return "ERROR";
			}
		}
		return "SUCCESS";
	}
	protected void showResult(String result){
		if(progressDialog !=null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		if("ERROR".equals(result)){
			showToast(activity,activity.getString(R.string.netErrorMsgStr),1);
		}
		// This block runs after a failure as well, so the listener must accept a null or stale
		// result.
		if(getListener() != null){
			getListener().onResult(this.result);
		}
	}
	@Override
	protected void initParser() {
		parser=new SignOrShareParser();
	}

}
