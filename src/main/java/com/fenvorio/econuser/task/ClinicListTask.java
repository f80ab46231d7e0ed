/*
 * Posts a page number, an entity category id, a type name and a flag to clinicListPath and parses
 * the reply with DepartmentDoctorsParser. The constructor fixes the parameters, and onPreExecute
 * shows an optional progress dialog and installs the parser. request runs in the background, and
 * handleResult closes the dialog, reports failure and passes result on. On failure it also ends
 * the pull-down list's refresh and load-more states.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.DepartmentDoctorsParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 根据科室id获取主诊医生
 */

public class ClinicListTask extends BaseTask {

	private final String pageNumberKey = "pageNumber";
	private final String entityCategoryIdKey = "entityCategoryId";
	private final String typeNameKey = "typeName";
	private final String flagKey = "flag";
	private Activity activity;
	/** 页码*/
	private String pageNumber;
	/** 科室id*/
	private String entityCategoryId;
	/** 标识*/
	private String flag;
	/** 类型名*/
	private String typeName;
	private PulldownListView listView;
	
	@Override
	protected String doInBackground(Void... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
	
	/**
	 * Parameters are fixed here once per task in the order pageNumber, entityCategoryId, typeName,
	 * flag; a null argument still adds its key with a null value.
	 */
	public ClinicListTask(Activity activity , 
			String pageNumber , 
			String entityCategoryId , 
			String flag , 
			String typeName , 
			PulldownListView listView) {
		this.activity = activity;
		this.pageNumber = pageNumber;
		this.entityCategoryId = entityCategoryId;
		this.flag = flag;
		this.typeName = typeName;
		this.listView = listView;
		this.params = new ArrayList<NameValuePair>();
		NameValuePair pageNumberPair = new BasicNameValuePair(this.pageNumberKey, this.pageNumber);
		this.params.add(pageNumberPair);
		NameValuePair entityCategoryIdPair = new BasicNameValuePair(this.entityCategoryIdKey, this.entityCategoryId);
		this.params.add(entityCategoryIdPair);
		NameValuePair typeNamePair = new BasicNameValuePair(this.typeNameKey, this.typeName);
		this.params.add(typeNamePair);
		NameValuePair flagPair = new BasicNameValuePair(this.flagKey, this.flag);
		this.params.add(flagPair);
	}
	
	@Override
	protected void onPreExecute() {
		if (isShowDialog()) {
			// The dialog is created on the UI thread and dismissed in handleResult; with
			// showDialog false, progressDialog stays null and the dismiss is skipped.
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}
	
	protected String request(Void... params) {
		// The response text is kept in url and then parsed from that same field.
		this.url = HttpHelper.postForm(serverBaseUrl + clinicListPath, this.params);
		String requestResult;
		if (HttpHelper.isErrorResult(this.url)) {
			requestResult = this.resultError;
		} else {
			// A null from the parser is not checked, so SUCCESS is still returned and the listener
			// may receive null.
			this.result = this.parser.parse(this.url);
			requestResult = this.resultSuccess;
		}
		return requestResult;
	}

	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (this.resultError.equals(result)) {
			// Passing 1 selects Toast.LENGTH_LONG in showToast.
			showToast(this.activity , 
					this.activity.getString(R.string.netErrorMsgStr) ,
					1);
			// Both list states are ended so a failed refresh or page load does not leave the
			// indicator running.
			this.listView.stopRefresh();
			this.listView.stopLoadMore();
		} 
		
		// The listener is called after an error too, and then receives null because result was
		// never assigned.
		if (this.getListener() != null) {
			this.getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		this.parser = new DepartmentDoctorsParser();
	}

}
