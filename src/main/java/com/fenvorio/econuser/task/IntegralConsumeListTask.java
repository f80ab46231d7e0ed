/*
 * Loads one page of a user's points-consumption records, filtered by payment type. The constructor
 * fixes the four form fields, and onPreExecute may show a progress dialog. The background step
 * posts the form and parses the reply into the inherited result field. showResult closes the
 * dialog, shows a toast on failure and always forwards result to the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.TTBPayRecordParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class IntegralConsumeListTask extends BaseTask {
	private Activity activity;
	private int start;
	private final String startKey="start";
	private String payType;
	private final String payTypeKey="payType";
	/**
	 * The page size is fixed at 10 and sent as a string.
	 */
	private final String pageSize="10";
	private String userId;
	private final String userIdKey="userId";
	public IntegralConsumeListTask(int start,Activity activity,String payType,String userId ){//arg1 起始位置，arg3 支付类型，arg4 用户id
		this.activity=activity;
		this.start=start;	
		this.payType=payType;
		this.userId=userId;
		params=new ArrayList<NameValuePair>();
		NameValuePair nvp1 =new BasicNameValuePair("pageSize", this.pageSize);
		params.add(nvp1);
		// start is sent unchanged as a record offset and is not multiplied by the page size, so 20
		// is sent as "20".
		NameValuePair nvp2 =new BasicNameValuePair(startKey, String.valueOf(this.start));
		params.add(nvp2);
		NameValuePair nvp3 =new BasicNameValuePair(this.payTypeKey,this.payType);
		params.add(nvp3);
		NameValuePair nvp4 =new BasicNameValuePair(this.userIdKey,this.userId);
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
		
		return fetchIntegralConsumeList(arg0);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	/**
	 * Returns "ERROR" when the HTTP helper flags the reply or the parse yields null, and "SUCCESS"
	 * otherwise.
	 */
	protected String fetchIntegralConsumeList(Void...arg0){	
		url=HttpHelper.postForm("http://api.service.example/client/integralConsume/list.do", params);
		if(HttpHelper.isErrorResult(url)){
			return "ERROR";
		}else{
			result=parser.parse(url);
			if(result==null){
				return "ERROR";
			}
			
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
		
		// The listener is notified after a failure too, so it must cope with a null result or a
		// value left from an earlier assignment.
		if(getListener()!=null){
			getListener().onResult(this.result);
		}
	}
	@Override
	protected void initParser() {
		parser=new TTBPayRecordParser();

	}

}
