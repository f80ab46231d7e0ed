/*
 * Fetches the detail of one business record. The constructor builds the form fields, and the
 * background step posts them and parses the reply with the parser that initParser installs. The
 * post-execute step then reports to the listener or shows a network error toast. The inherited url
 * and result fields carry the raw reply and the parsed object from the background step to
 * showResult.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.ServiceLogParser;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BusinessRecordDetailTask extends BaseTask {
	private Activity activity;
	private String businessId;
	private final String businessIdKey="bussinessId";
	private final String typeKey="type";
	public BusinessRecordDetailTask(String businessId , Activity activity){//查询业务记录
		this.activity = activity;
		this.businessId = businessId;

		params=new ArrayList<NameValuePair>();
		NameValuePair nvp1=new BasicNameValuePair(this.businessIdKey,this.businessId);
		params.add(nvp1);
		// The type field is always sent as "0" for this request.
		NameValuePair nvp2=new BasicNameValuePair(this.typeKey,"0");
		params.add(nvp2);
	}
	@Override
	protected String doInBackground(Void... arg0) {
		return fetchBusinessRecord(arg0);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	/**
	 * Returns "ERROR" when the HTTP helper flags the reply or the parser yields null, and
	 * "SUCCESS" otherwise; the parsed object stays in result for showResult.
	 */
	protected String fetchBusinessRecord(Void...arg0){
		url = HttpHelper.postForm("http://api.service.example/client/bussinessRecordDetail/list.do", params);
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
	/**
	 * This task shows no progress dialog, so there is nothing to dismiss here, and on error the
	 * listener is not called.
	 */
	protected void showResult(String result){
		if("ERROR".equals(result)){
			showToast(activity,activity.getString(R.string.netErrorMsgStr),1);
		}else{
			if(listener != null){
				listener.onResult(this.result);
			}
		}
		// Passes the status on to the inherited onPostExecute, because the override above does not
		// call super itself.
		super.onPostExecute(result);
	}
	@Override
	protected void initParser() {
		parser=new ServiceLogParser();
	}
}
