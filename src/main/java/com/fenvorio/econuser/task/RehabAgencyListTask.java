/*
 * Loads one page of rehabilitation agencies. The constructor turns a page number into a start
 * offset with a fixed page size, and onPreExecute may show a progress dialog. The background step
 * posts the form and parses the reply into result. showResult closes the dialog, shows a toast on
 * failure and forwards result to the listener on both outcomes.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.RecoveredInstitutionListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 康复机构列表
 *
 */
public class RehabAgencyListTask extends BaseTask {
	private Activity activity;	
	private int pageIndex;
	/**
	 * This field is sent as the page size and also parsed back to an int as the multiplier for the
	 * offset.
	 */
	private String pageSize="10";
	
	public RehabAgencyListTask(Activity activity,int pageIndex){//arg2 页号
		this.activity=activity;
		this.pageIndex=pageIndex;
		params=new ArrayList<NameValuePair>();
		NameValuePair nvp1 =new BasicNameValuePair("pageSize", this.pageSize);
		params.add(nvp1);
		// Converts the page number into a record offset: pageIndex 2 with page size "10" gives
		// start "20", and pageIndex 0 gives "0".
		NameValuePair nvp2 =new BasicNameValuePair("start", this.pageIndex*Integer.parseInt(this.pageSize)+"");
		params.add(nvp2);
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
		
		return fetchAgencyList(arg0);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	/**
	 * Returns "ERROR" when the helper flags the reply or the parser returns null, and "SUCCESS"
	 * otherwise.
	 */
	protected String fetchAgencyList(Void...arg0){	
		url=HttpHelper.postForm("http://api.service.example/client/rehabilitationAgency/list.do", params);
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
		
		// The listener is also called after a failure, so it must handle a null or stale result.
		if(getListener()!=null){
			getListener().onResult(this.result);
		}
	}
	@Override
	protected void initParser() {
		parser=new RecoveredInstitutionListParser();
	}

}
