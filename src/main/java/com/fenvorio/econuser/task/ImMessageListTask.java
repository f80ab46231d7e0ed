/*
 * Requests a page of messages for a chat by posting chatId, id, uid and fixed size and client
 * values to the IM message list endpoint, then parsing the reply with ConversationMsgListParser.
 * The constructor fills params, doInBackground posts the form and parses the reply, and
 * onPostExecute dismisses any dialog. Unlike the other tasks, onPostExecute notifies the listener
 * on both outcomes, after showing a toast when the post failed.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class ImMessageListTask extends BaseTask{
	private Activity activity;
	private String chatId;
	private String uid;
	private String id;
	
	private final String chatIdKey="chatId";
	private final String uidKey="uid";
	private final String idKey="id";
	
	public ImMessageListTask(Activity activity,String chatId,String uid,String id){
		this.activity = activity;
		this.chatId = chatId;
		this.uid = uid;
		this.id = id;
		
		// Pairs go out in list order, so id is sent before uid even though the constructor takes
		// uid first.
		params = new ArrayList<NameValuePair>();
		NameValuePair chatIdP = new BasicNameValuePair(this.chatIdKey,this.chatId);
		params.add(chatIdP);
		NameValuePair idP = new BasicNameValuePair(this.idKey,this.id);
		params.add(idP);
		NameValuePair uidP = new BasicNameValuePair(this.uidKey,this.uid);
		params.add(uidP);
		// size and client are fixed literals on every request, and callers cannot override them.
		NameValuePair sizeP = new BasicNameValuePair("size","15");
		params.add(sizeP);
		NameValuePair clientP = new BasicNameValuePair("client","2");
		params.add(clientP);
	}
	
	@Override
	protected void onPreExecute() {
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Void... params) {
		url = HttpHelper.postForm("http://api.clinic.example/client/im/message_list.do", this.params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		}else {
			result = parser.parse(url);
			return "SUCCESS";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if ("ERROR".equals(result)) {
			this.showToast(this.activity,this.activity.getString(R.string.netErrorMsgStr),Toast.LENGTH_LONG);
		}
		// On the error path doInBackground did not assign result, so the listener receives
		// whatever this.result already held.
		if (getListener() != null) {
			getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		this.parser = new com.fenvorio.econuser.parser.ConversationMsgListParser();
	}
	
}
