/*
 * Loads one page of rehabilitation class videos for a type id. The constructor fixes the page
 * size, the start offset and the type id as form fields, and onPreExecute may show a progress
 * dialog. The background step posts the form and parses the reply into result. showResult closes
 * the dialog, shows a toast on failure and forwards result to the listener on both outcomes.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.RecoveredVideoListParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 康复课堂列表
 *
 */
public class RehabVideoListTask extends BaseTask {
	private Activity activity;	
	private int start;
	private String typeId;
	private final String startKey="start";
	private final String pageSize="10";
	private final String typeIdKey="typeId";
	public RehabVideoListTask(int start,Activity activity,String typeId){//arg1 起始位置，arg3 类型id
		this.activity=activity;
		this.start=start;	
		this.typeId=typeId;
		params=new ArrayList<NameValuePair>();
		NameValuePair nvp1 =new BasicNameValuePair("pageSize", this.pageSize);
		params.add(nvp1);
		// start is sent as given, as an offset rather than a page number, so the caller advances
		// it by the page size of 10 between pages.
		NameValuePair nvp2 =new BasicNameValuePair(startKey, String.valueOf(this.start));
		params.add(nvp2);
		NameValuePair nvp3 =new BasicNameValuePair(typeIdKey,this.typeId);
		params.add(nvp3);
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
		
		return fetchVideoList(arg0);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	/**
	 * Returns "ERROR" when the helper flags the reply or the parse gives null, and "SUCCESS"
	 * otherwise.
	 */
	protected String fetchVideoList(Void...arg0){	
		url=HttpHelper.postForm("http://api.service.example/client/rehabilitationVideo/listByTypeId.do", params);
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
		
		// This also runs after a failure, so the listener must accept a null or stale result.
		if(getListener()!=null){
			getListener().onResult(this.result);
		}
	}
	@Override
	protected void initParser() {
		parser=new RecoveredVideoListParser();

	}

}
