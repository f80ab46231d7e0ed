/*
 * Loads a page of self-rated health entries, filtered by date and type. The constructor sends the
 * page number, date and type as form fields, and onPreExecute may show a progress dialog. The
 * background step posts the form and parses the reply into result. showResult closes the dialog,
 * shows a toast on failure and always forwards result to the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.SelfRatedHealthParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SelfRatedHealthListTask extends BaseTask {
	private Activity activity;
	private String pageNumber;
	private final String pageNumberKey="pageNumber";
	private String date; 
	private final String dateKey="selfratedHealthDate";
	private String type; 
	private final String typeKey="selfratedHealthType";
	public SelfRatedHealthListTask(Activity activity, String pageNumber,String date,String type ){
		this.activity=activity;
		this.pageNumber=pageNumber;
		this.date=date;
		this.type=type;
		params=new ArrayList<NameValuePair>();
		// The page number is passed through as a string exactly as the caller gives it, with no
		// offset calculation.
		NameValuePair nvp1 =new BasicNameValuePair(this.pageNumberKey, this.pageNumber);
		params.add(nvp1);
		NameValuePair nvp2 =new BasicNameValuePair(this.dateKey, date);
		params.add(nvp2);
		NameValuePair nvp3 =new BasicNameValuePair(this.typeKey,this.type);
		params.add(nvp3);
	}
	@Override
	protected void onPreExecute() {
		if(isShowDialog()){
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}
	@Override
	protected String doInBackground(Void... arg0) {
		return fetchSelfRatedHealthList(arg0);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	/**
	 * Returns "ERROR" when the helper flags the reply or the parser returns null, and "SUCCESS"
	 * otherwise.
	 */
	protected String fetchSelfRatedHealthList(Void...arg0){
		url = HttpHelper.postForm("http://api.service.example/client/selfratedHealth/list.do", params);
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
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		if("ERROR".equals(result)){
			showToast(activity, activity.getString(R.string.netErrorMsgStr),1);
		}
		// There is no null check on getListener(), so a listener must be set before the task runs;
		// it is called on failure as well.
		getListener().onResult(this.result);
	}
	@Override
	protected void initParser() {
		parser = new SelfRatedHealthParser();
	}

}
