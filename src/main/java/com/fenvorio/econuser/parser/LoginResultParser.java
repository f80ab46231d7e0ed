/*
 * Maps a login response into a LoginResultBean: the top-level success and content strings and,
 * when present, a map.user object copied field by field into a UserBean. Each key is checked with
 * has() before it is read, so an absent key leaves that field unset instead of failing. If the
 * body is not valid JSON, the bean is never created and null is returned. A failure after that,
 * such as map not being an object, returns the partly filled bean.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.LoginResultBean;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultParser extends BaseParser {

	@Override
	public void handleIntent(Intent intent) {
		
	}
	
	@Override
	public BaseBean parse(String responseBody) {
		LoginResultBean loginResultBean = null;
		try {
			JSONObject jsonRootObject = new JSONObject(responseBody);
			// The bean is created only after the root parse succeeds, which is what makes null the
			// result for unparseable input.
			loginResultBean = new LoginResultBean();
			if (jsonRootObject != null) {
				if (jsonRootObject.has("success")) {
					// success is stored as text, not as a boolean, so callers compare strings.
					loginResultBean.setSuccess(jsonRootObject.getString("success"));
				}
				if (jsonRootObject.has("content")) {
					loginResultBean.setContent(jsonRootObject.getString("content"));
				}
				if (jsonRootObject.has("map")) {
					JSONObject map = jsonRootObject.getJSONObject("map");
					if (map.has("user")) {
						JSONObject userObject = map.getJSONObject("user");
						UserBean user = new UserBean();
						// The user is attached before its fields are set, so callers get a user
						// object even when the user JSON has none of the listed keys.
						loginResultBean.setUser(user);
						if (userObject.has("id")) {
							user.setId(userObject.getString("id"));
						}
						if (userObject.has("userName")) {
							user.setUserName(userObject.getString("userName"));
						}
						if (userObject.has("sex")) {
							user.setSex(userObject.getString("sex"));
						}
						if (userObject.has("nickName")) {
							user.setNickName(userObject.getString("nickName"));
						}
						if (userObject.has("age")) {
							user.setAge(userObject.getString("age"));
						}
						if (userObject.has("netPic")) {
							user.setNetPic(userObject.getString("netPic"));
						}
						if (userObject.has("localPic")) {
							user.setLocalPic(userObject.getString("localPic"));
						}
						if (userObject.has("cellphone")) {
							user.setCellphone(userObject.getString("cellphone"));
						}
						if (userObject.has("loginType")) {
							user.setLoginType(userObject.getString("loginType"));
						}
					}
				}
			}
		} catch (JSONException e) {
			EconLog.logError(tag,e.getMessage());
		}
		
		return loginResultBean;
	}

}
