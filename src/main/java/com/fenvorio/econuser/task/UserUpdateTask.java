/*
 * Sends a profile update to userUpdatePath and parses the reply with LoginResultParser. The
 * constructor adds nickName, cellphone, code, loginType and id as form pairs. request adds the
 * avatar, if there is one, as PNG bytes in Base64 under data, so the compression runs off the UI
 * thread. handleResult passes result to the listener only on success; on failure it only shows a
 * toast.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.LoginResultParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * 更新用户信息
 */

public class UserUpdateTask extends BaseTask {

	private final String nickNameKey = "nickName";
	private final String cellphoneKey = "cellphone";
	private final String codeKey = "code";
	private final String dataKey = "data";
	private final String loginTypeKey = "loginType";
	private final String idKey = "id";
	
	private Activity activity;
	/** 用户昵称*/
	private String nickName;
	/** 手机号*/
	private String cellphone;
	/** 用户验证码*/
	private String code;
	/** 图片资源*/
	private Bitmap avatar;
	/** 登陆类型*/
	private String loginType;
	/** 用户id*/
	private String userId;
	
	@Override
	protected String doInBackground(Void... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
	
	/**
	 * avatar may be null, and then no data pair is sent; the user id goes out under the key id.
	 */
	public UserUpdateTask(Activity activity , 
			String nickName , 
			String cellphone , 
			String code , 
			Bitmap avatar ,
			String loginType ,
			String userId) {
		this.activity = activity;
		this.nickName = nickName;
		this.cellphone = cellphone;
		this.code = code;
		this.loginType = loginType;
		this.userId = userId;
		this.avatar = avatar;
		this.params = new ArrayList<NameValuePair>();
		NameValuePair nickNamePair = new BasicNameValuePair(this.nickNameKey, this.nickName);
		this.params.add(nickNamePair);
		NameValuePair cellphonePair = new BasicNameValuePair(this.cellphoneKey, this.cellphone);
		this.params.add(cellphonePair);
		NameValuePair codePair = new BasicNameValuePair(this.codeKey, this.code);
		this.params.add(codePair);
		NameValuePair loginTypePair = new BasicNameValuePair(this.loginTypeKey, this.loginType);
		this.params.add(loginTypePair);
		NameValuePair idPair = new BasicNameValuePair(this.idKey, this.userId);
		this.params.add(idPair);
	}
	
	@Override
	protected void onPreExecute() {
		if (isShowDialog()) {
			progressDialog = DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}
	
	protected String request(Void... params) {
		// The avatar pair is appended in the background step, after the five constructor pairs, so
		// data is always the last parameter.
		if (this.avatar != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 has no effect on the bytes produced.
			this.avatar.compress(Bitmap.CompressFormat.PNG, 100, baos);
	    	byte[] avatarByte = baos.toByteArray();
	    	// Base64.DEFAULT inserts line breaks into long output, and the encoded string is sent
	    	// with them as the form value.
	    	String avatarStr = Base64.encodeToString(avatarByte, Base64.DEFAULT);
	    	NameValuePair avatarPair = new BasicNameValuePair(this.dataKey, avatarStr);
			this.params.add(avatarPair);
		}
		this.url = HttpHelper.postForm(serverBaseUrl + userUpdatePath, this.params);
		String requestResult;
		if (HttpHelper.isErrorResult(this.url)) {
			requestResult = this.resultError;
		} else {
			// The parse result is not null-checked, so SUCCESS may come with a null result.
			this.result = this.parser.parse(this.url);
			requestResult = this.resultSuccess;
		}
		return requestResult;
	}

	protected void handleResult(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Passing 1 gives a long toast; no callback follows on this path.
		if (this.resultError.equals(result)) {
			showToast(this.activity , 
					this.activity.getString(R.string.netErrorMsgStr) ,
					1);
		} 
		else if (this.getListener() != null) {
			// Reached only when request returned SUCCESS.
			this.getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		this.parser = new LoginResultParser();
	}

}
